// Stand-in for the game server (stubs/): not a real server, only enough host for the plug-in to run on.
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs the plug-ins' tasks on one tick thread, 20 ticks a second. */
public class StandinScheduler implements BukkitScheduler {
	private final List<Task> tasks = new CopyOnWriteArrayList<Task>();
	private final AtomicInteger ids = new AtomicInteger();

	private final class Task implements BukkitTask {
		final int id = ids.incrementAndGet();
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long wait;

		Task(Plugin plugin, Runnable runnable, long delay, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.wait = Math.max(delay, 1);
			this.period = period;
		}
	}

	StandinScheduler() {
		// Tasks run on this thread, while events from console lines run on the caller's thread,
		// unlike Bukkit, where both share the main thread.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				while (true) {
					tick();
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "Server tick");
		thread.setDaemon(true);
		thread.start();
	}

	private void tick() {
		for (Task task : tasks) {
			if (--task.wait > 0) {
				continue;
			}
			if (task.period > 0) {
				task.wait = task.period;
			} else {
				tasks.remove(task);
			}
			try {
				task.runnable.run();
			} catch (Throwable e) {
				System.err.println("Task " + task.id + " of " + task.plugin.getName() + " failed");
				e.printStackTrace();
			}
		}
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		Task added = new Task(plugin, task, 1, 0);
		tasks.add(added);
		return added;
	}

	/**
	 * No check that the plug-in is enabled, unlike Bukkit, which throws for a disabled one.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		Task added = new Task(plugin, task, delay, period);
		tasks.add(added);
		return added.id;
	}

	public void cancelTasks(Plugin plugin) {
		for (Task task : tasks) {
			if (task.plugin == plugin) {
				tasks.remove(task);
			}
		}
	}
}
