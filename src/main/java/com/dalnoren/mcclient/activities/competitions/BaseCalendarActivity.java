/*
 * Builds the competition calendar screen by setting up a CalendarView and letting it do the work.
 * It reads the sport from the launching intent and resolves the live-match activity class named in
 * resources, then passes both to that view. Data messages from CompetitionsDataController,
 * registered in getControllers, are forwarded to the view, as are new intents. The navigation path
 * also comes from the view. calendarView is assigned only in generateConcreteContent, so the
 * forwarding methods depend on that having run first.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.view.competitions.CalendarView;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

public class BaseCalendarActivity extends CommonAbstractActivity{
	public static final String LOG_TAG = "CalendarActivity";
	
	/**
	 * Shared with BaseGroupLeagueCalendarActivity, which stores its own view here so the inherited
	 * forwarding methods reach it.
	 */
	protected CalendarView calendarView;

	
	/**
	 * Content is defined in the CalendarView class. This method simply defines the values
	 * of the distinct required dependencies and then it relies on this shared class to do all the work.
	 */
	protected View generateConcreteContent() {
		String sportParam = getIntent().getStringExtra("sportName");
		// A missing or void extra, as judged by Utils.isStringVoid, falls back to football, so the
		// view always gets a sport name.
		if(Utils.isStringVoid(sportParam)){
			sportParam = "football";
		}
		
		String activityClassStr = getResources().getString(R.id.liveMatchActivityClass);
		Class activityClass = null;
		try{
			// If the lookup fails, the error is logged and shown as a toast, and activityClass
			// stays null and is still passed to CompetitionViewUtils.
			activityClass = (Class) Class.forName(activityClassStr);
		}catch (Exception e) {
			Log.e(getClass().getName(), "Error getting the  class" + activityClassStr, e);
			Toast.makeText(this, "Error getting the  class " + activityClassStr, Toast.LENGTH_SHORT).show();
		}

		CompetitionViewUtils viewUtils = new CompetitionViewUtils(this,activityClass);
		calendarView = new CalendarView(this, viewUtils,sportParam);
		calendarView.initView();
		calendarView.setGroupDetailActivity(BaseGroupLeagueCalendarActivity.class);
		return calendarView;
	}
	
	@Override
	protected ControllerTuple[] getControllers() {
		return  new ControllerTuple[] { new ControllerTuple(CompetitionsDataController.getInstance(), allHandlerFilter)};
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// The view takes the new intent before the header is refreshed, so a subclass that reads
		// its header from the view sees the updated state.
		calendarView.onNewIntent(intent);
		refreshHeaderSectionName();
	}
	
	@Override
	protected void handleDataMessage(Message msg) {
		calendarView.handleDataMessage(msg);
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.calendar_title);
	}

	@Override
	public String getNavigationPath() {
		return calendarView.getNavigationPath();
	}
	
}
