package com.dalnoren.mcclient.MyMadrid.views.carousel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When a scroll of a {@link CarouselLayoutManager} list comes to rest, it finishes the scroll so
 * that the nearest item sits in the centre, then tells the listener that item's position.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    private final CenterLockListener mListener;

    public CenterScrollListener(CenterLockListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(layoutManager instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
        int scrollNeeded = carousel.getOffsetCenterView();
        if (scrollNeeded != 0) {
            // That scroll ends in the idle state again, with the item centred.
            if (carousel.canScrollHorizontally()) {
                recyclerView.smoothScrollBy(scrollNeeded, 0);
            } else {
                recyclerView.smoothScrollBy(0, scrollNeeded);
            }
        } else if (mListener != null) {
            mListener.centered(carousel.getCenterItemPosition());
        }
    }

    public interface CenterLockListener {
        void centered(int centerPosition);
    }
}
