/*
 * Base for plugin commands that stores a command name and an argument usage string and reports
 * them through CommandHelper. Handling the command itself, as CommandExecutor requires, is left to
 * subclasses, which also inherit the BukkitHelper checks.
 */
package com.elletro.youguardtrial.bukkit.helper;

import com.elletro.youguardtrial.helper.CommandHelper;

import org.bukkit.command.CommandExecutor;

public abstract class BukkitCommandHelper extends BukkitHelper implements CommandHelper, CommandExecutor {

    private String name;
    private String argUsage;

    public BukkitCommandHelper(String name, String argUsage){
        this.name = name;
        this.argUsage = argUsage;
    }

    @Override
    public String getName(){
        return name;
    }

    @Override
    public String getArgumentUsage(){
        return argUsage;
    }

}
