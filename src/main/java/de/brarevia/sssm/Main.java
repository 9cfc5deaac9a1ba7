/*
 * Serves as the plugin's entry class. On enable it starts statistics, writes default messages and
 * permission names into config.yml, copies them into public static fields, registers the event
 * listener and the command executors, and starts the Swing menu on its own thread. The static
 * fields are the shared state: loadStrings fills them once per enable and exposes them to other
 * classes. So loadConfig must run before loadStrings, and both must run before any listener or
 * executor is created. Message values have every & turned into the § colour prefix, while most
 * permission values are stored exactly as written.
 */
package de.brarevia.sssm;

import de.brarevia.sssm.cmd.COMMAND_afk;
import de.brarevia.sssm.cmd.COMMAND_clearchat;
import de.brarevia.sssm.cmd.COMMAND_feed;
import de.brarevia.sssm.cmd.COMMAND_feuer;
import de.brarevia.sssm.cmd.COMMAND_fliegen;
import de.brarevia.sssm.cmd.COMMAND_gamemode;
import de.brarevia.sssm.cmd.COMMAND_heal;
import de.brarevia.sssm.cmd.COMMAND_invsee;
import de.brarevia.sssm.cmd.COMMAND_kickall;
import de.brarevia.sssm.cmd.COMMAND_list;
import de.brarevia.sssm.cmd.COMMAND_me;
import de.brarevia.sssm.cmd.COMMAND_ping;
import de.brarevia.sssm.cmd.COMMAND_reload;
import de.brarevia.sssm.cmd.COMMAND_rename;
import de.brarevia.sssm.cmd.COMMAND_setlore;
import de.brarevia.sssm.cmd.COMMAND_setspawn;
import de.brarevia.sssm.cmd.COMMAND_showip;
import de.brarevia.sssm.cmd.COMMAND_spawn;
import de.brarevia.sssm.cmd.COMMAND_sssm;
import de.brarevia.sssm.cmd.COMMAND_suicide;
import de.brarevia.sssm.cmd.COMMAND_system;
import de.brarevia.sssm.cmd.COMMAND_uuid;
import de.brarevia.sssm.cmd.CONSOLE_cls;
import de.brarevia.sssm.gui.Mainmenu;
import de.brarevia.sssm.imprtnt.Versions;
import de.brarevia.sssm.utils.Events;
import de.brarevia.sssm.utils.Stats;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates an instance of this class when it loads the plugin, then calls onEnable and
 * onDisable on that object.
 */
public class Main extends JavaPlugin {

	// initializing
	private static Main instance;
	public static String lastMotd = "";
	/**
	 * Filled from sssmanager.motd.message without the &-to-§ translation, so it keeps the raw &
	 * codes from config.yml.
	 */
	public static String motdmessage;

	/**
	 * Bukkit's plugin loader runs this constructor before onEnable, so the static instance is set
	 * from then on; constructing another Main would overwrite it.
	 */
	public Main() {
		instance = this;
	}

	/**
	 * Returns null if called before the class has been constructed; afterwards it returns the most
	 * recently constructed Main.
	 */
	public static Main getInstance() {
		return instance;
	}

	/**
	 * A relative File is resolved against the server process's working directory, not against this
	 * plugin's data folder. COMMAND_setspawn writes the spawn here, COMMAND_spawn and
	 * Events.onRespawn read it.
	 */
	public static File file = new File("plugins/SSSManager/spawn.yml");

