/*
 * Binds news items to a RecyclerView list, drawing the first position as a large header and the
 * rest as compact rows. The view type comes from the position alone; onCreateViewHolder picks the
 * layout for it, and onBindViewHolder calls the matching fill method. Both fill methods set the
 * title, age, favourite state and count, play icon and thumbnail. The header also sets up two ad
 * banners and per-network share buttons. Share taps go to the caller's listener, and heart taps go
 * through FavoritesHandler, whose callback refreshes the count and tracks the change.
 */
package com.dalnoren.mcclient.MyMadrid.news;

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
import com.microsoft.mdp.sdk.model.contents.AssetType;
import com.microsoft.mdp.sdk.model.contents.CompactContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewsListAdapter extends ObservableItemClickAdapter
{

    /**
     * The constructor replaces this with the caller's list and keeps it by reference, so changes
     * to that list show once the caller notifies the adapter. It must not be null, since
     * getItemCount reads its size.
     */
    private List<CompactContent> mCompactContents = new ArrayList<>();

    /**
     * The view types returned by getItemViewType; only position 0 is a header.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_ITEM = 1;

    /**
     * Stores the arguments. The listener may be null, in which case share taps do nothing.
     */
    public NewsListAdapter(Context c, boolean isRelated, List<CompactContent> compactContents, SocialShareI.CompactContentShareRequestListener listener)
    {
        context = c;
        this.listener = listener;
        this.mCompactContents = compactContents;
        this.isRelated = isRelated;
    }

    private Context context;
    private SocialShareI.CompactContentShareRequestListener listener;
    boolean isRelated;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Header rows pick an RTL or LTR layout from the current language, while list rows use one
        // layout either way.
        View v = LayoutInflater.from(context).inflate(viewType == ITEM_TYPE_HEADER ? Utils.isCurrentLanguageRTL(context) ? R.layout.item_hl_activity_multiple_news_rtl : R.layout.item_hl_activity_multiple_news: R.layout.item_activity_multiple_news, parent, false);
        return viewType == ITEM_TYPE_HEADER ? new HeaderItemViewHolder(v) : new ListItemViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);
        final CompactContent compactContent = mCompactContents.get(position);
        // Each cast holds because onCreateViewHolder builds the holder from the same view type
        // that getItemViewType returns here.
        switch (getItemViewType(position)){
            case ITEM_TYPE_HEADER:
                fillHeaderView(compactContent, (HeaderItemViewHolder)holder);
                break;
            case ITEM_TYPE_ITEM:
                fillItemView(compactContent, (ListItemViewHolder)holder);
                break;
        }


    }

    private void fillHeaderView(final CompactContent cc, final HeaderItemViewHolder h)
    {
        // Titles may contain HTML markup, which fromHtml turns into styled text.
        h.title.setText(Html.fromHtml(cc.getTitle()));
        h.ivfav.setStatus(FavoritesHandler.getInstance().isFavorite(cc.getIdContent()));
        h.time.setText(Utils.getTimeAgoShorted(context, cc.getLastUpdateDate()));

        String assetURL = null;

        h.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(cc)));
        // A video asset shows the play icon and uses its thumbnail URL, and any other asset uses
        // its own URL. With no asset, the URL stays null and is still passed to the image loader.
        if (cc.getAsset() != null && cc.getAsset().getType().intValue() == AssetType.VIDEO.intValue())
        {
            h.play.setVisibility(View.VISIBLE);
            assetURL = cc.getAsset().getThumbnailUrl();
        } else
        {
            h.play.setVisibility(View.GONE);

            if (cc.getAsset() != null)
            {
                assetURL = cc.getAsset().getAssetUrl();
            }

        }

       // The share buttons appear only when the content has a non-empty link id; otherwise all
       // four are hidden in the else branch.
       if (cc.getLinkId() != null && !cc.getLinkId().isEmpty()){

           // The WhatsApp button is shown only if that app's package is installed on the device.
           if (Utils.isPackageInstalled("com.whatsapp", context)){
               h.ivWhatsapp.setVisibility(View.VISIBLE);
           }
           h.ivFacebook.setVisibility(View.VISIBLE);
           h.ivTwitter.setVisibility(View.VISIBLE);
            h.share.setVisibility(View.VISIBLE);

            h.share.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        // Each button passes its own code to the listener's two-argument share
                        // method, and only this native share button is tracked.
                        listener.onCompactContentShareRequested(cc, 8);
                        BITracker.trackBusinessNavigationAtOnce("ShareNative", "News", null, null, cc.getIdContent(), null, null, null, null, null);
                    }
                }
            });

            h.ivWhatsapp.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onCompactContentShareRequested(cc, 7);
                    }
                }
            });

            h.ivTwitter.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onCompactContentShareRequested(cc, 1);
                    }
                }
            });

            h.ivFacebook.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onCompactContentShareRequested(cc, 0);
                    }
                }
            });
        } else {
           h.ivWhatsapp.setVisibility(View.GONE);
           h.ivFacebook.setVisibility(View.GONE);
           h.ivTwitter.setVisibility(View.GONE);
           h.share.setVisibility(View.GONE);
       }

        // Clearing the bitmap first keeps a recycled holder from showing the previous image while
        // the new one loads.
        h.thumb.setImageBitmap(null);
        h.thumb.setVisibility(View.VISIBLE);

        HashMap<String, String> tagsTop = new HashMap<>();
        tagsTop.put("pos", "banner_top");

        HashMap<String, String> tagsBottom = new HashMap<>();
        tagsBottom.put("pos", "banner_center");

        // Tablets request a leaderboard ad and phones a banner, and both slots use the same size
        // list.
        AdSize[] sizes;
        if (Utils.isTablet(context))
        {
            sizes = new AdSize[]{AdSize.LEADERBOARD};
        } else {
            sizes = new AdSize[]{AdSize.BANNER};
        }
        // setPadding takes pixels, so these offsets are 10 px, not dp.
        h.bannerUp.setPadding(0,10,0,10);
        h.bannerUp.setBackgroundResource(R.color.white);

        h.bannerDown.setPadding(0,10,0,0);

        // The "pos" tag value is also passed as the slot argument, so the two banner configs
        // differ only by that value.
        h.bannerUp.setConfig(DfpAdsHandler.createDfpAdConfig(context, "news-banner", tagsTop.get("pos"), Arrays.asList(sizes), tagsTop));
        h.bannerDown.setConfig(DfpAdsHandler.createDfpAdConfig(context, "news-banner", tagsBottom.get("pos"), Arrays.asList(sizes), tagsBottom));

        ImagesHandler.INSTANCE.loadImage(context, assetURL, h.thumb);


        // A heart tap hands the content to FavoritesHandler, which reports the result through
        // onFav.
        h.ivfav.setClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The callback runs whether or not e is set. It re-reads the count from the
                // handler and, when e is not set, tracks add or delete from the fav flag.
                FavoritesHandler.getInstance().updateFavoriteContent(context, cc, new FavoritesHandler.FavoriteListener()
                {
                    @Override
                    public void onFav(boolean fav, DigitalPlatformClientException e)
                    {
                        h.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(cc)));
                        if (e == null)
                        {
                            BITracker.trackBusinessNavigationAtOnce(fav? "AddContentFavorite": "DeleteContentFavorite", "News", null, null, cc.getIdContent(), null, null, null, null, null);
                        }
                    }
                });
            }
        });
    }

    private void fillItemView(final CompactContent cc, final ListItemViewHolder h)
    {
        h.title.setText(Html.fromHtml(cc.getTitle()));
        h.fav.setStatus(FavoritesHandler.getInstance().isFavorite(cc.getIdContent()));

        // List rows have a single share button, shown only for content with a non-empty link id.
        // Its tap uses the one-argument share method and is not tracked.
        if (cc.getLinkId() != null && !cc.getLinkId().isEmpty()) {
            h.share.setVisibility(View.VISIBLE);
            h.share.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onCompactContentShareRequested(cc);
                    }
                }
            });
        } else{
            h.share.setVisibility(View.GONE);
        }

        h.time.setText(Utils.getTimeAgoShorted(context, cc.getLastUpdateDate()));
        // The count is read from FavoritesHandler for this content rather than from the content
        // object.
        h.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(cc)));
        String assetURL = null;
        // This follows the header's asset rule: the video thumbnail, the other asset's URL, or
        // null.
        if (cc.getAsset() != null && cc.getAsset().getType().intValue() == AssetType.VIDEO.intValue())
        {
            h.play.setVisibility(View.VISIBLE);
            assetURL = cc.getAsset().getThumbnailUrl();
        } else
        {
            h.play.setVisibility(View.GONE);

            if (cc.getAsset() != null)
            {
                assetURL = cc.getAsset().getAssetUrl();
            }

        }

        h.thumb.setImageBitmap(null);
        h.thumb.setVisibility(View.VISIBLE);
        ImagesHandler.INSTANCE.loadImage(context, assetURL, h.thumb);

        h.fav.setClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Row hearts use the same handler call and callback as the header heart, writing
                // the count into tv_fav instead of tv_likes.
                FavoritesHandler.getInstance().updateFavoriteContent(context, cc, new FavoritesHandler.FavoriteListener()
                {
                    @Override
                    public void onFav(boolean fav, DigitalPlatformClientException e)
                    {
                        h.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(cc)));
                        if (e == null)
                        {
                            BITracker.trackBusinessNavigationAtOnce(fav? "AddContentFavorite": "DeleteContentFavorite", "News", null, null, cc.getIdContent(), null, null, null, null, null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Passes the call unchanged to the base class.
        return super.isEnabled(position);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount()
    {
        return mCompactContents.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only position 0 is a header, so an empty list has no header and a one-item list is a
        // header alone.
        if (position == 0){
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_ITEM;
        }
    }

    /**
     * Holds the views of a compact row, looked up once per holder so binding does not search the
     * view tree again.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder
    {
        ImageView thumb;
        ImageView play;
        TextView title;
        TextView time;
        ImageView share;
        HeartView fav;
        TextView tvFav;

        public ListItemViewHolder(View itemView)
        {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            play = (ImageView) itemView.findViewById(R.id.play);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            share = (ImageView) itemView.findViewById(R.id.bt_share);
            fav = (HeartView) itemView.findViewById(R.id.iv_fav);
            tvFav = (TextView) itemView.findViewById(R.id.tv_fav);
        }
    }

    /**
     * Holds the views of the header row. Its share, heart and count views use different ids from
     * the list row, so both header layouts must supply those ids or the fields are null.
     */
    public static class HeaderItemViewHolder extends RecyclerView.ViewHolder
    {
        ImageView thumb;
        ImageView play;
        TextView title;
        TextView time;
        ImageView share;
        AdvertisementView bannerUp;
        AdvertisementView bannerDown;
        HeartView ivfav;
        TextView tvFav;
        ImageView ivFacebook;
        ImageView ivTwitter;
        ImageView ivWhatsapp;

        public HeaderItemViewHolder(View itemView)
        {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            play = (ImageView) itemView.findViewById(R.id.play);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            share = (ImageView) itemView.findViewById(R.id.civ_share);
            bannerUp = (AdvertisementView) itemView.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.promotion_banner_top);
            bannerDown = (AdvertisementView) itemView.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.promotion_banner_bottom);
            ivfav = (HeartView) itemView.findViewById(com.dalnoren.mcclient.MyMadrid.R.id.iv_like);
            tvFav = (TextView) itemView.findViewById(R.id.tv_likes);
            ivFacebook = (ImageView) itemView.findViewById(R.id.civ_facebook);
            ivTwitter = (ImageView) itemView.findViewById(R.id.civ_twitter);
            ivWhatsapp = (ImageView) itemView.findViewById(R.id.civ_whatsup);
        }
    }

}
