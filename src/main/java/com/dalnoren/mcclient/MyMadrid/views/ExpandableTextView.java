package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that starts collapsed to a few lines and shows all of it after toggle(); a second
 * toggle() collapses it again.
 */
public class ExpandableTextView extends AppCompatTextView {

	private static final int COLLAPSED_MAX_LINES = 3;

	private boolean collapsed = true;

	public ExpandableTextView(Context context) {
		this(context, null);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setMaxLines(COLLAPSED_MAX_LINES);
	}

	public void toggle() {
		collapsed = !collapsed;
		setMaxLines(collapsed ? COLLAPSED_MAX_LINES : Integer.MAX_VALUE);
	}

	public boolean isCollapsed() {
		return collapsed;
	}
}
