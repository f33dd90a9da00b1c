/*
 * Builds the tablet home block that stacks classification, fixtures and match-finder panels
 * vertically, in the order given by the Home item's view-pager list. Each update call empties the
 * container and creates fresh panel views, so no panel is kept from one update to the next.
 * Fixture taps go through one shared listener, which opens a match-detail dialog for the tapped
 * match.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class ClassificationFixturesTabletPlaceholder extends HomePlaceholder {

	/**
	 * Codes read from home.getViewPagerElements(), each choosing which panel update adds; codes
	 * outside 0 to 2 fall into the default branch and add nothing.
	 */
	public static final int POSITION_CLASSIFICATION = 0;
	public static final int POSITION_FIXTURES = 1;
	public static final int POSITION_MATCH_FINDER = 2;
	
	/**
	 * Created once per placeholder and passed to every fixtures panel. It reads home when the tap
	 * happens, not when it is created, and it casts the context to FragmentActivity, so this view
	 * must be hosted by one.
	 */
	private CalendarAdapter.FixtureClickListener mFixtureClickListener = new CalendarAdapter.FixtureClickListener() {
		@Override
		public void onFixtureClicked(CompetitionMatch match) {
			FixtureMatchDetail dialog = FixtureMatchDetail.getInstance(match, home.getOrder());
			DialogFragmentStateHandler.getInstance().showDialog(
					(FragmentActivity) getContext(), dialog);
		}
	};
	
	private LinearLayout container;
	
	public ClassificationFixturesTabletPlaceholder(Context context, Home home) {
		super(context, home);
		inflate(context, R.layout.placeholder_home_clasification_fixtures_match_tablet, this);
		container = (LinearLayout)findViewById(R.id.classification_fixtures_matches);
	}

	@Override
	public void update(Home home, boolean forceUpdate) {
		// Emptying the container first stops repeated updates from stacking a second copy of each
		// panel.
		container.removeAllViews();

		ArrayList<Integer> pages = home.getViewPagerElements();

		// If no order is set, restore the default one
		if (pages.size() == 0) {
			// This changes the passed Home object itself, and the list is then read again from it;
			// the order 0,1,2 gives classification, fixtures, match finder.
			home.setParameters("{\"Order\":\"0,1,2\"}");
			pages = home.getViewPagerElements();
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Fixtures and match finder share a fixed height of 320 dp converted to pixels, while
		// classification wraps its content.
		LinearLayout.LayoutParams paramsFixtures = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(getContext(), 320));
		// Duplicate codes in the list give duplicate panels, one per occurrence.
		for(Integer i : pages) {
			switch (i) {
				case POSITION_CLASSIFICATION :
					// forceUpdate is passed as the panel's cleanCache flag, and true for
					// performInitialLoading, so the panel starts loading from its constructor.
					ClassificationPlaceholderItem clasification = new ClassificationPlaceholderItem(getContext(), forceUpdate, true, home.getOrder());
					clasification.setLayoutParams(params);
					container.addView(clasification);
					break;
				case POSITION_FIXTURES :
					FixturesPlaceholderItem fixtures = new FixturesPlaceholderItem(getContext(), forceUpdate, true, home.getOrder(), mFixtureClickListener);
					fixtures.setLayoutParams(paramsFixtures);

					container.addView(fixtures);
					break;
				case POSITION_MATCH_FINDER :
					MatchfinderPlaceholderItem matchfinder = new MatchfinderPlaceholderItem(getContext(), forceUpdate, true, home.getOrder());
					matchfinder.setLayoutParams(paramsFixtures);

					container.addView(matchfinder);
					break;

				default:
					break;
			} // switch
		} // for
	}
}
