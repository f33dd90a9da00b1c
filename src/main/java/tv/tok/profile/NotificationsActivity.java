/*
 * Shows one switch row for each notification setting fetched over XMPP, and on back sends the
 * settings again if any switch was flipped. loadSettings shows a cancellable loading dialog and
 * requests the settings. populateRows builds the rows and keeps settings and switches as parallel
 * lists, so index ix in one matches index ix in the other. saveChanges compares the two lists,
 * then either saves the full map or just closes with the back animation.
 */
package tv.tok.profile;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.LoadingDialog;
import tv.tok.R;
import tv.tok.utils.StringUtils;
import tv.tok.utils.ViewAnimUtils;
import tv.tok.xmpp.XmppManager;
import tv.tok.xmpp.providers.settings.NotificationSetting;

public class NotificationsActivity extends BaseActivity2 {

    static final String TAG = AppConfig.TAG_PREFIX + ".Notifications";
    
    boolean rowsLoaded;
    
    private List<NotificationSetting> settings;
    
    private List<Switch> switches;
	
    // LIFECYCLE
    
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        
        if (!shouldSkipSetup()) {
            
            rowsLoaded = false;
            
            setContentView(R.layout.toktv_activity_notifications);
            
            ImageView icon = (ImageView) findViewById(R.id.toktv_actionbar_back);
            icon.setColorFilter(
                    new PorterDuffColorFilter(
                            getResources().getColor(R.color.toktv_actionbar_fg),
                            PorterDuff.Mode.MULTIPLY));
            icon.setOnClickListener(new NotificationsBackListener(this));
            
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Settings are fetched only while rowsLoaded is false, because populateRows appends rows
        // without clearing the container, so a reload on a later resume would add a second set of
        // rows.
        if (!shouldSkipSetup() && (!rowsLoaded)) {
            
            loadSettings();
            
        }
    }
	
	// HANDLERS

	@Override
	public void onBackPressed() {
		saveChanges();
	}

	/**
	 * Example: settings A=true, B=false with switches A=true, B=true; the loop stops at index 1,
	 * changed becomes true, and the map sent is {A=true, B=true}, holding every key and not just
	 * the flipped one. With rowsLoaded false nothing is compared and the screen closes.
	 */
	final void saveChanges() {
		boolean changed = false;
		if (rowsLoaded) {
			for (int ix = 0, cnt = settings.size(); ix < cnt; ix++) {
				if (settings.get(ix).enabled != switches.get(ix).isChecked()) {
					changed = true;
					break;
				}
			}
		}
		if (changed) {
			Map<String, Boolean> preferences = new HashMap<String, Boolean>();
			for (int ix = 0, cnt = settings.size(); ix < cnt; ix++) {
				preferences.put(settings.get(ix).key, switches.get(ix).isChecked());
			}
			saveSettings(preferences, new NotificationsCloseRunnable(this));
		} else {
			closeActivity();
		}
	}

	final void closeActivity() {
	    finish();
	    overridePendingTransition(R.anim.toktv_profile_activity_back_in, R.anim.toktv_profile_activity_back_out);
	}
	
	final void populateRows(List<NotificationSetting> settings) {
		LinearLayout parent = (LinearLayout) findViewById(R.id.options_container); 
		this.settings = settings;
		this.switches = new ArrayList<Switch>();
		List<View> views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		for (NotificationSetting setting : settings) {
			// inflate with a non-null root attaches the row to that new FrameLayout and returns
			// the FrameLayout, so view is a wrapper, and findViewById still finds the label and
			// switch inside it.
			View view = inflater.inflate(R.layout.toktv_activity_notifications_row, new FrameLayout(this));
			((TextView) view.findViewById(R.id.label)).setText(StringUtils.toDisplayText(setting.label).trim());
			Switch sw = (Switch) view.findViewById(R.id.notification_switch);
			sw.setChecked(setting.enabled);
			// Rows are added hidden so they can appear through the slide-in animation.
			view.setVisibility(View.INVISIBLE);
			parent.addView(view);
			views.add(view);
			switches.add(sw);
		}
		// Only the first row is animated here, and RowAnimationListener gets the list and the
		// index; the size check keeps views.get(0) from throwing on an empty list.
		if (settings.size() > 0) animateRow(views, 0);
	}
	
	private void animateRow(final List<View> views, final int ix) {
		// Read an animation object from the XML descriptor:
		final View row = views.get(ix);
		ViewAnimUtils.animate(this, row, R.anim.toktv_notifications_row_slide_in, new RowAnimationListener(this, row, ix, views));
	}
	
	// PRIVATE UTILS
	
	private void loadSettings() {
        
        ProgressDialog progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new LoadCancelListener(this));
        progressDialog.show();
        
        XmppManager.getInstance().loadNotificationSettings(new SettingsLoadedCallback(this, progressDialog));
        
	}
	
	private void saveSettings(Map<String, Boolean> settings, Runnable onSuccess) {
	    ProgressDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        XmppManager.getInstance().saveNotificationSettings(settings, new SettingsSavedCallback(this, progressDialog));
	}
}
