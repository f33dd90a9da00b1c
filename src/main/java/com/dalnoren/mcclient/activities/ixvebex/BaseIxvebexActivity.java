/*
 * Opens one Ixvebex SDK screen when the activity builds its content, and reports a header and
 * navigation path for it to the base activity. generateConcreteContent configures the SDK, then
 * chooses the screen from the intent: with no extras it opens the inbox, and with an "id" extra of
 * notificationSettings or preferencesSettings it opens that settings screen and swaps in its
 * header and path. The two getters only return what that choice left in the fields.
 */
package com.dalnoren.mcclient.activities.ixvebex;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.ixvebex.sdk.Ixvebex;

/**
 * Hosts the Ixvebex SDK screens. The "id" extra picks the screen; with no extras the inbox
 * opens.
 */
public class BaseIxvebexActivity extends CommonAbstractActivity {

	private static final String IXVEBEX_PUSH_SETTINGS_NAV = "f_alert/s_ixvebex";
	private static final String IXVEBEX_MYPREFERENCES_NAV = "f_settings/s_ixvebex";
	
	private static final String ixvebexNotificationSettings = "notificationSettings";
	private static final String ixvebexMyPreferencesSettings = "preferencesSettings";
	
	/**
	 * This is the inbox path. It stays in place when there are no extras or when the id matches
	 * neither settings value.
	 */
	private String navigation = "f_inbox/s_list";
	
	/**
	 * Stays null if an id matches neither settings value.
	 */
	private String header;

	@Override
	protected String getSectionNameForHeader() {
		return header;
	}

	@Override
	protected View generateConcreteContent() {
		LinearLayout mainScreen = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_ixvebex, null);
		
		
		Intent intent = getIntent();
		final Ixvebex ixvebex = Ixvebex.getInstance(this);
		
		// Any exception in this block shows the error toast and finishes the activity, but the
		// inflated layout is still returned.
		try {
			//Models to use in Inbox
			ixvebex.setSections(false, false, false, false);
			
			if(intent.getExtras() == null){
				//Inbox (default)
				header = getResources().getString(R.string.ixvebex_none_header);
				if (ixvebex != null) {
					ixvebex.openInbox(this);
				}
			}
			else{
				// If the extras have no "id", taskId is null and equals throws, which ends in the
				// catch below.
				String taskId = intent.getStringExtra("id");
				
				if(taskId.equals(ixvebexNotificationSettings)){
					//Settings > Push notificaions Folder
					ixvebex.openNotificationSettings(this);
					header = getResources().getString(R.string.ixvebex_notification_settings_header);
					navigation = IXVEBEX_PUSH_SETTINGS_NAV;
				}
				else if(taskId.equals(ixvebexMyPreferencesSettings)){
					//Settings > My preferences
					ixvebex.openMyPreferences(this);
					header = getResources().getString(R.string.ixvebex_mypreferences_header);
					navigation = IXVEBEX_MYPREFERENCES_NAV;
				}
			}
		} catch (Exception exception) {
			Toast.makeText(this, getString(R.string.ixvebex_user_error), Toast.LENGTH_LONG).show();
			finish();
		}
		
		return mainScreen;
	}

	@Override
	protected String getNavigationPath() {
		return navigation;
	}
}
