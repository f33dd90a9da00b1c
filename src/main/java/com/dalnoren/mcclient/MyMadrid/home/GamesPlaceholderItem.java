/*
 * Builds one match card for a home-screen games list from a CompetitionMatch, and the state code
 * passed in picks the layout and behaviour. Finished and live matches (0 and 1) get the "last"
 * layout, penalty scores and a virtual-ticket button that opens the match area. Any other state
 * gets the upcoming layout and a buy-tickets button, plus a days/hours/minutes countdown when the
 * state is 2 and a date exists. All work happens once in the constructor: the layout is inflated
 * first, then views are looked up and filled from the match, and the class has no other method to
 * refresh them. The month Calendar and the three formatters are set up before inflation and shared
 * by every date line.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The lint suppression is needed because the only constructor takes a match, a state and a
 * listener instead of the standard view constructor signatures, so this view cannot be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
public class GamesPlaceholderItem extends RelativeLayout {

	/**
	 * Source of every text and image on the card, and also captured by both click listeners.
	 */
	CompetitionMatch match;
	/**
	 * Stays -1 only until the constructor copies its argument. Any value other than 0 or 1 takes
	 * the upcoming-layout branches, but the date text and countdown are filled only for 2.
	 */
	int state = -1;

	/**
	 * Holds the match date and is read only for its month index, which goes to Utils.getMonthName.
	 * Without a match date it keeps the current time.
	 */
	Calendar month;
	
	/**
	 * Compared case-insensitively with the period id in the live branch, and a match appends the
	 * kick-off time to the date line.
	 */
	private static final String PREVIOUS_FOOTBALL = "101";

	/**
	 * All three formatters use Locale.US, so the day, year and time digits are ASCII whatever the
	 * device locale. The month name is localized separately.
	 */
	SimpleDateFormat yearParser;
	SimpleDateFormat dayParser;
	SimpleDateFormat hourParser;

	/**
	 * Both penalty views are looked up only for states 0 and 1, and stay null otherwise.
	 */
	TextView tvPenaltyAway;
	TextView tvPenaltyHome;
	TextView week;
	TextView competition;
	ImageView homeIcon;
	ImageView awayIcon;
	TextView homeName;
	TextView awayName;
	TextView date;
	/**
	 * Days, hours and minutes are assigned only while building the state 2 countdown.
	 */
	TextView days;
	TextView hours;
	TextView minutes;

	/**
	 * Every layout variant uses the same id for this button, which becomes either a buy-ticket or
	 * a virtual-ticket button.
	 */
	Button ticketsButton;

	// state: 0 = finished, 1 = live, 2 = next
	public GamesPlaceholderItem(Context context, CompetitionMatch mat,
			int state, HomeBITransactionListener listener) {
		super(context);

		this.state = state;
		this.match = mat;
		month = Calendar.getInstance();
		// Without a date the calendar keeps the current time, so the month index is only
		// meaningful when a date exists.
		if (match.getDate() != null) month.setTime(match.getDate());

		dayParser = new SimpleDateFormat("dd", Locale.US);
		hourParser = new SimpleDateFormat("HH:mm", Locale.US);
		yearParser = new SimpleDateFormat("yyyy", Locale.US);

		ViewGroup rootView = null;
		// States 0 and 1 use the "last" layouts, and every other state uses the upcoming ones.
		// Each has an RTL variant chosen by the current language. Because this view is passed as
		// root, inflate attaches the layout to it and returns it, so rootView is the item itself.
		if (state == 0
				|| state == 1) {
			rootView = (ViewGroup) inflate(context,
					Utils.isCurrentLanguageRTL(context) ? R.layout.item_ph_home_games_last_rtl
							: R.layout.item_ph_home_games_last, this);
		} else {
			rootView = (ViewGroup) inflate(context,
					Utils.isCurrentLanguageRTL(context) ? R.layout.item_ph_home_games_rtl
							: R.layout.item_ph_home_games, this);
		}

		// Looked up before branching because both branches configure the button.
		ticketsButton = (Button) rootView
				.findViewById(R.id.game_tickets_button);
		if (state != 0
				&& state != 1) {

			// If Utils.canBuyTickets rejects the match, the button is hidden with INVISIBLE, which
			// keeps its space in the layout.
			if (Utils.canBuyTickets(match)) {
				ticketsButton.setText(Utils.getResource(getContext(),
						"BuyTicketUpperCase"));

				
				// Sport type 1 selects the buy_tickets_button drawable, and any other value
				// selects the basket variant.
				if(SettingsHandler.getSportType(getContext()) == 1){
					ticketsButton
					.setBackgroundResource(R.drawable.buy_tickets_button);
				}else{
					ticketsButton
					.setBackgroundResource(R.drawable.buy_tickets_button_basket);
				}
				
				ticketsButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The BI event is recorded before the browser opens, using the section and
						// position reported by the listener given at construction. The ticket URL
						// is read from the configuration at click time, not when the card is
						// built.
						BITracker.setTriggeredBy("NEXT_GAMES_BuyTicket", listener.getFromSection(), null, Utils.getFormattedMatch(match), listener.getFromPosition());
						Utils.openBrowser(getContext(), AppConfigurationHandler.getInstance().getBuyTicketUrl(getContext()));
					}
				});

			} else {
				ticketsButton.setVisibility(View.INVISIBLE);
			}
		} else {
			tvPenaltyAway = ((TextView) rootView
					.findViewById(R.id.tv_penalty_away));
			tvPenaltyHome = ((TextView) rootView
					.findViewById(R.id.tv_penalty_home));
			// Penalties show only when both counts are non-null and at least one is non-zero. For
			// example, 4 and 3 give "(4)" and "(3)", while 0 and 0 hide both views.
			if (match.getHomeTeamPenaltyGoals() != null
					&& match.getAwayTeamPenaltyGoals() != null) {
				if (match.getHomeTeamPenaltyGoals().intValue() != 0
						|| match.getAwayTeamPenaltyGoals().intValue() != 0) {
					tvPenaltyHome
							.setText("("
									+ match.getHomeTeamPenaltyGoals()
											.toString() + ")");
					tvPenaltyAway
							.setText("("
									+ match.getAwayTeamPenaltyGoals()
											.toString() + ")");

					tvPenaltyAway.setVisibility(View.VISIBLE);
					tvPenaltyHome.setVisibility(View.VISIBLE);
				} else {
					tvPenaltyAway.setVisibility(View.INVISIBLE);
					tvPenaltyHome.setVisibility(View.INVISIBLE);
				}
			} else {
				tvPenaltyAway.setVisibility(View.INVISIBLE);
				tvPenaltyHome.setVisibility(View.INVISIBLE);
			}

			// For finished and live matches the same button is relabelled as a virtual ticket that
			// opens the match area.
			ticketsButton.setText(Utils.getResource(getContext(),
					"VirtualTicketUpperCase"));
			ticketsButton
					.setBackgroundResource(R.drawable.buy_virtual_ticket_button);
			ticketsButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {

					Bundle b = new Bundle();
					// The whole match goes to the match area serialized under "match".
					b.putSerializable("match", match);

					// A finished match always passes matchDay false.
					if (state == 0) {
						b.putBoolean("matchDay", false);
						BITracker.setTriggeredBy("NEXT_GAMES_MatchArea", listener.getFromSection(), null, Utils.getFormattedMatch(match), listener.getFromPosition());
						NavigationHandler.navigateTo(getContext(), "MATCHAREA", b);
					} else {

						// A live match passes matchDay true only when Utils.isMatchPlaying accepts
						// its date and the configuration reports a match-day placeholder.
						b.putBoolean(
								"matchDay",
								Utils.isMatchPlaying(match.getDate())
										&& AppConfigurationHandler
												.getInstance()
												.isMatchDayPlaceholderPresent());
						BITracker.setTriggeredBy("NEXT_GAMES_MatchArea", listener.getFromSection(), null, Utils.getFormattedMatch(match), listener.getFromPosition());
						NavigationHandler.navigateTo(getContext(), "MATCHAREA", b);
					}
				}
			});

		}
		competition = (TextView) rootView.findViewById(R.id.game_competition);
		competition.setText(match.getCompetitionName());
		
		week = (TextView) rootView.findViewById(R.id.game_week);
		// A stage description takes priority. Otherwise, with match day 12, the text is the
		// localized "Week" string, a space, and 12. With neither, the text is cleared.
		if(match.getStage() != null && match.getStage().getDescription() != null) {
			week.setText(match.getStage().getDescription());
		}else if(match.getMatchDay() != null) {
			week.setText(String.format("%s %s", Utils.getResource(getContext(), "Week"), match.getMatchDay() != null ? match.getMatchDay() : ""));
		}else {
			week.setText("");
		}
		
		
		
		competition = (TextView) rootView.findViewById(R.id.game_competition);
		competition.setText(match.getCompetitionName());
		// The team names come straight from the match with no fallback.
		homeName = (TextView) rootView.findViewById(R.id.game_home_name);
		homeName.setText(match.getHomeTeamName());
		awayName = (TextView) rootView.findViewById(R.id.game_away_name);
		awayName.setText(match.getAwayTeamName());
		date = (TextView) rootView.findViewById(R.id.game_time);

		// A finished match shows the day, the month name, the year, and then " - " followed by the
		// localized "Finished" string.
		if (state == 0) {
			date.setText(dayParser.format(match.getDate())
					+ " "
					+ Utils.getMonthName(getContext(),
							month.get(Calendar.MONTH), true) + " "
					+ yearParser.format(mat.getDate())
					+ " - "
					+ Utils.getResource(getContext(),
							"Finished"));

		} else if (state == 1) {
			String sDate = dayParser.format(match.getDate())
					+ " "
					+ Utils.getMonthName(getContext(),
							month.get(Calendar.MONTH), true) + " "
					+ yearParser.format(match.getDate());
			// A live match appends the kick-off time only when the period id equals
			// PREVIOUS_FOOTBALL. It then appends " - " and the period description whenever one
			// exists.
			if (match.getPeriod() != null && match.getPeriod().getId() != null && 
					PREVIOUS_FOOTBALL.equalsIgnoreCase(match.getPeriod().getId())) {
				sDate += " " + hourParser.format(match.getDate());
			}
			if (match.getPeriod() != null
					&& match.getPeriod().getDescription() != null) {
				sDate += " - " + match.getPeriod().getDescription();
			}
			date.setText(sDate);

		} else if (state == 2 && match.getDate() != null) {
			date.setText(dayParser.format(match.getDate())
					+ " "
					+ Utils.getMonthName(getContext(),
							month.get(Calendar.MONTH), true) + " "
					+ yearParser.format(match.getDate()) + " "
					+ hourParser.format(match.getDate()));

		}

		TextView score;
		// findViewById can return null, so a layout without score views is tolerated. Scores of
		// 100 or more drop the text size from 24 to 20 to fit three digits, and a null score shows
		// as empty text.
		score = (TextView) rootView.findViewById(R.id.game_home_score);
		if (score != null) {
			if(match.getHomeTeamGoals() != null && match.getHomeTeamGoals() >= 100 )
				score.setTextSize(20);
			else 
				score.setTextSize(24);
			score.setText(match.getHomeTeamGoals() != null ? String.valueOf(match.getHomeTeamGoals()) : "");
		}
		score = (TextView) rootView.findViewById(R.id.game_away_score);
		if (score != null) {
			if(match.getAwayTeamGoals() != null && match.getAwayTeamGoals() >= 100 )
				score.setTextSize(20);
			else 
				score.setTextSize(24);
			score.setText(match.getAwayTeamGoals() != null ? String.valueOf(match.getAwayTeamGoals()) : "");
		}
		homeIcon = (ImageView) rootView.findViewById(R.id.game_home_icon);
		awayIcon = (ImageView) rootView.findViewById(R.id.game_away_icon);

		// For an upcoming match where the configured team is the away side, both badges are
		// re-margined. In LTR the away icon gets left 15dp and top 2dp, and the home icon gets
		// left 30dp and top 10dp. RTL moves the side value into the right margin.
		if (state == 2
				&& AppConfigurationHandler.getInstance()
						.getTeamId(getContext()).equals(match.getIdAwayTeam()) 
							&& getContext() != null) {

			boolean isRTL = Utils.isCurrentLanguageRTL(getContext());
			RelativeLayout.LayoutParams layoutParams = null;

			// The params are edited in place but applied only by the setLayoutParams call that
			// follows.
			layoutParams = (LayoutParams) awayIcon.getLayoutParams();
			if (isRTL) {
				layoutParams.setMargins(0,
						SizeUtils.getDpSizeInPixels(getContext(), 2),
						SizeUtils.getDpSizeInPixels(getContext(), 15), 0);
			} else {
				layoutParams.setMargins(
						SizeUtils.getDpSizeInPixels(getContext(), 15),
						SizeUtils.getDpSizeInPixels(getContext(), 2), 0, 0);
			}
			awayIcon.setLayoutParams(layoutParams);

			layoutParams = (LayoutParams) homeIcon.getLayoutParams();
			if (isRTL) {
				layoutParams.setMargins(0,
						SizeUtils.getDpSizeInPixels(getContext(), 10),
						SizeUtils.getDpSizeInPixels(getContext(), 30), 0);
			} else {
				layoutParams.setMargins(
						SizeUtils.getDpSizeInPixels(getContext(), 30),
						SizeUtils.getDpSizeInPixels(getContext(), 10), 0, 0);
			}
			homeIcon.setLayoutParams(layoutParams);

		}

		// Badges load for both teams in every state.
		ImagesHandler.INSTANCE.loadImage(context,
				match.getHomeTeamBadgeUrl(), homeIcon);
		ImagesHandler.INSTANCE.loadImage(context,
				match.getAwayTeamBadgeUrl(), awayIcon);

		if (state == 2 && match.getDate() != null) {

			Date nowDate = new Date();
			// Days, hours and minutes are each read from the map Utils.computeDiff returns. A
			// negative count is shown as "0" instead of a negative number.
			Map<TimeUnit, Long> timeDifferences = Utils.computeDiff(nowDate,
					match.getDate());

			TextView daysLabel = (TextView) rootView
					.findViewById(R.id.game_days_label);
			daysLabel.setText(Utils.getResource(getContext(),
					"DaysUpperCase"));
			days = (TextView) rootView.findViewById(R.id.game_days);
			// Unboxing here expects computeDiff to put a DAYS entry in the map, and the same holds
			// for HOURS and MINUTES below.
			long daysCount = timeDifferences.get(TimeUnit.DAYS);
			if (daysCount >= 0) {
				days.setText(String.valueOf(daysCount));
			} else {
				days.setText("0");
			}

			TextView hoursLabel = (TextView) rootView
					.findViewById(R.id.game_hours_label);
			hoursLabel.setText(Utils.getResource(getContext(),
					"HoursUpperCase"));
			hours = (TextView) rootView.findViewById(R.id.game_hours);
			long hoursCount = timeDifferences.get(TimeUnit.HOURS);
			if (hoursCount >= 0) {
				hours.setText(String.valueOf(hoursCount));
			} else {
				hours.setText("0");
			}

			TextView minsLabel = (TextView) rootView
					.findViewById(R.id.game_mins_label);
			minsLabel.setText(Utils.getResource(getContext(),
					"MinutesUpperCase"));
			minutes = (TextView) rootView.findViewById(R.id.game_mins);
			long minutesCount = timeDifferences.get(TimeUnit.MINUTES);
			if (minutesCount >= 0) {
				minutes.setText(String.valueOf(minutesCount));
			} else {
				minutes.setText("0");
			}
		}
	}

}
