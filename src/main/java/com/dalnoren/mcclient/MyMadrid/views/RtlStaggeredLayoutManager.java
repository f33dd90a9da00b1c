/*
 * Staggered grid layout manager that takes an extra isRTL flag and passes it to setReverseLayout
 * after the parent constructor runs. When the flag is true, items are laid out in reverse order.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RtlStaggeredLayoutManager extends StaggeredGridLayoutManager {

    public RtlStaggeredLayoutManager(Context context, AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes, boolean isRTL) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setReverseLayout(isRTL);

    }

    public RtlStaggeredLayoutManager(int spanCount, int orientation, boolean isRTL) {
        super(spanCount, orientation);
        setReverseLayout(isRTL);
    }

}
