/*
 * Shows playlist names from a list owned by the caller and highlights at most one selected row.
 * mSelectedIndex holds the selected position or -1. itemClicked and deselectAll change it and ask
 * the RecyclerView to rebind the affected rows, and onBindViewHolder paints the row whose position
 * matches light gray and all others white.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;

import java.util.List;

public class AddVideoToPlayListDialogAdapter extends ObservableItemClickAdapter<AddVideoToPlayListDialogAdapter.PlaylistViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list, not a copy; the caller changes it and calls notify methods itself.
     */
    private List<Playlist> mPlaylists;

    /**
     * -1 means no row is selected.
     */
    private int mSelectedIndex = -1;

    public AddVideoToPlayListDialogAdapter(Context context, List<Playlist> playlists) {
        mPlaylists = playlists;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistViewHolder(inflater.inflate(R.layout.view_dialog_add_playlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Playlist playlist = mPlaylists.get(position);

        holder.tvTitle.setText(playlist.getName());

        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, position == mSelectedIndex ? R.color.rm_light_gray : R.color.white));
    }

    public void itemClicked(int position) {
        // Both the new and the previous row are rebound; clicking the selected row again notifies
        // it twice and keeps it selected.
        notifyItemChanged(position);
        if (mSelectedIndex >= 0) {
            notifyItemChanged(mSelectedIndex);
        }
        mSelectedIndex = position;
    }

    public void deselectAll() {
        int index = mSelectedIndex;
        // Cleared before the notify so the rebound row is painted white.
        mSelectedIndex = -1;

        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return mPlaylists.size();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_playlist_title);
        }


    }
}
