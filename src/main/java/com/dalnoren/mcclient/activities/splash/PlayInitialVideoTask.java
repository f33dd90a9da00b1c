/*
 * Runs in the background: it connects, asks for the intro video link, and closes the connection.
 * On the UI thread it then either starts VideoPlayActivity for result code 734 or falls back to a
 * plain ConnectTask. A response error falls back to ConnectTask in the same way. A protocol error
 * shows a dialog: a timeout message or a reconnect or exit choice.
 */
package com.dalnoren.mcclient.activities.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalnoren.mcclient.ActivityForResultI;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.video.VideoPlayActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.protocol.error.GPTimeoutException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ConnectTask;

public class PlayInitialVideoTask extends BaseAsyncTask<Void, Void, String>
				implements ActivityForResultI {


	public PlayInitialVideoTask(CommonAbstractActivity activity) {
		super(activity);
	}

	@Override
	protected int getProgressResource() {
		return R.string.net_con_progress;
	}

	@Override
	protected String doInBackground2(Void... params) throws Exception {
		// Connect is called outside the try block, so if it throws, closeConnection is not
		// reached.
		AppController.getInstance().connect();
		try {
			return MultimediaController.getInstance().send_cmd_getIntroVideoLink();
		} finally {
			// Reached whether or not the request throws.
			AppController.getInstance().closeConnection();
		}
	}

	@Override
	protected void onPostExecute2(String url) {
		// If we have the url launch video
		if (url == null) {
			// With no link there is no video, so a normal connection is started instead.
			new ConnectTask(this.activity).execute();
		} else {

			// The result returns to the starting activity's onActivityResult. SplashActivity
			// checks for code 734 there and then connects.
			Intent intent = new Intent(this.activity, VideoPlayActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("controls", false);
			// Video activity request code
			activity.startActivityForResult(intent, 734);
		}
	}

	@Override
	protected void processResponseError(GPResponseException e) {
		new ConnectTask(this.activity).execute();
	}
	
	@Override
	protected void processProtocolError(GProtocolException exception) {
		
		// For a timeout, the text depends on whether the first HTTP request ever succeeded: the
		// plain timeout message if it did, the APN configuration message if not.
		if (exception instanceof GPTimeoutException) {

			// Network connection couldn´t be established error
			
			if (AppController.getInstance().isFirstHttpRequestSuccessful()){
				activity.myShowDialog(activity.createErrorDialog(this.activity.getString(R.string.net_con_timeout_error)));
			}else{
			activity.myShowDialog(activity.createErrorDialog(this.activity.getString(R.string.net_con_timeout_apn_configuration_error)));
			}
		} else {
			
			// Other network error
			activity.myShowDialog(activity.createAlertDialog(
					this.activity.getString(R.string.net_con_error_title), 
					this.activity.getString(R.string.net_con_error),
					this.activity.getString(R.string.net_op_reconnect),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
										// Reconnect starts a new ConnectTask, not this video task,
										// so the intro video is not requested again.
										new ConnectTask(activity).execute();
									}
								}, this.activity.getString(R.string.net_op_exit),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										AppController.getInstance().exitApplication();
									}
								}));
		}
	}

}
