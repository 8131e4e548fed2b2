package net.risingworld.api.assets;

import java.io.File;

/**
 * Stand-in for the game server's asset bundle; it stands for a bundle file and reads none of it.
 */
public class AssetBundle {

    final String path;

    private AssetBundle(String path) {
        this.path = path;
    }

    /** Gives null when there is no such file. */
    public static AssetBundle loadFromFile(String path) {
        return new File(path).isFile() ? new AssetBundle(path) : null;
    }
}
