/*
 * Shows the user's video playlists in a scrolling list, fetching them through PlaylistHandler and
 * updating the adapter as the edit and new-playlist dialogs report changes back. loadData empties
 * mPlaylists, cancels any pending fetch and starts a new one. onResponse appends the results,
 * sorts them newest first and shows a message when there are none, while onError only shows the
 * error view. mPlaylists is passed to the adapter once, at construction, and is changed in place
 * rather than replaced. A row click goes to the action listener if one is set; otherwise the view
 * navigates to the playlist detail screen itself.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ElevationShadow;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableAmountScrollListener;
import com.dalnoren.mcclient.MyMadrid.views.ObservableRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistCreationData;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaylistsView extends RelativeLayout implements ServiceResponseListener<List<Playlist>>, EditPlayListDialog.EditPlaylistListener, NewPlaylistDialog.NewPlaylistCreatedListener {

    private ObservableRecyclerView mRecyclerView;

    /**
     * Id of the latest playlist fetch, kept so that a reload or onDestroy can cancel it before its
     * callback arrives.
     */
    private String playlistRequestId;

    private PlaylistActionListener actionListener;

    public interface PlaylistActionListener {

        void onPlaylistClicked(Playlist playlist);
        void onPlaylistDeleted(Playlist playlist);

    }

    private List<Playlist> mPlaylists = new ArrayList<>();

    private PlayListsAdapter mAdapter;

    private View loading;
    private ErrorView errorView;

    private ObservableScrollListener listener;

    /**
     * Makes onResponse pick the first playlist for the action listener only once in this view's
     * lifetime, not again on each reload.
     */
    private boolean firstTime = true;

    private ElevationShadow elevationShadow;

    private TextView tvNewPlaylist;

    private BISimpleNavigationListener navigationListener;

    public PlaylistsView(Context context) {
        this(context, null);
    }

    public PlaylistsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaylistsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_playlists, this);

        loading = findViewById(R.id.loading);

        errorView = (ErrorView) findViewById(R.id.error);

        mRecyclerView = (ObservableRecyclerView) findViewById(R.id.recycler_view);

        tvNewPlaylist = (TextView)findViewById(R.id.tv_add_playlist);

        elevationShadow = (ElevationShadow)findViewById(R.id.view_new_playlist_shadow);

        tvNewPlaylist.setText(String.format("+ %s", Utils.getResource(getContext(), "NewPlaylist")));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PlayListsAdapter(getContext(), mPlaylists, new PlayListsAdapter.PlaylistItemClickListener() {
            @Override
            public void onPlayListClicked(Playlist playlist) {
                // With an action listener set, the host handles the click. Otherwise the view
                // navigates on its own, which needs the context to be a FragmentActivity because
                // of the cast.
                if (actionListener != null) {
                    actionListener.onPlaylistClicked(playlist);
                } else {
                    Bundle b = new Bundle();
                    b.putSerializable("PlaylistID", playlist.getId());
                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "playlistdetail", b);
                }
            }

            @Override
            public void onOptionsClicked(Playlist playlist) {
                RealMadridDialogContainerView.showDialog((FragmentActivity)getContext(), EditPlayListDialog.newInstance(playlist, PlaylistsView.this, navigationListener));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setListener(new ObservableScrollListener() {
            @Override
            public void onContentScrolled(boolean up) {
                if(listener != null){
                    listener.onContentScrolled(up);
                }
            }
        });

        mRecyclerView.setObservableAmountScrollListener(new ObservableAmountScrollListener() {
            @Override
            public void onContentScrolled(int scrollY) {
                elevationShadow.notifyScroll(scrollY);
            }
        });
    }

    /**
     * The listener is stored only when it is non-null and the adapter exists, so passing null
     * keeps any earlier listener.
     */
    public void setNavigationListener(BISimpleNavigationListener listener){
        if(listener != null && mAdapter != null) {
            navigationListener = listener;
            mAdapter.setNaviagationListener(listener);
        }
    }

    public void loadData(){
        errorView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        // onResponse appends with addAll, so the list must be emptied first, or a reload would
        // show every playlist twice.
        mPlaylists.clear();
        mAdapter.notifyDataSetChanged();
        // Cancelling the older request keeps a stale response from appending to the list the new
        // request is about to fill.
        if(playlistRequestId != null){
            ServiceHandler.cancelTask(playlistRequestId);
        }
        playlistRequestId = PlaylistHandler.getInstance().getPlaylists(getContext(), this);

    }

    public void setListener(ObservableScrollListener listener) {
        this.listener = listener;
    }

    public void setActionListener(PlaylistActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Looks up the handler's cached playlist by id. If the id is unknown, nothing is redrawn.
     */
    public void videoDeletedByPlaylist(String playlistId) {
        Playlist p = PlaylistHandler.getInstance().getPlaylistById(playlistId);
        if(p != null) {
            mAdapter.notifyPlaylistChanged(p);
        }
    }

    @Override
    public void onResponse(List<Playlist> response) {
        loading.setVisibility(View.GONE);
        mPlaylists.addAll(response);
        // Comparing rhs to lhs sorts newest first: with lhs dated earlier than rhs, the result is
        // positive, so lhs moves after rhs. If either date is null the pair compares as equal.
        Collections.sort(mPlaylists, new Comparator<Playlist>() {
            @Override
            public int compare(Playlist lhs, Playlist rhs) {
                return rhs.getCreationDate() != null && lhs.getCreationDate() != null ? rhs.getCreationDate().compareTo(lhs.getCreationDate()) : 0;
            }
        });
        mAdapter.notifyDataSetChanged();

        // An empty result reuses the error view to show the no-playlists message.
        if(mPlaylists.isEmpty()){
            errorView.setVisibility(View.VISIBLE);
            errorView.setMessageById("NoPlaylistsCreated");
        }

        // The new-playlist label only gets its click handler here, so it does nothing until a load
        // has succeeded.
        tvNewPlaylist.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RealMadridDialogContainerView.showDialog((FragmentActivity)getContext(), NewPlaylistDialog.newInstance(PlaylistsView.this, navigationListener));
            }
        });

        // On the first non-empty load the top (newest) playlist is opened for the action listener.
        // This only happens when such a listener is set.
        if(firstTime && !mPlaylists.isEmpty() && actionListener != null){
            firstTime = false;
            actionListener.onPlaylistClicked(mPlaylists.get(0));
        }

    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaylistModified(Playlist playlist) {
        // The handler's copy is updated first, then the matching row is redrawn.
        PlaylistHandler.getInstance().updatePlaylist(playlist);
        mAdapter.notifyPlaylistChanged(playlist);
    }

    @Override
    public void onPlaylistDeleted(Playlist playlist) {
        PlaylistHandler.getInstance().deletePlaylist(playlist);
        mAdapter.notifyPlaylistRemoved(playlist);
        if(actionListener != null){
            actionListener.onPlaylistDeleted(playlist);
        }

    }

    /**
     * The playlist is built from the service response and the creation data, then inserted at
     * index 0 to match the newest-first order. The list then scrolls to it, and the error view is
     * hidden because the list is no longer empty.
     */
    @Override
    public void onNewPlaylist(String response, PlaylistCreationData data) {
        Playlist p = PlaylistHandler.getInstance().createPlaylist(response, null, data);
        mPlaylists.add(0, p);
        mAdapter.notifyItemInserted(0);
        mAdapter.changeLastSelected();
        mRecyclerView.scrollToPosition(0);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Must be called by the owner when the view goes away. It unregisters this view from
     * PlaylistHandler and cancels any pending fetch, so no callback reaches a dead view.
     */
    public void onDestroy() {
        PlaylistHandler.getInstance().removePlaylistsListener(this);
        if(playlistRequestId != null){
            ServiceHandler.cancelTask(playlistRequestId);
        }
    }

}
