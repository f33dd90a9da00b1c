/*
 * Wraps the Twitter SDK for login, silent credential checks, retweets, likes and composing tweets
 * with text, a link or an image. Each action first checks for an active session; if there is none,
 * it runs login and calls itself again once login yields a user. Login and composer results come
 * back as activity results, so the hosting activity must forward them to onActivityResult.
 * Composer completion goes to the single listener stored by share or shareImage. Successful
 * actions refresh the stored identity token, and outcomes reach a TwitterHandlerListener as a
 * TwitterError, where null means success.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.dalnoren.mcclient.MyMadrid.utils.Constants;
import com.dalnoren.mcclient.MyMadrid.utils.UriUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.ExternalIdentitiesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider.TwitterUserProvider;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TwitterHandler {

    /**
     * Request code used to launch the tweet composer; onActivityResult uses it to recognise a
     * composer result.
     */
    private static final int RC_LOGIN = 201;

    private TwitterAuthClient twitterAuthClient;
    public static int TWEET_MAX_LENGTH = 140;
    private TwitterHandlerListener mShareListener;

    /**
     * Initialises the SDK globally with the application context and the consumer key and secret
     * from Constants, then creates the client that login uses.
     */
    protected TwitterHandler(Application context) {
        Twitter.initialize(new TwitterConfig.Builder(context.getApplicationContext())
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(Constants.TWITTER_CONSUMER_KEY, Constants.TWITTER_CONSUMER_SECRET))
                .debug(false)
                .build());
        twitterAuthClient = new TwitterAuthClient();
    }

    /**
     * Fills the {0} and {1} placeholders of the status URL template. A null screen name becomes an
     * empty segment, while id must be non-null, because String.replace rejects a null replacement.
     */
    public static String buildTweetUrl(String screenName, String id) {
        return "https://twitter.com/{0}/status/{1}"
                .replace("{0}", (screenName == null ? "" : screenName))
                .replace("{1}", id);
    }

    /**
     * Error handed to listeners: a message plus a code, which defaults to UNKOWN_ERROR_CODE when
     * none is given, as with network failures.
     */
    public static class TwitterError {
        public static final int LOGIN_ERROR_CODE = 1;
        public static final int RETWEET_ERROR_CODE = 327;
        public static final int UNKOWN_ERROR_CODE = 0;
        public static final int FAV_ERROR_CODE = 139;

        private String message;
        private int code = UNKOWN_ERROR_CODE;

        public TwitterError() {
        }

        public TwitterError(String message) {
            this.message = message;
        }

        public TwitterError(String message, int code) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Shape of a JSON error body, deserialised by buildError; first returns null when the list is
     * missing or empty.
     */
    public static class TwitterErrorList {
        private List<TwitterError> errors;

        public List<TwitterError> getErrors() {
            return errors;
        }
        public TwitterError first(){
            return errors != null && !errors.isEmpty() ? errors.get(0) : null;
        }
    }

    /**
     * Prefers the first error parsed from the response's error body. It falls back to the HTTP
     * message and status code when there is no body, when the body yields no errors, or when
     * reading it fails. For example, a 403 response whose body has an empty errors list gives
     * TwitterError(message, 403).
     */
    public static TwitterError buildError(Response<Tweet> response) {
        TwitterError computedError;
        if (response.errorBody() != null) {
            try {
                // ResponseBody.string() consumes the body, so it is read just once, here.
                TwitterErrorList errorList = JsonMapper.INSTANCE.fromJson(response.errorBody().string(), TwitterErrorList.class);
                computedError = errorList != null && errorList.first() != null ? errorList.first() : new TwitterError(response.message(), response.code());
            } catch (IOException e) {
                computedError = new TwitterError(response.message(), response.code());
            }
        } else {
            computedError = new TwitterError(response.message(), response.code());
        }
        return computedError;
    }

    /**
     * Logged in means the SDK holds an active session; reTweet, favTweet, share and shareImage all
     * branch on this.
     */
    public boolean isUserLogged() {
        return TwitterCore.getInstance().getSessionManager().getActiveSession() != null;
    }

    /**
     * Clears only the SDK's active session; this method does not touch the identities on the
     * platform.
     */
    public void logOut() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    /**
     * Starts SDK authorisation; the callback fires only after onActivityResult forwards the result
     * to the auth client. On success it reports a SocialUser with the session's name and id, plus
     * the token and secret when the active session carries them. On failure it reports the
     * exception message under the TWITTER code.
     */
    public void login(final Activity activity, final SocialLoginListener listener) {
        this.twitterAuthClient.authorize(activity, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                SocialUser socialUser = new SocialUser();
                if (result.data != null) {
                    socialUser.setName(result.data.getUserName());
                    socialUser.setId(String.valueOf(result.data.getUserId()));
                }

                if (TwitterCore.getInstance().getSessionManager().getActiveSession() != null && TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken() != null) {
                    TwitterAuthToken authToken = TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken();
                    socialUser.setAuthToken(new AuthToken(authToken.token, authToken.secret));
                }


                listener.onCompleted(SocialShareI.TWITTER, socialUser, null);
            }

            @Override
            public void failure(TwitterException exception) {
                listener.onCompleted(SocialShareI.TWITTER, null, new SocialException(exception.getMessage(), SocialShareI.TWITTER));
            }
        });
    }


    /**
     * Checks the stored session against the API without any UI. A result without user data is
     * reported as NOT_LOGGED_EXCEPTION. Unlike login, the user id and name here come from the
     * returned User, not from the session.
     */
    public void silentLogin(final SocialLoginListener listener) {
        AccountService accountService = TwitterCore.getInstance().getApiClient().getAccountService();
        Call<User> call = accountService.verifyCredentials(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
        call.enqueue(new com.twitter.sdk.android.core.Callback<User>() {
            @Override
            public void success(Result<User> result) {
                if (result.data != null) {
                    SocialUser socialUser = new SocialUser();
                    socialUser.setId(result.data.idStr);
                    socialUser.setName(result.data.screenName);
                    if (TwitterCore.getInstance().getSessionManager().getActiveSession() != null && TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken() != null) {
                        TwitterAuthToken authToken = TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken();
                        socialUser.setAuthToken(new AuthToken(authToken.token, authToken.secret));
                    }
                    listener.onCompleted(SocialShareI.TWITTER, socialUser, null);
                } else {
                    listener.onCompleted(SocialShareI.TWITTER, null, SocialException.NOT_LOGGED_EXCEPTION);
                }

            }

            @Override
            public void failure(TwitterException exception) {
                listener.onCompleted(SocialShareI.TWITTER, null, new SocialException(exception.getMessage()));
            }
        });
    }


    /**
     * Every result goes to the auth client first, so a pending login callback can complete. For
     * the composer request code, it refreshes the identity token and notifies the stored share
     * listener with no error, whatever the resultCode. It then clears the listener, so a later
     * result cannot notify it a second time.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_LOGIN) {
            ExternalIdentitiesHandler.updateIdentityToken(activity, new TwitterUserProvider(activity), null);
            if (mShareListener != null) {
                mShareListener.onTwitterActionCompleted(null);
            }
            mShareListener = null;
        }
    }

    /**
     * Retweets by id, logging in first when needed. A login error becomes a TwitterError with the
     * exception's message and code, or a default TwitterError when no exception is given. Network
     * failures carry only the throwable's message.
     */
    public void reTweet(final Activity activity, final Long id, final TwitterHandlerListener listener) {
        if (!isUserLogged()) {
            login(activity, (socialShareId, socialUser, socialException) -> {
                if (socialUser != null)
                    reTweet(activity, id, listener);
                else if (listener != null)
                    listener.onTwitterActionCompleted(socialException != null ? new TwitterError(socialException.getMessage(), socialException.getCode()) : new TwitterError());
            });
        } else
            TwitterCore.getInstance().getApiClient().getStatusesService().retweet(id, false).enqueue(new retrofit2.Callback<Tweet>() {

                @Override
                public void onResponse(Call<Tweet> call, Response<Tweet> response) {
                    // Only a successful retweet refreshes the identity token. The listener gets
                    // null on success, or the error built from the response.
                    if (response.isSuccessful())
                        ExternalIdentitiesHandler.updateIdentityToken(activity, new TwitterUserProvider(activity), null);
                    if (listener != null)
                        listener.onTwitterActionCompleted(!response.isSuccessful() ? buildError(response) : null);
                }

                @Override
                public void onFailure(Call<Tweet> call, Throwable t) {
                    if (listener != null) listener.onTwitterActionCompleted(new TwitterError(t.getMessage()));
                }
            });

    }

    /**
     * Same flow as reTweet, but it creates a like through the favorite service.
     */
    public void favTweet(final Activity activity, final Long id, final TwitterHandlerListener listener) {
        if (!isUserLogged()) {
            login(activity, (socialShareId, socialUser, socialException) -> {
                if (socialUser != null)
                    favTweet(activity, id, listener);
                else if (listener != null)
                    listener.onTwitterActionCompleted(socialException != null ? new TwitterError(socialException.getMessage(), socialException.getCode()) : new TwitterError());
            });
        } else
            TwitterCore.getInstance().getApiClient().getFavoriteService().create(id, false).enqueue(new retrofit2.Callback<Tweet>() {

                @Override
                public void onResponse(Call<Tweet> call, Response<Tweet> response) {
                    if (response.isSuccessful())
                        ExternalIdentitiesHandler.updateIdentityToken(activity, new TwitterUserProvider(activity), null);
                    if (listener != null)
                        listener.onTwitterActionCompleted(!response.isSuccessful() ? buildError(response) : null);
                }

                @Override
                public void onFailure(Call<Tweet> call, Throwable t) {
                    if (listener != null) listener.onTwitterActionCompleted(new TwitterError(t.getMessage()));
                }
            });

    }

    /**
     * When logged in, it stores the listener for onActivityResult and launches the composer; a
     * second share before the result replaces the stored listener. Text and url are optional, and
     * a malformed url is printed and dropped, so the composer still opens with the text alone.
     * When not logged in, it logs in and then calls itself again.
     */
    public void share(final Activity activity, final String text, final String url, final TwitterHandlerListener listener) {
        if (isUserLogged()) {
            mShareListener = listener;
            TweetComposer.Builder builder = new TweetComposer.Builder(activity);
            if (text != null) {
                builder.text(text);
            }
            if (url != null) {
                try {
                    builder.url(new URL(url));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            activity.startActivityForResult(builder.createIntent(), RC_LOGIN);
        } else {
            login(activity, (socialShareId, socialUser, socialException) -> {
                if (socialUser != null)
                    share(activity, text, url, listener);
                else if (listener != null)
                    listener.onTwitterActionCompleted(socialException != null ? new TwitterError(socialException.getMessage(), socialException.getCode()) : new TwitterError());
            });
        }
    }

    /**
     * Opens the composer with the image, logging in first as share does.
     */
    public void shareImage(final Activity activity, final Bitmap image, final TwitterHandlerListener listener) {
        if (isUserLogged()) {
            mShareListener = listener;
            TweetComposer.Builder builder = new TweetComposer.Builder(activity);
            // The builder takes a Uri, so the bitmap is first turned into a content Uri.
            builder.image(UriUtils.INSTANCE.getBitmapContentUri(activity, image));
            activity.startActivityForResult(builder.createIntent(), RC_LOGIN);
        } else {
            login(activity, (socialShareId, socialUser, socialException) -> {
                if (socialUser != null)
                    shareImage(activity, image, listener);
                else if (listener != null)
                    listener.onTwitterActionCompleted(socialException != null ? new TwitterError(socialException.getMessage(), socialException.getCode()) : new TwitterError());
            });
        }
    }

    /**
     * A null error means the action succeeded; the composer path always passes null.
     */
    public interface TwitterHandlerListener {
        public void onTwitterActionCompleted(TwitterError error);
    }
}
