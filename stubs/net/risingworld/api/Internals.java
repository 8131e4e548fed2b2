package net.risingworld.api;

/**
 * Stand-in for the game server's console output.
 */
public class Internals {

    public static void println(String text, int color) {
        System.out.println(text);
    }
}
