/*
 * Teleports the sender to the location kept in Main.file, rebuilding it from the world name,
 * coordinates, yaw and pitch written by COMMAND_setspawn. If the file does not exist, the sender
 * is told that no spawn is set and nothing moves.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_spawn implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.spawnPermissions)) {
				// Without spawn.yml there is no spawn to go to.
				if (!Main.file.exists()) {
					p.sendMessage(Main.Prefix + Main.spawnNotSet);
				} else {
					// Each teleport reads the file again, so a new /setspawn takes effect at once.
					final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Main.file);
					// Coordinates are read as doubles; yaw and pitch are read as doubles too and
					// cast to float for Location.
					p.teleport(new Location(Bukkit.getWorld(cfg.getString("Worldname")), cfg.getDouble("X"),
							cfg.getDouble("Y"), cfg.getDouble("Z"), (float) cfg.getDouble("Yaw"),
							(float) cfg.getDouble("Pitch")));
					// Sent after the teleport call, so the player already stands at the spawn when
					// reading it.
					p.sendMessage(Main.Prefix + Main.spawnTeleported);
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
