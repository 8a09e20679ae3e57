/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.command;

/**
 * A command as declared by a plug-in.
 */
public abstract class Command {

	private final String name;

	protected Command(String name) { this.name = name; }

	public String getName() { return name; }

}
