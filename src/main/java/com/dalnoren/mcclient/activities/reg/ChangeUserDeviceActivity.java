/*
 * Runs the inherited change-device screen and clears multimedia info when the app data is reset
 * after a user switch.
 */
package com.dalnoren.mcclient.activities.reg;

import com.dalnoren.mcclient.activities.settings.BaseChangeUserDeviceActivity;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;

public class ChangeUserDeviceActivity extends BaseChangeUserDeviceActivity {

	@Override
	protected void cleanAppData() {
		MultimediaController.getInstance().clearMultimediaInfo();
	}

	
	
}
