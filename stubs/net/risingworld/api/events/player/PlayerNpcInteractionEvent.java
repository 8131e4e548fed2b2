package net.risingworld.api.events.player;

import net.risingworld.api.objects.Npc;
import net.risingworld.api.objects.Player;

/**
 * Stand-in for the game server's event of a player interacting with an NPC.
 */
public class PlayerNpcInteractionEvent {

    private final Player player;
    private final Npc npc;

    public PlayerNpcInteractionEvent(Player player, Npc npc) {
        this.player = player;
        this.npc = npc;
    }

    public Player getPlayer() {
        return player;
    }

    public Npc getNpc() {
        return npc;
    }
}
