/*
 * Phone layout for the competition ranking. It inflates a scrolling column, hands its progress bar
 * and error view to the base class, and starts loading in onCreateView. When the base class
 * reports data, showData builds one row per allElements entry through the inner
 * ListRankingAdapter: a header for each String and a bar graph view for each graph. Collapsing a
 * graph scrolls back to it once layout settles.
 */
package com.dalnoren.mcclient.MyMadrid.competitionstats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarGraph;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarGraphView;

import java.util.HashMap;

public class CompetitionStatsRankingPhoneFragment extends CompetitionStatsRankingFragment{

	LinearLayout graphViews;
	View root;
	ScrollView scrollView;

	/**
	 * Packs a single competition id; no competition map is stored.
	 */
	public static CompetitionStatsRankingPhoneFragment getInstance(String team, String competition, String season){
		CompetitionStatsRankingPhoneFragment fragment = new CompetitionStatsRankingPhoneFragment();
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_TEAM", team);
		bundle.putString("EXTRA_COMPETITION", competition);
		bundle.putString("EXTRA_SEASON", season);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Packs the competition map that the basketball path iterates over.
	 */
	public static CompetitionStatsRankingPhoneFragment getInstance(String team, String season, HashMap<String, String> hashCompetition){
		CompetitionStatsRankingPhoneFragment fragment = new CompetitionStatsRankingPhoneFragment();
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_TEAM", team);
		bundle.putSerializable("EXTRA_COMPETITION_ID", hashCompetition);
		bundle.putString("EXTRA_SEASON", season);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// loading and errorView must be assigned here before loadStatData, which uses errorView at
		// once and both of them in its callbacks.
		root = inflater.inflate(R.layout.fragment_competition_stats_ranking, container, false);

		graphViews = (LinearLayout) root.findViewById(R.id.comp_stats_ranking_graph);
		scrollView = (ScrollView) root.findViewById(R.id.comp_stats_ranking_scroll);
		loading = (ProgressBar) root.findViewById(R.id.comp_stats_loading);
		errorView = (ErrorView) root.findViewById(R.id.error);

		loadStatData();
		return root;
	}

	/**
	 * Callbacks can arrive when no activity is attached; in that case no rows are built.
	 */
	protected void showData() {
		loading.setVisibility(View.GONE);
		if(getActivity()!= null)
			new ListRankingAdapter(getActivity(), graphViews, scrollView);
	}

	@Override
	protected void emptyData() {
		graphViews.removeAllViews();
	}


	/**
	 * Not an Android adapter: it builds every row once, from its constructor, and appends them to
	 * the layout in allElements order. It also listens for graph expand and collapse events.
	 */
	private class ListRankingAdapter implements HorizontalBarGraphView.ToogleListener{

		LayoutInflater inflater;
		Context context;
		LinearLayout graphViews;
		ScrollView scrollView;

		ListRankingAdapter(Context context, LinearLayout graph, ScrollView scroll) {
			inflater = LayoutInflater.from(context);
			this.context = context;
			this.graphViews = graph;
			this.scrollView = scroll;
			update();
		}

		public void update() {
			for(int i=0; i< getCount() ; i++){
				graphViews.addView(getView(i));
			}
		}

		public Context getContext() {
			return context;
		}

		public int getCount() {
			return allElements.size();
		}

		public Object getItem(int position) {
			return allElements.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A String becomes a header row and a HorizontalBarGraph becomes a HorizontalBarGraphView;
		 * any other type gives null.
		 */
		public View  getView(int position) {
			View v = null;
			Object item = getItem(position);

			if(item instanceof String)
				v = getTitleView(item);
			else if(item instanceof HorizontalBarGraph)
				v = getGraphView(item);

			return v;
		}

		private View getGraphView(Object item) {
			View view = new HorizontalBarGraphView(getContext(), (HorizontalBarGraph)item, true, this);
			return view;
		}

		private View getTitleView(Object item) {
			// Inflated without a parent because update adds the row to graphViews afterwards.
			View convertView = inflater.inflate(R.layout.item_comp_stats_header, null);
			String group = (String)item;
			TextView groupName = (TextView)convertView.findViewById(R.id.comp_stats_group_name);
			groupName.setText(group);
			convertView.setOnClickListener(null);
			return convertView;
		}

		@Override
		public void expanded(View view) {
		}

		@Override
		public void collapsed(final View graph) {

			// Scroll to the collapsed graph once the new layout is done
			ViewTreeObserver vto = graphViews.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
				@Override
				public void onGlobalLayout() { 
					// Removing itself first makes this a one-shot listener; otherwise every later
					// layout pass would scroll again.
					graphViews.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					scrollView.scrollTo(0, graph.getTop());
				} 
			});

		}
	}
}
