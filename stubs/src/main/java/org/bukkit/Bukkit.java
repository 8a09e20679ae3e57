/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * Static access to the running server, which the stand-in host sets when it starts.
 */
public final class Bukkit {

	private static Server server;

	private Bukkit() { }

	public static Server getServer() { return server; }

	public static void setServer(Server newServer) { server = newServer; }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }

	public static OfflinePlayer[] getOfflinePlayers() { return server.getOfflinePlayers(); }

}
