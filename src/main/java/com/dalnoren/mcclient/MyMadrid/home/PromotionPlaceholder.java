/*
 * Shows a promotion banner on the home screen, sized in the constructor and filled in by update.
 * The constructor fixes the banner's width to the screen width, or to the left container on
 * tablets, and derives its height from an aspect ratio taken from h. update loads the first
 * background image from home and makes a tap open the VIDEOS view with home's content type.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.Home;

@SuppressLint("ViewConstructor")
public class PromotionPlaceholder extends HomePlaceholder {
    ImageView promotionBanner;
    /**
     * Width divided by height. It stays 2 when h gives no ratio or one that is not above zero.
     */
    double aspectRatio = 2;

    public PromotionPlaceholder(Context context,  Home h, Home home) {
        super(context, home);
        inflate(context, R.layout.placeholder_home_promotion, this);
        promotionBanner = (ImageView) findViewById(R.id.home_promotion);
        if(h.getAspectRatio()!=null && h.getAspectRatio()>0)
            aspectRatio = h.getAspectRatio();

        //Calculate size and aspect ratio
        int width ;
        if(Utils.isTablet(getContext())) {
            width = SizeUtils.getMainScreenLeftContainerWidth(getContext());
        }else {
            width = SizeUtils.getScreenWidth(getContext());
        }
        // Height is width divided by the ratio, truncated: a 1080-pixel width gives 540 at ratio 2
        // and 720 at ratio 1.5.
        int height = (int) (width / aspectRatio);
        promotionBanner.getLayoutParams().height = height;
        promotionBanner.getLayoutParams().width = width;
    }

    @Override
    public void update(final Home home, boolean updatePlaceholders) {


        // With no image URLs the banner gets no listener and no image.
        if(home.getBackgroundImageUrl().size()>0) {
            // The content type is kept as a view tag under the banner's id and read back when the
            // banner is tapped.
            promotionBanner.setTag(R.id.home_promotion, home.getContentType());
            promotionBanner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BITracker.setTriggeredBy("PROMOTION", null, null, null, String.valueOf(home.getOrder()));
                    Bundle extra = new Bundle();
                    extra.putString("ContentType", (String) promotionBanner.getTag(R.id.home_promotion));
                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "VIDEOS", extra);
                }
            });


            //Load the banner image
            ImagesHandler.INSTANCE.loadImage(getContext(), home.getBackgroundImageUrl().get(0), promotionBanner);
        }
    }

}
