/*
 * On enable, fetches NpcManager, registers itself there and marks the VENDOR role loaded; later
 * calls just log, show a status message or set the NPC's Role attribute.
 */
package vendors;

import human.HumanRoles;

import net.risingworld.api.Plugin;
import net.risingworld.api.objects.Npc;
import net.risingworld.api.objects.Player;

import npcmanager.NpcManager;
import npcmanager.NpcPlugin;

import playerloader.PlayerController;

/**
 * Stand-in for the vendor add-on: registers with NpcManager, which hands it VENDOR NPCs.
 */
public class Vendors extends Plugin implements NpcPlugin {

    private NpcManager npcManager;

    public void onEnable() {
        npcManager = (NpcManager) getPluginByName("NpcManager");
        npcManager.addNpcPlugin(getName(), this);
        npcManager.vendors = this;
        HumanRoles.VENDOR.setIsPluginLoaded(true);
    }

    public void onDisable() {
    }

    public void initPlugin() {
        npcManager.rpCore.rpCoreLogger.log("Vendors", "Vendors initialised", "General");
    }

    public void initPlayer(Player player) {
        npcManager.rpCore.rpCoreLogger.log("Vendors", "Vendors initialised player " + player.getName(), "General");
    }

    public void buildNewVendor(PlayerController playerController, Npc npc, HumanRoles role) {
        npc.setAttribute("Role", role);
        npcManager.rpCore.rpCoreLogger.log("Vendors", playerController.player.getName() + " made npc " + npc.id + " a " + role, "General");
    }

    public void vendorInteraction(PlayerController playerController, Npc npc, HumanRoles role) {
        playerController.player.showStatusMessage("Npc " + npc.id + " is a " + role, 10);
    }
}
