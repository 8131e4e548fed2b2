package net.risingworld.api.objects;

import java.util.Arrays;
import java.util.function.Consumer;

import net.risingworld.api.utils.RaycastResult;
import net.risingworld.api.utils.Vector3f;

/**
 * Stand-in for the game server's player: what the player would see is printed with their name,
 * and a raycast hits the point set with the console command "aim".
 */
public class Player extends GameObject {

    private final String name;
    private final String permissionGroup;
    private final boolean admin;
    private final long uid;
    private final Vector3f position = new Vector3f(0, 0, 0);
    public Vector3f aim;
    public boolean listenForMouseInput = false;
    private String[] contextMenu;
    private Consumer<String> contextMenuCallback;

    public Player(String name, String permissionGroup, boolean admin, long uid) {
        this.name = name;
        this.permissionGroup = permissionGroup;
        this.admin = admin;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public String getPermissionGroup() {
        return permissionGroup;
    }

    public boolean isAdmin() {
        return admin;
    }

    public long getUID() {
        return uid;
    }

    public Vector3f getPosition() {
        return position;
    }

    public void setListenForMouseInput(boolean listen) {
        listenForMouseInput = listen;
    }

    public void showStatusMessage(String text, int seconds) {
        System.out.println("[" + name + "] status: " + text);
    }

    public void showContextMenu(String[] items, Consumer<String> callback) {
        contextMenu = items;
        contextMenuCallback = callback;
        System.out.println("[" + name + "] menu: " + Arrays.toString(items));
    }

    /** Answers the open context menu with one of its items, as a click on it would. */
    public void choose(String item) {
        if (contextMenu != null && Arrays.asList(contextMenu).contains(item)) {
            contextMenu = null;
            contextMenuCallback.accept(item);
        }
    }

    public void raycast(int layerMask, Consumer<RaycastResult> callback) {
        callback.accept(aim == null ? null : new RaycastResult(aim));
    }
}
