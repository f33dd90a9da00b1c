/*
 * Builds a match-finder screen with one tab for each pipe-separated sport key stored in the
 * "matchFinder.teams" preference. The activity is its own tab content factory: createTabContent
 * builds a MatchFinderView for "football" or "basket", keeps it in the matching field and records
 * that sport in sportName. When a competitions-configuration message arrives, handleDataMessage
 * forwards it to the view of the sport held in sportName and dismisses the progress dialog. The
 * two view fields and sportName are the shared state that links tab creation to later data
 * messages.
 */
package com.dalnoren.mcclient.activities.matchfinder;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.ButtonTabHost;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.matchfinder.MatchFinderView;

public class MatchFinderActivity extends CommonAbstractActivity implements TabHost.TabContentFactory {

	// View
	ButtonTabHost tab = null;
	
	private MatchFinderView footballView;
	private MatchFinderView basketballView;

	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();

	/**
	 * Starts as "football" and is overwritten each time createTabContent builds a tab, so it holds
	 * the sport of the last tab whose content was built.
	 */
	protected String sportName = "football";
	
	@Override
	protected ControllerTuple[] getControllers() {
		return new ControllerTuple[] { new ControllerTuple(CompetitionsDataController.getInstance(), allHandlerFilter) };
	}
	
	@Override
    protected String getSectionNameForHeader(){
    	return getResources().getString(R.string.match_finder_title);
    }
	
	protected View generateConcreteContent() {
				
		// The preference holds sport keys separated by "|", so "football|basket" gives two entries
		// and two tabs; split takes a regular expression, so the pipe has to be escaped.
		String[] competitionsSaved = PreferencesUtils.getStringPreference(this, "matchFinder.teams").split("\\|");

		tab =  new ButtonTabHost(this);
				
		tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		String selectorName;
		
		for (int i = 0; i < competitionsSaved.length; i++) {

			// An entry that is neither "football" nor "basket" keeps an empty label but still gets
			// a tab under its own key.
			selectorName="";
			
			//comprobar si tiene seleccionado futbol
			if(competitionsSaved[i].equals("football")){
				
				selectorName=getResources().getString(R.string.club_football_section_title);
				
			}
			//comprobar si tiene seleccionado baloncesto
			else if(competitionsSaved[i].equals("basket")){
				
				selectorName=getResources().getString(R.string.club_basketball_section_title);
				
			}
			
			// The saved key becomes the tab tag that is later passed to createTabContent, with
			// this activity as the content factory.
			tab.addButtonTab(competitionsSaved[i], selectorName, null, false, this);
		}
		// With a single sport the tab selector is hidden. With two or more, the tab widget gets
		// side padding and top padding from dimension resources and no bottom padding.
		if (competitionsSaved.length == 1) {

			tab.getCurrentTabView().setVisibility(View.GONE);

		} else {

			final int verticalPadding = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
			final int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.calendar_selectors_horizontal_margin);
		
			tab.setTabWidgetPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);

		}

		return tab;
	}
	
	@Override
    protected String getNavigationPath(){
    	return "f_matchFinder/s_main";
    }

	@Override
	public void handleDataMessage(Message msg) {
		switch (msg.what) {
		// Configuración de competiciones recibida
		case MSG_CALENDAR_GET_COMPETITIONS_CONF:
			Log.i("Calendar", "MSG_CALENDAR_GET_COMPETITIONS_CONF notification received ");
			// Only the view whose sport matches sportName is notified, and only if it has been
			// built. The other view, if present, gets nothing.
			if (footballView != null && sportName.equalsIgnoreCase("football")) {
				footballView.handleCompetitionsMessage();
			} else if (basketballView != null && sportName.equalsIgnoreCase("basket")) {

				basketballView.handleCompetitionsMessage();
			}
			// The dialog is dismissed whether or not a view handled the message.
			myDismissDialog();
			break;
		default:
		}

	}
	
	@Override
	public View createTabContent(String tag) {

		MatchFinderView resultView = null;

		// Tags are compared ignoring case. A tag that matches neither sport makes this return
		// null.
		if (tag.equalsIgnoreCase("football")) {

			sportName = "football";
			footballView = new MatchFinderView(this,new CompetitionViewUtils(this), sportName);
			footballView.initView();
			resultView = footballView;

		} else if (tag.equalsIgnoreCase("basket")) {

			sportName = "basket";
			basketballView = new MatchFinderView(this,new CompetitionViewUtils(this), sportName);
			basketballView.initView();
			resultView = basketballView;

		}

		return resultView;
	}
}
