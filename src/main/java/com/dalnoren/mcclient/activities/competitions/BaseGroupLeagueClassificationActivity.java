/*
 * Shows the classification of a single group or league in a GroupLeagueClassificationView. The
 * sport comes from the intent and defaults to football, and the live-match activity class is
 * resolved from resources. Both go to the view, which supplies the header text and navigation
 * path. Unlike the general classification screen, this activity overrides neither getControllers
 * nor handleDataMessage, so it does not forward data messages to the view itself.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.competitions.GroupLeagueClassificationView;

public class BaseGroupLeagueClassificationActivity extends CommonAbstractActivity {

	/**
	 * Holds a GroupLeagueClassificationView despite its name; set once in generateConcreteContent.
	 */
	private GroupLeagueClassificationView groupLeagueCalendarView;
	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();

	@Override
	protected View generateConcreteContent() {
		
		String sportParam = getIntent().getStringExtra("sportName");
		// An empty or missing sport extra becomes football before the view is built.
		if(Utils.isStringVoid(sportParam)){
			sportParam = "football";
		}
		
		String activityClassStr = getResources().getString(R.id.liveMatchActivityClass);
		Class activityClass = null;
		try{
			// A failed lookup leaves activityClass null after logging and a toast; the view is
			// still created with it.
			activityClass =  Class.forName(activityClassStr);
		}catch (Exception e) {
			Log.e(getClass().getName(), "Error getting the  class" + activityClassStr, e);
			Toast.makeText(this, "Error getting the  class " + activityClassStr, Toast.LENGTH_SHORT).show();
		}

		CompetitionViewUtils viewUtils = new CompetitionViewUtils(this,activityClass);
		groupLeagueCalendarView = new GroupLeagueClassificationView(this,viewUtils,sportParam);
		groupLeagueCalendarView.initView();
		return groupLeagueCalendarView;
	}
	
	@Override
	protected String getSectionNameForHeader() {
		// Both header and path depend on groupLeagueCalendarView, so they are only valid after
		// generateConcreteContent.
		return groupLeagueCalendarView.getSectionNameForHeader();
	}

	@Override
	protected String getNavigationPath() {
		return groupLeagueCalendarView.getNavigationPath();
	}
}
