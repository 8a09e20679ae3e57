/*
 * A Runnable that also reports its scheduling delay and repeat interval.
 */
package com.elletro.youguardtrial;

public interface Task extends Runnable {

	public void run();
	
	public int getDelay();
	
	public int getRepeat();

}
