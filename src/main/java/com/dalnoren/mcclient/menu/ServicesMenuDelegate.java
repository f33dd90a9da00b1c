package com.dalnoren.mcclient.menu;

import android.view.View;
import android.widget.AdapterView;

/**
 * Told when an entry of a services menu is selected; the parent is null for menus that are no
 * AdapterView.
 */
public interface ServicesMenuDelegate {

	public void onSelectMenu(AdapterView<?> adapterView, View view, ServiceMenuItem menuItem);

}
