/* Part of the stand-in Bukkit server written for this project: a player as the server keeps one. */
package com.elletro.standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player known to the server by name, online or not, with the messages they were sent.
 */
public class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final UUID id;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<String>();
	private final Set<String> permissions = new HashSet<String>();
	private boolean op;
	private boolean online;
	private boolean played;
	private double health = 20;
	private double maxHealth = 20;
	private Player killer;

	StandInPlayer(StandInServer server, String name, UUID id) {
		this.server = server;
		this.name = name;
		this.id = id;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + ChatColor.stripColor(message));
	}

	/**
	 * Nodes given or taken away ("-node"), then the node's declared default: true for all, op for
	 * ops, and undeclared nodes for ops only.
	 */
	@Override
	public boolean hasPermission(String node) {
		if (permissions.contains("-" + node)) {
			return false;
		}
		if (permissions.contains(node)) {
			return true;
		}
		String declared = server.getPermissionDefault(node);
		if (declared == null || declared.equalsIgnoreCase("op")) {
			return op;
		}
		return declared.equalsIgnoreCase("true") || (declared.equalsIgnoreCase("not op") && !op);
	}

	@Override
	public String getName() { return name; }

	@Override
	public UUID getUniqueId() { return id; }

	@Override
	public boolean isOnline() { return online; }

	@Override
	public PlayerInventory getInventory() { return inventory; }

	/**
	 * Health above the new maximum drops to it.
	 */
	@Override
	public void setMaxHealth(double health) {
		this.maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	@Override
	public double getMaxHealth() { return maxHealth; }

	@Override
	public void setHealth(double health) { this.health = Math.max(0, Math.min(health, maxHealth)); }

	public double getHealth() { return health; }

	@Override
	public Player getKiller() { return killer; }

	/**
	 * Every message sent to this player, colour codes kept.
	 */
	public List<String> getMessages() { return messages; }

	void setOp(boolean op) { this.op = op; }

	void addPermission(String node) { permissions.add(node); }

	void setOnline(boolean online) {
		this.online = online;
		this.played |= online;
	}

	boolean hasPlayedBefore() { return played; }

	void setKiller(Player killer) { this.killer = killer; }

	@Override
	public boolean equals(Object other) {
		return other instanceof StandInPlayer && ((StandInPlayer) other).id.equals(id);
	}

	@Override
	public int hashCode() { return id.hashCode(); }

}
