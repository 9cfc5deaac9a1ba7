// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit;

/** The world types this server version knows. */
public enum WorldType {
	DEFAULT, FLAT, LARGEBIOMES, AMPLIFIED
}
