package net.risingworld.api.assets;

/**
 * Stand-in for the game server's prefab asset, named by its bundle and its name there.
 */
public class PrefabAsset {

    private final String path;

    private PrefabAsset(String path) {
        this.path = path;
    }

    public static PrefabAsset loadFromAssetBundle(AssetBundle bundle, String name) {
        return new PrefabAsset(bundle.path + "/" + name);
    }

    public String getPath() {
        return path;
    }
}
