package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Console only: clears the console screen by pushing its text up with blank lines.
 */
public class CONSOLE_cls implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "\u00A7cThis command is only useable for the console!");
		} else {
			for (int i = 100; i > 0; i--) {
				System.out.println();
			}
		}
		return true;
	}
}
