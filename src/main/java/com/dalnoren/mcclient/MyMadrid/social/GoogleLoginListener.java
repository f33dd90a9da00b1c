package com.dalnoren.mcclient.MyMadrid.social;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Callback that receives the signed-in Google account after a login attempt.
 */
public interface GoogleLoginListener {

    /**
     * Called with the result of a Google login.
     */
    public void onResult(GoogleSignInAccount acct);
}
