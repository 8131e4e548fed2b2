package net.risingworld.api.utils;

/**
 * Stand-in for the game server's rotation quaternion; it starts as no rotation.
 */
public class Quaternion {

    public float x = 0;
    public float y = 0;
    public float z = 0;
    public float w = 1;

    /**
     * Sets the shortest rotation that turns the forward axis (0, 0, 1) to the given unit direction.
     */
    public Quaternion lookAt(Vector3f direction) {
        // Half-way rotation: axis forward x direction, w = 1 + forward . direction, then normalized.
        x = -direction.y;
        y = direction.x;
        z = 0;
        w = 1 + direction.z;
        float length = (float) Math.sqrt(x * x + y * y + w * w);
        if (length < 1e-6f) {
            // Straight backwards: half a turn about the up axis.
            x = 0;
            y = 1;
            w = 0;
            return this;
        }
        x /= length;
        y /= length;
        w /= length;
        return this;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ", " + w + ")";
    }
}
