// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), which no registry serves any
// more. Only the members the app calls. A plain stand-in: signing in and the API calls answer
// "not available here" (the service cannot be had); the composer is a plain share intent.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.core.services.FavoriteService;
import com.twitter.sdk.android.core.services.StatusesService;

import retrofit2.Call;

/**
 * The API services; each call fails with "not available here".
 */
public class TwitterApiClient {

    public AccountService getAccountService() {
        return new AccountService() {
            @Override
            public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
                return new UnavailableCall<>();
            }
        };
    }

    public StatusesService getStatusesService() {
        return new StatusesService() {
            @Override
            public Call<Tweet> retweet(Long id, Boolean trimUser) {
                return new UnavailableCall<>();
            }

            @Override
            public Call<Tweet> update(String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude,
                                      Double longitude, String placeId, Boolean displayCoordinates, Boolean trimUser) {
                return new UnavailableCall<>();
            }
        };
    }

    public FavoriteService getFavoriteService() {
        return new FavoriteService() {
            @Override
            public Call<Tweet> create(Long id, Boolean includeEntities) {
                return new UnavailableCall<>();
            }
        };
    }
}
