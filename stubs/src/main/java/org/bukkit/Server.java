// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares far fewer methods than Bukkit's Server interface, so only these can be called on this
 * stub.
 */
public interface Server {
	String getName();
	String getVersion();
	String getBukkitVersion();
	boolean getOnlineMode();
	boolean hasWhitelist();
	String getMotd();
	int getMaxPlayers();
	int getPort();
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(String name);
	int broadcastMessage(String message);
	ConsoleCommandSender getConsoleSender();
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	World getWorld(String name);
	List<World> getWorlds();
	World createWorld(WorldCreator creator);
	boolean unloadWorld(World world, boolean save);
	BanList getBanList(BanList.Type type);
	void reload();
	void shutdown();
}
