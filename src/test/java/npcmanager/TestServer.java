/*
 * Each start makes a new temp folder, copies plugins/NpcManager into it and applies the changes.
 * It then boots the named plugins and returns everything they print. console sends its lines one
 * by one and returns their output. Output is caught by swapping System.out, so prints made outside
 * a call are lost.
 */
package npcmanager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.risingworld.api.Server;

/**
 * Starts the server stand-in as the start command does, on a copy of the plugin folder with some
 * files changed (a null content deletes the file), and gives back what it prints.
 */
class TestServer {

    /**
     * Server.start enables plugins in this order: the core, then NpcManager, then Vendors.
     */
    static final String[] ALL = {"rpcore.RPCore", "npcmanager.NpcManager", "vendors.Vendors"};

    static String start(Map<String, String> changes, String... plugins) throws IOException {
        Path folder = Files.createTempDirectory("plugins");
        Path source = Path.of("plugins/NpcManager");
        // Files.walk lists each folder before its contents, so every folder is copied before the
        // files in it. The root relativizes to an empty path and lands on folder/NpcManager.
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : files.toList()) {
                Files.copy(file, folder.resolve("NpcManager").resolve(source.relativize(file).toString()));
            }
        }
        for (Map.Entry<String, String> change : changes.entrySet()) {
            Path file = folder.resolve("NpcManager").resolve(change.getKey());
            if (change.getValue() == null) {
                // Files.delete throws for a missing file, so a null change must name a shipped
                // file.
                Files.delete(file);
            } else {
                Files.writeString(file, change.getValue());
            }
        }
        return printed(() -> {
            Server.start(folder.toFile(), plugins);
            // Waits for work already queued on the server thread, so its prints are captured too.
            Server.onThread(() -> { });
        });
    }

    static String console(String... lines) {
        return printed(() -> List.of(lines).forEach(Server::console));
    }

    static NpcManager npcManager() {
        return (NpcManager) Server.plugins.get("NpcManager");
    }

    private static String printed(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Prints from the server thread are caught as well, since System.out is global. The
        // finally block restores the console even if the run throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }
}
