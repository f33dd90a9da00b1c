/*
 * Single creation point for navigation bar items, building each one from its menu entry and the
 * layout parameters the bar supplies.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.microsoft.mdp.sdk.model.apps.Menu;

public class NavBarItemFactory {

    public static NavBarItemView createItem(Context context, Menu menu, LinearLayout.LayoutParams itemLayoutParams) {
        return new NavBarItemView(context, menu, itemLayoutParams);
    }

}
