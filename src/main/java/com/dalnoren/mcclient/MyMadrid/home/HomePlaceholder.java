/*
 * An abstract base for home-screen placeholder views that keeps the Home it was built with and
 * tracks service request ids. Subclasses record ids through addRequest, and cancelRequests cancels
 * each one through ServiceHandler and then empties the list. Subclasses must implement update, and
 * onResume, onPause and onDestroy are empty hooks to override.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.widget.RelativeLayout;

import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class HomePlaceholder extends RelativeLayout {

	protected Home home;
	
	private List<String> mRequests = new ArrayList<String>();
	
	protected void addRequest(String requestId){
		 
		mRequests.add(requestId);
	}
	
	public void cancelRequests() {
		
		for (String requestId : mRequests) {
			
			// Null ids may be recorded but are skipped when cancelling.
			if(requestId != null){
				ServiceHandler.cancelTask(requestId);
			}
		}
		
		mRequests.clear();
	}
	
	public HomePlaceholder(Context context, Home home) {
		super(context);
		
		this.home = home;
	}
	
	public abstract void update(Home home, boolean forceUpdate);

	public void onResume(){ }
	
	public void onPause(){ }

	public void onDestroy(){ }
}
