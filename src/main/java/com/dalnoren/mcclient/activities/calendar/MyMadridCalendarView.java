/*
 * Calendar view whose match rows take the screen width minus four horizontal screen paddings.
 */
package com.dalnoren.mcclient.activities.calendar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.view.competitions.CalendarView;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

public class MyMadridCalendarView extends CalendarView {

	public MyMadridCalendarView(CommonAbstractActivity context, CompetitionViewUtils viewUtils, String sportName) {
		super(context, viewUtils, sportName);
	}

	@Override
	protected int getMatchViewWidth(){
		// For example, a 1080 px wide screen with 16 px padding gives 1080 - 64 = 1016 px.
		int fixedUsedWidth = 4 * (this.getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding));
		return getScreenMetrics().widthPixels - fixedUsedWidth;
	}
}
