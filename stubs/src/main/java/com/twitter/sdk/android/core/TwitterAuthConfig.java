// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), which no registry serves any
// more. Only the members the app calls. A plain stand-in: signing in and the API calls answer
// "not available here" (the service cannot be had); the composer is a plain share intent.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
