package playerloader;

import java.util.HashMap;

import net.risingworld.api.objects.Player;

/**
 * Stand-in for the core plugin's player loader: one PlayerController for each joined player.
 */
public class PlayerLoader {

    private final HashMap<Long, PlayerController> playerControllers = new HashMap<>();

    public PlayerController loadPlayer(Player player) {
        PlayerController playerController = new PlayerController(player, playerControllers.size() + 1);
        playerControllers.put(player.getUID(), playerController);
        return playerController;
    }

    public PlayerController getPlayerController(long uid) {
        return playerControllers.get(uid);
    }
}
