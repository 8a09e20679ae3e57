/*
 * Colors chat from on-duty guards yellow by putting the yellow color code in front of the message
 * text. Non-guards and off-duty guards keep their chat unchanged, and any color code later in the
 * message takes over from that point.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class GuardChatColorListener extends BukkitHelper implements Listener {

    @EventHandler
    public void onGuardChatColor(AsyncPlayerChatEvent e){

        Player player = e.getPlayer();

        if(!isGuard(player)){
            return;
        }

        if(getGuardCache().isOffDuty(player.getUniqueId())){
            return;
        }

        String message = e.getMessage();
        ChatColor chatColor = ChatColor.YELLOW;

        e.setMessage(chatColor + message);

    }

}
