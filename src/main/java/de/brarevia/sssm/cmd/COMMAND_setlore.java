/*
 * Replaces the lore of the item the sender holds with one line made of all arguments joined by
 * spaces, with colour codes translated. Like rename, it checks for an empty hand first, then for
 * missing text, and only then changes the item.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class COMMAND_setlore implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.setlorePermissions)) {
				final ItemStack item = p.getItemInHand();
				if (item.getType() == Material.AIR) {
					p.sendMessage(Main.Prefix + Main.setloreNoItem);
				} else if (args.length == 0) {
					// Only reached with an item in hand, so an empty hand always gets
					// setloreNoItem, even when text was given.
					p.sendMessage(Main.Prefix + Main.setloreFailLoreMissing);
				} else {
					// Every word after the command, with & colour codes turned into § codes.
					final String text = ChatColor.translateAlternateColorCodes('&', String.join(" ", args));
					// Edit the meta, then write it back with setItemMeta; the lore does not change
					// without that step.
					final ItemMeta meta = item.getItemMeta();
					// A one-element list, so any earlier lore lines are dropped, and spaces never
					// split the text into separate lines.
					meta.setLore(Arrays.asList(text));
					item.setItemMeta(meta);
					p.sendMessage(Main.Prefix + Main.setloreChangedLore);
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
