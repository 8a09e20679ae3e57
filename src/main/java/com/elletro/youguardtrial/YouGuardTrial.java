package com.elletro.youguardtrial;

/**
 * Outlines the methods which must be implemented by all platforms.
 */
public interface YouGuardTrial {
	
	/**
	 * The procedure to complete before enabling YouGuard. 
	 */
	public void onEnable();
	
	/**
	 * The procedure to complete before disabling YouGuard.
	 */
	public void onDisable();
	
	/**
	 * Loads plugin details into memory.
	 */
	public void registerDetails();
	
	/**
	 * Unloads plugin details from memory.
	 */
	public void unregisterDetails();
	
	/**
	 * Loads all plugin files into memory.
	 */
	public void registerFiles();
	
	/**
	 * Unloads all plugin files from memory.
	 */
	public void unregisterFiles();
	
	/**
	 * Loads guard cache into memory.
	 */
	public void registerGuardCache();
	
	/**
	 * Unloads guard cache from memory.
	 */
	public void unregisterGuardCache();
	
	/**
	 * Registers and starts all tasks.
	 */
	public void registerTasks();
	
	/**
	 * Cancels all tasks.
	 */
	public void unregisterTasks();
	
	/**
	 * Registers all listeners.
	 */
	public void registerListeners();
	
	/**
	 * Unregisters all listeners.
	 */
	public void unregisterListeners();
	
	/**
	 * Registers all commands.
	 */
	public void registerCommands();
	
	/**
	 * Unregisters all commands.
	 */
	public void unregisterCommands();
	
	// Getters
	
	/**
	 * Obtains the guard cache.
	 * 
	 * @return the guard cache.
	 */
	public GuardCache getGuardCache();
	
	/**
	 * Obtains the name of the plugin.
	 * 
	 * @return the name of the plugin.
	 */
	public String getPluginName();
	
	/**
	 * Obtains the version that is running.
	 * 
	 * @return the version that is running.
	 */
	public String getPluginVersion();

}
