/*
 * Shows the videos of one playlist as a grid or list that loads 10 videos per page, with a count
 * label, a play-all control and, on phones, an edit-playlist action. Callers set the playlist id
 * and any listeners, then call loadData, which looks the playlist up in PlaylistHandler and
 * requests the first page. Each onResponse appends a page to the shared videos list. Scrolling
 * near the end calls loadMoreVideos for the next offset. Edit and delete dialogs update
 * PlaylistHandler in their callbacks and report to the host through
 * PlaylistDetailViewActionListener.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.finder.FinderVideoClickListenerImpl;
import com.dalnoren.mcclient.MyMadrid.finder.FinderVideosAdapter;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PlayListDetailView extends RelativeLayout implements PlaylistDetailAdapter.PlaylistVideoClickListener, ServiceResponseListener<PagedVideos> {

    /**
     * Column widths in dp for the grid and list modes; SizeUtils converts them to pixels before
     * they go to AutoFitRecyclerView.setColumnWidth.
     */
    private static final int GRID_ITEM_WIDTH = 160;
    private static final int LIST_ITEM_WIDTH = 320;

    private boolean listViewShowing = false;
    /**
     * Last translation set by setPlayButtonTranslation; -1 means none has been set yet, in which
     * case setVideoCount falls back to minus the nav bar height.
     */
    private float viewPlayAllLastTranslationY = -1;

    private ImageView ivGridView, ivListView;
    ErrorView errorView;
    ProgressBar loading;

    private InfiniteRecyclerViewListener mRecyclerViewListener;
    private AutoFitRecyclerView videosList;
    private PagedVideos mLastPagedVideos;
    private PlaylistDetailAdapter videosAdapter;
    private View vPlayAll;

    private BISimpleNavigationListener navigationListener;
    /**
     * Holds every page received so far. Its size is the offset of the next page request, and it is
     * compared with the server total to decide whether more pages exist.
     */
    private List<Video> videos = new ArrayList<>();
    private String playlistId;
    private Playlist playlist;
    /**
     * Id of the most recent service request, kept so loadData and onDestroy can cancel it.
     */
    private String playlistRequestId;
    private PlaylistDetailViewActionListener actionListener;
    private FinderVideosAdapter.FinderVideoClickListener videoPlayListClickListener;
    private VideoOptionsDialog.VideoDeletedListener videoDeletedListener;
    private TextView tvPlayAllLabel, tvElementsNumber, tvEditPlaylist;

    public PlayListDetailView(Context context) {
        this(context, null);
    }

    public PlayListDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayListDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_playlist_detail, this);
        videosAdapter = new PlaylistDetailAdapter(getContext(), this);

        // navigationListener is still null here; setNavigationListener rebuilds this click
        // listener once a navigation listener is supplied.
        videoPlayListClickListener = new FinderVideoClickListenerImpl((FragmentActivity) getContext(), navigationListener);

        errorView = (ErrorView) findViewById(R.id.error);
        loading = (ProgressBar) findViewById(R.id.loading);
        videosList = (AutoFitRecyclerView) findViewById(R.id.videos_list);
        vPlayAll = findViewById(R.id.view_play_all);
        tvPlayAllLabel = (TextView) findViewById(R.id.tv_play_all_label);
        tvElementsNumber = (TextView) findViewById(R.id.playlist_elements_number);
        tvEditPlaylist = (TextView) findViewById(R.id.playlist_edit);


        ivGridView = (ImageView) findViewById(R.id.view_grid);
        ivListView = (ImageView) findViewById(R.id.view_list);

        // The click listener fields are already assigned here, because instance field initializers
        // run right after super() and before the rest of the constructor body.
        ivGridView.setOnClickListener(mGridViewClickListener);
        ivListView.setOnClickListener(mListViewClickListener);

        // The page arguments are ignored; loadMoreVideos works out the offset from the number of
        // videos already held.
        mRecyclerViewListener = new InfiniteRecyclerViewListener(videosList.getManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMoreVideos();
            }
        };
        videosList.addOnScrollListener(mRecyclerViewListener);
        videosList.setAdapter(videosAdapter);

        // On tablets the edit label is turned into a play-all button, and onResponse and
        // setVideoCount wire it that way; on phones onResponse makes it open the edit dialog.
        tvEditPlaylist.setText(Utils.getResource(getContext(), Utils.isTablet(context) ? "PlayAllUpper" : "EditPlaylist"));
        tvPlayAllLabel.setText(Utils.getResource(getContext(), "PlayAllUpper"));
    }

    public void loadData() {
        // Resets the infinite-scroll state so paging starts over with the new first page.
        mRecyclerViewListener.reset();
        loading.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        // If PlaylistHandler doesn't know the playlist, no request is sent.
        playlist = PlaylistHandler.getInstance().getPlaylistById(playlistId);
        if (playlist != null) {
            if (actionListener != null) {
                actionListener.onNameObtained(playlist.getName());
            }
            // onResponse appends, so the list is cleared before requesting offset 0 to keep an
            // earlier load's videos from being duplicated.
            videos.clear();
            videosAdapter.notifyDataSetChanged();
            // Cancelling the previous request stops its response from being appended to the list
            // rebuilt here.
            if (playlistRequestId != null)
                ServiceHandler.cancelTask(playlistRequestId);
            playlistRequestId = DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().getVideoPlaylistVideos(getContext(), playlistId, 10, 0, this);
        }
    }

    public void setNavigationListener(BISimpleNavigationListener listener) {
        // A null listener is ignored, so the existing click listener is kept.
        if (listener != null) {
            this.navigationListener = listener;
            videoPlayListClickListener = new FinderVideoClickListenerImpl((FragmentActivity) getContext(), navigationListener);
        }
    }

    private void loadMoreVideos() {
        // Example: with a total of 25 and 10 held, 10 more are requested from offset 10; once 25
        // are held no request is sent. mLastPagedVideos comes from a prior onResponse.
        if (mLastPagedVideos.getTotalCount() > videos.size()) {
            loading.setVisibility(View.VISIBLE);
            playlistRequestId = DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().getVideoPlaylistVideos(getContext(), playlistId, 10, videos.size(), this);
        }
    }

    private void setVideoCount() {
        if (playlist != null && playlist.getVideosCount() != null) {
            // The singular text is used only when the count is exactly 1, and the number replaces
            // the {0} placeholder.
            String video = playlist.getVideosCount() == 1 ? Utils.getResource(getContext(), "NumTotalVideosPluralSingular") : Utils.getResource(getContext(), "NumTotalVideosPlural");
            video = video.replace("{0}", playlist.getVideosCount().toString());
            tvElementsNumber.setText(video);
        }

        // Phones use the floating play-all bar; tablets use the edit label as the play-all button.
        if (!Utils.isTablet(getContext())) {
            vPlayAll.setOnClickListener(!videos.isEmpty() ? mPlayCLickListener : null);
            // With no videos the bar moves down by the nav bar height. Otherwise it goes back to
            // the last position set by setPlayButtonTranslation, or up by the nav bar height if
            // none was set.
            float f = videos.isEmpty() ? getResources().getDimensionPixelSize(R.dimen.nav_bar_height) : viewPlayAllLastTranslationY == -1 ? -getResources().getDimensionPixelSize(R.dimen.nav_bar_height) : viewPlayAllLastTranslationY;
            vPlayAll.animate().translationY(f).start();

            tvEditPlaylist.setVisibility(VISIBLE);
        } else {
            if (!videos.isEmpty()) {
                tvEditPlaylist.setOnClickListener(mPlayCLickListener);
                tvEditPlaylist.setVisibility(VISIBLE);
            } else {
                tvEditPlaylist.setOnClickListener(null);
                tvEditPlaylist.setVisibility(INVISIBLE);
            }
        }
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setScrollListener(ObservableScrollListener scrollListener) {
        videosList.setListener(scrollListener);
    }

    public void setActionListener(PlaylistDetailViewActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setVideoDeletedListener(VideoOptionsDialog.VideoDeletedListener videoDeletedListener) {
        this.videoDeletedListener = videoDeletedListener;
    }

    private OnClickListener editPlaylistClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Tracks the edit navigation, using navigationListener's view and section when one is
            // set, and then opens the edit dialog. This needs playlist to have been loaded.
            BITracker.trackBusinessNavigationAtOnce("EditPlayList", navigationListener != null ? navigationListener.getFromView() : null, navigationListener != null ? navigationListener.getFromSection() : null, null, playlist.getId(), null, null, null, null, null);
            RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), EditPlayListDialog.newInstance(playlist, new EditPlayListDialog.EditPlaylistListener() {
                @Override
                public void onPlaylistModified(Playlist playlist) {
                    // The edited playlist is stored in PlaylistHandler and its new name is
                    // reported so the host can update its title.
                    PlaylistHandler.getInstance().updatePlaylist(playlist);
                    if (actionListener != null) {
                        actionListener.onNameObtained(playlist.getName());
                    }
                }

                @Override
                public void onPlaylistDeleted(Playlist playlist) {
                    PlaylistHandler.getInstance().deletePlaylist(playlist);
                    if (actionListener != null) {
                        actionListener.onPlayListDeleted();
                    }
                }
            }, navigationListener));
        }
    };

    private OnClickListener mPlayCLickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle b = new Bundle();
            // list_type 0 and this playlist's id go in the bundle passed to the multiple-video
            // player loader.
            b.putInt("list_type", 0);

            b.putString("list_id", playlistId);
            NavigationHandler.navigateTo(getContext(), "LOADER_VIDEO_PLAYER_MULTIPLE", b);
        }
    };

    private OnClickListener mGridViewClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only when switching modes. The active mode's icon is shown at full opacity and
            // the other is dimmed to 0.3.
            if (listViewShowing) {
                showGridView();
                listViewShowing = false;
                ivGridView.setAlpha(1f);
                ivListView.setAlpha(0.3f);
            }
        }
    };

    private OnClickListener mListViewClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!listViewShowing) {
                showListView();
                listViewShowing = true;
                ivGridView.setAlpha(0.3f);
                ivListView.setAlpha(1f);
            }
        }
    };

    private void showListView() {
        videosList.setColumnWidth(SizeUtils.getDpSizeInPixels(getContext(), LIST_ITEM_WIDTH));
        videosAdapter.updateLayout(true);
    }

    private void showGridView() {
        videosList.setColumnWidth(SizeUtils.getDpSizeInPixels(getContext(), GRID_ITEM_WIDTH));
        videosAdapter.updateLayout(false);
    }

    protected void showError() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    public void setPlayButtonTranslation(float f) {
        // Stored so setVideoCount can put the bar back in this position after the list reloads.
        viewPlayAllLastTranslationY = f;
        vPlayAll.animate().translationY(f).start();
    }

    @Override
    public void onVideoDetail(Video video) {
        // Records what triggered the video-detail navigation, then hands the video id to the
        // finder click listener.
        BITracker.setTriggeredBy("FinderVideoDetail", navigationListener != null ? navigationListener.getFromView() : null, navigationListener != null ? navigationListener.getFromSection() : null, null, video.getId(), null);
        videoPlayListClickListener.onVideoDetail(video.getId());
    }

    @Override
    public void onShare(Video video) {
        videoPlayListClickListener.onShare(video.getId());
    }

    @Override
    public void onOptions(final Video video) {
        // Needs playlist to have been loaded. The dialog's delete callback updates
        // PlaylistHandler, removes the row, refreshes the count and then forwards the event to
        // videoDeletedListener.
        VideoOptionsDialog dialog = VideoOptionsDialog.getInstance(video, playlist.getId(), navigationListener);
        dialog.setListener(new VideoOptionsDialog.VideoDeletedListener() {
            @Override
            public void onVideoDeleted(Video video, String playlistId) {
                PlaylistHandler.getInstance().deleteVideoFromPlaylist(playlistId);
                videosAdapter.notifyVideoRemoved(video);
                setVideoCount();
                if (videoDeletedListener != null) {
                    videoDeletedListener.onVideoDeleted(video, playlistId);
                }
            }
        });
        RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
    }

    @Override
    public void onResponse(PagedVideos videosList) {

        // Keeps the last page so loadMoreVideos can compare its total count with the number of
        // videos held.
        mLastPagedVideos = videosList;
        // Appends rather than replaces, so the list grows page by page; loadData clears it before
        // a fresh load.
        videos.addAll(videosList.getItems());
        videosAdapter.setVideos(videos);
        loading.setVisibility(View.GONE);
        setVideoCount();
        // On tablets the label plays all only when there are videos; on phones it always opens the
        // edit dialog.
        if (Utils.isTablet(getContext())) {
            tvEditPlaylist.setOnClickListener(!videos.isEmpty() ? mPlayCLickListener : null);
        } else {
            tvEditPlaylist.setOnClickListener(editPlaylistClickListener);
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        showError();
    }

    /**
     * Cancels only the last request whose id was stored.
     */
    public void onDestroy() {
        if (playlistRequestId != null)
            ServiceHandler.cancelTask(playlistRequestId);
    }

    public void resetData() {
        // Shows zero items with the ItemsText pattern and unhooks the edit label until new data
        // arrives.
        tvElementsNumber.setText(Utils.getResource(getContext(), "ItemsText").replace("{0}", "0"));
        videos.clear();
        videosAdapter.notifyDataSetChanged();
        tvEditPlaylist.setOnClickListener(null);
    }

    /**
     * Lets the host show the playlist name, both on load and after edits, and react when the
     * playlist is deleted.
     */
    public interface PlaylistDetailViewActionListener {
        void onNameObtained(String name);

        void onPlayListDeleted();
    }
}
