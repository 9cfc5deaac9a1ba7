/*
 * Static helpers that set the Swing look and feel, build line-separated text of plugins, online
 * players and worlds, give the MOTD as HTML, and unload or delete worlds. The list builders read
 * live Bukkit state on each call. getMotdText follows the same Mainmenu.motdChanged flag as the
 * server-list ping handler.
 */
package de.brarevia.sssm.utils;

import de.brarevia.sssm.Main;
import de.brarevia.sssm.gui.Mainmenu;

import java.io.File;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Methods_utils {
	
	/**
	 * Switches Swing to the platform's system look and feel when a different one is reported; on
	 * failure only an error line is printed and the current one stays.
	 */
	public static void readAndSetLAF() {
		String LAF = UIManager.getLookAndFeel().toString();
        String SystemLAF = UIManager.getSystemLookAndFeelClassName();
    	if(!LAF.equals(SystemLAF)) {
            try {
                UIManager.setLookAndFeel(
                UIManager.getSystemLookAndFeelClassName());
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException  ex) {
                System.err.println("Error: Could not read / set the LAF of / to the responding windows! #384");
            }
    }
	}
	
	public static String getPluginList() {
		StringBuilder builder = new StringBuilder("");
        // start turns false after the first plugin, so a comma separator goes in front of each
        // later entry.
        boolean start = true;
        for (Plugin plugin : Bukkit.getServer().getPluginManager().getPlugins()) {
			
            if(!start) {
                builder.append(",");
            }
            // Some listed plugins are wrapped in brackets and others in !! markers; the name match
            // ignores case.
            if(plugin.getName().equalsIgnoreCase("Citizens")) {
                builder.append(" [" + plugin.getName() + "]");
                
                start = false;
                continue;
            }
            if(plugin.getName().equalsIgnoreCase("Essentials")) {
                builder.append(" [" + plugin.getName() + "]");
                start = false;
                continue;
            }
            if(plugin.getName().equalsIgnoreCase("HolographicDisplays")) {
                builder.append(" [" + plugin.getName() + "]");
                start = false;
                continue;
            }
            if(plugin.getName().equalsIgnoreCase("Multiverse-Core")) {
                builder.append(" [" + plugin.getName() + "]");
                start = false;
                continue;
            }
            if(plugin.getName().equalsIgnoreCase("PermissionsEx")) {
                builder.append(" [" + plugin.getName() + "]");
                start = false;
                continue;
            }
            if(plugin.getName().equalsIgnoreCase("PlugMan")) {
                builder.append(" !! " + plugin.getName() + " !!");
                start = false;
                continue;
            }
            if(plugin.getName().equalsIgnoreCase("WorldEdit")) {
                builder.append(" !! " + plugin.getName() + " !!");
                start = false;
                continue;
            }
            if(plugin.getName().equalsIgnoreCase("WorldGuard")) {
                builder.append(" [" + plugin.getName() + "]");
                start = false;
                continue;
            }
            builder.append(" " + plugin.getName());
            
            start = false;
        }
        String plugins = builder.toString();
        // Separators become line breaks, so plugins Foo then Essentials give " Foo", a newline,
        // then " [Essentials]", each entry keeping its leading space.
        plugins = plugins.replace(",", System.lineSeparator());
		return plugins;
	}
	
	public static String getPlayerList() {
		StringBuilder builder = new StringBuilder("");
		 for(Player p : Bukkit.getServer().getOnlinePlayers()) {
			 
	            // Colour codes are stripped from display names; each name, including the last, is
	            // followed by a line break.
	            builder.append(Picta.farbcode2remover(p.getDisplayName()) + System.lineSeparator());
	        }
		 return builder.toString();
	}
	
	public static String getWorldList() {
		StringBuilder builder = new StringBuilder("");
		 for(World world : Bukkit.getWorlds()) {
			 
	            builder.append(world.getName() + System.lineSeparator());
		 }
		 return builder.toString();
	}
	
	public static String getMotdText() {
		String text = "";
		if(Mainmenu.motdChanged) {
			// A changed MOTD is built from Main.lastMotd, otherwise the server's configured MOTD
			// is used; both are converted to HTML.
			text = Picta.text2html(Picta.message2motdconvert(Main.lastMotd));
		} else {
			text = Picta.text2html(Bukkit.getMotd());
		}
		return text;
	}
	
	public static void unloadWorld(World world) {
		if(world != null) {
			 // The true flag saves the world before unloading it; a null world is ignored.
			 Bukkit.getServer().unloadWorld(world,true);
		 } 
	}
	
	public static void loadWorld(World world) {
		world = Bukkit.getWorld(""); //TODO: add name
		if(world != null) {
			Bukkit.getServer().getWorlds().add(world);
		 } 
	}
	
	public static boolean deleteWorld(File path) {
		if(path.exists()) {
		    File files[] = path.listFiles();
		    // Depth-first delete: each subdirectory is emptied through this same method, and plain
		    // files are deleted directly.
		    for(int i=0; i<files.length; i++) {
		        if(files[i].isDirectory()) {
		        	deleteWorld(files[i]);
		        }else {
		           files[i].delete();
		        }
		    }
		}
		// The returned value is only the outcome of deleting path itself, which fails while the
		// directory still has content.
		return(path.delete());
	}
}
