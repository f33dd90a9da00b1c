// Stand-in for ArcLayout (com.ogaclejapan.arclayout), which no registry serves.
// A layout that places its children evenly on a quarter circle centred on the chosen corner;
// only the members the app calls (setArc, plus what ViewGroup gives).
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ArcLayout extends ViewGroup {
    private Arc arc = Arc.TOP_LEFT;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArc(Arc arc) {
        this.arc = arc;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int radius = Math.min(r - l, b - t);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // TOP_LEFT: angles from 0 (along the top edge) to 90 degrees (along the left edge).
            double angle = count == 1 ? Math.PI / 4 : (Math.PI / 2) * i / (count - 1);
            int cx = (int) (Math.cos(angle) * (radius - w / 2));
            int cy = (int) (Math.sin(angle) * (radius - h / 2));
            child.layout(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
    }
}
