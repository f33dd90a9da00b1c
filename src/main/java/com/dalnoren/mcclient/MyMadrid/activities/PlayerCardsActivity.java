/*
 * Hosts the player cards screen. It uses PlayerCardsTabletFragment on tablets and
 * PlayersCardFragment otherwise, added only on first creation. Back runs the normal handling and
 * then finishes the activity explicitly.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.players.PlayerCardsTabletFragment;
import com.dalnoren.mcclient.MyMadrid.players.PlayersCardFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class PlayerCardsActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this, "PlayerCards"));

		if (savedInstanceState == null) {
			setMainContent(Utils.isTablet(this) ? new PlayerCardsTabletFragment()
					: new PlayersCardFragment());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
