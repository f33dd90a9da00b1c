// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), which no registry serves any
// more. Only the members the app calls. A plain stand-in: signing in and the API calls answer
// "not available here" (the service cannot be had); the composer is a plain share intent.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;

public interface StatusesService {
    Call<Tweet> retweet(Long id, Boolean trimUser);

    /** Callback form: the call is enqueued and its outcome handed to the callback. */
    default void retweet(Long id, Boolean trimUser, com.twitter.sdk.android.core.Callback<Tweet> callback) {
        retweet(id, trimUser).enqueue(callback);
    }

    Call<Tweet> update(String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude,
                       Double longitude, String placeId, Boolean displayCoordinates, Boolean trimUser);

    default void update(String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude,
                        Double longitude, String placeId, Boolean displayCoordinates, Boolean trimUser,
                        com.twitter.sdk.android.core.Callback<Tweet> callback) {
        update(status, inReplyToStatusId, possiblySensitive, latitude, longitude, placeId, displayCoordinates, trimUser).enqueue(callback);
    }
}
