// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The server console: prints what it is sent and keeps it for tests; it holds every permission. */
public class ConsoleCommandSender implements CommandSender {
	public final List<String> received = new CopyOnWriteArrayList<String>();

	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
