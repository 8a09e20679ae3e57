package com.elletro.youguardtrial.bukkit.guard;

import com.elletro.youguardtrial.Permission;
import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.Placeholder;
import com.elletro.youguardtrial.bukkit.file.BukkitPlayerFile;
import com.elletro.youguardtrial.bukkit.guard.kit.GuardKit;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Wraps one online player and their data file. Duty state is read from the guard cache by UUID,
 * not from the file.
 */
public class Guard extends BukkitHelper {

	private Player player;
	private BukkitPlayerFile playerFile;
	private UUID playerId;
	
	/**
	 * The file gets the Player itself, because its inventory methods act on that player.
	 */
	public Guard(Player player) {
		this.player = player;
		this.playerFile = new BukkitPlayerFile(player);
		this.playerId = player.getUniqueId();
	}
	
	/**
	 * Gets whether the player is on duty or not.
	 * 
	 * @return True if the player is on duty.
	 */
	public boolean isOnDuty() {
		return this.getGuardCache().isOnDuty(this.playerId);
	}
	/**
	 * Gets whether the player is off duty or not.
	 * 
	 * @return True if the player is off of duty or not on duty.
	 */
	public boolean isOffDuty() {
		return this.getGuardCache().isOffDuty(this.playerId);
	}
	/**
	 * Sets the player on duty.
	 */
	public void setOnDuty() {
		this.setOnDuty(this.player);
	}
	/**
	 * Sets the player on duty by a sender.
	 * 
	 * @param setOnDutyBy The {@link CommandSender} who set the player on duty.
	 */
	public void setOnDutyBy(CommandSender setOnDutyBy) {
		this.setOnDuty(setOnDutyBy);
	}
	/**
	 * Sets the player off of duty.
	 */
	public void setOffDuty() {
		this.setOffDuty(this.player);
	}
	/**
	 * Sets the player off of duty by a sender.
	 * 
	 * @param setOffDutyBy The {@link CommandSender} who set the player off of duty.
	 */
	public void setOffDutyBy(CommandSender setOffDutyBy) {
		this.setOffDuty(setOffDutyBy);
	}
	/**
	 * Saves the inventory of the player,
	 * clears it and gives him the proper On Duty kit.
	 */
	public void giveOnDutyKit() {
		// Saving comes first, so the player's own items are stored and cleared before the kit
		// fills the inventory. In the reverse order the kit would be stored.
		this.playerFile.saveInventory();
		GuardKit kit = new GuardKit();
		HashMap<Integer, ItemStack> inventory = kit.getInventory();
		// Kit items are keyed by inventory slot index.
		for (int slot : inventory.keySet()) {
			this.player.getInventory().setItem(slot, inventory.get(slot));
		}
		this.player.getInventory().setArmorContents(kit.getArmor());
		
		// Health counts two points per heart, so 40 is twenty hearts, against the usual 20.
		int health = 40;
		this.player.setMaxHealth(health);
	}
	/**
	 * Clears the inventory of the player and loads
	 * his previous inventory before going On Duty.
	 * <br><br>
	 * <b>Note:</b>
	 * <br>
	 * This method will only load the inventory of
	 * the player if it is stored. That means if you
	 * do not use the {@link Guard#giveOnDutyKit()} method,
	 * the player will have an empty inventory! Each method
	 * can be used separately, it is not necessary to pair
	 * them together but it is recommended to do so. That way,
	 * the inventory is managed properly.
	 */
	public void giveOffDutyKit() {
		this.playerFile.loadInventory();
		this.playerFile.saveFile(); // Save so the stored inventory
		// is removed from the file
		
		int health = 20;
		this.player.setMaxHealth(health);
	}
	/**
	 * Broadcasts an on duty announcement to all players.
	 */
	public void announceOnDuty() {
		this.announceDuty(true);
	}
	/**
	 * Broadcasts an off duty announcement to all players.
	 */
	public void announceOffDuty() {
		this.announceDuty(false);
	}
	/**
	 * Sends a notification to the player that duty status
	 * was changed and who it was changed by.
	 * 
	 * @param onDutyBy The {@link CommandSender} who
	 * changed the duty status.
	 * 
	 * @see Guard#setOnDutyBy(CommandSender)
	 */
	public void notifyOnDutyBy(CommandSender onDutyBy) {
		this.notifyDutyBy(onDutyBy, true);
	}
	/**
	 * Sends a notification to the player that duty status
	 * was changed and who it was changed by.
	 * 
	 * @param offDutyBy The {@link CommandSender} who
	 * changed the duty status.
	 * 
	 * @see Guard#setOffDutyBy(CommandSender)
	 */
	public void notifyOffDutyBy(CommandSender offDutyBy) {
		this.notifyDutyBy(offDutyBy, false);
	}
	/**
	 * Adds 1 to the player kills in his database file.
	 */
	public void addKillOnDuty() {
		// Each increment is saved at once, so the counter survives a restart.
		int shiftKills = this.playerFile.getKillsOnDuty();
		this.playerFile.setKillsOnDuty(shiftKills+1);
		this.playerFile.saveFile();
	}
	/**
	 * Adds 1 to the player deaths in his database file.
	 */
	public void addDeathOnDuty() {
		int shiftDeaths = this.playerFile.getDeathsOnDuty();
		this.playerFile.setDeathsOnDuty(shiftDeaths+1);
		this.playerFile.saveFile();
	}
	
