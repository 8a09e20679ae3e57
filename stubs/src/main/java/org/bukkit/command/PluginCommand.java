/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.command;

/**
 * A command declared in plugin.yml, run by the executor its plug-in sets.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) { super(name); }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public CommandExecutor getExecutor() { return executor; }

}
