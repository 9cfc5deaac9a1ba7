package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Reloads the server. Players' /reload and /rl are cancelled by Events before this runs, so
 * players reach it through /rel.
 */
public class COMMAND_reload implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.reloadEventPermissions)) {
				Bukkit.broadcastMessage(Main.Prefix + Main.reloadEventBeforeReload);
				Bukkit.reload();
				Bukkit.broadcastMessage(Main.Prefix + Main.reloadEventReloaded);
			} else {
				p.sendMessage(Main.Prefix + Main.NotEnoughPermissionsMessage);
			}
		} else {
			System.out.println("Only players can use this.");
		}
		return true;
	}
}
