/*
 * Shows the team's matches on a month grid on the home screen. The public calendar field holds the
 * month on show. The previous and next arrows move it a month, retitle the view, request that
 * month's matches and redraw the grid. Matches from the platform client build up in allMatches
 * across months, and the whole map goes to the adapter after each response. CacheHelper records
 * each requested month and year so it is fetched only once, and drops that entry when its request
 * fails. For the current month, if the match-day placeholder is configured, the next match is also
 * fetched and merged in.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.LazyRelativeLayout;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class FixturesPlaceholderItem extends LazyRelativeLayout{
	/**
	 * Keyed by match id joined with competition id; nothing here clears it, so it holds every
	 * month fetched so far.
	 */
	Map<String, CompetitionMatch> allMatches = new HashMap<String, CompetitionMatch>();
	/**
	 * Records which month/year pairs have already been requested.
	 */
	CacheHelper cacheHelper = new CacheHelper();


	ImageView previous;
	ImageView next;
	TextView monthName;
	LinearLayout listDays;
	View loading;
	GridView calendarView;
	ErrorView error;

	boolean cleanCache = false;

	/**
	 * The shown month; it is also passed to the adapter when the adapter is created.
	 */
	public Calendar calendar;
	public CalendarAdapter adapter;

	String[] weekdays;

	public FixturesPlaceholderItem(Context context, boolean cleanCache, boolean performInitialLoading, int homePosition, @NonNull CalendarAdapter.FixtureClickListener fixtureClickListener) {
		super(context);
		this.cleanCache = cleanCache;
		
		// Inflates into this layout itself, so later lookups can use either view or this.
		ViewGroup view = (ViewGroup)inflate(context, R.layout.item_placeholder_home_fixtures, this);

		monthName = (TextView) view.findViewById(R.id.month);
		previous = (ImageView) view.findViewById(R.id.previous);
		next = (ImageView) view.findViewById(R.id.next);
		listDays = (LinearLayout) view.findViewById(R.id.list_days);

		calendarView = (GridView) view.findViewById(R.id.calendar_view);

		calendar = Calendar.getInstance();
		adapter = new CalendarAdapter(getContext(), calendar, homePosition, fixtureClickListener);
		calendarView.setAdapter(adapter);

		monthName.setText(getMonthName());
		adapter.refreshDays();
			
		previous.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				// In January, moves to December of the previous year on day 1, for example January
				// 2017 to December 2016.
				if (calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH)) {
					calendar.set((calendar.get(Calendar.YEAR) - 1), calendar.getActualMaximum(Calendar.MONTH), 1);
				} else {
					calendar.add(Calendar.MONTH, -1);
				}

				monthName.setText(getMonthName());
				// The fetch goes out before the days are redrawn; for a month already cached, no
				// request is made.
				getMatchesByDateRange(calendar );
				adapter.refreshDays();
			}

		});

		next.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				// In December, moves to January of the next year on day 1.
				if (calendar.get(Calendar.MONTH) == calendar.getActualMaximum(Calendar.MONTH)) {
					calendar.set((calendar.get(Calendar.YEAR) + 1), calendar.getActualMinimum(Calendar.MONTH), 1);
				} else {
					calendar.add(Calendar.MONTH, 1);
				}
				monthName.setText(getMonthName());
				getMatchesByDateRange(calendar);
				adapter.refreshDays();
			}

		});

		// The entries are resource keys, turned into localized labels in updateWeekdays.
		weekdays = getResources().getStringArray(R.array.weekdays);
		updateWeekdays();
		loading = findViewById(R.id.loading);
		error = (ErrorView) findViewById(R.id.error);

		// Without the flag, the constructor fetches nothing.
		if(performInitialLoading) {
			onViewLoaded(cleanCache);
		}
	}

	private void getMatchesByDateRange(final Calendar calendar) {
		// Works on a clone, so setting the day to build the range does not move the shown
		// calendar.
		Calendar copy = (Calendar) calendar.clone();

		copy.set(Calendar.DAY_OF_MONTH, calendar.getMinimum(Calendar.DAY_OF_MONTH));

		Date fromDate = copy.getTime();

		copy.set(Calendar.DAY_OF_MONTH, calendar.getMaximum(Calendar.DAY_OF_MONTH));

		Date toDate = copy.getTime();

		// Captured before the request, so the callbacks act on the month that was asked for even
		// if the user moves on meanwhile.
		final int requestedMonth = calendar.get(Calendar.MONTH);
		final int requestedYear = calendar.get(Calendar.YEAR);


		// Clears the error from an earlier failed request before trying again.
		if(error.getVisibility() == View.VISIBLE) {
			error.setVisibility(View.INVISIBLE);
		}

		if (!cacheHelper.has(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))) {

			DigitalPlatformClient.getInstance().getCalendarHandler().getMatchesByDateRange(



					getContext(), fromDate, toDate, AppConfigurationHandler.getInstance().getTeamId(getContext()),
					SettingsHandler.getSportType(getContext()),
					LanguageUtils.getLanguage(getContext()),
					LanguageUtils.getCountry(getContext()),new ServiceResponseListener<List<CompetitionMatch>>() {
						@Override
						public void onResponse(List<CompetitionMatch> matches) {
							// Each match is merged into allMatches; a match already present with
							// the same key is replaced by the new data.
							for (CompetitionMatch match : matches) {
								addMatch(match);
							}

							loading.setVisibility(View.GONE);
							adapter.setItems(allMatches);
							if (isCurrentMonth(requestedMonth) && AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent()){
								updatePlayingMatch();
							}
						}

						@Override
						public void onError(DigitalPlatformClientException error) {
							loading.setVisibility(View.GONE);
							FixturesPlaceholderItem.this.error.setVisibility(View.VISIBLE);
							// Forgetting the month lets the next visit to it request it again.
							cacheHelper.remove(requestedMonth, requestedYear);
						}
					});

			// Recorded as soon as the request is issued, so moving back to this month does not
			// request it twice; onError takes it out again.
			cacheHelper.add(new CacheHelper.CacheEntity(calendar.get( Calendar.MONTH), calendar.get(Calendar.YEAR)));
		}
	}


	/**
	 * Returns Calendar's zero-based month, where January is 0.
	 */
	public int getCurrentMonth(){
		return calendar.get(Calendar.MONTH);
	}

	/**
	 * Fetches the team's next match and adds it to the shown matches, so a match being played appears with its current data.
	 */
	private void updatePlayingMatch(){
		DigitalPlatformClient.getInstance().getCalendarHandler().getNextMatch(

				getContext(),
				AppConfigurationHandler.getInstance().getTeamId(getContext()),
				1,
				SettingsHandler.getSportType(getContext()),
				LanguageUtils.getLanguage(getContext()),
				LanguageUtils.getCountry(getContext()),
				new ServiceResponseListener<List<CompetitionMatch>>() {
					@Override
					public void onResponse(List<CompetitionMatch> response) {
						// An empty or null response is ignored; only the first match is merged.
						if (response != null && response.size() > 0){
							CompetitionMatch next = response.get(0);

							addMatch(next);
							adapter.setItems(allMatches);
						}

					}

					// Errors are ignored, and the matches already shown stay.
					@Override
					public void onError(DigitalPlatformClientException error) {

					}
				});
	}

	private boolean isCurrentMonth(int month){
		return month == Calendar.getInstance().get(Calendar.MONTH);
	}

	@Override
	public void update(boolean cleanCache) {
		monthName.setText(getMonthName());
		getMatchesByDateRange(calendar);
	}

	private void updateWeekdays() {
		// Adds one label per weekday, each with weight 1, so the labels share the row equally.
		for (String day : weekdays) {
			TextView shortDay = new TextView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			params.weight = 1.0f;

			shortDay.setGravity(Gravity.CENTER);
			shortDay.setAllCaps(true);
			shortDay.setTextColor(getResources().getColor(android.R.color.white));
			shortDay.setText(Utils.getResource(getContext(),day));
			listDays.addView(shortDay, params);
		}
	}

	public void addMatch(CompetitionMatch match) {
		// For example, match id "A" and competition id "B" give the key "AB", so the same match id
		// in two competitions makes two entries.
		allMatches.put(match.getIdMatch().concat(match.getIdCompetition()), match);
	}

	private String getMonthName() {
		// Formats the title resource with the long month name and the year.
		return getContext().getString(R.string.fixtures_month, Utils.getMonthName(getContext(), calendar.get(Calendar.MONTH), false), calendar.get(Calendar.YEAR));
	}

	/**
	 * A plain list of month/year pairs; lookups are linear scans, which is fine for the handful of
	 * months a user visits.
	 */
	protected static class CacheHelper {

		private List<CacheEntity> list = new ArrayList<>();

		public CacheHelper() {
		}

		public void add(CacheEntity entity) {
			list.add(entity);
		}

		/**
		 * Returns the first matching entry, or null when that month was never recorded.
		 */
		public CacheEntity get(int month, int year) {
			for (CacheEntity entity : list) {
				if (entity.isEqual(month, year)) {
					return entity;
				}
			}
			return null;
		}

		/**
		 * Removes every matching entry, not just the first.
		 */
		public void remove(int month, int year) {
			Iterator<CacheEntity> iterator = list.iterator();
			CacheEntity current = null;

			while (iterator.hasNext()) {
				current = iterator.next();
				if (current.isEqual(month, year)) {
					iterator.remove();
				}
			}
		}

		public boolean has(int month, int year) {
			boolean exist = false;
			for (CacheEntity e : list) {
				if (e.isEqual(month, year)) {
					exist = true;
					break;
				}
			}
			return exist;
		}

		public static class CacheEntity {
			private int month;
			private int year;

			public CacheEntity(int month, int year) {
				this.month = month;
				this.year = year;
			}

			public int getMonth() {
				return month;
			}

			public int getYear() {
				return year;
			}

			/**
			 * Both month and year must match, so the same month in another year is a separate
			 * entry.
			 */
			public boolean isEqual(int month, int year) {
				return this.month == month && this.year == year;
			}
		}
	}
}
