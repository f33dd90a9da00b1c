package com.dalnoren.mcclient.adapters;

import android.os.Message;

/**
 * 
 * Handler filter will handle all incoming messages.
 * 
 */
public class AllHandlerFilter implements HandlerFilterI{
	
	@Override
	public boolean accept(Message message) {
		// Every message is accepted.
		return true;
	}
	
	@Override
	public boolean equals(Object obj) {
		// All instances count as equal to each other.
		return obj != null && (obj instanceof AllHandlerFilter);
	}

}
