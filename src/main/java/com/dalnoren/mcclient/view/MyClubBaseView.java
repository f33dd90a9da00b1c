/*
 * Base for the app's section views: a LinearLayout tied to a CommonAbstractActivity, which answers
 * its intent, string, screen metric and dialog calls. Subclasses supply generateConcreteContent.
 * The other hooks (data messages, start, stop, new intent, header and navigation names) do nothing
 * or return an empty string unless overridden.
 */
package com.dalnoren.mcclient.view;

import android.content.Intent;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;

public abstract class MyClubBaseView extends LinearLayout implements CommonAppMessagesI {

	/**
	 * Taken from the factory when each view is constructed, for subclasses to use.
	 */
	protected ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
	protected CommonAbstractActivity activity;
	
	public MyClubBaseView(CommonAbstractActivity context) {
		super(context);
		activity = context;
	}
		
	protected Intent getIntent() {
		return activity.getIntent();
	}

	protected String getString(int resId) {
		return activity.getString(resId);
	}

	protected abstract View generateConcreteContent();
	
	public String getSectionNameForHeader() {
		return "";
	}


	

	public void handleDataMessage(Message msg) {
		
	}


	/**
	 * Adds the subclass content before registering, so the view already holds its content when
	 * registerView runs.
	 */
	public void initView() {
		
		View view = generateConcreteContent();
		addView(view);
		activity.registerView(this);
	}

	protected DisplayMetrics getScreenMetrics() {
		return activity.getScreenMetrics();
	}

	public void onActivityStart() {
		
		
	}

	public void onActivityStop() {
		
	}
	
	public String getNavigationPath() {
		return "";
	}

	
	public void myDismissDialog() {
		activity.myDismissDialog();

	}
	
	public void myShowDialog(int id, Object data) {
		activity.myShowDialog(id, data);

	}
	
	public void onNewIntent(Intent intent) {

		
	
		
	}
	
	

}
