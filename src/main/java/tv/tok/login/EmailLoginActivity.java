/*
 * Runs email login and email signup on one screen, where two forms are switched with animations
 * and share one email field. Signup goes through submitEmail, then optionally
 * PrivacyPolicyLoginActivity under REQUEST_PRIVACY, then registerAccount, which calls
 * XmppManager.signUpWithEmail with an EmailSignUpCallback carrying the privacy choices. Login goes
 * through login and then loginWithCredentials, which calls requestLogin with an EmailLoginCallback
 * holding the credentials. The package-visible methods can be reached from the listener and
 * callback classes in this package, and one shared progress dialog spans each request. Success
 * ends with RESULT_OK; back or cancel ends with RESULT_CANCELED.
 */
package tv.tok.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Locale;

import tv.tok.AppConfig;
import tv.tok.Analytics;
import tv.tok.BaseActivity2;
import tv.tok.LoadingDialog;
import tv.tok.R;
import tv.tok.utils.ActivityUtils;
import tv.tok.utils.StringUtils;
import tv.tok.utils.ViewAnimUtils;
import tv.tok.xmpp.XmppManager;
import tv.tok.xmpp.data.AccountManager;

public class EmailLoginActivity extends BaseActivity2
{
    static final String TAG = AppConfig.TAG_PREFIX + ".EmailLoginActivity";

    /**
     * onActivityResult only reacts to this request code, which submitEmail uses to start the
     * privacy screen.
     */
    private static final int REQUEST_PRIVACY = 106;

	private View notRegisteredView;
	private View alreadyRegisteredView;
	private View registerView;
	private View loginView;
	private EditText emailField;
	private EditText passwordField;
	private View rowPassword;
	private View forgotPasswordView;
	private ProgressDialog progressDialog;
	
