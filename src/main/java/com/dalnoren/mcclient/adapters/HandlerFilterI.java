package com.dalnoren.mcclient.adapters;

import android.os.Message;

/**
 * This interface decides if a message is accepted or not
 *
 */
public interface HandlerFilterI {

	/**
	 * Returning false makes the dispatcher recycle this handler's copy instead of sending it.
	 */
	public boolean accept(Message msg);
}
