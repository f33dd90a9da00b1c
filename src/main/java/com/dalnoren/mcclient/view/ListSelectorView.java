package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The drop-down list of a SelectorView: a list that remembers which row is selected, so its
 * SelectorListAdapter can draw that row in the selected colour.
 */
public class ListSelectorView extends ListView {

	private int selectedPosition = 0;

	public ListSelectorView(Context context) {
		super(context);
	}

	public ListSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListSelectorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
