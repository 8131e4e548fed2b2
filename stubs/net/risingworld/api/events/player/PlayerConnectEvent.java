package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;

/**
 * Stand-in for the game server's event of a player joining.
 */
public class PlayerConnectEvent {

    private final Player player;

    public PlayerConnectEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
