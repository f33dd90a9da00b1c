package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A star rating bar. As an indicator it only shows the rating; otherwise the user can change it,
 * and each change is reported with the new rating and whether the user made it.
 */
public class SimpleRatingBar extends AppCompatRatingBar {

	public interface OnRatingBarChangeListener {
		void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
	}

	public SimpleRatingBar(Context context) {
		super(context);
	}

	public SimpleRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setIndicator(boolean indicator) {
		setIsIndicator(indicator);
	}

	public void setOnRatingBarChangeListener(final OnRatingBarChangeListener listener) {
		setOnRatingBarChangeListener(listener == null ? null : new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				listener.onRatingChanged(SimpleRatingBar.this, rating, fromUser);
			}
		});
	}
}
