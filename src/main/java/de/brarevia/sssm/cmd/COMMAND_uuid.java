/*
 * Handles a player command that tells the sender a UUID: that of an online player named in the
 * only argument, or otherwise their own. Permission is checked against sssmanager.uuidcommand, and
 * both branches also set the sender's food level to 20 before replying.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_uuid implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission("sssmanager.uuidcommand")) {
				// With one argument the sender gets the named player's UUID; otherwise their own.
				if (args.length == 1) {
					final String auswahl = args[0];
					final Player ausgewaehlt = Bukkit.getPlayer(auswahl);
					p.setFoodLevel(20);
					String uuid_nachricht = " The UUID of %USER% is: ";
					// Bukkit.getPlayer returns null when no online player matches the name, and
					// that case gets the shared not-online message.
					if (ausgewaehlt == null) {
						p.sendMessage(Main.Prefix + Main.PlayerNotOnlineMessage);
					} else {
						p.sendMessage(Main.Prefix
								+ uuid_nachricht.replace("%USER%", ausgewaehlt.getDisplayName()) + ausgewaehlt.getUniqueId());
					}
				} else {
					p.setFoodLevel(20);
					p.sendMessage(Main.Prefix + " \u00A72Your UUID is: " + p.getUniqueId());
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
