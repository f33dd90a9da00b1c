/*
 * Two-tab screen in which a ViewPager shows views built in advance: subscriptions ("Packs") at
 * index 0 and playlists at index 1, with a SlidingTabLayout as the tab strip. initViews finds the
 * pager and tabs; loadData builds the views into mViews and attaches the adapter; onResume and
 * onDestroy forward lifecycle calls to the playlists view. That view is a tablet variant or the
 * phone PlaylistsView, depending on Utils.isTablet. Tab switches are reported through a
 * BITabSimpleListener that names the sections "Packs" and "Playlists".
 */
package com.dalnoren.mcclient.MyMadrid.mychannel;

import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITabSimpleListener;
import com.dalnoren.mcclient.MyMadrid.playlists.PlaylistsView;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyChannelFragment extends RealMadridFragment {

    /**
     * Indices into mViews that must match the order in which loadData adds the views; changing one
     * means changing the other.
     */
    private static final int POSITION_SUBSCRIPTIONS = 0;
    private static final int POSITION_PLAYLISTS = 1;

    ViewPager pager;

    SlidingTabLayout slidingTabLayout;

    /**
     * Any position other than 0 maps to "Playlists"; the from and to views are both "MyChannel"
     * because a tab switch stays on this screen.
     */
    BITabSimpleListener mBITabSimpleListener = new BITabSimpleListener() {

        @Override
        public String getTriggeredBy() {
            return "MyChannel_Tab";
        }

        @Override
        public String getFromView() {
            return "MyChannel";
        }

        @Override
        public String getToView() {
            return "MyChannel";
        }

        @Override
        public String getFromSectionForPosition(int pos) {
            return pos == 0 ? "Packs" : "Playlists";
        }

        @Override
        public String getToSectionForPosition(int pos) {
            return pos == 0 ? "Packs" : "Playlists";
        }
    };

    /**
     * Views are created once and kept here; the adapter adds and removes these same instances
     * instead of building new pages.
     */
    private List<View> mViews = new ArrayList<View>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mychannel;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        pager = (ViewPager) view.findViewById(R.id.pager_my_channel);
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.tabs_my_channel);
    }

    @Override
    protected void loadData() {
        // Added first so that it lands at POSITION_SUBSCRIPTIONS.
        mViews.add(new MyChannelSubscriptionsView(getContext()));


        // Given to whichever playlists view is built, so navigation out of it is attributed to the
        // "Playlists" section of "MyChannel".
        BISimpleNavigationListener listener = new BISimpleNavigationListener() {
            @Override
            public String getFromView() {
                return "MyChannel";
            }

            @Override
            public String getFromSection() {
                return "Playlists";
            }
        };



        if (Utils.isTablet(getContext())){
            MyChannelTabletPlaylistsView view = new MyChannelTabletPlaylistsView(getContext());
            view.setNavigationListener(listener);
            mViews.add(view);
        }else{
            PlaylistsView view = new PlaylistsView(getContext());
            view.setNavigationListener(listener);
            mViews.add(view);
        }


        slidingTabLayout.setBINavigationListener(mBITabSimpleListener);

        // The adapter is attached only after mViews holds both views, because getCount reads its
        // size; the tab strip is bound to the pager after that.
        pager.setAdapter(new MyChannelPagerAdapter());
        slidingTabLayout.setViewPager(pager);
    }

    @Override
    protected int overrideBackgroundResource() {
        return R.drawable.bg_social;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads mViews at index 1, so loadData must already have run. On phones the playlists are
        // reloaded on every resume, and on tablets the view gets onResume; the instanceof checks
        // guard both casts.
        if(!Utils.isTablet(getContext()) && mViews.get(POSITION_PLAYLISTS) instanceof PlaylistsView) {
            ((PlaylistsView)mViews.get(POSITION_PLAYLISTS)).loadData();
        }
        else if(mViews.get(POSITION_PLAYLISTS) instanceof MyChannelTabletPlaylistsView){
            ((MyChannelTabletPlaylistsView)mViews.get(POSITION_PLAYLISTS)).onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the phone PlaylistsView gets onDestroy forwarded.
        if(!Utils.isTablet(getContext()) && mViews.get(POSITION_PLAYLISTS) instanceof PlaylistsView) {
            ((PlaylistsView)mViews.get(POSITION_PLAYLISTS)).onDestroy();
        }
    }

    public class MyChannelPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String item;
            // Position 1 shows "MyPlaylists" unchanged; any other position falls from default into
            // the POSITION_SUBSCRIPTIONS case and shows "Packs" in upper case.
            switch(position) {
                case POSITION_PLAYLISTS:
                    item = Utils.getResource(getContext(), "MyPlaylists");
                    break;
                default:
                case POSITION_SUBSCRIPTIONS:
                    item = Utils.getResource(getContext(), "Packs").toUpperCase();
                    break;
            }
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the view itself, because instantiateItem returns that view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View instance is added again each time, which works only because
            // destroyItem removes it from the container first.
            View v = mViews.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "MyChannel").toUpperCase();
    }

    @Override
    public String getSection() {
        return "Packs";
    }
}
