/*
 * Broadcasts an action line built from the sender's display name and all arguments joined by
 * spaces. With no arguments only the sender is told that text is missing.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_me implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.mePermissions)) {
				if (args.length == 0) {
					p.sendMessage(Main.Prefix + Main.meFailMessageMissing);
				} else {
					// '/me waves at you' fills %MESSAGE% with 'waves at you', and every online
					// player receives it.
					Bukkit.broadcastMessage(Main.Prefix + Main.meMessage.replace("%PLAYER%", p.getDisplayName())
							.replace("%MESSAGE%", String.join(" ", args)));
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
