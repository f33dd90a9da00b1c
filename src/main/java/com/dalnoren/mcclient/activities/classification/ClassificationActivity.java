/*
 * Shows competition standings in two button tabs, football and basketball, each holding a
 * ClassificationView built by createTabContent when the tab host asks for it. Data messages from
 * CompetitionsDataController are sent to the view for the sport the message names, or to the
 * selected tab's view when it names none. The selected tab index is kept across configuration
 * changes under "ts". The navigation path it reports follows the selected tab.
 */
package com.dalnoren.mcclient.activities.classification;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TabHost;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractCompetitionActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.activities.calendar.LiveMatchActivityNew;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.view.ButtonTabHost;
import com.dalnoren.mcclient.view.competitions.ClassificationView;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.Map;

public class ClassificationActivity extends AbstractCompetitionActivity implements TabHost.TabContentFactory {

	/**
	 * Created in generateConcreteContent; every method that reads it relies on that having run
	 * first.
	 */
	private ButtonTabHost tab = null;
	
	private static final String BASKETBALL_TAB = "BASKETBALL_TAB";
	private static final String FOOTBALL_TAB = "FOOTBALL_TAB";
	
	/**
	 * Each stays null until the tab host requests that tab's content; only the basketball one is
	 * null-checked before use.
	 */
	private ClassificationView basketballClassificationView;
	private ClassificationView footballClassificationView;
	
	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.classification;
	}
	
	@Override
	protected String getNavigationPath() {
		// Football gives the football view's path; any other tab gives the basketball path, or ""
		// if that view is not built.
		String currentTab = tab.getCurrentTabTag();
		String navSection = "";
		if(currentTab.equals(FOOTBALL_TAB)){
			navSection = footballClassificationView.getNavigationPath();
		}else if(basketballClassificationView != null){
			navSection = basketballClassificationView.getNavigationPath();
		}
		return navSection;
	}
	
	public void onRetainNonConfigurationInstance(Map<String, Object> data) {
		// Read back under the same key in generateConcreteContent.
		data.put("ts", tab.getCurrentTab());
	}
	
	@Override
	protected View generateConcreteContent() {
		
		tab = new ButtonTabHost(this);
		LayoutParams tabLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
		        LayoutParams.FILL_PARENT);
		tab.setLayoutParams(tabLp);

		// Football is added first, so index 0 is football and 1 is basketball; the setCurrentTab
		// calls below rely on this order.
		tab.addButtonTab(FOOTBALL_TAB, getString(R.string.clubFootballTitle), null, false, this);
		tab.addButtonTab(BASKETBALL_TAB, getString(R.string.clubBasketballTitle), null, false, this);
		
		int verticalPadding = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		int horizonatalPadding = getResources().getDimensionPixelSize(R.dimen.calendar_selectors_horizontal_margin);
		
		tab.setTabWidgetPadding(horizonatalPadding, verticalPadding, horizonatalPadding, verticalPadding);
		
		// A restored tab index takes precedence over the sportName extra.
		Integer prevTab = (Integer) getLastNonConfigurationInstance("ts");
		if (prevTab != null) {
			tab.setCurrentTab(prevTab);
		}
		
		// Without a restored tab, the sportName extra decides the tab. "football"
		// selects 0; any other value, or no extra, selects 1.
		String sportName = getIntent().getStringExtra("sportName");
		if (prevTab == null && "football".equals(sportName)) {
			tab.setCurrentTab(0);
		} else if (prevTab == null) {
			tab.setCurrentTab(1);
		}
		
		return tab;
	}
	
	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		
		// Only the competitions controller is registered, with allHandlerFilter.
		return new CommonAbstractActivity.ControllerTuple[]{
	    		new CommonAbstractActivity.ControllerTuple(CompetitionsDataController.getInstance(),
	    				allHandlerFilter)
	    };
	}
	
	@Override
	protected void handleDataMessage(Message msg) {
		/**
		 * msg.obj might be a String with the current sport
		 */
		String sport = null;
		// A non-String obj leaves sport null, so the selected tab decides.
		if(msg.obj instanceof String){
			sport = (String) msg.obj;
		}
		
		String currentTab = tab.getCurrentTabTag();
		// "football" or "basket" overrides the selected tab: a "basket" message while football is
		// shown goes to the basketball view, or nowhere if it is not built; any other string falls
		// back to the selected tab.
		if(sport != null){
			if(sport.equals("football")){
				currentTab = FOOTBALL_TAB;
			}else if(sport.equals("basket")){
				currentTab = BASKETBALL_TAB;
			}
		}
		
		if(currentTab.equals(FOOTBALL_TAB)){
			footballClassificationView.handleDataMessage(msg);
		}else if(basketballClassificationView != null){
			basketballClassificationView.handleDataMessage(msg);
		}
		// Set on each data message; from then on every tab change sends the new tab's navigation
		// path.
		tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
            	sendNavigationNotification(getNavigationPath());
            }
        });
	}
	

	@Override
	public View createTabContent(String tag) {
		View calendarView = null;
		// Tags are compared ignoring case, and any other tag returns null. Both views open
		// LiveMatchActivityNew for matches and GroupLeagueClassificationActivity for group
		// details.
		if (tag.equalsIgnoreCase(FOOTBALL_TAB)) {
			footballClassificationView = new ClassificationView(ClassificationActivity.this, new CompetitionViewUtils(this, LiveMatchActivityNew.class), "football");
			calendarView = footballClassificationView;
			footballClassificationView.initView();
			footballClassificationView.setGroupDetailActivity(GroupLeagueClassificationActivity.class);
			
		} else if (tag.equalsIgnoreCase(BASKETBALL_TAB)) {
			basketballClassificationView = new ClassificationView(ClassificationActivity.this, new CompetitionViewUtils(this, LiveMatchActivityNew.class), "basket");
			calendarView = basketballClassificationView;
			basketballClassificationView.initView();
			basketballClassificationView.setGroupDetailActivity(GroupLeagueClassificationActivity.class);
		}
		
		return calendarView;
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.classification_title);
	}

}
