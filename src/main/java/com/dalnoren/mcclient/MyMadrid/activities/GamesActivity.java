package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.games.GamesFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

/**
 * Games screen with a back button. The fragment is added only on first creation.
 */
public class GamesActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "Games"));

		if (savedInstanceState == null) {
			setMainContent(new GamesFragment());
		}
	}

}
