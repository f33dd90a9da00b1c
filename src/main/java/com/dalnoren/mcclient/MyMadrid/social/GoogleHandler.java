package com.dalnoren.mcclient.MyMadrid.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.UriUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.ExternalIdentitiesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider.GoogleUserProvider;

/**
 * Class that handles login and share with google
 */
public class GoogleHandler implements GoogleApiClient.OnConnectionFailedListener {

    /**The GoogleApiClient instance*/
    private GoogleApiClient mGoogleApiClient;
    /**Flag to identify the google login request*/
    private static final int GOOGLE_SIGN_IN_RC = 301;
    /**Flag to identify the google share request*/
    private static final int GOOGLE_SHARE_RC = 302;
    /**Object to handle the result of the social login*/
    private SocialLoginListener mLoginListener;
    /**Object to handle the result of the social share*/
    private GoogleShareListener mShareListener;

    /**Empty constructor*/
    GoogleHandler() {
    }

    /**
     * Starts login flow
     * @param activity Context where the login is launched
     * @param listener Result of the login
     */
    public void login(FragmentActivity activity, SocialLoginListener listener){
        mLoginListener = listener;
        // The client built below is auto-managed by the activity with this handler as failure
        // listener, so a failed connection reaches onConnectionFailed and not the caller of login.
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();

        // The server auth code is requested only when a web client id is configured; without one
        // the signed-in account carries no server auth code and the token built from it holds
        // null.
        String serverClientId = AppConfigurationHandler.getInstance().getGoogleWebClientId();
        if (!TextUtils.isEmpty(serverClientId)) {
            optionsBuilder.requestServerAuthCode(serverClientId);
        }

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = optionsBuilder.build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Launch the sign-in screen; the result arrives in onActivityResult
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), GOOGLE_SIGN_IN_RC);
    }

    /** Attemps a silent login on background
     * @param context Context where the login is launched
     * @param listener Result of the login
     */
    public void silentLogin(Context context, SocialLoginListener listener) {

        // Options mirror login so that a silent result carries the same account fields as an
        // interactive one.
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();

        String serverClientId = AppConfigurationHandler.getInstance().getGoogleWebClientId();
        if (!TextUtils.isEmpty(serverClientId)) {
            optionsBuilder.requestServerAuthCode(serverClientId);
        }
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = optionsBuilder.build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        // silentSignIn needs a connected client; if the connection is already gone
                        // here, the listener is never called.
                        if (mGoogleApiClient.isConnected()) {
                            OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
                            if (pendingResult.isDone()) {
                                // The client is disconnected and cleared before the listener runs,
                                // so a listener that starts a new login or logout does not have
                                // its new client dropped afterwards.
                                mGoogleApiClient.disconnect();
                                mGoogleApiClient = null;
                                handleSignInResult(pendingResult.get(), listener);
                            } else {
                                // There's no immediate result ready, waits for the async callback.
                                pendingResult.setResultCallback(googleSignInResult -> {
                                    mGoogleApiClient.disconnect();
                                    mGoogleApiClient = null;
                                    handleSignInResult(googleSignInResult, listener);
                                });
                            }
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        mGoogleApiClient = null;
                    }
                })
                .addOnConnectionFailedListener(connectionResult -> {
                    // A connection failure becomes a failed sign-in with a null message and code
                    // 0, because handleSignInResult gets a null result.
                    handleSignInResult(null, listener);
                })
                .build();
        // This client is not auto-managed, so it has to be connected explicitly; results only come
        // through the callbacks above.
        mGoogleApiClient.connect();
    }

    /**
     * Stops the login or refresh token process
     */
    private void stopFlow(FragmentActivity activity) {
        // Stopping auto-management frees the activity for a later login to register a new
        // auto-managed client; with a null activity the client is left connected.
        if (mGoogleApiClient != null) {
            if (activity != null) {
                mGoogleApiClient.stopAutoManage(activity);
                mGoogleApiClient.disconnect();
            }
        }
    }


    /**
     * Starts the share of a text and its link; the result comes back through onActivityResult.
     * @param activity Context where the share is launched
     * @param content Text to share
     * @param url Link shared with the text, or null
     * @param listener Result of the share
     */
    public void share(FragmentActivity activity, String content, String url, GoogleShareListener listener) {
        mShareListener = listener;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? content : content + " " + url);
        activity.startActivityForResult(Intent.createChooser(intent, null), GOOGLE_SHARE_RC);
    }

    /**
     * Starts the share of an image; the result comes back through onActivityResult.
     * @param activity Context where the share is launched
     * @param image Image to share
     * @param listener Result of the share
     */
    public void sharePhoto(FragmentActivity activity, Bitmap image, GoogleShareListener listener) {
        mShareListener = listener;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.INSTANCE.getBitmapContentUri(activity, image));
        activity.startActivityForResult(Intent.createChooser(intent, null), GOOGLE_SHARE_RC);
    }

    /**
     * Ends the session of the user
     * @param activity Context where the logout is launched
     */
    public void logOut(FragmentActivity activity) {
        // Sign-out needs a connected client, so a new one is built and connected; it replaces
        // whatever client the handler held.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        if (mGoogleApiClient.isConnected()) {
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                                @Override
                                public void onResult(Status status) {
                                    // The client is released once sign-out finishes, whatever the
                                    // returned status.
                                    mGoogleApiClient.disconnect();
                                    mGoogleApiClient = null;
                                }
                            });
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        mGoogleApiClient = null;
                    }
                })
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Method that handles response
     * @param activity Context where the result is shown
     * @param requestCode Code of the original request for this response
     * @param resultCode Result code
     * @param data Information returned for the request
     * @return True if the response was for a request from this handler; false otherwise
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        boolean isHandled = false;
        if (requestCode == GOOGLE_SIGN_IN_RC) {
            if (activity instanceof FragmentActivity) {
                // The auto-managed login client is stopped before the result is read, since the
                // sign-in screen has already returned.
                stopFlow((FragmentActivity) activity);
            }
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result, mLoginListener);
            // Cleared so that a repeated result or a later connection failure cannot notify the
            // same listener twice.
            mLoginListener = null;
            isHandled = true;
        } else if (requestCode == GOOGLE_SHARE_RC) {
            if(mShareListener != null) {
                mShareListener.onGoogleContentShared(resultCode == Activity.RESULT_OK);
            }
            mShareListener = null;
            isHandled = true;
        }
        // The identity token update runs after any handled request that ended with RESULT_OK,
        // including a share.
        if(isHandled && resultCode == Activity.RESULT_OK){
            ExternalIdentitiesHandler.updateIdentityToken(activity, new GoogleUserProvider(activity), null);
        }
        return isHandled;
    }

    /**
     * Generates a result given the google login result
     * @param result GoogleSignInResult
     * @param listener Listener to notify  the final result
     */
    private void handleSignInResult(GoogleSignInResult result, SocialLoginListener listener) {
        // A success with a null account still reports a SocialUser, but with no name, id or token
        // set.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            SocialUser user = new SocialUser();
            if (account != null) {
                user.setName(account.getDisplayName());
                user.setId(account.getId());

                // Only the server auth code is available for Google integration
                String serverAuthCode = account.getServerAuthCode();
                AuthToken authToken = new AuthToken(null, null, serverAuthCode);

                user.setAuthToken(authToken);
            }
            if (listener != null) {
                // Provider 2 is Google, as listed in SocialLoginListener.
                listener.onCompleted(2, user, null);
            }
        } else {
            if (listener != null) {
                // A null result is reported with a null message and status code 0.
                listener.onCompleted(2, null, new SocialException(result != null ? result.getStatus().getStatusMessage() : null, result != null ? result.getStatus().getStatusCode() : 0));
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only the auto-managed login client registers this listener, so failures here belong to
        // an interactive login.
        if(mLoginListener != null) {
            mLoginListener.onCompleted(2, null, new SocialException(connectionResult.getErrorMessage(), connectionResult.getErrorCode()));
        }
        mLoginListener = null;

    }

}
