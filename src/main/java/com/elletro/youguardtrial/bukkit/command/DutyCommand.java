/*
 * Switches guards between on and off duty, chosen by how many arguments are given. With none it
 * toggles the sender. With one it takes "on" or "off" for the sender, "all" to toggle every online
 * guard, or a player name to toggle that player. With two it sets a named player, or all guards,
 * to the given state. Acting on others or on all needs a permission. Each change goes through a
 * new Guard built around the player, and the "By" setters receive the sender. Every path returns
 * true, so Bukkit never prints its own usage text.
 */
package com.elletro.youguardtrial.bukkit.command;

import com.elletro.youguardtrial.Permission;
import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.Placeholder;
import com.elletro.youguardtrial.bukkit.guard.Guard;
import com.elletro.youguardtrial.bukkit.helper.BukkitCommandHelper;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DutyCommand extends BukkitCommandHelper {

	private Permission permOthers = Permission.CMD_DUTY_OTHERS;
	private Permission permAll = Permission.CMD_DUTY_ALL;
	/**
	 * Usage passed to isConsole on the paths that act on the sender itself; it leaves out the
	 * bare, on and off forms, which only a player can use.
	 */
	private String consoleArgs = "[all | <player> | <player> on | <player> off | all on | all off]";
	
	public DutyCommand() {
		super("duty", "[on | off | all | <player> | <player> on | <player> off | all on | all off]");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command baseCmd, String cmd, String[] args) {
		// The console is stopped first and non-guards next, so the cast to Player below is only
		// reached for a guard player.
		if(args.length == 0) {
			if(isConsole(sender, cmd, consoleArgs, args)) {
				return true;
			}
			if(!isGuard(sender, true)) {
				return true;
			}
			Player player = (Player) sender;
			Guard guard = new Guard(player);
			
			// A guard in neither state is left unchanged.
			if(guard.isOnDuty()) {
				guard.setOffDuty();
			} else if(guard.isOffDuty()) {
				guard.setOnDuty();
			}
			return true;
		} else if(args.length == 1) {
			// "on" and "off" match in any letter case; any other word is either "all" or a player
			// name.
			String mode = args[0];
			boolean isModeOn = mode.equalsIgnoreCase("on");
			boolean isModeOff = mode.equalsIgnoreCase("off");
			
			if(!isModeOn && !isModeOff) {
				// Each online guard is flipped on its own, so mixed states flip both ways: two
				// guards on duty and one off end as two off and one on.
				if(mode.equalsIgnoreCase("all")) {
					if(!hasPermission(permAll, sender)) {
						return true;
					}
					for (Player target : Bukkit.getOnlinePlayers()) {
						if(!isGuard(target)) {
							continue;
						}
						Guard targetGuard = new Guard(target);
						if(targetGuard.isOnDuty()) {
							targetGuard.setOffDutyBy(sender);
						} else if(targetGuard.isOffDuty()) {
							targetGuard.setOnDutyBy(sender);
						}
					}
					return true;
				}
				
				// The permission is checked before the name lookup, so a sender without it gets no
				// lookup at all.
				if(!hasPermission(permOthers, sender)) {
					return true;
				}

				// A null result ends the command here with no further message from this method.
				OfflinePlayer oTarget = getPlayer(mode, sender);
				if(oTarget == null) {
					return true;
				}
				// An offline player gets the "not an online Guard" message even if they are a
				// guard; the cast to Player just below relies on this check.
				if(!oTarget.isOnline()) {
					String msgNoGuard = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} not an online &4Guard.");
					msgNoGuard = Placeholder.PLAYER.replace(msgNoGuard, oTarget.getName());
					msgNoGuard = Placeholder.replaceWordIsOrWordAre(msgNoGuard, oTarget.getName());
					sender.sendMessage(msgNoGuard);
					return true;
				}
				Player target = (Player) oTarget;
				if(!isGuard(target, sender)) {
					return true;
				}
				
				Guard targetGuard = new Guard(target);
				if(targetGuard.isOnDuty()) {
					targetGuard.setOffDutyBy(sender);
				} else if(targetGuard.isOffDuty()) {
					targetGuard.setOnDutyBy(sender);
				}
				return true;
			} else {
				// An explicit on or off acts on the sender, so the console is rejected here.
				if(isConsole(sender, cmd, consoleArgs, args)) {
					return true;
				}
				if(!isGuard(sender, true)) {
					return true;
				}
				Player player = (Player) sender;
				Guard guard = new Guard(player);
				if(isModeOn) {
					if(guard.isOnDuty()) {
						// The capitalised "You" fills {player} and also decides which of the
						// is/are words goes into the message.
						String wordYou = "you";
						wordYou = BukkitStringUtils.upperCaseFirst(wordYou);

						String msgNoOnDuty = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} &4already &con duty.");
						msgNoOnDuty = Placeholder.PLAYER.replace(msgNoOnDuty, wordYou);
						msgNoOnDuty = Placeholder.replaceWordIsOrWordAre(msgNoOnDuty, wordYou);
						player.sendMessage(msgNoOnDuty);
					} else if(guard.isOffDuty()) {
						guard.setOnDuty();
					}
				} else if(isModeOff) {
					if(guard.isOffDuty()) {
						String wordYou = "you";
						wordYou = BukkitStringUtils.upperCaseFirst(wordYou);
						
						String msgNoOffDuty = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} &4already &coff duty.");
						msgNoOffDuty = Placeholder.PLAYER.replace(msgNoOffDuty, wordYou);
						msgNoOffDuty = Placeholder.replaceWordIsOrWordAre(msgNoOffDuty, wordYou);
						player.sendMessage(msgNoOffDuty);
					} else if(guard.isOnDuty()) {
						guard.setOffDuty();
					}
				}
				return true;
			}
		} else if(args.length == 2) {
			// The mode is checked before the target, so a bad mode shows usage whether the name is
			// valid or not.
			String targetName = args[0];
			String mode = args[1];
			boolean isModeOn = mode.equalsIgnoreCase("on");
			boolean isModeOff = mode.equalsIgnoreCase("off");
			
			if(!isModeOn && !isModeOff) {
				noCommand(cmd, getArgumentUsage(), args, sender);
				return true;
			}
			if(targetName.equalsIgnoreCase("all")) {
				if(!hasPermission(permAll, sender)) {
					return true;
				}
				
				// The "already" message goes out only when no guard changed, and that includes the
				// case where no guard is online.
				boolean changedAtLeastOne = false;
				for (Player target : Bukkit.getOnlinePlayers()) {
					if(!isGuard(target)) {
						continue;
					}
					Guard targetGuard = new Guard(target);
					if(isModeOn) {
						if(targetGuard.isOnDuty()) {
							continue;
						}
						targetGuard.setOnDutyBy(sender);
						changedAtLeastOne = true;
					} else if(isModeOff) {
						if(targetGuard.isOffDuty()) {
							continue;
						}
						targetGuard.setOffDutyBy(sender);
						changedAtLeastOne = true;
					}
				}
				if(!changedAtLeastOne) {
					// noDuty always gets a value below, because the check at the start of this
					// branch guarantees that isModeOn or isModeOff is true.
					String noDuty = null;
					String wordEveryone = "everyone";
					wordEveryone = BukkitStringUtils.upperCaseFirst(wordEveryone);
					
					if(isModeOn) {
						String msgNoOnDuty = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} &4already &con duty.");
						msgNoOnDuty = Placeholder.PLAYER.replace(msgNoOnDuty, wordEveryone);
						msgNoOnDuty = Placeholder.replaceWordIsOrWordAre(msgNoOnDuty, wordEveryone);
						noDuty = msgNoOnDuty;
					} else if(isModeOff) {
						String msgNoOffDuty = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} &4already &coff duty.");
						msgNoOffDuty = Placeholder.PLAYER.replace(msgNoOffDuty, wordEveryone);
						msgNoOffDuty = Placeholder.replaceWordIsOrWordAre(msgNoOffDuty, wordEveryone);
						noDuty = msgNoOffDuty;
					}
					sender.sendMessage(noDuty);
				}
				return true;
			}
			
			if(!hasPermission(permOthers, sender)) {
				return true;
			}
			
			OfflinePlayer oTarget = getPlayer(targetName, sender);
			if(oTarget == null) {
				return true;
			}
			if(!oTarget.isOnline()) {
				String msgNoGuard = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} not an online &4Guard.");
				msgNoGuard = Placeholder.PLAYER.replace(msgNoGuard, oTarget.getName());
				msgNoGuard = Placeholder.replaceWordIsOrWordAre(msgNoGuard, oTarget.getName());
				sender.sendMessage(msgNoGuard);
				return true;
			}
			Player target = (Player) oTarget;
			if(!isGuard(target, sender)) {
				return true;
			}
			// The UUIDs are compared so a player who names themselves sees "You" instead of their
			// own name; for the console this stays false.
			boolean isTargetSender = false;
			if(!isConsole(sender)) {
				Player senderPlayer = (Player) sender;
				UUID senderUUID = senderPlayer.getUniqueId();
				UUID targetUUID = target.getUniqueId();
				isTargetSender = senderUUID.equals(targetUUID);
			}
			if(isTargetSender) {
				String wordYou = "you";
				wordYou = BukkitStringUtils.upperCaseFirst(wordYou);
				targetName = wordYou;
			} else {
				targetName = oTarget.getName();
			}
			Guard targetGuard = new Guard(target);
			// Unlike the one-argument toggle, an explicit mode reports when the target is already
			// in that state. Otherwise the setter runs whenever the target is not already in the
			// requested state.
			if(isModeOn) {
				if(targetGuard.isOnDuty()) {
					String msgNoOnDuty = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} &4already &con duty.");
					msgNoOnDuty = Placeholder.PLAYER.replace(msgNoOnDuty, targetName);
					msgNoOnDuty = Placeholder.replaceWordIsOrWordAre(msgNoOnDuty, targetName);
					sender.sendMessage(msgNoOnDuty);
				} else {
					targetGuard.setOnDutyBy(sender);
				}
			} else if(isModeOff) {
				if(targetGuard.isOffDuty()) {
					String msgNoOffDuty = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} &4already &coff duty.");
					msgNoOffDuty = Placeholder.PLAYER.replace(msgNoOffDuty, targetName);
					msgNoOffDuty = Placeholder.replaceWordIsOrWordAre(msgNoOffDuty, targetName);
					sender.sendMessage(msgNoOffDuty);
				} else {
					targetGuard.setOffDutyBy(sender);
				}
			}
			return true;
		} else {
			// Three or more arguments get the usage text.
			noCommand(cmd, getArgumentUsage(), args, sender);
			return true;
		}
	}
}
