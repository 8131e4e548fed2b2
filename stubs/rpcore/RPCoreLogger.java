package rpcore;

/**
 * Stand-in for the core plugin's logger: prints each line.
 */
public class RPCoreLogger {

    public void log(String source, String message, String level) {
        System.out.println("[" + level + "] [" + source + "] " + message);
    }
}
