/*
 * Flips whether the sender, or the online player named by the first argument, may fly, and tells
 * that player the new state. Each call reads the current flag and sets its opposite.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_fliegen implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.flyPermissions)) {
				// Each use toggles the ability to fly.
				if (args.length == 0) {
					// A player who cannot fly gets true and the fly message; a second call gives
					// false and the "not" message.
					final boolean fliegen = !p.getAllowFlight();
					p.setAllowFlight(fliegen);
					p.sendMessage(Main.Prefix + (fliegen ? Main.flySelfMessage : Main.flySelfNotMessage));
				} else {
					final Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage(Main.Prefix + Main.PlayerNotOnlineMessage);
					} else {
						final boolean fliegen = !target.getAllowFlight();
						target.setAllowFlight(fliegen);
						// The message is chosen before replace, so %USER% is filled in whichever
						// text applies.
						target.sendMessage(Main.Prefix
								+ (fliegen ? Main.flyMessage : Main.flyNotMessage).replace("%USER%", p.getDisplayName()));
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
