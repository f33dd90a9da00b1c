/*
 * Lists favorite news items as rows with an HTML-rendered title, the time since the item was
 * favorited, a thumbnail and a filled heart. The adapter keeps the very list object it is given,
 * in the constructor or in setNews, and both sorting and heart-tap removal change that list in
 * place. Anyone holding the same list therefore sees the same order and removals. Row taps are not
 * handled here; FavoriteNewsView registers them through the base class's item-click listener.
 */
package com.dalnoren.mcclient.MyMadrid.favorites;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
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

public class FavoriteNewsAdapter extends ObservableItemClickAdapter<FavoriteNewsAdapter.ListItemViewHolder> {

    private Context context;
    /**
     * Not copied: replaced by the reference given to the constructor or to setNews.
     */
    private List<FavoriteContent> mCompactContents = new ArrayList<FavoriteContent>();

    public FavoriteNewsAdapter(Context c, List<FavoriteContent> data){
        context = c;
        mCompactContents = data;
    }

    /**
     * Sorts the given list in place, newest creation date first, and adopts it as the adapter's
     * list. Items missing a creation date sort after those that have one.
     */
    public void setNews(List<FavoriteContent> mCompactContents){
        this.mCompactContents = mCompactContents;
        Collections.sort(this.mCompactContents, new Comparator<FavoriteContent>() {
            @Override
            public int compare(FavoriteContent favoriteContent, FavoriteContent t1) {
                int r = 0;

                if (t1.getCreationDate() != null && favoriteContent.getCreationDate() != null) {
                    // Operands are reversed for descending order: an item favorited an hour ago
                    // compared with one favorited yesterday gives a negative result, so the newer
                    // comes first.
                    r = t1.getCreationDate().compareTo(favoriteContent.getCreationDate());
                } else if (favoriteContent.getCreationDate() != null) {
                    r = -1;
                } else if (t1.getCreationDate() != null) {
                    r = 1;
                }

                return r;
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType){
        View v = LayoutInflater.from(context).inflate(R.layout.item_favorite_news, parent, false);
        return new ListItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ListItemViewHolder h, int position) {
        super.onBindViewHolder(h, position);

        final FavoriteContent cc = mCompactContents.get(position);
        // Titles may carry HTML markup, which Html.fromHtml turns into styled text.
        h.title.setText(Html.fromHtml(cc.getTitle()));
        // Shortened time elapsed since the item's creation date.
        h.time.setText(Utils.getTimeAgoShorted(context, cc.getCreationDate()));
        h.hvlike.setStatus(true);

        h.hvlike.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion goes out with no callback, and the row is removed locally at once.
                FavoritesHandler.getInstance().deleteFavoriteContent(context, cc.getIdContent(),
                        null);
                BITracker.trackBusinessNavigationAtOnce("DeleteContentFavorite", "Favorites", "News", null,
                        cc.getIdContent(), null, null, null, null, null);
                // When the list is shared with FavoriteNewsView, this also removes the item there,
                // keeping that view's click positions aligned with the rows.
                mCompactContents.remove(cc);
                notifyItemRemoved(h.getAdapterPosition());
            }
        });

        // A thumbnail is loaded only when the content has assets; otherwise the image left by
        // the previous row is cleared. If no asset is picked, a null URL goes to the loader.
        if (cc.getAssets() != null && !cc.getAssets().isEmpty()) {
            Asset asset = ExtensionsKt.getOrFirst(cc.getAssets(), AssetType.PHOTO);

            ImagesHandler.INSTANCE.loadImage(context, asset != null ? asset.getAssetUrl() : null, h.thumb);
        } else {
            h.thumb.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount(){
        return mCompactContents.size();
    }

    /**
     * Static holder caching the row's views, looked up once per inflation of item_favorite_news.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder{

        ImageView thumb;
        ImageView play;
        TextView title;
        TextView time;
        HeartView hvlike;

        public ListItemViewHolder(View itemView) {
            super(itemView);

            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            play = (ImageView) itemView.findViewById(R.id.play);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            hvlike = (HeartView) itemView.findViewById(R.id.like);
        }
    }
}
