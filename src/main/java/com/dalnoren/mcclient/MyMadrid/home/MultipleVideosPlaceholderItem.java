/*
 * Builds one home-screen row of up to three video tiles from three CompactContent items, any of
 * which may be null. The constructor inflates an LTR or RTL layout and stores the items in
 * contents by slot index. It then wires each non-null tile: a tap records a BI trigger and opens
 * the video player, the heart toggles the favorite through likeVideo, and the share icon passes
 * the item to the share listener through shareVideo. The third slot is filled only on tablets.
 * Later, update refreshes heart states and counts from a favorites map, matched to slots by
 * position in contents.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.favorite.FavoriteContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The item is built only in code through its six-argument constructor and has no XML-inflation
 * constructor, hence the lint suppression.
 */
@SuppressLint("ViewConstructor")
public class MultipleVideosPlaceholderItem extends RelativeLayout{
    /**
     * Tile containers for slots 0, 1 and 2. A null item makes its container INVISIBLE, which keeps
     * its space, so the other tiles stay where they are.
     */
    View left;
    View middle;
    View right;
    ImageView thumbLeft;
    ImageView thumbMiddle;
    ImageView thumbRight;
    TextView titleLeft;
    TextView titleMiddle;
    TextView titleRight;
    HeartView ivLikeLeft;
    HeartView ivLikeMiddle;
    HeartView ivLikeRight;
    TextView tvLikesLeft;
    TextView tvLikesMiddle;
    TextView tvLikesRight;
    ImageView ivShareLeft;
    ImageView ivShareMiddle;
    ImageView ivShareRight;
    /**
     * May be null, in which case shareVideo does nothing.
     */
    private SocialShareI.CompactContentShareRequestListener compactContentShareRequestListener;

