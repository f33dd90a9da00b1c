/*
 * Lays out a playlist list beside a playlist detail pane for tablets. The master pane reports
 * clicks and deletions through PlaylistActionListener, and the detail pane reports deleted videos
 * through VideoDeletedListener. This view passes each event on to the other pane.
 */
package com.dalnoren.mcclient.MyMadrid.mychannel;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.playlists.PlayListDetailView;
import com.dalnoren.mcclient.MyMadrid.playlists.PlaylistsView;
import com.dalnoren.mcclient.MyMadrid.playlists.VideoOptionsDialog;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;
import com.microsoft.mdp.sdk.model.videos.Video;

public class MyChannelTabletPlaylistsView extends RelativeLayout implements VideoOptionsDialog.VideoDeletedListener, PlaylistsView.PlaylistActionListener
{

    private PlaylistsView masterView;
    private PlayListDetailView detailView;

    public MyChannelTabletPlaylistsView(Context context)
    {
        this(context, null);
    }

    public MyChannelTabletPlaylistsView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyChannelTabletPlaylistsView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_my_channel_playlists, this);

        masterView = (PlaylistsView) findViewById(R.id.view_playlists);
        detailView = (PlayListDetailView) findViewById(R.id.view_playlist_detail);

        // This view registers itself on both panes, which is how each pane's events reach the
        // other.
        masterView.setActionListener(this);
        masterView.setBackgroundColor(ContextCompat.getColor(context, R.color.playlist_tablet_master_bg));
        detailView.setBackgroundResource(R.drawable.bg_social);
        detailView.setVideoDeletedListener(this);
    }


    public void setListener(ObservableScrollListener scrollListener){
        masterView.setListener(scrollListener);
    }

    /**
     * Both panes share one navigation listener.
     */
    public void setNavigationListener(BISimpleNavigationListener listener){
        masterView.setNavigationListener(listener);
        detailView.setNavigationListener(listener);
    }

    /**
     * Only the master list is reloaded; the detail pane keeps what it was showing.
     */
    public void onResume(){
        if(masterView != null){
            masterView.loadData();
        }
    }

    @Override
    public void onVideoDeleted(Video video, String playlistId)
    {
        // Only the playlist id is passed on, so the master can update that one playlist's entry.
        masterView.videoDeletedByPlaylist(playlistId);
    }

    @Override
    public void onPlaylistClicked(Playlist playlist)
    {
        // The id is set before loadData because the detail pane loads by the id it holds.
        detailView.setPlaylistId(playlist.getId());
        detailView.loadData();
    }

    @Override
    public void onPlaylistDeleted(Playlist playlist)
    {
        // The detail pane is cleared no matter which playlist was deleted.
        detailView.resetData();
    }
}
