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

		// A missing "TOTAL_COINS" extra gives 0, which is passed to the fragment unchanged.
		int totalCoins = getIntent().getIntExtra("TOTAL_COINS", 0);

		if (savedInstanceState == null) {
			Fragment f = CoinsFragment.getInstance(totalCoins);
			setMainContent(f);
		}
	}

}
