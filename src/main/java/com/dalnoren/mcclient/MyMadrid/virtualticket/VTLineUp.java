/*
 * Shows the home and away lineups of a live match as rows of shirt number and name, for either a
 * football or a basket match. The constructor creates one football adapter and one basket adapter
 * per side. The two adapters for a side draw into the same container. A caller polls lineUpLayout
 * with each live update, and a side is redrawn only when its shirt numbers differ from the list it
 * last drew. setLoadingLineup, setLoadedLineup and error switch the spinner and error view around
 * those updates.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLineUpPlayer;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatch;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch;
import com.microsoft.mdp.sdk.model.footballlivematch.FootballMatchPlayer;

import java.util.ArrayList;
import java.util.List;

public class VTLineUp extends RelativeLayout{

	CompetitionMatch match;
	View rootView; 
	LinearLayout homeLineUp;
	LinearLayout awayLineUp;
	View loadingLineup;
	ErrorView errorLineup;
	
	/**
	 * The football and basket adapters for one side share a container, so the rows on screen are
	 * from whichever adapter updated last, while each adapter keeps its own players list for
	 * change detection.
	 */
	LineUpFootballAdapter homeFootballAdapter;
	LineUpFootballAdapter awayFootballAdapter;
	LineUpBasketAdapter homeBasketAdapter;
	LineUpBasketAdapter awayBasketAdapter;
	
	/**
	 * Each adapter starts with an empty list, so the update() its constructor runs removes nothing
	 * and adds no rows, leaving both containers empty until a live match arrives.
	 */
	public VTLineUp(Context context, AttributeSet atts) {
		super(context, atts);

		rootView = (ViewGroup) inflate(getContext(), R.layout.vt_line_up, this);
		
		TextView teamLabel = (TextView) rootView.findViewById(R.id.match_team_label);
		teamLabel.setText(Utils.getResource(getContext(), "Teams"));
		
		homeLineUp = (LinearLayout) rootView.findViewById(R.id.match_home_lineup);
		awayLineUp = (LinearLayout) rootView.findViewById(R.id.match_away_lineup);
		loadingLineup = rootView.findViewById(R.id.loading_lineup); 
		errorLineup = (ErrorView) rootView.findViewById(R.id.error_lineup);
		
		homeFootballAdapter = new LineUpFootballAdapter(getContext(), homeLineUp, new ArrayList<FootballMatchPlayer>());
		awayFootballAdapter = new LineUpFootballAdapter(getContext(), awayLineUp, new ArrayList<FootballMatchPlayer>());
		
		homeBasketAdapter = new LineUpBasketAdapter(getContext(), homeLineUp,  new ArrayList<BasketLineUpPlayer>());
		awayBasketAdapter = new LineUpBasketAdapter(getContext(), awayLineUp,  new ArrayList<BasketLineUpPlayer>());
		
	}
	
	/**
	 * With a non-null match the team names are set and the error view is shown with NoMatchData,
	 * and it stays visible until setLoadedLineup or a later visibility change hides it; a null
	 * match is only stored.
	 */
	public void init (CompetitionMatch match) {
		this.match = match;
		if (match != null) {
			TextView teamNameHome = (TextView) rootView.findViewById(R.id.match_home_name);
			teamNameHome.setText(match.getHomeTeamName());
			TextView teamNameAway = (TextView) rootView.findViewById(R.id.match_away_name);
			teamNameAway.setText(match.getAwayTeamName());
			errorLineup.setMessageById("NoMatchData");
			errorLineup.setVisibility(VISIBLE);
		}
	}
	
	/**
	 * If any team or lineup list is null the whole call is ignored; otherwise each side is redrawn
	 * only on a reported change, so repeated polls with the same lineup keep the existing rows.
	 */
	public void lineUpLayout(FootballLiveMatch liveMatch) {
		if (liveMatch != null && liveMatch.getAwayTeam() != null && liveMatch.getHomeTeam() != null && liveMatch.getAwayTeam().getPlayerLineUp() != null
				 && liveMatch.getHomeTeam().getPlayerLineUp() != null) {
			
			if (isLineUpChanged(homeFootballAdapter.players, liveMatch.getHomeTeam().getPlayerLineUp())) {
				homeFootballAdapter.update(liveMatch.getHomeTeam().getPlayerLineUp());
			}
			if (isLineUpChanged(awayFootballAdapter.players, liveMatch.getAwayTeam().getPlayerLineUp())) {
				awayFootballAdapter.update(liveMatch.getAwayTeam().getPlayerLineUp());
			}
		}
		
	}
	
	/**
	 * Same null guard and per-side change check as the football overload, using the basket lineup
	 * lists.
	 */
	public void lineUpLayout(BasketLiveMatch liveMatch) {
		if (liveMatch != null && liveMatch.getAwayTeam() != null && liveMatch.getHomeTeam() != null && liveMatch.getAwayTeam().getLineUp() != null
				 && liveMatch.getHomeTeam().getLineUp() != null) {
			
			if (isBasketLineUpChanged(homeBasketAdapter.players, liveMatch.getHomeTeam().getLineUp())) {
				
				homeBasketAdapter.update(liveMatch.getHomeTeam().getLineUp());
			}
			if (isBasketLineUpChanged(awayBasketAdapter.players, liveMatch.getAwayTeam().getLineUp())) {
				awayBasketAdapter.update(liveMatch.getAwayTeam().getLineUp());
			}
		}
	}
	 
	/**
	 * True while either container has no rows, e.g. 12 home rows and 0 away rows gives true; it
	 * turns false only once both sides show at least one row.
	 */
	public boolean lineUpLoaded() {
		return homeLineUp.getChildCount() == 0 ||  awayLineUp.getChildCount() == 0;
	}
	
	/**
	 * Shows the spinner without touching the error view; setLoadedLineup or error hides it again.
	 */
	public void setLoadingLineup() {
		loadingLineup.setVisibility(View.VISIBLE);
	}
	
	public void setLoadedLineup() {
		errorLineup.setVisibility(View.GONE);
		loadingLineup.setVisibility(View.GONE);
	}
	
	public void error() {
		loadingLineup.setVisibility(View.GONE);
		errorLineup.setVisibility(View.VISIBLE);
	}
	 
	/**
	 * Compares slot by slot on shirt number only, so [9, 7] against [7, 9] counts as changed,
	 * while a different player wearing the same number in the same slot does not; a size
	 * difference counts as changed at once.
	 */
	private boolean isLineUpChanged (List<FootballMatchPlayer> players, List<FootballMatchPlayer> newPlayers) {
		if (players.size() == newPlayers.size()) {
			for (int i = 0; i < newPlayers.size(); i++) {
				if(newPlayers.get(i).getShirtNumber().intValue() != players.get(i).getShirtNumber().intValue()) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Same rule as isLineUpChanged, but the shirt numbers are compared with equals instead of
	 * intValue.
	 */
	private boolean isBasketLineUpChanged (List<BasketLineUpPlayer> players, List<BasketLineUpPlayer> newPlayers) {
		if (players.size() == newPlayers.size()) {
			for (int i = 0; i < newPlayers.size(); i++) {
				if(!newPlayers.get(i).getShirtNumber().equals(players.get(i).getShirtNumber())) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	public class LineUpFootballAdapter {
		Context context;
		LayoutInflater inflater;
		List<FootballMatchPlayer> players;
		LinearLayout container;
		
		public LineUpFootballAdapter(Context context, LinearLayout container, List<FootballMatchPlayer> players) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.players = players;
			this.container = container;
			update();
		}
		
		/**
		 * The new list replaces the stored one, so the next change check compares against it; old
		 * rows are cleared only for a non-empty list, so an empty list leaves the previous rows
		 * showing. A blank row follows the 11th player: 14 players give 15 rows with the blank
		 * 12th, 11 players end on the blank, and 10 get none.
		 */
		public void update(List<FootballMatchPlayer> newPlayers){
			this.players = newPlayers;
			if(players.size() > 0) {
				container.removeAllViews();
			}
			int i = 1;
			for (FootballMatchPlayer player : players) {
				View v = getView(player);
				container.addView(v);
				if (i == 11) {
					// The spacer goes through the same getView, whose first branch clears both
					// texts when the alias is null or the number is 0.
					container.addView(getView(new FootballMatchPlayer()));
				}
				i++;
			}
		}
		
		/**
		 * Redraws the stored list with the same clear and spacer rules as update(List); the
		 * constructor relies on it.
		 */
		public void update(){
			if(players.size() > 0) {
				container.removeAllViews();
			}
			int i = 1;
			for (FootballMatchPlayer player : players) {
				View v = getView(player);
				container.addView(v);
				if (i == 11) {
					container.addView(getView(new FootballMatchPlayer()));
				}
				i++;
			}
		}
		
		private View getView(FootballMatchPlayer player){
			
			// Inflated without a parent, so the item root's XML layout params are not applied and
			// addView gives it the container's defaults.
			View view =  inflater.inflate(R.layout.item_player_name, null);
			
			TextView num = (TextView) view.findViewById(R.id.player_number);
			TextView name = (TextView) view.findViewById(R.id.player_name);
			
			if (player.getAlias() == null|| player.getShirtNumber() == 0) {
				num.setText("");
				name.setText("");
			} else {
				num.setText(String.valueOf(player.getShirtNumber()));
				
				name.setText(player.getAlias());
			}
			return view;
		}
		
	}
	
	public class LineUpBasketAdapter {
		Context context;
		LayoutInflater inflater;
		List<BasketLineUpPlayer> players;
		LinearLayout container; 
		
		public LineUpBasketAdapter(Context context, LinearLayout container,  List<BasketLineUpPlayer> players) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.players = players;
			this.container = container;
			update();
		}
		
		/**
		 * Same replace, then conditional clear and redraw as the football adapter, without the
		 * spacer row.
		 */
		public void update(List<BasketLineUpPlayer>  newPlayers){
			this.players = newPlayers;
			if(players.size() > 0) {
				container.removeAllViews();
			}
			for (BasketLineUpPlayer player : players) {
				View v = getView(player);
				container.addView(v);
			}
		}
		
		public void update(){
			if(players.size() > 0) {
				container.removeAllViews();
			}
			for (BasketLineUpPlayer player : players) {
				View v = getView(player);
				container.addView(v);
			}
		}
		
		private View getView(BasketLineUpPlayer player){
			
			View view =  inflater.inflate(R.layout.item_player_name, null);
			
			TextView num = (TextView) view.findViewById(R.id.player_number);
			TextView name = (TextView) view.findViewById(R.id.player_name);
			// Number and name are shown as given, with no blank branch like the football rows.
			num.setText(String.valueOf(player.getShirtNumber()));
			name.setText(player.getPlayerName());
			return view;
		}
		
	}
	
	
	
}
