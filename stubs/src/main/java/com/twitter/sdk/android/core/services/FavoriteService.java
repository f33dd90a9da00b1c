// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), which no registry serves any
// more. Only the members the app calls. A plain stand-in: signing in and the API calls answer
// "not available here" (the service cannot be had); the composer is a plain share intent.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;

public interface FavoriteService {
    Call<Tweet> create(Long id, Boolean includeEntities);

    /** Callback form: the call is enqueued and its outcome handed to the callback. */
    default void create(Long id, Boolean includeEntities, com.twitter.sdk.android.core.Callback<Tweet> callback) {
        create(id, includeEntities).enqueue(callback);
    }
}