    /**
     * item0, item1 and item2 go to the left, middle and right slots in that order, and any may be
     * null. transactionListener must be non-null, since each tile tap reads its section and
     * position.
     */
    public MultipleVideosPlaceholderItem(Context context, CompactContent item0, CompactContent item1, CompactContent item2, final BITransactionListener transactionListener, SocialShareI.CompactContentShareRequestListener shareRequestListener) {
        super(context);
        this.compactContentShareRequestListener = shareRequestListener;
        // contents already exists here because field initializers run after super(context) and
        // before this body, even though the field is declared further down. Index i in contents is
        // the slot that the click handlers and update use.
        contents.add(item0);
        contents.add(item1);
        contents.add(item2);
        // With this item as parent, the layout's views are attached to it and the returned group
        // is this item, so the lookups below search the new children. The RTL layout is chosen
        // from the current app language.
        ViewGroup rootView = (ViewGroup)inflate(context, Utils.isCurrentLanguageRTL(context)?R.layout.item_placeholder_home_multiple_videos_rtl:R.layout.item_placeholder_home_multiple_videos, this);
        left = rootView.findViewById(R.id.left);
        middle = rootView.findViewById(R.id.middle);
        right = rootView.findViewById(R.id.right);
        thumbLeft = (ImageView) rootView.findViewById(R.id.thumbLeft);
        thumbMiddle = (ImageView) rootView.findViewById(R.id.thumbMiddle);
        thumbRight = (ImageView) rootView.findViewById(R.id.thumbRight);
        titleLeft = (TextView) rootView.findViewById(R.id.titleLeft);
        titleMiddle = (TextView) rootView.findViewById(R.id.titleMiddle);
        titleRight = (TextView) rootView.findViewById(R.id.titleRight);

        // Both layout variants need these ids, because the setup below dereferences these views
        // without null checks.
        ivLikeLeft = (HeartView) rootView.findViewById(R.id.iv_like);
        ivLikeMiddle = (HeartView) rootView.findViewById(R.id.iv_like_middle);
        ivLikeRight = (HeartView) rootView.findViewById(R.id.iv_like_right);
        tvLikesLeft = (TextView) rootView.findViewById(R.id.tv_likes_left);
        tvLikesMiddle = (TextView) rootView.findViewById(R.id.tv_likes_middle);
        tvLikesRight = (TextView) rootView.findViewById(R.id.tv_likes_right);

        ivShareLeft = (ImageView) rootView.findViewById(R.id.share_left);
        ivShareMiddle = (ImageView) rootView.findViewById(R.id.share_middle);
        ivShareRight = (ImageView) rootView.findViewById(R.id.share_right);

        // An empty slot gets no listeners, so its heart, count and share views keep whatever the
        // layout defines.
        if(contents.get(0) == null) {
            left.setVisibility(View.INVISIBLE);
        } else {
            final CompactContent mContent = contents.get(0);
            // The initial heart state and count come from FavoritesHandler's current data, and
            // update can overwrite both later.
            ivLikeLeft.setStatus(FavoritesHandler.getInstance().isFavorite(mContent.getIdContent()));
            left.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is reread from contents at tap time. The trigger is recorded before
                    // navigating, with section and position read from transactionListener at that
                    // moment.
                    BITracker.setTriggeredBy("VIDEO_MULTIPLE_Detail", transactionListener.getFromSection(), null, contents.get(0).getIdContent(),transactionListener.getFromPosition());
                    Bundle b = new Bundle();
                    // Slots 0 and 1 pass the whole item as a Serializable under VideoUrl, while
                    // slot 2 passes only its id under videoId.
                    b.putSerializable("VideoUrl", contents.get(0));
                    b.putString("videoFromView",
                            BITracker.getNavigationTagForClass(HomeFragment.class.getSimpleName()));
                    NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", b);
                    
                }
            });
            tvLikesLeft.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(mContent)));
            ivLikeLeft.setClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile's own count view is passed so the callback can refresh the number
                    // shown in this tile.
                    likeVideo(mContent, tvLikesLeft);
                }
            });
            // Share is offered only for items with a non-empty link id. Otherwise the icon is
            // removed from the layout with GONE.
            if(mContent.getLinkId() != null && !mContent.getLinkId().isEmpty()){
                ivShareLeft.setVisibility(View.VISIBLE);
                ivShareLeft.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVideo(mContent);
                    }
                });
            }else{
                ivShareLeft.setVisibility(View.GONE);
            }
            // Titles may contain HTML markup, which Html.fromHtml renders as styled text.
            titleLeft.setText(Html.fromHtml(contents.get(0).getTitle()));
            if(contents.get(0).getAsset() != null && contents.get(0).getAsset().getAssetUrl() != null) {
                ImagesHandler.INSTANCE.loadImage(getContext(), contents.get(0).getAsset().getAssetUrl(), thumbLeft);
            }else{
                // Without an asset URL the thumbnail is cleared rather than loaded.
                thumbLeft.setImageBitmap(null);
            }
        }
        if(contents.get(1) == null) {
            middle.setVisibility(View.INVISIBLE);
        } else {
            final CompactContent mContent = contents.get(1);
            ivLikeMiddle.setStatus(FavoritesHandler.getInstance().isFavorite(mContent.getIdContent()));
            middle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BITracker.setTriggeredBy("VIDEO_MULTIPLE_Detail", transactionListener.getFromSection(), null, contents.get(1).getIdContent(),transactionListener.getFromPosition());
                    Bundle b = new Bundle();
                    b.putSerializable("VideoUrl", contents.get(1));
                    b.putString("videoFromView",
                            BITracker.getNavigationTagForClass(HomeFragment.class.getSimpleName()));
                    NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", b);
                }
            });
            tvLikesMiddle.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(mContent)));
            ivLikeMiddle.setClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeVideo(mContent, tvLikesMiddle);
                }
            });
            if(mContent.getLinkId() != null && !mContent.getLinkId().isEmpty()){
                ivShareMiddle.setVisibility(View.VISIBLE);
                ivShareMiddle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareVideo(mContent);
                    }
                });
            }else{
                ivShareMiddle.setVisibility(View.GONE);
            }
            titleMiddle.setText(Html.fromHtml(contents.get(1).getTitle()));
            if(contents.get(1).getAsset() != null && contents.get(1).getAsset().getAssetUrl() != null) {
                ImagesHandler.INSTANCE.loadImage(getContext(), contents.get(1).getAsset().getAssetUrl(), thumbMiddle);
            }else{
                thumbMiddle.setImageBitmap(null);
            }
        }
        // On phones the right slot is never set up, whatever item2 holds, so it shows the layout's
        // defaults. update still refreshes its heart and count.
        if(Utils.isTablet(getContext())) {
            if (contents.get(2) == null) {
                right.setVisibility(View.INVISIBLE);
            } else {
                final CompactContent mContent = contents.get(2);
                ivLikeRight.setStatus(FavoritesHandler.getInstance().isFavorite(mContent.getIdContent()));
                right.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BITracker.setTriggeredBy("VIDEO_MULTIPLE_Detail", transactionListener.getFromSection(), null, contents.get(2).getIdContent(),transactionListener.getFromPosition());
                        Bundle b = new Bundle();
                        b.putString("videoId", contents.get(2).getIdContent());
                        b.putString("videoFromView",
                                BITracker.getNavigationTagForClass(HomeFragment.class.getSimpleName()));
                        NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", b);
                    }
                });
                tvLikesRight.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(mContent)));
                ivLikeRight.setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        likeVideo(mContent, tvLikesRight);
                    }
                });
                if(mContent.getLinkId() != null && !mContent.getLinkId().isEmpty()){
                    ivShareRight.setVisibility(View.VISIBLE);
                    ivShareRight.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareVideo(mContent);
                        }
                    });
                }else{
                    ivShareRight.setVisibility(View.GONE);
                }
                titleRight.setText(Html.fromHtml(contents.get(2).getTitle()));
                if(contents.get(2).getAsset() != null && contents.get(2).getAsset().getAssetUrl() != null) {
                    ImagesHandler.INSTANCE.loadImage(getContext(), contents.get(2).getAsset().getAssetUrl(), thumbRight);
                }else{
                    thumbRight.setImageBitmap(null);
                }
            }
        }
    }

    /**
     * Delegates to the listener supplied at construction.
     */
    private void shareVideo(CompactContent compactContent) {
        if (compactContentShareRequestListener!=null){
            compactContentShareRequestListener.onCompactContentShareRequested(compactContent);
        }
    }

    /**
     * The count shown is always reread from FavoritesHandler in the callback, even when an
     * exception is passed. The event is tracked, from the returned isFav, only when none is.
     */
    private void likeVideo(final CompactContent content, final TextView tvLikes){
        FavoritesHandler.getInstance().updateFavoriteContent(getContext(), content, new FavoritesHandler.FavoriteListener() {
            @Override
            public void onFav(boolean isFav, DigitalPlatformClientException e) {
                tvLikes.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));

                if (e == null) {
                    // The event is AddContentFavorite when isFav is true and DeleteContentFavorite
                    // otherwise, sent with Home as the section and the content id.
                    BITracker.trackBusinessNavigationAtOnce(isFav?"AddContentFavorite":"DeleteContentFavorite", "Home", null,
                            null, content.getIdContent(), null, null, null, null, null);
                }
            }
        });
    }

    /**
     * Holds exactly three entries after construction, one per slot. Null entries are kept for
     * empty slots so that indices stay aligned with left, middle and right.
     */
    List<CompactContent> contents = new ArrayList<>();


    /**
     * likes is keyed by content id, and a slot shows as liked when its item's id is a key. Counts
     * are reread from FavoritesHandler rather than taken from likes.
     */
    public void update(HashMap<String, FavoriteContent> likes) {
        if(contents!=null && contents.size()>0){
            // The slot index picks the views: 0 is left, 1 is middle and 2 is right. The null
            // checks skip views that the inflated layout did not provide.
            for(int i=0; i<contents.size(); i++) {
                //Assign the like button to the video
                if(i == 0) {
                    if (ivLikeLeft != null) {
                        ivLikeLeft.setStatus(likes.containsKey(contents.get(i) != null?contents.get(i).getIdContent():"" ));
                    }
                    if (tvLikesLeft != null) {
                        tvLikesLeft.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(contents.get(i))));
                    }
                }
                if(i == 1) {
                    if (ivLikeMiddle != null) {
                        ivLikeMiddle.setStatus(likes.containsKey(contents.get(i) != null?contents.get(i).getIdContent():"" ));
                    }
                    if (tvLikesMiddle != null) {
                        tvLikesMiddle.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(contents.get(i))));
                    }
                }
                if(i == 2) {
                    if (ivLikeRight != null) {
                        ivLikeRight.setStatus(likes.containsKey(contents.get(i) != null?contents.get(i).getIdContent():"" ));
                    }
                    if (tvLikesRight != null) {
                        tvLikesRight.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(contents.get(i))));
                    }
                }
            }
        }
    }
}
