// Stands in for Bukkit's JavaPlugin, which no reachable registry serves.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

}
