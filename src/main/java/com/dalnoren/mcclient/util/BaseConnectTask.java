/*
 * Opens the application session in the background after touching the home, competitions and
 * messaging controllers, optionally behind a connection progress dialog. On success from a
 * BaseSettingsActivity it returns to the configured home activity, unless an update is required.
 * Protocol errors appear as blocking dialogs instead of the base class's toasts, and the timeout
 * and service-unavailable cases offer only an exit button.
 */
package com.dalnoren.mcclient.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.settings.BaseSettingsActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.protocol.error.GPServiceUnavailableException;
import com.dalnoren.mcclient.protocol.error.GPTimeoutException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

public class BaseConnectTask extends BaseAsyncTask<Void, Void, Boolean> {

	boolean showProgessDialog = true;
	
	public BaseConnectTask(CommonAbstractActivity activity) {
		super(activity);
	}
	
	public BaseConnectTask(CommonAbstractActivity activity, boolean showProgressDialog) {
		super(activity);
		this.showProgessDialog = showProgressDialog;
	}

	@Override
	protected int getProgressResource() {
		// Returning -1 when the dialog is turned off leaves progress false in the base class,
		// which also suppresses its error toasts.
		return showProgessDialog ? R.string.net_con_progress : -1;
	}

	@Override
	protected Boolean doInBackground2(Void... params) throws Exception {
		// Controllers are touched before openSession. The result is always true, so failures
		// arrive only as exceptions.
		initControlers();
		AppController.getInstance().openSession();
		return true;
	}

	@Override
	protected void onPostExecute2(Boolean registered) {

		Intent intent = null;
		// This is an exact class comparison, so a subclass of BaseSettingsActivity does not
		// navigate.
		if (activity.getClass() == BaseSettingsActivity.class) {
			
			Class homeClass = CommonUtils.getConfiguredClass(R.id.homeActivityClass, activity);;
        	
			intent = new Intent(activity, homeClass);
        	
			// CLEAR_TOP together with SINGLE_TOP reuses an existing home instance and removes the
			// activities above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
		
		if(intent != null && !AppController.getInstance().mustUpdate()){ // Check whether updates are needed
			activity.startActivity(intent);
			activity.finish();
		}

	}

	@Override
	protected void processProtocolError(GProtocolException e) {
		
		Log.e("ConnectTask", "Protocol error happened", e);
		
		if (e instanceof GPTimeoutException) {
			// The message depends on whether an earlier HTTP request succeeded; the two branches
			// differ only in that text.
			if (AppController.getInstance().isFirstHttpRequestSuccessful()) {
				activity.myShowDialog(activity.createAlertDialog(
						activity.getString(R.string.c_error_title),
						activity.getString(R.string.net_con_timeout_error),
						activity.getString(R.string.net_op_exit),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AppController.getInstance().exitApplication();
							}
						}, null, null));
			} else {
				activity.myShowDialog(activity
						.createAlertDialog(
								activity.getString(R.string.c_error_title),
								activity.getString(R.string.net_con_timeout_apn_configuration_error),
								activity.getString(R.string.net_op_exit),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										AppController.getInstance()
												.exitApplication();
									}
								}, null, null));
			}
		} else if (e instanceof GPServiceUnavailableException){
			activity.myShowDialog(activity.createAlertDialog(
					activity.getString(R.string.c_error_title),
					e.getMessage(),
					activity.getString(R.string.net_op_exit),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							AppController.getInstance()
							.exitApplication();
						}
					}, null, null));
				
		}
		else {
			activity.myShowDialog(2);
		}
	}
	
	/**
	 * Each getInstance result is discarded; the calls are made only for their side effects before
	 * the session opens.
	 */
	protected void initControlers(){
		// Make sure to initialize all the controlers
		HomeController.getInstance();
		CompetitionsDataController.getInstance();
		MessagingProtocolController.getInstance();
	}
}
