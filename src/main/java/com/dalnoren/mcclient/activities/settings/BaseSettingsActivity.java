/*
 * Builds the settings screen from a fixed layout inside a scroll view, filling each panel's title,
 * subtitle and icon and attaching a click handler that opens another screen. The profile,
 * device-change and alerts handlers read a class name from resources and load it by reflection; on
 * any failure they log and show a toast instead of throwing. The language selector stores the
 * chosen code in a preference, switches the default locale and resource configuration, then
 * restarts this activity with a reconnect flag. The restarted instance sees that flag while
 * building its content, closes the connection and reconnects. Panels switched off by boolean
 * resources are hidden.
 */
package com.dalnoren.mcclient.activities.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;
import com.dalnoren.mcclient.activities.ixvebex.BaseIxvebexActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.club.ClubController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.newsSP.NewsSPController;
import com.dalnoren.mcclient.adapters.tickets.TicketsController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Settings screen built from a fixed layout. Optional panels (alerts, language, Ixvebex) are
 * either wired up or hidden, depending on boolean resources.
 */
public class BaseSettingsActivity extends CommonAbstractActivity{
	/**
	 * Intent extra key set just before the activity restarts itself after a language change.
	 * generateConcreteContent reads it and then removes it, so each change triggers one reconnect.
	 */
	private static final String RECONNECT_PARAM = "RECONNECT_PARAM";
	private LinearLayout profilePanel = null;
	private LinearLayout changeDevicePanel = null;
	/**
	 * Language codes indexed by selector position, so their order must match the labels in
	 * R.array.settings_languages shown in the selector. The array is null until
	 * generateConcreteContent runs.
	 */
	String[] LANGUAGES = null;

