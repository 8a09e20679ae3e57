/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String node);

	String getName();

}