	static {
		// Static initializers run in textual order, so this block runs after file has been
		// assigned and sees a non-null File.
		YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Permission values like this one are copied from config.yml as written, with no colour
	 * translation, because they are node names rather than chat text.
	 */
	public static String syntaxUsePermissions;
	/**
	 * Read with getBoolean from sssmanager.syntaxuse.block, whose registered default is true.
	 */
	public static boolean blockSyntaxUse;
	/**
	 * This and the other message fields hold chat text with each & already replaced by §;
	 * placeholders such as %PLAYER% or %USER% are left verbatim.
	 */
	public static String NotEnoughPermissionsMessage;
	public static String PlayerNotOnlineMessage;
	public static String Prefix;
	public static String afkPermissions;
	public static String motdPermissions;
	public static String afkMessage;
	public static String afkNotLonger;
	public static String afkEventNotLonger;
	public static String chatclearPermissions;
	public static String chatclearCleared;
	public static String feedPermissions;
	public static String feedMessage;
	public static String feedSelfMessage;
	public static String firePermissions;
	public static String fireBurned;
	public static String fireSelfBurned;
	public static String flyPermissions;
	public static String flyMessage;
	public static String flyNotMessage;
	public static String flySelfMessage;
	public static String flySelfNotMessage;
	public static String gamemodePermissions;
	/**
	 * gamemode0 to gamemode3 hold the survival, creative, adventure and spectator messages in that
	 * order, as their config keys show; the gamemodeSelf fields follow the same numbering.
	 */
	public static String gamemode0;
	public static String gamemode1;
	public static String gamemode2;
	public static String gamemode3;
	public static String gamemodeSelf0;
	public static String gamemodeSelf1;
	public static String gamemodeSelf2;
	public static String gamemodeSelf3;
	public static String healPermissions;
	public static String healMessage;
	public static String healSelfMessage;
	public static String listPermissions;
	public static String listMessage;
	public static String listAfkMessage;
	public static String showipPermissions;
	public static String showipTitleMessage;
	public static String showipHostnameMessage;
	public static String showipPortMessage;
	public static String showipAdressMessage;
	public static String showipLookupFailed;
	public static String mePermissions;
	public static String meMessage;
	public static String renamePermissions;
	public static String renameChangedName;
	public static String renameNoItem;
	public static String setlorePermissions;
	public static String setloreChangedLore;
	public static String setloreNoItem;
	public static String setspawnPermissions;
	public static String setspawnErrorCreatingFile;
	public static String setspawnSpawnset;
	public static String spawnPermissions;
	public static String spawnNotSet;
	public static String spawnTeleported;
	public static String suicidePermissions;
	public static String suicideMessage;
	public static String reloadEventPermissions;
	public static String reloadEventBeforeReload;
	public static String reloadEventReloaded;
	public static String respawnEventPermissions;
	public static String respawnEventTeleported;
	/**
	 * kickallpermission, pingpermission and xppermission are read from the kickallcommand,
	 * pingcommand and xpcommand keys respectively.
	 */
	public static String kickallpermission;
	public static String pingpermission;
	public static String xppermission;
	public static String afkFailReasonMissing;
	public static String gamemodeHighestIsThree;
	public static String kickallFailReasonMissing;
	/**
	 * Read from sssmanager.list.overview.message, whose default carries the %ONLINE% and %MAX%
	 * placeholders.
	 */
	public static String listSlotsAtTheMoment;
	public static String meFailMessageMissing;
	public static String renameFailNameMissing;
	public static String setloreFailLoreMissing;
	public static String invseePermissions;
	/**
	 * Read from sssmanager.invsee.playermissing, whose default text is a usage hint for /invsee.
	 */
	public static String openPlayerInventoryFailed;

	/**
	 * Order matters here. loadConfig must come before loadStrings, because loadStrings reads keys
	 * that loadConfig has just written into config.yml. Both must run before the listener and
	 * executors are created, so the static message and permission fields are filled by the time
	 * any handler can run.
	 */
	public void onEnable() {
		// Creating the object starts the statistics.
		new Stats(this, 9469);
		Versions.getVersion();
		// Config.
		this.loadConfig();
		// Loading the strings from the config
		this.loadStrings();

		// Registering Events
		PluginManager pm = Bukkit.getPluginManager();
		// A single Events object is registered against this plugin, so its handlers are tied to
		// this plugin being enabled.
		pm.registerEvents(new Events(), this);

		// Commands
		this.getCommand("uuid").setExecutor(new COMMAND_uuid());
		// Each name must be declared in plugin.yml. getCommand returns null for an undeclared
		// command, and setExecutor would then throw, stopping onEnable there: later registrations
		// and the GUI thread would not run.
		this.getCommand("reload").setExecutor(new COMMAND_reload());
		// rl and rel each get their own COMMAND_reload object; the three names are separate
		// commands sharing one executor class.
		this.getCommand("rl").setExecutor(new COMMAND_reload());
		this.getCommand("rel").setExecutor(new COMMAND_reload());
		this.getCommand("sssm").setExecutor(new COMMAND_sssm());
		this.getCommand("spawn").setExecutor(new COMMAND_spawn());
		this.getCommand("setspawn").setExecutor(new COMMAND_setspawn());
		this.getCommand("setlore").setExecutor(new COMMAND_setlore());
		this.getCommand("rename").setExecutor(new COMMAND_rename());
		this.getCommand("system").setExecutor(new COMMAND_system());
		this.getCommand("heal").setExecutor(new COMMAND_heal());
		this.getCommand("feed").setExecutor(new COMMAND_feed());
		this.getCommand("suicide").setExecutor(new COMMAND_suicide());
		// Command names and executor class names differ in places: fire maps to COMMAND_feuer, fly
		// to COMMAND_fliegen and gm to COMMAND_gamemode.
		this.getCommand("fire").setExecutor(new COMMAND_feuer());
		this.getCommand("fly").setExecutor(new COMMAND_fliegen());
		this.getCommand("gm").setExecutor(new COMMAND_gamemode());
		this.getCommand("kickall").setExecutor(new COMMAND_kickall());
		this.getCommand("list").setExecutor(new COMMAND_list());
		this.getCommand("me").setExecutor(new COMMAND_me());
		this.getCommand("ping").setExecutor(new COMMAND_ping());
		this.getCommand("afk").setExecutor(new COMMAND_afk());
		// cls is handled by CONSOLE_cls and cc by COMMAND_clearchat.
		this.getCommand("cls").setExecutor(new CONSOLE_cls());
		this.getCommand("cc").setExecutor(new COMMAND_clearchat());
		this.getCommand("invsee").setExecutor(new COMMAND_invsee());
		this.getCommand("showip").setExecutor(new COMMAND_showip());

		// Console-message
		System.out.println("[SSSM] Control your bukkit/spigot server using an external gui.");
		System.out.println("SpigotSwingServerManager, by SampleAuthor on spigotmc.org");

		// The thread is stored in the static COMMAND_sssm.mainFenster field, so that class holds
		// the same handle. Mainmenu.main runs on it, which lets onEnable return without waiting
		// for the Swing window.
		COMMAND_sssm.mainFenster = new Thread() {
			public void run() {
				Mainmenu.main(null);
			}
		};
		// The thread was created just above and not yet started, so isAlive is false and start
		// runs on every enable; each enable replaces the stored thread with a new one.
		if (!COMMAND_sssm.mainFenster.isAlive())
			COMMAND_sssm.mainFenster.start();
	}

	/**
	 * Writes directly to standard output, as onEnable does, rather than through the plugin logger.
	 */
	public void onDisable() {
		System.out.println("[SSSM] stopped!");
	}

	/**
	 * Registers an in-memory default for every key loadStrings reads, then persists them. With
	 * copyDefaults(true), saveConfig adds each default whose key is missing from config.yml and
	 * keeps values the server owner already changed.
	 */
	private void loadConfig() {
		// Message defaults use & colour codes such as &2 or &4, which loadStrings turns into §
		// codes; this prefix becomes "§f[§9SSSM§f] §2".
		this.getConfig().addDefault("sssmanager.prefix", "&f[&9SSSM&f] &2");
		this.getConfig().addDefault("sssmanager.motd.message", "&9&lSSSManager &4&oV2");
		this.getConfig().addDefault("sssmanager.motd.permissions", "sssmanager.motd.permissions");
		this.getConfig().addDefault("sssmanager.motd.setmotd", "&2The MOTD, got changed!");
		this.getConfig().addDefault("sssmanager.missingpermissions",
				"&4You don't have the needed rights, to use this command!");
		this.getConfig().addDefault("sssmanager.playernotonline", "&cThe player you have to specify, has to be online!");

		// Permission defaults are node names such as sssmanager.syntaxuse.permission; loadStrings
		// stores most of them without colour translation.
		this.getConfig().addDefault("sssmanager.syntaxuse.permissions", "sssmanager.syntaxuse.permission");
		this.getConfig().addDefault("sssmanager.syntaxuse.block", true);

		this.getConfig().addDefault("sssmanager.afk.permission", "sssmanager.afk.permission");
		// The %PLAYER% and %REASON% placeholders stay in the stored string; loadStrings only
		// rewrites the & characters.
		this.getConfig().addDefault("sssmanager.afk.startmessage", "&2%PLAYER% is now AFK! (Reason: %REASON%)");
		this.getConfig().addDefault("sssmanager.afk.endmessage", "&2%PLAYER% is no longer AFK!");
		this.getConfig().addDefault("sssmanager.afk.event.endmessage", "&2%PLAYER% is no longer AFK! (Reason: Moving)");
		this.getConfig().addDefault("sssmanager.afk.fail.reasonmissingmessage",
				"&cCould not set you AFK! &lType /afk REASON");

		this.getConfig().addDefault("sssmanager.chatclear.permission", "sssmanager.chatclear.permission");
		this.getConfig().addDefault("sssmanager.chatclear.message", "&2%PLAYER% hat den Chat geleert!");

		this.getConfig().addDefault("sssmanager.feed.permission", "sssmanager.feed.permission");
		this.getConfig().addDefault("sssmanager.feed.message", "&2%USER% fed you!");
		this.getConfig().addDefault("sssmanager.feed.selfmessage", "&2You fed yourself!");

		this.getConfig().addDefault("sssmanager.fire.permission", "sssmanager.fire.permission");
		this.getConfig().addDefault("sssmanager.fire.message", "&2%USER% set you on fire!");
		this.getConfig().addDefault("sssmanager.fire.selfmessage", "&2You set yourself on fire!");

		this.getConfig().addDefault("sssmanager.fly.permission", "sssmanager.fly.permission");
		this.getConfig().addDefault("sssmanager.fly.startmessage", "&2%USER% gave you the ability to fly!");
		this.getConfig().addDefault("sssmanager.fly.endmessage", "&2%USER% removed your ability to fly!");
		this.getConfig().addDefault("sssmanager.fly.selfstartmessage", "&2You can fly now!");
		this.getConfig().addDefault("sssmanager.selfendmessage", "&2You can not longer fly!");

		this.getConfig().addDefault("sssmanager.gamemode.permission", "sssmanager.gamemode.permission");
		this.getConfig().addDefault("sssmanager.gamemode.survivalmessage", "&2You set %PLAYER% in &lsurvivalmode");
		this.getConfig().addDefault("sssmanager.gamemode.creativemessage", "&2You set %PLAYER% in &lcreativemode");
		this.getConfig().addDefault("sssmanager.gamemode.adventuremessage", "&2You set %PLAYER% in &ladventuremode");
		this.getConfig().addDefault("sssmanager.gamemode.spectatormessage", "&2You set %PLAYER% in &lspectatormode");

		this.getConfig().addDefault("sssmanager.gamemode.selfsurvivalmessage", "&2You set yourself in &lsurvivalmode");
		this.getConfig().addDefault("sssmanager.gamemode.selfcreativemessage", "&2You set yourself in &lcreativemode");
		this.getConfig().addDefault("sssmanager.gamemode.selfadventuremessage", "&2You set yourself in &ladventuremode");
		this.getConfig().addDefault("sssmanager.gamemode.selfspectatormessage", "&2You set yourself in &lspectatormode");
		this.getConfig().addDefault("sssmanager.gamemode.fail.nogamemodeoverthree",
				"&cThere is no gamemode over three! &l(0,1,2 and 3)");

		this.getConfig().addDefault("sssmanager.heal.permission", "sssmanager.heal.permission");
		this.getConfig().addDefault("sssmanager.heal.message", "&2%USER% healed you!");
		this.getConfig().addDefault("sssmanager.heal.selfmessage", "&2You healed yourself!");

		this.getConfig().addDefault("sssmanager.list.permission", "sssmanager.list.permission");
		this.getConfig().addDefault("sssmanager.list.message", "&2%COUNT%. %PLAYER%");
		this.getConfig().addDefault("sssmanager.list.afkmessage", "&2%COUNT%. %PLAYER% &c(AFK)");
		this.getConfig().addDefault("sssmanager.list.overview.message", "&5%ONLINE%/%MAX% Players online!");

		this.getConfig().addDefault("sssmanager.showip.permissions", "sssmanager.showip.permission");
		this.getConfig().addDefault("sssmanager.showip.titlemessage", "&b>--> &3Informations of %TARGET% &b<--<");
		this.getConfig().addDefault("sssmanager.showip.hostnamemessage", "&bHostname: %HN_TARGET%");
		this.getConfig().addDefault("sssmanager.showip.portmessage", "&bPort: %PT_TARGET%");
		this.getConfig().addDefault("sssmanager.showip.adressmessage", "&bIP: %IP_TARGET%");
		this.getConfig().addDefault("sssmanager.showip.lookupfailedmessage", "&cLookup of %TARGET%, &4failed&c!");

		this.getConfig().addDefault("sssmanager.me.permission", "sssmanager.me.permission");
		this.getConfig().addDefault("sssmanager.me.message", "&b %PLAYER% * %MESSAGE%");
		this.getConfig().addDefault("sssmanager.me.fail.nomessage", "&cCould not broadcast you message! &lType /me MESSAGE");

		this.getConfig().addDefault("sssmanager.rename.permission", "sssmanager.rename.permission");
		this.getConfig().addDefault("sssmanager.rename.message", "&2You renamed the item!");
		this.getConfig().addDefault("sssmanager.rename.noitemmessage", "&cYou have to select an item in you slotbar!");
		this.getConfig().addDefault("sssmanager.rename.fail.nonamemessage", "&cCould not set name of item! &lType /rename NEWNAME");

		this.getConfig().addDefault("sssmanager.setlore.permission", "sssmanager.setlore.permission");
		this.getConfig().addDefault("sssmanager.setlore.message", "&2You renamed the item-lore!");
		this.getConfig().addDefault("sssmanager.setlore.noitemmessage", "&cYou have to select an item in your slotbar!");
		this.getConfig().addDefault("sssmanager.setlore.fail.noloremessage", "&cCould not set lore of item! &lType /setlore NEWLORE");

		this.getConfig().addDefault("sssmanager.setspawn.permission", "sssmanager.setspawn.permission");
		this.getConfig().addDefault("sssmanager.setspawn.errorcreatingfile", "&4Error! Could not create file!");
		this.getConfig().addDefault("sssmanager.setspawn.spawnsetmessage", "&2Spawn was set!");

		this.getConfig().addDefault("sssmanager.spawn.permission", "sssmanager.spawn.permission");
		this.getConfig().addDefault("sssmanager.spawn.nospawnset",
				"&cCould not teleport, no spawn is set at the moment! &lUse /setspawn");
		this.getConfig().addDefault("sssmanager.spawn.teleported", "&2You got teleported to the set spawnpoint!");

		this.getConfig().addDefault("sssmanager.suicide.permission", "sssmanager.suicide.permission");
		this.getConfig().addDefault("sssmanager.suicide.message", "&7%PLAYER% began suicide!");

		this.getConfig().addDefault("sssmanager.reloadevent.permission", "sssmanager.reload.permission");
		// loadStrings reads this key back under exactly the same spelling. Renaming it in only one
		// place would leave loadStrings reading a key that has no value, and its replaceAll call
		// would throw.
		this.getConfig().addDefault("sssmanager.realoadevent.beforereload", "&8Reload is starting!");
		this.getConfig().addDefault("sssmanager.reloadevent.afterreload", "&8&lReload finished!");

		this.getConfig().addDefault("sssmanager.respawnevent.permission", "sssmanager.respawn.permission");
		this.getConfig().addDefault("sssmanager.respawnevent.teleported", "&2You got teleported to the set spawnpoint!");

		this.getConfig().addDefault("sssmanager.kickallcommand.permission", "sssmanager.kickall.permission");
		this.getConfig().addDefault("sssmanager.kickallcommand.fail.noreasonmessage", "&cCould not kick all player! &lUse /kickall REASON");

		this.getConfig().addDefault("sssmanager.pingcommand.permission", "sssmanager.ping.permission");
		this.getConfig().addDefault("sssmanager.xpcommand.permission", "sssmanager.xp.permission");

		
		this.getConfig().addDefault("sssmanager.invsee.permissions", "sssmanager.invsee.permission");
		this.getConfig().addDefault("sssmanager.invsee.playermissing", "&cUse /invsee [PLAYER]");
		
		// copyDefaults must be set before saveConfig; otherwise the defaults stay in memory only
		// and config.yml is written without them.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		// reloadConfig replaces the in-memory configuration with a fresh load of config.yml, which
		// drops the addDefault values. The keys stay readable because saveConfig has just written
		// them to the file.
		this.reloadConfig();
	}

	/**
	 * Copies each config value into its static field once. An edit to config.yml is only picked up
	 * when this private method runs again, and onEnable is its only caller. Each getString result
	 * is dereferenced by replaceAll, so a key with no value throws a NullPointerException and
	 * aborts onEnable.
	 */
	private void loadStrings() {
		// replaceAll takes a regular expression, but & has no special meaning there, so every & is
		// replaced literally: "&f[&9SSSM&f] &2" becomes "§f[§9SSSM§f] §2". An & meant as plain
		// text is converted too.
		Prefix = (this.getConfig().getString("sssmanager.prefix").replaceAll("&", "§"));
		NotEnoughPermissionsMessage = (this.getConfig().getString("sssmanager.missingpermissions").replaceAll("&",
				"§"));
		motdmessage = (this.getConfig().getString("sssmanager.motd.message"));
		this.getConfig().getString("sssmanager.motd.setmotd");
		motdPermissions = (this.getConfig().getString("sssmanager.motd.permissions").replaceAll("&", "§"));
		PlayerNotOnlineMessage = (this.getConfig().getString("sssmanager.playernotonline").replaceAll("&", "§"));

		syntaxUsePermissions = (this.getConfig().getString("sssmanager.syntaxuse.permissions"));
		blockSyntaxUse = (this.getConfig().getBoolean("sssmanager.syntaxuse.block"));

		afkPermissions = (this.getConfig().getString("sssmanager.afk.permission"));
		afkMessage = (this.getConfig().getString("sssmanager.afk.startmessage").replaceAll("&", "§"));
		afkNotLonger = (this.getConfig().getString("sssmanager.afk.endmessage").replaceAll("&", "§"));
		afkEventNotLonger = (this.getConfig().getString("sssmanager.afk.event.endmessage").replaceAll("&", "§"));
		afkFailReasonMissing = (this.getConfig().getString("sssmanager.afk.fail.reasonmissingmessage").replaceAll("&", "§"));

		chatclearPermissions = (this.getConfig().getString("sssmanager.chatclear.permission"));
		chatclearCleared = (this.getConfig().getString("sssmanager.chatclear.message").replaceAll("&", "§"));

		feedPermissions = (this.getConfig().getString("sssmanager.feed.permission"));
		feedMessage = (this.getConfig().getString("sssmanager.feed.message").replaceAll("&", "§"));
		feedSelfMessage = (this.getConfig().getString("sssmanager.feed.selfmessage").replaceAll("&", "§"));

		firePermissions = (this.getConfig().getString("sssmanager.fire.permission"));
		fireBurned = (this.getConfig().getString("sssmanager.fire.message").replaceAll("&", "§"));
		fireSelfBurned = (this.getConfig().getString("sssmanager.fire.selfmessage").replaceAll("&", "§"));

		flyPermissions = (this.getConfig().getString("sssmanager.fly.permission"));
		flyMessage = (this.getConfig().getString("sssmanager.fly.startmessage").replaceAll("&", "§"));
		flyNotMessage = (this.getConfig().getString("sssmanager.fly.endmessage").replaceAll("&", "§"));
		flySelfMessage = (this.getConfig().getString("sssmanager.fly.selfstartmessage").replaceAll("&", "§"));
		// flySelfNotMessage reads the top-level sssmanager.selfendmessage key, the same path given
		// a default in loadConfig, not a key under sssmanager.fly.
		flySelfNotMessage = (this.getConfig().getString("sssmanager.selfendmessage").replaceAll("&", "§"));

		gamemodePermissions = (this.getConfig().getString("sssmanager.gamemode.permission"));
		gamemode0 = (this.getConfig().getString("sssmanager.gamemode.survivalmessage").replaceAll("&", "§"));
		gamemode1 = (this.getConfig().getString("sssmanager.gamemode.creativemessage").replaceAll("&", "§"));
		gamemode2 = (this.getConfig().getString("sssmanager.gamemode.adventuremessage").replaceAll("&", "§"));
		gamemode3 = (this.getConfig().getString("sssmanager.gamemode.spectatormessage").replaceAll("&", "§"));

		gamemodeSelf0 = (this.getConfig().getString("sssmanager.gamemode.selfsurvivalmessage").replaceAll("&", "§"));
		gamemodeSelf1 = (this.getConfig().getString("sssmanager.gamemode.selfcreativemessage").replaceAll("&", "§"));
		gamemodeSelf2 = (this.getConfig().getString("sssmanager.gamemode.selfadventuremessage").replaceAll("&", "§"));
		gamemodeSelf3 = (this.getConfig().getString("sssmanager.gamemode.selfspectatormessage").replaceAll("&", "§"));
		gamemodeHighestIsThree = (this.getConfig().getString("sssmanager.gamemode.fail.nogamemodeoverthree").replaceAll("&", "§"));

		healPermissions = (this.getConfig().getString("sssmanager.heal.permission"));
		healMessage = (this.getConfig().getString("sssmanager.heal.message").replaceAll("&", "§"));
		healSelfMessage = (this.getConfig().getString("sssmanager.heal.selfmessage").replaceAll("&", "§"));

		listPermissions = (this.getConfig().getString("sssmanager.list.permission"));
		listMessage = (this.getConfig().getString("sssmanager.list.message").replaceAll("&", "§"));
		listAfkMessage = (this.getConfig().getString("sssmanager.list.afkmessage").replaceAll("&", "§"));
		listSlotsAtTheMoment = (this.getConfig().getString("sssmanager.list.overview.message").replaceAll("&", "§"));

		showipPermissions = (this.getConfig().getString("sssmanager.showip.permissions"));
		showipTitleMessage = (this.getConfig().getString("sssmanager.showip.titlemessage").replaceAll("&", "§"));
		showipHostnameMessage = (this.getConfig().getString("sssmanager.showip.hostnamemessage").replaceAll("&", "§"));
		showipPortMessage = (this.getConfig().getString("sssmanager.showip.portmessage").replaceAll("&", "§"));
		showipAdressMessage = (this.getConfig().getString("sssmanager.showip.adressmessage").replaceAll("&", "§"));
		showipLookupFailed = (this.getConfig().getString("sssmanager.showip.lookupfailedmessage").replaceAll("&", "§"));

		mePermissions = (this.getConfig().getString("sssmanager.me.permission"));
		meMessage = (this.getConfig().getString("sssmanager.me.message").replaceAll("&", "§"));
		meFailMessageMissing = (this.getConfig().getString("sssmanager.me.fail.nomessage").replaceAll("&", "§"));

		renamePermissions = (this.getConfig().getString("sssmanager.rename.permission"));
		renameChangedName = (this.getConfig().getString("sssmanager.rename.message").replaceAll("&", "§"));
		renameNoItem = (this.getConfig().getString("sssmanager.rename.noitemmessage").replaceAll("&", "§"));
		renameFailNameMissing = (this.getConfig().getString("sssmanager.rename.fail.nonamemessage").replaceAll("&", "§"));

		setlorePermissions = (this.getConfig().getString("sssmanager.setlore.permission"));
		setloreChangedLore = (this.getConfig().getString("sssmanager.setlore.message").replaceAll("&", "§"));
		setloreNoItem = (this.getConfig().getString("sssmanager.setlore.noitemmessage").replaceAll("&", "§"));
		setloreFailLoreMissing = (this.getConfig().getString("sssmanager.setlore.fail.noloremessage").replaceAll("&", "§"));

		setspawnPermissions = (this.getConfig().getString("sssmanager.setspawn.permission"));
		setspawnErrorCreatingFile = (this.getConfig().getString("sssmanager.setspawn.errorcreatingfile").replaceAll("&",
				"§"));
		setspawnSpawnset = (this.getConfig().getString("sssmanager.setspawn.spawnsetmessage").replaceAll("&", "§"));

		spawnPermissions = (this.getConfig().getString("sssmanager.spawn.permission"));
		spawnNotSet = (this.getConfig().getString("sssmanager.spawn.nospawnset").replaceAll("&", "§"));
		spawnTeleported = (this.getConfig().getString("sssmanager.spawn.teleported").replaceAll("&", "§"));

		suicidePermissions = (this.getConfig().getString("sssmanager.suicide.permission"));
		suicideMessage = (this.getConfig().getString("sssmanager.suicide.message").replaceAll("&", "§"));

		reloadEventPermissions = (this.getConfig().getString("sssmanager.reloadevent.permission"));
		// The permission and both messages are kept in fields for COMMAND_reload.
		reloadEventBeforeReload = (this.getConfig().getString("sssmanager.realoadevent.beforereload").replaceAll("&", "§"));
		reloadEventReloaded = (this.getConfig().getString("sssmanager.reloadevent.afterreload").replaceAll("&", "§"));

		respawnEventPermissions = (this.getConfig().getString("sssmanager.respawnevent.permission"));
		respawnEventTeleported = (this.getConfig().getString("sssmanager.respawnevent.teleported").replaceAll("&", "§"));

		kickallpermission = (this.getConfig().getString("sssmanager.kickallcommand.permission"));
		kickallFailReasonMissing = (this.getConfig().getString("sssmanager.kickallcommand.fail.noreasonmessage")
				.replaceAll("&", "§"));

		pingpermission = (this.getConfig().getString("sssmanager.pingcommand.permission"));
		xppermission = (this.getConfig().getString("sssmanager.xpcommand.permission"));
		
		// Reads the plural key sssmanager.invsee.permissions, the same path given a default in
		// loadConfig.
		invseePermissions = (this.getConfig().getString("sssmanager.invsee.permissions"));
		openPlayerInventoryFailed = this.getConfig().getString("sssmanager.invsee.playermissing").replaceAll("&", "§");
	}
}
