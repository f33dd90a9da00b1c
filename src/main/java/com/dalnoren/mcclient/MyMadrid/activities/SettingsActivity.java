/*
 * Shows the settings screen under a back-navigation header titled from the "Settings" resource,
 * adding the settings fragment only on a fresh start so recreation doesn't stack a second copy.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.settings.SettingsFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class SettingsActivity extends RealMadridActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this,"Settings"));
		
		if (savedInstanceState == null) {
			setMainContent(new SettingsFragment());
		}
    }
}
