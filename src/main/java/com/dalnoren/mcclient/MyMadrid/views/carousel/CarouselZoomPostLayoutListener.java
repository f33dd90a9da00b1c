/*
 * Gives each child that the carousel layout manager reports after layout a scale, an alpha and a
 * shift along the scroll axis, all worked out from its distance to the centre. The centred item
 * stays full size and opaque, and farther items shrink and fade.
 */
package com.dalnoren.mcclient.MyMadrid.views.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * A {@link com.dalnoren.mcclient.MyMadrid.views.carousel.CarouselLayoutManager.PostLayoutListener} responsible for updating the scale of the child views
 * on the screen to show a zoomed effect in the centered view.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(
            View child,
            float itemPositionToCenterDiff,
            int orientation) {
        // Scale falls from 1 at the centre toward 0.5 as distance grows; at a distance of 1,
        // atan(1)/π is 0.25, so the scale is 0.75.
        final float scale = (float) (1 - StrictMath.atan(Math.abs(itemPositionToCenterDiff)) / (Math.PI));
        final float translationShrinkScale = (float) (1 - StrictMath.atan(Math.abs(itemPositionToCenterDiff)) / (Math.PI) / 4.0d);
        float translationY = 0;
        float translationX= 0;
        if (RecyclerView.VERTICAL == orientation) {
            // Shift by half the size lost under a gentler factor; at a distance of 1 that factor
            // is 0.9375, so a 200-pixel child moves 6.25 pixels.
            translationY = child.getMeasuredHeight()*(1f-translationShrinkScale)/ 2f;
            translationY *= Math.signum(itemPositionToCenterDiff);
        }
        else {
            translationX= child.getMeasuredWidth()*(1f-translationShrinkScale)/ 2f;
            translationX*= Math.signum(itemPositionToCenterDiff);

        }
        // One value serves as both scale factors and the alpha, so the alpha always stays above
        // half.
        return new ItemTransformation(scale, scale, translationX, translationY, scale);
    }
}
