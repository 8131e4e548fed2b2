package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;
import net.risingworld.api.utils.MouseButton;

/**
 * Stand-in for the game server's event of a player pressing or releasing a mouse button.
 */
public class PlayerMouseButtonEvent {

    private final Player player;
    private final MouseButton button;
    private final boolean pressed;

    public PlayerMouseButtonEvent(Player player, MouseButton button, boolean pressed) {
        this.player = player;
        this.button = button;
        this.pressed = pressed;
    }

    public Player getPlayer() {
        return player;
    }

    public MouseButton getButton() {
        return button;
    }

    public boolean isPressed() {
        return pressed;
    }
}
