/*
 * A screen that hosts a PlayListDetailView for one playlist id, taken from the fragment arguments.
 * It registers itself with that view as the scroll, action and navigation listener. On resume it
 * registers with the layout coordinator, places the play button and reloads the view; on pause it
 * unregisters. When the name arrives it becomes the title, and deleting the playlist closes the
 * screen.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.LayoutCoordinator;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;

public class PlaylistDetailFragment extends RealMadridFragment implements LayoutCoordinator.LayoutCoordinatorOffsetListener, PlayListDetailView.PlaylistDetailViewActionListener {

    /**
     * The argument key read in onCreate. Without arguments the id stays null and is passed to the
     * view as it is.
     */
    public final static String ARG_PLAYLIST_ID = "PlaylistID";

    private String playlistId;
    private PlayListDetailView playListDetailView;

    /**
     * Gives the view the source name "PlaylistDetail" with no section.
     */
    BISimpleNavigationListener listener = new BISimpleNavigationListener() {
        @Override
        public String getFromView() {
            return "PlaylistDetail";
        }

        @Override
        public String getFromSection() {
            return null;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playlistId = getArguments().getString(ARG_PLAYLIST_ID);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_playlist_detail;
    }

    @Override
    protected int overrideBackgroundResource() {
        return R.drawable.bg_social;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        playListDetailView = (PlayListDetailView) view.findViewById(R.id.view_playlist_detail);
        playListDetailView.setScrollListener(this);
        playListDetailView.setPlaylistId(playlistId);
        playListDetailView.setActionListener(this);
        playListDetailView.setNavigationListener(listener);
    }

    /**
     * Loading happens in onResume through the view, so the data reloads each time the screen comes
     * back.
     */
    @Override
    protected void loadData() {
        // Do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scroll callbacks are registered only when the coordinator has scrolling enabled.
        if(getLayoutCoordinator() != null && getLayoutCoordinator().isScrollEnabled()) {
            getLayoutCoordinator().addLayoutCoordinatorListener(this);
        }
        if(playListDetailView != null){
            // Collapsed means no offset; otherwise the button moves up by the dependent view
            // height. For example, a height of 200 gives -200, the same rule onScrolled uses.
            if (getLayoutCoordinator() != null) playListDetailView.setPlayButtonTranslation(getLayoutCoordinator().isDependentViewCollapsed() ? 0 : -getLayoutCoordinator().getDependentViewHeight());
            playListDetailView.loadData();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removal is not gated on isScrollEnabled, so it also runs when onResume never added the
        // listener.
        if (getLayoutCoordinator() != null) getLayoutCoordinator().removeLayoutCoordinatorListener(this);
    }

    @Override
    public String getViewTitle() {
        return null;
    }


    @Override
    public void onScrolled(boolean upScroll) {
        if (playListDetailView != null) {
            // An upward scroll puts the button back at 0; a downward scroll moves it up by the
            // dependent view height.
            playListDetailView.setPlayButtonTranslation(upScroll ? 0 : -getLayoutCoordinator().getDependentViewHeight());
        }
    }

    @Override
    public String getParameters() {
        return null;
    }

    @Override
    public void onNameObtained(String name) {
        setViewTitle(name);
    }

    @Override
    public void onPlayListDeleted() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the view without a null check, so it relies on initViews having run.
        playListDetailView.onDestroy();
    }
}
