/*
 * Drives the plugin's Swing windows through Ui while players join through Host. A test finds the
 * main window, selects a player in its combo box, clicks a button, answers the option panes the
 * click opens, then waits until the server state or the shown texts change. Clicks are queued on
 * the event thread so modal panes do not block the test, which is why each effect is awaited with
 * waitFor rather than asserted at once. Windows and static fields outlive each test, so tests that
 * replace the main window, change the MOTD or start timers restore them, often in finally blocks.
 */
package de.brarevia.sssm.gui;

import static de.brarevia.sssm.Host.console;
import static de.brarevia.sssm.Host.join;
import static de.brarevia.sssm.Host.op;
import static de.brarevia.sssm.Host.type;
import static de.brarevia.sssm.gui.Ui.all;
import static de.brarevia.sssm.gui.Ui.answer;
import static de.brarevia.sssm.gui.Ui.button;
import static de.brarevia.sssm.gui.Ui.choose;
import static de.brarevia.sssm.gui.Ui.click;
import static de.brarevia.sssm.gui.Ui.mouseClick;
import static de.brarevia.sssm.gui.Ui.onEdt;
import static de.brarevia.sssm.gui.Ui.texts;
import static de.brarevia.sssm.gui.Ui.waitFor;
import static de.brarevia.sssm.gui.Ui.window;
import static java.util.Collections.nCopies;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.brarevia.sssm.Host;
import de.brarevia.sssm.Main;
import de.brarevia.sssm.imprtnt.SystemInfo;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.junit.Test;

/** The window jobs, clicked in the real windows under the display that xvfb-run gives. */
public class WindowTest {

	private static Mainmenu main() {
		// Touching Host.server first runs Host's static setup, which starts the server and opens
		// the main window before it is awaited.
		Host.server.getName();
		return window(Mainmenu.class);
	}

	/** Chooses the player in the main window's player box, once a refresh has put the name there. */
	private static void select(final String name) {
		final Mainmenu main = main();
		// Retried until a refresh has put the name in a combo box; waitFor runs the check through
		// onEdt, so the selection happens on the event thread.
		waitFor(() -> {
			for (JComboBox<?> box : all(main, JComboBox.class)) {
				for (int i = 0; i < box.getItemCount(); i++) {
					if (name.equals(box.getItemAt(i))) {
						box.setSelectedItem(name);
						return true;
					}
				}
			}
			// False keeps waitFor polling.
			return false;
		});
	}

	private static Undermenu extras() {
		// Opens Extras only when no such window is showing, so repeated calls reuse the open one.
		if (Ui.newest(Undermenu.class) == null) {
			click(main(), "Extras");
		}
		return window(Undermenu.class);
	}

