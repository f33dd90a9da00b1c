/*
 * Shows one player's profile: the player name and id come from the launching intent, the
 * upper-cased name becomes the header title, and on a fresh start a profile fragment is hosted
 * with all the intent extras as its arguments. Activity results are forwarded to that fragment,
 * and the player id is reported as the analytics subsection.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.players.PlayerProfileFragment;

public class PlayerProfileActivity extends RealMadridActivity {

	PlayerProfileFragment playerProfileFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each starts null, so with no extras the title is empty and no fragment is added.
		String playerName = null;
		String idPlayer = null;
		String twitterAcount = null;

		Intent i = getIntent();

		if (i.getExtras() != null) {
			playerName = i.getStringExtra("player_name");
			idPlayer = i.getStringExtra("player_id");
			twitterAcount = i.getStringExtra("player_twitter_account");
		}

		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(playerName != null ? playerName.toUpperCase() : "");

		// Only on a fresh start and only when an id was passed; without an id the content area
		// stays empty.
		if (savedInstanceState == null) {
			if (idPlayer != null) {
				playerProfileFragment = new PlayerProfileFragment();
				playerProfileFragment.setArguments(i.getExtras());
				setMainContent(playerProfileFragment);
			}
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The field is set only when this instance created the fragment, so after recreation
		// results are not forwarded.
		if (playerProfileFragment != null) {
			playerProfileFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	public String getSectionForView() {
		return "ProfileTab";
	}
	
	public String getSubSectionForView() {
		// Reports the player id as subsection; with no extras the base value, null, is used.
		return getIntent().getExtras() != null ? getIntent().getStringExtra("player_id") : super.getSubSectionForView();
	}
}
