/*
 * Handles a player command that, for a permitted player given no arguments, sets their health to
 * zero. It then broadcasts a configured message with %PLAYER% replaced by their display name.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_suicide implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.suicidePermissions)) {
				// Any argument makes the command do nothing, yet it still returns true.
				if (args.length == 0) {
					p.setHealth(0);
					Bukkit.broadcastMessage(Main.Prefix
							+ Main.suicideMessage.replace("%PLAYER%", p.getDisplayName()));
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
