/*
 * Card view with a white background and a minimum elevation of zero. Its maximum elevation is 8dp
 * on API 21 and later and 4dp on older versions, and callers may change these defaults after
 * construction.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

public class MaterialElevationView extends ClickElevationCardView {

	public MaterialElevationView(Context context) {
		this(context, null);
	}

	public MaterialElevationView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);

		// These values are defaults and can be changed
		this.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
		this.setMinElevation(0);
		// Lollipop and later get the larger 8dp maximum elevation; earlier versions are limited to
		// 4dp.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.setMaxElevation(SizeUtils.getDpSizeInPixels(context, 8));
		} else {
			this.setMaxElevation(SizeUtils.getDpSizeInPixels(context, 4));
		}
	}
}
