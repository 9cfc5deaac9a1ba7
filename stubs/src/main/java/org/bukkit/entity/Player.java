// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import standin.StandinServer;

/**
 * A fake player of the stand-in server. What it is sent prints as "[name] text" and is kept in
 * received. An op holds every permission, others none.
 */
public class Player implements CommandSender {
	public final List<String> received = new CopyOnWriteArrayList<String>();
	private final String name;
	private final InetSocketAddress address;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private volatile String displayName;
	private volatile double health = 20;
	private volatile int foodLevel = 20;
	private volatile int fireTicks;
	private volatile boolean allowFlight;
	private volatile GameMode gameMode = GameMode.SURVIVAL;
	private volatile Location location;
	private volatile boolean op;
	private volatile boolean whitelisted;
	private volatile boolean online = true;
	private volatile PlayerInventory openInventory;

	public Player(String name, int port, Location location) {
		this.name = name;
		this.displayName = name;
		this.address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Derived from the name alone, as an offline-mode server does; an online-mode Bukkit server
	 * gives the account's id instead.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only ops hold any permission here, unlike Bukkit, where a permission whose default is true
	 * is held by every player.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isWhitelisted() {
		return whitelisted;
	}

	public void setWhitelisted(boolean whitelisted) {
		this.whitelisted = whitelisted;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public double getHealth() {
		return health;
	}

	/** Health 0 kills the player. */
	public void setHealth(double health) {
		// Any value is stored here, even below 0 or above 20, unlike Bukkit, which throws
		// IllegalArgumentException outside 0 to the maximum health.
		this.health = health;
		if (health <= 0) {
			System.out.println(name + " died");
		}
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location target) {
		location = target.clone();
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public PlayerInventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(PlayerInventory inventory) {
		openInventory = inventory;
		System.out.println(name + " opened the inventory of " + inventory.getHolder().getName());
	}

	public void kickPlayer(String reason) {
		System.out.println(name + " was kicked: " + reason);
		((StandinServer) Bukkit.getServer()).quit(this);
	}

	public void saveData() {
		System.out.println("Saved player data of " + name);
	}

	/** The line the console's status command prints. */
	public String status() {
		return name + ": health " + health + ", food " + foodLevel + ", fire ticks " + fireTicks + ", flight "
				+ allowFlight + ", " + gameMode + ", at " + location + ", op " + op + ", whitelisted " + whitelisted
				+ ", in hand " + getItemInHand();
	}
}
