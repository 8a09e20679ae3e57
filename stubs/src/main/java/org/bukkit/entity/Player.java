/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender, OfflinePlayer, Entity {

	UUID getUniqueId();

	PlayerInventory getInventory();

	void setMaxHealth(double health);

	double getMaxHealth();

	void setHealth(double health);

	/**
	 * The player who killed this one at the last death, or null.
	 */
	Player getKiller();

}
