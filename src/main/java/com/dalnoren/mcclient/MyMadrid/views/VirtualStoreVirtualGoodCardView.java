/*
 * A store card for virtual goods that only supplies one fixed layout to the base card's inflation;
 * all other behaviour comes from VirtualStoreCardView.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnoren.mcclient.MyMadrid.R;

public class VirtualStoreVirtualGoodCardView extends VirtualStoreCardView {
	
    public VirtualStoreVirtualGoodCardView(Context context) {
        super(context);
    }

    public VirtualStoreVirtualGoodCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.virtual_store_virtual_good_cardview;
    }
}
