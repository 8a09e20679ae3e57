/*
 * Cancels commands typed by on-duty guards when they start with a blocked prefix and tells the
 * player which prefix matched. Non-guards and off-duty guards pass through untouched.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.Placeholder;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class GuardBlockedCommandListener extends BukkitHelper implements Listener {

    /**
     * Prefixes include the leading slash and are compared against the lower-cased command; "/home"
     * is the only entry added.
     */
    private List<String> blockedCmds;
    private String msgBlocked;

    public GuardBlockedCommandListener(){

        blockedCmds = new ArrayList<>();
        blockedCmds.add("/home");

        msgBlocked = BukkitStringUtils.formatMessage("&4You &ccannot use &4{used_command} &cwhile on duty.");

    }

    @EventHandler
    public void onGuardBlockedCommand(PlayerCommandPreprocessEvent e){

        Player player = e.getPlayer();

        if(!isGuard(player)){
            return;
        }

        if(getGuardCache().isOffDuty(player.getUniqueId())){
            return;
        }

        // Lower-casing turns "/HOME base" into "/home base", which is blocked; startsWith also
        // blocks longer commands sharing the prefix, such as "/homes".
        String message = e.getMessage().toLowerCase();
        for(String command : blockedCmds){
            if(message.startsWith(command)){
                e.setCancelled(true);
                String msgNoCmd = Placeholder.USED_COMMAND.replace(msgBlocked, command);
                player.sendMessage(msgNoCmd);
                return;
            }

        }

    }

}
