/*
 * Builds a sectioned navigation drawer. Visible level-0 menus become section headers, and visible
 * level-1 menus become their entries, grouped by idParent. preprocessMenuItems fills three
 * collections: groupsMenu maps a parent id to its children, groupIdItem maps a section id to its
 * Menu, and groupsOrdered holds the sections sorted by order. loadNavigationView then walks
 * groupsOrdered, sorts each section's children by order, and adds one SubMenu per section through
 * loadNavigationViewSection. Each created item is mapped to its Menu in drawerItemMenu.
 */
package com.dalnoren.mcclient.MyMadrid.menu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.Menu;
import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainMenuGroupsFragment extends MainMenuFragment {

    /**
     * A child can arrive before its parent, so its list is created by whichever comes first;
     * children whose parent never appears stay here but are never shown, because only
     * groupsOrdered is walked.
     */
    HashMap<String, ArrayList<Menu>> groupsMenu = new HashMap<>();
    HashMap<String, Menu> groupIdItem = new HashMap<>();
    ArrayList<Menu> groupsOrdered = new ArrayList<Menu>();


    public MainMenuGroupsFragment() {
        super();
    }

    @Override
    protected void preprocessMenuItems(ArrayList<Menu> menuItems) {
        groupsMenu.clear();
        groupIdItem.clear();
        groupsOrdered.clear();
        // Expects a non-null list; an empty one leaves all three collections empty and the drawer
        // without sections.
        for (Menu menu : menuItems) {
            // The containsKey check keeps the first visible level-0 entry for each idItem and
            // ignores later duplicates; the inner check keeps a list that a child already created.
            if (menu.getIdLevel() == 0 && menu.getVisible() && !groupIdItem.containsKey(menu.getIdItem())) {
                if (!groupsMenu.containsKey(menu.getIdItem())) {
                    groupsMenu.put(menu.getIdItem(), new ArrayList<Menu>());
                }
                groupIdItem.put(menu.getIdItem(), menu);
            }

            if (menu.getIdLevel() == 1 && menu.getVisible()) {
                if (groupsMenu.containsKey(menu.getIdParent())) {
                    groupsMenu.get(menu.getIdParent()).add(menu);

                } else {
                    groupsMenu.put(menu.getIdParent(), new ArrayList<Menu>());
                    groupsMenu.get(menu.getIdParent()).add(menu);
                }
            }
        }

        // Sections come out of a HashMap in arbitrary order, so they are sorted by getOrder; for
        // example, orders 3, 1, 2 end up as 1, 2, 3.
        groupsOrdered.addAll(groupIdItem.values());
        Collections.sort(groupsOrdered, new Comparator<Menu>() {
            @Override
            public int compare(Menu lhs, Menu rhs) {
                return lhs.getOrder().compareTo(rhs.getOrder());
            }
        });
    }

    @Override
    protected void loadNavigationView() {
        for (Menu menuGroup : groupsOrdered) {
            // Every section in groupsOrdered got a list in groupsMenu when it was registered, so
            // this get does not return null; the children are sorted here each time the drawer is
            // built.
            Collections.sort(groupsMenu.get(menuGroup.getIdItem()), new Comparator<Menu>() {
                @Override
                public int compare(Menu lhs, Menu rhs) {
                    return lhs.getOrder().compareTo(rhs.getOrder());
                }
            });
            loadNavigationViewSection(menuGroup);
        }

    }

    /**
     * A section with no visible children still appears as an empty header, because the SubMenu is
     * added before its children are walked.
     */
    private void loadNavigationViewSection(Menu menuGroup) {
        SubMenu subMenu = navigationView.getMenu().addSubMenu(Utils.getLocaleDescription(getActivity(), menuGroup.getText()));
        for (final Menu subItem : groupsMenu.get(menuGroup.getIdItem())) {
            final MenuItem menuItem = subMenu.add(Utils.getLocaleDescription(getActivity(), subItem.getText()));
            if(subItem.getPictureUrl()!=null) {
                ImagesHandler.INSTANCE.loadImage(getContext(), subItem.getPictureUrl(), new Function1<Bitmap, Unit>() {
                    @Override
                    public Unit invoke(Bitmap bitmap) {
                        Drawable myIcon = new BitmapDrawable(MainMenuGroupsFragment.this.getActivity().getResources(), bitmap);
                        menuItem.setIcon(myIcon);
                        // Disabled entries are dimmed to half alpha only once their icon arrives
                        // asynchronously.
                        if (!isEnabled(subItem)) menuItem.getIcon().setAlpha(127);
                        return Unit.INSTANCE;
                    }
                });
            }
            drawerItemMenu.put(menuItem, subItem);
            if(!isEnabled(subItem)){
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
