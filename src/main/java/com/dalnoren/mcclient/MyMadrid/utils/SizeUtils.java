package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen and image sizes in pixels. Image heights keep a 16:9 frame for the given width; the
 * tablet main screen splits its width two thirds (left container) to one third (right container).
 */
public class SizeUtils {

    public static final float ASPECT_RATIO_16_9 = 16f / 9f;
    public static final float ASPECT_RATIO_4_3 = 4f / 3f;

    private static final float MAIN_SCREEN_LEFT_FRACTION = 2f / 3f;

    public static int getDpSizeInPixels(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeigth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getDefaultImageHeight(Context context, int width) {
        return Math.round(width / ASPECT_RATIO_16_9);
    }

    public static int getCarrouselImageHeight(Context context, int width) {
        return Math.round(width / ASPECT_RATIO_16_9);
    }

    public static int getMainScreenLeftContainerWidth(Context context) {
        return Math.round(getScreenWidth(context) * MAIN_SCREEN_LEFT_FRACTION);
    }

    public static int getMainScreenRightContainerWidth(Context context) {
        return getScreenWidth(context) - getMainScreenLeftContainerWidth(context);
    }
}
