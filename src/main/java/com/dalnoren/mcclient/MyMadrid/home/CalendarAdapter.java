/*
 * Backs a six-week month grid of day cells and marks the days that carry a match. refreshDays
 * fills parallel arrays of day numbers and month indexes for 42 cells starting on a Monday, and
 * setItems keys matches by a yyyymmdd string. getView looks up each in-month day by that key and
 * shows either the opponent's badge with a score or kickoff time, or just the day number. Clicking
 * a match cell hands the match to the FixtureClickListener given at construction. The month
 * Calendar passed in is kept and set to its first day, and both refreshDays and getView read that
 * shared state.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarAdapter extends BaseAdapter {
	private String[] days;
	/**
	 * Zero-based Calendar.MONTH of each cell; getView compares it with the displayed month to grey
	 * out days from neighbouring months.
	 */
	private int[] months;
	private Context mContext;
	private LayoutInflater inflater;

	private Calendar month;
	private int homePosition;
	private FixtureClickListener mListener;
	private HashMap<String, CompetitionMatch> hashMatches = new HashMap<>();


	public CalendarAdapter(final Context c, Calendar monthCalendar, int position, @NonNull FixtureClickListener fixtureClickListener) {
		month = monthCalendar;
		mContext = c;
		inflater = LayoutInflater.from(c);
		// The caller's Calendar object is kept rather than copied, so this also moves it to day 1;
		// refreshDays relies on that to read the weekday of the first.
		month.set(Calendar.DAY_OF_MONTH, 1);
		homePosition = position;
        mListener = fixtureClickListener;

		refreshDays();
	}
	
	public void setItems(Map<String, CompetitionMatch> map) {
		Collection<CompetitionMatch> matches = map.values();
		// New entries are added to what is already stored, and a second match on the same day
		// replaces the first.
		for (CompetitionMatch match : matches) {
			hashMatches.put(getDayOfYear(match.getDate()), match);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Gives the day of year in format yyyymmdd, 
	 * used to be able to retrieve an item in the HashMap of CompetitionMatches
	 * Example 12 february 1992 --> "19920212"
	 * @param date
	 * @return the day in format yyyymmdd
	 */
	private String getDayOfYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
    	int year = cal.get(Calendar.YEAR);
    	int month = cal.get(Calendar.MONTH) + 1;
    	int day = cal.get(Calendar.DAY_OF_MONTH);
    	return year + "" + (month < 10 ? "0" : "") + month + "" + (day < 10 ? "0" : "") + day;
	}
	/**
	 * Gives the day of year in format yyyymmdd, 
	 * used to be able to retrieve an item in the HashMap of CompetitionMatches
	 * Example 12 february 1992 --> "19920212"
	 * @param cal
	 * @return the day in format yyyymmdd
	 */	
	private String getDayOfYear(Calendar cal) {
    	int year = cal.get(Calendar.YEAR);
    	int month = cal.get(Calendar.MONTH) + 1;
    	int day = cal.get(Calendar.DAY_OF_MONTH);
    	return year + "" + (month < 10 ? "0" : "") + month + "" + (day < 10 ? "0" : "") + day;
	}

	public int getCount() {
		// Always 42, one per grid cell, because refreshDays builds the arrays in the constructor.
		return days.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}
	
	private boolean isTheSameDay(Calendar c1, Calendar c2) {
		// The 24-hour window keeps equal day numbers in different months from matching. The DATE
		// check rejects times less than a day apart that fall on neighbouring dates.
		if (Math.abs(c1.getTimeInMillis() - c2.getTimeInMillis()) < 24 * 60 * 60 * 1000) {
			if (c1.get(Calendar.DATE) == c2.get(Calendar.DATE))
				return true;
		}
		
		return false;
	}

	// create a new view for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		FixtureHolder holder;
		
		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			convertView = inflater.inflate(R.layout.item_ph_fixture_entry, parent, false);
			holder = new FixtureHolder();
			
			holder.dayNumber = (TextView) convertView.findViewById(R.id.day_number);
			holder.matchLayout = (RelativeLayout) convertView.findViewById(R.id.fixture_match_layout);
			holder.resultLayout = (LinearLayout) holder.matchLayout.findViewById(R.id.fixture_result_layout);
			holder.icon = (ImageView) holder.matchLayout.findViewById(R.id.fixture_icon);
			holder.time = (TextView) holder.matchLayout.findViewById(R.id.fixture_time);
			holder.home = (TextView) holder.resultLayout.findViewById(R.id.fixture_home);
			holder.away = (TextView) holder.resultLayout.findViewById(R.id.fixture_away);
            convertView.setTag(holder);
		}
		else {
            holder = (FixtureHolder) convertView.getTag();
		}

		final String day = days[position];
		int dayMonth = months[position];
		int currentMonth = month.get(Calendar.MONTH);

		Calendar today = GregorianCalendar.getInstance();
		// Reset to white because a recycled view may still carry a highlight or match background
		// from another cell.
		convertView.setBackgroundColor(Color.WHITE);

		if (dayMonth == currentMonth) {

			holder.dayNumber.setTextColor(Color.BLACK);

			Calendar tempDay = (Calendar) (month.clone());
			tempDay.set(Calendar.DAY_OF_MONTH, Integer.valueOf(day));
			boolean isToday = isTheSameDay(today, tempDay);
			if (hashMatches.containsKey(getDayOfYear(tempDay))) {
				final CompetitionMatch match = hashMatches.get(getDayOfYear(tempDay));
				holder.dayNumber.setVisibility(View.GONE);

				String thumbUri;
				// When the club plays at home, the opponent's badge is shown and non-today cells
				// stay white; otherwise the home side's badge is shown and the cell takes the
				// away-match colour.
				if (AppConfigurationHandler.getInstance().getTeamId(mContext).equals(match.getIdHomeTeam())) {
					thumbUri = match.getAwayTeamBadgeUrl();
					if (isToday) {
						// Sport type 1 selects one set of today backgrounds, and any other value
						// selects the basketball variants.
						if (SettingsHandler.getSportType(mContext) == 1) {
							convertView.setBackgroundResource(R.drawable.bg_fixture_current_day);
						}
						else {
							convertView.setBackgroundResource(R.drawable.bg_fixture_current_day_basket);
						}
					}
				}
				else {
					thumbUri = match.getHomeTeamBadgeThumbnailUrl();
					if (isToday) {
						if (SettingsHandler.getSportType(mContext) == 1) {
							convertView.setBackgroundResource(R.drawable.bg_fixture_current_day_home);
						}
						else {
							convertView.setBackgroundResource(R.drawable.bg_fixture_current_day_home_basket);
						}
					}
					else {
						convertView.setBackgroundColor(mContext.getResources().getColor(R.color.fixtures_away_match));
					}
				}
				holder.icon.setImageBitmap(null);
				ImagesHandler.INSTANCE.loadImage(mContext, thumbUri, holder.icon);
				
				// A score appears only for a past kickoff with a non-negative home goal count;
				// otherwise the kickoff time is shown as HH:mm in the default time zone, such as
				// 21:00.
				if (match.getDate().before(new Date()) && match.getHomeTeamGoals() != null && match.getHomeTeamGoals() >= 0) {
					holder.time.setVisibility(View.INVISIBLE);
					holder.resultLayout.setVisibility(View.VISIBLE);
					holder.home.setText(String.valueOf(match.getHomeTeamGoals()));
					holder.away.setText(String.valueOf(match.getAwayTeamGoals()));
				}
				else {
					holder.resultLayout.setVisibility(View.GONE);
					holder.time.setVisibility(View.VISIBLE);
					String formattedDate = (new SimpleDateFormat("HH:mm", Locale.US))
							.format(match.getDate());
					holder.time.setText(formattedDate);
				}
				holder.matchLayout.setVisibility(View.VISIBLE);
				holder.matchLayout.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(@NonNull View v) {
						mListener.onFixtureClicked(match);
					}
				});
			}
			else {
				holder.matchLayout.setVisibility(View.GONE);
				holder.dayNumber.setText(day);
				holder.dayNumber.setVisibility(View.VISIBLE);
				if (isToday) {
					
					if (SettingsHandler.getSportType(mContext) == 1) {
						convertView.setBackgroundResource(R.drawable.bg_fixture_current_day_home);
					}
					else {
						convertView.setBackgroundResource(R.drawable.bg_fixture_current_day_home_basket);
					}
				}
			}
		}
		else {
			holder.matchLayout.setVisibility(View.GONE);
			holder.dayNumber.setText(day);
			holder.dayNumber.setTextColor(mContext.getResources().getColor(R.color.rm_gray));
			holder.dayNumber.setVisibility(View.VISIBLE);
			// Cells from the previous or next month get grey text and a fixed tinted background,
			// and they never show a match.
			convertView.setBackgroundColor(0xcce7eff7);
		}

		// Return the completed view to render on screen
		return convertView;
	}

	void refreshDays() {
		days = new String[42]; // 7 x 6
		months = new int[42];
		// start the grid on the Monday on or before the first day of the month
		int firstDay = month.get(Calendar.DAY_OF_WEEK);
		Calendar tmpMonth = (Calendar) month.clone();
		tmpMonth.set(Calendar.DAY_OF_MONTH, 1);
		// Steps back to the Monday of the first week. DAY_OF_WEEK runs from Sunday 1 to Saturday
		// 7, so a month starting on Wednesday (4) moves back 4 - 2 = 2 days. Sunday needs its own
		// case so it goes back 6 days instead of forward 1.
		if (firstDay == Calendar.SUNDAY) tmpMonth.add(Calendar.DAY_OF_MONTH, -6);
		else tmpMonth.add(Calendar.DAY_OF_MONTH, -firstDay + Calendar.MONDAY);

		// patch all the positions...
		for (int i = 0; i < 42; i++) {
			days[i] = String.valueOf(tmpMonth.get(Calendar.DAY_OF_MONTH));
			months[i] = tmpMonth.get(Calendar.MONTH);
			tmpMonth.add(Calendar.DAY_OF_MONTH, +1);
		}

		// ok, let's notify ...
		notifyDataSetChanged();
	}

	public interface FixtureClickListener {
		void onFixtureClicked(CompetitionMatch match);
	}

	/**
	 * Caches the cell's child views in the convertView tag so recycled cells skip the lookups.
	 */
	private static class FixtureHolder {
		public TextView dayNumber;
		public RelativeLayout matchLayout;
		public LinearLayout resultLayout;
		public ImageView icon;
		public TextView time;
		public TextView home;
		public TextView away;
	}
}
