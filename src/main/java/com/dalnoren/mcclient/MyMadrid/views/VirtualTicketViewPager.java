package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the virtual ticket sections.
 */
public class VirtualTicketViewPager extends ViewPager {

	public VirtualTicketViewPager(Context context) {
		super(context);
	}

	public VirtualTicketViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
