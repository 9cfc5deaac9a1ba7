/*
 * Sets the display name of the item the sender holds to all arguments joined by spaces, with
 * colour codes translated. The empty hand is checked first, then the missing name, and only then
 * is the item changed.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class COMMAND_rename implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.renamePermissions)) {
				final ItemStack item = p.getItemInHand();
				if (item.getType() == Material.AIR) {
					p.sendMessage(Main.Prefix + Main.renameNoItem);
				} else if (args.length == 0) {
					// Only reached with an item in hand, so an empty hand always gets
					// renameNoItem, even when a name was given.
					p.sendMessage(Main.Prefix + Main.renameFailNameMissing);
				} else {
					// Every word after the command, with & colour codes turned into § codes.
					final String text = ChatColor.translateAlternateColorCodes('&', String.join(" ", args));
					// The changed meta only reaches the item through setItemMeta on the next line;
					// keep both steps together.
					final ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(text);
					item.setItemMeta(meta);
					// '/rename &aThe Sword' leaves the held item named '§aThe Sword'.
					p.sendMessage(Main.Prefix + Main.renameChangedName);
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
