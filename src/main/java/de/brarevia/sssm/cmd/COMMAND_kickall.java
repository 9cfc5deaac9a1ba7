/*
 * Kicks every online player except the sender, giving all arguments joined by spaces as the kick
 * reason. Without a reason nobody is kicked and the sender is told so.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_kickall implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.kickallpermission)) {
				if (args.length == 0) {
					p.sendMessage(Main.Prefix + Main.kickallFailReasonMissing);
				} else {
					// Colour codes in the reason are translated, so '&cgo home' becomes '§cgo
					// home'.
					final String grund = ChatColor.translateAlternateColorCodes('&', String.join(" ", args));
					// A copy, because every kick takes a player out of the online list. The
					// sender stays.
					for (Player player : new ArrayList<Player>(Bukkit.getOnlinePlayers())) {
						// Compared by reference against the sender's Player object.
						if (player != p) {
							player.kickPlayer(grund);
						}
					}
				}
			} else {
				p.sendMessage(Main.Prefix + Main.NotEnoughPermissionsMessage);
			}
		} else {
			System.out.println("Only players can use this.");
		}
		return true;
	}
}
