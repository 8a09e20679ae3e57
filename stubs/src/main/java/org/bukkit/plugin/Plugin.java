/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.plugin;

public interface Plugin {

	PluginDescriptionFile getDescription();

}
