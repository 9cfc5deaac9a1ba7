// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit.event.server;

import org.bukkit.event.Event;

/** A command line typed at the console, before it runs. */
public class ServerCommandEvent extends Event {
	private String command;

	public ServerCommandEvent(String command) {
		this.command = command;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}
}
