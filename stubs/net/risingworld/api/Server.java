/*
 * Runs plugin enabling, console commands and timers on one single-thread executor, and each call
 * waits for its task to finish. Events reach listener methods marked EventMethod only when the
 * parameter type equals the event's exact class. Errors are printed as "[Server] error:" lines,
 * not thrown, which is why tests look for "error" in the output.
 */
package net.risingworld.api;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.risingworld.api.definitions.Definitions;
import net.risingworld.api.definitions.Npcs;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.npc.NpcDamageEvent;
import net.risingworld.api.events.npc.NpcDeathEvent;
import net.risingworld.api.events.player.PlayerConnectEvent;
import net.risingworld.api.events.player.PlayerMouseButtonEvent;
import net.risingworld.api.events.player.PlayerNpcInteractionEvent;
import net.risingworld.api.objects.Npc;
import net.risingworld.api.objects.Player;
import net.risingworld.api.utils.MouseButton;
import net.risingworld.api.utils.Vector3f;

/**
 * Stand-in for the game server: loads the plugins named on the command line from the plugins
 * folder, enables them in that order, keeps players and NPCs, and runs timers and console commands
 * on one server thread. Reads one console command a line from standard input until "quit".
 */
public class Server {

    public static ScheduledExecutorService thread;
    public static final Map<String, Plugin> plugins = new LinkedHashMap<>();
    public static final Map<String, Player> players = new HashMap<>();
    public static final Map<Integer, Npc> npcs = new HashMap<>();
    static final List<Listener> listeners = new ArrayList<>();
    private static int lastNpcId;

    public static void main(String[] args) throws Exception {
        start(new File("plugins"), args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
            console(line);
        }
        onThread(() -> plugins.values().forEach(Plugin::onDisable));
        thread.shutdownNow();
    }

    public static void start(File folder, String... classNames) {
        if (thread != null) {
            thread.shutdownNow();
        }
        thread = Executors.newSingleThreadScheduledExecutor();
        plugins.clear();
        players.clear();
        npcs.clear();
        listeners.clear();
        lastNpcId = 0;
        onThread(() -> {
            for (String className : classNames) {
                Plugin plugin = (Plugin) Class.forName(className).getDeclaredConstructor().newInstance();
                plugin.name = plugin.getClass().getSimpleName();
                plugin.path = new File(folder, plugin.name).getPath();
                plugins.put(plugin.name, plugin);
            }
            plugins.values().forEach(Plugin::onEnable);
        });
    }

    /** Runs one console command on the server thread and waits for it. */
    public static void console(String line) {
        String[] words = line.trim().split("\\s+");
        onThread(() -> {
            switch (words[0]) {
                case "join" -> {
                    Player player = new Player(words[1], words[2], words.length > 3 && words[3].equals("admin"), players.size() + 1);
                    players.put(player.getName(), player);
                    fire(new PlayerConnectEvent(player));
                }
                case "spawn" -> {
                    Npcs.NpcDefinition definition = Arrays.stream(Definitions.getAllNpcDefinitions())
                            .filter(def -> def.name.equals(words[1])).findFirst().orElseThrow();
                    Npc npc = new Npc(++lastNpcId, definition, Integer.parseInt(words[2]));
                    npcs.put(npc.id, npc);
                    System.out.println("spawned npc " + npc.id);
                }
                case "interact" -> fire(new PlayerNpcInteractionEvent(players.get(words[1]), npc(words[2])));
                case "choose" -> players.get(words[1]).choose(words[2]);
                case "damage" -> fire(new NpcDamageEvent(npc(words[2])));
                case "kill" -> {
                    NpcDeathEvent death = new NpcDeathEvent(npc(words[2]), NpcDeathEvent.Cause.KilledByPlayer, players.get(words[1]));
                    fire(death);
                    if (death.isCancelled()) {
                        System.out.println("death of npc " + words[2] + " cancelled");
                    } else {
                        npcs.remove(Integer.parseInt(words[2]));
                        System.out.println("npc " + words[2] + " died");
                    }
                }
                case "aim" -> players.get(words[1]).aim = new Vector3f(Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
                case "click" -> {
                    Player player = players.get(words[1]);
                    if (player.listenForMouseInput) {
                        fire(new PlayerMouseButtonEvent(player, MouseButton.Left, true));
                    }
                }
                case "npc" -> {
                    Npc npc = npc(words[1]);
                    System.out.println("npc " + npc.id + ": " + npc.getDefinition().name + " variant " + npc.getVariant()
                            + ", position " + npc.position + ", rotation " + npc.rotation + ", locked " + npc.locked
                            + ", attributes " + npc.attributes);
                }
                default -> System.out.println("unknown command: " + line);
            }
        });
    }

    private static Npc npc(String id) {
        return npcs.get(Integer.parseInt(id));
    }

    /** Delivers an event to every registered listener method that takes its type. */
    private static void fire(Object event) throws Exception {
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventMethod.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public interface Task {
        void run() throws Exception;
    }

    /** Runs a task on the server thread and waits; what it throws is printed, as a server console would. */
    public static void onThread(Task task) {
        try {
            thread.submit(() -> {
                task.run();
                return null;
            }).get();
        } catch (Exception e) {
            report(e);
        }
    }

    static void report(Throwable error) {
        while (error instanceof ExecutionException || error instanceof InvocationTargetException) {
            error = error.getCause();
        }
        System.out.println("[Server] error: " + error);
    }
}