	// Needed for pending email signup operations
	private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState); if (isAborted()) return;

    	setContentView(R.layout.toktv_activity_login_email);

        ImageView backButton = (ImageView) findViewById(R.id.toktv_actionbar_back);
    	backButton.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.toktv_actionbar_fg), PorterDuff.Mode.MULTIPLY));
    	backButton.setOnClickListener(new EmailBackListener(this));

        alreadyRegisteredView = findViewById(R.id.already_register);
        alreadyRegisteredView.setOnClickListener(new AlreadyRegisteredListener(this));

        notRegisteredView = findViewById(R.id.not_registered);
        notRegisteredView.setOnClickListener(new NotRegisteredListener(this));

        rowPassword = findViewById(R.id.row_password);
        forgotPasswordView = findViewById(R.id.forgot_password);
        registerView = findViewById(R.id.register);
        loginView = findViewById(R.id.login);
        emailField = (EditText) findViewById(R.id.email_field);
        passwordField = (EditText) findViewById(R.id.password_field);

        // A previously saved email is filled in and the login form is shown; without one, the
        // layout's initial form stays.
        String savedEmail = AccountManager.getInstance().getSavedEmail(this);
        if (StringUtils.isNotEmpty(savedEmail))
        {
        	emailField.setText(savedEmail);
        	showLoginForm();
        }

        registerView.setOnClickListener(new EmailRegisterButtonListener(this));
        loginView.setOnClickListener(new EmailLoginButtonListener(this));
        forgotPasswordView.setOnClickListener(new ForgotPasswordListener(this));
    }

	@Override
	public void onBackPressed()
	{
		cancel();
	}
	
	/**
	 * overridePendingTransition has to follow finish immediately to replace the default exit
	 * animation.
	 */
	final void cancel()
	{
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(R.anim.toktv_login_activity_back_in, R.anim.toktv_login_activity_back_out);
	}
	
	/**
	 * In the login form the register button and the already-registered link fade out, the login
	 * button and the not-registered link fade in, and the password row and forgot-password link
	 * slide in. showRegisterForm reverses each of these six views, while the email field stays
	 * visible in both forms.
	 */
	final void showLoginForm()
	{
		ViewAnimUtils.hideAnimated(this, registerView, R.anim.toktv_login_form_fade_out);
        ViewAnimUtils.hideAnimated(this, alreadyRegisteredView, R.anim.toktv_login_form_fade_out);
        ViewAnimUtils.showAnimated(this, loginView, R.anim.toktv_login_form_fade_in);
        ViewAnimUtils.showAnimated(this, notRegisteredView, R.anim.toktv_login_form_fade_in);
        ViewAnimUtils.showAnimated(this, rowPassword, R.anim.toktv_login_form_slide_in);
        ViewAnimUtils.showAnimated(this, forgotPasswordView, R.anim.toktv_login_form_slide_in);
    }

	final void showRegisterForm()
	{
		ViewAnimUtils.hideAnimated(this, loginView, R.anim.toktv_login_form_fade_out);
        ViewAnimUtils.hideAnimated(this, notRegisteredView, R.anim.toktv_login_form_fade_out);
        ViewAnimUtils.showAnimated(this, registerView, R.anim.toktv_login_form_fade_in);
        ViewAnimUtils.showAnimated(this, alreadyRegisteredView, R.anim.toktv_login_form_fade_in);
        ViewAnimUtils.hideAnimated(this, rowPassword, R.anim.toktv_login_form_slide_out);
        ViewAnimUtils.hideAnimated(this, forgotPasswordView, R.anim.toktv_login_form_slide_out);
	}

	// The email signup process starts here
	final void submitEmail()
	{
        String email = emailField.getText().toString().toLowerCase(Locale.ROOT);
        
	    if (!StringUtils.isValidEmail(email))
	    {
	        Toast.makeText(this, R.string.toktv_login_toast_invalid_email, Toast.LENGTH_SHORT).show();
	    }
	    else
	    {
	        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        
	        if (imm != null)
	        {
	        	// Hiding the keyboard needs a window token, which the content root view supplies;
	        	// a null service just skips this step.
	        	imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
	        }
	        
	        
	        // Kept in a field because, with the privacy step, the address is needed again only
	        // later in onActivityResult.
	        this.email = email;
	        
	        // A boolean resource decides whether signup passes through the privacy screen; without
	        // it the account is registered at once with null privacy choices.
	        if (getResources().getBoolean(R.bool.toktv_privacy_policy))
		    {
		        ActivityUtils.startActivityForResult(this, new Intent(this, PrivacyPolicyLoginActivity.class), REQUEST_PRIVACY);
	        	overridePendingTransition(R.anim.toktv_login_activity_forward_in, R.anim.toktv_login_activity_forward_out);
		    }
	        else
	        {
	        	registerAccount(this.email, null);
	        }
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == REQUEST_PRIVACY)
		{
			// RESULT_OK data comes from PrivacyPolicyLoginActivity.acceptPolicy, which always sets
			// the "privacy" extra; cancelling, or a null email, only hides any progress dialog.
			if (resultCode == RESULT_OK && email != null)
			{
				String privacyOptions = data.getStringExtra("privacy");
				registerAccount(email, privacyOptions);
			}
			else
			{
				hideProgress();
			}
		}
	}
		
	final void login()
	{
		String email = emailField.getText().toString().toLowerCase(Locale.ROOT);
		// The password is used exactly as typed, with no lowercasing or trimming.
		String password = passwordField.getText().toString();
	        
        if (!StringUtils.isValidEmail(email))
        {
            Toast.makeText(this, R.string.toktv_login_toast_invalid_email, Toast.LENGTH_SHORT).show();
        }
        else if (!StringUtils.isNotEmpty(password))
        {
            Toast.makeText(this, R.string.toktv_login_toast_missing_password, Toast.LENGTH_SHORT).show();
        }
        else
        {
	        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        if (imm != null)
	        {
	        	imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
	        }
	
	        // A plain login passes false and null: it registers nothing and has no privacy
	        // choices.
	        loginWithCredentials(email, password, false, null);
        }
	}
	
	final void recoverPassword()
	{
        // Unlike login, the address is neither lowercased nor validated here, and an empty field
        // does nothing and shows no message.
        String email = emailField.getText().toString();
        if (StringUtils.isNotEmpty(email))
        {
        	showProgress();
	        XmppManager.getInstance().recoverPassword(email, new RecoverPasswordCallback(this));
	        Analytics.trackEvent(this, "User", "Recover Password", null, null);
        }
	}
	
	/**
	 * One dialog instance is created lazily and reused; nothing is shown once the activity is
	 * finishing, and any error from showing it is swallowed so it cannot end the screen.
	 */
	private void showProgress()
    {
    	if (!isFinishing()) try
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
    
    /**
     * Does nothing when no dialog exists or it is already hidden, and errors from dismissing are
     * ignored.
     */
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
    
	private void showToast(int id){
		try{
			Toast.makeText(this, id, Toast.LENGTH_LONG).show();
		} catch (Throwable ignored){}
	}

	private void registerAccount(final String email, String privacyChoices)
	{
		showProgress();
		// The privacy choices are not passed to this call; they travel only inside the callback
		// object.
		XmppManager.getInstance().signUpWithEmail(email, null, null, new EmailSignUpCallback(this, privacyChoices));
	}
		
	final void loginWithCredentials(String email, String password, boolean register, String privacyChioces)
	{
		showProgress();
	    // requestLogin takes only the callback, so the credentials, the register flag and the
	    // privacy choices all ride inside it.
	    XmppManager.getInstance().requestLogin(new EmailLoginCallback(this, email, password, register, privacyChioces));
	}
	
	private void finishWithToken(String httpAuthToken)
	{
		// A null token skips applying it; a failure while applying is only logged, and the screen
		// still finishes with success.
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
		finishWithSuccess();
	}
	
	final void finishWithSuccess()
	{
		// Dismissing first leaves no dialog attached to the finishing activity.
		hideProgress();
		setResult(RESULT_OK);
		finish();
		overridePendingTransition(R.anim.toktv_login_activity_back_in, R.anim.toktv_login_activity_back_out);
	}
}
