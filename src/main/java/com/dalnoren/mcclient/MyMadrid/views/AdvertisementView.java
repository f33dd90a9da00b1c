/*
 * Banner made of a title text and a Google Mobile Ads PublisherAdView, shown only after an ad
 * loads. setConfig builds the request from the config's custom targeting, ad unit id and sizes,
 * then starts the load. The ad listener then either shows the view with padding or hides it, and
 * reports the outcome through AdLoadedListener. As a DefaultLifecycleObserver, it forwards resume,
 * pause and destroy to the ad view.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdConfig;
import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

import java.util.Map;

public class AdvertisementView extends LinearLayout implements DefaultLifecycleObserver {

    /**
     * Fallback spacing in pixels when the attribute is unset; it is applied as padding only after
     * an ad loads.
     */
    private static final int DEFAULT_VERTICAL_SPACING = 3;
    private static final int DEFAULT_HORIZONTAL_SPACING = 0;

    private int verticalSpacing;
    private int horizontalSpacing;

    private PublisherAdView mPublisherAdView;

    public interface AdLoadedListener {
        void onAdLoaded(boolean adLoaded);
    }

    private AdLoadedListener mAdLoadedListener;

    public AdvertisementView(Context context) {
        this(context, null);
    }

    public AdvertisementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertisementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdvertisementView);
        // styleable indexes: 1 = vertical spacing, 0 = horizontal spacing
        verticalSpacing = a.getDimensionPixelSize(1, DEFAULT_VERTICAL_SPACING);
        horizontalSpacing = a.getDimensionPixelSize(0, DEFAULT_HORIZONTAL_SPACING);
        a.recycle();

        // Added first, so the title sits above the ad in the vertical layout.
        TextView adTitle = new TextView(context);
        int padding = SizeUtils.getDpSizeInPixels(context, 10);
        adTitle.setPadding(padding, 0, padding, padding);
        adTitle.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams paramsTitle = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adTitle.setText(context.getString(R.string.AdBannerTitle));
        addView(adTitle, paramsTitle);

        mPublisherAdView = new PublisherAdView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mPublisherAdView, params);
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Padding is applied only on success, so a failed ad leaves no spacing behind.
                setVisibility(VISIBLE);
                setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);

                if (mAdLoadedListener != null) {
                    mAdLoadedListener.onAdLoaded(true);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure collapses the whole view, title included.
                setVisibility(GONE);
                if (mAdLoadedListener != null) {
                    mAdLoadedListener.onAdLoaded(false);
                }
            }
        });
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        mPublisherAdView.resume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        mPublisherAdView.pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mPublisherAdView.destroy();
    }

    public void setConfig(DfpAdConfig config) {
        // A non-null ad unit id means a load has already started, so later calls are ignored and
        // the first config wins.
        if(mPublisherAdView.getAdUnitId() == null) {
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            // Each custom param becomes a key/value targeting pair on the request.
            for(Map.Entry<String, String> entry : config.getCustomParams().entrySet()) {
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
            PublisherAdRequest adRequest = builder.build();
            mPublisherAdView.setAdUnitId(config.toAdUnitId());
            AdSize[] adSizes = config.getAdSizes().toArray(new AdSize[0]);
            mPublisherAdView.setAdSizes(adSizes);
            // The unit id and sizes are set before loadAd, since the request uses both.
            mPublisherAdView.loadAd(adRequest);
            Logger.getInstance().d(AdvertisementView.class.getSimpleName(), config.toAdUnitId());
        }
    }

    /**
     * The listener is read only when the ad callback fires, so setting it after setConfig still
     * catches the result.
     */
    public void setAdLoadedListener(AdLoadedListener listener) {
        this.mAdLoadedListener = listener;
    }
}
