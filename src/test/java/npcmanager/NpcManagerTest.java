/*
 * Checks NpcManager start-up on the shipped data folder. A full start must print the expected log
 * lines, and each registered add-on must be initialised once. Starting without the core or without
 * a data file must stop the load. The name, dialogue and asset helpers must give values drawn from
 * the files.
 */
package npcmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Map;

import net.risingworld.api.Plugin;
import net.risingworld.api.objects.Player;
import net.risingworld.api.worldelements.Prefab;

import org.junit.jupiter.api.Test;

class NpcManagerTest {

    @Test
    void startsWithTheCoreAndLoadsEverything() throws Exception {
        String log = TestServer.start(Map.of(), TestServer.ALL);
        // Counts such as "6 Last Names" come from the data files in plugins/NpcManager, which
        // start copies unchanged. Editing those files changes these expected lines.
        for (String line : new String[] {"LogToCurrency ---> true", "6 Last Names", "5 Female Names",
                "Damage Dialog Count: 4", "Loaded MoveNpc Asset ---> ", "Animal entries found: 3",
                "Animal entries missing: 3", "Humanoid entries found: 2", "Vendors initialised"}) {
            assertTrue(log.contains(line), line);
        }
        // With only the core and NpcManager, no add-on registers, and the log is expected to say
        // so.
        assertTrue(TestServer.start(Map.of(), "rpcore.RPCore", "npcmanager.NpcManager").contains("No npc plugins to load"));
    }

    @Test
    void initialisesEachRegisteredAddOnOnce() throws Exception {
        // Plugins are enabled in the listed order. The check that indexOf equals lastIndexOf shows
        // that registering a second add-on does not initialise Vendors again.
        String log = TestServer.start(Map.of(), "rpcore.RPCore", "npcmanager.NpcManager", "vendors.Vendors", "npcmanager.NpcManagerTest$AddOn");
        assertTrue(log.contains("AddOn initialised"));
        assertEquals(log.indexOf("Vendors initialised"), log.lastIndexOf("Vendors initialised"));
    }

    /**
     * Server.start builds plugins through a public no-argument constructor, so this must be a
     * public static nested class. Its name, from getSimpleName, is "AddOn".
     */
    public static class AddOn extends Plugin implements NpcPlugin {
        /**
         * Server.start creates every plugin before enabling any, so this lookup finds NpcManager.
         * NpcManager is listed earlier and has already been enabled.
         */
        public void onEnable() {
            ((NpcManager) getPluginByName("NpcManager")).addNpcPlugin(getName(), this);
        }

        public void onDisable() {
        }

        public void initPlugin() {
            System.out.println("AddOn initialised");
        }

        public void initPlayer(Player player) {
        }
    }

    @Test
    void startsWithoutTheCoreDisabled() throws Exception {
        String log = TestServer.start(Map.of(), "npcmanager.NpcManager");
        assertTrue(log.contains("[NPC] RPCore NOT found! plugin disabled"));
        // Without RPCore, nothing from the core may reach NpcManager.
        assertFalse(log.contains("received from core"));
    }

    @Test
    void aMissingDataFileStopsTheLoad() throws Exception {
        // Map.of rejects null values, so a singletonMap carries the null that makes start delete
        // the file.
        String log = TestServer.start(Collections.singletonMap("Names/Female.names", null), TestServer.ALL);
        assertTrue(log.contains("Female.names"));
        assertFalse(log.contains("Building Dialogue Lists"));
        // A null loot field shows that the load stopped before the loot tables were built.
        assertNull(TestServer.npcManager().npcLoot);
    }

    @Test
    void givesNamesFromTheNameLists() throws Exception {
        // Each list has a single entry, so the generator's choice is forced and the full names are
        // fixed: a first name, a space, then "Stone".
        TestServer.start(Map.of("Names/Male.names", "Names=Adam", "Names/Female.names", "Names=Eve",
                "Names/Last.names", "Names=Stone"), TestServer.ALL);
        assertEquals("Adam Stone", TestServer.npcManager().nameGenerator.getMaleName());
        assertEquals("Eve Stone", TestServer.npcManager().nameGenerator.getFemaleName());
    }

    @Test
    void givesDamageLines() throws Exception {
        TestServer.start(Map.of("Dialogue/DamageResponse.dialogue", "Response=Ouch"), TestServer.ALL);
        // The expected line gives the format: a yellow "[Npc]" tag, the NPC name, the response,
        // then the player's name.
        assertEquals("<color=yellow>[Npc]</color> Deer: Ouch bob", TestServer.npcManager().dialogue.getDamageDialogue("bob", "Deer"));
    }

    @Test
    void givesANewMoveMarkerOfTheLoadedAsset() throws Exception {
        TestServer.start(Map.of(), TestServer.ALL);
        Prefab first = TestServer.npcManager().npcAssets.getMoveNpcPrefab();
        Prefab second = TestServer.npcManager().npcAssets.getMoveNpcPrefab();
        // Each call gives a new Prefab, but all of them share the one asset loaded from the
        // movenpc bundle.
        assertNotSame(first, second);
        assertSame(first.getAsset(), second.getAsset());
        assertTrue(first.getAsset().getPath().endsWith("NpcManager/Assets/Bundles/movenpc.bundle/movenpc.prefab"));
    }
}
