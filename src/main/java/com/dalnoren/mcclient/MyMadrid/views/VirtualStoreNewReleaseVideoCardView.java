package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnoren.mcclient.MyMadrid.R;

public class VirtualStoreNewReleaseVideoCardView extends VirtualStoreVideoCardView {

    private boolean isRTL = false;

    public VirtualStoreNewReleaseVideoCardView(Context context,boolean isRTL) {
        super(context, isRTL);
        this.isRTL= isRTL;
    }

    public VirtualStoreNewReleaseVideoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        // The right-to-left layout is chosen if isRTL, or the flag passed to the constructor
        // while the base constructor runs, is true at the moment inflate calls this.
        return (isRTL || pendingRTL)?R.layout.virtual_store_new_release_video_cardview_rtl:R.layout.virtual_store_new_release_video_cardview;
    }
}
