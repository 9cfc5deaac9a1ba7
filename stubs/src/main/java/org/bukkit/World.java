// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit;

import java.io.File;

/** A world: a name, a folder in the run folder, and a spawn point. */
public class World {
	private final String name;

	public World(String name) {
		this.name = name;
		getWorldFolder().mkdirs();
	}

	public String getName() {
		return name;
	}

	public File getWorldFolder() {
		return new File(name);
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	public void save() {
		getWorldFolder().mkdirs();
		System.out.println("Saved world " + name);
	}
}
