/*
 * Handles the death of an on-duty guard: records a death on duty, clears the drops so nothing
 * falls to the ground, gives the off-duty kit and marks the guard off duty in GuardCache. The
 * off-duty announcement follows shortly after.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.guard.Guard;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class GuardDeathListener extends BukkitHelper implements Listener {

    @EventHandler
    public void onGuardDeath(PlayerDeathEvent e){

        Player player = e.getEntity();

        if(!isGuard(player)){
            return;
        }

        if(getGuardCache().isOffDuty(player.getUniqueId())){
            return;
        }

        final Guard guard = new Guard(player);

        guard.addDeathOnDuty();

        e.getDrops().clear();
        guard.giveOffDutyKit();

        getGuardCache().addOffDuty(player.getUniqueId());

        // Runs the announcement 5 server ticks later on the scheduler, after this handler has
        // returned; guard is final so the anonymous Runnable can capture it.
        Bukkit.getServer().getScheduler().runTaskLater(getInstance(), new Runnable(){
            @Override
            public void run(){
                guard.announceOffDuty();
            }
        }, 5L);

    }

}
