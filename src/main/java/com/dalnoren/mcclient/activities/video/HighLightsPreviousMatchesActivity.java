/*
 * Lists the current subscription match followed by the previously subscribed matches, both read
 * from CompetitionsDataController. HighLightsHomeActivity fetches the previous matches before
 * starting this screen. generateConcreteContent builds the list once, and MatchesListAdapter draws
 * each MatchVO through CompetitionViewUtils into a calendar match row.
 */
package com.dalnoren.mcclient.activities.video;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractCompetitionActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.activities.calendar.LiveMatchActivityNew;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HighLightsPreviousMatchesActivity extends AbstractCompetitionActivity {

	private LinearLayout contentLayout = null;
	private CompetitionViewUtils viewUtils;

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		
		return null;
	}
	
	@Override
	protected View generateConcreteContent() {
		contentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.highlights_previous_matches_screen, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		// Created before the adapter because every getView call draws its row through viewUtils.
		viewUtils = new CompetitionViewUtils(this, LiveMatchActivityNew.class);

		ListView matchesList = (ListView) contentLayout.findViewById(R.id.matchesList);
		matchesList.setVerticalScrollBarEnabled(false);
		
		CompetitionsDataController controller = CompetitionsDataController.getInstance();
		List<MatchVO> matches = controller.getPreviousSubscribedMatches();
		// Copying into a new list lets the current match be inserted without changing the
		// controller's own list.
		List<MatchVO> listMatches = new ArrayList<MatchVO>();
		listMatches.addAll(matches);
		// Inserted at index 0 so the current match is always the first row, ahead of the previous
		// matches.
		listMatches.add(0, controller.getSubscriptionCurrentMatch());

		MatchesListAdapter currentWeekListAdapter = new MatchesListAdapter(listMatches);
		matchesList.setAdapter(currentWeekListAdapter);
		
		return contentLayout;
	}

	public class MatchesListAdapter extends AbstractListAdapter {

		public MatchesListAdapter(List<MatchVO> matches) {
			super(matches);
		}

		protected int getMatchViewWidth() {
			int screenHorizontalMargin = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
			DisplayMetrics displaymetrics = getScreenMetrics();
			// Row width is the screen width less four paddings. For example, a 720-pixel screen
			// with a 16-pixel padding gives 720 - 64 = 656 pixels.
			int width = displaymetrics.widthPixels - (4*screenHorizontalMargin);
			
			return width;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MatchVO listMatch = (MatchVO) elements.get(position);
			View resultView = null;
			
			// A recycled row is reused as is. fillMatchView then rebinds it with this position's
			// match, so an old row never keeps stale data.
			if (convertView == null) {
				LinearLayout matchView = (LinearLayout) View.inflate(parent.getContext(), R.layout.calendar_match_layout, null);
				resultView = matchView;
			} else {
				resultView = convertView;
			}
		
			viewUtils.fillMatchView(resultView, listMatch, getMatchViewWidth(), null, null, true, true);
			
			return resultView;
		}

	}

	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.video;
	}

	@Override
	protected String getNavigationPath() {
		return "f_rmtv/s_highlights_vodlist";
	}


	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.video_highlights_header_title);
	}

}
