/*
 * Reports once whether billing setup succeeded; mIsInitialized gets the same value.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

public interface VirtualStoreSetupListener {
	void onSetupFinished(boolean success);
}
