package de.brarevia.sssm.utils;

import org.bstats.bukkit.Metrics;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Usage statistics of bStats for this plugin; creating it starts them.
 */
public class Stats extends Metrics {

	public Stats(JavaPlugin plugin, int serviceId) {
		super(plugin, serviceId);
	}
}
