/*
 * Shows a match's player statistics in landscape, with the home and away squads in two
 * side-by-side lists, and switches between a teams view and a head-to-head player view.
 * Construction wires both lists to adapters over the inherited player lists and registers click
 * listeners. It then asks the VirtualTicketHandler singleton for football or basketball players,
 * passing this view so onPlayersLoaded can fill the lists. Every click goes through updateStats,
 * which keeps homePlayerSelectedPos and awayPlayerSelectedPos (-1 means teams mode), restyles the
 * visible rows and team headers, refreshes the inherited stats and saves both positions in the
 * handler. The adapter reads the same positions, so rows that scroll into view later are drawn to
 * match.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.util.List;

/**
 * Landscape form of the follow-match stats view, using a ListView per team instead of a single
 * list of players.
 */
public class VTFollowMatchStatsViewLandscape extends VTFollowMatchStatsView {
	
	ListView lvHome, lvAway;
	
	TextView tvHomeNameInd, tvAwayNameInd;
	
	ProgressBar pgBar;
    
    ErrorView errorView;
    
    private int selectedColorResourceId;
	
	/**
	 * True while in teams mode, so the next player pick must clear the team highlight and choose a
	 * partner on the other side; it starts true because the view opens with no player chosen.
	 */
	private boolean firstSelection = true;
	
	public VTFollowMatchStatsViewLandscape(Context context, CompetitionMatch match, int sport) {
		super(context, match, sport);
		// init reads sport and match, so both are set before it runs.
		this.match = match;		
		this.sport = sport;
		init();
	}

