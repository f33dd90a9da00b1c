/*
 * Hosts the user's inbox list in an InboxFragment, added only on first creation, under an
 * upper-cased localized "Inbox" title. It reports "UserInbox" as its section.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.inbox.InboxFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class InboxActivity extends RealMadridActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "Inbox").toUpperCase());
			
		Intent i = getIntent();
		
		boolean fromNotification = false;
		// "from_notification" is the same key that AppInboxDetailNotificationActivity puts in its
		// bundle on back; it defaults to false.
		if (i.getExtras() != null)
			fromNotification = i.getBooleanExtra("from_notification", false);
				
		if (savedInstanceState == null) {			
			setMainContent(new InboxFragment());
		}
	}

	@Override
	public String getSectionForView() {
		return "UserInbox";
	}
	
	
}
