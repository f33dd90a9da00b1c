/*
 * Extends the base settings screen with a panel for the Madridista session auto-login. It fills
 * the panel's title, subtitle and icon, shows its toggle, and sets the toggle from the stored
 * preference. Every later toggle writes the new state straight back to that preference, so the
 * preference and the switch stay in step without a save step.
 */
package com.dalnoren.mcclient.activities.reg;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.settings.BaseSettingsActivity;
import com.dalnoren.mcclient.util.PreferencesUtils;

public class SettingsActivity extends BaseSettingsActivity {

	private LinearLayout madridistaPanel = null;
	
	@Override
	protected View generateConcreteContent() {
		// The base content must contain the madridistaSessionPanel layout, because every lookup
		// below goes through it.
		View mainContent = super.generateConcreteContent();
		
		madridistaPanel = (LinearLayout) mainContent.findViewById(R.id.madridistaSessionPanel);
				
		TextView title = (TextView) madridistaPanel.findViewById(R.id.title);
		title.setText(getString(R.string.madridista_session_title));

		TextView subtitle = (TextView) madridistaPanel.findViewById(R.id.subtitle);
		subtitle.setText(getString(R.string.madridista_session_subtitle));
		
		ImageView icon = (ImageView) madridistaPanel.findViewById(R.id.icon);
		
		icon.setImageResource(R.drawable.home_madridista_icon);
		
		final ToggleButton button = (ToggleButton) madridistaPanel.findViewById(R.id.switchButton);
		button.setVisibility(View.VISIBLE);
		
		// The same key is written by the listener below, and an unset preference reads as off.
		boolean madridistaMultisession = PreferencesUtils.getBooleanPreference(this, "MADRIDISTA_AUTOLOGIN_PREF", false);
		
		button.setChecked(madridistaMultisession);
	
		// The listener is attached after setChecked, so setting the initial state does not write
		// the preference again.
		button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				PreferencesUtils.setBooleanPreferenceValue(SettingsActivity.this, "MADRIDISTA_AUTOLOGIN_PREF", isChecked);
			}
		});
				
		return mainContent;
	}
	
	
	
}
