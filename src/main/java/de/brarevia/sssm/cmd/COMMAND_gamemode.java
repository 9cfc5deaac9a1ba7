/*
 * Sets a game mode from the digit in the first argument, on the sender when that is the only
 * argument, or on the online player named by the second. The digit is used as one index into both
 * the mode array and the matching message array, so the three arrays must stay in the same order.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_gamemode implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.gamemodePermissions)) {
				// 0 survival, 1 creative, 2 adventure, 3 spectator; anything else, or no number,
				// gets the failure message.
				final int modus = args.length == 0 ? -1 : Arrays.asList("0", "1", "2", "3").indexOf(args[0]);
				final GameMode[] modi = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };
				// modus comes from indexOf over the four digit strings, so '4', '-1' and 'x' all
				// give -1, and a bare /gm gives -1 without reading args[0].
				if (modus < 0) {
					p.sendMessage(Main.Prefix + Main.gamemodeHighestIsThree);
				} else if (args.length == 1) {
					// Exactly one argument changes the sender; with two or more, args[1] names the
					// target and the rest are ignored.
					p.setGameMode(modi[modus]);
					final String[] nachrichten = { Main.gamemodeSelf0, Main.gamemodeSelf1, Main.gamemodeSelf2, Main.gamemodeSelf3 };
					p.sendMessage(Main.Prefix + nachrichten[modus]);
				} else {
					final Player target = Bukkit.getPlayer(args[1]);
					if (target == null) {
						p.sendMessage(Main.Prefix + Main.PlayerNotOnlineMessage);
					} else {
						target.setGameMode(modi[modus]);
						final String[] nachrichten = { Main.gamemode0, Main.gamemode1, Main.gamemode2, Main.gamemode3 };
						// Here the sender gets the confirmation with the target's display name in
						// %PLAYER%; the target is not told.
						p.sendMessage(Main.Prefix + nachrichten[modus].replace("%PLAYER%", target.getDisplayName()));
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
