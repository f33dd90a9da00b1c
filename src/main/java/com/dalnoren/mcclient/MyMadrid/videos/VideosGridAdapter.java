/*
 * Binds a list of CompactContent to a grid in which position 0 uses a header layout and every
 * other position uses a tile layout. The header has a large thumbnail, a like control, per-network
 * share icons and two ad banners; each tile has a thumbnail, a like control and one share icon.
 * The adapter keeps the caller's list rather than its own copy, so its count and items follow
 * whatever the caller appends. Favourite taps go to FavoritesHandler and refresh the shown count.
 * Share taps are passed to the listener, with a network code from the header or with no code from
 * a tile.
 */
package com.dalnoren.mcclient.MyMadrid.videos;

import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class VideosGridAdapter extends ObservableItemClickAdapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType: HEADER for position 0 only, ITEM for all others.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private Context context;
    /**
     * Stored by reference, so items the owner appends appear after a notify call.
     */
    private List<CompactContent> videos;

    /**
     * May be null; every click handler checks it before calling.
     */
    private SocialShareI.CompactContentShareRequestListener compactContentShareRequestListener;

    public VideosGridAdapter(Context context, List<CompactContent> videos, SocialShareI.CompactContentShareRequestListener shareRequestListener) {
        this.context = context;
        this.videos = videos;
        this.compactContentShareRequestListener =shareRequestListener;
    }

    @Override
    public int getItemCount() {
        // The header is one of the videos, so one video shows only the header and an empty list
        // shows nothing.
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than HEADER or ITEM returns null; getItemViewType produces only those
        // two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case HEADER: {
                // A right-to-left layout variant is inflated when the current language is RTL.
                viewHolder = new VideosHeaderVH(LayoutInflater.from(context)
                        .inflate(Utils.isCurrentLanguageRTL(context) ? R.layout.item_activity_videos_top_rtl : R.layout.item_activity_videos_top, parent, false));
                break;
            }
            case ITEM: {
                viewHolder = new VideosVH(LayoutInflater.from(context).inflate(R.layout.item_video_grid, parent, false));
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The superclass binding runs first, before the type-specific fill.
        super.onBindViewHolder(holder, position);
        switch (getItemViewType(position)) {
            case HEADER: {
                fillHeaderView((VideosHeaderVH) holder,position);
                break;
            }
            case ITEM: {
                fillItemView((VideosVH) holder, position);
                break;
            }
        }

    }

    private void fillHeaderView(final VideosHeaderVH holder, final int positon) {
        // The header shows the first video of the list.
        final CompactContent header = videos.get(positon);

        final VideosHeaderVH h = holder;
        // The heart state and count are read from FavoritesHandler at bind time, which is why
        // notifyDataSetChanged refreshes them.
        holder.ivfav.setStatus(FavoritesHandler.getInstance().isFavorite(header.getIdContent()));
        holder.title.setText(Html.fromHtml(header.getTitle()));
        holder.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(header)));
        if (header.getAsset() != null) {
            ImagesHandler.INSTANCE.loadImage(context, header.getAsset().getAssetUrl(), h.image);
        } else {
            // Clearing the image keeps a reused holder from showing a previous thumbnail.
            h.image.setImageBitmap(null);
        }

        h.ivfav.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is refreshed in the callback even on error; the add or delete event is
                // tracked only when no exception is passed.
                FavoritesHandler.getInstance().updateFavoriteContent(context, header, new FavoritesHandler.FavoriteListener() {
                    @Override
                    public void onFav(boolean fav, DigitalPlatformClientException client) {
                        h.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(header)));
                        if (client == null) {
                            BITracker.trackBusinessNavigationAtOnce(fav ? "AddContentFavorite" : "DeleteContentFavorite","Videos",null,null,header.getIdContent(),null,null,null,null,null);
                        }
                    }
                });
            }
        });

        // Share icons and banner configuration happen only for content with a non-empty link id;
        // otherwise all four icons are hidden and the banners are not configured here.
        if(header.getLinkId()!=null &&!header.getLinkId().isEmpty()){
            h.ivFacebook.setVisibility(View.VISIBLE);
            h.ivShare.setVisibility(View.VISIBLE);
            h.ivTwitter.setVisibility(View.VISIBLE);
            // The icon for code 7 is made visible only when the package "com.whatsapp" is
            // installed.
            if(Utils.isPackageInstalled("com.whatsapp",context)){
                h.ivWhatsapp.setVisibility(View.VISIBLE);
            }
            h.ivWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (compactContentShareRequestListener != null) {
                        // The two-argument overload is used here; the fragment shows a result
                        // dialog only for codes 0 and 1.
                        compactContentShareRequestListener.onCompactContentShareRequested(header, 7);
                    }
                }
            });

            h.ivTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (compactContentShareRequestListener != null) {
                        compactContentShareRequestListener.onCompactContentShareRequested(header, 1);
                    }
                }
            });

            h.ivFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (compactContentShareRequestListener != null) {
                        compactContentShareRequestListener.onCompactContentShareRequested(header, 0);
                    }
                }
            });

            h.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(compactContentShareRequestListener!=null){
                        // Code 8 is tracked as "ShareNative" here at click time, after the
                        // listener call, because the fragment's result switch has no case for it.
                        compactContentShareRequestListener.onCompactContentShareRequested(header,8);
                        BITracker.trackBusinessNavigationAtOnce("ShareNative","Videos",null,null,header.getIdContent(),null,null,null,null,null);
                    }
                }
            });


            // Each banner gets a "pos" tag that also serves as its position name in the config.
            HashMap<String, String> tagsTop = new HashMap<>();
            tagsTop.put("pos", "banner_top");
            HashMap<String, String> tagsCenter = new HashMap<>();
            tagsCenter.put("pos", "banner_center");
            // One ad size is used: LEADERBOARD on tablets, BANNER otherwise.
            AdSize[] sizes = Utils.isTablet(context)?new AdSize[]{AdSize.LEADERBOARD}:new AdSize[]{AdSize.BANNER};


            h.bannerUp.setPadding(0,10,0,10);
            h.bannerDown.setPadding(0,10,0,0);
            h.bannerUp.setBackgroundResource(R.color.white);
            // Both banners use the "videos-banner" unit and differ only by their pos tag, top or
            // center.
            h.bannerUp.setConfig(DfpAdsHandler.createDfpAdConfig(context, "videos-banner", tagsTop.get("pos"), Arrays.asList(sizes), tagsTop));
            h.bannerDown.setConfig(DfpAdsHandler.createDfpAdConfig(context, "videos-banner", tagsCenter.get("pos"), Arrays.asList(sizes), tagsCenter));

        } else {
            h.ivFacebook.setVisibility(View.GONE);
            h.ivShare.setVisibility(View.GONE);
            h.ivTwitter.setVisibility(View.GONE);
            h.ivWhatsapp.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a tile like the header but without per-network icons, using the video at this
     * position.
     */
    private void fillItemView(final VideosVH holder, final int position) {
        final VideosVH h = holder;
        final CompactContent c = videos.get(position);
        holder.fav.setStatus(FavoritesHandler.getInstance().isFavorite(c.getIdContent()));
        holder.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(c)));
        holder.title.setText(Html.fromHtml(c.getTitle()));
        if (c.getAsset() != null) {
            ImagesHandler.INSTANCE.loadImage(context, c.getAsset().getAssetUrl(), h.image);
        } else {
            h.image.setImageBitmap(null);
        }

        h.fav.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the header, the count refreshes in the callback, and tracking happens only
                // when no exception is passed.
                FavoritesHandler.getInstance().updateFavoriteContent(context, c, new FavoritesHandler.FavoriteListener() {
                    @Override
                    public void onFav(boolean fav, DigitalPlatformClientException client) {
                        h.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(c)));
                        if (client == null) {
                            BITracker.trackBusinessNavigationAtOnce(fav ? "AddContentFavorite" : "DeleteContentFavorite","Videos",null,null,c.getIdContent(),null,null,null,null,null);
                        }
                    }
                });
            }
        });
        // Only content with a non-empty link id can be shared; the single-argument call makes the
        // fragment open its share dialog.
        if (c.getLinkId() != null && !c.getLinkId().isEmpty()) {
            holder.share.setVisibility(View.VISIBLE);
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (compactContentShareRequestListener != null) {
                        compactContentShareRequestListener.onCompactContentShareRequested(c);
                    }
                }
            });

        } else {
            // Hiding the icon also keeps a reused holder from showing a share icon for unshareable
            // content.
            holder.share.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the first video is shown as the header
        return position == 0 ? HEADER : ITEM;
    }

    /**
     * Holds the tile views found by id in item_video_grid.
     */
    protected class VideosVH extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        ImageView share;

        HeartView fav;
        TextView tvFav;


        public VideosVH(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            share = (ImageView) itemView.findViewById(R.id.share);
            fav = (HeartView) itemView.findViewById(R.id.iv_fav);
            tvFav = (TextView) itemView.findViewById(R.id.tv_fav);
        }
    }

    /**
     * Public and static so the fragment can cast the position 0 holder and drive bannerUp and
     * bannerDown through its lifecycle.
     */
    public static class VideosHeaderVH extends RecyclerView.ViewHolder {

        AdvertisementView bannerUp;
        AdvertisementView bannerDown;

        ImageView image;
        TextView title;
        HeartView ivfav;
        TextView tvFav;

        ImageView ivFacebook;
        ImageView ivTwitter;
        ImageView ivWhatsapp;
        ImageView ivShare;

        public VideosHeaderVH(View itemView) {
            super(itemView);
            bannerUp = (AdvertisementView) itemView.findViewById(R.id.promotion_banner_top);
            bannerDown = (AdvertisementView) itemView.findViewById(R.id.promotion_banner_bottom);
            image = (ImageView) itemView.findViewById(R.id.thumbLeft);
            title = (TextView) itemView.findViewById(R.id.titleLeft);
            ivfav = (HeartView) itemView.findViewById(R.id.iv_like);
            tvFav = (TextView) itemView.findViewById(R.id.tv_likes);

            ivFacebook = (ImageView) itemView.findViewById(R.id.civ_facebook);
            ivTwitter= (ImageView) itemView.findViewById(R.id.civ_twitter);
            ivWhatsapp= (ImageView) itemView.findViewById(R.id.civ_whatsup);
            ivShare= (ImageView) itemView.findViewById(R.id.civ_share);
        }
    }

}
