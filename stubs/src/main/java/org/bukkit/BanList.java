// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/** Names that may not join. */
public class BanList {
	public enum Type {
		NAME
	}

	private final Set<String> banned = new ConcurrentSkipListSet<String>(String.CASE_INSENSITIVE_ORDER);

	public void addBan(String target, String reason, Date expires, String source) {
		banned.add(target);
	}

	public void pardon(String target) {
		banned.remove(target);
	}

	public boolean isBanned(String target) {
		return banned.contains(target);
	}
}
