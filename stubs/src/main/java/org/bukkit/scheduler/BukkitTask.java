// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit.scheduler;

/** A scheduled task. */
public interface BukkitTask {
}
