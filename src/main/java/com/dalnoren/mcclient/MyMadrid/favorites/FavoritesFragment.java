/*
 * Shows the user's favorite news, videos, matches and subscriptions as four swipeable pages under
 * sliding tabs, with the page order reversed for right-to-left languages. onCreate builds the page
 * views once and starts a favorites load through FavoritesHandler, and initViews then attaches the
 * pager adapter and picks the starting page. While the fragment is resumed it is registered on the
 * event bus, and its subscriber methods pass each arriving data set to the matching page views on
 * the UI thread. The same RTL-aware position mapping produces both the tab titles and the section
 * names reported to analytics.
 */
package com.dalnoren.mcclient.MyMadrid.favorites;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BIEventTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITabSimpleListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BusProvider;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteContentsWrapper;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteMatchesWrapper;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteSubscriptionWrapper;
import com.dalnoren.mcclient.MyMadrid.views.SlidingTabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
* Fragment for displaying favorites
*/
public class FavoritesFragment extends RealMadridFragment {

    /**
     * Pager positions in left-to-right order; in RTL the same index holds the mirrored page, so
     * position 0 is Subscriptions and position 3 is News.
     */
    private static final int NEWS = 0;
    private static final int VIDEOS = 1;
    private static final int MATCH = 2;
    private static final int SUBSCRIPTIONS = 3;


    private BIEventTrackerViewPager pager;
    SlidingTabLayout tabs;
    /**
     * Filled once in onCreate and served by the adapter as the same instances, so the bus
     * handlers' updates reach the views that are on screen.
     */
    private List<View> pages = new ArrayList<>();
    Boolean isRtl = false;
    /**
     * Requested start tab from the "Tab" argument, in logical order (0 News to 3 Subscriptions);
     * initViews turns it into a pager position.
     */
    int tab = 0;

    /**
     * Both the from and the to section come from getSectionForPosition, so the analytics names
     * follow the RTL-reversed page order.
     */
    BITabSimpleListener mBITabSimpleListener = new BITabSimpleListener() {

        @Override
        public String getTriggeredBy() {
            return "Favorites_Tab";
        }

        @Override
        public String getFromView() {
            return "Favorites";
        }

        @Override
        public String getToView() {
            return "Favorites";
        }

        @Override
        public String getFromSectionForPosition(int position) {
            return getSectionForPosition(position);
        }

        @Override
        public String getToSectionForPosition(int position) {
            return getSectionForPosition(position);
        }
    };


