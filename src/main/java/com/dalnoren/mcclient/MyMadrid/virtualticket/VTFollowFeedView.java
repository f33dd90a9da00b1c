/*
 * Shows a live match feed as two lists: a paged timeline of match events and a summary of per-team
 * entries. Subclasses fill eventList and then call loadData, which moves the next page of accepted
 * event types into timelineAdapter. The adapter's getView picks the icon, minute format and text
 * style from each text event's type id, and fetches advertisement banners asynchronously. For the
 * summary, subclasses keep per-team SummaryEntry lists and compare them with fresh data by id
 * through the *Changed helpers. They zip home and away lists into rows with buildPairs and render
 * a mixed list of headers, pairs, separators and quarter entries through SummaryAdapter. liveMatch
 * is shared state read by quarter timeline rows and by getPlayerAlias, and must be set before
 * either runs.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.advertisement.AdImage;
import com.microsoft.mdp.sdk.model.advertisement.Advertisement;
import com.microsoft.mdp.sdk.model.advertisement.AdvertisementLanguage;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.footballlivematch.Booking;
import com.microsoft.mdp.sdk.model.footballlivematch.Goal;
import com.microsoft.mdp.sdk.model.footballlivematch.Substitution;
import com.microsoft.mdp.sdk.model.match.Event;
import com.microsoft.mdp.sdk.model.match.EventType;
import com.microsoft.mdp.sdk.model.match.Timeline;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class VTFollowFeedView extends RelativeLayout {

	/**
	 * Read without a null check by the START / END QUARTER timeline branch and by getPlayerAlias,
	 * so a subclass must assign it before those paths run.
	 */
	protected VirtualTicketHandler.VTLiveMatch liveMatch;
	/**
	 * Selects the timeline minute style: 1 gives NORMAL_SIZE text and any other value
	 * BASKET_MINUTE_SIZE; generic text events add seconds only when this is 2.
	 */
	protected int sport;
	/**
	 * Number of eventList positions scanned per loadData call; it is static and not final, so
	 * changing it affects every instance.
	 */
	protected static int EVENT_PAGE_SIZE = 20;
	/**
	 * Together with pageFirstIndex this is the half-open window [pageFirstIndex, pageLastIndex)
	 * that the next loadData call scans. With both at zero, the first call scans an empty range
	 * and only opens the window to [0, 20), unless a subclass sets pageLastIndex first.
	 */
	protected int pageLastIndex = 0;
	protected int pageFirstIndex = 0;
	protected CompetitionMatch match;
	/**
	 * Snapshots of what the summary shows per team, kept in display order so the *Changed helpers
	 * can compare them index by index with fresh data.
	 */
	protected ArrayList<SummaryEntry> mActualHomeGoals = new ArrayList<SummaryEntry>();
	protected ArrayList<SummaryEntry> mActualHomeCards = new ArrayList<SummaryEntry>();
	protected ArrayList<SummaryEntry> mActualHomeSusbtitutions = new ArrayList<SummaryEntry>();
	protected ArrayList<SummaryEntry> mActualHomePlayers = new ArrayList<SummaryEntry>();
	protected ArrayList<SummaryEntry> mActualAwayGoals = new ArrayList<SummaryEntry>();
	protected ArrayList<SummaryEntry> mActualAwayCards = new ArrayList<SummaryEntry>();
	protected ArrayList<SummaryEntry> mActualAwaySusbtitutions = new ArrayList<SummaryEntry>();
	protected ArrayList<SummaryEntry> mActualAwayPlayers = new ArrayList<SummaryEntry>();
	/**
	 * Full timeline source. timelineAdapter only holds the accepted events from the pages loaded
	 * so far, not this list itself.
	 */
	protected ArrayList<Event> eventList = new ArrayList<Event>();
	protected EventAdapter timelineAdapter;
	/**
	 * Text-event type ids compared with event.getTextEventType().getId() in EventAdapter.getView.
	 * A TEXT event whose id is not among these falls through to the generic TEXT branch.
	 */
	protected static final String EVENT_TYPE_BASKET_SCORED = "201";
	protected static final String EVENT_TYPE_START_END_QUARTER = "209";
	protected static final String EVENT_TYPE_IDLE_TIME = "208";
	protected static final String EVENT_TYPE_ID_GOAL = "111";
	protected static final String EVENT_TYPE_ID_SUBSTITUTION = "130";
	protected static final String EVENT_TYPE_ID_YELLOW_CARD = "129";
	protected static final String EVENT_TYPE_ID_RED_CARD = "123";
	protected static final String EVENT_TYPE_ID_SECOND_YELLOW_CARD = "124";
	protected static final String EVENT_TYPE_ID_END_MATCH = "131";
	/**
	 * Minute text sizes in sp, chosen in EventAdapter.getView from sport.
	 */
	protected static final int BASKET_MINUTE_SIZE = 12;
	protected static final int NORMAL_SIZE = 14;
	/**
	 * Event types that loadData lets into the adapter, filled in the constructor; events of any
	 * other type stay in eventList but are never shown.
	 */
	protected ArrayList<Integer> eventTypesAccepted = new ArrayList<Integer>();
	/**
	 * Values of SummaryEntry.eventType that select a branch in fillViewForPair; any other value,
	 * including the -1 used when both sides are null, leaves the row untouched.
	 */
	protected static final int EVENT_TYPE_GOAL = 0;
	protected static final int EVENT_TYPE_YELLOW_CARD = 1;
	protected static final int EVENT_TYPE_RED_CARD = 2;
	protected static final int EVENT_TYPE_SUBSTITUTION = 3;
	protected static final int EVENT_TYPE_LINE_UP = 4;
	protected static final int EVENT_TYPE_LINE_UP_TITLE = 5;

	/**
	 * Set false at the start of loadData and true at its end, so subclasses can tell whether a
	 * page is being added.
	 */
	protected boolean loadFinished = false;

	/**
	 * Hook for subclasses to refresh the summary from a new live match snapshot; the *Changed
	 * helpers can tell whether a team list differs from what is shown.
	 */
	public abstract void updateSummary(VirtualTicketHandler.VTLiveMatch liveMatch);

	public abstract int getSubtab();

	public abstract void updateTimeline(Timeline timeline);

	public abstract void fromOnTV();

	/**
	 * Inflates the RTL or LTR feed layout as children of this view and prepares an empty timeline
	 * adapter. Subclass constructors run after this, so the inflated views already exist when they
	 * look them up.
	 */
	public VTFollowFeedView(Context context, CompetitionMatch match, int sport) {
		super(context);
		this.match = match;
		this.sport = sport;

		inflate(context, Utils.isCurrentLanguageRTL(getContext())?R.layout.view_virtual_ticket_feeds_rtl: R.layout.view_virtual_ticket_feeds, this);

		// The adapter gets its own empty list rather than eventList, so only loadData decides
		// which events appear.
		timelineAdapter = new EventAdapter(getContext(),
				R.layout.view_vt_feed_timeline_entry, new ArrayList<Event>());
		// Only these three types pass the filter in loadData.
		eventTypesAccepted.add(EventType.TEXT);
		eventTypesAccepted.add(EventType.CHALLENGE);
		eventTypesAccepted.add(EventType.BANNER);
	}

	/**
	 * Appends the accepted events of the next page to timelineAdapter and advances the window.
	 * Example with 45 events and window [20, 40): positions 20 to 39 are scanned and the window
	 * becomes [40, 60). The next call clamps 60 to 45, scans 40 to 44 and moves to [45, 65). Later
	 * calls scan the empty range 45 to 45 until eventList grows. If eventList shrinks below
	 * pageFirstIndex, subList throws IndexOutOfBoundsException.
	 */
	protected void loadData() {
		loadFinished = false;
		// Clamps the end so subList never reaches past the list; a page near the end may therefore
		// be shorter than EVENT_PAGE_SIZE.
		if (pageLastIndex > eventList.size()) {
			pageLastIndex = eventList.size();
		}
		for (Event event : eventList.subList(pageFirstIndex, pageLastIndex)) {
			if (eventTypesAccepted.contains(event.getType())) {
				timelineAdapter.add(event);
			}
		}
		// The new window starts where this one ended, so events are never added twice. Its end may
		// run past eventList and is clamped on the next call.
		pageFirstIndex = pageLastIndex;
		pageLastIndex += EVENT_PAGE_SIZE;
		loadFinished = true;
	}

	/**
	 * Row holder for SummaryAdapter. DATA rows fill the player fields, while QUARTER rows reuse
	 * homeName and awayName for the scores and add quarterNumber.
	 */
	@SuppressWarnings("unused")
	protected class DataViewHolder {
		TextView homeNumber;
		TextView homeName;
		ImageView homeEventIcon;
		ImageView homeSubstitutionIcon;
		ImageView awaySubstitutionIcon;
		LinearLayout layoutOutPlayer;
		TextView homeNameOut;
		TextView awayNameOut;
		ImageView homeSubstitutionIconOut;
		ImageView awaySubstitutionIconOut;

		TextView awayNumber;
		TextView awayName;
		ImageView awayEventIcon;

		TextView quarterNumber;

		public DataViewHolder() {
		}
	}

	/**
	 * One value object used by two row kinds: the player fields feed event and line-up rows, and
	 * the quarter fields feed quarter score rows. In line-up rows, minute is shown as the player
	 * number and a null id marks a bold title row.
	 */
	protected class SummaryEntry {

		public SummaryEntry() {
		}

		// Player summary
		String id;
		/**
		 * Shown with an apostrophe appended in goal, card and substitution rows, and unchanged in
		 * the number column of line-up rows.
		 */
		String minute;
		String name;
		/**
		 * One of the EVENT_TYPE_* row constants. fillViewForPair unboxes it to int, so a null
		 * value on the first non-null side throws NullPointerException.
		 */
		Integer eventType;
		/**
		 * Name of the player leaving in a substitution row, shown beside the red arrow icon.
		 */
		String nameOut;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getMinute() {
			return minute;
		}

		public void setMinute(String minute) {
			this.minute = minute;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Integer getEventType() {
			return eventType;
		}

		public void setEventType(Integer eventType) {
			this.eventType = eventType;
		}

		public String getNameOut() {
			return nameOut;
		}

		public void setNameOut(String nameOut) {
			this.nameOut = nameOut;
		}

		// Quarter summary
		String homeScore;
		/**
		 * Quarter fields are plain strings written straight into the quarter row by
		 * fillQuarterEntry.
		 */
		String awayScore;
		String quarterNumber;

		public String getHomeScore() {
			return homeScore;
		}

		public void setHomeScore(String homeScore) {
			this.homeScore = homeScore;
		}

		public String getAwayScore() {
			return awayScore;
		}

		public void setAwayScore(String awayScore) {
			this.awayScore = awayScore;
		}

		public String getQuarterNumber() {
			return quarterNumber;
		}

		public void setQuarterNumber(String quarterNumber) {
			this.quarterNumber = quarterNumber;
		}

	}

	/**
	 * Reports true when newGoals is non-null and either its size differs or some position holds a
	 * different id. Example: shown ids [g1, g2] against new [g1, g3] returns true at index 1. The
	 * same ids in another order also count as changed, and a null newGoals always counts as
	 * unchanged. A shown entry with a null id throws NullPointerException when it is compared.
	 */
	protected boolean goalsChanged(List<SummaryEntry> actualGoals,
			List<Goal> newGoals) {

		if (newGoals != null) {

			if (actualGoals.size() == newGoals.size()) {

				for (int i = 0; i < newGoals.size(); i++) {
					if (!actualGoals.get(i).getId()
							.equals(newGoals.get(i).getIdGoal())) {
						return true;
					}
				}

			} else {
				// Number of entries differs
				return true;
			}

		} else {
			return false;
		}
		return false;
	}

	/**
	 * Same index-by-index check as goalsChanged, keyed on each player's idPlayer, so a reordered
	 * line-up counts as changed.
	 */
	protected boolean playersChanged(List<SummaryEntry> actualPlayers,
			List<VirtualTicketHandler.VTPlayer> newPlayers) {

		if (newPlayers != null) {

			if (actualPlayers.size() == newPlayers.size()) {

				for (int i = 0; i < newPlayers.size(); i++) {
					if (!actualPlayers.get(i).getId()
							.equals(newPlayers.get(i).getIdPlayer())) {
						return true;
					}
				}

			} else {
				// Number of entries differs
				return true;
			}

		} else {
			return false;
		}
		return false;
	}

	/**
	 * Keyed on the booked player's id, not on a booking id. The same players booked in the same
	 * order therefore read as unchanged even if a card type changes.
	 */
	protected boolean bookingChanged(List<SummaryEntry> actualGoals,
			List<Booking> newBookings) {

		if (newBookings != null) {

			if (actualGoals.size() == newBookings.size()) {

				for (int i = 0; i < newBookings.size(); i++) {
					if (!actualGoals.get(i).getId()
							.equals(newBookings.get(i).getIdPlayer())) {
						return true;
					}
				}

			} else {
				// Number of entries differs
				return true;
			}

		} else {
			return false;
		}
		return false;

	}

	/**
	 * Keyed on the id of the player leaving, so a change that only affects the incoming player is
	 * not detected.
	 */
	protected boolean subsChanged(List<SummaryEntry> actualGoals,
			List<Substitution> newSubs) {

		if (newSubs != null) {

			if (actualGoals.size() == newSubs.size()) {

				for (int i = 0; i < newSubs.size(); i++) {
					if (!actualGoals.get(i).getId()
							.equals(newSubs.get(i).getIdPlayerOff())) {
						return true;
					}
				}

			} else {
				// Number of entries differs
				return true;
			}

		} else {
			return false;
		}
		return false;
	}

	/**
	 * Renders the timeline rows. Rows are recycled through the EventHolder tag, so each branch of
	 * getView resets every view property it uses to keep values from a previous event from leaking
	 * in.
	 */
	protected class EventAdapter extends ArrayAdapter<Event> {

		LayoutInflater inflater;

		public EventAdapter(Context context, int resource, List<Event> objects) {
			super(context, resource, objects);
			inflater = LayoutInflater.from(context);
		}

		/**
		 * boundEvent records which event the row currently shows, letting the asynchronous banner
		 * callback detect that the row was reused.
		 */
		private class EventHolder {
			View verticalLine;
			ImageView icon;
			ImageView socialIcon;
			TextView minute;
			TextView description;
			ImageView banner;
			RelativeLayout container;
			RelativeLayout wrapContainer;
			Event boundEvent;
		}

		/**
		 * Tests the text-event ids first, then BANNER, then any other TEXT event; the first match
		 * styles the row. An event that matches none of these only gets its minute size and
		 * vertical line set. Every bind ends by placing the vertical line and scheduling a second
		 * placement after layout.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final EventHolder holder;

			// Inflating with a null parent means the entry layout's root layout parameters are not
			// applied.
			if (convertView == null) {
				holder = new EventHolder();
				convertView = inflater.inflate(
						R.layout.view_vt_feed_timeline_entry, null);
				holder.verticalLine = convertView
						.findViewById(R.id.timeline_vertical_line);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.timeline_icon);
				holder.socialIcon = (ImageView) convertView
						.findViewById(R.id.timeline_social_icon);
				holder.minute = (TextView) convertView
						.findViewById(R.id.timeline_minute);
				holder.description = (TextView) convertView
						.findViewById(R.id.timeline_description);
				holder.banner = (ImageView) convertView
						.findViewById(R.id.timeline_banner);
				holder.container = (RelativeLayout) convertView
						.findViewById(R.id.timeline_container);
				holder.wrapContainer = (RelativeLayout) convertView
						.findViewById(R.id.wrap_container);

				convertView.setTag(holder);
			} else {
				holder = (EventHolder) convertView.getTag();
			}

			final Event event = getItem(position);
			// Set before the banner request starts so its callback can compare against the row's
			// current event.
			holder.boundEvent = event;

			// sport 1 gives 14sp, any other value 12sp.
			holder.minute
					.setTextSize(
							TypedValue.COMPLEX_UNIT_SP,
							sport == 1 ? NORMAL_SIZE
									: BASKET_MINUTE_SIZE);

			/** GOAL */
			if ((event.getType() == EventType.TEXT)
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_ID_GOAL))) {

				// Goal rows are the only styled rows with no icon padding or background, and they
				// show bold, all-caps text.
				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(0, 0, 0, 0);
				holder.icon.setBackgroundResource(0);
				holder.icon.setImageResource(R.drawable.feed_goal);
				holder.minute.setText(event.getMinute() + "'");
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.BOLD);
				holder.description.setAllCaps(true);
				holder.description.setOnClickListener(null);
			}

			/** SUBSTITUTION */
			else if ((event.getType().equals(EventType.TEXT))
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_ID_SUBSTITUTION))) {

				holder.banner.setVisibility(View.GONE);
				// 5dp padding on every side around the icon inside the white circle background;
				// the card, end match, quarter, idle time, score, banner and generic branches
				// repeat this.
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.drawable.feed_white_circle);
				holder.icon.setImageResource(R.drawable.changeplayericon);
				holder.minute.setText(event.getMinute() + "'");
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				// Italic text marks substitution rows; every other branch resets the typeface so a
				// reused row does not keep it.
				holder.description.setTypeface(null, Typeface.ITALIC);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);
			}

			/** RED CARD */
			else if ((event.getType().equals(EventType.TEXT))
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_ID_RED_CARD))) {

				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.drawable.feed_white_circle);
				holder.icon.setImageResource(R.drawable.redcardicontimeline);
				holder.minute.setText(event.getMinute() + "'");
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.NORMAL);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);
			}

			/** YELLOW CARD */
			else if ((event.getType().equals(EventType.TEXT))
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_ID_YELLOW_CARD))) {

				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.drawable.feed_white_circle);
				holder.icon.setImageResource(R.drawable.yellowcardicontimeline);
				holder.minute.setText(event.getMinute() + "'");
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.NORMAL);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);
			}

			/** SECOND YELLOW CARD */
			else if ((event.getType().equals(EventType.TEXT))
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_ID_SECOND_YELLOW_CARD))) {

				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.drawable.feed_white_circle);
				holder.icon.setImageResource(R.drawable.secondyellowcardicon);
				holder.minute.setText(event.getMinute() + "'");
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.NORMAL);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);

			}

			/** END MATCH */
			else if ((event.getType().equals(EventType.TEXT))
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_ID_END_MATCH))) {

				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.drawable.feed_white_circle);
				holder.icon.setImageResource(R.drawable.end_match_icon);
				holder.minute.setText(event.getMinute() + "'");
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.NORMAL);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);

			}

			/** START / END QUARTER */
			else if ((event.getType().equals(EventType.TEXT))
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_START_END_QUARTER))) {

				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.drawable.feed_white_circle);
				holder.icon.setImageResource(R.drawable.end_match_icon);
				// extra time period with more than four quarters shows a fixed 5' 0"
				if (liveMatch.getBoxScorePerQuarter() != null
						&& liveMatch.getBoxScorePerQuarter().size() > 4
						&& event.getPeriod().getId()
								.equals("206")
						&& event.getMinute().intValue() == 10) {
					holder.minute.setText("5' 0\"");
				} else {
					// Minute and second, so minute 7 and second 32 read 7' 32".
					holder.minute.setText(event.getMinute() + "' "
							+ event.getSecond() + "\"");
				}

				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.NORMAL);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);

			}

			/** IDLE TIME */
			else if ((event.getType().equals(EventType.TEXT))
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_IDLE_TIME))) {

				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.drawable.feed_white_circle);
				holder.icon.setImageResource(R.drawable.time_out);
				// Idle time rows always show seconds, whatever sport is.
				holder.minute.setText(event.getMinute() + "' "
						+ event.getSecond() + "\"");
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.NORMAL);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);
			}

			/** BASKETBALL SCORE */
			else if ((event.getType().equals(EventType.TEXT))
					&& (event.getTextEventType() != null)
					&& (event.getTextEventType().getId()
							.equals(EVENT_TYPE_BASKET_SCORED))) {

				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.drawable.feed_white_circle);
				holder.icon.setImageResource(R.drawable.basketball);
				// Basket score rows always show minute and second, for example 3' 15".
				holder.minute.setText(event.getMinute() + "' "
						+ event.getSecond() + "\"");
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.NORMAL);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);

			}

			else if (event.getType().equals(EventType.BANNER)) {

				// Banner rows hide the text, clear the minute, and show the white circle as the
				// icon image over a white background.
				holder.banner.setVisibility(View.VISIBLE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				holder.icon.setBackgroundResource(R.color.white);
				holder.icon.setImageResource(R.drawable.feed_white_circle);
				holder.minute.setText("");
				holder.description.setVisibility(View.GONE);

				final ImageView bannerImageView = holder.banner;
				// Clears the previous image so a reused row does not show the old banner while the
				// new request runs.
				bannerImageView.setImageDrawable(null);

				// The advertisement arrives asynchronously and is written into the ImageView
				// captured here, unless the row was rebound meanwhile. An error leaves the banner
				// empty.
				DigitalPlatformClient.getInstance().getAdvertisementHandler()
						.getAdvertisement(getContext(), event.getIdAdvertisement(),
								LanguageUtils.getLanguage(getContext()),
								new ServiceResponseListener<Advertisement>() {

									@Override
									public void onError(DigitalPlatformClientException error) {
									}

									@Override
									public void onResponse(
											Advertisement advertisement) {

										// Compared by identity; if the row has been rebound to
										// another event, the response is dropped.
										if (holder.boundEvent != event) {
											return;
										}
										AdvertisementLanguage languageAdv = null;
										// Uses the first language entry whose locale code matches
										// the current language; if none matches, the banner stays
										// empty.
										for (AdvertisementLanguage advLang : advertisement
												.getLanguages()) {

											if (advLang.getLocaleCode()
													.equals(LanguageUtils.getLanguage(getContext()))) {
												languageAdv = advLang;
												loadBetterFitImage(
														bannerImageView,
														languageAdv
																.getAdImages());
												break;
											}

										}
									}
								});
			}

			else if (event.getType().equals(EventType.TEXT)) {
				// Catch-all for TEXT events whose type id matched none of the branches above.
				holder.banner.setVisibility(View.GONE);
				holder.icon.setPadding(
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5),
						SizeUtils.getDpSizeInPixels(getContext(), 5));
				// Resource 0 removes any background left by a reused row.
				holder.icon.setBackgroundResource(0);
				holder.icon.setImageResource(R.drawable.feed_white_circle);

				if (sport == 2) {
					// Adds seconds only when sport is 2, so minute 23 and second 5 read 23' 5";
					// for other sports they read 23'.
					holder.minute.setText(event.getMinute() + "' "
							+ event.getSecond() + "\"");
				} else {
					holder.minute.setText(event.getMinute() + "'");
				}
				holder.description.setText(event.getComment());
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setTypeface(null, Typeface.NORMAL);
				holder.description.setAllCaps(false);
				holder.description.setOnClickListener(null);

			}

			// drawing the line
			drawLine(position, holder);
			// draw the line again once the container has its final layout
			ViewTreeObserver vto = holder.container.getViewTreeObserver();
			final EventHolder holderFinal = holder;
			final int positionFinal = position;
			// A new listener is added on each bind and removes itself on the first global layout,
			// so each bind redraws the line once after measurement.
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					// Fetches the observer again instead of reusing vto, because an observer
					// captured earlier may no longer be alive when the callback runs.
					ViewTreeObserver obs = holderFinal.container
							.getViewTreeObserver();
					obs.removeOnGlobalLayoutListener(this);
					drawLine(positionFinal, holderFinal);
				}
			});

			return convertView;
		}

		/**
		 * Reads eventId from a JSON comment. optInt yields 0 when the key is missing or not
		 * numeric, and a parse failure also leaves 0, so 0 stands for no id.
		 */
		private int getEventId(String jsonComment) {
			int eventId = 0;
			try {
				JSONObject json = new JSONObject(jsonComment);
				eventId = json.optInt("eventId");
			} catch (Exception ex) {
			}

			return eventId;
		}

		/**
		 * Same as getEventId for the questionId key, with 0 for missing, non-numeric or unparsable
		 * input.
		 */
		private int getQuestionId(String jsonComment) {
			int questionId = 0;
			try {
				JSONObject json = new JSONObject(jsonComment);
				questionId = json.optInt("questionId");
			} catch (Exception ex) {
			}

			return questionId;
		}

		@SuppressLint("NewApi")
		private void drawLine(int position, EventHolder holder) {
			// align the line according to the item's position in the list
			if (position == (getCount() - 1)) {// bottom
				RelativeLayout.LayoutParams layoutParams = (LayoutParams) holder.verticalLine
						.getLayoutParams();
				layoutParams.addRule(RelativeLayout.BELOW, 0);
				layoutParams.addRule(RelativeLayout.ALIGN_TOP,
						holder.container.getId());
				layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
						holder.icon.getId());

				layoutParams.setMargins(
						SizeUtils.getDpSizeInPixels(getContext(), 22), 0, 0,
						SizeUtils.getDpSizeInPixels(getContext(), 5));

				holder.verticalLine.setLayoutParams(layoutParams);
			}

			else if (position == 0) {
				RelativeLayout.LayoutParams layoutParams = (LayoutParams) holder.verticalLine
						.getLayoutParams();

				layoutParams.addRule(RelativeLayout.ALIGN_TOP,
						holder.icon.getId());
				layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
						holder.container.getId());
				layoutParams.setMargins(
						SizeUtils.getDpSizeInPixels(getContext(), 22),
						SizeUtils.getDpSizeInPixels(getContext(), 5), 0, 0);

				holder.verticalLine.setLayoutParams(layoutParams);

			} else { // middle, just full height from top to bottom
				RelativeLayout.LayoutParams layoutParams = (LayoutParams) holder.verticalLine
						.getLayoutParams();
				layoutParams.addRule(RelativeLayout.BELOW, 0);
				layoutParams.addRule(RelativeLayout.ALIGN_TOP,
						holder.container.getId());
				layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
						holder.container.getId());
				layoutParams.setMargins(
						SizeUtils.getDpSizeInPixels(getContext(), 22), 0, 0, 0);
				holder.verticalLine.setLayoutParams(layoutParams);
			}
		}

		/**
		 * Walks the images in list order, keeping the widest seen, and stops once that one is
		 * wider than the view. Example with a view 400px wide and widths [300, 600, 800]: 300 is
		 * kept, then 600 is wider than 400, so 600 is loaded. If no image is wider, the widest is
		 * used. If the view is not yet measured its width is 0, and the first image with a
		 * positive width wins. An empty list loads nothing.
		 */
		private void loadBetterFitImage(ImageView imageView,
										List<AdImage> images) {
			int layoutWith = imageView.getMeasuredWidth();
			AdImage betterFitImage = null;
			for (AdImage image : images) {
				if (betterFitImage == null) {
					betterFitImage = image;
				} else {
					if (betterFitImage.getWidth() < image.getWidth()) {
						betterFitImage = image;
					}
				}

				if (betterFitImage.getWidth() > layoutWith) {
					break;
				}
			}
			if (betterFitImage != null) {
				ImagesHandler.INSTANCE.loadImage(getContext(),
						betterFitImage.getAdImageUrl(), imageView);
			}

		}
	}

	/**
	 * Quarter rows reuse homeName and awayName for the two scores.
	 */
	protected void fillQuarterEntry(SummaryEntry event, DataViewHolder view) {
		view.homeName.setText(event.getHomeScore());
		view.awayName.setText(event.getAwayScore());
		view.quarterNumber.setText(event.getQuarterNumber());
	}

	/**
	 * Fills one summary row from a pair whose first element is the home entry and second the away
	 * entry; either may be null. The row type comes from the first non-null side. Each case sets
	 * the visibility of the icons it uses because rows are recycled, and a missing side gets empty
	 * texts.
	 */
	@SuppressWarnings("deprecation")
	protected void fillViewForPair(Pair<SummaryEntry, SummaryEntry> event,
			DataViewHolder view) {

		int type = -1;
		if (event.first != null) {
			type = event.first.eventType;
		} else if (event.second != null) {
			type = event.second.eventType;
		}

		switch (type) {

		// Goal rows show minute and name only, with every icon hidden.
		case EVENT_TYPE_GOAL:

			if (event.first != null) {
				view.homeNumber.setText(Utils.stringFormat("%s'",
						event.first.getMinute()));
				view.homeName.setText(event.first.getName());
			} else {
				view.homeNumber.setText("");
				view.homeName.setText("");
			}

			if (event.second != null) {
				view.awayNumber.setText(Utils.stringFormat("%s'",
						event.second.getMinute()));
				view.awayName.setText(event.second.getName());
			} else {
				view.awayNumber.setText("");
				view.awayName.setText("");
			}

			view.homeEventIcon.setVisibility(View.GONE);
			view.awayEventIcon.setVisibility(View.GONE);

			view.awaySubstitutionIcon.setVisibility(View.GONE);
			view.homeSubstitutionIcon.setVisibility(View.GONE);
			view.layoutOutPlayer.setVisibility(View.GONE);

			view.awayName.setTypeface(null, Typeface.NORMAL);
			view.homeName.setTypeface(null, Typeface.NORMAL);

			break;
		case EVENT_TYPE_YELLOW_CARD:
			if (event.first != null) {
				view.homeNumber.setText(Utils.stringFormat("%s'",
						event.first.getMinute()));
				view.homeName.setText(event.first.getName());
				view.homeEventIcon.setImageResource(R.drawable.yellowcardicon);
				view.homeEventIcon.setVisibility(View.VISIBLE);
			} else {
				view.homeNumber.setText("");
				view.homeName.setText("");
				view.homeEventIcon.setVisibility(View.GONE);
			}

			if (event.second != null) {
				view.awayNumber.setText(Utils.stringFormat("%s'",
						event.second.getMinute()));
				view.awayName.setText(event.second.getName());
				view.awayEventIcon.setImageResource(R.drawable.yellowcardicon);
				view.awayEventIcon.setVisibility(View.VISIBLE);
			} else {
				view.awayNumber.setText("");
				view.awayName.setText("");
				view.awayEventIcon.setVisibility(View.GONE);
			}

			view.homeSubstitutionIcon.setVisibility(View.GONE);
			view.awaySubstitutionIcon.setVisibility(View.GONE);
			view.layoutOutPlayer.setVisibility(View.GONE);

			view.awayName.setTypeface(null, Typeface.NORMAL);
			view.homeName.setTypeface(null, Typeface.NORMAL);
			break;
		case EVENT_TYPE_RED_CARD:
			if (event.first != null) {
				view.homeNumber.setText(Utils.stringFormat("%s'",
						event.first.getMinute()));
				view.homeName.setText(event.first.getName());
				view.homeEventIcon.setImageResource(R.drawable.redcardicon);
				view.homeEventIcon.setVisibility(View.VISIBLE);
			} else {
				view.homeNumber.setText("");
				view.homeName.setText("");
				view.homeEventIcon.setVisibility(View.GONE);
			}

			if (event.second != null) {
				view.awayNumber.setText(Utils.stringFormat("%s'",
						event.second.getMinute()));
				view.awayName.setText(event.second.getName());
				view.awayEventIcon.setImageResource(R.drawable.redcardicon);
				view.awayEventIcon.setVisibility(View.VISIBLE);
			} else {
				view.awayNumber.setText("");
				view.awayName.setText("");
				view.awayEventIcon.setVisibility(View.GONE);
			}

			view.homeSubstitutionIcon.setVisibility(View.GONE);
			view.awaySubstitutionIcon.setVisibility(View.GONE);
			view.layoutOutPlayer.setVisibility(View.GONE);

			view.awayName.setTypeface(null, Typeface.NORMAL);
			view.homeName.setTypeface(null, Typeface.NORMAL);
			break;

		case EVENT_TYPE_SUBSTITUTION:
			// The out-player section is shown for the whole row, even when one side is empty.
			view.layoutOutPlayer.setVisibility(View.VISIBLE);
			if (event.first != null) {
				view.homeNumber.setText(Utils.stringFormat("%s'",
						event.first.getMinute()));
				view.homeName.setText(event.first.getName());
				view.homeSubstitutionIcon
						.setImageResource(R.drawable.greenarrowicon);
				view.homeSubstitutionIcon.setVisibility(View.VISIBLE);

				view.homeNameOut.setText(event.first.getNameOut());
				view.homeSubstitutionIconOut
						.setImageResource(R.drawable.redarrowicon);
				view.homeSubstitutionIconOut.setVisibility(View.VISIBLE);
			} else {
				view.homeNumber.setText("");
				view.homeName.setText("");
				view.homeNameOut.setText("");
				view.homeSubstitutionIcon.setVisibility(View.GONE);
				view.homeSubstitutionIconOut.setVisibility(View.GONE);
			}

			if (event.second != null) {
				view.awayNumber.setText(Utils.stringFormat("%s'",
						event.second.getMinute()));
				view.awayName.setText(event.second.getName());
				view.awaySubstitutionIcon
						.setImageResource(R.drawable.greenarrowicon);
				view.awaySubstitutionIcon.setVisibility(View.VISIBLE);

				view.awayNameOut.setText(event.second.getNameOut());
				view.awaySubstitutionIconOut
						.setImageResource(R.drawable.redarrowicon);
				view.awaySubstitutionIconOut.setVisibility(View.VISIBLE);
			} else {
				view.awayNumber.setText("");
				view.awayName.setText("");
				view.awayNameOut.setText("");
				view.awaySubstitutionIcon.setVisibility(View.GONE);
				view.awaySubstitutionIconOut.setVisibility(View.GONE);
			}

			view.homeEventIcon.setVisibility(View.GONE);
			view.awayEventIcon.setVisibility(View.GONE);

			view.awayName.setTypeface(null, Typeface.NORMAL);
			view.homeName.setTypeface(null, Typeface.NORMAL);

			break;

		// Line-up rows print minute as the player number. An entry with a null id is a title shown
		// in bold without a number.
		case EVENT_TYPE_LINE_UP:

			if (event.first != null) {
				view.homeName.setText(event.first.getName());
				if (event.first.getId() != null) {
					view.homeNumber.setText(event.first.getMinute());
					view.homeName.setTypeface(null, Typeface.NORMAL);
				} else {
					view.homeNumber.setText("");
					view.homeName.setTypeface(null, Typeface.BOLD);
				}
			} else {
				view.homeNumber.setText("");
				view.homeName.setText("");
			}

			if (event.second != null) {
				view.awayName.setText(event.second.getName());
				if (event.second != null && event.second.getId() != null) {
					view.awayNumber.setText(event.second.getMinute());
					view.awayName.setTypeface(null, Typeface.NORMAL);

				} else {
					view.awayNumber.setText("");
					view.awayName.setTypeface(null, Typeface.BOLD);
				}
			} else {
				view.awayNumber.setText("");
				view.awayName.setText("");
			}

			view.homeEventIcon.setVisibility(View.GONE);
			view.awayEventIcon.setVisibility(View.GONE);
			view.awaySubstitutionIcon.setVisibility(View.GONE);
			view.homeSubstitutionIcon.setVisibility(View.GONE);
			view.layoutOutPlayer.setVisibility(View.GONE);

			break;
		default:
			break;
		}
	}

	/**
	 * Same as the three-argument form with no separator row.
	 */
	protected ArrayList<Pair<SummaryEntry, SummaryEntry>> buildPairs(
			ArrayList<SummaryEntry> home, ArrayList<SummaryEntry> away) {
		return buildPairs(home, away, -1);
	}

	/**
	 * Zips home and away by index into pairs and pads the shorter list with null. When
	 * separatorPosition is positive, a null item is inserted after that many pairs and renders as
	 * a separator row. Example with 3 home entries, 1 away entry and separatorPosition 2: [(h0,
	 * a0), (h1, null), null, (h2, null)]. A value of 0 or less, or one larger than the longer
	 * list, adds no separator.
	 */
	protected ArrayList<Pair<SummaryEntry, SummaryEntry>> buildPairs(
			ArrayList<SummaryEntry> home, ArrayList<SummaryEntry> away,
			int separatorPosition) {
		ArrayList<Pair<SummaryEntry, SummaryEntry>> result = new ArrayList<Pair<SummaryEntry, SummaryEntry>>();
		int bestSize = home.size() >= away.size() ? home.size() : away.size();
		for (int i = 0; i < bestSize; i++) {
			SummaryEntry pHome = null;
			if (home.size() > i) {
				pHome = home.get(i);
			}
			SummaryEntry pAway = null;
			if (away.size() > i) {
				pAway = away.get(i);
			}
			Pair<SummaryEntry, SummaryEntry> pair = new Pair<SummaryEntry, SummaryEntry>(
					pHome, pAway);
			result.add(pair);

			if (separatorPosition > 0 && (i + 1) == separatorPosition) {
				result.add(null);
			}
		}
		return result;
	}

	/**
	 * Mixed summary list where each item's class sets its row type: null gives SEPARATOR, a Pair
	 * gives DATA, a SummaryEntry gives QUARTER, and anything else gives HEADER and is cast to
	 * String.
	 */
	protected class SummaryAdapter extends BaseAdapter {

		static final int HEADER = 0;
		static final int DATA = 1;
		static final int SEPARATOR = 2;
		static final int QUARTER = 3;

		ArrayList<Object> summaryObjects;

		/**
		 * Keeps the caller's list rather than a copy, so update() changes that same list. Passing
		 * this same list to update would clear it before copying and leave it empty.
		 */
		public SummaryAdapter(ArrayList<Object> data) {
			super();
			summaryObjects = data;
		}

		@SuppressWarnings("unchecked")
		public void update(ArrayList<Object> data) {
			summaryObjects.clear();
			summaryObjects.addAll(data);
			notifyDataSetChanged();
		}

		@Override
		public boolean isEnabled(int position) {
			// Every row is disabled, so none of them respond to clicks.
			return false;
		}

		@Override
		public int getCount() {
			return summaryObjects.size();
		}

		@Override
		public int getViewTypeCount() {
			// Must match the four type constants 0 to 3 returned by getItemViewType, which the
			// list uses to recycle rows of the same kind.
			return 4;
		}

		@Override
		public int getItemViewType(int position) {
			Object object = getItem(position);
			return object == null ? SEPARATOR
					: (object instanceof Pair<?, ?>) ? DATA
							: (object instanceof SummaryEntry) ? QUARTER
									: HEADER;
		}

		@Override
		public Object getItem(int position) {
			return summaryObjects.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			DataViewHolder h = null;
			TextView header = null;

			View v = convertView;
			// A fresh view is inflated by row type; separator rows need no holder.
			if (v == null) {
				switch (getItemViewType(position)) {
				case HEADER:
					v = View.inflate(getContext(), R.layout.item_header_feeds,
							null);
					header = (TextView) v.findViewById(R.id.text);
					v.setTag(header);
					break;
				case SEPARATOR:
					v = View.inflate(getContext(),
							R.layout.item_separator_feeds, null);
					break;
				case DATA:
					v = View.inflate(getContext(),
							R.layout.item_player_entry_summary, null);
					h = new DataViewHolder();
					h.homeName = (TextView) v
							.findViewById(R.id.player_name_left);
					h.awayName = (TextView) v
							.findViewById(R.id.player_name_right);
					h.homeNumber = (TextView) v
							.findViewById(R.id.player_number_left);
					h.awayNumber = (TextView) v
							.findViewById(R.id.player_number_right);
					h.homeEventIcon = (ImageView) v
							.findViewById(R.id.player_icon_event_left);
					h.awayEventIcon = (ImageView) v
							.findViewById(R.id.player_icon_event_right);
					h.homeSubstitutionIcon = (ImageView) v
							.findViewById(R.id.player_substitution_icon_left);
					h.awaySubstitutionIcon = (ImageView) v
							.findViewById(R.id.player_substitution_icon_right);
					h.layoutOutPlayer = (LinearLayout) v
							.findViewById(R.id.layout_out_player);
					h.homeNameOut = (TextView) v
							.findViewById(R.id.player_name_left_out);
					h.awayNameOut = (TextView) v
							.findViewById(R.id.player_name_right_out);
					h.homeSubstitutionIconOut = (ImageView) v
							.findViewById(R.id.player_substitution_icon_left_out);
					h.awaySubstitutionIconOut = (ImageView) v
							.findViewById(R.id.player_substitution_icon_right_out);

					v.setTag(h);
					break;
				case QUARTER:
					h = new DataViewHolder();
					v = View.inflate(getContext(),
							R.layout.item_summary_entry_quarter, null);
					h.homeName = (TextView) v
							.findViewById(R.id.quarter_home_score);
					h.awayName = (TextView) v
							.findViewById(R.id.quarter_away_score);
					h.quarterNumber = (TextView) v
							.findViewById(R.id.quarter_name);

					v.setTag(h);
					break;
				}
			} else {
				// A recycled view always has the same type as the position, so its tag can be cast
				// to the matching holder.
				switch (getItemViewType(position)) {
				case HEADER:
					header = (TextView) v.getTag();
					break;
				case DATA:
				case QUARTER:
					h = (DataViewHolder) v.getTag();
					break;
				}
			}

			// Binds the item. Headers and data rows check for null first, while quarter rows pass
			// the holder straight to fillQuarterEntry.
			switch (getItemViewType(position)) {
			case HEADER:
				String text = (String) getItem(position);
				if (header != null) {
					header.setText(text);
				}
				break;
			case DATA:
				Pair<SummaryEntry, SummaryEntry> e = (Pair<SummaryEntry, SummaryEntry>) getItem(position);
				if (h != null && e != null) {
					fillViewForPair(e, h);
				}
				break;
			case QUARTER:
				SummaryEntry q = (SummaryEntry) getItem(position);
				fillQuarterEntry(q, h);

			}

			return v;
		}

	}

	/**
	 * Maps 1 to 4 to the Quarter1 to Quarter4 resource keys; any other number, including 0 or a
	 * negative one, gives ExtraTime.
	 */
	protected String getQuarterString(int quarterNumber) {

		String text = "";
		switch (quarterNumber) {
		case 1:
			text = Utils.getResource(getContext(), "Quarter1");
			break;
		case 2:
			text = Utils.getResource(getContext(), "Quarter2");
			break;
		case 3:
			text = Utils.getResource(getContext(), "Quarter3");
			break;
		case 4:
			text = Utils.getResource(getContext(), "Quarter4");
			break;
		default:
			text = Utils.getResource(getContext(), "ExtraTime");
			break;
		}

		return text;
	}

	/**
	 * Searches the home or away line-up of liveMatch for the given player id and returns that
	 * player's alias, or null when no player matches. The id is compared through each player's own
	 * id, so a line-up player with a null id throws NullPointerException.
	 */
	protected String getPlayerAlias(String idPlayer, boolean isLocal) {

		String playerName = null;
		for (VirtualTicketHandler.VTPlayer player : isLocal ? liveMatch.getHomeTeam().getLineUp()
				: liveMatch.getAwayTeam().getLineUp()) {
			if (player.getIdPlayer().equals(idPlayer)) {
				playerName = player.getAlias();
				break;
			}
		}

		return playerName;

	}
}
