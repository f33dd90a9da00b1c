/*
 * Keeps CalendarActivity's controller registration but replaces the tab host with a single group
 * calendar view for the sport in the "sportName" extra. Data messages, header text, navigation
 * path and onStop all delegate to that view, so it must be created in generateConcreteContent
 * before any of them run.
 */
package com.dalnoren.mcclient.activities.calendar;

import android.os.Message;
import android.view.View;

import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.Map;

public class GroupLeagueCalendarActivity extends CalendarActivity {
	
	private MyMadridGroupCalendarView groupLeagueCalendarView;

	/**
	 * Left empty because no tab host is built here, so there is no tab index to retain.
	 */
	@Override
	public void onRetainNonConfigurationInstance(Map<String, Object> data) {
	}

	@Override
	protected View generateConcreteContent() {
		CompetitionViewUtils viewUtils = new CompetitionViewUtils(this, LiveMatchActivityNew.class);
		String sportParam = getIntent().getStringExtra("sportName");
		groupLeagueCalendarView = new MyMadridGroupCalendarView(this, viewUtils, sportParam);
		groupLeagueCalendarView.initView();
		return groupLeagueCalendarView;
	}

	@Override
	public void handleDataMessage(Message msg) {
		groupLeagueCalendarView.handleDataMessage(msg);
	}

	@Override
	protected void onStop() {
		// The view is told to stop before the superclass onStop runs.
		groupLeagueCalendarView.onActivityStop();
		super.onStop();
	}

	@Override
	public String getSectionNameForHeader() {
		return groupLeagueCalendarView.getSectionNameForHeader();
	}

	@Override
	public String getNavigationPath() {
		return groupLeagueCalendarView.getNavigationPath();
	}
}
