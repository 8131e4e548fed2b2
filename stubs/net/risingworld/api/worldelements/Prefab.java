package net.risingworld.api.worldelements;

import net.risingworld.api.assets.PrefabAsset;

/**
 * Stand-in for the game server's world element shown from a prefab asset.
 */
public class Prefab {

    private final PrefabAsset asset;

    public Prefab(PrefabAsset asset) {
        this.asset = asset;
    }

    public PrefabAsset getAsset() {
        return asset;
    }
}
