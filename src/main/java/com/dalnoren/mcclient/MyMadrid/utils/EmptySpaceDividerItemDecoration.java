/*
 * Adds one fixed gap to each RecyclerView item on the sides chosen by a bit mask. RecyclerView
 * calls getItemOffsets for every child and insets it by the returned rect.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptySpaceDividerItemDecoration extends RecyclerView.ItemDecoration {

	public static final int RIGHT = 1;
	public static final int LEFT = 1 << 1;
	public static final int TOP = 1 << 2;
	public static final int BOTTOM = 1 << 3;
	/**
	 * Zero has no bit set, so the constructor widens it to all four sides, value 15.
	 */
	public static final int ALL = 0;
	private final int mSpace;
	private int mFlags;

	public EmptySpaceDividerItemDecoration(int space, int flags) {
		this.mSpace = space;
		this.mFlags = flags;
		if (mFlags == ALL) {
			mFlags = RIGHT | LEFT | TOP | BOTTOM;
		}
	}

	@Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {

		// The gap is applied to every item, so with LEFT and RIGHT two neighbours leave twice
		// mSpace between them. Unselected sides keep the zero that RecyclerView passes in.
		if ((mFlags & RIGHT) == RIGHT) {
			outRect.right = mSpace;
		}
		if ((mFlags & TOP) == TOP) {
			outRect.top = mSpace;
		}
		if ((mFlags & LEFT) == LEFT) {
			outRect.left = mSpace;
		}
		if ((mFlags & BOTTOM) == BOTTOM) {
			outRect.bottom = mSpace;
		}
	}
}
