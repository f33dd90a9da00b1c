/*
 * Hosts the coins screen: shows the back icon, titles the header with the localized
 * "CoinsUpperCase" text, and adds a CoinsFragment only on first creation.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.dalnoren.mcclient.MyMadrid.coins.CoinsFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class CoinsActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "CoinsUpperCase"));

		if (savedInstanceState == null) {
			Fragment f = new CoinsFragment();
			setMainContent(f);
		}
	}

}
