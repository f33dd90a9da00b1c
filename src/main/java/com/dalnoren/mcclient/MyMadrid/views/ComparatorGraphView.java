/*
 * Horizontal comparison bar for one named statistic, showing a left and a right value as two bars
 * whose widths share half of the view's width. Values are either absolute counts, optionally shown
 * as minutes and seconds, or fractions shown as percentages. isAbsolute records which kind is
 * held, and update redraws with the matching method. The programmatic constructors wait for the
 * first global layout to learn the measured width, then size the bars once and remove the
 * listener.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;

public class ComparatorGraphView extends LinearLayout {

	String graphName;
	boolean isAbsolute = true;

	/**
	 * These absolute values are used by setAbsoluteValues, and their sum sets each bar's share.
	 */
	int left;
	int right;
	boolean valueIsSeconds = false;

	/**
	 * These are fractions of the half width, so 1 fills it; they are shown multiplied by 100.
	 */
	float leftPercentage;
	float rightPercentage;

	int graphNameBackColor;
	int graphNameTextColor;
	int upperColor;
	int downColor;

	TextView name;
	View leftBar;
	View rightBar;
	TextView leftValue;
	TextView rightValue;

	/**
	 * When inflated from XML, the view reads its name and colours from attributes but registers no
	 * layout listener, so text and bars are set only when update is called.
	 */
	public ComparatorGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.comparator_graph, this);

		initLayout();

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Switcher, 0, 0);

        try {
            graphName = a.getString(1);
			graphNameBackColor = a.getColor(2, Color.BLACK);
			graphNameTextColor = a.getColor(3, Color.WHITE);
			upperColor = a.getColor(4, Color.BLUE);
			downColor = a.getColor(0, Color.RED);
        } finally {
            a.recycle();
        }
	}

	public ComparatorGraphView(Context context, String graphName, float leftPercentage, float rightPercentage) {
		super(context);

		inflate(context, R.layout.comparator_graph, this);

		initLayout();

		this.graphName = graphName;
		this.leftPercentage = leftPercentage;
		this.rightPercentage = rightPercentage;
		this.isAbsolute = false;

		ViewTreeObserver vto = getViewTreeObserver();

		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				// The listener is removed first so the sizing runs only after the first layout
				// pass.
				ComparatorGraphView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int width = ComparatorGraphView.this.getMeasuredWidth();
				int height = ComparatorGraphView.this.getMeasuredHeight();

				ComparatorGraphView.this.setPercentageValues(width);
			}

		});
	}

	public ComparatorGraphView(Context context, int leftColorResourceId, String graphName, int left, int right) {
		this(context, leftColorResourceId, graphName, left, right, false);
	}

	public ComparatorGraphView(Context context, int leftColorResourceId, String graphName, int left, int right,
			boolean valueIsSeconds) {
		super(context);

		inflate(context, R.layout.comparator_graph, this);

		initLayout(leftColorResourceId);

		this.graphName = graphName;
		this.left = left;
		this.right = right;
		this.valueIsSeconds = valueIsSeconds;
		isAbsolute = true;

		ViewTreeObserver vto = getViewTreeObserver();

		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				ComparatorGraphView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int width = ComparatorGraphView.this.getMeasuredWidth();
				int height = ComparatorGraphView.this.getMeasuredHeight();

				ComparatorGraphView.this.setAbsoluteValues(width);
			}

		});
	}

	private void initLayout() {
		initLayout(-1);
	}

	private void initLayout(int leftColorResourceId) {
		name = (TextView) findViewById(R.id.name);
		leftBar = findViewById(R.id.left_bar);
		rightBar = findViewById(R.id.right_bar);
		leftValue = (TextView) findViewById(R.id.left_value);
		rightValue = (TextView) findViewById(R.id.right_value);

		// The one-argument overload passes -1, which keeps the layout's own left bar background.
		if (leftColorResourceId > 0) {
			leftBar.setBackgroundResource(leftColorResourceId);
		}
	}

	public void update(int width) {
		if (isAbsolute) {
			setAbsoluteValues(width);
		} else {
			setPercentageValues(width);
		}
	}

	private void setAbsoluteValues(int width) {
		name.setText(graphName);

		if (!valueIsSeconds) {
			leftValue.setText(String.valueOf(left));
			rightValue.setText(String.valueOf(right));
		} else {
			String leftString = getMinutesSeconds(left);
			String rightString = getMinutesSeconds(right);

			leftValue.setText(leftString);
			rightValue.setText(rightString);
		}

		// The two bars share half the width: for a width of 400, left 3 and right 1 give totals of
		// 4, so the bars get 150 and 50 pixels.
		width = width / 2;

		int totals = left + right;

		int leftWidth = 0;
		// When totals is zero, both bars stay at width zero instead of dividing by zero.
		if (totals > 0) {
			leftWidth = (width * left) / totals;
		}
		leftBar.getLayoutParams().width = leftWidth;

		int rightWidth = 0;
		if (totals > 0) {
			rightWidth = (width * right) / totals;
		}
		rightBar.getLayoutParams().width = rightWidth;
	}

	private void setPercentageValues(int width) {
		name.setText(graphName);

		// For 0.456 the text reads 46%, and zero or negative fractions show 0%.
		if (leftPercentage > 0) {
			leftValue.setText(Math.round((leftPercentage * 100)) + "%");
		} else {
			leftValue.setText("0%");
		}

		if (rightPercentage > 0) {
			rightValue.setText(Math.round((rightPercentage * 100)) + "%");
		} else {
			rightValue.setText("0%");
		}

		width = width / 2;

		// With a width of 400 the half is 200, so 0.456 gives 91 pixels after truncation.
		int leftWidth = (int) (width * leftPercentage);
		leftBar.getLayoutParams().width = leftWidth;

		int rightWidth = (int) (width * rightPercentage);
		rightBar.getLayoutParams().width = rightWidth;
	}

	/**
	 * Splits seconds into minutes and zero-padded seconds, so 125 becomes 2:05 and 59 becomes
	 * 0:59.
	 */
	private String getMinutesSeconds(int time) {
		int sMinutes = time / 60;
		int sSeconds = time % 60;

		String minutesSeconds = (sMinutes) + ":" + (sSeconds > 9 ? sSeconds : "0" + sSeconds);

		return minutesSeconds;
	}
}
