/*
 * Bukkit listener that guards commands and adjusts player events. It stops reload commands from
 * players and from the console, and it blocks namespaced commands such as /plugin:cmd for players
 * without the permission. It swaps the server-list MOTD once the menu has changed it, moves
 * permitted respawns to a location stored in Main.file, colours sign text and ends away status
 * when a player moves. State is shared through static fields on Main and Mainmenu and through the
 * public afkSpieler list.
 */
package de.brarevia.sssm.utils;

import de.brarevia.sssm.Main;
import de.brarevia.sssm.gui.Mainmenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class Events implements Listener {
	
	/**
	 * Display names of players marked as away; onPlayerMove removes a name on that player's next
	 * move and announces it.
	 */
	public static List<String> afkSpieler = new ArrayList<String>();
	
	/**
	 * LOWEST priority runs this before other handlers; the check is a case-insensitive prefix, so
	 * "/RELOAD confirm" and "/rl" are both cancelled.
	 */
	@EventHandler(priority=EventPriority.LOWEST)
	public void onCommandPreProcess(PlayerCommandPreprocessEvent e) {
		if (e.getMessage().toLowerCase().startsWith("/reload")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage("§c[§9SSSManager§c] §2Reload geblockt! Reason (Deutsch & English): https://info.example/reload");
		} else if (e.getMessage().toLowerCase().startsWith("/rl")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage("§c[§9SSSManager§c] §2Reload geblockt! Reason (Deutsch & English): https://info.example/reload");
		}
	}
	
	@EventHandler
	public static void onServerListPing(ServerListPingEvent event) {
		// The MOTD is replaced only while Mainmenu.motdChanged is set, converting Main.lastMotd;
		// otherwise the server's own MOTD is shown.
		if(Mainmenu.motdChanged) {
			event.setMotd(Picta.message2motdconvert(Main.lastMotd));
		}
	}
	
	@EventHandler(priority=EventPriority.LOWEST)
	public void onServerCommandPreProcess(ServerCommandEvent e) {
		if (e.getCommand().toLowerCase().startsWith("reload")) {
			// Console commands are emptied rather than cancelled, so the console runs an empty
			// command instead of the reload.
			e.setCommand("");
			Bukkit.getConsoleSender().sendMessage("§c[§9SSSManager§c] §2Reload geblockt! Reason (Deutsch & English): https://info.example/reload");
		} else if (e.getCommand().toLowerCase().startsWith("rl")) {
			e.setCommand("");
			Bukkit.getConsoleSender().sendMessage("§c[§9SSSManager§c] §2Reload geblockt! Reason (Deutsch & English): https://info.example/reload");
		}
	}
	
	@EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
	        Player p = e.getPlayer();
	        if ( p.hasPermission(Main.respawnEventPermissions) ) {
	        
			// Without the saved spawn file the default respawn location stays.
			if (!Main.file.exists())
			return;

			// The file is read again on every respawn, so edits take effect at once; a missing
			// numeric key reads as 0.0.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Main.file);
			// The current location object only serves as a base; every field below is overwritten,
			// world included.
			Location loc = p.getLocation();
			double x = cfg.getDouble("X");
			double y = cfg.getDouble("Y");
			double z = cfg.getDouble("Z");
			double yaw = cfg.getDouble("Yaw");
			double pitch = cfg.getDouble("Pitch"); 
			String worldname = cfg.getString("Worldname");
			World welt = worldname == null ? null : Bukkit.getWorld(worldname);
			// Without a loaded world of that name the normal respawn location is kept too.
			if (welt == null)
			return;
			loc.setX(x);
			loc.setY(y);
			loc.setZ(z);
			loc.setYaw((float) yaw);
			loc.setPitch((float) pitch);
			loc.setWorld(welt);
			p.sendMessage(Main.Prefix+Main.respawnEventTeleported);
			e.setRespawnLocation(loc);
	        }
	}

    
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
				Player p = e.getPlayer();
				// Any move, including turning the head, ends away status for a listed player, and
				// %PLAYER% in the notice becomes the display name.
				if (afkSpieler.contains(p.getDisplayName())) {
					afkSpieler.remove(p.getDisplayName());
					Bukkit.broadcastMessage(Main.afkEventNotLonger.replace("%PLAYER%", p.getDisplayName()));
			}
	}
	@EventHandler
    public void onSignChange(SignChangeEvent e) {
        if(!e.getPlayer().hasPermission("ep.signcolor"))return;
        String[] lines = e.getLines();
        // A sign always has four lines; each '&' code becomes a colour code, so "&aHi" turns into
        // "§aHi".
        for(int i=0;i<4;i++) {
            String line = lines[i];
            line = ChatColor.translateAlternateColorCodes('&',line);
            e.setLine(i, line);
        }
    }

	@EventHandler
	public void join(PlayerJoinEvent e) {
		// Join and quit both trigger the same Mainmenu call, so it runs whenever the set of online
		// players changes.
		Mainmenu.deleteReadAndRepeat();
	}

	@EventHandler
	public void leave(PlayerQuitEvent e) {
		Mainmenu.deleteReadAndRepeat();
	}
	
	/**
	 * Blocks or unblocks the usage of a command syntax for single users and groups
     * 
     * Cancels and informs the player when a players try to use a blocked command syntax
     * 
	 * @param ev PlayerCommandPreprocessEvent
	 **/
	@EventHandler
	public void onCommandSyntax(PlayerCommandPreprocessEvent ev) {
		// Only the first word is checked, so "/bukkit:plugins" counts as namespaced syntax while
		// "/msg a:b" does not.
		if (Main.blockSyntaxUse && ev.getMessage().split(" ")[0].contains(":")) {	
		if (!ev.getPlayer().hasPermission(Main.syntaxUsePermissions)) {
		ev.setCancelled(true);
		ev.getPlayer().sendMessage(Main.Prefix+Main.NotEnoughPermissionsMessage);
	}
	// Holders of the permission get the event uncancelled, which also clears a cancel set by any
	// handler that ran before this one.
	if (ev.getPlayer().hasPermission(Main.syntaxUsePermissions)) {
		ev.setCancelled(false);
	  }
	}
  }
}
