package net.risingworld.api;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the game server's timer: runs its task on the server thread after the delay, then
 * at every interval, as many times as repeats says (-1: until killed).
 */
public class Timer {

    private final float interval;
    private final float delay;
    private final int repeats;
    private final Runnable task;
    private ScheduledFuture<?> future;
    private int runs = 0;

    public Timer(float interval, float delay, int repeats, Runnable task) {
        this.interval = interval;
        this.delay = delay;
        this.repeats = repeats;
        this.task = task;
    }

    public void start() {
        future = Server.thread.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                Server.report(e);
            }
            if (++runs == repeats) {
                kill();
            }
        }, (long) (delay * 1000), Math.max(1, (long) (interval * 1000)), TimeUnit.MILLISECONDS);
    }

    public void kill() {
        future.cancel(false);
    }
}
