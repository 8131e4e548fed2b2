package net.risingworld.api.utils;

/**
 * Stand-in for the game server's mouse buttons.
 */
public enum MouseButton {
    Left
}
