package com.dalnoren.mcclient.MyMadrid.views.carousel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView.SmoothScroller} that takes the distance
 * to scroll from the {@link CarouselLayoutManager}'s offset for the target view, along the
 * axis the layout manager can scroll in.
 */
public abstract class CarouselSmoothScroller extends LinearSmoothScroller {

    protected CarouselSmoothScroller(Context context) {
        super(context);
    }

    /**
     * Ignores snapPreference. The distance comes only from the layout manager's offset for the
     * view, and is 0 when no layout manager is attached or the layout cannot scroll along this
     * axis.
     */
    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        // The cast assumes a CarouselLayoutManager and throws for any other layout manager.
        final CarouselLayoutManager lm = (CarouselLayoutManager) getLayoutManager();
        if (lm != null && lm.canScrollVertically()) {
            return lm.getOffsetForCurrentView(view);
        }
        return 0;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        final CarouselLayoutManager lm = (CarouselLayoutManager) getLayoutManager();
        if (lm != null && lm.canScrollHorizontally()) {
            return lm.getOffsetForCurrentView(view);
        }
        return 0;
    }
}
