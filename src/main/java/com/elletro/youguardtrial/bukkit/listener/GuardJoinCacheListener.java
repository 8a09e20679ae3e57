/*
 * On join, any player holding the guard permission, on duty or not, has their Guard player file
 * cached in GuardCache; other players are ignored.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.guard.Guard;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class GuardJoinCacheListener extends BukkitHelper implements Listener {

    @EventHandler
    public void onGuardJoinCache(PlayerJoinEvent e){

        Player player = e.getPlayer();

        if(!isGuard(player)){
            return;
        }

        Guard guard = new Guard(player);
        cache(guard.getPlayerFile());

    }

}
