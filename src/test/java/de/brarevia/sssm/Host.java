package de.brarevia.sssm;

import de.brarevia.sssm.gui.Mainmenu;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import standin.StandinServer;

/**
 * One stand-in server for the whole test run, with the plug-in from the test class path enabled.
 * Everything printed to System.out is kept, so a test can read what the console showed.
 */
public final class Host {
	public static final StandinServer server;
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	static {
		final PrintStream original = System.out;
		try {
			System.setOut(new PrintStream(new OutputStream() {
				public synchronized void write(int b) {
					original.write(b);
					printed.write(b);
				}

				public synchronized void write(byte[] b, int off, int len) {
					original.write(b, off, len);
					printed.write(b, off, len);
				}
			}, true, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		// A fresh start: no config or spawn of an earlier run.
		try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
			files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		} catch (IOException e) {
			// no plugins folder yet
		}
		// The server's own MOTD, with colour and format codes, as server.properties gives it.
		try {
			Files.write(Paths.get("server.properties"), "motd=\\u00A76Gold \\u00A7lBold\n".getBytes(StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		server = new StandinServer(Host.class.getClassLoader());
		server.start();
		// The main window opens on its own thread; the tests begin once it shows.
		for (int i = 0; i < 100 && !GraphicsEnvironment.isHeadless() && !showing(Mainmenu.class); i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static boolean showing(Class<? extends Window> type) {
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isShowing()) {
				return true;
			}
		}
		return false;
	}

	private Host() {
	}

	public static String printed() {
		try {
			return printed.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The player joins anew, so no state of an earlier test is left on it. */
	public static Player join(String name) {
		Player old = Bukkit.getPlayer(name);
		if (old != null) {
			server.quit(old);
		}
		return server.join(name);
	}

	public static Player op(String name) {
		Player player = join(name);
		player.setOp(true);
		return player;
	}

	/** The player types the line; returns what the player was sent meanwhile. */
	public static List<String> type(Player player, String line) {
		int mark = player.received.size();
		server.playerCommand(player, line);
		return new ArrayList<String>(player.received.subList(mark, player.received.size()));
	}

	/** A console line; returns what was printed meanwhile. */
	public static String console(String line) {
		int mark = printed().length();
		server.console(line);
		return printed().substring(mark);
	}
}
