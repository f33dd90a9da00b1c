/*
 * Holds Facebook state and broadcasts Facebook events through the handler mechanism of its base
 * class. A shared instance is created when the class loads and is returned by getInstance, yet the
 * constructor stays public. The user id kept here starts empty and is separate from the id in
 * preferences that isLoggedInFacebook reads.
 */
package com.dalnoren.mcclient.adapters.facebook;

import android.content.Context;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.util.PreferencesUtils;

public class FacebookController extends CommonAbstractDataController{

	private static final String LOG_TAG = FacebookController.class
			.getSimpleName();

	private static FacebookController instance = new FacebookController();
	
	private String facebookUserId = "";
	
	public FacebookController() {
		super();
	}

	public static FacebookController getInstance() {
		return instance;
	}

	public String getFacebookUserId() {
		return facebookUserId;
	}

	public void setFacebookUserId(String facebookUserId) {
		this.facebookUserId = facebookUserId;
	}

	public void sendActionMessage(){
		this.notifyHandlers(this.composeMessage(MSG_FACEBOOK_ACTION));
	}

	public void sendDialogDismissMessage(){
		this.notifyHandlers(this.composeMessage(MSG_FACEBOOK_DIALOG_DISMISS));
	}
	
	public static boolean isLoggedInFacebook(Context context) {
		boolean result = false;
		
		if(PreferencesUtils.getFacebookId(context) != null){
			result = true;
		}
		
		return result;
	}
	
}
