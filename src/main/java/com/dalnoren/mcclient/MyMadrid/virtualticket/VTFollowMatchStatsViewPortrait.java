/*
 * Drives the portrait statistics view for a match, where one spinner per team chooses between team
 * totals and a single player's stats. init() wires the spinners and the team containers, then asks
 * VirtualTicketHandler for the rosters. onPlayersLoaded fills the spinners, and every selection
 * funnels into updateStats. A spinner tag holds the last position that was handled, which blocks
 * repeat updates. updateStats records the chosen home and away player indexes in the shared
 * handler; -1 on both sides means team mode.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.util.ArrayList;
import java.util.List;

public class VTFollowMatchStatsViewPortrait extends VTFollowMatchStatsView {
	ProgressBar pgBar;
	Spinner spHome;
	Spinner spAway;
	TextView tvHomeNameInd;
	TextView tvAwayNameInd;
	ErrorView errorView;
	/**
	 * Spinner labels: index 0 is the team name and index i is the player at list index i-1, so
	 * spinner positions and player indexes differ by one.
	 */
	private ArrayList<String> homePlayerAlias = new ArrayList<String>();
	private ArrayList<String> awayPlayerAlias = new ArrayList<String>();
	/**
	 * True while team stats are shown; the first player pick after that pairs the other side by
	 * index instead of keeping -1.
	 */
	private boolean firstSelection = true;
	
	public VTFollowMatchStatsViewPortrait(Context context,
			CompetitionMatch mMatch, int sport) {
		super(context, mMatch, sport);
		this.match = mMatch;
		this.sport = sport;
		// Runs after the superclass constructor because it uses inherited members such as
		// statsList, the adapters and the info containers.
		init();
	}

	private void init() {
		
		
		statsList.addItemDecoration(new EmptySpaceDividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(), 5), 12));
		spHome = (Spinner) findViewById(R.id.spinnerHome);
		spAway = (Spinner) findViewById(R.id.spinnerAway);
		

		tvHomeNameInd = (TextView) findViewById(R.id.home_name_indicator);
		tvAwayNameInd = (TextView) findViewById(R.id.away_name_indicator);

		pgBar = (ProgressBar) findViewById(R.id.pg_bar);
		errorView = (ErrorView) findViewById(R.id.error);
        
        // The adapters wrap the alias lists directly, so onPlayersLoaded only has to add to the
        // lists and call notifyDataSetChanged.
        homeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, homePlayerAlias);
        awayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, awayPlayerAlias);
    		
        ((ArrayAdapter<String>) homeAdapter).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		((ArrayAdapter<String>) awayAdapter).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spHome.setAdapter(homeAdapter);
		spAway.setAdapter(awayAdapter);

		// A tag of -1 means the roster has not loaded yet, so any selection event is ignored until
		// onPlayersLoaded sets it to 0.
		spHome.setTag(-1);
		spHome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				final Integer oldPosition = (Integer) spHome.getTag();
				// Skips the event when the position equals the stored tag; selectTeams and
				// selectPlayer set the tag before calling setSelection, so their own selections do
				// not call updateStats again.
				if (oldPosition != -1 && oldPosition != position) {
					// Position 0 is the team-name entry, so it switches both sides back to team
					// stats.
					if (position == 0) {
						BITracker.trackBusinessNavigationAtOnce("TeamSelected",
								"VirtualTicket", "Stats", null, match.getHomeTeamName(), null,
								null, null, null, null);
						updateStats(-1, -1);
					} else {
						BITracker.trackBusinessNavigationAtOnce("PlayerSelected",
								"VirtualTicket", "Stats", null,
								(position == 0) ? match.getHomeTeamName() : homeTeamPlayerList.get(position - 1).getAlias(),
								null, null, null, null, null);
						// Converts the spinner position to a player index (position 3 gives index
						// 2) and keeps the current away choice.
						updateStats(position - 1,
								 awayPlayerSelectedPos);
					}
					spHome.setTag(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Mirrors the home spinner: -1 blocks events until the away roster loads.
		spAway.setTag(-1);
		spAway.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				final Integer oldPosition = (Integer) spAway.getTag();
				if (oldPosition != -1 && oldPosition != position) {
					if (position == 0) {
						BITracker.trackBusinessNavigationAtOnce("TeamSelected",
								"VirtualTicket", "Stats", null, match.getAwayTeamName(), null,
								null, null, null, null);
						updateStats(-1, -1);
					} else {
						BITracker.trackBusinessNavigationAtOnce("PlayerSelected",
								"VirtualTicket", "Stats", null,
								(position == 0) ? match.getAwayTeamName() : awayTeamPlayerList.get(position - 1).getAlias(),
								null, null, null, null, null);
						// Keeps the current home player and converts the away spinner position to
						// a player index.
						updateStats(homePlayerSelectedPos,
								position - 1);
					}
					spAway.setTag(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Tapping either team block always resets both sides to team stats, whatever the spinners
		// show.
		homeInfoContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BITracker.trackBusinessNavigationAtOnce("TeamSelected",
						"VirtualTicket", "Stats", null, match.getHomeTeamName(), null,
						null, null, null, null);
				updateStats(-1, -1);

			}
		});

		awayInfoContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BITracker.trackBusinessNavigationAtOnce("TeamSelected",
						"VirtualTicket", "Stats", null, match.getAwayTeamName(), null,
						null, null, null, null);
				updateStats(-1, -1);

			}
		});
		
		// The no-data message is shown from the start, before the player request is made.
		errorView.setMessageById("NoMatchData");
		errorView.setVisibility(VISIBLE);
		// Sport 1 takes the football roster request and any other value takes the basketball one;
		// the handler reports back through onPlayersLoaded on this view.
		if(sport==1)
			VirtualTicketHandler.getInstance().getStatsPlayersFootball(getContext(), this);
		else
		{
			VirtualTicketHandler.getInstance().getStatsPlayersBasket(getContext(), this);
		}

	}	

	
	@Override
	public void onPlayersLoaded(List<VirtualTicketHandler.VTPlayer> homePlayerlist, List<VirtualTicketHandler.VTPlayer> awayPlayerlist) {
		// The team name is added even when the roster is null, so spinner index 0 always exists.
		homePlayerAlias.add(match.getHomeTeamName());
		homeTeamPlayerList = homePlayerlist;
		if (homeTeamPlayerList != null) {
			for (VirtualTicketHandler.VTPlayer p : homeTeamPlayerList) {
				String n1 = "";
				if (p.getAlias() != null) {
					n1 = p.getAlias();
				} else
					n1 = p.getPlayerName();
				String n2 = "";
				if(p.getShirtNumber() != null)
					n2 = String.valueOf(p.getShirtNumber());
				
				// Prefixes the shirt number when there is one: shirt 9 with alias "Ana" gives "9
				// Ana". Without an alias the player name is used.
				if(!n2.isEmpty()) {
					n1 = n2 + " " + n1;
				}
				
				homePlayerAlias.add(n1);
			}
			homeAdapter.notifyDataSetChanged();
			// Enables the home spinner's listener; a null roster leaves the tag at -1, so that
			// spinner stays inactive.
			spHome.setTag(0);
		}
		
		awayPlayerAlias.add(match.getAwayTeamName());
		awayTeamPlayerList = awayPlayerlist;
		if (awayTeamPlayerList != null) {
			for (VirtualTicketHandler.VTPlayer p : awayTeamPlayerList) {
				String n1;
				if (p.getAlias() != null) {
					n1 = p.getAlias();
				} else
					n1 = p.getPlayerName();
				String n2 = "";
				if(p.getShirtNumber() != null)
					n2 = String.valueOf(p.getShirtNumber());
				
				if(!n2.isEmpty()) {
					n1 = n2 + " " + n1;
				}
				
				awayPlayerAlias.add(n1);

			}
			awayAdapter.notifyDataSetChanged();
			spAway.setTag(0);
		}
		
	}
	
	/**
	 * Takes player indexes (not spinner positions), with -1 meaning no player, and shows either
	 * team totals or the selected players.
	 */
	@Override
	public void updateStats(int positionHome, int positionAway) {

		if (positionHome == -1 && positionAway == -1 ) {
			// teams
			teamsMode = true;
			// Resetting the flag lets the next player pick pair the other side again.
			firstSelection = true;
			tvHomeNameInd.setText(match.getHomeTeamName());
			tvAwayNameInd.setText(match.getAwayTeamName());
			selectTeams();
			homePlayerSelectedPos = -1;
			awayPlayerSelectedPos = -1;
			updateTeamsStats();
		} else {
			// On the first pick after team mode, the other side's index comes from the picked
			// side's index, capped at the other roster's last index.
			if(firstSelection) {
				firstSelection = false;
				deselectTeams();
				
				if(positionHome != -1 && positionAway != -1) {
					homePlayerSelectedPos = positionHome;
					awayPlayerSelectedPos = positionAway;
				}else if(positionHome != -1){
					homePlayerSelectedPos = positionHome;
					// Example: home index 5 with 3 away players picks away index 2. A null roster
					// gives -1, and an empty one gives 3-1... here size 0 gives -1 as well.
					awayPlayerSelectedPos = (awayTeamPlayerList == null) ? -1 : (awayTeamPlayerList.size() - 1 < positionHome) ? awayTeamPlayerList.size() - 1 : positionHome;
				}else {
					awayPlayerSelectedPos = positionAway;
					homePlayerSelectedPos = (homeTeamPlayerList == null) ? -1 : (homeTeamPlayerList.size() - 1 < positionAway) ? homeTeamPlayerList.size() - 1 : positionAway;
				}
			} else {
				homePlayerSelectedPos = positionHome;
				awayPlayerSelectedPos = positionAway;
			}
				
			// Adds one to turn player indexes back into spinner positions, so -1 selects the
			// team-name entry.
			selectPlayer(homePlayerSelectedPos+1, true,-1);
			selectPlayer(awayPlayerSelectedPos+1, false,-1);
			String idhP = null;
			String idaP = null;

			// Only sides with a player index look up an id; the other side passes null to
			// updatePlayers.
			if (homePlayerSelectedPos != -1) {
				idhP = homeTeamPlayerList.get(homePlayerSelectedPos).getIdPlayer();
				tvHomeNameInd.setText(homeTeamPlayerList.get(homePlayerSelectedPos).getAlias());
			}
			
			if (awayPlayerSelectedPos != -1) {
				idaP = awayTeamPlayerList.get(awayPlayerSelectedPos).getIdPlayer();
				tvAwayNameInd.setText(awayTeamPlayerList.get(awayPlayerSelectedPos).getAlias());
			}

			updatePlayers(idhP,idaP);

		}
		// Stores both indexes in the handler singleton in team mode as well, where they are -1.
		VirtualTicketHandler.getInstance().setStatsHomePlayerPosition(homePlayerSelectedPos);
		VirtualTicketHandler.getInstance().setStatsAwayPlayerPosition(awayPlayerSelectedPos);

	}
	
	@Override
	protected void selectTeams() {
		// Each tag is set before setSelection so the listeners see no change and do not call
		// updateStats again.
		spAway.setTag(0);
		spAway.setSelection(0);
		spHome.setTag(0);
		spHome.setSelection(0);
		
	}

	@Override
	protected void deselectTeams() {
	}

	@Override
	protected void selectPlayer(int position, boolean home, final int selectedColor) {
		// Like selectTeams, sets the tag first so the resulting selection event is ignored;
		// selectedColor is not used here.
		Spinner sp = home?spHome:spAway;
    	sp.setTag(position);
		sp.setSelection(position);
		
		
	}
	
	@Override
	protected void deselectPlayer(int playerPosition, ListView homeList) {
	}

}
