/*
 * Boots the full plugin set with edited loot settings and an animal loot table, then spawns and
 * kills NPCs. The log, the status lines and the currency lines then show which kills pay, how much
 * and in what currency.
 */
package npcmanager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class LootTest {

    @Test
    void lootRulesOfChanceRoundingDefaultsCurrencyAndFlags() throws Exception {
        // Spawns give ids 1 to 5 in order. Deer0 has chance -1 and must not pay. Deer1's range 2
        // to 2.5 is expected to show 2.0 Gold. Deer2's Copper falls back to Gold, and 1.004 shows
        // as 1.0. Deer3 has no line, so it is expected to take animaldefault's 7 Silver.
        String log = TestServer.start(Map.of(
                "NpcManager.properties", "animaldefault=100,7,7,Silver,false\nhumanoiddefault=100,1,2,Gold,false\n"
                        + "humanoidcurrencylootenabled=false\nlogtocurrency=false\n",
                "LootTables/Animal.cloot", "Deer0=-1,1,2,Gold,false\nDeer1=100,2,2.5,Gold,true\nDeer2=100,1,1.004,Copper,false\n"),
                TestServer.ALL);
        assertTrue(log.contains("Deer2 Invalid Currency Copper Defaulting to Gold"));
        // With humanoidcurrencylootenabled false, no humanoid tables are built, so the Skeleton
        // kill later pays nothing.
        assertFalse(log.contains("Building Humanoid Loot Tables"));

        String shown = TestServer.console("join bob Default", "spawn Deer 0", "spawn Deer 1", "spawn Deer 2", "spawn Deer 3",
                "spawn Skeleton 0", "kill bob 1", "kill bob 2", "kill bob 3", "kill bob 4", "kill bob 5");
        assertFalse(shown.contains("You Killed Deer0"));
        assertTrue(shown.contains("You Killed Deer1 for 2.0 Gold"));
        assertTrue(shown.contains("You Killed Deer2 for 1.0 Gold"));
        assertTrue(shown.contains("You Killed Deer3 for 7.0 Silver"));
        assertFalse(shown.contains("You Killed Skeleton"));
        // logtocurrency false takes the unlogged call: no transaction line.
        assertFalse(shown.contains("[Currency]"));
        assertFalse(shown.contains("error"));
    }
}
