package rpcore;

import java.util.LinkedHashMap;

import net.risingworld.api.Plugin;
import net.risingworld.api.Timer;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerConnectEvent;
import net.risingworld.api.events.player.PlayerNpcInteractionEvent;

import npcmanager.NpcManager;

import playerloader.PlayerLoader;

/**
 * Stand-in for the core plugin that owns players, logging, admin groups and currencies. Once
 * every plugin is enabled it loads the plugins registered with it, and it hands each joining
 * player and each NPC interaction on to them.
 */
public class RPCore extends Plugin implements Listener {

    public RPCoreLogger rpCoreLogger = new RPCoreLogger();
    public RPCoreSettings rpCoreSettings = new RPCoreSettings();
    public Currencies currencies = new Currencies();
    public PlayerLoader playerLoader = new PlayerLoader();
    public NpcManager npcManager;
    private final LinkedHashMap<String, RPCoreLoader> loaders = new LinkedHashMap<>();

    public void onEnable() {
        registerEventListener(this);
        // The enabling of all plugins is one task on the server thread, so this runs after it.
        new Timer(0f, 0f, 1, () -> loaders.values().forEach(RPCoreLoader::loadCorePlugin)).start();
    }

    public void onDisable() {
    }

    public void addPlugin(String name, RPCoreLoader loader) {
        loaders.put(name, loader);
    }

    @EventMethod
    public void onPlayerConnect(PlayerConnectEvent event) {
        playerLoader.loadPlayer(event.getPlayer());
        loaders.values().forEach(loader -> loader.initPlayer(event.getPlayer()));
    }

    @EventMethod
    public void onPlayerNpcInteraction(PlayerNpcInteractionEvent event) {
        npcManager.playerInteraction(playerLoader.getPlayerController(event.getPlayer().getUID()), event.getNpc());
    }
}
