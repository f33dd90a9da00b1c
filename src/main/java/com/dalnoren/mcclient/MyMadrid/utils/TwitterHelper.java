/*
 * Wraps Twitter Kit login, retweeting, liking and status posting behind a lazily created
 * singleton, whose TwitterAuthClient is built as soon as getInstance creates it. retweet and
 * favTweet first check for an active session. Without one, they start login and make the API call
 * only inside the login success callback; with one, they call the API directly. After a successful
 * API call they notify the listener and then record the action through UserActionsHandler. share
 * posts text only when a session already exists and does not log in. shareImage hands off to the
 * composer activity. The host activity must forward onActivityResult here so a pending
 * authorization can finish.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserActionsHandler;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

public class TwitterHelper
{

    /**
     * Assigned only inside getInstance, which also runs init, so twitterAuthClient is set before
     * any caller can reach the instance.
     */
    private static TwitterHelper instance;
    
    public static final int RETWEET_ERROR_CODE = 327;
    
    public static final int FAV_ERROR_CODE = 139;
    
    /**
     * Request code passed to startActivityForResult in shareImage; the composer's outcome reaches
     * the host activity's onActivityResult under this value.
     */
    public static final int TWEETER_REQ_CODE = 201;
    
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    
    /**
     * The same client starts authorization in both login overloads and receives forwarded activity
     * results in onActivityResult.
     */
    private TwitterAuthClient twitterAuthClient;

    public static TwitterHelper getInstance()
    {
        if (instance == null)
        {
            instance = new TwitterHelper();
            instance.init();
        }
        return instance;
    }

    /**
     * Private so instances come only from getInstance, which guarantees init has run.
     */
    private TwitterHelper()
    {

    }

    private void init()
    {
        twitterAuthClient = new TwitterAuthClient();
    }

    /**
     * Checks only whether the SDK's session manager holds an active session. It does not contact
     * the server to confirm the tokens are still accepted.
     */
    public boolean isSessionValid()
    {
        return TwitterCore.getInstance().getSessionManager().getActiveSession() != null;
    }

    /**
     * Listener that also delivers a value. The second login overload uses it to hand back the
     * authorized TwitterSession.
     */
    public interface TwitterHelperResultListener<T>
    {
        public void onResult(T result);

        public void onError(TwitterException e);
    }

    /**
     * Outcome listener with no payload. It is used by the first login overload and by the retweet,
     * like and share methods.
     */
    public interface TwitterHelperListener
    {
        public void succes();

        public void failure(TwitterException e);
    }

    /**
     * Discards the session and only signals success or failure. retweet and favTweet call this
     * overload when no session is active.
     */
    public void login(Activity activity, final TwitterHelperListener listener)
    {
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>()
        {
            @Override
            public void success(Result<TwitterSession> result)
            {
                listener.succes();
            }

            @Override
            public void failure(TwitterException exception)
            {
                listener.failure(exception);
            }
        });
    }

    /**
     * Same authorization as the overload above, but passes result.data, the new TwitterSession, to
     * the listener.
     */
    public void login(Activity activity,
            final TwitterHelperResultListener<TwitterSession> listener)
    {
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>()
        {
            @Override
            public void success(Result<TwitterSession> result)
            {
                listener.onResult(result.data);
            }

            @Override
            public void failure(TwitterException exception)
            {
                listener.onError(exception);
            }
        });
    }

    /**
     * Forwards the activity result to the auth client so a pending authorize call can complete and
     * invoke its callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        twitterAuthClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Retweets tweet id, passing true as the trimUser flag, and logs "RETWEET_RM_TWITTER" with the
     * id as a decimal string; for example, id 123 is logged as "123".
     */
    public void retweet(final Activity activity, final Long id, final TwitterHelperListener listener)
    {
        // No active session: the retweet is issued only after login succeeds. If login fails, that
        // exception goes to the listener and neither the API call nor the action logging happens.
        if (!isSessionValid())
        {
            login(activity, new TwitterHelperListener()
            {
                @Override
                public void succes()
                {
                    TwitterCore.getInstance().getApiClient()
                            .getStatusesService()
                            .retweet(id, true, new Callback<Tweet>()
                            {
                                @Override
                                public void success(Result<Tweet> result)
                                {
                                    listener.succes();
                                    // The action is recorded only after a successful API response
                                    // and after the listener is notified. An API failure skips the
                                    // logging.
                                    UserActionsHandler.postUserAction(activity, "RETWEET_RM_TWITTER", String.valueOf(id));
                                }

                                @Override
                                public void failure(TwitterException e)
                                {
                                    listener.failure(e);
                                }
                            });
                }

                @Override
                public void failure(TwitterException e)
                {
                    listener.failure(e);
                }
            });
        }
        else
        {
            // A session already exists, so the same request and callbacks run without a login
            // step.
            TwitterCore.getInstance().getApiClient().getStatusesService()
                    .retweet(id, true, new Callback<Tweet>()
                    {
                        @Override
                        public void success(Result<Tweet> result)
                        {
                            listener.succes();
                            UserActionsHandler.postUserAction(activity, "RETWEET_RM_TWITTER", String.valueOf(id));
                        }

                        @Override
                        public void failure(TwitterException e)
                        {
                            listener.failure(e);
                        }
                    });
        }
    }
    
    /**
     * Same flow as the overload above, but it logs "RETWEET_PLAYER_TWITTER" with the value
     * idPlayer, a comma, then the tweet id; for example, idPlayer "7" and id 123 give "7,123".
     */
    public void retweet(final Activity activity, final Long id, final String idPlayer, final TwitterHelperListener listener)
    {
        if (!isSessionValid())
        {
            login(activity, new TwitterHelperListener()
            {
                @Override
                public void succes()
                {
                    TwitterCore.getInstance().getApiClient()
                            .getStatusesService()
                            .retweet(id, true, new Callback<Tweet>()
                            {
                                @Override
                                public void success(Result<Tweet> result)
                                {
                                    listener.succes();
                                    UserActionsHandler.postUserAction(activity, "RETWEET_PLAYER_TWITTER", idPlayer + "," + String.valueOf(id));
                                }

                                @Override
                                public void failure(TwitterException e)
                                {
                                    listener.failure(e);
                                }
                            });
                }

                @Override
                public void failure(TwitterException e)
                {
                    listener.failure(e);
                }
            });
        }
        else
        {
            TwitterCore.getInstance().getApiClient().getStatusesService()
                    .retweet(id, true, new Callback<Tweet>()
                    {
                        @Override
                        public void success(Result<Tweet> result)
                        {
                            listener.succes();
                            UserActionsHandler.postUserAction(activity, "RETWEET_PLAYER_TWITTER", idPlayer + "," + String.valueOf(id));
                        }

                        @Override
                        public void failure(TwitterException e)
                        {
                            listener.failure(e);
                        }
                    });
        }
    }

    /**
     * Likes tweet id through FavoriteService.create, passing true as includeEntities. Login is
     * gated exactly as in retweet, and on success the action is logged as "FAVORITE_RM_TWITTER"
     * with the id string.
     */
    public void favTweet(final Activity activity, final Long id, final TwitterHelperListener listener)
    {
        if (!isSessionValid())
        {
            login(activity, new TwitterHelperListener()
            {
                @Override
                public void succes()
                {
                    TwitterCore.getInstance().getApiClient()
                            .getFavoriteService()
                            .create(id, true, new Callback<Tweet>()
                            {
                                @Override
                                public void success(Result<Tweet> result)
                                {
                                    listener.succes();
                                    UserActionsHandler.postUserAction(activity, "FAVORITE_RM_TWITTER", String.valueOf(id));
                                }

                                @Override
                                public void failure(TwitterException e)
                                {
                                    listener.failure(e);
                                }
                            });
                }

                @Override
                public void failure(TwitterException e)
                {
                    listener.failure(e);
                }
            });
        }
        else
        {
            TwitterCore.getInstance().getApiClient().getFavoriteService()
                    .create(id, true, new Callback<Tweet>()
                    {
                        @Override
                        public void success(Result<Tweet> result)
                        {
                            listener.succes();
                            UserActionsHandler.postUserAction(activity, "FAVORITE_RM_TWITTER", String.valueOf(id));
                        }

                        @Override
                        public void failure(TwitterException e)
                        {
                            listener.failure(e);
                        }
                    });
        }
    }
    
    /**
     * Player variant of favTweet: on success it logs "FAVORITE_PLAYER_TWITTER" with "idPlayer,id",
     * for example "7,123".
     */
    public void favTweet(final Activity activity, final Long id, final String idPlayer, final TwitterHelperListener listener)
    {
        if (!isSessionValid())
        {
            login(activity, new TwitterHelperListener()
            {
                @Override
                public void succes()
                {
                    TwitterCore.getInstance().getApiClient().getFavoriteService()
                            .create(id, true, new Callback<Tweet>()
                            {
                                @Override
                                public void success(Result<Tweet> result)
                                {
                                    listener.succes();
                                    UserActionsHandler.postUserAction(activity, "FAVORITE_PLAYER_TWITTER", idPlayer + "," + String.valueOf(id));
                                }

                                @Override
                                public void failure(TwitterException e)
                                {
                                    listener.failure(e);
                                }
                            });
                }

                @Override
                public void failure(TwitterException e)
                {
                    listener.failure(e);
                }
            });
        }
        else
        {
            TwitterCore.getInstance().getApiClient().getFavoriteService()
                    .create(id, true, new Callback<Tweet>()
                    {
                        @Override
                        public void success(Result<Tweet> result)
                        {
                            listener.succes();
                            UserActionsHandler.postUserAction(activity, "FAVORITE_PLAYER_TWITTER", idPlayer + "," + String.valueOf(id));
                        }

                        @Override
                        public void failure(TwitterException e)
                        {
                            listener.failure(e);
                        }
                    });
        }
    }

    /**
     * Posts tweetText as a new status. Unlike retweet and favTweet it never starts login, so
     * callers need isSessionValid to be true beforehand. All optional update fields are passed as
     * null, so only the text is sent.
     */
    public void share(String tweetText, final TwitterHelperListener listener)
    {
        TwitterCore.getInstance()
                .getApiClient(
                        TwitterCore.getInstance().getSessionManager()
                                .getActiveSession())
                .getStatusesService()
                .update(tweetText, null, null, null, null, null, null, null,
                        new Callback<Tweet>()
                        {
                            @Override
                            public void success(final Result<Tweet> tweetResult)
                            {
                                listener.succes();
                            }

                            @Override
                            public void failure(TwitterException exception)
                            {
                                listener.failure(exception);
                            }
                        });
    }
    
    public void shareImage(Activity activity, Bitmap bitmap)
    {
        // Gets a content Uri for the bitmap from UriUtils so the composer activity can read the
        // image.
        Uri uri = UriUtils.INSTANCE.getBitmapContentUri(activity, bitmap);
        
        // The composer opens with the app's "SharingContentText" resource as prefilled text plus
        // the image. No listener is involved; the user finishes in that activity.
        Intent tweetComposerIntent = new TweetComposer.Builder(activity).text(Utils.getResource(activity, "SharingContentText")).image(uri).createIntent();
        
        // The result returns to the host activity under TWEETER_REQ_CODE rather than through any
        // callback in this class.
        activity.startActivityForResult(tweetComposerIntent, TWEETER_REQ_CODE);
    }
    
    /**
     * Appends tweetId to the statuses base address with no separator added; for example, "123"
     * yields the base followed by 123. A null tweetId makes concat throw a NullPointerException.
     */
    public static String buildTweetUrl(String tweetId)
    {
        final String TWITTER_URL = "https://twitter.com/statuses/";
        
        return TWITTER_URL.concat(tweetId);
    }
}
