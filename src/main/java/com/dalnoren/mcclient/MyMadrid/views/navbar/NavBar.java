package com.dalnoren.mcclient.MyMadrid.views.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.activities.LayoutCoordinator;
import com.dalnoren.mcclient.MyMadrid.utils.HighLightCoordinable;

/**
 * The bar above the main content that the layout coordinator slides away on scroll. It holds no
 * items, so it never takes a highlight.
 */
public class NavBar extends LinearLayout implements HighLightCoordinable {

    private LayoutCoordinator parentLayoutCoordinator;

    public NavBar(Context context) {
        super(context);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentLayoutCoordinator(LayoutCoordinator parentLayoutCoordinator) {
        this.parentLayoutCoordinator = parentLayoutCoordinator;
    }

    public void update() {
        requestLayout();
    }

    @Override
    public boolean canBeHighLighted(String idItem) {
        return false;
    }

    @Override
    public void clearPreviousHighLighted() {
    }

    @Override
    public String getCoordinatableName() {
        return "NavBar";
    }
}
