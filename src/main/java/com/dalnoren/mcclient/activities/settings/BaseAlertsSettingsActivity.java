/*
 * Hosts an AlertsSettingsView and hands the header text and navigation path questions to that
 * view.
 */
package com.dalnoren.mcclient.activities.settings;

import android.view.View;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.view.settings.AlertsSettingsView;

public class BaseAlertsSettingsActivity extends CommonAbstractActivity {

	/**
	 * Created in generateConcreteContent, so both getters depend on that method having run first.
	 */
	AlertsSettingsView view;


	@Override
	protected String getSectionNameForHeader() {
		return view.getSectionNameForHeader();
	}
	
	

	@Override
	protected View generateConcreteContent() {
		view = new AlertsSettingsView(this);
		view.initView();
		
		return view;
		
		
	}
	
	@Override
	protected String getNavigationPath() {
		return view.getNavigationPath();
	}
}
