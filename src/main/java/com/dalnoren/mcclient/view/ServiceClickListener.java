/*
 * Opens the given activity class on click, with an intent built from the clicked view's context
 * and carrying no extras.
 */
package com.dalnoren.mcclient.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class ServiceClickListener implements View.OnClickListener {

	private Class<? extends Activity> activityClassDef;
	
	public ServiceClickListener(Class<? extends Activity> activityClassDef) {
		super();
		this.activityClassDef = activityClassDef;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(v.getContext(),
				activityClassDef);

		v.getContext().startActivity(intent);
	}

}
