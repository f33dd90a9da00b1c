/*
 * Drives Facebook signup as a chain of steps recorded in signUpStep, from 0 at start up to 4.
 * startFacebookSignUp logs out any current Facebook session and requests read permissions; the SDK
 * answers through the CallbackManager, which onActivityResult feeds first, and
 * FacebookLoginCallback receives the outcome. onFacebookTokenReceived (step 2) optionally detours
 * through PrivacyPolicyLoginActivity, and registerWithFacebook (step 3) calls signUpWithFacebook.
 * completeSignUp (step 4) then calls requestLogin, and onRegistrationCompleted applies the auth
 * token and finishes with RESULT_OK. A RESULT_OK under REQUEST_EMAIL is returned to the caller
 * with its data unchanged.
 */
package tv.tok.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.LoadingDialog;
import tv.tok.R;
import tv.tok.TokTv;
import tv.tok.utils.ActivityUtils;
import tv.tok.xmpp.XmppManager;

public class FacebookLoginActivity extends BaseActivity2 {

    static final String TAG = AppConfig.TAG_PREFIX + ".FacebookLoginActivity";

    /**
     * Both request codes are checked in onActivityResult; REQUEST_PRIVACY has the same value as in
     * EmailLoginActivity.
     */
    private static final int REQUEST_EMAIL = 104;
    private static final int REQUEST_PRIVACY = 106;

    int signUpStep;
  	private CallbackManager callbackManager;
  	private LoginManager loginManager;
    private Bundle pendingParams;
    
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); if (isAborted()) return;

        setContentView(R.layout.toktv_activity_login_facebook);

        ImageView backButton = (ImageView) findViewById(R.id.toktv_actionbar_back);
        backButton.setOnClickListener(new FacebookBackListener(this));
        View emailButton = findViewById(R.id.toktv_login_email);
        if (TokTv.isEmailSignupAllowed())
        {
        	emailButton.setOnClickListener(new FacebookEmailSignupListener(this));
        }
        else
        {
        	emailButton.setVisibility(View.GONE);
        }

        Button facebookButton = (Button) findViewById(R.id.login_facebook);
        facebookButton.setOnClickListener(new FacebookLoginClickListener(this));

        signUpStep = 0;

        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        // The callback is registered once here, and later SDK results reach it only because
        // onActivityResult hands them to callbackManager.
        loginManager.registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

	/**
	 * These read permissions are requested on every login attempt.
	 */
	private static final String[] PERMISSIONS = new String[]{"public_profile",  "email", "user_friends"};

    @Override
	public void onBackPressed()
	{
		cancel();
	}
	
	final void cancel()
	{
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(R.anim.toktv_activity_hold, R.anim.toktv_activity_exit_to_bottom);
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       
    	super.onActivityResult(requestCode, resultCode, data);
    	// Any returning result first hides the progress dialog, whichever request it belongs to.
    	hideProgress();
    	// The SDK consumes its own request codes and returns true, which ends handling here.
    	if (callbackManager != null && callbackManager.onActivityResult(requestCode, resultCode, data))
        {
    		return;
        }
    	
    	// The step check ensures pendingParams was filled by onFacebookTokenReceived; a declined
    	// privacy screen leaves the step at 2 and does nothing further.
    	if (requestCode == REQUEST_PRIVACY && signUpStep == 2 && resultCode == RESULT_OK)
    	{
    		registerWithFacebook(pendingParams.getString("token"), data.getStringExtra("privacy"));
    	}
    	if (requestCode == REQUEST_EMAIL && resultCode == RESULT_OK)
    	{
            setResult(RESULT_OK, data);
    		finish();
    		overridePendingTransition(R.anim.toktv_activity_hold, R.anim.toktv_activity_exit_to_bottom);
    	}
    }
    
    final void startFacebookSignUp()
	{
		AppConfig.logDebug(TAG, "Performing doFacebookSignUpStep1");
		showProgress();
		signUpStep = 1;
            
		try
		{
			// An existing token is logged out first so each attempt starts a fresh login, and any
			// error doing so is ignored.
			if (AccessToken.getCurrentAccessToken() != null)
			{
				LoginManager.getInstance().logOut();
			}
		}
		catch (Exception ignore)
		{}
            
		// PERMISSIONS is copied into a List, the collection type that logInWithReadPermissions
		// receives here.
		List<String> permissions = new ArrayList<>();
		Collections.addAll(permissions, PERMISSIONS);
		loginManager.logInWithReadPermissions(this, permissions);
	}
    
	final void onFacebookTokenReceived(String token)
	{
		AppConfig.logDebug(TAG, "Performing doFacebookSignUpStep2");
		signUpStep = 2;
		
		if (getResources().getBoolean(R.bool.toktv_privacy_policy))
        {
			// The token is parked in a Bundle because it is needed again only when the privacy
			// result arrives.
			pendingParams = new Bundle();
			pendingParams.putString("token", token);
			Intent privacyIntent = new Intent(this, PrivacyPolicyLoginActivity.class);
	        ActivityUtils.startActivityForResult(this, privacyIntent, REQUEST_PRIVACY);
	        overridePendingTransition(R.anim.toktv_login_activity_forward_in, R.anim.toktv_login_activity_forward_out);
        }
		else
		{
			registerWithFacebook(token, null);
		}
	}
	
	private void registerWithFacebook(String token, String privacyChoices)
	{
		AppConfig.logDebug(TAG, "Performing doFacebookSignUpStep3");
		signUpStep = 3;
		showProgress();
		// The callback also receives the token and the privacy choices, so they stay available to
		// it.
		XmppManager.getInstance().signUpWithFacebook(token, privacyChoices, new FacebookSignUpCallback(this, token, privacyChoices));
	}
	
	final void completeSignUp(final String token, String privacyChoices, String name)
	{
		AppConfig.logDebug(TAG, "Performing doFacebookSignUpStep4");
		signUpStep = 4;
    	showProgress();
    	XmppManager.getInstance().requestLogin(new FacebookRegisterCallback(this, token, privacyChoices, name));
	}
	
	final void onRegistrationCompleted(String httpAuthToken)
	{
    	AppConfig.logDebug(TAG, "Performing onRegistrationCompleted");
    	// A null token skips applying it; an apply failure is only logged, and the signup still
    	// finishes with success.
    	if (httpAuthToken != null)
    	{
			try
			{
				XmppManager.getInstance().applyAuthToken(httpAuthToken, null);
			}
			catch (Exception e)
			{
				Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
			}
    	}
    	hideProgress();
    	setResult(RESULT_OK);
    	finish();
		overridePendingTransition(R.anim.toktv_activity_hold, R.anim.toktv_activity_exit_to_bottom);
	}
    
    /**
     * One dialog is created lazily and reused, and any error while showing it is ignored.
     */
    private void showProgress()
    {
    	try
    	{
    		if (progressDialog == null)
    		{
    			progressDialog = new LoadingDialog(this);
    		}
			if (!progressDialog.isShowing())
			{
				progressDialog.show();
			}
    	}
    	catch (Throwable ignore)
    	{}
    }
    
    final void hideProgress()
    {
    	try
    	{
    		if (progressDialog != null && progressDialog.isShowing())
    		{
    			progressDialog.dismiss();
    		}
    	}
		catch (Throwable ignore)
    	{}
    }
    
    @SuppressWarnings("unused")
	private void showToast(int id)
	{
		try
		{
			Toast.makeText(this, id, Toast.LENGTH_LONG).show();
		}
		catch (Throwable ignore)
		{}
	}
}
