package net.risingworld.api.objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game server's attribute store that players and NPCs share.
 */
public class GameObject {

    public final Map<String, Object> attributes = new HashMap<>();

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public boolean hasAttribute(String key) {
        return attributes.containsKey(key);
    }

    public void deleteAttribute(String key) {
        attributes.remove(key);
    }
}