	private void init() {
			
		// Sport 1 gets the football highlight colour and every other value the basketball one;
		// only the home side uses it, the away side is always grey.
		selectedColorResourceId = (sport == 1) ? R.color.virtual_ticket_menu_selected : R.color.rm_basket;
				
		statsList.addItemDecoration(new EmptySpaceDividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(), 10), 12));	
		
		// Listviews.
		lvHome = (ListView) findViewById(R.id.lv_home);
		lvAway = (ListView) findViewById(R.id.lv_away);
		
		tvHomeNameInd = (TextView) findViewById(R.id.home_name_indicator);
		tvAwayNameInd = (TextView) findViewById(R.id.away_name_indicator);
		
		// Both team headers get a fixed 40dp height.
		homeInfoContainer.getLayoutParams().height = SizeUtils.getDpSizeInPixels(getContext(), 40);
		
		awayInfoContainer.getLayoutParams().height = SizeUtils.getDpSizeInPixels(getContext(), 40);
		
		// Initialize without items (items will be added when data is loaded).
		pgBar = (ProgressBar) findViewById(R.id.progressBar);
		errorView = (ErrorView) findViewById(R.id.error);
		
		// The adapters hold the inherited lists themselves, so the later addAll in onPlayersLoaded
		// plus notifyDataSetChanged is enough to show the players.
		homeAdapter = new VTFollowTeamAdapter(homeTeamPlayerList, true);
		awayAdapter = new VTFollowTeamAdapter(awayTeamPlayerList, false);
		lvHome.setAdapter(homeAdapter);
		lvAway.setAdapter(awayAdapter);
		
		// Listener for home players.
		lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Tapping the row that is already selected does nothing: it is not tracked and the
				// stats are not reloaded.
				if (position != homePlayerSelectedPos) { // If not already selected
					
				    // Track the selection.
					BITracker.trackBusinessNavigationAtOnce("PlayerSelected",
							"VirtualTicket",
							"Stats",
							null,
							homeTeamPlayerList.get(position).getAlias(),
							null,
							null,
							null,
							null,
							null);
					
					
					// The away side keeps its current choice; if it is -1, updateStats picks one
					// on the first selection.
					updateStats(position, awayPlayerSelectedPos);
				}				
			}
		});
		
		// Listener for away players.
		lvAway.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				if (position != awayPlayerSelectedPos) {
					
				    // Track the selection.
					BITracker.trackBusinessNavigationAtOnce("PlayerSelected",
							"VirtualTicket",
							"Stats",
							null,
							awayTeamPlayerList.get(position).getAlias(),
							null,
							null,
							null,
							null,
							null);
					
					
					updateStats(homePlayerSelectedPos, position);
					
				}
				
				
			}
		});
		
		// Listener for team mode.
		homeInfoContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Track the selection.
				BITracker.trackBusinessNavigationAtOnce("TeamSelected",
						"VirtualTicket",
						"Stats",
						null,
						match.getHomeTeamName(),
						null,
						null,
						null,			
						null,
						null);
				// Either team header returns to teams mode with no check on the current mode, so
				// every tap is tracked and reloads the team stats.
				updateStats(-1, -1);
				
			}
		});

		awayInfoContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Track the selection.
				BITracker.trackBusinessNavigationAtOnce("TeamSelected",
						"VirtualTicket",
						"Stats",
						null,
						match.getAwayTeamName(),
						null,
						null,
						null,			
						null,
						null);
				updateStats(-1, -1);
			
			}
		});
		
		// The error view starts out visible with the no-data message.
		errorView.setMessageById("NoMatchData");
		errorView.setVisibility(View.VISIBLE);

		// Sport 1 loads football players, and any other value loads basketball players.
		if (sport == 1) {
			VirtualTicketHandler.getInstance().getStatsPlayersFootball(getContext(), this);
		} else {
			VirtualTicketHandler.getInstance().getStatsPlayersBasket(getContext(), this);
		}

	}
	
	@Override
	public void onPlayersLoaded(List<VirtualTicketHandler.VTPlayer> homePlayers, List<VirtualTicketHandler.VTPlayer> awayPlayers) {
		
		// Players are appended, not replaced, so a second callback would add them again after the
		// rows already present.
		homeTeamPlayerList.addAll(homePlayers);
		homeAdapter.notifyDataSetChanged();
		awayTeamPlayerList.addAll(awayPlayers);
		awayAdapter.notifyDataSetChanged();
		
	}
	
	@Override
	public void updateStats(final int homePlayerSelectedPosition, final int awayPlayerSelectedPosition) {
		
		// Both positions -1 means teams mode; otherwise player mode. On the first player
		// selection after teams mode, the teams are deselected and a missing side is filled in.
		if ((homePlayerSelectedPosition == -1) && (awayPlayerSelectedPosition == -1)) { // Teams
			
			// The flag is reset so that the next player tap runs the first-selection path again.
			teamsMode = true;
			firstSelection = true;
			
			if (tvHomeNameInd != null) {
				tvHomeNameInd.setText(match.getHomeTeamName());
			}
			
			if (tvAwayNameInd != null) {
				tvAwayNameInd.setText(match.getAwayTeamName());
			}
			
			selectTeams();
			
			homePlayerSelectedPos = -1;
			awayPlayerSelectedPos = -1;
			
			updateTeamsStats();
			
		} else { // Player(s)
					
			// The old rows are unstyled before the stored positions are overwritten; after the
			// overwrite they could no longer be found.
			deselectPlayer(homePlayerSelectedPos, lvHome);		
			deselectPlayer(awayPlayerSelectedPos, lvAway);
			
			if (firstSelection) {
				firstSelection = false;
				deselectTeams();		
				
				// Only on the first pick, a side passed as -1 is filled in with the same index as
				// the other side, capped at the last row of its list. For example, home 14 with 11
				// away players gives away 10, and home 5 gives away 5. If the list is empty the
				// cap gives -1.
				if ((homePlayerSelectedPosition != -1) && (awayPlayerSelectedPosition != -1)) {
					homePlayerSelectedPos = homePlayerSelectedPosition;
					awayPlayerSelectedPos = awayPlayerSelectedPosition;
				} else {
					if ((homePlayerSelectedPosition != -1) && (awayPlayerSelectedPosition == -1)) {
						homePlayerSelectedPos = homePlayerSelectedPosition;
						awayPlayerSelectedPos = (((lvAway.getAdapter().getCount() - 1) < homePlayerSelectedPosition) ? (lvAway.getAdapter().getCount() - 1) : homePlayerSelectedPosition);
					} else if ((homePlayerSelectedPosition == -1) && (awayPlayerSelectedPosition != -1)) {
						awayPlayerSelectedPos = awayPlayerSelectedPosition;
						homePlayerSelectedPos = (((lvHome.getAdapter().getCount() - 1) < awayPlayerSelectedPosition) ? (lvHome.getAdapter().getCount() - 1) : awayPlayerSelectedPosition);
					}
				}
				
				// Scrolls both lists so the newly chosen rows come into view; later picks come
				// from taps on rows already on screen.
				lvHome.smoothScrollToPosition(homePlayerSelectedPos);
				lvAway.smoothScrollToPosition(awayPlayerSelectedPos);
				
			} else {
				// After the first pick, each click listener passes the other side's stored
				// position, so both sides stay set.
				homePlayerSelectedPos = homePlayerSelectedPosition;
				awayPlayerSelectedPos = awayPlayerSelectedPosition;
			}	
			
			// Home rows use the sport colour and away rows use grey, the same colours the adapter
			// applies.
			selectPlayer(homePlayerSelectedPos, true, selectedColorResourceId);			
			selectPlayer(awayPlayerSelectedPos, false, R.color.rm_gray);
			
			String homePlayerId = null;
			String awayPlayerId = null;
			
			// A side left at -1 (an empty list) sends a null id to updatePlayers and keeps its
			// name label unchanged.
			if (homePlayerSelectedPos != -1) {
				homePlayerId = homeTeamPlayerList.get(homePlayerSelectedPos).getIdPlayer();
				if (tvHomeNameInd != null) {
					tvHomeNameInd.setText(homeTeamPlayerList.get(homePlayerSelectedPos).getAlias());
				}
			}
			
			if (awayPlayerSelectedPos != -1) {
				awayPlayerId = awayTeamPlayerList.get(awayPlayerSelectedPos).getIdPlayer();
				if (tvAwayNameInd != null) {
					tvAwayNameInd.setText(awayTeamPlayerList.get(awayPlayerSelectedPos).getAlias());
				}
			}
			
			updatePlayers(homePlayerId, awayPlayerId);
		}
		
		// Both positions are saved in the handler singleton, and both are -1 in teams mode.
		VirtualTicketHandler.getInstance().setStatsHomePlayerPosition(homePlayerSelectedPos);
		VirtualTicketHandler.getInstance().setStatsAwayPlayerPosition(awayPlayerSelectedPos);
	}
	
	// Select team indicators.
	@SuppressWarnings("deprecation")
	@Override
	protected void selectTeams() {
		
		// Player rows must be unstyled while their positions are still known, so this runs before
		// the reset to -1.
		deselectPlayer(homePlayerSelectedPos, lvHome);
		deselectPlayer(awayPlayerSelectedPos, lvAway);		
		
		homePlayerSelectedPos = -1;
		awayPlayerSelectedPos = -1;
		
		awayInfoContainer.findViewById(R.id.away_team_check).setVisibility(View.VISIBLE);
		homeInfoContainer.findViewById(R.id.home_team_check).setVisibility(View.VISIBLE);
		homeInfoContainer.findViewById(R.id.teamhome_indicator).setBackgroundColor(getResources().getColor(selectedColorResourceId));
		awayInfoContainer.findViewById(R.id.teamaway_indicator).setBackgroundColor(getResources().getColor(R.color.rm_gray));
		
		homeInfoContainer.setBackgroundColor(getResources().getColor(R.color.virtual_ticket_stats_selected_bkg));    		
		awayInfoContainer.setBackgroundColor(getResources().getColor(R.color.virtual_ticket_stats_selected_bkg));
	}
	
	// Deselect team indicators.
	@SuppressWarnings("deprecation")
	@Override
	protected void deselectTeams() {	
		// Team headers lose their highlight, and their check marks become INVISIBLE, which keeps
		// their space in the layout.
		homeInfoContainer.findViewById(R.id.teamhome_indicator).setBackgroundColor(getResources().getColor(R.color.tw__solid_white));
		awayInfoContainer.findViewById(R.id.teamaway_indicator).setBackgroundColor(getResources().getColor(R.color.tw__solid_white));
		
		homeInfoContainer.setBackgroundColor(getResources().getColor(R.color.tw__solid_white));    		
		awayInfoContainer.setBackgroundColor(getResources().getColor(R.color.tw__solid_white));
		
		awayInfoContainer.findViewById(R.id.away_team_check).setVisibility(View.INVISIBLE);
		homeInfoContainer.findViewById(R.id.home_team_check).setVisibility(View.INVISIBLE);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void selectPlayer(int pos, boolean homeTeam, int selectedColor) {		
		
		// Only a row currently on screen has a child view to restyle here. A row off screen gets
		// its selected look from the adapter's getView when it is bound, because both read the
		// same stored position.
		ListView lv = (homeTeam) ? lvHome : lvAway;
		int wantedPosition = pos; // Whatever position you're looking for
		int firstPosition = lv.getFirstVisiblePosition() - lv.getHeaderViewsCount(); // This is the same as child #0
		// A position of -1, or one outside the visible range, fails the bounds check and changes
		// nothing.
		int wantedChild = wantedPosition - firstPosition;
		// Say, first visible position is 8, you want position 10, wantedChild will now be 2
		// So that means your view is child #2 in the ViewGroup:
		if (wantedChild >= 0 && wantedChild < lv.getChildCount()) {
			View v = lv.getChildAt(wantedChild);
			
			v.setBackgroundColor(getResources().getColor(R.color.virtual_ticket_stats_selected_bkg));
			v.findViewById(R.id.player_indicator).setBackgroundColor(getResources().getColor(selectedColor));
			
			((TextView) v.findViewById(R.id.player_name)).setTextColor(getResources().getColor(R.color.header_black_line));
			((TextView) v.findViewById(R.id.player_number)).setTextColor(getResources().getColor(R.color.header_black_line));
			((ImageView) v.findViewById(R.id.player_check)).setVisibility(View.VISIBLE);
			
		}		
	}

	@Override
	protected void deselectPlayer(int pos, ListView lv) {
		
		int wantedPosition = pos; // Whatever position you're looking for
		int firstPosition = lv.getFirstVisiblePosition() - lv.getHeaderViewsCount(); // This is the same as child #0
		int wantedChild = wantedPosition - firstPosition;
		// Say, first visible position is 8, you want position 10, wantedChild will now be 2
		// So that means your view is child #2 in the ViewGroup:		
		if (wantedChild >= 0 && wantedChild < lv.getChildCount()) {
			View v = lv.getChildAt(wantedChild);
				
			// Applies the same unselected styling as the adapter's else branch; the player check
			// is GONE, so it frees its space.
			v.setBackgroundColor(getResources().getColor(R.color.tw__solid_white));
			v.findViewById(R.id.player_indicator).setBackgroundColor(getResources().getColor(R.color.tw__solid_white));
			((TextView) v.findViewById(R.id.player_name)).setTextColor(getResources().getColor(R.color.rm_gray));
			((TextView) v.findViewById(R.id.player_number)).setTextColor(getResources().getColor(R.color.rm_gray));				
			((ImageView) v.findViewById(R.id.player_check)).setVisibility(View.GONE);				
		}
		
	}
		
	/**
	 * Binds one team's players to rows, marking the row whose index equals that side's stored
	 * selected position.
	 */
	class VTFollowTeamAdapter extends BaseAdapter {

		private List<VirtualTicketHandler.VTPlayer> players;
		/**
		 * Picks which stored selection and which indicator colour the rows compare against.
		 */
		private boolean isHomePlayer = true;
		
		public VTFollowTeamAdapter(
				List<VirtualTicketHandler.VTPlayer> players, boolean isHomePlayer) {
			this.players = players;
			this.isHomePlayer = isHomePlayer;
		}
		
		@Override
		public int getCount() {
			return players.size();
		}

		@Override
		public VirtualTicketHandler.VTPlayer getItem(int position) {
			return players.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row index serves as the id; the item click listeners work from the position
			// alone.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Holder h;
			
			// New rows cache their child views in a Holder tag, and recycled rows reuse it, so
			// findViewById runs once per inflated row.
			if (convertView == null) {
				
				h = new Holder();				
				convertView = View.inflate(getContext(), R.layout.item_vtfollowstats_player, null);
				h.tvName = (TextView) convertView.findViewById(R.id.player_name);
				h.tvNumber = (TextView) convertView.findViewById(R.id.player_number);
				h.indicator = convertView.findViewById(R.id.player_indicator);
				h.check = (ImageView) convertView.findViewById(R.id.player_check);
				
				convertView.setTag(h);
				
			} else {
				
				h = (Holder) convertView.getTag();	
			}
			
			VirtualTicketHandler.VTPlayer player = getItem(position);	
			// The alias is shown when present, otherwise the full player name.
			h.tvName.setText((player.getAlias() != null) ? player.getAlias() : player.getPlayerName());
			h.tvNumber.setText(String.valueOf(player.getShirtNumber()));
			
			// Both branches set every styled property, because a recycled row may still carry the
			// selected look from another position.
			if (isHomePlayer) { // home player
				if (position == homePlayerSelectedPos) { // Player is selected
					convertView.setBackgroundColor(getResources().getColor(R.color.virtual_ticket_stats_selected_bkg));    		
					h.tvName.setTextColor(getResources().getColor(R.color.header_black_line));
					h.tvNumber.setTextColor(getResources().getColor(R.color.header_black_line));
					// The home indicator uses the sport-dependent colour, while the away branch
					// below uses grey.
					h.indicator.setBackgroundColor(getResources().getColor(selectedColorResourceId));
					h.check.setVisibility(View.VISIBLE);
				} else {			
					convertView.setBackgroundColor(getResources().getColor(R.color.tw__solid_white));  
					
					h.tvName.setTextColor(getResources().getColor(R.color.rm_gray));
					h.tvNumber.setTextColor(getResources().getColor(R.color.rm_gray));
					h.indicator.setBackgroundColor(getResources().getColor(R.color.tw__solid_white));
					h.check.setVisibility(View.GONE);
				}			
			} else { // away player
				
				if (position == awayPlayerSelectedPos) { // Player is selected
					convertView.setBackgroundColor(getResources().getColor(R.color.virtual_ticket_stats_selected_bkg)); 
					h.tvName.setTextColor(getResources().getColor(R.color.header_black_line));
					h.tvNumber.setTextColor(getResources().getColor(R.color.header_black_line));
					h.indicator.setBackgroundColor(getResources().getColor(R.color.rm_gray));
					h.check.setVisibility(View.VISIBLE);
				} else {		
					convertView.setBackgroundColor(getResources().getColor(R.color.tw__solid_white));  
					
					h.tvName.setTextColor(getResources().getColor(R.color.rm_gray));
					h.tvNumber.setTextColor(getResources().getColor(R.color.rm_gray));
					h.indicator.setBackgroundColor(getResources().getColor(R.color.tw__solid_white));				
					h.check.setVisibility(View.GONE);
				}	
			}
			
			return convertView;
		}
		
		/**
		 * Cached child views of one inflated row, stored as the row's tag.
		 */
		class Holder {
			TextView tvName, tvNumber;
			View indicator;
			ImageView check;
		}
	}

}
