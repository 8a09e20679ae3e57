/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.event;

/**
 * Base of the events. Cancelling is kept here; the server reads it only for events it may stop.
 */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { this.cancelled = cancel; }

}
