package org.bukkit.scheduler;

// Stand-in for Bukkit; the console runs the tasks between its lines.
import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();

	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) { tasks.put(task, System.currentTimeMillis() + ticks * 50); }

	public void runPending() throws InterruptedException {
		for (Map.Entry<Runnable, Long> task : tasks.entrySet()) {
			// Waits out each delay in wall time only when called, not on server ticks.
			Thread.sleep(Math.max(0, task.getValue() - System.currentTimeMillis()));
			task.getKey().run();
		}
		tasks.clear();
	}
}
