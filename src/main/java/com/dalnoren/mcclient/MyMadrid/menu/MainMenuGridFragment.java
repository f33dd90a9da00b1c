/*
 * Builds a flat navigation drawer from menu entries. preprocessMenuItems keeps only visible
 * level-0 entries in items, hides the loading view, and shows a not-found message when none
 * survive. loadNavigationView then turns each kept entry into a drawer item, maps it back to its
 * Menu in drawerItemMenu, and lets ImagesHandler set its icon later. items must be filled before
 * loadNavigationView runs, or the drawer stays empty.
 */
package com.dalnoren.mcclient.MyMadrid.menu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.Menu;
import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainMenuGridFragment extends MainMenuFragment {

    public MainMenuGridFragment() {
        super();
    }

    /**
     * Visible level-0 menus kept by preprocessMenuItems, in the order they were received.
     */
    List<Menu> items = new ArrayList<>();

    @Override
    protected void preprocessMenuItems(ArrayList<Menu> menuItems) {
        // Cleared first so that a repeated call replaces the previous list instead of appending to
        // it.
        items.clear();
        if(menuItems != null && menuItems.size() > 0) {
            for(Menu m : menuItems) {
                if(m.getIdLevel() == 0 && m.getVisible()) {
                    items.add(m);
                }
            }
        }
        loading.setVisibility(View.GONE);
        // A null or empty input, or one with no visible level-0 entry, leaves items empty and
        // shows "ResultsNotFound".
        if (items.size() == 0) {
            error.setMessageById("ResultsNotFound");
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadNavigationView() {
        for (final Menu menu : items) {
            final MenuItem menuItem = navigationView.getMenu().add(Utils.getLocaleDescription(getActivity(), menu.getText()));
            // Entries without a picture URL get no icon, but they are still added, mapped and
            // possibly disabled below.
            if(menu.getPictureUrl()!=null){
                ImagesHandler.INSTANCE.loadImage(getContext(),menu.getPictureUrl(),new Function1<Bitmap, Unit>() {
                    @Override
                    public Unit invoke(Bitmap bitmap) {
                        Drawable myIcon = new BitmapDrawable(MainMenuGridFragment.this.getActivity().getResources(), bitmap);
                        menuItem.setIcon(myIcon);
                        // The icon arrives after setEnabled(false) may already have run, so
                        // disabled entries are dimmed to alpha 127 (out of 255) here.
                        if(!isEnabled(menu)) menuItem.getIcon().setAlpha(127);
                        return Unit.INSTANCE;
                    }
                });

            }
            // Records which Menu this drawer item stands for, so the Menu can later be looked up
            // by its MenuItem.
            drawerItemMenu.put(menuItem, menu);
            if(!isEnabled(menu)){
                menuItem.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request tracked in requestID, if there is one, once the fragment is
        // destroyed.
        if(requestID != null) {
            ServiceHandler.cancelTask(requestID);
        }
    }
}
