/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	Collection<? extends Player> getOnlinePlayers();

	/**
	 * The online player of that name when there is one, else a player who may never have played.
	 */
	OfflinePlayer getOfflinePlayer(String name);

	/**
	 * Every player who has joined at least once.
	 */
	OfflinePlayer[] getOfflinePlayers();

	/**
	 * Online players only; null otherwise.
	 */
	Player getPlayer(UUID id);

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

}
