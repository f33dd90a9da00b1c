package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for right-to-left languages: the columns are laid out from the right edge whatever the
 * layout direction of the view is.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

	public RtlGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	@Override
	protected boolean isLayoutRTL() {
		return true;
	}
}
