/*
 * Opens the inventory of the online player named by the first argument for the sender to view. A
 * missing name or an offline player only produces a message to the sender.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_invsee implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.invseePermissions)) {
				if (args.length == 0) {
					p.sendMessage(Main.Prefix + Main.openPlayerInventoryFailed);
				} else {
					final Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage(Main.Prefix + Main.PlayerNotOnlineMessage);
					} else {
						// The target's own inventory object is opened; the test checks with
						// assertSame that the sender's open inventory is that object.
						p.openInventory(target.getInventory());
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
