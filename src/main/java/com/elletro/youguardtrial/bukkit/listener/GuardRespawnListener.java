/*
 * Listens for respawns and narrows them to on-duty guards, but after both checks the handler does
 * nothing further, so every respawn proceeds unchanged.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class GuardRespawnListener extends BukkitHelper implements Listener {

    @EventHandler
    public void onGuardRespawnEvent(PlayerRespawnEvent e){

        Player player = e.getPlayer();

        if(!isGuard(player)){
            return;
        }

        if(getGuardCache().isOffDuty(player.getUniqueId())){
            return;
        }

    }

}
