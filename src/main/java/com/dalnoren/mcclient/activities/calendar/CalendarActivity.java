/*
 * Hosts two button tabs, football and basketball, whose calendar views are built lazily by
 * createTabContent when the tab host first asks for each tab's content. The starting tab comes
 * from the index retained under "ts" across a configuration change, or else from the "sportName"
 * intent extra. Data messages from the competitions data controller, tab changes and
 * navigation-path requests are all routed to the calendar view of the current tab, or of the sport
 * a message names.
 */
package com.dalnoren.mcclient.activities.calendar;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.view.ButtonTabHost;
import com.dalnoren.mcclient.view.competitions.CalendarView;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.Map;

public class CalendarActivity extends AbstractActivity implements TabHost.TabContentFactory {

	
	/**
	 * Tab tags. createTabContent matches them ignoring case, while getNavigationPath and
	 * handleDataMessage compare them exactly.
	 */
	private static final String FOOTBALL_TAB = "FOOTBALL_TAB";
	private static final String BASKETBALL_TAB = "BASKETBALL_TAB";
	private ButtonTabHost tab = null;

	public static final  String CALENDAR_LIVE_MATCH_PARAM = "CALENDAR_LIVE_MATCH_PARAM";
	/**
	 * Both views stay null until the tab host requests that tab's content, which is why the
	 * basketball branches check for null.
	 */
	private CalendarView footballCalendarView;
	private CalendarView basketballCalendarView;

	@Override
	protected String getSectionName() {
		// The calendar section constant is prefixed with "|".
		return "|" + FixedNavigationSection.calendar;

	}

	@Override
	protected String getNavigationPath() {
		// The football tag reads the football view; any other tag falls through to the basketball
		// view if it exists, and otherwise the path is empty.
		String currentTab = tab.getCurrentTabTag();
		String navSection = "";
		if (currentTab.equals(FOOTBALL_TAB)) {
			navSection = footballCalendarView.getNavigationPath();
		} else if (basketballCalendarView != null) {
			navSection = basketballCalendarView.getNavigationPath();
		}
		return navSection;
	}

	@Override
	public void onRetainNonConfigurationInstance(Map<String, Object> data) {

		// The selected tab index is stored under "ts", which generateConcreteContent reads back
		// with getLastNonConfigurationInstance("ts").
		data.put("ts", tab.getCurrentTab());
	}

	@Override
	protected View generateConcreteContent() {
		// Passing this as the content factory to each addButtonTab call makes the tab host call
		// createTabContent with the tab's tag.
		tab = new ButtonTabHost(this);
		
		tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		
		// Insertion order fixes the indexes: football is 0 and basketball is 1, which the
		// setCurrentTab calls below rely on.
		tab.addButtonTab(FOOTBALL_TAB, this.getString(R.string.clubFootballTitle), null, false, this);
		tab.addButtonTab(BASKETBALL_TAB, this.getString(R.string.clubBasketballTitle), null, false, this);
		int verticalPadding = this.getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		int horizonatalPadding = this.getResources().getDimensionPixelSize(R.dimen.calendar_selectors_horizontal_margin);
		tab.setTabWidgetPadding(horizonatalPadding, verticalPadding,horizonatalPadding, verticalPadding);

		// A retained index takes priority over the intent extra.
		Integer prevTab = (Integer) getLastNonConfigurationInstance("ts");
		if (prevTab != null) {
			tab.setCurrentTab(prevTab);
		}

		String sportName = getIntent().getStringExtra("sportName");

		// Unless a tab was restored, any value other than "football", including a missing extra,
		// selects the basketball tab at index 1.
		if (prevTab == null && "football".equals(sportName)) {
			tab.setCurrentTab(0);
		} else if (prevTab == null) {
			tab.setCurrentTab(1);
		}

		// The listener is attached only after the initial tab is chosen, so those setCurrentTab
		// calls cannot trigger it.
		tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				sendNavigationNotification(getNavigationPath());
			}

		});

		return tab;

	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		// A single tuple registers the shared competitions controller with the inherited
		// allHandlerFilter.
		return new CommonAbstractActivity.ControllerTuple[] { new CommonAbstractActivity.ControllerTuple(
				CompetitionsDataController.getInstance(), allHandlerFilter),

		};
	}

	@Override
	protected void handleDataMessage(Message msg) {
		// A String in msg.obj overrides the visible tab. For example, with the basketball tab
		// showing, a message carrying "football" goes to the football view. Any other string, or a
		// non-String obj, keeps the current tab.
		String sport = null;
		if (msg.obj instanceof String){
			sport = (String)msg.obj;
		}
		String currentTab = tab.getCurrentTabTag();
		
		//Change tab depending on what sport we want to refresh.
		if (sport != null) {
			if (sport.equals("football")) {
				currentTab = FOOTBALL_TAB;
			}else if (sport.equals("basket")) {
				currentTab = BASKETBALL_TAB;
			}
		}
		if (currentTab.equals(FOOTBALL_TAB)) {
			footballCalendarView.handleDataMessage(msg);
		} else if (null != basketballCalendarView) {
			basketballCalendarView.handleDataMessage(msg);
		}

	}

	@Override
	public View createTabContent(String tag) {
		// An unknown tag returns null.
		CalendarView calendarView = null;
		
		if (tag.equalsIgnoreCase(FOOTBALL_TAB)) {
			// The sport strings "football" and "basket" are the same ones handleDataMessage
			// checks. Each view gets GroupLeagueCalendarActivity as its group detail screen.
			footballCalendarView = new MyMadridCalendarView(this, new CompetitionViewUtils(this, LiveMatchActivityNew.class), "football");
			calendarView = footballCalendarView;
			calendarView.initView();
			
			calendarView.setGroupDetailActivity(GroupLeagueCalendarActivity.class);
			
		} else if (tag.equalsIgnoreCase(BASKETBALL_TAB)) {
			basketballCalendarView = new MyMadridCalendarView(this,	new CompetitionViewUtils(this, LiveMatchActivityNew.class), "basket");
			calendarView = basketballCalendarView;
			calendarView.initView();
			
			calendarView.setGroupDetailActivity(GroupLeagueCalendarActivity.class);
		}

		return calendarView;
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.calendar_title);
	}

}
