/*
 * On quit, a guard who is still on duty is first taken off duty, and then their player file is
 * removed from GuardCache with the remove flag set.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.guard.Guard;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class GuardQuitCacheListener extends BukkitHelper implements Listener {

    @EventHandler
    public void onGuardQuitCache(PlayerQuitEvent e){

        Player player = e.getPlayer();

        if(!isGuard(player)){
            return;
        }

        Guard guard = new Guard(player);
        // Off-duty guards skip setOffDuty but are still uncached below.
        if(getGuardCache().isOnDuty(guard.getUniqueId())){
            guard.setOffDuty();
        }

        uncache(guard.getPlayerFile(), true);

    }

}
