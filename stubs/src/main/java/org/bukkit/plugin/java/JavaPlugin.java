/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Base of a plug-in's main class. The server makes it with its no-argument constructor, calls
 * init, then onEnable.
 */
public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private Logger logger;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/**
	 * Hands the plug-in its server, description and logger, and makes its declared commands.
	 */
	public final void init(Server server, PluginDescriptionFile description, Logger logger) {
		this.server = server;
		this.description = description;
		this.logger = logger;
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
	}

	public void onEnable() { }

	public void onDisable() { }

	public Server getServer() { return server; }

	@Override
	public PluginDescriptionFile getDescription() { return description; }

	public Logger getLogger() { return logger; }

	/**
	 * The command declared in plugin.yml under that name, or null.
	 */
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

}
