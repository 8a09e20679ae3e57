/*
 * Bukkit plugin entry point that starts and stops the guard system in a fixed order. Enabling
 * stores the static instance and the plugin details. It then builds a GuardCache from each online
 * player's file, schedules a repeating GuardCacheToFileTask, and registers the listeners and the
 * two command executors. Disabling runs the same steps in reverse. getInstance and getGuardCache
 * return null before enable and after disable.
 */
package com.elletro.youguardtrial.bukkit;

import com.elletro.youguardtrial.GuardCache;
import com.elletro.youguardtrial.YouGuardTrial;
import com.elletro.youguardtrial.bukkit.command.DutyCommand;
import com.elletro.youguardtrial.bukkit.command.YouGuardCommand;
import com.elletro.youguardtrial.bukkit.file.BukkitPlayerFile;
import com.elletro.youguardtrial.bukkit.listener.GuardBlockedCommandListener;
import com.elletro.youguardtrial.bukkit.listener.GuardChatColorListener;
import com.elletro.youguardtrial.bukkit.listener.GuardDamageGuardListener;
import com.elletro.youguardtrial.bukkit.listener.GuardDeathListener;
import com.elletro.youguardtrial.bukkit.listener.GuardDropItemListener;
import com.elletro.youguardtrial.bukkit.listener.GuardJoinCacheListener;
import com.elletro.youguardtrial.bukkit.listener.GuardKillPlayerListener;
import com.elletro.youguardtrial.bukkit.listener.GuardMoveItemListener;
import com.elletro.youguardtrial.bukkit.listener.GuardQuitCacheListener;
import com.elletro.youguardtrial.bukkit.listener.GuardRespawnListener;
import com.elletro.youguardtrial.bukkit.task.GuardCacheToFileTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Implements {@link YouGuardTrial} and adopts any Bukkit-specific information.
 */
public class BukkitYouGuardTrial extends JavaPlugin implements YouGuardTrial {
	
	/**
	 * The instantiation of the plugin.
	 */
	private static BukkitYouGuardTrial plugin;
	
	/**
	 * The name of the plugin.
	 */
	private String name;
	/**
	 * The version of the plugin.
	 */
	private String version;
	
