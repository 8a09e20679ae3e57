/*
 * Stops on-duty guards from dropping items by cancelling the drop event, which keeps the item in
 * their inventory, and sends them a notice. Non-guards and off-duty guards drop items normally.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class GuardDropItemListener extends BukkitHelper implements Listener {

    /**
     * Formatted once in the constructor and reused for every event.
     */
    private String msgNoDrop;

    public GuardDropItemListener(){
        msgNoDrop = BukkitStringUtils.formatMessage("&4You &ccannot &4drop items &cwhile on duty.");
    }

    @EventHandler
    public void onGuardDropItem(PlayerDropItemEvent e){

        Player player = e.getPlayer();

        if(!isGuard(player)){
            return;
        }

        if(getGuardCache().isOffDuty(player.getUniqueId())){
            return;
        }

        e.setCancelled(true);
        player.sendMessage(msgNoDrop);

    }

}
