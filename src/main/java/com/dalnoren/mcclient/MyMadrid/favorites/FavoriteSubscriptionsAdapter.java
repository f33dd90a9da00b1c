/*
 * Binds favorite subscriptions to list rows: a localized title and image, a short time-ago label,
 * a video count and a heart that removes the favorite. The list comes from the caller by reference
 * and is not copied, so removals made by the heart click change the caller's list too. Row clicks
 * go to the listener set through the ObservableItemClickAdapter base.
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
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.model.favorite.FavoriteSubscription;

import java.util.ArrayList;

public class FavoriteSubscriptionsAdapter extends ObservableItemClickAdapter<FavoriteSubscriptionsAdapter.ListItemViewHolder>{
    ArrayList<FavoriteSubscription> subscriptions = new ArrayList<FavoriteSubscription>();
    Context context;

    public FavoriteSubscriptionsAdapter(Context ctx, ArrayList<FavoriteSubscription> subscriptions) {
        this.subscriptions = subscriptions;
        this.context = ctx;
    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final FavoriteSubscription fs = subscriptions.get(position);
        holder.title.setText(Utils.getLocaleDescription(context, fs.getTitle()));

        if (fs.getCreationDate() != null) {
            // Without a creation date, the time text is not set in this method.
            holder.tvTime.setText(Utils.getTimeAgoShorted(context, fs.getCreationDate()));
        }

        ImagesHandler.INSTANCE.loadImage(context,
                Utils.getLocaleDescription(context, fs.getImage()),
                holder.thumb);

        holder.like.setStatus(true);
        holder.like.setClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Deletes the favorite through FavoritesHandler with a null third argument and
                // logs the event. It then drops the item from the local list by object rather than
                // by index.
                FavoritesHandler.getInstance().deleteSubscription(context, fs, null);
                BITracker.trackBusinessNavigationAtOnce("DeleteSubscriptionFavorite", "Favorites", "Subscriptions", null, fs.getIdSubscription(), null, null, null, null, null);
                subscriptions.remove(fs);
                // holder.getAdapterPosition() gives the row's index at click time. The bound
                // position can be out of date after earlier rows were removed, which would animate
                // the wrong row.
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });

        String numVideos = "";
        // Only counts above one take the plural resource: 3 becomes "3 " plus the Videos text,
        // while 1 or 0 use the Video text.
        if(fs.getVideosAssociated() > 1)
        {
            numVideos = fs.getVideosAssociated() + " " + Utils.getResource(context,"Videos");
        }
        else {
            numVideos = fs.getVideosAssociated() + " " + Utils.getResource(context,"Video");
        }
        holder.numVideos.setText(numVideos);
    }

    @Override
    public FavoriteSubscriptionsAdapter.ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_favorite_subscriptions, parent, false);
        ListItemViewHolder holder = new ListItemViewHolder(v);

        return holder;
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    /**
     * Holds the row widgets, looked up once for each inflated item_favorite_subscriptions view, so
     * rebinding a recycled row needs no further findViewById calls.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder{
        HeartView like;
        ImageView thumb;
        TextView title;
        TextView numVideos;
        TextView tvTime;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            like = (HeartView) itemView.findViewById(R.id.like);
            numVideos = (TextView) itemView.findViewById(R.id.tv_videos);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
