package net.risingworld.api.events.npc;

import net.risingworld.api.objects.Npc;

/**
 * Stand-in for the game server's event of an NPC taking damage.
 */
public class NpcDamageEvent {

    private final Npc npc;

    public NpcDamageEvent(Npc npc) {
        this.npc = npc;
    }

    public Npc getNpc() {
        return npc;
    }
}
