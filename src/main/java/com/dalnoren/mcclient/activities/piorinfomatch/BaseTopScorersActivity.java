/*
 * Shows the top scorers of both teams of the current match in one list, pairing the home scorer
 * and the visitor scorer at each position in a single row under a header of crests and short
 * names. generateConcreteContent reads the current match, attaches the header, fetches each side's
 * scorers for that match's team ids and competition, and hands them to printTopScorers.
 * printTopScorers cuts the longer list to the shorter one's length before building
 * TopScorersListAdapter, whose getView reads both lists at the same position. Rows are bound
 * through a ViewHolder stored as each row's tag.
 */
package com.dalnoren.mcclient.activities.piorinfomatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.competitions.Scorer;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class BaseTopScorersActivity extends CommonAbstractActivity {

	HomeController homeController = HomeController.getInstance();
	CompetitionsDataController competitionsController = CompetitionsDataController
			.getInstance();

	MatchVO currentMatch = null;
	TopScorersListAdapter adapter = null;
	ListView scorersCarrousel = null;

	@Override
	protected String getSectionNameForHeader() {
		return null;
	}


	@Override
	protected View generateConcreteContent() {

		View mainScreen = getLayoutInflater().inflate(R.layout.priorinfomatch_top_scorers_main_layout, null);

		// Must be set before createListViewHeader and the scorer queries, which both dereference
		// it.
		currentMatch = homeController.getCurrentMatch();

		scorersCarrousel = (ListView) mainScreen
				.findViewById(R.id.scorersCarrousel);
		

		View header = createListViewHeader();
		// The header is added before printTopScorers sets the adapter.
		scorersCarrousel.addHeaderView(header);
		
		// The side key here is "visit" for the visitor, not "visitor" as in the previous-matches
		// screens.
		List<Scorer> scorersHome = competitionsController.getGoalScorers(
				"home", currentMatch.getHomeTeamId(),
				currentMatch.getCompetitionName());

		List<Scorer> scorersVisit = competitionsController.getGoalScorers(
				"visit", currentMatch.getVisitTeamId(),
				currentMatch.getCompetitionName());

		printTopScorers(scorersHome, scorersVisit);

		return mainScreen;
	}

	private View createListViewHeader() {

		
		View header = getLayoutInflater().inflate(
				R.layout.priorinfomatch_header_item_layout, null);
		
		ImageView homeImageView = (ImageView) header.findViewById(R.id.homeTeamCrest);
		ImageView visitorImageView = (ImageView) header.findViewById(R.id.visitTeamCrest);
		CustomTextView homeTextView = (CustomTextView) header.findViewById(R.id.homeTeamName);
		CustomTextView visitorTextView = (CustomTextView) header.findViewById(R.id.visitorTeamName);

		
		resManager.setImageForBackground(currentMatch
				.getHomeCrestUrl(), homeImageView);
		resManager.setImageForBackground(currentMatch
				.getVisitCrestUrl(), visitorImageView);
				
		//TODO put this in a static method
		homeTextView.setText(currentMatch.getHomeShortName());
		visitorTextView.setText(currentMatch.getVisitShortName());
		
		return header;		
	}


	private List<Scorer> createTestScorers(int numberRows,String name, int goals) {

		List<Scorer> scorers = new ArrayList<Scorer>();

		Scorer homeScorer = new Scorer();
		homeScorer.setDorsal(11);
		homeScorer.setGoals(goals);
		homeScorer.setPlayerImageUrl("");
		homeScorer.setShortName(name);

		for (int i = 0; i < numberRows; i++) {
			scorers.add(homeScorer);
		}

		return scorers;
	}

	@Override
	protected String getNavigationPath() {

		return null;
	}

	private void printTopScorers(List<Scorer> homeScorers,
			List<Scorer> visitorScorers) {

		// If either list is null, no adapter is set and the list shows only its header.
		if (homeScorers != null && visitorScorers != null) {
			int homeSize = homeScorers.size();
			int visitSize = visitorScorers.size();
			
			//trim the longer list so both lists have the same number of rows
			if (homeSize>visitSize){
				// Removal runs from the last index down, so the remaining indices stay valid. For
				// example, 5 home and 3 visitor scorers remove home indices 4 and 3, leaving 3
				// rows each. The caller's lists are changed in place.
				for (int i=homeSize-1;i>=visitSize;i--){
					homeScorers.remove(i);
				}			
				
			}
			else if (visitSize>homeSize){
				for (int i=visitSize-1;i>=homeSize;i--){
					visitorScorers.remove(i);
				}
			}
			adapter = new TopScorersListAdapter(homeScorers, visitorScorers);
			scorersCarrousel.setAdapter(adapter);
		}
	}

	/**
	 * Caches the eight child views of one row so a recycled row is rebound without repeating
	 * findViewById.
	 */
	static class ViewHolder {

		TextView homeName;
		TextView visitorName;
		TextView homeGoals;
		TextView visitorGoals;
		TextView homeDorsal;
		TextView visitorDorsal;

		ImageView homeImage;
		ImageView visitorImage;

	}

	public class TopScorersListAdapter extends AbstractListAdapter {

		/**
		 * Reassigned on every getView call, so it only ever refers to the holder of the row bound
		 * most recently.
		 */
		ViewHolder holder;
		List<Scorer> homeItems, visitorItems;
		int matchViewWidth;
		
		/**
		 * The generic parameters are cast to List<Scorer> without a check, so the lists must hold
		 * Scorer objects or the get calls in getView fail.
		 */
		public <T> TopScorersListAdapter(List<T> homeItems,
				List<T> visitorItems) {
			super(homeItems);
			
			matchViewWidth = getScreenMetrics().widthPixels;
			this.homeItems = (List<Scorer>) homeItems;
			this.visitorItems = (List<Scorer>) visitorItems;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Scorer homeItem = homeItems.get(position);
			Scorer visitorItem = visitorItems.get(position);
			

			// A new row inflates the item layout, looks up its views once and keeps them in a
			// ViewHolder set as the row's tag; a recycled row reads that holder back.
			if (convertView == null) {
				

				LinearLayout myComponent = (LinearLayout) View.inflate(
						parent.getContext(),
						R.layout.priorinfomatch_top_scorers_item_layout, null);
				convertView = myComponent;

				holder = new ViewHolder();

				holder.homeImage = (ImageView) convertView
						.findViewById(R.id.homeScorerCrest);
				holder.visitorImage = (ImageView) convertView
						.findViewById(R.id.visitorScorerCrest);

				holder.homeName = (TextView) convertView
						.findViewById(R.id.homeScorerName);
				holder.visitorName = (TextView) convertView
						.findViewById(R.id.visitorScorerName);

				holder.homeGoals = (TextView) convertView
						.findViewById(R.id.homeScorerGoals);
				holder.visitorGoals = (TextView) convertView
						.findViewById(R.id.visitorScorerGoals);

				holder.homeDorsal = (TextView) convertView
						.findViewById(R.id.home_dorsal);
				holder.visitorDorsal = (TextView) convertView
						.findViewById(R.id.visitor_dorsal);


				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Numbers are concatenated with an empty string because TextView.setText(int) would
			// treat them as string resource ids.
			holder.homeDorsal.setText("" + homeItem.getDorsal());
			holder.visitorDorsal.setText("" + visitorItem.getDorsal());
			holder.homeGoals.setText("" + homeItem.getGoals());
			holder.visitorGoals.setText("" + visitorItem.getGoals());

			holder.homeName.setText(homeItem.getShortName());
			holder.visitorName.setText(visitorItem.getShortName());
			// Player images are set on both sides for every row, recycled or new, so a reused row
			// never keeps an earlier player's picture.
			resManager.setImageForSource(homeItem.getPlayerImageUrl(),
					holder.homeImage);
			resManager.setImageForSource(visitorItem.getPlayerImageUrl(),
					holder.visitorImage);

			return convertView;
		}
	}
}
