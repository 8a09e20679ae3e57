/*
 * Counts a kill on duty for an on-duty guard who killed another player. Deaths with no player
 * killer are ignored, as are kills by non-guards or off-duty guards.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.guard.Guard;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class GuardKillPlayerListener extends BukkitHelper implements Listener {

    @EventHandler
    public void onGuardKillPlayer(PlayerDeathEvent e){

        Player killed = e.getEntity();
        // getKiller is null when no player caused the death, and the later calls on killer depend
        // on it being non-null.
        if(killed.getKiller() == null){
            return;
        }

        Player killer = killed.getKiller();
        if(!isGuard(killer)){
            return;
        }

        if(getGuardCache().isOffDuty(killer.getUniqueId())){
            return;
        }

        Guard guard = new Guard(killer);
        guard.addKillOnDuty();

    }

}
