/*
 * Checks what enabling leaves behind in the one server Host started: the config file under
 * plugins/SSSManager, the values copied into Main's static fields, the bStats config and an
 * executor for each listed command. A second test reloads the server and reads the console output
 * recorded since its mark to see the plugin stop and come back.
 */
package de.brarevia.sssm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** Enabling the plug-in in the stand-in server. */
public class StartTest {

	/**
	 * Counts leaf values: anything that is not a Map counts one, and a Map sums its values, so
	 * {a:1, b:{c:2, d:3}} gives 3 and an empty Map gives 0.
	 */
	private static int values(Object section) {
		if (!(section instanceof Map)) {
			return 1;
		}
		int count = 0;
		for (Object value : ((Map<?, ?>) section).values()) {
			count += values(value);
		}
		return count;
	}

	@Test
	public void enableWritesTheConfigAndRegistersAllCommands() {
		assertTrue(Host.server.getPluginManager().getPlugin("SSSManager").isEnabled());
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/SSSManager/config.yml"));
		// Adding or removing a default key under sssmanager changes this count of 79.
		assertEquals(79, values(config.get("sssmanager")));
		assertEquals("&9&lSSSManager &4&oV2", Main.motdmessage);
		assertEquals("&f[&9SSSM&f] &2", config.getString("sssmanager.prefix"));
		assertEquals("&2You can not longer fly!", config.getString("sssmanager.selfendmessage"));
		assertTrue(config.getBoolean("sssmanager.syntaxuse.block"));
		// The prefix read from the config with & turned into §.
		assertEquals("§f[§9SSSM§f] §2", Main.Prefix);
		assertTrue(new File("plugins/bStats/config.yml").isFile());
		for (String name : Arrays.asList("uuid", "reload", "rl", "rel", "sssm", "spawn", "setspawn", "setlore", "rename", "system",
				"heal", "feed", "suicide", "fire", "fly", "gm", "kickall", "list", "me", "ping", "afk", "cls", "cc", "invsee", "showip")) {
			// The command name is the failure message, so a missing executor names its command.
			assertTrue(name, Main.getInstance().getCommand(name).getExecutor() != null);
		}
	}

	@Test
	public void reloadStopsAndStartsAgain() {
		// Marks the recorded output so only what the reload prints is examined.
		int mark = Host.printed().length();
		Host.server.reload();
		String printed = Host.printed().substring(mark);
		assertTrue(printed.contains("[SSSM] stopped!"));
		// The mode line shows the plugin re-enabled in 1.8.8 mode.
		assertTrue(printed.contains(">> SSSManager is working in 1.8.8 Mode."));
		assertTrue(Main.getInstance().isEnabled());
	}
}
