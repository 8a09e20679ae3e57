/*
 * Handles the youguard command. With no arguments it prints plugin information to anyone. "help"
 * prints the command guide and "reload" replies that there is nothing to reload; each is gated by
 * its own permission. Any other form gets the usage text. Every line passes through formatMessage
 * before it is sent.
 */
package com.elletro.youguardtrial.bukkit.command;

import com.elletro.youguardtrial.Permission;
import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.guard.kit.DefaultGuardInventoryKit;
import com.elletro.youguardtrial.bukkit.helper.BukkitCommandHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class YouGuardCommand extends BukkitCommandHelper {

	private Permission permHelp = Permission.CMD_YOUGUARD_HELP;
	private Permission permReload = Permission.CMD_YOUGUARD_RELOAD;
	
	/**
	 * Built at construction through getInstance(), so the plugin name and version must already be
	 * available when this command is created.
	 */
	private String[] info = {
		"&f" + getInstance().getPluginName() + " &b" + getInstance().getPluginVersion(),
		"&fDeveloped by &bPluginAuthor",
		"&bplugin-author.example"
	};
	/**
	 * Fixed text: every line is listed, whatever permissions the sender holds.
	 */
	private String[] inGameGuide = {
		"&b/youguard &f- View plugin information.",
		"&b/youguard help &f- View list of plugin's commands.",
		"&b/youguard reload &f- Reloads plugin's files.",
		"&b/duty &f- Toggle duty.",
		"&b/duty on &f- Toggle duty on.",
		"&b/duty off &f- Toggle duty off.",
		"&b/duty all &f- Toggle all duty.",
		"&b/duty player &f- Toggle player duty.",
		"&b/duty player on &f- Toggle player duty on.",
		"&b/duty player off &f- Toggle player duty off.",
		"&b/duty all on &f- Toggle all duty on.",
		"&b/duty all off &f- Toggle all duty off"
	};
	
	public YouGuardCommand() {
		super("youguard", "[help | reload]");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command baseCmd, String cmd, String[] args) {
		// Plugin information needs no permission.
		if(args.length == 0) {
			for(String msg : info) {
				sender.sendMessage(BukkitStringUtils.formatMessage(msg));
			}
			return true;
		} else if(args.length == 1) {
			if(args[0].equalsIgnoreCase("help")) {
				if(!hasPermission(permHelp, sender)) {
					return true;
				}
				for(String msg : inGameGuide) {
					sender.sendMessage(BukkitStringUtils.formatMessage(msg));
				}
				return true;
			} else if(args[0].equalsIgnoreCase("reload")) {
				if(!hasPermission(permReload, sender)) {
					return true;
				}
				
				// Puts the kit's instant health item into the player's main hand. The held item moves
				// to the first empty slot, so it is not lost; with no empty slot, nothing is given.
				if(sender instanceof Player) {
					DefaultGuardInventoryKit guardKit = new DefaultGuardInventoryKit();
					PlayerInventory inventory = ((Player) sender).getInventory();
					int emptySlot = inventory.firstEmpty();
					if(emptySlot != -1) {
						inventory.setItem(emptySlot, inventory.getItemInMainHand());
						inventory.setItemInMainHand(guardKit.getInstantHealth());
					}
				}
				
				// Sent to every permitted sender, the console included, after the item step.
				sender.sendMessage(BukkitStringUtils.formatMessage("There aren't any files to reload on " + getInstance().getPluginName() + "."));
				return true;
			} else {
				noCommand(cmd, getArgumentUsage(), args, sender);
				return true;
			}
		} else {
			// Two or more arguments get the usage text.
			noCommand(cmd, getArgumentUsage(), args, sender);
			return true;
		}
	}
}
