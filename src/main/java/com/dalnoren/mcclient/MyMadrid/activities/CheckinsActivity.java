/*
 * Hosts the check-ins screen: shows the back icon, titles the header with the localized "Checkins"
 * text, and adds a CheckinsFragment only on first creation.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.checkins.CheckinsFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class CheckinsActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "Checkins"));
		
		if (savedInstanceState == null) {
			setMainContent(new CheckinsFragment());
		}
	}

}
