/*
 * Handles direct hits where both the attacker and the victim are players holding the guard
 * permission. The event is cancelled for every such pair, whether or not the victim is on duty,
 * and the attacker is warned only when Guard reports the victim on duty. If either side is not a
 * player or not a guard, the damage is left alone.
 */
package com.elletro.youguardtrial.bukkit.listener;

import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.guard.Guard;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class GuardDamageGuardListener extends BukkitHelper implements Listener {

    @EventHandler
    public void onGuardDamageGuardEvent(EntityDamageByEntityEvent e){

        Entity eDamager = e.getDamager();
        if(!(eDamager instanceof Player)){
            return;
        }

        Entity eDamagee = e.getEntity();
        if(!(eDamagee instanceof Player)){
            return;
        }

        Player damager = (Player) eDamager;
        if(!isGuard(damager)){
            return;
        }

        Player damagee = (Player) eDamagee;
        if(!isGuard(damagee)){
            return;
        }

        // Duty state here comes from a new Guard wrapper rather than from GuardCache.
        Guard guard = new Guard(damagee);
        String message = null;

        if(guard.isOnDuty()){
            message = BukkitStringUtils.formatMessage("&4You &ccannot &4damage &can on duty &4Guard.");
        }

        e.setCancelled(true);
        if(message != null){
            damager.sendMessage(message);
        }

    }

}
