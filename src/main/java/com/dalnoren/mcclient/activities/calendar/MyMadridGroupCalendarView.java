/*
 * Group calendar view that sizes match rows like the plain calendar view and builds its header
 * from the current group.
 */
package com.dalnoren.mcclient.activities.calendar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.competitions.GroupLeagueCalendarView;

public class MyMadridGroupCalendarView extends GroupLeagueCalendarView {

	public MyMadridGroupCalendarView(CommonAbstractActivity context, CompetitionViewUtils viewUtils, String sportName) {
		super(context, viewUtils, sportName);
	}

	@Override
	protected int getMatchViewWidth(){
		// For example, a 720 px wide screen with 12 px padding gives 720 - 48 = 672 px.
		int fixedUsedWidth = 4 * (this.getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding));
		return getScreenMetrics().widthPixels - fixedUsedWidth;
	}
	
	@Override
	public String getSectionNameForHeader() {
		String header = "";
		// With no group loaded the header is empty; otherwise a group identifier of "A" yields the
		// group string, a space, then "A".
		if (group != null) {
			header = getString(R.string.group)+" " + group.getGroupIdentifier();
		}
		return header;
	}
}
