/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * A command line typed by a player, with its leading slash, before it runs.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent {

	private final String message;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() { return message; }

}
