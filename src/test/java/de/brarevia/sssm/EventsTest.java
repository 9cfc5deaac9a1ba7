/*
 * Runs each listener rule end to end: a test makes players join or op through Host, types commands
 * or console lines into the one shared server, and compares what the player was sent or what the
 * console printed meanwhile. Host keeps one server and one output record for the whole run, so
 * tests rejoin players to drop earlier state and reset static flags such as Mainmenu.motdChanged
 * in finally blocks.
 */
package de.brarevia.sssm;

import static de.brarevia.sssm.Host.console;
import static de.brarevia.sssm.Host.join;
import static de.brarevia.sssm.Host.op;
import static de.brarevia.sssm.Host.type;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.brarevia.sssm.gui.Mainmenu;
import de.brarevia.sssm.utils.Events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.Test;

/** The listener's rules, fired by the stand-in server as a server does. */
public class EventsTest {
	/**
	 * The exact notice, colour codes included; both a player's messages and the console output are
	 * compared with it verbatim.
	 */
	private static final String BLOCKED = "§c[§9SSSManager§c] §2Reload geblockt! Reason (Deutsch & English): https://info.example/reload";

	@Test
	public void reloadIsBlockedForPlayersAndTheConsole() {
		Player alice = op("Alice");
		// Captured first so the final assertSame shows the blocked reloads left the same instance
		// in place.
		Main plugin = Main.getInstance();
		assertEquals(singletonList(BLOCKED), type(alice, "/reload"));
		// Upper case /RL is blocked too, so the match ignores case.
		assertEquals(singletonList(BLOCKED), type(alice, "/RL"));
		// Console output ends with the platform line separator, since Host records everything
		// written to System.out.
		assertEquals(BLOCKED + System.lineSeparator(), console("reload"));
		assertEquals(BLOCKED + System.lineSeparator(), console("rl"));
		assertSame(plugin, Main.getInstance());
	}

	@Test
	public void prefixedCommandsNeedTheSyntaxPermission() {
		Player bob = join("Bob");
		// Bob has no op, so the namespaced form is refused with the permission message instead of
		// running.
		assertEquals(singletonList(Main.Prefix + Main.NotEnoughPermissionsMessage), type(bob, "/sssmanager:heal"));
		Player alice = op("Alice");
		assertEquals(singletonList(Main.Prefix + "Pong!"), type(alice, "/sssmanager:ping"));
		// Let through even where the reload block cancelled it first and sent its notice.
		assertEquals(asList(BLOCKED, Main.Prefix + "Pong!"), type(alice, "/rlx:ping"));
	}

	@Test
	public void serverListPingShowsTheMotdSetInTheMenu() {
		// Before any menu change the ping shows the MOTD Host wrote to server.properties, with §
		// codes kept.
		assertTrue(console("serverping").contains("MOTD: §6Gold §lBold"));
		Main.lastMotd = "&9Big &lserver";
		// Setting lastMotd alone does not change the ping; motdChanged switches it over, and the &
		// codes come out as § codes.
		Mainmenu.motdChanged = true;
		try {
			assertTrue(console("serverping").contains("MOTD: §9Big §lserver"));
		} finally {
			// Reset so later pings see the server.properties MOTD again, even when the assertion
			// fails.
			Mainmenu.motdChanged = false;
		}
	}

	@Test
	public void respawnLandsOnTheSpawnSpotWithPermission() {
		Player alice = op("Alice");
		// Non-zero yaw and pitch, so the later check proves rotation is stored as well as
		// position.
		alice.teleport(new Location(alice.getWorld(), 3, 80, 4, 45, 5));
		type(alice, "/setspawn");
		// Moved to the world spawn, so landing on 3/80/4 can only come from the respawn handler.
		alice.teleport(alice.getWorld().getSpawnLocation());
		console("respawn Alice");
		assertEquals("world 3.0/80.0/4.0 yaw 45.0 pitch 5.0", alice.getLocation().toString());
		assertEquals(Main.Prefix + Main.respawnEventTeleported, alice.received.get(alice.received.size() - 1));
		// Bob has no op, so the handler leaves him at the world spawn.
		Player bob = join("Bob");
		bob.teleport(new Location(bob.getWorld(), 9, 9, 9));
		console("respawn Bob");
		assertEquals(bob.getWorld().getSpawnLocation().toString(), bob.getLocation().toString());
	}

	@Test
	public void anAfkPlayerWhoMovesIsBack() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		type(alice, "/afk tea");
		console("move Alice");
		assertFalse(Events.afkSpieler.contains("Alice"));
		// Bob, another player, is told, with Moving as the reason.
		assertEquals("§2Alice is no longer AFK! (Reason: Moving)", bob.received.get(bob.received.size() - 1));
		console("move Alice");
		// Still two messages: the second move announces nothing because Alice is no longer listed.
		assertEquals(2, bob.received.size());
	}

	@Test
	public void signColoursNeedThePermission() {
		op("Alice");
		join("Bob");
		// Sign lines arrive joined with |; for an op, & codes become § codes while "& y" keeps its
		// ampersand because a space follows.
		assertTrue(console("sign Alice &aHello|&lBold|x & y|").contains("Sign: §aHello|§lBold|x & y|"));
		// Without the permission the text stays as typed, empty lines included.
		assertTrue(console("sign Bob &aHello|||").contains("Sign: &aHello|||"));
	}
}
