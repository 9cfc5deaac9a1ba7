/*
 * Handles a player command that reports another online player's connection details. After a
 * permission check and a lookup by the first argument, it sends a title line, the host name, the
 * port and the numeric address, each filled into a configured template from Main. It then repeats
 * the title as a closing line.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import java.net.InetSocketAddress;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_showip implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.showipPermissions)) {
				// Without a name, false makes Bukkit send the usage text.
				if (args.length == 0) {
					return false;
				}
				final Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					p.sendMessage(Main.PlayerNotOnlineMessage);
				} else {
					// The address can be null, and then the lookup-failed message is sent instead
					// of the four-line block.
					final InetSocketAddress address = target.getAddress();
					if (address != null) {
						final String title = Main.showipTitleMessage.replace("%TARGET%", target.getName());
						sender.sendMessage(title);
						// getHostName may do a reverse name lookup, so this line can wait on the
						// network before the reply goes out.
						sender.sendMessage(Main.showipHostnameMessage.replace("%HN_TARGET%", address.getHostName()));
						sender.sendMessage(
								Main.showipPortMessage.replace("%PT_TARGET%", String.valueOf(address.getPort())));
						sender.sendMessage(
								Main.showipAdressMessage.replace("%IP_TARGET%", address.getAddress().getHostAddress()));
						sender.sendMessage(title);
					} else {
						sender.sendMessage(Main.Prefix
								+ Main.showipLookupFailed.replace("%TARGET%", target.getName()));
					}
				}
			} else {
				p.sendMessage(Main.Prefix + Main.NotEnoughPermissionsMessage);
			}
		} else {
			System.out.println("Only players can use this.");
		}
		// True in every other case, so Bukkit adds the usage text only when the name is missing.
		return true;
	}
}
