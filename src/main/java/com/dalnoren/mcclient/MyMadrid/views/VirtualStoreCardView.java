/*
 * Base card for store items. Each constructor inflates the layout returned by the subclass's
 * getLayout into this card, caches the child views, and sets corner radius and elevation; setters
 * then fill in image, description and price. Because inflate runs inside the constructor,
 * getLayout is called before any subclass field initialisers run.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;

public abstract class VirtualStoreCardView extends ClickElevationCardView {

    private TextView mDescription;
    private TextView mPrice;
    private TextView mPriceLabel;
    private AspectRatioImageView mIcon;
    private View highLightIcon;
    private View coinIcon;


    public VirtualStoreCardView(Context context) {
        super(context);
        inflate();
    }

    public VirtualStoreCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    /**
     * The layout needs the ids looked up in inflate; tv_label_price must exist, because its text
     * is set there at once.
     */
    public abstract int getLayout();

    public void inflate() {
       // This card is the root, so the layout's views become its children.
       inflate(getContext(),getLayout(),this);
        mIcon = (AspectRatioImageView) this.findViewById(R.id.icon);
        mDescription= (TextView) this.findViewById(R.id.tv_description);
        mPrice = (TextView) this.findViewById(R.id.tv_price);
        highLightIcon = this.findViewById(R.id.new_release_indicator);
        coinIcon = this.findViewById(R.id.img_coin_icon);
        mPriceLabel = (TextView)this.findViewById(R.id.tv_label_price);
        mPriceLabel.setText(Utils.getResource(getContext(),"Price")+":");
        // Radius 2dp, elevation 2dp to 8dp; compat padding keeps room for the shadow inside the
        // card's bounds.
        setRadius(SizeUtils.getDpSizeInPixels(getContext(),2));
        setMinElevation(SizeUtils.getDpSizeInPixels(getContext(),2));
        setMaxElevation(SizeUtils.getDpSizeInPixels(getContext(),8));
        setUseCompatPadding(true);
    }

    public void setImageUrl(final String url) {
        mIcon.setImageBitmap(null);
        // The load is queued with post, so it runs on the UI thread after pending work such as
        // layout; the bitmap is cleared again there before loading.
        mIcon.post(new Runnable() {
            @Override
            public void run() {
                mIcon.setImageBitmap(null);
                ImagesHandler.INSTANCE.loadImage(getContext(), url, mIcon);
            }
        });
    }

    /**
     * No method here hides the indicator again.
     */
    public void showIndicator() {
        highLightIcon.setVisibility(VISIBLE);
    }

    public void setDescription(String description) {
        mDescription.setText(description);
    }

    /**
     * setPrice and hidePrice switch the same three views together.
     */
    public void setPrice(String price) {
        mPrice.setText(price);
        coinIcon.setVisibility(VISIBLE);
        mPrice.setVisibility(VISIBLE);
        mPriceLabel.setVisibility(VISIBLE);
    }

    public void hidePrice(){
        coinIcon.setVisibility(GONE);
        mPrice.setVisibility(GONE);
        mPriceLabel.setVisibility(GONE);
    }
}
