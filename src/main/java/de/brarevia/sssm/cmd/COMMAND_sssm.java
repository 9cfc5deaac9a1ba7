/*
 * Handles a player command that opens the plugin's Swing main menu on a separate thread unless
 * Mainmenu.mode reports it is already open. Console senders and players without the
 * sssmanager.help permission get an error and a false result, which lets Bukkit add the usage
 * text.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.gui.Mainmenu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_sssm implements CommandExecutor {

	/**
	 * Holds the thread created by the most recent open; each call to openMainmenu replaces it with
	 * a new one.
	 */
	public static Thread mainFenster;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (p.hasPermission("sssmanager.help")) {
				if (Mainmenu.mode == true) {
					p.sendMessage("\u00A74> SSSManager, GUI is already open!");
				} else {
					p.sendMessage("\u00A7c> SSSManager, GUI is open now.");
					openMainmenu();
				}
				return true;
			} else {
				p.sendMessage(
						"\u00A79[" + "\u00A7f" + "SSSM\u00A72] Error: You do not have enough permissions, to use this powerful command!");
				return false;
			}
		}
		Bukkit.getConsoleSender()
				.sendMessage(ChatColor.BLUE + "[" + ChatColor.WHITE + "\u00A7f" + "SSSM" + ChatColor.BLUE + "]" + ChatColor.RED
						+ " This command is only useable for players not for the console!");
		return false;
	}

	// Opens the main menu window on its own thread
	private static void openMainmenu() {
		mainFenster = new Thread() {
			public void run() {
				Mainmenu.main(null);
			}
		};
		if (mainFenster.isAlive()) {
		} else {
			mainFenster.start();
		}
	}
}
