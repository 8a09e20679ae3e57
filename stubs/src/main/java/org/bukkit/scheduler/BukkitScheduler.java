/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on the server's ticks, which advance only through tick.
 */
public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int lastId;

	/**
	 * First run after delay ticks, then every period ticks.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, Math.max(period, 1));
	}

	public int runTaskLater(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, 0); }

	public void cancelTasks(Plugin plugin) {
		for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
			if (it.next().plugin == plugin) {
				it.remove();
			}
		}
	}

	/**
	 * Advances the given number of ticks, running each task due on a tick.
	 */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.nextRun != currentTick || !tasks.contains(task)) {
					continue;
				}
				if (task.period > 0) {
					task.nextRun += task.period;
				} else {
					tasks.remove(task);
				}
				task.runnable.run();
			}
		}
	}

	private int add(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.plugin = plugin;
		task.runnable = runnable;
		task.nextRun = currentTick + Math.max(delay, 1);
		task.period = period;
		tasks.add(task);
		return ++lastId;
	}

	private static class Task {
		private Plugin plugin;
		private Runnable runnable;
		private long nextRun;
		private long period;
	}

}
