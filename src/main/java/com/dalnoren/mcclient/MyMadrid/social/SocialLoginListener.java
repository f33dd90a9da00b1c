package com.dalnoren.mcclient.MyMadrid.social;

/** Interface to propagate the result of a social login request*/
public interface SocialLoginListener {

    /** Callback that propagates the result of a social login
     * @param provider Provider of the login (0 Facebook, 1 Twitter, 2 Google).
     * @param user SocialUser object filled if the provider returns a object for the signed user
     * @param exception SocialException object with information from the exception that has ocurred
     */
    void onCompleted(int provider, SocialUser user, SocialException exception);
}
