/*
 * Handles a player command that prints one of two fixed help pages of plugin commands, chosen by
 * argument count. No arguments gives the first page, and exactly one argument of any value gives
 * the second.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_system implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, final String CommandLabel, final String[] args) {
		// Console senders get a red notice and true, so Bukkit shows no usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You cant use Commands in the Console!");
			return true;
		}
		final Player player = (Player) sender;
		if (player.hasPermission("sssmanager.help")) {
			// The name is compared with "system" case-insensitively, so a page appears only when
			// this executor is registered under that command name.
			if (cmd.getName().equalsIgnoreCase("system") && args.length == 0) {
				player.sendMessage("§c[§8===== Standard =====§c]");
				player.sendMessage("§8.....§c/system - Displaying help sites");
				player.sendMessage("§8.....§c/setspawn - Set the spawn");
				player.sendMessage("§8.....§c/spawn - Teleports you to the spawn");
				player.sendMessage("§8.....§c/heal - Heals you or another player");
				player.sendMessage("§8.....§c/feed - Feeds you or another player");
				player.sendMessage("§8.....§c/rename - Rename any item");
				player.sendMessage("§8.....§c/setlore - Rename any item's lore");
				player.sendMessage("§8.....§c/suicide - Kill yourself");
			} else if (cmd.getName().equalsIgnoreCase("system") && args.length == 1) {
				player.sendMessage("§c[§8===== Standard =====§c]");
				player.sendMessage("§8.....§c/fire - Burn yourself or other players");
				player.sendMessage("§8.....§c/fly - Let's you or other players fly");
				player.sendMessage("§8.....§c/gm - Change your own or other players gamemode");
				player.sendMessage("§8.....§c/kickall - kick all players from the server");
				player.sendMessage("§8.....§c/list - Get all online players");
				player.sendMessage("§8.....§c/me - Tell all people something about you");
				player.sendMessage("§8.....§c/ping - Ping!Pong!");
				player.sendMessage("§8.....§c/afk - Let all know when you go afk");
			}
		} else {
			player.sendMessage(Main.Prefix + Main.NotEnoughPermissionsMessage);
		}
		// Returns true on every path, including the silent two-argument case, so Bukkit never adds
		// its usage text.
		return true;
	}
}
