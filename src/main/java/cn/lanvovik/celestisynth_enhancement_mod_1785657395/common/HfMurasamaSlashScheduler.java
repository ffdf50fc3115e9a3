package cn.lanvovik.celestisynth_enhancement_mod_1785657395.common;

import java.util.Comparator;
import java.util.PriorityQueue;

import net.minecraft.world.entity.player.Player;

/**
 * Runs HF Murasama's slashes on later server ticks: delay 0 is the next tick; due tasks run in the
 * order they fall due, then as scheduled. Server thread only.
 */
public final class HfMurasamaSlashScheduler {
    private record Task(long dueTick, long order, Runnable action) {}

    private static final PriorityQueue<Task> QUEUE =
            new PriorityQueue<>(Comparator.comparingLong(Task::dueTick).thenComparingLong(Task::order));
    private static long tick;
    private static long scheduled;

    private HfMurasamaSlashScheduler() {}

    public static void schedule(Player player, int delayTicks, Runnable task) {
        QUEUE.add(new Task(tick + delayTicks + 1, scheduled++, task));
    }

    /** Called once a server tick: runs every task that has fallen due. */
    public static void tick() {
        tick++;
        while (!QUEUE.isEmpty() && QUEUE.peek().dueTick() <= tick) QUEUE.poll().action().run();
    }
}
