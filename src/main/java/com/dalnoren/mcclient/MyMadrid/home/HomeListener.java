/*
 * A single-method callback interface whose implementers receive onHomeCreated.
 */
package com.dalnoren.mcclient.MyMadrid.home;

public interface HomeListener {

	public void onHomeCreated();
	
}
