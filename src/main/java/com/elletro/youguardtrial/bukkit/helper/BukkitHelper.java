/*
 * Shared base for listeners and commands, giving them the plugin instance, the guard cache and
 * reusable checks. A guard here is any sender holding the CMD_DUTY permission; duty state lives in
 * GuardCache and these checks do not consult it. Several checks message the sender on failure and
 * return false or null, so callers only need to return early.
 */
package com.elletro.youguardtrial.bukkit.helper;

import com.elletro.youguardtrial.GuardCache;
import com.elletro.youguardtrial.Permission;
import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.BukkitYouGuardTrial;
import com.elletro.youguardtrial.bukkit.Placeholder;
import com.elletro.youguardtrial.bukkit.file.BukkitPlayerFile;
import com.elletro.youguardtrial.helper.Helper;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class BukkitHelper implements Helper {

    /**
     * Read once in the constructor, so each helper keeps the instance that getInstance returned
     * when it was created.
     */
    private BukkitYouGuardTrial plugin;

    public BukkitHelper(){
        this.plugin = BukkitYouGuardTrial.getInstance();
    }

    @Override
    public BukkitYouGuardTrial getInstance(){
        return plugin;
    }

    @Override
    public GuardCache getGuardCache(){
        return plugin.getGuardCache();
    }

    /**
     * Online players return at once. Otherwise the player is accepted only if
     * Bukkit.getOfflinePlayers() holds an equal entry. With no match the sender is told and null
     * is returned, so callers must check for null.
     */
    public OfflinePlayer getPlayer(String player, CommandSender sender){

        // Bukkit returns an OfflinePlayer here even for names that never joined, hence the scan
        // over known players below.
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(player);

        if(offlinePlayer.isOnline()){
            return offlinePlayer;
        }

        boolean exists = false;
        for(OfflinePlayer knownPlayer : Bukkit.getOfflinePlayers()){
            if(knownPlayer.equals(offlinePlayer)){
                exists = true;
            }
        }

        if(!exists){
            String msgNoGuard = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} not an online &4Guard.");
            msgNoGuard = Placeholder.PLAYER.replace(msgNoGuard, player);
            msgNoGuard = Placeholder.replaceWordIsOrWordAre(msgNoGuard, player);
            sender.sendMessage(msgNoGuard);
            return null;
        }

        return offlinePlayer;

    }

    /**
     * On failure this always names the missing permission node to the sender; the three-argument
     * overload can check silently.
     */
    public boolean hasPermission(Permission permission, CommandSender sender){

        if(!sender.hasPermission(permission.getPermission())){
            String msgNoPerm = BukkitStringUtils.formatMessage("&4You &cdo not have the &4{permission} &cpermission.");
            msgNoPerm = Placeholder.PERMISSION.replace(msgNoPerm, permission.getPermission());
            sender.sendMessage(msgNoPerm);
            return false;
        }

        return true;

    }

    /**
     * Gives the same result as the two-argument form, but sends the failure message only when send
     * is true.
     */
    public boolean hasPermission(Permission permission, CommandSender sender, boolean send){

        if(!sender.hasPermission(permission.getPermission())){
            if(send){
                String msgNoPerm = BukkitStringUtils.formatMessage("&4You &cdo not have the &4{permission} &cpermission.");
                msgNoPerm = Placeholder.PERMISSION.replace(msgNoPerm, permission.getPermission());
                sender.sendMessage(msgNoPerm);
            }

            return false;
        }

        return true;

    }

    /**
     * Both strings are "/" plus the name and arguments, trimmed so empty parts leave no trailing
     * space; cmd "guard" with argsSuggest "" gives "/guard", not "/guard ".
     */
    public void noCommand(String cmd, String argsSuggest, String[] argsUsed, CommandSender sender){

        String cmdName = "/" + cmd;
        String cmdArgs = BukkitStringUtils.buildString(argsUsed);

        String cmdUsed = cmdName + " " + cmdArgs;
        cmdUsed = cmdUsed.trim();

        String cmdSuggest = cmdName + " " + argsSuggest;
        cmdSuggest = cmdSuggest.trim();

        String msgNoCmd = BukkitStringUtils.formatMessage("&4{used_command} &cis an invalid command. Did you mean &4{suggested_command}?");
        msgNoCmd = Placeholder.USED_COMMAND.replace(msgNoCmd, cmdUsed);
        msgNoCmd = Placeholder.SUGGESTED_COMMAND.replace(msgNoCmd, cmdSuggest);
        sender.sendMessage(msgNoCmd);

    }

    /**
     * Every sender that is not a Player, such as the console or a command block, counts as
     * console.
     */
    public boolean isConsole(CommandSender sender){
        return !(sender instanceof Player);
    }

    /**
     * Returns true after telling a non-player sender to use another command, so callers can stop
     * at once; players get no message and false.
     */
    public boolean isConsole(CommandSender sender, String cmd, String argsSuggest, String[] argsUsed){

        if(isConsole(sender)){
            String cmdName = "/" + cmd;
            String cmdArgs = BukkitStringUtils.buildString(argsUsed);

            String cmdUsed = cmdName + " " + cmdArgs;
            cmdUsed = cmdUsed.trim();

            String cmdSuggest = cmdName + " " + argsSuggest;
            cmdSuggest = cmdSuggest.trim();

            String msgNoConsole = BukkitStringUtils.formatMessage("You cannot use {used_command} from the console. Try {suggested_command}");
            msgNoConsole = Placeholder.USED_COMMAND.replace(msgNoConsole, cmdUsed);
            msgNoConsole = Placeholder.SUGGESTED_COMMAND.replace(msgNoConsole, cmdSuggest);
            sender.sendMessage(msgNoConsole);
            return true;
        }

        return false;

    }

    public boolean isGuard(CommandSender sender){
        return sender.hasPermission(Permission.CMD_DUTY.getPermission());
    }

    /**
     * The failure message uses the word you in place of a player name, so it speaks to the sender
     * about themselves.
     */
    public boolean isGuard(CommandSender sender, boolean send){

        if(!isGuard(sender)){
            if(send){
                String wordYou = "you";
                wordYou = BukkitStringUtils.upperCaseFirst(wordYou);
                String msgNoGuard = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} not an online &4Guard.");
                msgNoGuard = Placeholder.PLAYER.replace(msgNoGuard, wordYou);
                msgNoGuard = Placeholder.replaceWordIsOrWordAre(msgNoGuard, wordYou);
                sender.sendMessage(msgNoGuard);
            }

            return false;
        }

        return true;
    }

    /**
     * Checks the given player but reports failure to a possibly different sender, naming that
     * player; the message is always sent on failure.
     */
    public boolean isGuard(Player player, CommandSender sender){

        if(!isGuard(player)){
            String msgNoGuard = BukkitStringUtils.formatMessage("&4{player} &c{word_is|word_are} not an online &4Guard.");
            msgNoGuard = Placeholder.PLAYER.replace(msgNoGuard, player.getName());
            msgNoGuard = Placeholder.replaceWordIsOrWordAre(msgNoGuard, player.getName());
            sender.sendMessage(msgNoGuard);

            return false;
        }

        return true;
    }

    public void cache(BukkitPlayerFile playerFile){
        getGuardCache().cache(playerFile);
    }

    public void uncache(BukkitPlayerFile playerFile){
        getGuardCache().uncache(playerFile);
    }

    /**
     * Passes the remove flag straight through to GuardCache.uncache, which decides its effect.
     */
    public void uncache(BukkitPlayerFile playerFile, boolean remove){
        getGuardCache().uncache(playerFile, remove);
    }

}
