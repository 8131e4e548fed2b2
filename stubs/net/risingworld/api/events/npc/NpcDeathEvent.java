package net.risingworld.api.events.npc;

import net.risingworld.api.objects.Npc;

/**
 * Stand-in for the game server's event of an NPC dying; a listener can cancel the death.
 */
public class NpcDeathEvent {

    public enum Cause {
        KilledByPlayer
    }

    private final Npc npc;
    private final Cause cause;
    private final Object killer;
    private boolean cancelled = false;

    public NpcDeathEvent(Npc npc, Cause cause, Object killer) {
        this.npc = npc;
        this.cause = cause;
        this.killer = killer;
    }

    public Npc getNpc() {
        return npc;
    }

    public Cause getCause() {
        return cause;
    }

    public Object getKiller() {
        return killer;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
