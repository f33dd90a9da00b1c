/*
 * Base layout for the profile sections. It records the ids of service requests its subclasses
 * start so that cancelRequests can cancel them all together. update is an empty hook that
 * subclasses may override.
 */
package com.dalnoren.mcclient.MyMadrid.friends.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class FriendView extends RelativeLayout {
	private List<String> mRequests = new ArrayList<String>();
	
	public FriendView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	
	/**
	 * Update the information in the view.
	 */
	public void update(){
		
	}
	
	/**
	 * Null ids are stored as well; cancelRequests skips them.
	 */
	protected void addRequest(String requestId){
		mRequests.add(requestId);
	}
	
	/**
	 * Cancels all the pending requests of this view.
	 */
	public void cancelRequests() {		
		for(String request : mRequests){			
			if(request != null)
				ServiceHandler.cancelTask(request);
		}
		
		// Cleared after cancelling, so a later call does not cancel the same ids again.
		mRequests.clear();
	}
}
