package net.risingworld.api.utils;

/**
 * Stand-in for the game server's collision layers.
 */
public class Layer {

    public static int getBitmask(int... layers) {
        int mask = 0;
        for (int layer : layers) {
            mask |= 1 << layer;
        }
        return mask;
    }
}
