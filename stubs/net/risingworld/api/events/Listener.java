package net.risingworld.api.events;

/**
 * Stand-in for the game server's event listener type.
 */
public interface Listener {
}
