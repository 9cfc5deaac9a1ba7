/*
 * Marks or unmarks a player as AFK by display name in the shared Events.afkSpieler set and
 * broadcasts each change to everyone online. A player already marked is unmarked with or without
 * arguments. An unmarked player must give a reason, which is all arguments joined by spaces.
 * Console senders only get a line on standard output.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;
import de.brarevia.sssm.utils.Events;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_afk implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.afkPermissions)) {
				// AFK players are kept by display name, as Events reads them.
				if (Events.afkSpieler.contains(p.getDisplayName())) {
					Events.afkSpieler.remove(p.getDisplayName());
					Bukkit.broadcastMessage(Main.Prefix + Main.afkNotLonger.replace("%PLAYER%", p.getDisplayName()));
				} else if (args.length == 0) {
					// Only reached when the player is not AFK, so a bare /afk is refused on the
					// way in but accepted on the way out.
					p.sendMessage(Main.Prefix + Main.afkFailReasonMissing);
				} else {
					Events.afkSpieler.add(p.getDisplayName());
					// '/afk gone fishing' fills %REASON% with 'gone fishing' and %PLAYER% with the
					// sender's display name.
					Bukkit.broadcastMessage(Main.Prefix + Main.afkMessage.replace("%PLAYER%", p.getDisplayName())
							.replace("%REASON%", String.join(" ", args)));
				}
			} else {
				p.sendMessage(Main.Prefix + Main.NotEnoughPermissionsMessage);
			}
		} else {
			System.out.println("Only players can use this.");
		}
		// Every branch returns true, so Bukkit never adds its usage text.
		return true;
	}
}
