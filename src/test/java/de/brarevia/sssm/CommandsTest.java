/*
 * Runs each command through the Host helpers and checks three things: the exact lines sent back,
 * the messages other players receive, and the changed player or server state. op gives a player
 * the commands accept and join gives one they refuse for lack of permission. type runs a command
 * line as a player and returns the lines that player gets, and console runs one as the console and
 * returns its output. A player's received list holds what was sent to that player.
 */
package de.brarevia.sssm;

import static de.brarevia.sssm.Host.console;
import static de.brarevia.sssm.Host.join;
import static de.brarevia.sssm.Host.op;
import static de.brarevia.sssm.Host.type;
import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.brarevia.sssm.utils.Events;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** Every command as a player or the console types it in the stand-in server. */
public class CommandsTest {

	/**
	 * Builds an expected line the way every command prefixes its messages.
	 */
	private static String say(String message) {
		return Main.Prefix + message;
	}

	@Test
	public void uuidTellsTheSenderItsOwnOrANamedPlayers() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		// With no argument the sender is shown its own UUID; with a name the sender is shown that
		// player's UUID.
		assertEquals(singletonList(say(" §2Your UUID is: " + alice.getUniqueId())), type(alice, "/uuid"));
		assertEquals(singletonList(say(" The UUID of Bob is: " + bob.getUniqueId())), type(alice, "/uuid Bob"));
		// The named player is sent nothing by /uuid.
		assertTrue(bob.received.isEmpty());
	}

	@Test
	public void relReloadsThePlugin() {
		Player alice = op("Alice");
		// Kept so the check below can prove that the reload created a new Main object.
		Main before = Main.getInstance();
		// Both broadcasts reach the sender, one before Bukkit.reload and one after it.
		assertEquals(asList(say(Main.reloadEventBeforeReload), say(Main.reloadEventReloaded)), type(alice, "/rel"));
		assertNotSame(before, Main.getInstance());
		assertTrue(Main.getInstance().isEnabled());
	}

	@Test
	public void systemShowsPageOneOrTwo() {
		Player alice = op("Alice");
		// Page one is the default; '/system 2' shows page two. Each page is checked by one line it
		// must contain.
		assertTrue(type(alice, "/system").contains("§8.....§c/system - Displaying help sites"));
		assertTrue(type(alice, "/system 2").contains("§8.....§c/ping - Ping!Pong!"));
	}

	@Test
	public void setspawnWritesTheSpot() {
		Player alice = op("Alice");
		// Known values (x 10, y 70, z -5, yaw 90, pitch 10) let the stored numbers be checked
		// exactly.
		alice.teleport(new Location(alice.getWorld(), 10, 70, -5, 90, 10));
		assertEquals(singletonList(say(Main.setspawnSpawnset)), type(alice, "/setspawn"));
		// Reads the written file straight from disk, at the path the commands use through
		// Main.file.
		YamlConfiguration spawn = YamlConfiguration.loadConfiguration(new File("plugins/SSSManager/spawn.yml"));
		assertEquals("world", spawn.getString("Worldname"));
		assertEquals(-5.0, spawn.getDouble("Z"), 0);
		assertEquals(90.0, spawn.getDouble("Yaw"), 0);
	}

	@Test
	public void spawnGoesToTheSetSpot() {
		Player alice = op("Alice");
		// Deleting the file first forces the spawnNotSet branch.
		Main.file.delete();
		assertEquals(singletonList(say(Main.spawnNotSet)), type(alice, "/spawn"));
		alice.teleport(new Location(alice.getWorld(), 10, 70, -5, 90, 10));
		type(alice, "/setspawn");
		// Moving away first shows that the final position comes from /spawn, not from the earlier
		// teleport.
		alice.teleport(alice.getWorld().getSpawnLocation());
		assertEquals(singletonList(say(Main.spawnTeleported)), type(alice, "/spawn"));
		assertEquals("world 10.0/70.0/-5.0 yaw 90.0 pitch 10.0", alice.getLocation().toString());
	}

	@Test
	public void renameNamesTheItemInHand() {
		Player alice = op("Alice");
		// Nothing is held yet, so the empty-hand message wins even though a name is given.
		assertEquals(singletonList(say(Main.renameNoItem)), type(alice, "/rename Sword"));
		// The test relies on the sword landing in the held slot of the empty inventory.
		alice.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		assertEquals(singletonList(say(Main.renameFailNameMissing)), type(alice, "/rename"));
		// '&a' is translated, so the stored name begins with '§a'.
		assertEquals(singletonList(say(Main.renameChangedName)), type(alice, "/rename &aThe Sword"));
		assertEquals("§aThe Sword", alice.getItemInHand().getItemMeta().getDisplayName());
	}

	@Test
	public void setloreSetsTheLoreOfTheItemInHand() {
		Player alice = op("Alice");
		assertEquals(singletonList(say(Main.setloreNoItem)), type(alice, "/setlore Sharp"));
		alice.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		assertEquals(singletonList(say(Main.setloreFailLoreMissing)), type(alice, "/setlore"));
		assertEquals(singletonList(say(Main.setloreChangedLore)), type(alice, "/setlore &bvery sharp"));
		// The whole text, spaces included, is one lore line.
		assertEquals(singletonList("§bvery sharp"), alice.getItemInHand().getItemMeta().getLore());
	}

	@Test
	public void healOnSelfAndOnAnother() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		// Starting at 3 makes the change to 20.0 visible.
		alice.setHealth(3);
		assertEquals(singletonList(say(Main.healSelfMessage)), type(alice, "/heal"));
		assertEquals(20.0, alice.getHealth(), 0);
		bob.setHealth(3);
		type(alice, "/heal Bob");
		// Only the healed player is checked, since COMMAND_heal tells only the target.
		assertEquals(singletonList(say(Main.healMessage.replace("%USER%", "Alice"))), bob.received);
		assertEquals(20.0, bob.getHealth(), 0);
	}

	@Test
	public void feedOnSelfAndOnAnother() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		alice.setFoodLevel(2);
		assertEquals(singletonList(say(Main.feedSelfMessage)), type(alice, "/feed"));
		assertEquals(20, alice.getFoodLevel());
		bob.setFoodLevel(2);
		type(alice, "/feed Bob");
		assertEquals(singletonList(say(Main.feedMessage.replace("%USER%", "Alice"))), bob.received);
		assertEquals(20, bob.getFoodLevel());
	}

	@Test
	public void fireOnSelfAndOnAnother() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		assertEquals(singletonList(say(Main.fireSelfBurned)), type(alice, "/fire"));
		// Checks for any fire ticks rather than an exact count.
		assertTrue(alice.getFireTicks() > 0);
		type(alice, "/fire Bob");
		assertEquals(singletonList(say(Main.fireBurned.replace("%USER%", "Alice"))), bob.received);
		assertTrue(bob.getFireTicks() > 0);
	}

	@Test
	public void flyToggles() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		// Two calls on the sender, then two on the other player, show the flag going on and back
		// off, with the matching message each time.
		assertEquals(singletonList(say(Main.flySelfMessage)), type(alice, "/fly"));
		assertTrue(alice.getAllowFlight());
		assertEquals(singletonList(say(Main.flySelfNotMessage)), type(alice, "/fly"));
		assertFalse(alice.getAllowFlight());
		type(alice, "/fly Bob");
		type(alice, "/fly Bob");
		assertEquals(asList(say(Main.flyMessage.replace("%USER%", "Alice")), say(Main.flyNotMessage.replace("%USER%", "Alice"))),
				bob.received);
		assertFalse(bob.getAllowFlight());
	}

	@Test
	public void gmTakesZeroToThree() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		GameMode[] modes = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };
		String[] self = { Main.gamemodeSelf0, Main.gamemodeSelf1, Main.gamemodeSelf2, Main.gamemodeSelf3 };
		String[] other = { Main.gamemode0, Main.gamemode1, Main.gamemode2, Main.gamemode3 };
		// Counts down so the last mode set is survival, which the wrong inputs below must leave
		// unchanged.
		for (int i = 3; i >= 0; i--) {
			assertEquals(singletonList(say(self[i])), type(alice, "/gm " + i));
			assertEquals(modes[i], alice.getGameMode());
			assertEquals(singletonList(say(other[i].replace("%PLAYER%", "Bob"))), type(alice, "/gm " + i + " Bob"));
			assertEquals(modes[i], bob.getGameMode());
		}
		// '4', '-1' and 'x' are not among the four digits, and a bare /gm has no argument; all get
		// the same message.
		for (String wrong : asList("/gm 4", "/gm -1", "/gm x", "/gm")) {
			assertEquals(singletonList(say(Main.gamemodeHighestIsThree)), type(alice, wrong));
		}
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	public void suicideKillsAndBroadcasts() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		type(alice, "/suicide");
		assertEquals(0.0, alice.getHealth(), 0);
		// The other player sees the broadcast with the sender's name in %PLAYER%.
		assertEquals(singletonList(say(Main.suicideMessage.replace("%PLAYER%", "Alice"))), bob.received);
	}

	@Test
	public void kickallKicksEveryoneButTheSender() {
		Player alice = op("Alice");
		join("Bob");
		join("Carl");
		// Without a reason nobody is kicked, so all three players stay online.
		assertEquals(singletonList(say(Main.kickallFailReasonMissing)), type(alice, "/kickall"));
		assertEquals(3, Bukkit.getOnlinePlayers().size());
		// The console output holds the kick line with the reason after colour translation.
		assertTrue(console("Alice: /kickall &cgo home").contains("Bob was kicked: §cgo home"));
		// Only the sender is left online.
		assertEquals(singletonList(alice), asList(Bukkit.getOnlinePlayers().toArray()));
	}

	@Test
	public void listNumbersThePlayersAndMarksTheAfkOnes() {
		Player alice = op("Alice");
		// Kicks everyone else, so only this test's two players are counted, giving '2/20'.
		type(alice, "/kickall clear");
		Player bob = op("Bob");
		type(bob, "/afk lunch");
		assertEquals(asList(say("§52/20 Players online!"), say(Main.listMessage.replace("%COUNT%", "1").replace("%PLAYER%", "Alice")),
				say(Main.listAfkMessage.replace("%COUNT%", "2").replace("%PLAYER%", "Bob"))), type(alice, "/list"));
		// Ends AFK again, because Events.afkSpieler is static and would otherwise carry the name
		// into other tests.
		type(bob, "/afk");
	}

	@Test
	public void meBroadcastsTheAction() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		assertEquals(singletonList(say(Main.meFailMessageMissing)), type(alice, "/me"));
		type(alice, "/me waves at you");
		// The received line shows the sender's name and the joined words.
		assertEquals(singletonList(say("§b Alice * waves at you")), bob.received);
	}

	@Test
	public void pingAnswersPong() {
		assertEquals(singletonList(say("Pong!")), type(op("Alice"), "/ping"));
	}

	@Test
	public void afkTogglesWithAReason() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		// A bare /afk is refused while the player is not AFK, and the set stays unchanged.
		assertEquals(singletonList(say(Main.afkFailReasonMissing)), type(alice, "/afk"));
		type(alice, "/afk gone fishing");
		assertTrue(Events.afkSpieler.contains("Alice"));
		// A bare /afk now ends AFK, because the set is checked before the arguments.
		type(alice, "/afk");
		assertFalse(Events.afkSpieler.contains("Alice"));
		// The other player got both broadcasts in order, with the joined words as the reason.
		assertEquals(asList(say("§2Alice is now AFK! (Reason: gone fishing)"), say("§2Alice is no longer AFK!")), bob.received);
	}

	@Test
	public void clsIsForTheConsole() {
		Player alice = op("Alice");
		// The output must contain 100 line separators in a row, one for each println.
		assertTrue(console("cls").contains(String.join("", nCopies(100, System.lineSeparator()))));
		// A player typing the command gets the console-only refusal.
		assertEquals(singletonList(say("§cThis command is only useable for the console!")), type(alice, "/cls"));
	}

	@Test
	public void ccSendsEveryoneBlankLines() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		type(alice, "/cc");
		// 100 blank lines plus the broadcast make 101 messages.
		assertEquals(101, bob.received.size());
		assertEquals(nCopies(100, ""), bob.received.subList(0, 100));
		assertEquals(say(Main.chatclearCleared.replace("%PLAYER%", "Alice")), bob.received.get(100));
	}

	@Test
	public void invseeOpensTheNamedInventory() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		assertEquals(singletonList(say(Main.openPlayerInventoryFailed)), type(alice, "/invsee"));
		type(alice, "/invsee Bob");
		// The sender's open inventory is the named player's own inventory object.
		assertSame(bob.getInventory(), alice.getOpenInventory());
	}

	@Test
	public void showipFramesHostPortAndIp() {
		Player alice = op("Alice");
		Player bob = join("Bob");
		String title = "§b>--> §3Informations of Bob §b<--<";
		// The same title frames the block above and below, and the port is the player's own from
		// getAddress.
		assertEquals(asList(title, "§bHostname: localhost", "§bPort: " + bob.getAddress().getPort(), "§bIP: 127.0.0.1", title),
				type(alice, "/showip Bob"));
		// Without a name the reply is the usage line alone, with no prefix.
		assertEquals(singletonList("/showip <player>"), type(alice, "/showip"));
	}

	@Test
	public void aNamedPlayerMustBeOnline() {
		Player alice = op("Alice");
		// Each command that takes a target is tried with a name no player has; the line is the
		// assertion label, so a failure names the command.
		for (String line : asList("/heal Nobody", "/feed Nobody", "/fire Nobody", "/fly Nobody", "/gm 1 Nobody", "/invsee Nobody",
				"/uuid Nobody")) {
			assertEquals(line, singletonList(say(Main.PlayerNotOnlineMessage)), type(alice, line));
		}
	}

	@Test
	public void withoutPermissionEveryCommandRefuses() {
		Player bob = join("Bob");
		// With an item in hand, no refusal in this loop can come from an empty hand.
		bob.getInventory().addItem(new ItemStack(Material.STONE));
		List<String> commands = asList("uuid", "rel", "spawn", "setspawn", "setlore x", "rename x", "system", "heal", "feed",
				"suicide", "fire", "fly", "gm 1", "kickall x", "list", "me x", "ping", "afk x", "cc", "invsee Bob", "showip Bob");
		// Each command must answer only with the permission message.
		for (String command : commands) {
			assertEquals(command, singletonList(say(Main.NotEnoughPermissionsMessage)), type(bob, "/" + command));
		}
		// Health still at 20.0 shows /suicide had no effect.
		assertEquals(20.0, bob.getHealth(), 0);
		// The player is still online exactly once, so /kickall removed no one.
		assertEquals(1, Bukkit.getOnlinePlayers().stream().filter(p -> p == bob).count());
	}

	@Test
	public void theConsoleIsToldOnlyPlayersCanUseThem() {
		for (String command : asList("uuid", "rel", "spawn", "setspawn", "setlore x", "rename x", "heal", "feed", "suicide",
				"fire", "fly", "gm 1", "kickall x", "list", "me x", "ping", "afk x", "cc", "invsee x", "showip x")) {
			// Each command typed at the console prints only this line, so the whole output is
			// compared.
			assertEquals(command, "Only players can use this." + System.lineSeparator(), console(command));
		}
	}
}
