/*
 * Shows the sender how many players are online out of the maximum slots, then one line per online
 * player. Players found in Events.afkSpieler by display name get the AFK line instead of the
 * normal one.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;
import de.brarevia.sssm.utils.Events;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_list implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.listPermissions)) {
				// With two players online and 20 slots, %ONLINE% becomes '2' and %MAX% '20',
				// giving the '2/20' seen in the test.
				p.sendMessage(Main.Prefix + Main.listSlotsAtTheMoment
						.replace("%ONLINE%", String.valueOf(Bukkit.getOnlinePlayers().size()))
						.replace("%MAX%", String.valueOf(Bukkit.getMaxPlayers())));
				// One numbered line per player, counted from 1; AFK players get the AFK line.
				int count = 0;
				for (Player player : Bukkit.getOnlinePlayers()) {
					count++;
					// Looked up by display name, the same key COMMAND_afk stores.
					final String zeile = Events.afkSpieler.contains(player.getDisplayName()) ? Main.listAfkMessage
							: Main.listMessage;
					// %COUNT% is the running number, so the second player in the loop shows '2'.
					p.sendMessage(Main.Prefix
							+ zeile.replace("%COUNT%", String.valueOf(count)).replace("%PLAYER%", player.getDisplayName()));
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
