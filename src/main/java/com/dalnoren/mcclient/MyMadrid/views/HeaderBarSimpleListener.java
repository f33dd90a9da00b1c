/*
 * Implements every HeaderBarListener callback as a no-op, so a subclass overrides only the ones it
 * needs.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.view.View;

public class HeaderBarSimpleListener implements HeaderBarListener {

	@Override
	public void onNavigationIconClicked() {
			}

	@Override
	public void onSportChanged(View sportIcon, int newSport) {
			}

	@Override
	public void onRightButtonClicked() {
		
	}

}
