/*
 * Mutable holder that pairs a Facebook LoginResult with the user's Profile so both can be passed
 * on together; each field stays null until its setter is called.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import com.facebook.Profile;
import com.facebook.login.LoginResult;

public class FacebookLoginResult {

    private LoginResult loginResult;
    private Profile profile;

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
