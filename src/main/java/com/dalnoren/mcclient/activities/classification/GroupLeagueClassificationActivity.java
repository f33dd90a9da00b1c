/*
 * Shows the standings of one group: it keeps ClassificationActivity's controllers and section name
 * but replaces the tab host with a single GroupLeagueClassificationView. That view is built for
 * the sport in the "sportName" extra and followed by a one-pixel separator. The header title is
 * built from the "group" extra.
 */
package com.dalnoren.mcclient.activities.classification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.calendar.LiveMatchActivityNew;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.competitions.GroupLeagueClassificationView;

import java.util.Map;

public class GroupLeagueClassificationActivity extends ClassificationActivity {
	
	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	
	private GroupLeagueClassificationView groupLeagueClassificationView;
	
	/**
	 * Overridden empty because the parent's version reads the tab host, which this screen never
	 * builds.
	 */
	public void onRetainNonConfigurationInstance(Map<String, Object> data) {
	}
	
	@Override
	protected View generateConcreteContent() {
		LinearLayout ly = new LinearLayout(this);
		ly.setOrientation(LinearLayout.VERTICAL);
		String sportParam = getIntent().getStringExtra("sportName");
		
		CompetitionViewUtils viewUtils = new CompetitionViewUtils(this, LiveMatchActivityNew.class);
		
		groupLeagueClassificationView = new GroupLeagueClassificationView(this, viewUtils, sportParam);
		
		groupLeagueClassificationView.initView();
		
		ly.addView(groupLeagueClassificationView);
		
		View bottomSeparator = new View(this);
		// Full width, one pixel high, in the separator colour.
		ViewGroup.LayoutParams bottomSeparatorParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 1);
		bottomSeparator.setBackgroundColor(getResources().getColor(R.color.c_separator));
		bottomSeparator.setLayoutParams(bottomSeparatorParams);
		ly.addView(bottomSeparator);
		
		return ly;
	}
	
	@Override
	protected String getSectionNameForHeader() {
		String group = getIntent().getStringExtra("group");
		String ret = "";
		// Without the extra the header is empty; with "B" it becomes the group string, a space and
		// "B".
		if (group != null) {
			ret = getString(R.string.group) + " " + group;
		}
		return ret;
	}
	
	@Override
	protected String getNavigationPath() {
		// Relies on generateConcreteContent having built the view.
		return groupLeagueClassificationView.getNavigationPath();
	}
}
