/*
 * An interface declaring onViewLoaded, which receives a boolean fromExternalEvent flag.
 */
package com.dalnoren.mcclient.MyMadrid.home;

public interface LazyView {
	
	public void onViewLoaded(boolean fromExternalEvent);
	
}
