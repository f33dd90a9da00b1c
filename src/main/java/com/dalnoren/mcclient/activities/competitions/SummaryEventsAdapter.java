/*
 * List adapter for a match summary whose items are either header strings or MatchEvent arrays
 * holding the home event at index 0 and the visiting event at index 1. Each event row is a
 * horizontal container with two cells of equal width; a missing side gets a blank cell of the same
 * width so the other side stays in its column. Substitution ("change") events use their own
 * layouts showing both players and the minute. Other events are filled through
 * CompetitionViewUtils.fillEventInfo. Every row is built fresh on each call; convertView is never
 * reused.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.MatchEvent;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.util.List;

public class SummaryEventsAdapter extends AbstractListAdapter {

	private int screenWidth;
	/**
	 * Mixed item list: MatchEvent[] entries become event rows, and any other item is cast to
	 * String and shown as a header.
	 */
	List<Object> summaryEvents;
	private CompetitionViewUtils competitionsViewUtils;
	private CommonAbstractActivity activity;

	public SummaryEventsAdapter(CommonAbstractActivity activity, int screenWidth, List<Object> summaryEvents, CompetitionViewUtils competitionsViewUtils) {
		this.activity = activity;
		this.screenWidth = screenWidth;
		this.summaryEvents = summaryEvents;
		this.competitionsViewUtils = competitionsViewUtils;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listElementView;

		//We subtract the image button width to the global width
		int videoButtonWidth = activity.getResources().getDimensionPixelSize(R.dimen.live_match_teams_video_image_button_width) + 5;
		// Half of the width left after the video button and 5 px; for example (480 - (60 + 5)) / 2
		// = 207 with integer division.
		int cellWidth = (screenWidth - videoButtonWidth)/2;

		Object objectEvent = summaryEvents.get(position);

		//base cell
		if (objectEvent instanceof MatchEvent[]) {
			objectEvent = (MatchEvent[]) objectEvent;
			MatchEvent[] eventArray = (MatchEvent[]) objectEvent;
			//Container of the horizontal cell
			LinearLayout rowContainer = getListElementContainer();
			
			// Ends as a substitution event if either side has one, else the visiting event if there
			// is one, else the home event. Only that event decides the substitution height.
			MatchEvent eventPainted = null;
			if (eventArray[0] != null) {
				//cell with left info
				RelativeLayout homeEvent = getSummaryCellElement(R.layout.live_match_summary_home_cell, cellWidth, eventArray[0]);
				rowContainer.addView(homeEvent);		
				eventPainted = eventArray[0];
			}
			else {
				//cell with blank data
				LinearLayout cellView = new LinearLayout(activity);
				LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
				cellView.setLayoutParams(linearLayoutParams);
				rowContainer.addView(cellView);
			}
			if (eventArray[1] != null) {
				RelativeLayout visitingEvent = getSummaryCellElement(R.layout.live_match_summary_visiting_cell, cellWidth, eventArray[1]);
				rowContainer.addView(visitingEvent);
				if (eventPainted == null || !eventPainted.getEventType().equalsIgnoreCase(MatchEvent.EventType.change.toString())) {
					eventPainted = eventArray[1];
				}
			}
			else {
				//cell with blank data.
				LinearLayout cellView = new LinearLayout(activity);
				LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
				cellView.setLayoutParams(linearLayoutParams);
				rowContainer.addView(cellView);
			}

			//We need to increase the height of the element if the event painted is a change (subsitution)
			if (eventPainted != null && eventPainted.getEventType().equalsIgnoreCase(MatchEvent.EventType.change.toString())) {
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
				rowContainer.setLayoutParams(params);
			}

			listElementView = rowContainer;
		}
		//Header
		else {
			listElementView = getHeaderViewForStatsList((String)objectEvent);
		}

		return listElementView;
	}

	/**
	 * Inflates the layout for one side of the row at the given width; layoutResId also tells home
	 * from visiting when a substitution layout must be chosen instead.
	 */
	private RelativeLayout getSummaryCellElement(int layoutResId, int cellWidth, MatchEvent event) {
		RelativeLayout cellView;

		if (event.getEventType().equalsIgnoreCase(MatchEvent.EventType.change.toString())) {

			int layoutId;
			// Only the home cell id maps to the home substitution layout; any other id gets the
			// visiting one.
			if (layoutResId == R.layout.live_match_summary_home_cell) {
				layoutId = R.layout.live_match_summary_substitution_home_cell;
			}
			else {
				layoutId = R.layout.live_match_summary_substitution_visiting_cell;
			}
			cellView = (RelativeLayout) View.inflate(activity, layoutId, null);
			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(cellWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
			cellView.setLayoutParams(relativeLayoutParams);

			//We populate the data
			TextView playerNameView1 = (TextView) cellView.findViewById(R.id.playerName1);
			// playerName1 shows the event's second player and playerName2 its main player.
			playerNameView1.setText(event.getSecondPlayer());
			TextView playerNameView2 = (TextView) cellView.findViewById(R.id.playerName2);
			playerNameView2.setText(event.getPlayer());
			TextView minuteEventView = (TextView) cellView.findViewById(R.id.minuteEvent);
			
			// A minute of -1 is shown as "-1-"; any other value gets an apostrophe, for example 37
			// gives "37'".
			if (event.getMinute() == -1) {
				minuteEventView.setText(event.getMinute() + "-");
			}
			else {
				minuteEventView.setText(event.getMinute() + "'");
			}
		}

		else {
			cellView = (RelativeLayout) View.inflate(activity, layoutResId, null);
			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(cellWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
			cellView.setLayoutParams(relativeLayoutParams);

			TextView minuteEventView = (TextView) cellView.findViewById(R.id.minuteEvent);
			TextView playerNameView = (TextView) cellView.findViewById(R.id.playerName);
			ImageView iconView = (ImageView) cellView.findViewById(R.id.eventIcon);

			competitionsViewUtils.fillEventInfo(event, iconView, playerNameView, false, minuteEventView);
		}
		return cellView;
	}


	/**
	 * We generate the horizontal container layout to put both home and visiting cells in the same row.
	 * @return
	 */
	private LinearLayout getListElementContainer() {

		// Event rows and headers share the stats cell height dimension, so both have the same
		// height unless a substitution row overrides it.
		int cellHeight = activity.getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);

		LinearLayout rowContainer = new LinearLayout(activity);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, cellHeight);
		// Padding values are raw pixels: 5 on each side and 1 above and below.
		rowContainer.setPadding(5, 1, 5, 1);
		rowContainer.setOrientation(LinearLayout.HORIZONTAL);
		rowContainer.setLayoutParams(params);

		return rowContainer;
	}

	/**
	 * We generate a view with the given text inside to be used as header between the different parts of the list.
	 * @param headerText
	 * @return
	 */
	private View getHeaderViewForStatsList(String headerText) {

		// The header layout's root must be a TextView, since the inflated view is cast to one.
		TextView labelView = (TextView) View.inflate(activity, R.layout.live_match_header_cell, null);
		
		int cellHeight = activity.getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, cellHeight);
		labelView.setLayoutParams(params);
		labelView.setGravity(Gravity.CENTER_VERTICAL);

		labelView.setText(headerText);

		return labelView;
	}
}
