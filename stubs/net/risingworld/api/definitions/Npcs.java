/*
 * Knows only four NPC types, and a definition that holds a name, a type and a variation count.
 */
package net.risingworld.api.definitions;

/**
 * Stand-in for the game server's NPC types and definitions.
 */
public class Npcs {

    public enum Type {
        Animal, Mount, Human, Skeleton
    }

    public static class NpcDefinition {
        public final String name;
        public final Type type;
        public final int variations;

        public NpcDefinition(String name, Type type, int variations) {
            this.name = name;
            this.type = type;
            this.variations = variations;
        }
    }
}
