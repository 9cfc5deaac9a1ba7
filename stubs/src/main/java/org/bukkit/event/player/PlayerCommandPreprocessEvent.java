// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A command line a player typed, before it runs. */
public class PlayerCommandPreprocessEvent extends PlayerEvent {
	private final String message;
	private boolean cancelled;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
