/*
 * Hosts a PlaylistsView and gives it a navigation listener that reports this screen as the
 * Playlists view with no section. The view reloads its own data on every onResume and cancels its
 * pending work when the fragment is destroyed, so the fragment's loadData has nothing to do.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.os.Bundle;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class PlayListsFragment extends RealMadridFragment {

    private PlaylistsView mView;

    BISimpleNavigationListener listener = new BISimpleNavigationListener() {
        @Override
        public String getFromView() {
            // Reported as the source view in the tracking calls the playlists view makes.
            return "Playlists";
        }

        @Override
        public String getFromSection() {
            return null;
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_playlists;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mView = (PlaylistsView) contentView.findViewById(R.id.view_playlists);
        mView.setNavigationListener(listener);
        mView.setListener(this);
    }

    @Override
    protected int overrideBackgroundResource() {
        return R.drawable.bg_social;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list is rebuilt each time the fragment
        // comes back.
        mView.loadData();
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "MyPlaylists");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.onDestroy();
    }
}
