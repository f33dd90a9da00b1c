/*
 * A tablet screen that shows the playlist list and one playlist's detail side by side. Picking a
 * playlist in the list loads it into the detail view, and deleting a playlist clears the detail.
 * Deleting a video in the detail tells the list which playlist to update.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;
import com.microsoft.mdp.sdk.model.videos.Video;

public class PlaylistTabletFragment extends RealMadridFragment implements PlaylistsView.PlaylistActionListener, VideoOptionsDialog.VideoDeletedListener{

    private PlaylistsView masterView;
    private PlayListDetailView detailView;

    BISimpleNavigationListener listener = new BISimpleNavigationListener() {
        @Override
        public String getFromView() {
            return "Playlists";
        }

        @Override
        public String getFromSection() {
            return null;
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_playlists_tablet;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        masterView = (PlaylistsView) view.findViewById(R.id.view_playlists);
        detailView = (PlayListDetailView) view.findViewById(R.id.view_playlist_detail);

        masterView.setNavigationListener(listener);
        masterView.setActionListener(this);
        masterView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.playlist_tablet_master_bg));

        detailView.setNavigationListener(listener);
        detailView.setBackgroundResource(R.drawable.bg_social);
        detailView.setVideoDeletedListener(this);

        masterView.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(masterView != null){
            // The list reloads on every resume, while the detail loads only once a playlist is
            // picked.
            masterView.loadData();
        }
    }

    @Override
    protected void loadData() {
        //Do nothing
    }

    @Override
    public String getViewTitle() {
        // The title is looked up by the "MyPlaylists" resource key.
        return Utils.getResource(getContext(), "MyPlaylists");
    }

    @Override
    public void onPlaylistClicked(Playlist playlist) {
        // Points the detail at the chosen id, then reloads it.
        detailView.setPlaylistId(playlist.getId());
        detailView.loadData();
    }

    @Override
    public void onPlaylistDeleted(Playlist playlist) {
        // Any deletion clears the detail, whichever playlist it was showing.
        detailView.resetData();
    }

    @Override
    public void onVideoDeleted(Video video, String playlistId) {
        // Passes the playlist id on so the list can update that playlist.
        masterView.videoDeletedByPlaylist(playlistId);
    }
}
