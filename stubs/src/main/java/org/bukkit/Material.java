// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit;

/** A few item types; enough to fill a hand and the ItemCreator's list. */
public enum Material {
	AIR, STONE, DIRT, COBBLESTONE, WOOD, TORCH, APPLE, BREAD, DIAMOND, DIAMOND_SWORD, BOW, SIGN
}