    /**
     * Mirrors the page order built in onCreate, so position 0 gives "News" in LTR and
     * "Subscriptions" in RTL; any position outside 0 to 3 gives an empty string.
     */
    private String getSectionForPosition(int position) {
        String section = "";

        switch(position) {
            case NEWS:
                if (isRtl) {
                    section = "Subscriptions";
                } else {
                    section = "News";
                }
                break;
            case VIDEOS:
                if (isRtl) {
                    section = "Matches";
                } else {
                    section = "Videos";
                }
                break;
            case MATCH:
                if (isRtl) {
                    section = "Videos";
                } else {
                    section = "Matches";
                }
                break;
            case SUBSCRIPTIONS:
                if (isRtl) {
                    section = "News";
                } else {
                    section = "Subscriptions";
                }
                break;
            default:
                break;
        }

        return section;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before the pages are created, because it decides their order and every later
        // position mapping.
        isRtl = Utils.isCurrentLanguageRTL(getContext());

        // Creates the four pages, in reverse order for RTL languages
        pages.add(isRtl ? new FavoriteSubscriptionView(getActivity()) : new FavoriteNewsView(getActivity()));
        pages.add(isRtl ? new FavoriteMatchesView(getActivity()) : new FavoriteVideosView(getActivity()));
        pages.add(isRtl ? new FavoriteVideosView(getActivity()) : new FavoriteMatchesView(getActivity()));
        pages.add(isRtl ? new FavoriteNewsView(getActivity()) : new FavoriteSubscriptionView(getActivity()));
        // The pages get this data only through the bus subscribers below, which are registered in
        // onResume.
        FavoritesHandler.getInstance().clearCache();
        FavoritesHandler.getInstance().loadFavorites(getActivity(), true);

        // Without arguments tab stays 0, which is News in either direction after conversion.
        if(getArguments() != null){
            tab = getArguments().getInt("Tab", 0);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected void initViews(View v, Bundle savedInstance) {

        pager = (BIEventTrackerViewPager) v.findViewById(R.id.pager);
        tabs = (SlidingTabLayout) v.findViewById(R.id.tabs);
        // Sets the pager adapter, offscreen page limit and view pager
        FavoritesPagerAdapter adapter = new FavoritesPagerAdapter();
        pager.setAdapter(adapter);
        // With four pages and a limit of 2, pages 1 and 2 keep all four attached, while from page
        // 0 the page at 3 is destroyed.
        pager.setOffscreenPageLimit(2);
        tabs.setViewPager(pager);
        tabs.setBINavigationListener(mBITabSimpleListener);
        // Out-of-range values are ignored and the pager stays on its first position. For example,
        // tab 1 (Videos) becomes position 2 in RTL, where the videos view sits.
        if(tab >=0 && tab < pages.size()) {
            switch (tab) {
                case 0:
                    tab = isRtl? SUBSCRIPTIONS: NEWS;
                    break;
                case 1:
                    tab = isRtl? MATCH: VIDEOS;
                    break;
                case 2:
                    tab = isRtl? VIDEOS: MATCH;
                    break;
                case 3:
                    tab = isRtl? NEWS: SUBSCRIPTIONS;
                    break;
                default:
                    break;
            }
            // false jumps straight to the page without the swipe animation.
            pager.setCurrentItem(tab, false);
        }
    }

    /**
     * Left empty because the favorites load is already started in onCreate.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "FavoritesUpper");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so events posted while the fragment is
        // paused don't update the pages.
        BusProvider.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.unregister(this);
    }

    /**
     * Content favorites feed both the news and the videos page, and each view receives the whole
     * list to filter or display.
     */
    @Subscribe
    public void getFavoriteContents(final FavoriteContentsWrapper contents) {

        // Launches the code in the main thread with post
        pager.post(new Runnable() {
            @Override
            public void run() {
                // Pages are matched by type rather than by index, because their positions differ
                // between LTR and RTL. The pager.post call runs this loop on the UI thread
                // whatever thread posted the event.
                for(View page: pages) {
                    if(page instanceof FavoriteNewsView) {
                        ((FavoriteNewsView) page).update(contents.getFavoriteContents());
                    }
                    if(page instanceof  FavoriteVideosView) {
                        ((FavoriteVideosView) page).update(contents.getFavoriteContents());
                    }

                }
            }
        });
    }

    /**
     * Matches go only to the matches page, found by type for the same reason as above.
     */
    @Subscribe
    public void getFavoriteMatches(final FavoriteMatchesWrapper matches) {

        // Launches the code in the main thread with post
        pager.post(new Runnable() {
            @Override
            public void run() {
                for(View page: pages) {
                    if(page instanceof FavoriteMatchesView) {
                        ((FavoriteMatchesView) page).update(matches.getFavoriteMatches());
                    }
                }
            }
        });
    }

    /**
     * Subscriptions go only to the subscription page.
     */
    @Subscribe
    public void getFavoriteSubscriptions(final FavoriteSubscriptionWrapper subscriptions) {

        // Launches the code in the main thread with post
        pager.post(new Runnable() {
            @Override
            public void run() {
                for(View page: pages) {
                    if(page instanceof FavoriteSubscriptionView) {
                        ((FavoriteSubscriptionView) page).update(subscriptions.getFavoriteSubscription());
                    }
                }
            }
        });
    }

    /**
     * Pager Adapter to adapt favorite items to viewpager
     */
    class FavoritesPagerAdapter extends PagerAdapter {

        /**
         * Always four, because onCreate adds exactly four views.
         */
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Follows the same mirrored order as getSectionForPosition but returns localized
            // strings looked up by key.
            String title;
            switch(position){
                case 0:
                    title = isRtl ? Utils.getResource(getActivity(), "Subscriptions"): Utils.getResource(getActivity(), "News");
                    break;
                case 1:
                    title = isRtl ? Utils.getResource(getActivity(), "Matches"): Utils.getResource(getActivity(), "Videos");
                    break;
                case 2:
                    title = isRtl ? Utils.getResource(getActivity(), "Videos"): Utils.getResource(getActivity(), "Matches");
                    break;
                case 3:
                    title = isRtl ? Utils.getResource(getActivity(), "News"): Utils.getResource(getActivity(), "Subscriptions");
                    break;
                default:
                    title = "";
            }
            return title;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The view itself is returned as the page key, which isViewFromObject then matches by
            // identity.
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached and stays in pages, so it is re-added on the next
            // instantiateItem and keeps any data received while detached.
            container.removeView((View) object);
        }
    }

    @Override
    public String getSection() {
        // Falls back to "News" until initViews has set the pager.
        return mBITabSimpleListener != null && pager != null? mBITabSimpleListener.getFromSectionForPosition(pager.getCurrentPosition()): "News";
    }
}
