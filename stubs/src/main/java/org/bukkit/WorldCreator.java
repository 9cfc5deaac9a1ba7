// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit;

public class WorldCreator {
	private final String name;
	private WorldType type = WorldType.DEFAULT;

	public WorldCreator(String name) {
		this.name = name;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public String name() {
		return name;
	}

	public WorldType type() {
		return type;
	}
}
