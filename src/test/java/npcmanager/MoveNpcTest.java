/*
 * Hands one NPC to moveNpc and steers it with console "aim" commands. The NPC should move to each
 * raycast point and turn toward the player, who stands at the origin. After a click the NPC should
 * stay where it is and become locked, and the player's move attributes should be cleared.
 */
package npcmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.risingworld.api.Server;
import net.risingworld.api.objects.Npc;
import net.risingworld.api.objects.Player;
import net.risingworld.api.utils.Quaternion;

import org.junit.jupiter.api.Test;

class MoveNpcTest {

    @Test
    void theNpcFollowsTheAimFacingThePlayerUntilTheClick() throws Exception {
        TestServer.start(Map.of(), TestServer.ALL);
        TestServer.console("join ann Admin", "spawn Villager 0");
        Player ann = Server.players.get("ann");
        Npc npc = Server.npcs.get(1);
        // Runs on the server thread, the same single executor that runs timers and event handlers.
        Server.onThread(() -> TestServer.npcManager().moveNpc.moveNpc(ann, npc));

        TestServer.console("aim ann 0 0 10");
        awaitPosition(npc, 0, 10);
        // The NPC stands at (0,0,10) and the player at the origin, so the direction to the player
        // is (0,0,-1).
        assertFacing(npc.rotation, 0, -1);
        TestServer.console("aim ann 3 0 4");
        awaitPosition(npc, 3, 4);
        // From (3,0,4), the vector to the origin is (-3,-4). Its length is 5, so the expected
        // facing is (-0.6,-0.8).
        assertFacing(npc.rotation, -0.6f, -0.8f);

        TestServer.console("click ann", "aim ann 5 0 5");
        // The sleep gives any timer time to run after the click. The empty task then waits for all
        // queued work to finish, so a late move to (5,5) would show up in the checks below.
        Thread.sleep(200);
        Server.onThread(() -> { });
        assertEquals(3, npc.position.x, 1e-4);
        assertTrue(npc.locked);
        assertFalse(ann.hasAttribute("NpcToMove"));
        assertFalse(ann.hasAttribute("Move_arrow_timer"));
    }

    /**
     * Polls at most 100 times, 20 ms apart, which is about two seconds. Each empty task waits for
     * the server thread, so the read sees the last timer run. The loop stops early once both
     * coordinates match exactly.
     */
    private static void awaitPosition(Npc npc, float x, float z) throws Exception {
        for (int i = 0; i < 100 && (npc.position.x != x || npc.position.z != z); i++) {
            Thread.sleep(20);
            Server.onThread(() -> { });
        }
        assertEquals(x, npc.position.x, 1e-4);
        assertEquals(z, npc.position.z, 1e-4);
    }

    /** The NPC's forward axis (0, 0, 1) turned by the rotation must point along (x, 0, z). */
    private static void assertFacing(Quaternion q, float x, float z) {
        assertEquals(x, 2 * (q.x * q.z + q.w * q.y), 1e-4);
        // A zero y component means the turn stays horizontal.
        assertEquals(0, 2 * (q.y * q.z - q.w * q.x), 1e-4);
        assertEquals(z, 1 - 2 * (q.x * q.x + q.y * q.y), 1e-4);
    }
}
