package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnoren.mcclient.MyMadrid.R;

public class VirtualStoreSquareVideoCardView extends VirtualStoreVideoCardView {

    private boolean isRTL = false;

    public VirtualStoreSquareVideoCardView(Context context,boolean isRTL) {
        super(context, isRTL);
        this.isRTL = isRTL;
    }

    public VirtualStoreSquareVideoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        // Returns the right-to-left layout when isRTL is true, or when the flag passed to the
        // constructor is true while the super constructor is still running.
        return (isRTL || pendingRTL)?R.layout.virtual_store_video_card_view_rtl:R.layout.virtual_store_video_cardview;
    }
}
