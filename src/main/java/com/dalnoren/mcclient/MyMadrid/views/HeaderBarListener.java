/*
 * Callbacks a header bar sends for its navigation icon, a sport change and its right button.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.view.View;

public interface HeaderBarListener {
    public void onNavigationIconClicked();
    public void onSportChanged(View sportIcon, int newSport);
	public void onRightButtonClicked();
}
