package de.brarevia.sssm.utils;

import de.brarevia.sssm.Main;

import org.bukkit.Bukkit;

public class Broadcast_utils {
	
	/**
	 * Shared by every task printdashit starts, so each call changes the text that all running
	 * broadcasts send.
	 */
	private static String nachricht = "";
	
	/**
	 * Starts the Scheduler for the Broadcast
	 * @param eingabe Message text for Broadcast
	 * @param minuten Interval in minutes after how long should be sent the message
	 **/
	public static void printdashit(String eingabe, int minuten) {
		nachricht = eingabe;
		int tick = 20;
		// 20 ticks per second, so 5 minutes gives 20*60*5 = 6000 ticks.
		long ticks = tick*60*minuten;
		// The first broadcast goes out after 20 ticks, then once every interval.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			public void run() {
				// %OP% is filled in at each send, so the count is current when the message goes
				// out.
				String text = nachricht.replace("%OP%", String.valueOf(getOnlinePlayers()));
				Bukkit.broadcastMessage(Picta.formatDisMessage(text));
			}
		}, 20, ticks);
	}
	
	/**
	 * Returns the current players count online 
	 **/
	private static int getOnlinePlayers() {
		return Bukkit.getOnlinePlayers().size();
	}
}
