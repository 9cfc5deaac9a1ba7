// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/** 36 slots; slot 0 is the one held in hand. */
public class PlayerInventory {
	private final Player holder;
	private final ItemStack[] contents = new ItemStack[36];

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public Player getHolder() {
		return holder;
	}

	public synchronized ItemStack getItemInHand() {
		return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
	}

	/** Puts each item into the first empty slot, the hand first. */
	public synchronized void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < contents.length; i++) {
				if (contents[i] == null) {
					contents[i] = item;
					break;
				}
			}
		}
	}
}
