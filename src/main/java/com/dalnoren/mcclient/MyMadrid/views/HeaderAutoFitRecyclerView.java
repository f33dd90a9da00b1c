package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * An {@link AutoFitRecyclerView} whose first item is a header: it spans every column, the other
 * items take one column each.
 */
public class HeaderAutoFitRecyclerView extends AutoFitRecyclerView {

	public HeaderAutoFitRecyclerView(Context context) {
		super(context);
		init();
	}

	public HeaderAutoFitRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeaderAutoFitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		getManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// The span count is read on each call, so it follows the fitted column count.
				return position == 0 ? getManager().getSpanCount() : 1;
			}
		});
	}
}
