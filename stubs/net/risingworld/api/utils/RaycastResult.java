package net.risingworld.api.utils;

/**
 * Stand-in for the game server's raycast hit.
 */
public class RaycastResult {

    private final Vector3f collisionPoint;

    public RaycastResult(Vector3f collisionPoint) {
        this.collisionPoint = collisionPoint;
    }

    public Vector3f getCollisionPoint() {
        return collisionPoint;
    }
}
