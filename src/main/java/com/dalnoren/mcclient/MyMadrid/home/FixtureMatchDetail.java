/*
 * Shows one competition match in a dialog: competition, stage or matchday, date, team names and
 * badges, score, status and one action button. getInstance packs the match and a position index
 * into the argument bundle, and onCreate unpacks them. That has to happen before onDataViewCreated
 * fills the views. A match that kicks off less than two hours from now, or earlier, shows a score
 * and a virtual-ticket button that opens the match area. A later match shows its kickoff time and
 * dashes, plus a buy-tickets button only when tickets can be bought.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FixtureMatchDetail extends RealMadridDialogContainerView {

	/**
	 * Bundle keys shared by getInstance and onCreate; the match key is also reused in the bundle
	 * sent to the match area.
	 */
	public static final String ARG_MATCH = "match";
	public static final String ARG_ORDER_IN_HOME = "order_in_home";

    
	/**
	 * Read from the arguments in onCreate; onDataViewCreated dereferences it without a null check,
	 * so it must be set before the views are filled.
	 */
	CompetitionMatch match;
	/**
	 * Set to the match date in onCreate and used only to pick the month name; without a match it
	 * keeps the current time.
	 */
	Calendar month;
	SimpleDateFormat parserDay;
	SimpleDateFormat parserYear;

	TextView competition;
	TextView matchday;
	TextView date;
	TextView status;
	TextView buttonLabel;
	TextView homescore;
	TextView awayscore;
	TextView home;
	TextView away;
	ImageView homeicon;
	ImageView awayicon;
	/**
	 * Stays 0 when no arguments were given; sent as the last BI tracking value.
	 */
	private int orderInHome = 0;
	
	/**
	 * Period ids that isMatchFinished treats as a final whistle, one for each sport.
	 */
	public static final String FINISHED_PERIOD_ID_FOOTBALL = "124";
	public static final String FINISHED_PERIOD_ID_BASKET = "207";

	
	/**
	 * Putting the values in the arguments bundle rather than in fields lets the fragment framework
	 * restore them when the dialog is recreated.
	 */
	public static FixtureMatchDetail getInstance (CompetitionMatch match,int orderInHome) {
		FixtureMatchDetail dialog = new FixtureMatchDetail();
		Bundle args = new Bundle();
		args.putSerializable(ARG_MATCH, match);
		args.putInt(ARG_ORDER_IN_HOME, orderInHome);
		dialog.setArguments(args);
		return dialog;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			match = (CompetitionMatch) getArguments().getSerializable(ARG_MATCH);
			orderInHome = getArguments().getInt(ARG_ORDER_IN_HOME);
		}
		
		month = Calendar.getInstance();
		if (match != null) {
			month.setTime(match.getDate());
		}
		// Locale.US keeps the day and year digits Western whatever the device locale is.
		parserDay = new SimpleDateFormat("dd", Locale.US);
		parserYear = new SimpleDateFormat("yyyy", Locale.US);
	
		
	}

	@Override
	public int getDataContainer() {
		// Right-to-left languages get a mirrored layout; both layouts must contain the same view
		// ids.
		boolean rtl = Utils.isCurrentLanguageRTL(getActivity());
		return rtl ? R.layout.fixture_match_detail_rtl : R.layout.fixture_match_detail; 
	}

	@Override
	public void onDataViewCreated(View v) {
		competition = (TextView) v.findViewById(R.id.match_detail_competition);
		matchday = (TextView) v.findViewById(R.id.match_detail_matchday);
		date = (TextView) v.findViewById(R.id.match_detail_date);
		status = (TextView) v.findViewById(R.id.match_detail_status);
		homescore = (TextView) v.findViewById(R.id.match_detail_homescore);
		awayscore = (TextView) v.findViewById(R.id.match_detail_awayscore);
		away = (TextView) v.findViewById(R.id.match_detail_awayname);
		home = (TextView) v.findViewById(R.id.match_detail_homename);
		homeicon = (ImageView) v.findViewById(R.id.match_detail_homeicon);
		awayicon = (ImageView) v.findViewById(R.id.match_detail_awayicon);
		buttonLabel = (TextView) v.findViewById(R.id.match_detail_button_label);

		competition.setText(match.getCompetitionName());
		
		// A stage description takes precedence over the matchday number, and the separator is
		// shown only when one of them is present.
		if (match.getStage() != null && match.getStage().getDescription() != null) {
			v.findViewById(R.id.match_detail_separator).setVisibility(View.VISIBLE);
			matchday.setText(match.getStage().getDescription());
		} else if (match.getMatchDay() != null) {
			v.findViewById(R.id.match_detail_separator).setVisibility(View.VISIBLE);
			// For example, matchday 12 shows the localized "Week" resource followed by 12.
			matchday.setText(String.format("%s %s", Utils.getResource(getActivity(),"Week"), match.getMatchDay()));
		}
		
		// Built as day, month name, year, for example "07 May 2016"; a null date leaves the day
		// and year blank.
		date.setText(String.format("%s %s %s", match.getDate() != null ? parserDay.format(match.getDate()) : "", Utils.getMonthName(getActivity(), month.get(Calendar.MONTH), true), match.getDate() != null ? parserYear.format(match.getDate()) : ""));
		
		Date now = new Date();
		Date datePreMatch = new Date();
		// Two hours (2 × 3,600,000 ms) ahead of now, so the pre-match window opens two hours
		// before kickoff.
		datePreMatch.setTime(datePreMatch.getTime() + 2*3600000);
		
		// Three-digit scores, which basketball can reach, get 20sp text so they fit; null goals
		// keep 24sp.
		if (match.getHomeTeamGoals()!= null && match.getHomeTeamGoals() >= 100) {
			homescore.setTextSize(20);
		} else {
			homescore.setTextSize(24);
		}
	
		if (match.getAwayTeamGoals() != null && match.getAwayTeamGoals() >= 100) {
			awayscore.setTextSize(20);
		} else {
			awayscore.setTextSize(24);
		}
		
		// Matches that kick off before now plus two hours; for example, a kickoff 90 minutes away
		// lands here and shows 0-0 and its HH:mm time.
		if (match.getDate().before(datePreMatch)) {
			// A null period also counts as finished.
			if (isMatchFinished(match)) {
				status.setText(Utils.getResource(getActivity(),"Finished"));
				
				homescore.setText(String.valueOf(match.getHomeTeamGoals()));
				awayscore.setText(String.valueOf(match.getAwayTeamGoals()));
				
			} else if (match.getDate().before(now)) {
				homescore.setText(String.valueOf(match.getHomeTeamGoals()));
				awayscore.setText(String.valueOf(match.getAwayTeamGoals()));
				status.setText(match.getPeriod().getDescription());
			} else {
				homescore.setText("0");
				awayscore.setText("0");
				String formattedDate = new SimpleDateFormat("HH:mm", Locale.US).format(match.getDate());
				status.setText(formattedDate);
			}
			
			buttonLabel.setText(Utils.getResource(getActivity(),"VirtualTicketUpperCase"));
			buttonLabel.setBackgroundResource(R.drawable.buy_virtual_ticket_button);
			buttonLabel.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					Bundle b = new Bundle();
					b.putSerializable(ARG_MATCH,match);
					
					
					String fromParams = Utils.getFormattedMatch(match);
					// Appends the kickoff as a timestamp with zone offset, for example
					// ",2016-05-28T20:45:00+0200".
					fromParams += ","+new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(match.getDate());
					// The match area gets the match-day flag only while the match is playing and
					// the configuration has a match-day placeholder.
					b.putBoolean("matchDay",Utils.isMatchPlaying(match.getDate())&& AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent());
					//BI
					BITracker.setTriggeredBy("CLASSIFICATION_AND_FIXTURES_Calendar_MatchArea","Fixtures",null,fromParams,String.valueOf(orderInHome));
					
					NavigationHandler.navigateTo(getActivity(), "MATCHAREA",b);
					dismiss();
				}
			});
		
		} else {
			String formattedDate = new SimpleDateFormat("HH:mm", Locale.US).format(match.getDate());
			status.setText(formattedDate);
			
			if (Utils.canBuyTickets(match)) {
				buttonLabel.setText(Utils.getResource(getActivity(),"BuyTicketUpperCase"));
				
				// sport type 1 is football
				if (SettingsHandler.getSportType(getActivity()) == 1){
					buttonLabel.setBackgroundResource(R.drawable.buy_tickets_button);
				} else {
					buttonLabel.setBackgroundResource(R.drawable.buy_tickets_button_basket);
				}
				
				buttonLabel.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View view) {
						
						String fromParams = Utils.getFormattedMatch(match);
						fromParams += ","+new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(match.getDate());
						//BI
						BITracker.setTriggeredBy("CLASSIFICATION_AND_FIXTURES_Calendar_BuyTicket","Fixtures",null,fromParams,String.valueOf(orderInHome));
						Utils.openBrowser(getActivity(), AppConfigurationHandler.getInstance().getBuyTicketUrl(getActivity()));
						dismiss();
					}
				});
			} else {
				// INVISIBLE rather than GONE, so the layout keeps the button's space.
				buttonLabel.setVisibility(View.INVISIBLE);
			}
			
			homescore.setText("-");
			awayscore.setText("-");
		}
		
		away.setText(match.getAwayTeamName());
		home.setText(match.getHomeTeamName());

		
		ImagesHandler.INSTANCE.loadImage(getContext(), match.getAwayTeamBadgeUrl(), awayicon);
		ImagesHandler.INSTANCE.loadImage(getContext(), match.getHomeTeamBadgeUrl(), homeicon);

	 }
	


	/**
	 * Left empty, so closing this dialog sends no close event.
	 */
	@Override
	protected void sendCloseEvent() {
		
	}
	/**
	 * True for a null period or for either sport's finished id; any other period id means the
	 * match is still under way.
	 */
	private boolean isMatchFinished(CompetitionMatch match) {
		return match.getPeriod() == null || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_BASKET) || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_FOOTBALL);
	}
  

}
