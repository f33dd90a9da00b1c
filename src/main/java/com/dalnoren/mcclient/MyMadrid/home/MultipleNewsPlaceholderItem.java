/*
 * Shows one news page of the home pager by binding a CompactContent to a layout with an image,
 * title, age, like count and share buttons, and routes taps from that layout. Share buttons become
 * clickable and visible only when a listener is given and the content has a non-empty link id. A
 * share tap calls the listener with a provider code, the heart toggles the favorite through
 * FavoritesHandler, and any other tap opens the news detail. update() brings the heart and count
 * back into line after the favorites change elsewhere.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.AssetType;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.favorite.FavoriteContent;

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public class MultipleNewsPlaceholderItem extends RelativeLayout implements View.OnClickListener {
    CompactContent content;
    ImageView imagePlay;
    ImageView imageNews;
    ImageView ivFacebook;
    ImageView ivTwitter;
    ImageView ivWhatsapp;
    ImageView ivShare;
    HeartView ivLikes;
    TextView tvLikes;
    TextView title;
    TextView date;
    private final SocialShareI.CompactContentShareRequestListener listener;
    private final BITransactionListener transactionListener;


    public MultipleNewsPlaceholderItem(Context context, CompactContent item, SocialShareI.CompactContentShareRequestListener listener,
                                       BITransactionListener transactionListener) {
        super(context);
        this.content = item;
        this.listener = listener;
        // Inflating into this layout attaches the views and returns this layout itself as
        // rootView.
        ViewGroup rootView = (ViewGroup) inflate(context, Utils.isCurrentLanguageRTL(context) ? R.layout.item_placeholder_home_news_rtl : R.layout.item_placeholder_home_news, this);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        this.transactionListener = transactionListener;
        rootView.setOnClickListener(this);
        imagePlay = (ImageView) rootView.findViewById(R.id.news_play);
        imageNews = (ImageView) rootView.findViewById(R.id.image_news);
        ivFacebook  = (ImageView) findViewById(R.id.civ_facebook);
        ivTwitter   = (ImageView) findViewById(R.id.civ_twitter);
        ivWhatsapp  = (ImageView) findViewById(R.id.civ_whatsup);
        ivShare     = (ImageView) findViewById(R.id.civ_share);
        ivLikes     = (HeartView) findViewById(R.id.iv_like);
        tvLikes     = (TextView) findViewById(R.id.tv_likes);

        // When this check fails the share buttons get no click listener and keep the visibility
        // from the layout, so the share branches in onClick cannot run with a null listener.
        if(listener != null && content.getLinkId() != null && !content.getLinkId().isEmpty() ) {
            ivShare.setOnClickListener(this);
            ivWhatsapp.setOnClickListener(this);
            ivTwitter.setOnClickListener(this);
            ivFacebook.setOnClickListener(this);

            ivShare.setVisibility(VISIBLE);
            ivTwitter.setVisibility(VISIBLE);
            ivFacebook.setVisibility(VISIBLE);
            // The WhatsApp button appears only if that app is installed; the other three share
            // buttons show regardless.
            if (Utils.isPackageInstalled("com.whatsapp", getContext())) {
                ivWhatsapp.setVisibility(VISIBLE);
            }
        }
        // The heart is clickable even when sharing is off.
        ivLikes.setClickListener(this);
        int containerWidth;
        if(Utils.isTablet(getContext())){
            containerWidth = SizeUtils.getMainScreenLeftContainerWidth(getContext());
        }else {
            containerWidth = SizeUtils.getScreenWidth(getContext());
        }

        // The image height comes from the same container width the parent pager uses.
        imageNews.getLayoutParams().height = SizeUtils.getDefaultImageHeight(getContext(), containerWidth);
        this.title = (TextView) rootView.findViewById(R.id.title);
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        title.setText(Html.fromHtml(content.getTitle()));
        this.date = (TextView) rootView.findViewById(R.id.date);
        if (content.getAsset() != null) {
            // Video assets load their thumbnail and show the play overlay, while any other asset
            // loads its asset URL. With no asset at all, nothing is loaded and the overlay keeps
            // its layout default.
            if (content.getAsset().getType() != null && content.getAsset().getType().intValue() == AssetType.VIDEO.intValue()) {
                ImagesHandler.INSTANCE.loadImage(getContext(), content.getAsset().getThumbnailUrl(), imageNews);
                imagePlay.setVisibility(VISIBLE);
            } else {
                ImagesHandler.INSTANCE.loadImage(getContext(), content.getAsset().getAssetUrl(), imageNews);
                imagePlay.setVisibility(GONE);
            }
        }
        // The count comes from FavoritesHandler rather than from the content itself.
        tvLikes.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));
        // A missing update date leaves the date view with its layout text.
        if (item.getLastUpdateDate() != null) {
            date.setText(Utils.getTimeAgoShorted(context, item.getLastUpdateDate()));
        }

        ivLikes.setStatus(FavoritesHandler.getInstance().isFavorite(content.getIdContent()));
    }

    /**
     * Codes sent to the listener: 0 Facebook, 1 Twitter, 7 WhatsApp, 8 native share. Only native
     * share is tracked here, at the moment of the tap; the others are tracked by the listener once
     * the share succeeds. Any other view, including the root, opens the detail.
     */
    @Override
    public void onClick(View v) {
        if(v == ivFacebook) {
            this.listener.onCompactContentShareRequested(content,0);
        } else if(v == ivTwitter) {
            this.listener.onCompactContentShareRequested(content,1);
        } else if(v == ivWhatsapp) {
            this.listener.onCompactContentShareRequested(content,7);
        } else if(v == ivShare) {
            this.listener.onCompactContentShareRequested(content,8);
            BITracker.trackBusinessNavigationAtOnce("ShareNative", "Home", null, null, content.getIdContent(),
                    null, null, null, null, null);
        }else if(v == ivLikes) {
            putFavorite();
        } else {
            // The section and position come from the listener passed in; in the home pager the
            // section is the pager's current page.
            BITracker.setTriggeredBy("NEWS_MULTIPLE_Detail", transactionListener.getFromSection(), null, null, transactionListener.getFromPosition());
            Bundle b = new Bundle();
            b.putString("IdContent", content.getIdContent());
            NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "NEWS_DETAIL", b);
        }
    }

    /**
     * Toggles the favorite state of the item
     */
    private void putFavorite() {
        // The callback refreshes the like count and, on success, tracks an add or a delete based
        // on the resulting state.
        FavoritesHandler.getInstance().updateFavoriteContent(getContext(), content, new FavoritesHandler.FavoriteListener() {
            // The count is refreshed even when the request fails, and tracking runs only on
            // success, with fav as the resulting state.
            @Override
            public void onFav(boolean fav, DigitalPlatformClientException dpce) {
                tvLikes.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));
                if (dpce == null) {
                    BITracker.trackBusinessNavigationAtOnce(fav ? "AddContentFavorite" : "DeleteContentFavorite", "Home", null,
                            null, content.getIdContent(), null, null, null, null, null);
                }
            }
        });
    }

    /**
     * Sets the heart from whether the content id is a key in likes, but still takes the count from
     * FavoritesHandler; a null content or heart skips the refresh.
     */
    public void update(HashMap<String, FavoriteContent> likes) {
        if (ivLikes != null && content != null) {
            ivLikes.setStatus(likes.containsKey(content.getIdContent()));
            if (tvLikes != null) {
                tvLikes.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));
            }
        }
    }
}
