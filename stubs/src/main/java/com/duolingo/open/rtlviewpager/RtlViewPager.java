// Stand-in for RtlViewPager (com.duolingo.open.rtlviewpager), which no registry serves. Only the
// constructors the app calls; pages keep the adapter's order in every layout direction.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
