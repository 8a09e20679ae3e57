package com.elletro.youguardtrial;

import com.elletro.youguardtrial.file.PlayerFile;

import java.util.HashSet;
import java.util.UUID;

/**
 * Keeps guard UUIDs in memory. Each add method below also puts the UUID in guards. A UUID is never
 * left in both onDuty and offDuty by those methods.
 */
public class GuardCache {
	
	private HashSet<UUID> guards = new HashSet<UUID>();
	private HashSet<UUID> onDuty = new HashSet<UUID>();
	private HashSet<UUID> offDuty = new HashSet<UUID>();
	
	public GuardCache() { }
	
	// GUARDS
	public HashSet<UUID> getGuards() { return guards; }
	public void addGuard(UUID guard) { guards.add(guard); }
	public void removeGuard(UUID guard) { guards.remove(guard); }
	
	// ON DUTY
	public HashSet<UUID> getOnDuty() { return onDuty; }
	/**
	 * Takes the UUID out of offDuty first, so the guard ends up only in onDuty.
	 */
	public void addOnDuty(UUID guard) {
		addGuard(guard);
		if(isOffDuty(guard)) { removeOffDuty(guard); }
		onDuty.add(guard);
	}
	public void removeOnDuty(UUID guard) { onDuty.remove(guard); }
	public boolean isOnDuty(UUID guard) { return onDuty.contains(guard); }
	
	// OFF DUTY
	public HashSet<UUID> getOffDuty() { return offDuty; }
	/**
	 * Takes the UUID out of onDuty first, so the guard ends up only in offDuty.
	 */
	public void addOffDuty(UUID guard) {
		addGuard(guard);
		if(isOnDuty(guard)) { removeOnDuty(guard); }
		offDuty.add(guard);
	}
	public void removeOffDuty(UUID guard) { offDuty.remove(guard); }
	public boolean isOffDuty(UUID guard) { return offDuty.contains(guard); }
	
	/**
	 * The file name must be a UUID string, or UUID.fromString throws IllegalArgumentException. A
	 * missing file gets defaults before its duty state is read.
	 */
	public void cache(PlayerFile playerFile) {

		if(!playerFile.exists()) { playerFile.addDefaults(); }
		
		UUID uuid = UUID.fromString(playerFile.getName());
		
		addGuard(uuid);
		
		if(playerFile.isOnDuty()) { addOnDuty(uuid); }
		else { addOffDuty(uuid); }
		
	}
	
	/**
	 * Writes the cached duty state to the file. It saves only if the UUID was in a duty set. The
	 * UUID stays in guards and in onDuty or offDuty.
	 */
	public void uncache(PlayerFile playerFile) {
		
		if(!playerFile.exists()) { playerFile.addDefaults(); }
		
		UUID uuid = UUID.fromString(playerFile.getName());
		
		boolean save = false;
		
		if(isOnDuty(uuid)) {
			playerFile.setOnDuty();
			save = true;
		} else if(isOffDuty(uuid)) {
			playerFile.setOffDuty();
			save = true;
		}
		
		if(save) { playerFile.saveFile(); }
		
	}
	
	/**
	 * Same as uncache(PlayerFile), but the UUID leaves guards, and when remove is true it is also
	 * dropped from whichever duty set held it.
	 */
	public void uncache(PlayerFile playerFile, boolean remove) {
		
		if(!playerFile.exists()) { playerFile.addDefaults(); }
		
		UUID uuid = UUID.fromString(playerFile.getName());
		
		boolean save = false;
		
		removeGuard(uuid);
		
		if(isOnDuty(uuid)) {
			playerFile.setOnDuty();
			save = true;
			if(remove) { removeOnDuty(uuid); }
		} else if(isOffDuty(uuid)) {
			playerFile.setOffDuty();
			save = true;
			if(remove) { removeOffDuty(uuid); }
		}
		
		if(save) { playerFile.saveFile(); }
		
	}

}
