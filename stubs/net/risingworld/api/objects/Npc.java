/*
 * Keeps an NPC's id, definition and variant, and public position, rotation and lock fields that
 * the setters simply overwrite.
 */
package net.risingworld.api.objects;

import net.risingworld.api.definitions.Npcs;
import net.risingworld.api.utils.Quaternion;
import net.risingworld.api.utils.Vector3f;

/**
 * Stand-in for the game server's NPC: its definition, variant, place, rotation and lock.
 */
public class Npc extends GameObject {

    public final int id;
    private final Npcs.NpcDefinition definition;
    private final int variant;
    public Vector3f position = new Vector3f(0, 0, 0);
    public Quaternion rotation = new Quaternion();
    public boolean locked = false;

    public Npc(int id, Npcs.NpcDefinition definition, int variant) {
        this.id = id;
        this.definition = definition;
        this.variant = variant;
    }

    public Npcs.NpcDefinition getDefinition() {
        return definition;
    }

    public int getVariant() {
        return variant;
    }

    public void setPosition(Vector3f position) {
        this.position = position;
    }

    public void setRotation(Quaternion rotation) {
        this.rotation = rotation;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
