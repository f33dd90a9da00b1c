/*
 * Binds favorite video contents to list rows with a time-ago label, a title, a heart and a
 * thumbnail. setVideos swaps in a new list, sorts it newest first and redraws every row. The list
 * reference is kept rather than copied, so sorting and heart removals act on the caller's list. A
 * heart click deletes the content by id through FavoritesHandler, logs it and removes the row with
 * an animation.
 */
package com.dalnoren.mcclient.MyMadrid.favorites;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.model.contents.Asset;
import com.microsoft.mdp.sdk.model.contents.AssetType;
import com.microsoft.mdp.sdk.model.favorite.FavoriteContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FavoriteVideosAdapter extends ObservableItemClickAdapter<FavoriteVideosAdapter.ListItemViewHolder> {

    private List<FavoriteContent> mCompactContents = new ArrayList<FavoriteContent>();
    private Context context;

    public FavoriteVideosAdapter(Context c, List<FavoriteContent> favoriteContents) {
        this.context = c;
        this.mCompactContents = favoriteContents;

    }

    public void setVideos(final List<FavoriteContent> favoriteContents) {
        this.mCompactContents = favoriteContents;
        // The list is sorted in place after being stored, so the rows and any caller indexing this
        // same list both see the sorted order.
        Collections.sort(favoriteContents, new Comparator<FavoriteContent>() {
            @Override
            public int compare(FavoriteContent favoriteContent, FavoriteContent t1) {
                // When both dates are present, comparing t1 to the first argument gives descending
                // order, newest first.
                if (t1.getCreationDate() != null && favoriteContent.getCreationDate() != null) {
                    return t1.getCreationDate().compareTo(favoriteContent.getCreationDate());
                }
                // Dated entries come before undated ones. If the first is dated and the second is
                // not, the result is -1. An undated first gives 1 when the second is dated and 0
                // when both lack a date.
                if (favoriteContent.getCreationDate() != null) {
                    return -1;
                }
                return t1.getCreationDate() != null ? 1 : 0;

            }
        });

        this.notifyDataSetChanged();
    }

    /**
     * Caches the row widgets from item_favorite_videos so that binding a recycled row skips the
     * lookups.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView title;
        HeartView like;
        TextView tvTime;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            like = (HeartView) itemView.findViewById(R.id.like);
        }
    }

    @Override
    public FavoriteVideosAdapter.ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_favorite_videos, parent, false);
        FavoriteVideosAdapter.ListItemViewHolder holder = new FavoriteVideosAdapter.ListItemViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final FavoriteContent fc = mCompactContents.get(position);
        if (fc.getCreationDate() != null) {
            holder.tvTime.setText(Utils.getTimeAgoShorted(context, fc.getCreationDate()));
        } else {
            // Clears text left from a recycled row, since holders are reused across positions.
            holder.tvTime.setText(null);
        }
        holder.title.setText(fc.getTitle());

        // Each row in this list is a favorite, so the heart is given status true on every bind.
        holder.like.setStatus(true);
        holder.like.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoritesHandler.getInstance().deleteFavoriteContent(context, fc.getIdContent(), null);
                BITracker.trackBusinessNavigationAtOnce("DeleteContentFavorite", "Favorites", "Videos", null, fc.getIdContent(), null, null, null, null, null);
                mCompactContents.remove(fc);
                // Uses the holder's position at click time. The bound position may be out of date
                // after earlier removals from the same list.
                FavoriteVideosAdapter.this.notifyItemRemoved(holder.getAdapterPosition());

            }
        });

        // Rows with no assets get no image load; the image left by the previous row is cleared.
        if (fc.getAssets() != null && !fc.getAssets().isEmpty()){
            // Picks an asset through getOrFirst with AssetType.PHOTO. A null result still reaches
            // loadImage, as a null URL.
            Asset asset = ExtensionsKt.getOrFirst(fc.getAssets(), AssetType.PHOTO);
            ImagesHandler.INSTANCE.loadImage(context,
                     asset != null ? asset.getAssetUrl() : null,
                    holder.thumb);
        } else {
            holder.thumb.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mCompactContents.size();
    }
}
