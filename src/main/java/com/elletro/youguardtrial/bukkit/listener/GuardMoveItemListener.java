/*
 * Stops on-duty guards from moving items by cancelling any inventory click on a slot that holds an
 * item, in whatever inventory is open, and telling them why. Non-guards and off-duty guards are
 * not affected.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class GuardMoveItemListener extends BukkitHelper implements Listener {

    private String msgNoMove;

    public GuardMoveItemListener(){
        msgNoMove = BukkitStringUtils.formatMessage("&4You &ccannot &4move items &cwhile on duty.");
    }

    @EventHandler
    public void onGuardMoveItems(InventoryClickEvent e){

        Player player = (Player) e.getWhoClicked();

        if(!isGuard(player)){
            return;
        }

        if(getGuardCache().isOffDuty(player.getUniqueId())){
            return;
        }

        // This is the item in the clicked slot, so a click on an empty slot goes through even when
        // the cursor carries an item.
        ItemStack clickedItem = e.getCurrentItem();

        if(clickedItem == null){
            return;
        }

        if(clickedItem.getType() == Material.AIR){
            return;
        }

        e.setCancelled(true);
        player.sendMessage(msgNoMove);

    }

}
