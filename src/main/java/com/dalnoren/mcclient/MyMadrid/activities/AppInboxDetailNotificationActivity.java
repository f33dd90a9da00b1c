/*
 * Shows one inbox message in detail. onCreate reads a PlatformNotification serialized into the
 * launching intent and passes it to an AppInboxDetailNotificationFragment under the "notification"
 * argument. A non-null "NotificationType" extra marks a launch from a push notification, and
 * onBackPressed then opens the inbox list with a "from_notification" flag before closing.
 * getSubSectionForView reports the notification's id whenever the intent has extras.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.inbox.AppInboxDetailNotificationFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Constants;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.platformnotifications.PlatformNotification;

public class AppInboxDetailNotificationActivity extends RealMadridActivity{

	/**
	 * True only when the launching intent carried a non-null "NotificationType" string; otherwise
	 * back behaves as on any other screen.
	 */
	boolean fromNotification = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "Inbox").toUpperCase());
		
		PlatformNotification notificationObject = null;
		Intent i = getIntent();
		if ( i.getExtras() != null ){
			notificationObject = (PlatformNotification) i.getSerializableExtra(Constants.NOTIFICATION);		
			String navigationType = i.getStringExtra("NotificationType");
			if (navigationType != null )
				fromNotification = true;
		
		}

		// Only on a fresh start; when savedInstanceState is non-null, no new fragment is built.
		if (savedInstanceState == null) {
			AppInboxDetailNotificationFragment fragment = new AppInboxDetailNotificationFragment();
			Bundle args = new Bundle();
			args.putSerializable("notification", notificationObject);
			fragment.setArguments(args);
			setMainContent(fragment);
		}
	}
	
	@Override
	public void onBackPressed() {
		// On a push launch, the inbox list is opened before this screen closes, so back reaches
		// the list.
		if (fromNotification){
			Bundle b = new Bundle();
			b.putBoolean("from_notification", fromNotification);
			NavigationHandler.navigateTo(this, "INBOX",
					b);
		}		
		super.onBackPressed();
		finish();
	}

	@Override
	public String getSubSectionForView() {
		String idNotification = null;
		Intent i = getIntent();
		if ( i.getExtras() != null ){
			PlatformNotification notification = (PlatformNotification) i.getSerializableExtra(Constants.NOTIFICATION);
			// Any extras are enough to take this branch; the id comes from the notification stored
			// under Constants.NOTIFICATION, the same key onCreate reads.
			idNotification = notification.getIdNotification();		
		}
		else
			idNotification = super.getSubSectionForView();
		return idNotification;
		
	}

}
