package rpcore;

import net.risingworld.api.objects.Player;

/**
 * Stand-in for the core plugin's contract with the plugins that register with it.
 */
public interface RPCoreLoader {

    void loadCorePlugin();

    void initPlayer(Player player);
}
