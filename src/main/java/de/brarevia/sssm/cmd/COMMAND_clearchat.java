/*
 * Clears the chat of every online player by sending each of them 100 empty messages, then
 * broadcasts who cleared it. Only a player with the chat clear permission can run it.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_clearchat implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.chatclearPermissions)) {
				// 100 empty lines push the old chat out of sight, as the extras menu's Chatclear does.
				for (Player onlinespieler : Bukkit.getOnlinePlayers()) {
					// Counts down from 100 to 1, so each player gets exactly 100 lines.
					for (int i = 100; i > 0; i--) {
						onlinespieler.sendMessage("");
					}
				}
				// Sent after all blank lines, so it is the last, visible line for everyone.
				Bukkit.broadcastMessage(Main.Prefix + Main.chatclearCleared.replace("%PLAYER%", p.getDisplayName()));
			} else {
				p.sendMessage(Main.Prefix + Main.NotEnoughPermissionsMessage);
			}
		} else {
			System.out.println("Only players can use this.");
		}
		return true;
	}
}