	@Override
	protected String getNavigationPath() {
		return "f_settings/s_main";
	}
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.settings_title);
	}

	@Override
	protected View generateConcreteContent() {
		// Index 0 is overwritten with the marker that is also stored in the preference, so the
		// resource array must have at least one entry.
		LANGUAGES = getResources().getStringArray(R.array.languages);
		// the first entry stands for the device's own language
		LANGUAGES[0] = "DEVICE_LANGUAGE";
	
		ScrollView mainContainerPanel = (ScrollView) View.inflate(this,
				R.layout.settings_screen_layout, null);
		LinearLayout panel = (LinearLayout) mainContainerPanel
				.findViewById(R.id.mainPanel);
		profilePanel = (LinearLayout) panel.findViewById(R.id.profilePanel);
		TextView title = (TextView) profilePanel.findViewById(R.id.title);
		title.setText(getString(R.string.user_profile_title));

		TextView subtitle = (TextView) profilePanel.findViewById(R.id.subtitle);
		subtitle.setText(getString(R.string.user_profile_subtitle));

		ImageView icon = (ImageView) profilePanel.findViewById(R.id.icon);
		icon.setImageResource(R.drawable.user_profile_icon);
		profilePanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The class name is looked up only at click time, and Class.forName needs a fully
				// qualified name. A missing resource or class ends in the catch below rather than
				// crashing the screen.
				String activityClassStr = getResources().getString(R.id.setProfileActivityClass);

		        Class activityClass;
				try {
					activityClass = Class.forName(activityClassStr);
					Intent intent = new Intent(v.getContext(), activityClass);
					// Only the profile screen receives the caller's navigation path, here
					// "f_settings/s_main".
					intent.putExtra("previous_section", getNavigationPath());
					startActivity(intent);
				} catch (Exception e) {
					Log.e(this.getClass().getName(),"Error getting the connection class",  e);
					Toast.makeText(BaseSettingsActivity.this, "Error getting the connection class", Toast.LENGTH_SHORT).show();
				}
			}
			
		});
		
		changeDevicePanel = (LinearLayout) panel.findViewById(R.id.changeDevicePanel);
		TextView changeDeviceTitle = (TextView) changeDevicePanel.findViewById(R.id.title);
		changeDeviceTitle.setText(getString(R.string.change_device_title));
		
		TextView changeDeviceSubtitle = (TextView) changeDevicePanel.findViewById(R.id.subtitle);
		changeDeviceSubtitle.setText(getString(R.string.change_device_subtitle));
		
		ImageView changeDeviceIcon = (ImageView) changeDevicePanel.findViewById(R.id.icon);
		changeDeviceIcon.setImageResource(R.drawable.change_device_icon);
		changeDevicePanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String activityClassStr = getResources().getString(R.id.changeDeviceActivityClass);

		        Class activityClass;
				try {
					activityClass = Class.forName(activityClassStr);
					Intent intent = new Intent(v.getContext(), activityClass);
					startActivity(intent);
				} catch (Exception e) {
					Log.e(this.getClass().getName(),"Error getting the  class " + activityClassStr,  e);
					Toast.makeText(BaseSettingsActivity.this, "Error getting the  class"+ activityClassStr, Toast.LENGTH_SHORT).show();
				}
			}
			
		});
		
		 // When the flag is off, the else branch hides the whole alerts container, not just the
		 // inner panel.
		 if(getResources().getBoolean(R.id.isAlertSettingsEnabled)){
			LinearLayout alertsPanel = (LinearLayout) panel.findViewById(R.id.alertsPanel);
			TextView alertsTitle = (TextView) alertsPanel.findViewById(R.id.title);
			alertsTitle.setText(getString(R.string.settings_alerts_title));
			
			TextView alertsSubtitle = (TextView) alertsPanel.findViewById(R.id.subtitle);
			alertsSubtitle.setText(getString(R.string.settings_alerts_description));
					
			ImageView alertsIcon = (ImageView) alertsPanel.findViewById(R.id.icon);
			alertsIcon.setImageResource(R.drawable.alerts_icon);
			alertsPanel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					String activityClassStr = getResources().getString(
							R.id.alertsSettingsActivityClass);

					Class activityClass;
					try {
						activityClass = Class.forName(activityClassStr);
						Intent intent = new Intent(v.getContext(),
								activityClass);
						startActivity(intent);
					} catch (Exception e) {
						Log.e(this.getClass().getName(),
								"Error getting the  class " + activityClassStr,
								e);
						Toast.makeText(BaseSettingsActivity.this,
								"Error getting the  class" + activityClassStr,
								Toast.LENGTH_SHORT).show();
					}
				}

			});
		}else{
			LinearLayout alertsPanel = (LinearLayout) panel.findViewById(R.id.alertsPanelContainer);
			alertsPanel.setVisibility(View.GONE);
		}
		
		if(getResources().getBoolean(R.id.isChangeLanguageEnabled)){
			// The visible labels come from settings_languages, while the codes come from
			// LANGUAGES; a tapped position indexes LANGUAGES directly.
			List<String> langList = Arrays.asList(getResources().getStringArray(R.array.settings_languages));
			LinearLayout languagePanel = (LinearLayout) panel.findViewById(R.id.languageConfPanel);

			ListSelectorView languagesList=(ListSelectorView)languagePanel.findViewById(R.id.languagesList);
			SelectorView spinner= (SelectorView)languagePanel.findViewById(R.id.languageSpinner);
		
			spinner.setDropDownListView(null,languagesList,new SelectorListAdapter(langList, this));
			spinner.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
				@Override
				public void onSelectedElement(final int position) {
					Log.i("DDDDDDDDDDDDDDDDDDDDDDDD","onItemClick CALLED on item" + position);
					// For example, tapping position 0 yields "DEVICE_LANGUAGE", the marker written
					// at index 0.
					String selectedLanguage = LANGUAGES[position];
					String appLanguage = PreferencesUtils
							.getStringPreference(BaseSettingsActivity.this,
									"LANGUAGE_PREFERENCE_PROP");
					// Choosing the language already stored does nothing: no preference write, no
					// restart and no cache clearing.
					if(!selectedLanguage.equals(appLanguage)){
						
						PreferencesUtils
								.setPreferenceValue(BaseSettingsActivity.this,
										"LANGUAGE_PREFERENCE_PROP",selectedLanguage);
						// The preference keeps the marker, but the locale must be built from a
						// real code, so the device language is taken from the session variables.
						if (selectedLanguage.equals("DEVICE_LANGUAGE"))
							selectedLanguage = (String) getSessionVariables().get(
									"DEVICE_CONFIGURED_LANGUAGE_VAR");
						
						// The Locale is built from a bare language code such as "en". The default
						// locale and the base context's configuration are both updated before the
						// restart, so the recreated activity loads its strings in the new
						// language.
						Locale appLoc = new Locale(selectedLanguage);
						Locale.setDefault(appLoc);
						Configuration appConfig = new Configuration();
						appConfig.locale = appLoc;
						getBaseContext()
								.getResources()
								.updateConfiguration(
										appConfig,
										getBaseContext().getResources().getDisplayMetrics());
						// restart the screen so the new language is applied and the connection is reopened
						finish();
						// The flag is put on this activity's own intent, which is then started
						// again, so the new instance finds it at the check further down.
						getIntent().putExtra(RECONNECT_PARAM, true);
						startActivity(getIntent());
						
						// These steps still run after finish and startActivity in the same
						// handler. The four controllers drop their caches so they do not serve
						// content fetched before the switch.
						getSessionVariables().put("LANGUAGE_CHANGED_VAR", true);
						TicketsController.getInstance().clearCache();
						CompetitionsDataController.getInstance().clearCache();
						ClubController.getInstance().clearCache();
						NewsSPController.getInstance().clearCache();
					}
					
				}
			});
			// Position 0, the device-language entry, is the default. On first use the marker is
			// also stored, so later runs find a value.
			int position = 0;
			String appLanguage = PreferencesUtils
					.getStringPreference(this,
							"LANGUAGE_PREFERENCE_PROP");
			
			if (Utils.isStringVoid(appLanguage)) {
				PreferencesUtils
						.setPreferenceValue(this,
								"LANGUAGE_PREFERENCE_PROP",
								"DEVICE_LANGUAGE");

			}else{
				// A stored code that is not in LANGUAGES yields -1, which is passed on to
				// setSelection unchanged.
				position = getLanguagePosition(appLanguage);
			}
			spinner.setSelection(position);
			
			// Only an instance restarted by the language handler carries the flag. Removing it
			// before reconnecting stops a later rebuild from the same intent from reconnecting
			// again.
			if (getIntent().getBooleanExtra(RECONNECT_PARAM, false)) {
				getIntent().removeExtra(RECONNECT_PARAM);
				AppController.getInstance().closeConnection();
				launchConnectTask();
			}
		}else{
			LinearLayout languagesPanelContainer = (LinearLayout) panel.findViewById(R.id.languagesPanelContainer);
			languagesPanelContainer.setVisibility(View.GONE);
		}
		
		getResources().getString(
				R.string.net_conf_brand);

		
		LinearLayout termsAndConditionsPanel = (LinearLayout) panel
				.findViewById(R.id.termsAndConditionsPanel);
		TextView termsTitle = (TextView) termsAndConditionsPanel
				.findViewById(R.id.title);
		termsTitle.setText(getString(R.string.settings_terms_title));

		ImageView termsIcon = (ImageView) termsAndConditionsPanel
				.findViewById(R.id.icon);
		termsIcon.setImageResource(R.drawable.policy_privacy_icon);

		termsAndConditionsPanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The terms URL depends on the app language. "es", "ca" and "va" use the Spanish
				// URL and "en" uses the English one. Any other language adds no serviceUrl extra.
				Intent serviceIntent = new Intent(BaseSettingsActivity.this,
						BaseHTMLServiceActivity.class);
				serviceIntent.putExtra("navigationSection", "embebbed_www");

				String lang = CommonUtils.getAppLanguage(BaseSettingsActivity.this);
				if (lang.equals("es")) {
					serviceIntent.putExtra("serviceUrl",	getString(R.id.terms_and_conditions_url_es));
				} else if (lang.equals("en")) {
					serviceIntent.putExtra("serviceUrl",	getString(R.id.terms_and_conditions_url_en));
				}else if (lang.equals("ca")) {
					serviceIntent.putExtra("serviceUrl",	getString(R.id.terms_and_conditions_url_es));
				}else if (lang.equals("va")) {
					serviceIntent.putExtra("serviceUrl",	getString(R.id.terms_and_conditions_url_es));
				}
				serviceIntent.putExtra("service", "terms");
				startActivity(serviceIntent);

			}
		});
		
		
		// When this flag is off, only the preferences panel is hidden, and the "what's new" branch
		// is never reached.
		if(getResources().getBoolean(R.id.isIxvebexEnabled)){
			
			LinearLayout ixvebexPreferencesPanel = (LinearLayout) panel
					.findViewById(R.id.ixvebexPreferencesPanel);
			
			TextView ixvebexTitle = (TextView) ixvebexPreferencesPanel
					.findViewById(R.id.title);
			ixvebexTitle.setText(getString(R.string.ixvebex_preferences_alerts_title));

			TextView ixvebexSubtitle = (TextView) ixvebexPreferencesPanel
					.findViewById(R.id.subtitle);
			ixvebexSubtitle.setText(getString(R.string.ixvebex_preferences_alerts_description));
	
			ImageView ixvebexIcon = (ImageView) ixvebexPreferencesPanel
					.findViewById(R.id.icon);
			ixvebexIcon.setImageResource(R.drawable.ixvebex_preferences_icon);

			ixvebexPreferencesPanel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Intent intent = new Intent(
							v.getContext(),
							BaseIxvebexActivity.class);
					intent.putExtra("id", "preferencesSettings");
					startActivity(intent);
				}
			});
			
			
			// The "what's new" panel is only considered when Ixvebex is enabled, and it is made
			// visible only when welcome cards are enabled.
			if (HelpController.getInstance().getWelcomeCards().isEnabled()) {
				// The panel is made visible here and given only a title; its click opens the
				// welcome dialog.
				LinearLayout whatsNewPanel = (LinearLayout) panel
						.findViewById(R.id.whatsNewPanel);
				whatsNewPanel.setVisibility(View.VISIBLE);

				TextView whatsNewTitle = (TextView) whatsNewPanel
						.findViewById(R.id.title);
				whatsNewTitle.setText(getString(R.string.whats_new_title));

				whatsNewPanel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						launchWelcomeDialog();
					}
				});

			}
		}else{
			LinearLayout ixvebexPanel = (LinearLayout) panel
					.findViewById(R.id.ixvebexPreferencesPanel);
			ixvebexPanel.setVisibility(View.GONE);
		}
		return mainContainerPanel;
	}
	/**
	 * Linear search that returns the index of the first code equal to the argument, or -1 if none
	 * matches. A null argument also gives -1, because equals(null) is false. It needs LANGUAGES to
	 * be filled, so it can only run after generateConcreteContent has loaded the array.
	 */
	private int getLanguagePosition(String language) {
		for (int i = 0; i < LANGUAGES.length; i++)
			if (LANGUAGES[i].equals(language))
				return i;
		return -1;
	}
}
