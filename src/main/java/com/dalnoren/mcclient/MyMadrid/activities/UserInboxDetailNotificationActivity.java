/*
 * Shows one inbox notification in detail: the Notification object serialized in the launch intent
 * is re-wrapped as the detail fragment's argument, and its id is reported as the analytics
 * subsection. Back navigation closes the screen.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.inbox.UserInboxDetailNotificationFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Constants;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.notifications.Notification;

public class UserInboxDetailNotificationActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this,"Inbox").toUpperCase());

		// With no extras the fragment is still created, with a null notification argument.
		Notification notificationObject = null;
		Intent i = getIntent();

		if (i.getExtras() != null) {
			notificationObject = (Notification) i.getSerializableExtra(Constants.NOTIFICATION);
		}

		if (savedInstanceState == null) {
			UserInboxDetailNotificationFragment fragment = new UserInboxDetailNotificationFragment();
			Bundle args = new Bundle();
			// The fragment receives it under the literal "notification" key, not under
			// Constants.NOTIFICATION used in the intent.
			args.putSerializable("notification", notificationObject);
			fragment.setArguments(args);
			setMainContent(fragment);
		}
		
	}

	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}


	public String getSubSectionForView() {
		Intent i = getIntent();
		
		String idNotification;
		// With extras, the id is read from the serialized notification, so those extras are
		// expected to hold one; without extras the base value, null, is returned.
		if (i.getExtras() != null) {
			Notification notification = (Notification) i.getSerializableExtra(Constants.NOTIFICATION);

			idNotification = notification.getIdNotification();
		} else {
			idNotification = super.getSubSectionForView();
		}
		
		return idNotification;
	}

}
