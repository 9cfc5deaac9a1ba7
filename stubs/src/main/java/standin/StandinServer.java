// Stand-in for the game server (stubs/): not a real server, only enough host for the plug-in to run on.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server. Run in a run folder as "java -jar standin-server-1.0.jar": it makes the
 * world "world", takes the motd from server.properties when that file is there, starts the
 * public-IP lookup stand-in, loads every jar in plugins/ and reads console lines from standard
 * input. Tests create it in-process with the class loader that holds their plugin.yml.
 */
public class StandinServer implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final StandinScheduler scheduler = new StandinScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final List<Player> players = new CopyOnWriteArrayList<Player>();
	private final List<World> worlds = new CopyOnWriteArrayList<World>();
	private final BanList banList = new BanList();
	private final ClassLoader classPathPlugin;
	private final String motd;
	private int nextPort = 50000;
	private boolean exitOnShutdown;

	/** classPathPlugin: a class loader whose plugin.yml is loaded beside the jars, or null. */
	public StandinServer(ClassLoader classPathPlugin) {
		this.classPathPlugin = classPathPlugin;
		worlds.add(new World("world"));
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream("server.properties")) {
			properties.load(in);
		} catch (IOException e) {
			// no server.properties: the defaults
		}
		motd = properties.getProperty("motd", "A Minecraft Server");
		try {
			IpLookup.start();
		} catch (IOException e) {
			System.err.println("Cannot start the public-IP lookup: " + e);
		}
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		StandinServer server = new StandinServer(null);
		server.exitOnShutdown = true;
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.console(line);
		}
		server.shutdown();
	}

	/** Loads and enables every jar in plugins/, then the class path's plug-in. */
	public void start() {
		File[] jars = new File("plugins").listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith(".jar");
			}
		});
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandinServer.class.getClassLoader()));
			} catch (IOException e) {
				System.err.println("Cannot open " + jar + ": " + e);
			}
		}
		if (classPathPlugin != null) {
			load(classPathPlugin);
		}
		System.out.println("Done. Console lines: join NAME, quit NAME, NAME: /cmd args, op NAME, deop NAME, "
				+ "give NAME MATERIAL, move NAME, respawn NAME, sign NAME l1|l2|l3|l4, serverping, status NAME, stop, or a command");
	}

	/** A plug-in that fails to load or enable is reported; the server goes on. */
	private void load(ClassLoader loader) {
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			PluginDescriptionFile description = new PluginDescriptionFile(yml);
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(description, new File("plugins", description.getName()));
			pluginManager.addPlugin(plugin);
			System.out.println("Enabling " + description.getName() + " v" + description.getVersion());
			// Each plug-in is enabled right after it loads, unlike Bukkit, which loads every
			// plug-in before enabling any, so here one that enables cannot yet see jars loaded
			// after it.
			plugin.setEnabled(true);
		} catch (Throwable e) {
			System.err.println("Error while loading or enabling a plug-in:");
			e.printStackTrace();
		}
	}

	private void disablePlugins() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			System.out.println("Disabling " + plugin.getName());
			try {
				((JavaPlugin) plugin).setEnabled(false);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			scheduler.cancelTasks(plugin);
			pluginManager.removePlugin(plugin);
		}
	}

	public void reload() {
		disablePlugins();
		start();
	}

	public void shutdown() {
		disablePlugins();
		System.out.println("Server stopped");
		if (exitOnShutdown) {
			// Only the command-line server exits; made by tests, it keeps running once the
			// plug-ins are disabled, unlike Bukkit, where shutdown stops the server.
			System.exit(0);
		}
	}

	/** One console line, as listed in start's Done line. */
	public void console(String line) {
		String[] words = line.trim().split(" ", 3);
		try {
			if (words[0].isEmpty()) {
				return;
			} else if (words[0].endsWith(":")) {
				playerCommand(player(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf(':') + 1).trim());
			} else if (words[0].equals("join")) {
				join(words[1]);
			} else if (words[0].equals("quit")) {
				quit(player(words[1]));
			} else if (words[0].equals("op") || words[0].equals("deop")) {
				player(words[1]).setOp(words[0].equals("op"));
			} else if (words[0].equals("give")) {
				player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase())));
			} else if (words[0].equals("move")) {
				pluginManager.callEvent(new PlayerMoveEvent(player(words[1])));
			} else if (words[0].equals("respawn")) {
				respawn(player(words[1]));
			} else if (words[0].equals("sign")) {
				String[] lines = Arrays.copyOf((words.length > 2 ? words[2] : "").split("\\|", -1), 4);
				for (int i = 0; i < 4; i++) {
					lines[i] = lines[i] == null ? "" : lines[i];
				}
				pluginManager.callEvent(new SignChangeEvent(player(words[1]), lines));
				System.out.println("Sign: " + String.join("|", lines));
			} else if (words[0].equals("serverping")) {
				System.out.println("MOTD: " + pluginManager.callEvent(new ServerListPingEvent(getMotd())).getMotd());
			} else if (words[0].equals("status")) {
				System.out.println(player(words[1]).status());
			} else if (words[0].equals("stop")) {
				shutdown();
			} else {
				ServerCommandEvent event = pluginManager.callEvent(new ServerCommandEvent(line.trim().replaceFirst("^/", "")));
				if (!event.getCommand().isEmpty()) {
					dispatch(console, event.getCommand());
				}
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot do \"" + line + "\": " + e);
		}
	}

	private Player player(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** A line the player types: PlayerCommandPreprocessEvent first; a cancelled one stops there. */
	public void playerCommand(Player player, String message) {
		String line = message.startsWith("/") ? message : "/" + message;
		PlayerCommandPreprocessEvent event = pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line));
		if (!event.isCancelled()) {
			dispatch(player, event.getMessage().substring(1));
		}
	}

	/** Runs the executor that plugin.yml names; "plugin:cmd" runs cmd; false shows the usage. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String label = words[0].substring(words[0].indexOf(':') + 1);
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(label);
			// No permission of the command is checked, unlike Bukkit, which refuses a sender who
			// lacks it before running the executor.
			if (command != null && plugin.isEnabled() && command.getExecutor() != null) {
				try {
					if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))
							&& command.getUsage() != null) {
						// The usage is sent as written, unlike Bukkit, which replaces <command>
						// with the label and sends each line apart.
						sender.sendMessage(command.getUsage());
					}
				} catch (Throwable e) {
					sender.sendMessage("An internal error occurred while attempting to perform this command");
					e.printStackTrace();
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** A fake player joins from 127.0.0.1 at the world's spawn; a banned name cannot. */
	public Player join(String name) {
		// No login event comes before PlayerJoinEvent, unlike Bukkit, where PlayerLoginEvent runs
		// first and a ban arrives as its result.
		if (banList.isBanned(name)) {
			System.out.println(name + " is banned and cannot join");
			return null;
		}
		Player player = new Player(name, nextPort++, worlds.get(0).getSpawnLocation());
		players.add(player);
		System.out.println(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** The player is still online while PlayerQuitEvent runs, and is removed after it. */
	public void quit(Player player) {
		if (players.contains(player)) {
			System.out.println(player.getName() + " left the game");
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(player);
			player.setOnline(false);
		}
	}

	/** The player lands where the event says, with full health. */
	public void respawn(Player player) {
		PlayerRespawnEvent event = pluginManager.callEvent(new PlayerRespawnEvent(player, worlds.get(0).getSpawnLocation()));
		player.setHealth(20);
		player.teleport(event.getRespawnLocation());
		System.out.println(player.getName() + " respawned at " + player.getLocation());
	}

	public String getName() {
		return "StandIn";
	}

	public String getVersion() {
		return "git-StandIn-1.0 (MC: 1.8.8)";
	}

	public String getBukkitVersion() {
		return "1.8.8-R0.1-SNAPSHOT";
	}

	public boolean getOnlineMode() {
		return false;
	}

	public boolean hasWhitelist() {
		return false;
	}

	public String getMotd() {
		return motd;
	}

	/**
	 * Fixed, as are getPort and getOnlineMode, unlike Bukkit, which takes these from
	 * server.properties.
	 */
	public int getMaxPlayers() {
		return 20;
	}

	public int getPort() {
		return 25565;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public Player getPlayer(String name) {
		// Only a full name matches, ignoring case, unlike Bukkit, whose getPlayer also takes the
		// closest online name that starts with the given text.
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public int broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public StandinScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worlds);
	}

	public World createWorld(WorldCreator creator) {
		World world = getWorld(creator.name());
		if (world == null) {
			world = new World(creator.name());
			worlds.add(world);
			System.out.println("Created world " + creator.name() + " of type " + creator.type());
		}
		return world;
	}

	public boolean unloadWorld(World world, boolean save) {
		if (save) {
			world.save();
		}
		System.out.println("Unloaded world " + world.getName());
		// Any world is removed, unlike Bukkit, which refuses to unload the main world or one with
		// players in it.
		return worlds.remove(world);
	}

	public BanList getBanList(BanList.Type type) {
		// One list for either type, unlike Bukkit, which keeps names and IPs apart.
		return banList;
	}
}
