/*
 * Runs the app's startup connection as a background task: it calls getInstance on the home,
 * competitions and messaging controllers, connects through AppController, and logs in with the
 * stored credentials when a username is saved. The boolean result reports whether that login ran.
 * Afterwards a logged-in LiveMatchActivityNew gets its live listener switched on, while a missing
 * username starts an AnonymousRegisterTask instead. Protocol errors become alert dialogs whose
 * single button exits the application.
 */
package com.dalnoren.mcclient.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.calendar.LiveMatchActivityNew;
import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.activities.splash.SplashActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.protocol.error.GPServiceUnavailableException;
import com.dalnoren.mcclient.protocol.error.GPTimeoutException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

public class ConnectTask extends BaseAsyncTask<Void, Void, Boolean> {

	/**
	 * Defaults to true; only the two-argument constructor can turn it off.
	 */
	boolean showProgessDialog= true;
	
	public ConnectTask(CommonAbstractActivity activity) {
		super(activity);
	}
	
	public ConnectTask(CommonAbstractActivity activity, boolean showProgessDialog) {
		
		super(activity);
		this.showProgessDialog= showProgessDialog;
	}

	@Override
	protected int getProgressResource() {
		// Returns -1 in place of the progress string resource when showProgessDialog is false.
		return showProgessDialog?R.string.net_con_progress:-1;
	}	

	@Override
	protected Boolean doInBackground2(Void... params) throws Exception {

		// Stays false when no username is stored, which makes onPostExecute2 fall back to
		// anonymous registration.
		boolean registered= false;
				
		initControlers();
		
		String username= PreferencesUtils.getUsername(activity);
		
		// Connect runs before the username check, so it happens even when no account is saved.
		AppController.getInstance().connect();
		
		if(username!=null){
			
			AppController.getInstance().login(username, PreferencesUtils.getPassword(activity));
		
			Log.d("DEBUGGING","Answer to command LOGIN arrived"); 
			// Set only once login has returned without throwing.
			registered= true;
		} 
		
		return registered;
		
	}

	@Override
	protected void onPostExecute2(Boolean registered) {
		
		Intent intent=null;
    	boolean gotoAnotherActivity=false;
    	
    	if(registered){
    		
    		// Of the activity classes tested here, only LiveMatchActivityNew reaches the listener
    		// call; other logged-in activities need nothing more.
    		if( activity.getClass()!=SplashActivity.class &&
    			activity.getClass()!=HomeActivity.class &&
    			activity.getClass()==LiveMatchActivityNew.class) {
    					
    				((LiveMatchActivityNew)activity).activateLiveMatchListener();
    		}
    		
    	} else{
    		
    		// No stored username, so anonymous registration starts from the same activity.
    		new AnonymousRegisterTask(activity).execute();
    		
    	}
		
    	if(gotoAnotherActivity && !AppController.getInstance().mustUpdate()) {
    		
			activity.startActivity(intent);
			activity.finish();
		}
	}
	
	@Override
	protected void processProtocolError(GProtocolException e) {
		Log.e("ConnectTask",  "Protocol error happened", e);
		if(e instanceof GPTimeoutException){
				// A timeout after an earlier successful HTTP request is reported as a plain
				// timeout; with no successful request yet, the message points at APN configuration
				// instead.
				if(AppController.getInstance().isFirstHttpRequestSuccessful()){
					activity.myShowDialog(activity.createAlertDialog(
									activity.getString(R.string.c_error_title), 
									activity.getString(R.string.net_con_timeout_error),
							activity.getString(R.string.net_op_exit),
							new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int id) {
									AppController.getInstance().exitApplication();
								}
								
							}, null, null));
			
				} else{//APN needs to be configured
					activity.myShowDialog(activity.createAlertDialog(
							activity.getString(R.string.c_error_title), 
							activity.getString(R.string.net_con_timeout_apn_configuration_error),
							activity.getString(R.string.net_op_exit),
							new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int id) {
									AppController.getInstance().exitApplication();
								}
								
							}, null, null));
				}
		} else if(e instanceof GPServiceUnavailableException){
			
			// The dialog text is the exception's own message rather than a string resource.
			activity.myShowDialog(activity.createAlertDialog(
					activity.getString(R.string.c_error_title), 
					e.getMessage(),
					activity.getString(R.string.net_op_exit),
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int id) {
							AppController.getInstance().exitApplication();
						}
						
					}, null, null));
			
		} else{ // generic error management
			// Any other protocol error shows the activity's dialog with id 2.
			activity.myShowDialog(2);
		}
	}
	
	//initialize the controllers
	protected void initControlers(){
		// Each getInstance result is discarded; the calls only run before connect in
		// doInBackground2.
		HomeController.getInstance();
		CompetitionsDataController.getInstance();
		MessagingProtocolController.getInstance();
	}
	
}
