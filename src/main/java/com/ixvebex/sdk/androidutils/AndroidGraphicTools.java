package com.ixvebex.sdk.androidutils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Sizes for the service's views.
 */
public class AndroidGraphicTools {

	/**
	 * Density-independent pixels in screen pixels on this device.
	 */
	public static float dpToPixel(float dp, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
