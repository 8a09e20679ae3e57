/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	/**
	 * Each method of the listener marked with EventHandler gets the events of its parameter's type.
	 */
	void registerEvents(Listener listener, Plugin plugin);

}
