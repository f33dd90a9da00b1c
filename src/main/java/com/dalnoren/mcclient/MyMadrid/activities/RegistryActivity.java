/*
 * Asks whether the user is already registered and returns the answer to the caller as a sign-up or
 * sign-in option on the result intent.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.auth.AuthHandler;

public class RegistryActivity extends Activity implements View.OnClickListener {

	/**
	 * onClick compares the clicked view with these by identity to tell which choice was made.
	 */
	View register,login;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (!getResources().getBoolean(R.bool.is_tablet)){
			//phones only works in portrait
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			//tablets stay in landscape, following the sensor
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
			
		setContentView(R.layout.activity_registry);
		
		// All texts come from Utils.getResource by key rather than from the layout.
		TextView tv = (TextView) findViewById(R.id.page_title);
		tv.setText(Utils.getResource(RegistryActivity.this, "UserRegisteredQuestion"));
		
		TextView tv1 = (TextView) findViewById(R.id.register_title);
		tv1.setText(Utils.getResource(RegistryActivity.this, "UserNotRegistered"));
		
		TextView tv2 = (TextView) findViewById(R.id.register_subtitle);
		tv2.setText(Utils.getResource(RegistryActivity.this, "UserSignUp"));
		
		TextView tv3 = (TextView) findViewById(R.id.login_title);
		tv3.setText(Utils.getResource(RegistryActivity.this, "UserRegistered"));
		
		TextView tv4 = (TextView) findViewById(R.id.login_subtitle);
		tv4.setText(Utils.getResource(RegistryActivity.this, "UserSignIn"));
		
		register = findViewById(R.id.register);
		register.setOnClickListener(this);
		login = findViewById(R.id.login);
		login.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view ==  register){
			// The launching intent is reused as the result data, so its original extras travel
			// back with the chosen option; both choices return RESULT_OK.
			Intent i = getIntent();
			i.putExtra(AuthHandler.SIGN_OPTION, AuthHandler.SIGN_UP_OPTION);
			setResult(RESULT_OK,i);
			finish();
		}else if (view == login){
			Intent i = getIntent();
			i.putExtra(AuthHandler.SIGN_OPTION, AuthHandler.SIGN_IN_OPTION);
			setResult(RESULT_OK,i);
			finish();
		}
	}
}
