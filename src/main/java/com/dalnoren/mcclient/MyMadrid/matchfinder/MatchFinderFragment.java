/*
 * Fragment that shows a list of matches: getInstance packs the matches and selected team into the
 * arguments, onCreate reads them back, initViews finds the container layout, and loadData hands
 * matches, container and team to a MatchfinderMyAdapter.
 */
package com.dalnoren.mcclient.MyMadrid.matchfinder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.home.MatchfinderMyAdapter;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.util.ArrayList;

public class MatchFinderFragment extends RealMadridFragment {

	ArrayList<CompetitionMatch> matches;

	LinearLayout list;
	String selectedTeam;

	public static MatchFinderFragment getInstance(ArrayList<CompetitionMatch> matches, String selectedTeam) {
		MatchFinderFragment matchFinderFragment = new MatchFinderFragment();
		Bundle bundle = new Bundle();
		// The keys "matches" and "SelectedTeam" must match the ones read in onCreate; the list is
		// stored as a Serializable.
		bundle.putSerializable("matches", matches);
		bundle.putString("SelectedTeam", selectedTeam);

		matchFinderFragment.setArguments(bundle);
		return matchFinderFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments both fields stay null, and loadData passes null on to the adapter.
		if (getArguments() != null) {
			matches = (ArrayList<CompetitionMatch>) getArguments().getSerializable("matches");
			selectedTeam = getArguments().getString("SelectedTeam");
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_matchfinder;
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		list = (LinearLayout) view.findViewById(R.id.matchfinder_list);
	}

	@Override
	protected void loadData() {

		// Uses the list found in initViews, so it depends on initViews having run first.
		MatchfinderMyAdapter matchfinderMyAdapter = new MatchfinderMyAdapter(getContext(), matches, list, 0);
		matchfinderMyAdapter.updateMatchesList(matches);
		matchfinderMyAdapter.setCurrentTeam(selectedTeam);
	}

	@Override
	public String getViewTitle() {
		return Utils.getResource(getContext(), "MatchFinder");
	}
}
