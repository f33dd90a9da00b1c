/*
 * Hosts the badges screen: shows the back icon, titles the header with the localized
 * "BadgesUpperCase" text, and adds a BadgesFragment only on first creation.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.badges.BadgesFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class BadgesActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "BadgesUpperCase"));

		if (savedInstanceState == null) {
			setMainContent(new BadgesFragment());
		}
	}

}
