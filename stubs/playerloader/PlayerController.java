package playerloader;

import net.risingworld.api.objects.Player;

/**
 * Stand-in for the core plugin's per-player state: the player and its player id.
 */
public class PlayerController {

    public Player player;
    public int playerID;

    public PlayerController(Player player, int playerID) {
        this.player = player;
        this.playerID = playerID;
    }
}
