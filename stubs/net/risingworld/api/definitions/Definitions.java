package net.risingworld.api.definitions;

/**
 * Stand-in for the game server's definitions: a small list of NPC definitions of its own.
 */
public class Definitions {

    private static final Npcs.NpcDefinition[] npcDefinitions = {
        new Npcs.NpcDefinition("Deer", Npcs.Type.Animal, 3),
        new Npcs.NpcDefinition("Horse", Npcs.Type.Mount, 1),
        new Npcs.NpcDefinition("Villager", Npcs.Type.Human, 2),
        new Npcs.NpcDefinition("Skeleton", Npcs.Type.Skeleton, 1)
    };

    public static Npcs.NpcDefinition[] getAllNpcDefinitions() {
        return npcDefinitions;
    }
}
