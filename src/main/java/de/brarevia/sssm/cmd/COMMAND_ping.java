/*
 * Answers a permitted player with the prefix and a fixed 'Pong!' text; nothing is measured.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_ping implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.pingpermission)) {
				p.sendMessage(Main.Prefix + "Pong!");
			} else {
				p.sendMessage(Main.Prefix + Main.NotEnoughPermissionsMessage);
			}
		} else {
			System.out.println("Only players can use this.");
		}
		// Returns true on every path, so no usage text is shown.
		return true;
	}
}
