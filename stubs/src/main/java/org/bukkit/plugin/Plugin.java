// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
	String getName();

	PluginDescriptionFile getDescription();

	Logger getLogger();

	boolean isEnabled();
}
