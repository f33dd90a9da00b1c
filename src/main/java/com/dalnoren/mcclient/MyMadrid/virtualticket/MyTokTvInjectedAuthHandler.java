/*
 * Bridges TokTv's injected-auth callbacks to the app's Facebook session held by SocialHandler.
 * When TokTv asks for a login, an existing Facebook session with the needed permissions is handed
 * over as the TokTv identity; otherwise a Facebook login is started, and its result goes to the
 * listener given at construction.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.app.Activity;

import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialLoginListener;

import tv.tok.TokTv;
import tv.tok.TokTvInjectedAuthHandler;

public class MyTokTvInjectedAuthHandler implements TokTvInjectedAuthHandler {

	/**
	 * Needed only to start the Facebook login UI.
	 */
	private Activity activity;
	private SocialLoginListener mListener;

	public MyTokTvInjectedAuthHandler(Activity act, SocialLoginListener listener) {
		activity = act;
		mListener = listener;
	}

	@Override
	public void onLoginActionRequested() {
        // Reuses the current session only if the user is logged in and all three read permissions
        // are present; a session missing any of them falls through to a fresh login.
        if(SocialHandler.getInstance()
                .getFacebook()
                .isUserLogged() &&
                SocialHandler.getInstance()
                .getFacebook()
                .checkFacebookPermissions(
                        "email",
                        "public_profile",
                        "user_friends")){

            // The identity is the provider key "facebook" plus the current Facebook access token.
            TokTv.setUserIdentity("facebook", SocialHandler.getInstance()
                    .getFacebook()
                    .getAccessToken());
        } else {
            // The login result goes to mListener rather than back to TokTv here, so that listener
            // handles what follows a successful login.
            SocialHandler.getInstance().getFacebook().loginWithReadPermissions(activity, mListener);
        }
	}

	@Override
	public void onLogoutActionRequested() {
		// A TokTv logout request also ends the app's Facebook session.
		SocialHandler.getInstance().getFacebook().logOut();
	}

}
