/*
 * Shows the social section under a back-navigation header titled from the "SocialTab" resource,
 * hosting a social fragment and passing activity results on to it.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.social.SocialFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class SocialActivity extends RealMadridActivity {

	SocialFragment socialFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this,"SocialTab"));

		// The fragment is stored in the field only on a fresh start; after recreation the field
		// stays null.
		if (savedInstanceState == null) {
			socialFragment = new SocialFragment();
			setMainContent(socialFragment);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Every result is passed to the social fragment created here, if any, after the default handling.
		if (socialFragment != null) {
			socialFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
