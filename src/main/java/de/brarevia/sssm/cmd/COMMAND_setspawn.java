/*
 * Stores the sender's position, view direction and world name in the YAML file Main.file, which
 * COMMAND_spawn reads later. The file is loaded, the six keys are set, and the file is saved. Only
 * a successful save brings the success message.
 */
package de.brarevia.sssm.cmd;

import de.brarevia.sssm.Main;

import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_setspawn implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			final Player p = (Player) sender;
			if (p.hasPermission(Main.setspawnPermissions)) {
				// The keys are the ones Events.onRespawn and COMMAND_spawn read.
				final Location loc = p.getLocation();
				// The current contents are loaded first, so other keys in the file are kept when
				// it is saved again.
				final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Main.file);
				cfg.set("X", loc.getX());
				cfg.set("Y", loc.getY());
				cfg.set("Z", loc.getZ());
				// Yaw and pitch are stored so that /spawn also restores the direction the player
				// was looking.
				cfg.set("Yaw", loc.getYaw());
				cfg.set("Pitch", loc.getPitch());
				// Only the world's name is stored; COMMAND_spawn looks it up again with
				// Bukkit.getWorld.
				cfg.set("Worldname", loc.getWorld().getName());
				try {
					cfg.save(Main.file);
					p.sendMessage(Main.Prefix + Main.setspawnSpawnset);
				} catch (IOException e) {
					// When saving fails, the sender gets the file error message instead of the
					// success message.
					p.sendMessage(Main.Prefix + Main.setspawnErrorCreatingFile);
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
