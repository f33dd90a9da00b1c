/*
 * One card in the subscription pager that loads and shows a subscription's title, coin price and
 * image, and opens its detail view on tap. The constructor inflates an RTL or LTR layout, sizes
 * the image and requests the subscription's basic info, passing itself as the response listener.
 * `onResponse` stores the result and fills the views through `updateContent`, which is also the
 * only place the tap handler is registered. Until a response arrives the card is not clickable,
 * and errors leave it that way.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

@SuppressLint("ViewConstructor")
public class PurchaseVideosPlaceholderItem extends RelativeLayout implements View.OnClickListener, ServiceResponseListener<SubscriptionConfigurationBasicInfo>{

    /**
     * Set only in `onResponse`, before the click handler is installed, so `onClick` always has a
     * value to send.
     */
    private SubscriptionConfigurationBasicInfo mSubscription;

    private ImageView imageVideo;
    private TextView coinsPrice;
    private TextView title;
    private TextView coinsLayout;

    private final String idRequest;
    /**
     * Comes from the pager container; it supplies the section and position recorded when the card
     * is tapped.
     */
    private final BITransactionListener transactionListener;

    public PurchaseVideosPlaceholderItem(Context context, String idSubscription, BITransactionListener transactionListener) {
        super(context);
        inflate(context,
                Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_home_videos_purchase_item_rtl : R.layout.placeholder_home_videos_purchase_item, this);

        this.transactionListener = transactionListener;

        getLayoutViews();

        int width = Utils.isTablet(getContext()) ? SizeUtils
                .getMainScreenLeftContainerWidth(getContext()) : SizeUtils
                .getScreenWidth(getContext());

        // The image height is derived from the same width the pager uses, through the default
        // image height helper.
        imageVideo.getLayoutParams().height = SizeUtils.getDefaultImageHeight(getContext(), width);

        // The request starts as soon as the view is built, so the pager recreating a page issues a
        // new request; the result arrives in this instance's `onResponse` or `onError`.
        idRequest = DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionConfigurationBasicInfo(getContext(), idSubscription,
                LanguageUtils.getLanguage(getContext()), this);
    }

    public void getLayoutViews(){
        imageVideo = (ImageView) findViewById(R.id.image_video_purchase);
        title = (TextView) findViewById(R.id.title);
        coinsPrice = (TextView)findViewById(R.id.coins_price);
        coinsLayout = (TextView)findViewById(R.id.price_layout);
    }


    public void updateContent(SubscriptionConfigurationBasicInfo subInfo) {
        title.setText(Utils.getLocaleDescription(getContext(), subInfo.getDescription()));
        // Shows the localized price with no decimals; for example, 12.6 becomes "13" under Java's
        // half-up formatting.
        coinsPrice.setText(Utils.stringFormat("%.0f", Utils.getLocalePrice(getContext(), subInfo.getPrice())));
        coinsLayout.setText(Utils.getResource(getContext(), "Price"));
        setOnClickListener(this);

        ImagesHandler.INSTANCE.loadImage(getContext(), Utils.getLocaleDescription(getContext(), subInfo.getImage()), imageVideo);
    }

    @Override
    public void onClick(View v) {
        // Records the tap with the pager's current position as the section, then navigates to
        // "VS_PACK_DETAIL" with the stored subscription under the key "subscription".
        BITracker.setTriggeredBy("SUBSCRIPTION_SINGLE_Detail", transactionListener.getFromSection(), null, null, transactionListener.getFromPosition());
        Bundle bundle = new Bundle();
        bundle.putSerializable("subscription", mSubscription);
        NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "VS_PACK_DETAIL", bundle);
    }

    @Override
    public void onError(DigitalPlatformClientException ex) { }

    @Override
    public void onResponse(SubscriptionConfigurationBasicInfo response) {
        // Stored before `updateContent` runs, because that call registers the click handler that
        // reads this field.
        mSubscription = response;
        this.updateContent(mSubscription);
    }
}