	public BukkitPlayerFile getPlayerFile() {
		return this.playerFile;
	}
	public UUID getUniqueId() {
		return this.playerId;
	}
	public String getName() {
		return this.player.getName();
	}
	
	// On Duty Private Methods
	/**
	 * Sets the player On Duty. (Internally)
	 * 
	 * @param setOnDutyBy The {@link CommandSender} who is setting the player on duty.
	 */
	private void setOnDuty(CommandSender setOnDutyBy) {
		// The kit raises max health to 40 before health is set to the maximum. In the reverse
		// order health would fill only to the old maximum.
		this.giveOnDutyKit();
		this.player.setHealth(this.player.getMaxHealth());
		// The cache is updated before the notifications. notifyDutyBy skips this player by UUID
		// when it walks the guard list.
		this.getGuardCache().addOnDuty(this.playerId);
		
		this.announceOnDuty();
		int dutyAmount = this.playerFile.getTimesOnDuty();
		this.playerFile.setTimesOnDuty(dutyAmount+1);
		// This save also writes the inventory stored by giveOnDutyKit, since saveInventory does
		// not save the file itself.
		this.playerFile.saveFile();
		
		this.notifyOnDutyBy(setOnDutyBy);
	}
	/**
	 * Sets the player off of duty. (Internally)
	 */
	private void setOffDuty(CommandSender setOffDutyBy) {
		// Loads the stored inventory, saves the file and sets max health back to 20.
		this.giveOffDutyKit();
		this.getGuardCache().addOffDuty(this.playerId);
		this.announceOffDuty();
		
		this.notifyOffDutyBy(setOffDutyBy);
	}
	/**
	 * Broadcasts a duty announcement to all players.
	 * <br><br>
	 * <b>Note:</b>
	 * <ul>
	 * <li> - This method uses the internal formatter to make sure
	 * all strings are properly formatted and <b>colored</b>.</li>
	 * 
	 * <li> - This method is not necessary on it's own.
	 * In most cases, it is better to use the method that is
	 * defined strictly for an off duty or on duty announcement
	 * as to reduce the amount of an argument you have to pass.
	 * ({@link Guard#announceOnDuty()} & {@link Guard#announceOffDuty()})</li>
	 * </ul>
	 * 
	 * @param onDuty True if we should use the On Duty announcement.
	 * False if we should use the Off Duty announcement.
	 */
	private void announceDuty(boolean onDuty) {
		Permission permAnnounceDuty;
		String msgAnnounceDuty;
		if (onDuty) {
			permAnnounceDuty = Permission.ANNOUNCE_ON_DUTY;
			msgAnnounceDuty = BukkitStringUtils.formatMessage("&b{player} &f{word_is|word_are} now &a&lON DUTY.");
			msgAnnounceDuty = Placeholder.replaceWordIsOrWordAre(msgAnnounceDuty, this.player.getName());
			msgAnnounceDuty = Placeholder.PLAYER.replace(msgAnnounceDuty, this.player.getName());
		} else {
			permAnnounceDuty = Permission.ANNOUNCE_OFF_DUTY;
			msgAnnounceDuty = BukkitStringUtils.formatMessage("&b{player} &f{word_is|word_are} now &c&lOFF DUTY.");
			msgAnnounceDuty = Placeholder.replaceWordIsOrWordAre(msgAnnounceDuty, this.player.getName());
			msgAnnounceDuty = Placeholder.PLAYER.replace(msgAnnounceDuty, this.player.getName());
		}
		// Only online players with the matching announce permission receive the message.
		for (Player online : Bukkit.getOnlinePlayers()) {
			if (!(this.hasPermission(permAnnounceDuty, online, false))) {
				continue;
			}
			online.sendMessage(msgAnnounceDuty);
		}
	}
	/**
	 * Sends a notification that the duty was changed
	 * to on or off, (depending on the parameter) and who executed it.
	 * <br><br>
	 * <b>Note:</b>
	 * <ul>
	 * <li> - The sender, the guard and every other guard are notified
	 * if they have the permission {@link Permission#NOTIFY_ON_DUTY} or
	 * {@link Permission#NOTIFY_OFF_DUTY}.</li>
	 * 
	 * <li> - If the sender is the same as the guard, the sender is
	 * addressed in the second person and the guard is not notified
	 * a second time.</li>
	 * 
	 * </ul>
	 * 
	 * @param sender The {@link CommandSender} who changed the duty status.
	 * @param onDuty True for the On Duty notification, false for the Off Duty one.
	 */
	private void notifyDutyBy(CommandSender sender, boolean onDuty) {
		Permission permNotifyDuty;
		if (onDuty) {
			permNotifyDuty = Permission.NOTIFY_ON_DUTY;
		} else {
			permNotifyDuty = Permission.NOTIFY_OFF_DUTY;
		}
		
		boolean isSenderConsole = this.isConsole(sender);
		// isConsole counts every sender that is not a Player, such as a command block, so only a
		// Player is cast here.
		UUID senderId = (!(isSenderConsole)) ? ((Player) sender).getUniqueId() : null;
		
		boolean isSenderPlayer = false;
		if (!(isSenderConsole)) {
			// True when the guard changed their own duty.
			isSenderPlayer = senderId.equals(this.playerId);
		}
		String wordYou = "you";
		
		// Notify Sender
		if (this.hasPermission(permNotifyDuty, sender, false)) {
			String upperWordYou = BukkitStringUtils.upperCaseFirst(wordYou);
			String playerName = (isSenderPlayer) ? "yourself" : this.player.getName();
			String on;
			String off;
			if (onDuty) {
				on = BukkitStringUtils.formatMessage("&b{setter} &fset &b{settee} &fon duty.");
				on = Placeholder.SETTER.replace(on, upperWordYou);
				on = Placeholder.SETTEE.replace(on, playerName);
				sender.sendMessage(on);
			} else {
				off = BukkitStringUtils.formatMessage("&b{setter} &fset &b{settee} &foff duty.");
				off = Placeholder.SETTER.replace(off, upperWordYou);
				off = Placeholder.SETTEE.replace(off, playerName);
				sender.sendMessage(off);
			}
			
		}
		
		// Notify Guard
		if (!(isSenderPlayer) && this.hasPermission(permNotifyDuty, this.player, false)) {
			String on;
			String off;
			if (onDuty) {
				on = BukkitStringUtils.formatMessage("&b{setter} &fset &b{settee} &fon duty.");
				on = Placeholder.SETTER.replace(on, sender.getName());
				on = Placeholder.SETTEE.replace(on, wordYou);
				this.player.sendMessage(on);
			} else {
				off = BukkitStringUtils.formatMessage("&b{setter} &fset &b{settee} &foff duty.");
				off = Placeholder.SETTER.replace(off, sender.getName());
				off = Placeholder.SETTEE.replace(off, wordYou);
				this.player.sendMessage(off);
			}
		}
		
		String wordTheirself = "theirself";
		String msgNotifyDuty;
		// Other guards see "theirself" on a self-change, and the guard's name otherwise.
		if (isSenderPlayer) {
			if (onDuty) {
				msgNotifyDuty = BukkitStringUtils.formatMessage("&b{setter} &fset &b{settee} &fon duty.");
				msgNotifyDuty = Placeholder.SETTER.replace(msgNotifyDuty, sender.getName());
				msgNotifyDuty = Placeholder.SETTEE.replace(msgNotifyDuty, wordTheirself);
			} else {
				msgNotifyDuty = BukkitStringUtils.formatMessage("&b{setter} &fset &b{settee} &foff duty.");
				msgNotifyDuty = Placeholder.SETTER.replace(msgNotifyDuty, sender.getName());
				msgNotifyDuty = Placeholder.SETTEE.replace(msgNotifyDuty, wordTheirself);
			}
		} else {
			if (onDuty) {
				msgNotifyDuty = BukkitStringUtils.formatMessage("&b{setter} &fset &b{settee} &fon duty.");
				msgNotifyDuty = Placeholder.SETTER.replace(msgNotifyDuty, sender.getName());
				msgNotifyDuty = Placeholder.SETTEE.replace(msgNotifyDuty, this.player.getName());
			} else {
				msgNotifyDuty = BukkitStringUtils.formatMessage("&b{setter} &fset &b{settee} &foff duty.");
				msgNotifyDuty = Placeholder.SETTER.replace(msgNotifyDuty, sender.getName());
				msgNotifyDuty = Placeholder.SETTEE.replace(msgNotifyDuty, this.player.getName());
			}
		}
		
		Player playerToNotify;
		for (UUID guardId : this.getGuardCache().getGuards()) {
			// Checks because if sender isn't console, we don't want 
			// him to be notified again, we also need 
			// to make sure new guard wasn't already notified
			if (((senderId != null) && senderId.equals(guardId)) || this.playerId.equals(guardId)) {
				continue;
			}
			
			// getPlayer returns null for a guard who is not online.
			playerToNotify = this.getInstance().getServer().getPlayer(guardId);
			if (!(this.hasPermission(permNotifyDuty, playerToNotify, false))) {
				continue;
			}
			playerToNotify.sendMessage(msgNotifyDuty);
		}
	}
}
