/*
 * Shows the calendar of a single group or league by swapping the parent's CalendarView for a
 * GroupLeagueCalendarView. It keeps the parent's controller registration and onNewIntent. It also
 * writes its view into the inherited calendarView field, so those inherited paths reach the same
 * object. The header, data messages and navigation path all go straight to the group view.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.competitions.GroupLeagueCalendarView;

import java.util.Map;

public class BaseGroupLeagueCalendarActivity extends BaseCalendarActivity {
	
	private GroupLeagueCalendarView groupLeagueCalendarView;
	
	@Override
	protected View generateConcreteContent() {
		
		// No football default is applied here; the extra is passed on as read, and getStringExtra
		// gives null when it is absent.
		String sportParam = getIntent().getStringExtra("sportName");
		
		String activityClassStr = getResources().getString(R.id.liveMatchActivityClass);
		Class activityClass = null;
		try{
			activityClass = (Class) Class.forName(activityClassStr);
		}catch (Exception e) {
			Log.e(getClass().getName(), "Error getting the  class" + activityClassStr, e);
			Toast.makeText(this, "Error getting the connection class " + activityClassStr, Toast.LENGTH_SHORT).show();
		}

		CompetitionViewUtils viewUtils = new CompetitionViewUtils(this,activityClass);
		groupLeagueCalendarView = new GroupLeagueCalendarView(this,viewUtils,sportParam);
		groupLeagueCalendarView.initView();
		// Without this assignment the inherited onNewIntent would use an unset calendarView.
		calendarView = groupLeagueCalendarView;
		return groupLeagueCalendarView;
	}
	
	@Override
	protected String getSectionNameForHeader() {
		// The header text comes from the view, not a fixed string as in the parent.
		return groupLeagueCalendarView.getSectionNameForHeader();
	}
	
	@Override
	public void handleDataMessage(Message msg) {
		groupLeagueCalendarView.handleDataMessage(msg);
	}

	@Override
	public void onRetainNonConfigurationInstance(Map<String, Object> data) {
		

	}
	
	@Override
	public String getNavigationPath() {
		return groupLeagueCalendarView.getNavigationPath();
	}
}
