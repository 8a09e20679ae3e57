/*
 * Maps each permission check to its node string, read back through getPermission(). The duty node
 * has two more specific children, .others and .all, for acting on other guards.
 */
package com.elletro.youguardtrial;

public enum Permission {

	CMD_YOUGUARD_HELP("youguard.commands.help"),
	CMD_YOUGUARD_RELOAD("youguard.commands.reload"),
	CMD_DUTY("youguard.commands.duty"),
	CMD_DUTY_OTHERS("youguard.commands.duty.others"),
	CMD_DUTY_ALL("youguard.commands.duty.all"),
	NOTIFY_ON_DUTY("youguard.notify.duty.on"),
	NOTIFY_OFF_DUTY("youguard.notify.duty.off"),
	ANNOUNCE_ON_DUTY("youguard.announce.duty.on"),
	ANNOUNCE_OFF_DUTY("youguard.announce.duty.off");
	
	private String permission;
	
	private Permission(String permission) {
		this.permission = permission;
	}
	
	public String getPermission() {
		return permission;
	}

}