	/**
	 * The current guard cache.
	 */
	private GuardCache guardCache;

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#onEnable()
	 */
	@Override public void onEnable() {
		
		// Details come first so that getInstance is set for everything after it. The cache is
		// built before the listeners are registered, so the listeners find it already in place.
		registerDetails();
		registerFiles();
		registerGuardCache();
		registerTasks();
		registerListeners();
		registerCommands();
		
	}
	
	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#onDisable()
	 */
	@Override public void onDisable() {
		
		// The commands, listeners and tasks stop before the final cache flush, and the instance is
		// cleared last.
		unregisterCommands();
		unregisterListeners();
		unregisterTasks();
		unregisterGuardCache();
		unregisterFiles();
		unregisterDetails();
		
	}

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#registerDetails()
	 */
	@Override public void registerDetails() {
		
		getLogger().info("Enabling details");
		
		// This backs getInstance, which stays null until this line runs. The name is fixed in
		// code, but the version comes from the plugin description.
		plugin = this;
		name = "YouGuard Trial";
		version = getDescription().getVersion();
		
	}

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#unregisterDetails()
	 */
	@Override public void unregisterDetails() {
		
		getLogger().info("Disabling details");
		
		// Clears the three fields set in registerDetails.
		version = null;
		name = null;
		plugin = null;
		
	}

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#registerFiles()
	 */
	@Override public void registerFiles() {
		
		getLogger().info("Enabling files");
		// Only logs. Player files are created per player in registerGuardCache instead.
		getLogger().info("Files not enabled; trial version");
		
	}

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#unregisterFiles()
	 */
	@Override public void unregisterFiles() {
		
		getLogger().info("Disabling files");
		getLogger().info("Files not disabled; trial version");
		
	}

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#registerGuardCache()
	 */
	@Override public void registerGuardCache() {
		
		getLogger().info("Enabling guard cache");
		
		// Players online at enable time joined before any listener existed, so each of their files
		// is read here. cache() writes defaults if the file is missing and files the UUID as on or
		// off duty.
		guardCache = new GuardCache();
		
		for(Player player : Bukkit.getOnlinePlayers()) {
			
			BukkitPlayerFile playerFile = new BukkitPlayerFile(player.getUniqueId());
			
			guardCache.cache(playerFile);
			
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#unregisterGuardCache()
	 */
	@Override public void unregisterGuardCache() {
		
		getLogger().info("Disabling guard cache");
		
		// Called directly because unregisterTasks has already cancelled this plugin's tasks. The
		// flush finishes on this thread before guardCache becomes null.
		GuardCacheToFileTask cacheTask = new GuardCacheToFileTask();
		
		cacheTask.run();
		
		guardCache = null;
		
	}

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#registerTasks()
	 */
	@Override public void registerTasks() {
		
		getLogger().info("Enabling tasks");
		
		GuardCacheToFileTask cacheTask = new GuardCacheToFileTask();
		// getRepeat() serves as both the first delay and the period, in server ticks, and
		// getDelay() is not used. The task id is dropped because cancelTasks(this) stops every
		// task owned by this plugin.
		int wait = cacheTask.getRepeat();
		
		getServer().getScheduler().scheduleSyncRepeatingTask(this, cacheTask, wait, wait);
		
	}
	
	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#unregisterTasks()
	 */
	@Override public void unregisterTasks() {
		
		getLogger().info("Disabling tasks");
		
		getServer().getScheduler().cancelTasks(this);
		
	}

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#registerListeners()
	 */
	@Override public void registerListeners() {
		
		getLogger().info("Enabling listeners");
		
		PluginManager manager = getServer().getPluginManager();
		
		// Both cache listeners are registered after registerGuardCache has run in onEnable.
		manager.registerEvents(new GuardJoinCacheListener(), this); 
		manager.registerEvents(new GuardQuitCacheListener(), this);
		manager.registerEvents(new GuardBlockedCommandListener(), this);
		manager.registerEvents(new GuardDropItemListener(), this);
		manager.registerEvents(new GuardMoveItemListener(), this);
		manager.registerEvents(new GuardChatColorListener(), this);
		manager.registerEvents(new GuardKillPlayerListener(), this);
		manager.registerEvents(new GuardDeathListener(), this);
		manager.registerEvents(new GuardRespawnListener(), this);
		manager.registerEvents(new GuardDamageGuardListener(), this);
		
	}
	
	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#unregisterListeners()
	 */
	@Override public void unregisterListeners() {
		
		getLogger().info("Disabling listeners");
		
	}
	
	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#registerCommands()
	 */
	@Override public void registerCommands() {
		
		getLogger().info("Enabling commands");
		
		YouGuardCommand ygCmd = new YouGuardCommand();
		// getName() must match a command declared in the plugin description. Otherwise getCommand
		// returns null, setExecutor throws, and the rest of onEnable does not run.
		getCommand(ygCmd.getName()).setExecutor(ygCmd);
		
		DutyCommand dutyCmd = new DutyCommand();
		getCommand(dutyCmd.getName()).setExecutor(dutyCmd);
		
	}

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#unregisterCommands()
	 */
	@Override public void unregisterCommands() {
		
		getLogger().info("Disabling commands");
		
	}
	
	// Getters

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#getGuardCache()
	 */
	@Override public GuardCache getGuardCache() { return guardCache; }

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#getPluginName()
	 */
	@Override public String getPluginName() { return name; }

	/* (non-Javadoc)
	 * @see com.elletro.youguardtrial.YouGuardTrial#getPluginVersion()
	 */
	@Override public String getPluginVersion() { return version; }

	/**
	 * Obtains an instance of {@link BukkitYouGuardTrial}.
	 * 
	 * @return an instance of {@link BukkitYouGuardTrial}.
	 */
	public static BukkitYouGuardTrial getInstance() { return plugin; }

}
