/*
 * Binds playlists to rows that show the name and the video count. Row taps and options taps are
 * tracked with BITracker and then forwarded to a PlaylistItemClickListener. On tablets one row is
 * highlighted as selected; its index mSelectedItem is updated when rows are tapped and when
 * notifyPlaylistRemoved removes one. The list passed to the constructor is held by reference, and
 * notifyPlaylistRemoved removes items from that same list.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;

import java.util.List;

public class PlayListsAdapter extends RecyclerView.Adapter<PlayListsAdapter.PlayListViewHolder> {

    private List<Playlist> mPlaylists;
    private LayoutInflater inflater;
    private PlaylistItemClickListener playListItemClickListener;
    private BISimpleNavigationListener mListener;

    private Context mContext;
    private boolean isTablet = false;
    /**
     * Index of the highlighted row on tablets. It starts at the first row and becomes -1 when the
     * selected playlist is removed.
     */
    private int mSelectedItem = 0;

    public class PlayListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvCount;
        private View moreOptions;
        private View viewBackgroundSelect;

        public PlayListViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_playlist_title);
            tvCount = (TextView) itemView.findViewById(R.id.tv_n_videos);
            moreOptions = itemView.findViewById(R.id.ic_more_options);
            viewBackgroundSelect = itemView.findViewById(R.id.view_select_bg);
        }
    }

    public PlayListsAdapter(Context context, List<Playlist> playlists, PlaylistItemClickListener listener) {
        mPlaylists = playlists;
        inflater = LayoutInflater.from(context);
        playListItemClickListener = listener;
        mContext = context;
        isTablet = Utils.isTablet(context);
    }

    public void setNaviagationListener(BISimpleNavigationListener listener) {
        this.mListener = listener;
    }

    @Override
    public PlayListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayListViewHolder(inflater.inflate(R.layout.view_playlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlayListViewHolder holder, final int position) {
        final Playlist playlist = mPlaylists.get(position);

        // When the count is missing the text is cleared, so a recycled row doesn't keep another
        // playlist's count.
        if (playlist.getVideosCount() != null) {
            String video = playlist.getVideosCount() == 1 ? Utils.getResource(mContext, "NumTotalVideosPluralSingular") : Utils.getResource(mContext, "NumTotalVideosPlural");
            video = video.replace("{0}", playlist.getVideosCount().toString());
            holder.tvCount.setText(video);
        } else {
            holder.tvCount.setText("");
        }

        holder.tvTitle.setText(playlist.getName());

        holder.moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListItemClickListener != null) {
                    // Tracking and the callback both happen only when a click listener was
                    // supplied.
                    BITracker.trackBusinessNavigationAtOnce("EditPlayList", mListener == null ? null : mListener.getFromView(), mListener == null ? null : mListener.getFromSection(), null, playlist.getId(), null, null, null, null, null);
                    playListItemClickListener.onOptionsClicked(playlist);
                }
            }
        });

        if (isTablet) {
            // Background 0 removes the highlight from rows that aren't selected.
            holder.viewBackgroundSelect.setBackgroundResource(mSelectedItem == position ? R.drawable.bg_playlist_selected : 0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTablet) {
                    // Rebinds the old selected row to drop its highlight and then the tapped row
                    // to add it. getAdapterPosition is used because the bound position can be
                    // stale after removals.
                    if (mSelectedItem >= 0) {
                        int oldIndex = mSelectedItem;
                        notifyItemChanged(oldIndex);
                    }
                    mSelectedItem = holder.getAdapterPosition();
                    notifyItemChanged(mSelectedItem);
                }

                if (playListItemClickListener != null) {
                    // Tablets record opening the playlist as a complete navigation; phones record
                    // it only as the trigger of the next navigation.
                    if (Utils.isTablet(mContext)) {
                        BITracker.trackBusinessNavigationAtOnce("OpenPlayList", mListener == null ? null : mListener.getFromView(), mListener == null ? null : mListener.getFromSection(), null, playlist.getId(), null, null, null, null, null);
                    } else {
                        BITracker.setTriggeredBy("OpenPlayList", mListener == null ? null : mListener.getFromView(), mListener == null ? null : mListener.getFromSection(), null, playlist.getId(), null);
                    }

                    playListItemClickListener.onPlayListClicked(playlist);
                }
            }
        });
    }

    public void changeLastSelected() {
        // Moves the selection one row down and rebinds only that row.
        mSelectedItem++;
        notifyItemChanged(mSelectedItem);
    }

    public void notifyPlaylistChanged(Playlist playlist) {
        // indexOf relies on Playlist equality; a playlist not in the list gives -1 and nothing is
        // notified.
        int changedIndex = mPlaylists.indexOf(playlist);
        if (changedIndex >= 0) {
            notifyItemChanged(changedIndex);
        }
    }

    public void notifyPlaylistRemoved(Playlist playlist) {
        int changedIndex = mPlaylists.indexOf(playlist);
        if (changedIndex >= 0) {
            mPlaylists.remove(playlist);
            // Example: with row 3 selected, removing row 1 moves the selection to 2, removing row
            // 3 clears it to -1, and removing row 5 leaves it at 3.
            if (changedIndex < mSelectedItem) {
                mSelectedItem--;
            } else if (changedIndex == mSelectedItem) {
                mSelectedItem = -1;
            }
            notifyItemRemoved(changedIndex);
        }
    }

    @Override
    public int getItemCount() {
        return mPlaylists.size();
    }

    public interface PlaylistItemClickListener {

        void onPlayListClicked(Playlist playlist);

        void onOptionsClicked(Playlist playlist);
    }
}
