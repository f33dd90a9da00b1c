/*
 * Registers this device anonymously in the background, stores the returned credentials and
 * optional nickname, and logs in with them. Afterwards it opens a given activity, unless the app
 * controller reports that an update is required.
 */
package com.dalnoren.mcclient.util;

import android.content.Intent;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.protocol.Utils;

public class AnonymousRegisterTask extends BaseAsyncTask<Void, Void, Void> {

	/**
	 * Activity to open after success. It is null when the task is built with the one-argument
	 * constructor, and then the current screen stays.
	 */
	private Class initialActivity;

	public AnonymousRegisterTask(CommonAbstractActivity activity) {
		super(activity);
	}
	
	public AnonymousRegisterTask(CommonAbstractActivity activity, Class classFrom) {
		super(activity);
		this.initialActivity = classFrom;
	}

	@Override
	protected int getProgressResource() {
		return R.string.register_progress;
	}

	@Override
	protected Void doInBackground2(Void... params) throws Exception {

		String uniqueDeviceId = AppController.getInstance().getUniqueDeviceId();
		// Registration sends an empty first argument together with the device id. The reply needs
		// at least two elements: element 1 and element 0 are stored and then passed to login in
		// that order, and an optional element 2 is the nickname.
		String[] data = AppController.getInstance().send_cmd_register("", uniqueDeviceId);
		PreferencesUtils.setUsernamePassword(activity, data[1], data[0]);

		if (data.length > 2) {
			String nickname = data[2];
			if (!Utils.isStringVoid(nickname)) {
				PreferencesUtils.setNickname(activity,  nickname);
			}
		}

		// Open session with the registered credentials
		AppController.getInstance().login(data[1], data[0]);

		return null;
	}

	@Override
	protected void onPostExecute2(Void result) {
		
		// Navigation also finishes the current activity, so only the new one remains open.
		if(!AppController.getInstance().mustUpdate()){ // Check whether updates are needed
			if(initialActivity != null){
				
				Intent intent = new Intent(activity, initialActivity);
				activity.startActivity(intent);
				activity.finish();
			}
			
		}
	}
	
}
