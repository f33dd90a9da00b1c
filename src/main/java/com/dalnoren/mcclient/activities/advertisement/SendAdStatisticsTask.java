/*
 * Sends the given ad rule statistics through the advertisement controller as a background task.
 * Afterwards it clears the stored statistics for the screen and destination ids, and exits the
 * application if asked.
 */
package com.dalnoren.mcclient.activities.advertisement;

import android.util.Log;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;

public class SendAdStatisticsTask extends BaseAsyncTask<Void, Void, Void> {

	private List<AdServerRule> rulesToSend = null;
	private boolean exitApplication = false;
	private String screenId = null;
	private List<Integer> destinationIds = null;

	public SendAdStatisticsTask(CommonAbstractActivity activity, List<AdServerRule> rulesToSend, boolean exitApplication, String screenId, List<Integer> destinationIds) {
		super(activity);
		this.rulesToSend = rulesToSend;
		this.exitApplication = exitApplication;
		this.screenId = screenId;
		this.destinationIds = destinationIds;
	}

	@Override
	protected Void doInBackground2(Void... arg0) {
		// Any Throwable from sending is logged and swallowed, so the post-execute step still
		// resets the statistics and honours the exit flag even when sending failed.
		try {
			AdvertismentController.getInstance().send_cmd_advertisement_stats(rulesToSend);
		} catch (Throwable e) {
			Log.e("SendAdStatisticsTask", "Error sending statistics", e);
		}
		return null;
	}

	@Override
	protected void onPostExecute2(Void result) {
		AdvertismentController.getInstance().resetAdStatistics(screenId, destinationIds);

		// The exit comes after the reset, so the statistics are cleared before the application
		// closes.
		if (exitApplication) {
			AppController.getInstance().exitApplication();
		}
	}

}
