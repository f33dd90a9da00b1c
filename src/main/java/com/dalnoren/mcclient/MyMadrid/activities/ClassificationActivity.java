/*
 * Hosts the standings tabs in a ClassificationTabsFragment under a localized title, added only on
 * first creation. Back finishes the screen, and getSectionForView names the league from the sport
 * type in settings.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.classification.ClassificationTabsFragment;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.apps.SportType;

public class ClassificationActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "Classification"));

		if (savedInstanceState == null) {
			setMainContent(new ClassificationTabsFragment());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public String getSectionForView() {
		String title = ""; 
		// Only the football value gives "LIGA BBVA"; any other stored sport value gives "LIGA
		// ENDESA".
		if (SettingsHandler.getSportType(this) == (SportType.FOOTBALL).intValue())
			title = "LIGA BBVA";
		else
			title = "LIGA ENDESA";
		return title;
	}	
	
	
}
