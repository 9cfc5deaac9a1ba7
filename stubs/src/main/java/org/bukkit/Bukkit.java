// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the one running server, as the plug-in uses it. */
public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	/**
	 * Each call replaces the server here, unlike Bukkit, which throws
	 * UnsupportedOperationException once a server is already set.
	 */
	public static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static String getName() {
		return server.getName();
	}

	public static String getVersion() {
		return server.getVersion();
	}

	public static boolean getOnlineMode() {
		return server.getOnlineMode();
	}

	public static String getMotd() {
		return server.getMotd();
	}

	public static int getMaxPlayers() {
		return server.getMaxPlayers();
	}

	public static int getPort() {
		return server.getPort();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static BanList getBanList(BanList.Type type) {
		return server.getBanList(type);
	}

	public static void reload() {
		server.reload();
	}

	public static void shutdown() {
		server.shutdown();
	}
}
