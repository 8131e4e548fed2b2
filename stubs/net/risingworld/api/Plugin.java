package net.risingworld.api;

import net.risingworld.api.events.Listener;

/**
 * Stand-in for the game server's plugin base class: the server sets each plugin's name and folder,
 * finds plugins by name and delivers events to registered listeners.
 */
public abstract class Plugin {

    String name;
    String path;

    public abstract void onEnable();

    public abstract void onDisable();

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Plugin getPluginByName(String name) {
        return Server.plugins.get(name);
    }

    public void registerEventListener(Listener listener) {
        Server.listeners.add(listener);
    }
}
