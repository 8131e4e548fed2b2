/*
 * Drives NpcManager's event handlers with console commands on a fresh full server. It covers
 * joining, the admin menu that gives an NPC the VENDOR role, passing vendor NPCs to the Vendors
 * add-on, the animal path, loot paid on a kill, damage, and role holders surviving death.
 */
package npcmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import human.HumanRoles;

import net.risingworld.api.Server;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rpcore.RPCore;

class PlayerActionsTest {

    @BeforeEach
    void start() throws Exception {
        // A restart before each test resets players, NPCs and listeners, so NPC ids start again at
        // 1.
        TestServer.start(Map.of(), TestServer.ALL);
    }

    @Test
    void joiningInitialisesThePlayer() {
        assertTrue(TestServer.console("join ann Admin").contains("Vendors initialised player ann"));
        assertTrue(Server.players.get("ann").listenForMouseInput);
    }

    @Test
    void adminsByGroupOrByGameMakeVendors() {
        // ann is in the Admin group, while cat is in Default but joins with the admin flag, and
        // both are expected to get the menu. Only ann chooses VENDOR, so only the Villager (npc 1)
        // gets the Role.
        String shown = TestServer.console("join ann Admin", "join cat Default admin", "spawn Villager 0",
                "spawn Skeleton 0", "interact ann 1", "choose ann VENDOR", "interact cat 2");
        assertTrue(shown.contains("[ann] menu: [VENDOR]"));
        assertTrue(shown.contains("[cat] menu: [VENDOR]"));
        assertEquals(HumanRoles.VENDOR, Server.npcs.get(1).getAttribute("Role"));
    }

    @Test
    void aPlayerIsShownNoMenu() {
        // bob gets no menu, so his choose call finds no open menu and does nothing.
        String shown = TestServer.console("join bob Default", "spawn Villager 0", "interact bob 1", "choose bob VENDOR");
        assertFalse(shown.contains("[bob] menu"));
        assertFalse(Server.npcs.get(1).hasAttribute("Role"));
    }

    @Test
    void aVendorHandsTheInteractionToTheVendorAddOn() {
        TestServer.console("join ann Admin", "join bob Default", "spawn Villager 0", "interact ann 1", "choose ann VENDOR");
        // ann's choice has made npc 1 a vendor, so bob's interaction is expected to reach the
        // vendor add-on's status line.
        assertTrue(TestServer.console("interact bob 1").contains("[bob] status: Npc 1 is a VENDOR"));
    }

    @Test
    void animalsAndMountsTakeTheAnimalPath() {
        // Deer is an Animal and Horse is a Mount. Neither may open a menu or raise an error.
        String shown = TestServer.console("join ann Admin", "spawn Deer 0", "spawn Horse 0", "interact ann 1", "interact ann 2");
        assertFalse(shown.contains("menu"));
        assertFalse(shown.contains("error"));
    }

    @Test
    void aKillPaysTheLootTableOfNameAndVariant() {
        // Deer variant 1 uses the shipped Deer1 table line.
        String shown = TestServer.console("join bob Default", "spawn Deer 1", "kill bob 1");
        assertTrue(shown.contains("[Currency] player 1 +"));
        assertTrue(shown.contains("[bob] status: You Killed Deer1 for "));
        // bob is the first to join, so his UID is 1, matching the key read here and the player in
        // the currency line.
        float paid = ((RPCore) Server.plugins.get("RPCore")).currencies.currencies.get("Silver").get(1);
        assertTrue(paid >= 2 && paid <= 4, String.valueOf(paid));
        // The death was not cancelled, so the NPC is removed from the world.
        assertFalse(Server.npcs.containsKey(1));
    }

    @Test
    void anNpcWithARoleCannotDie() {
        String shown = TestServer.console("join ann Admin", "spawn Villager 0", "interact ann 1", "choose ann VENDOR", "kill ann 1");
        // A listener cancels the death of an NPC that holds a role, so the kill pays nothing and
        // the NPC stays.
        assertTrue(shown.contains("death of npc 1 cancelled"));
        assertFalse(shown.contains("You Killed"));
        assertTrue(Server.npcs.containsKey(1));
    }

    @Test
    void damageReadsTheNpc() {
        // The damage handler only needs to read the NPC without error; damage never removes it.
        String shown = TestServer.console("join bob Default", "spawn Deer 0", "damage bob 1");
        assertFalse(shown.contains("error"));
        assertTrue(Server.npcs.containsKey(1));
    }
}