	/** Closes the window as its close box does. */
	private static void close(final Mainmenu main) {
		onEdt(() -> {
			// A WINDOW_CLOSING event runs the window's close handling as the close box would,
			// which dispose does not fire.
			main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING));
			return null;
		});
	}

	/** The main window's player list, its text set to "stale" so a test sees the next refresh. */
	private static JTextArea stalePlayerList(Mainmenu main) {
		// The second text area is the player list; this index ties the helper to the window's
		// layout.
		final JTextArea players = all(main, JTextArea.class).get(1);
		onEdt(() -> {
			players.setText("stale");
			return null;
		});
		return players;
	}

	private static String clipboard() throws Exception {
		// Reads the clipboard as text; getData throws if it holds no string.
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	@Test
	public void overviewShowsTheServerAndItsLists() throws Exception {
		join("Alice");
		Mainmenu main = main();
		// The overview is read only once "Player: " shows that the refresh has filled it.
		click(main, "Refresh");
		String shown = waitFor(() -> texts(main).contains("Player: ") ? texts(main) : null);
		// The port, slot count, versions, the joined player, the plugin list and the
		// server.properties MOTD with its codes stripped must all appear.
		for (String part : new String[] { "25565", "/ 20 Players", " 0.1.6", "1.8.8-R0.1-SNAPSHOT", "Alice",
				"Plugins: 1", " SSSManager", "Gold", "false" }) {
			assertTrue(part, shown.contains(part));
		}
		// The public IP label is a private static field, reached by reflection, and must read
		// 127.0.0.1.
		Field publicIp = Mainmenu.class.getDeclaredField("publicip_feld");
		publicIp.setAccessible(true);
		assertEquals("127.0.0.1", ((JLabel) publicIp.get(null)).getText());
	}

	@Test
	public void joinsAndQuitsRefreshThePlayerList() {
		Mainmenu main = main();
		Player zed = join("Zed");
		waitFor(() -> texts(main).contains("Zed"));
		final JTextArea players = stalePlayerList(main);
		// The quit refresh runs while Zed is still online; the next one drops him.
		Host.server.quit(zed);
		// Zed still appears after his quit, so the quit handler refreshed while he was online.
		waitFor(() -> players.getText().contains("Zed"));
		join("Yan");
		// Yan's join triggers another refresh, which no longer has Zed.
		waitFor(() -> players.getText().contains("Yan") && !players.getText().contains("Zed"));
	}

	@Test
	public void autoRefreshRefillsAtTheChosenRate() {
		Mainmenu main = main();
		// The second Refresh button starts the auto refresh and stays disabled while its timer
		// runs.
		click(button(main, "Refresh", 1));
		waitFor(() -> !button(main, "Refresh", 1).isEnabled());
		final JTextArea players = stalePlayerList(main);
		try {
			// The timer rewrites the stale list with no click.
			waitFor(() -> !players.getText().equals("stale"));
		} finally {
			// Closing the window stops the timer; a new window takes its place.
			close(main);
			// A fresh main window; the wait keeps later tests from finding the closed one.
			Mainmenu.main(null);
			waitFor(() -> Ui.newest(Mainmenu.class) != null && Ui.newest(Mainmenu.class) != main);
		}
	}

	@Test
	public void sssmOpensTheWindowOnce() {
		Player alice = op("Alice");
		Mainmenu main = main();
		// While the window shows, /sssm refuses to open a second.
		assertEquals(singletonList("§4> SSSManager, GUI is already open!"), type(alice, "/sssm"));
		close(main);
		assertEquals(singletonList("§c> SSSManager, GUI is open now."), type(alice, "/sssm"));
		// Waiting for the new window leaves one showing for later tests.
		waitFor(() -> Ui.newest(Mainmenu.class) != null && Ui.newest(Mainmenu.class) != main);
	}

	@Test
	public void clickingAFieldCopiesIt() throws Exception {
		Mainmenu main = main();
		// Clicking the label showing 25565 copies its text and confirms in a pane.
		mouseClick(waitFor(() -> {
			for (JLabel label : all(main, JLabel.class)) {
				if ("25565".equals(label.getText())) {
					return label;
				}
			}
			return null;
		}));
		assertEquals("You successfully copied: 25565", answer(null));
		assertEquals("25565", clipboard());
		// The MOTD pane asks how to copy; the & option turns colour codes into & and drops format
		// codes, so §6Gold §lBold becomes &6Gold Bold.
		mouseClick(all(main, JTextPane.class).get(0));
		answer("Optimized with &");
		// The second pane confirms the copy.
		answer(null);
		assertEquals("&6Gold Bold", clipboard());
	}

	@Test
	public void listsAreExportedToAFile() throws Exception {
		File file = File.createTempFile("plugins", ".txt");
		Mainmenu main = main();
		click(main, "Refresh");
		// The plugin list must be filled before export, or the file would have nothing to hold.
		waitFor(() -> texts(main).contains(" SSSManager"));
		click(button(main, "Export as file", 0));
		choose(file, true);
		// The file is awaited because the write happens after the click returns.
		waitFor(() -> file.length() > 0);
		// The file holds just the plugin list text, with no trailing line break.
		assertEquals(" SSSManager", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void choosingAPlayerShowsItsUuid() {
		Player bob = join("Bob");
		select("Bob");
		Mainmenu main = main();
		waitFor(() -> texts(main).contains("UUID von: Bob > " + bob.getUniqueId()));
	}

	@Test
	public void kickBanAndUnban() {
		Player kicked = join("Kicked");
		select("Kicked");
		click(main(), "Kick");
		// Kick asks for a reason; Ban asks nothing.
		answer("Bye");
		waitFor(() -> !kicked.isOnline());
		Player banned = join("Banned");
		// A coloured display name, while the ban must still go by the plain name, as the NAME list
		// check below shows.
		banned.setDisplayName("§cBanned");
		select("Banned");
		click(main(), "Ban");
		waitFor(() -> !banned.isOnline());
		// Host.join returns null for a banned name.
		assertNull(join("Banned"));
		select("Banned");
		// Banned is offline yet still in the box, and Unban pardons that name.
		click(main(), "Unban");
		waitFor(() -> !Bukkit.getBanList(BanList.Type.NAME).isBanned("Banned"));
		assertNotNull(join("Banned"));
	}

	@Test
	public void opWhitelistKillHealAndGamemode() {
		Player carl = join("Carl");
		select("Carl");
		click(main(), "OP");
		waitFor(carl::isOp);
		click(main(), "Whitelist");
		waitFor(carl::isWhitelisted);
		click(main(), "Kill");
		// Kill sets health to 0 and Heal brings it back to 20.
		waitFor(() -> carl.getHealth() == 0);
		click(main(), "Heal");
		waitFor(() -> carl.getHealth() == 20);
		click(main(), "Gamemode");
		// Gamemode asks for the mode by name.
		answer("Creative");
		waitFor(() -> carl.getGameMode() == GameMode.CREATIVE);
	}

	@Test
	public void teleportWorldTpAndItemCreator() {
		Player alice = join("Alice");
		Player dora = join("Dora");
		// Alice stands at x 7, so Dora's x shows whether she was sent to Alice.
		alice.teleport(new org.bukkit.Location(alice.getWorld(), 7, 65, 7));
		select("Dora");
		click(main(), "Teleport");
		answer("Alice");
		waitFor(() -> dora.getLocation().getX() == 7);
		// A second world for WorldTP to pick by name; it is unloaded at the end without saving.
		Bukkit.getServer().createWorld(new WorldCreator("island"));
		click(main(), "WorldTP");
		answer("island");
		waitFor(() -> dora.getWorld().getName().equals("island"));
		// ItemCreator asks three times, for material, name and lore, turning & codes into § codes.
		click(main(), "ItemCreator");
		answer("DIAMOND");
		answer("&aGem");
		answer("&bshiny");
		waitFor(() -> dora.getItemInHand().getType() == Material.DIAMOND);
		assertEquals("§aGem", dora.getItemInHand().getItemMeta().getDisplayName());
		assertEquals(singletonList("§bshiny"), dora.getItemInHand().getItemMeta().getLore());
		Bukkit.getServer().unloadWorld(Bukkit.getWorld("island"), false);
	}

	@Test
	public void shutdownMessagesSavesAndStops() {
		Player erin = join("Erin");
		// Marks the recorded output so only shutdown output is checked.
		int mark = Host.printed().length();
		click(main(), "Shutdown");
		answer("&cBack soon");
		// The answer is broadcast with § codes before players and worlds are saved and the plugin
		// stops.
		waitFor(() -> !Main.getInstance().isEnabled());
		String printed = Host.printed().substring(mark);
		assertTrue(erin.received.contains("§cBack soon"));
		assertTrue(printed.contains("Saved player data of Erin"));
		assertTrue(printed.contains("Saved world world"));
		assertTrue(printed.contains("[SSSM] stopped!"));
		// Restarts the server so later tests find the plugin enabled.
		Host.server.start();
		waitFor(() -> Main.getInstance().isEnabled());
	}

	@Test
	public void extrasChatclearAndClose() {
		Player fay = join("Fay");
		click(extras(), "Chatclear");
		// Chatclear sends 100 empty lines; Fay joined fresh, so her list holds nothing else.
		waitFor(() -> fay.received.size() == 100);
		assertEquals(nCopies(100, ""), fay.received);
		Undermenu extras = extras();
		click(extras, "Close");
		waitFor(() -> !extras.isShowing());
	}

	@Test
	public void complicationsFindNoWarnings() {
		click(extras(), "Complications");
		// With only this plugin loaded the complications check reports none.
		assertTrue(answer(null).startsWith("We didn't found any plugins"));
	}

	@Test
	public void messagesGoToEveryoneOrOnePlayer() {
		Player gus = join("Gus");
		Player hal = join("Hal");
		click(extras(), "Messages");
		final Message message = window(Message.class);
		// The first text area is the message body.
		final JTextArea text = all(message, JTextArea.class).get(0);
		onEdt(() -> {
			text.setText("&aHello all");
			return null;
		});
		// With the first checkbox as opened, Send reaches every player.
		click(message, "Send");
		waitFor(() -> gus.received.contains("§aHello all") && hal.received.contains("§aHello all"));
		onEdt(() -> {
			// Unchecked, with Gus named in the text field, the text goes only to him, prefixed
			// with §5* §r.
			all(message, JCheckBox.class).get(0).setSelected(false);
			text.setText("&bpsst");
			all(message, JTextField.class).get(0).setText("Gus");
			return null;
		});
		click(message, "Send");
		waitFor(() -> gus.received.contains("§5* §r§bpsst"));
		onEdt(() -> {
			text.setText("&a&b&cX");
			return null;
		});
		click(message, "Send");
		// Stacked codes are each converted.
		waitFor(() -> gus.received.contains("§5* §r§a§b§cX"));
		// Hal has only the first message, so both private ones went to Gus alone.
		assertEquals(1, hal.received.size());
		click(message, "Close");
		waitFor(() -> !message.isShowing());
	}

	@Test
	public void worldManagerCreatesUnloadsAndDeletes() {
		click(extras(), "WManager");
		final Worldmanager manager = window(Worldmanager.class);
		click(manager, "Create");
		// Create asks for a name, then a world type.
		answer("testworld");
		answer("FLAT");
		waitFor(() -> Bukkit.getWorld("testworld") != null);
		click(manager, "Create");
		answer("gone");
		answer("DEFAULT");
		waitFor(() -> Bukkit.getWorld("gone") != null);
		Player ivy = join("Ivy");
		// Ivy stands in testworld while the list is refreshed.
		ivy.teleport(Bukkit.getWorld("testworld").getSpawnLocation());
		click(manager, "Refresh all");
		// Items read "world PON", "testworld PON" and "gone" in load order, and selection below
		// must use these exact strings.
		waitFor(() -> texts(manager).contains("Worldlist: 3") && texts(manager).contains("world PON\ntestworld PON\ngone"));
		final JComboBox<?> worlds = all(manager, JComboBox.class).get(0);
		onEdt(() -> {
			worlds.setSelectedItem("testworld PON");
			return null;
		});
		click(manager, "Unload");
		waitFor(() -> Bukkit.getWorld("testworld") == null);
		// Unload keeps the folder on disk, unlike Delete below.
		assertTrue(new File("testworld").isDirectory());
		onEdt(() -> {
			worlds.setSelectedItem("gone");
			return null;
		});
		click(manager, "Delete");
		// Delete unloads gone and removes its folder.
		waitFor(() -> Bukkit.getWorld("gone") == null && !new File("gone").exists());
		// Ivy leaves so no later test finds her online.
		Host.server.quit(ivy);
		onEdt(() -> {
			// Disposed directly, since no later test uses this window.
			manager.dispose();
			return null;
		});
	}

	@Test
	public void motdIsSetAndShownOnServerListPing() {
		click(extras(), "MOTD");
		// Sets the MOTD through Extras; motdChanged then switches pings to it.
		answer("&6Gold &lMOTD");
		try {
			waitFor(() -> Mainmenu.motdChanged);
			assertTrue(console("serverping").contains("MOTD: §6Gold §lMOTD"));
			// The main window shows the new MOTD too.
			assertTrue(texts(main()).contains("Gold"));
			// Cancel keeps the MOTD.
			click(extras(), "MOTD");
			answer(null);
			// Read through onEdt, so the check runs after the event thread has handled the pane.
			assertEquals("&6Gold &lMOTD", onEdt(() -> Main.lastMotd));
		} finally {
			Mainmenu.motdChanged = false;
		}
	}

	@Test
	public void autoBroadcastRepeatsAMessage() {
		Player jo = join("Jo");
		click(extras(), "ABroadcast");
		// 361 is one above the 1 to 360 minute range, so a warning pane follows.
		answer("361");
		assertEquals("Please just type in numbers in range from 1 to 360 minutes!", answer(null));
		click(extras(), "ABroadcast");
		// A value that is not a number gets a different warning.
		answer("soon");
		assertEquals("Please just type in numbers nothing else!", answer(null));
		click(extras(), "ABroadcast");
		answer("1");
		// %OP% becomes the online player count each time the broadcast fires.
		answer("&aNews for %OP% players");
		try {
			waitFor(() -> jo.received.contains("§aNews for " + Bukkit.getOnlinePlayers().size() + " players"));
		} finally {
			// Cancels every plugin task so the broadcast stops before later tests.
			Host.server.getScheduler().cancelTasks(Main.getInstance());
		}
	}

	@Test
	public void moreOpensTheInformations() {
		click(extras(), "More..");
		Informations informations = window(Informations.class);
		// The Informations window holds this fixed text.
		assertTrue(texts(informations).contains("This is the last version, 1.8 is max supported!"));
		click(informations, "Close");
		waitFor(() -> !informations.isShowing());
	}

	@Test
	public void settingsSetTheBackgroundPicture() throws Exception {
		File picture = File.createTempFile("background", ".png");
		// A real 20x20 PNG, so the chooser yields a loadable image.
		ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
		click(extras(), "Settings");
		Settings settings = window(Settings.class);
		click(settings, "Background");
		choose(picture, true);
		// The main window's background label gets the icon once the picture loads.
		final Icon chosen = waitFor(() -> Mainmenu.background_picture.getIcon());
		// Settings shows a preview in its second label.
		assertNotNull(all(settings, JLabel.class).get(1).getIcon());
		click(settings, "Background");
		choose(picture, false);
		// Cancelling the chooser leaves the same icon object in place.
		assertSame(chosen, onEdt(() -> Mainmenu.background_picture.getIcon()));
		click(settings, "Exit");
		waitFor(() -> !settings.isShowing());
	}

	@Test
	public void systemInfoShowsTheMachine() {
		// SystemInfo opens its own window, showing the OS name and sizes in mb.
		SystemInfo.main(null);
		SystemInfo info = window(SystemInfo.class);
		assertTrue(texts(info).contains(System.getProperty("os.name")));
		assertTrue(texts(info).contains(" mb"));
		onEdt(() -> {
			info.dispose();
			return null;
		});
		assertFalse(info.isShowing());
	}
}
