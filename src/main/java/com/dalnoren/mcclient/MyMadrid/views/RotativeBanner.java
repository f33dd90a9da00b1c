/*
 * Turns a list of advertisement ids, each with a display time, into an auto-rotating image pager.
 * setAdvertisements cancels pending requests, shows an empty adapter and requests every id from
 * DigitalPlatformClient. Each answer, success or error, bumps a counter. When the counter equals
 * the list size, adsLoaded sends impressions, picks a random starting ad and installs a circular
 * adapter for several ads or a single one. Rotation is a chain of one-shot Timer tasks that post
 * page changes to the UI thread, advancing realIndex and virtualIndex together; a user drag stops
 * the chain.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.utils.model.AdMultipleModel;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.advertisement.AdImage;
import com.microsoft.mdp.sdk.model.advertisement.Advertisement;
import com.microsoft.mdp.sdk.model.advertisement.AdvertisementLanguage;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RotativeBanner extends ViewPager implements AdPrintableView
{
    /**
     * Delay in milliseconds used when the current ad has no positive time of its own.
     */
    private static final int DEFAULT_TIME = 3*1000;

    /**
     * Tallest scaled image height seen so far; the pager's own height is raised to it and is not
     * reset by setAdvertisements.
     */
    int maxHeight =0;

    /**
     * Wraps n ads in n+2 pages: page 0 repeats the last ad and page n+1 repeats the first, so
     * swiping past either end lands on a copy and can jump back silently.
     */
    class CircularPagerAdapter extends PagerAdapter
    {
        public CircularPagerAdapter()
        {

        }

        @Override
        public int getCount()
        {
            return mCachedAdvertisements.size() + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Example with n=3 (count 5): position 0 shows ad 2, position 4 shows ad 0, and
            // position 2 shows ad 1.
            int virtualPosition = position;
            if (virtualPosition == 0)
            {
                virtualPosition = mCachedAdvertisements.size() - 1;
            }
            else if (virtualPosition == getAdapter().getCount() - 1)
            {
                virtualPosition = 0;
            }
            else
            {
                virtualPosition -= 1;
            }
            View view = getViewForItem(mCachedAdvertisements.get(virtualPosition));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o)
        {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    }

    /**
     * Used when exactly one ad loaded; it has no wrap pages.
     */
    class SingleAdapter extends PagerAdapter
    {
        public SingleAdapter()
        {

        }

        @Override
        public int getCount()
        {
            return mCachedAdvertisements.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            View view = getViewForItem(mCachedAdvertisements.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o)
        {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    }

    /**
     * Zero pages, installed while requests are pending so old pages disappear; with no items,
     * instantiateItem is never needed.
     */
    class MockAdapter extends PagerAdapter
    {
        public MockAdapter()
        {
        }

        @Override
        public int getCount()
        {
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o)
        {
            return view == o;
        }
    }

    private PositionListener positionListener;
    private ViewListener viewListener;
    private VideoNameListener videoNameListener;

    /**
     * Cleared by a drag or when only one ad loads; startRotating refuses to start while it is
     * false.
     */
    boolean mKeepRotating = true;
    /**
     * Reported only in click tracking.
     */
    private int orderPosition = 0;
    /**
     * One-shot timer; rotateAd discards it and refreshAd creates a new one for each step.
     */
    Timer mRefreshAdTimer;
    /**
     * Maps an advertisement id to a handle that cancels its pending request; a repeated id
     * overwrites the earlier entry.
     */
    private Map<String, Cancelable> adRequestMap = new HashMap<String, Cancelable>();
    /**
     * Number of answered requests, counting successes, errors and replaced duplicates.
     */
    private int adsLoaded = 0;
    /**
     * Filled in the order responses arrive, which can differ from the order of the input list.
     */
    private List<AdMultipleModel> mCachedAdvertisements = new ArrayList<AdMultipleModel>();

    private List<Pair<String, Integer>> advertisements = new ArrayList<Pair<String, Integer>>();

    /**
     * Index into mCachedAdvertisements of the ad being shown.
     */
    private int realIndex = 0;
    /**
     * Pager page of the shown ad, normally realIndex + 1 because of the leading wrap page.
     */
    private int virtualIndex = 0;
    /**
     * True between startRotating and stopRotating; a posted rotation step checks it before moving.
     */
    private boolean rotating = false;

    public RotativeBanner(Context context)
    {
        super(context);

        init();
    }

    public RotativeBanner(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }
    
    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setVideoNameListener(VideoNameListener videoNameListener) {
        this.videoNameListener = videoNameListener;
    }

    private void init()
    {
        // Not bounce-back
        setOverScrollMode(OVER_SCROLL_NEVER);

        // Rotation listener
        addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                // Keep jumping around virtual list ends
                if (state == SCROLL_STATE_IDLE)
                {
                    // Jump to the before last
                    if (getCurrentItem() == 0)
                    {
                        // Example with n=3: resting on page 0 (a copy of ad 2) jumps without
                        // animation to page 3, which is ad 2 itself.
                        setCurrentItem(getAdapter().getCount() - 2, false);
                    }
                    // Jump to 1
                    else if (getCurrentItem() == getAdapter().getCount() - 1)
                    {
                        // Page n+1 copies ad 0, so it jumps to page 1, the real ad 0.
                        setCurrentItem(1, false);
                    }
                }

                if (state == SCROLL_STATE_DRAGGING)
                {
                    // A drag disables rotation until a later adsLoaded with more than one ad sets
                    // this back to true.
                    mKeepRotating = false;
                    stopRotating();
                }
            }
        });
    }

    /**
     * With an empty list no request is made, so adsLoaded never runs and the banner keeps the
     * empty adapter.
     */
    public void setAdvertisements(List<Pair<String, Integer>> advertisements)
    {
        stopRotating();

        Collection<Cancelable> values = adRequestMap.values();
        // Asks every pending request from the previous list to cancel before the map is emptied.
        for (Cancelable cancelable : values)
        {
            if (cancelable != null) cancelable.cancel();
        }
        adRequestMap.clear();

        realIndex = 0;
        adsLoaded = 0;

        this.advertisements.clear();
        this.mCachedAdvertisements.clear();

        this.advertisements.addAll(advertisements);

        setAdapter(new MockAdapter());

        for(Pair<String, Integer> pair: advertisements){
            loadAd(pair);
        }
    }

    public void loadAd(Pair<String, Integer> item)
    {
        // If there was a previous request for the same id in this list, cancel it and count it as
        // answered, so the loaded count still reaches the list size
        Cancelable cancelable = adRequestMap.get(item.first);
        if (cancelable != null)
        {
            cancelable.cancel();
            adsLoaded++;
        }

        DigitalPlatformClient mDigitalPlatformClient = DigitalPlatformClient.getInstance();
        final String requestId = mDigitalPlatformClient.getAdvertisementHandler().getAdvertisement(getContext(), item.first, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<Advertisement>()
        {
            @Override
            public void onResponse(Advertisement advertisement)
            {
                // No break, so the last language entry whose locale equals the app language wins.
                AdvertisementLanguage adForLst = null;

                if(advertisement.getLanguages() != null) {
                    for (AdvertisementLanguage ad : advertisement.getLanguages()) {
                        if (ad.getLocaleCode().equals(LanguageUtils.getLanguage(getContext()))) {
                            adForLst = ad;
                        }
                    }
                }

                if (adForLst != null && adForLst.getAdImages() != null && adForLst.getAdImages().isEmpty() == false)
                {
                    // Aims for the narrowest image at least as wide as the banner, or the widest
                    // if none is. Example with banner 400 and widths 300, 800, 500: 300 becomes
                    // 800, then 500. At width 0, before layout, it keeps the narrowest.
                    AdImage adImage = adForLst.getAdImages().get(0);

                    for (int i = 1; i < adForLst.getAdImages().size(); i++)
                    {
                        if (adImage.getWidth() < getWidth() && adImage.getWidth() < adForLst.getAdImages().get(i).getWidth())
                        {
                            adImage = adForLst.getAdImages().get(i);
                        }
                        else if (adImage.getWidth() > getWidth() && adForLst.getAdImages().get(i).getWidth() >= getWidth() && adImage.getWidth() > adForLst.getAdImages().get(i).getWidth())
                        {
                            adImage = adForLst.getAdImages().get(i);
                        }
                    }

                    // An ad without a matching language or images is not cached but is still
                    // counted below.
                    mCachedAdvertisements.add(new AdMultipleModel(adImage.getAdImageUrl(), adForLst.getAdNavigationUrl(), item.first, item.second));
                }

                adsLoaded++;
                adsLoaded();
            }

            @Override
            public void onError(DigitalPlatformClientException e)
            {
                adsLoaded++;
                adsLoaded();
            }
        });
        // Stored once the request has started; the handle cancels it through ServiceHandler by its
        // request id.
        adRequestMap.put(item.first, () -> ServiceHandler.cancelTask(requestId));
    }

    public void adsLoaded(){
        // Acts only when every request has been answered.
        if(advertisements.size() == adsLoaded){
            for (AdMultipleModel ad : mCachedAdvertisements)
            {
                // Each cached ad is reported with its position in the cache as its order.
                sendEventAdImpression(ad.getIdAdvertisement(), ad.getAdUrl(),  mCachedAdvertisements.indexOf(ad));
            }
            if(mCachedAdvertisements.size()>0) {
                // Starts rotation at a random ad instead of always at the first.
                realIndex = new Random().nextInt(mCachedAdvertisements.size());
                if (mCachedAdvertisements.size() > 1) {
                    setAdapter(new CircularPagerAdapter());
                    // Shifted by one for the leading wrap page.
                    virtualIndex = realIndex + 1;
                    setCurrentItem(virtualIndex);
                    mKeepRotating = true;
                    startRotating();
                } else {
                    // A single ad never rotates; with no cached ads the empty adapter stays.
                    mKeepRotating = false;
                    setAdapter(new SingleAdapter());
                }
            }
        }
    }

    /**
     * Schedules a single rotateAd after the current ad's time in seconds (5 gives 5000 ms) or
     * after DEFAULT_TIME. It does nothing while a timer exists, so at most one step is pending.
     */
    protected void refreshAd()
    {
        if (mRefreshAdTimer == null)
        {
            mRefreshAdTimer = new Timer();
            TimerTask task = new TimerTask()
            {
                @Override
                public void run()
                {
                    rotateAd();
                }
            };

            long delay = DEFAULT_TIME;
            // The size check keeps realIndex from reading past the cache.
            if(mCachedAdvertisements.size() > realIndex && mCachedAdvertisements.get(realIndex).getTime() > 0  ){
                delay = mCachedAdvertisements.get(realIndex).getTime()*1000l;
            }

            mRefreshAdTimer.schedule(task, delay);
        }
    }

    /**
     * Runs on the Timer thread, so the page change is posted to the UI thread.
     */
    private void rotateAd()
    {
        if (mRefreshAdTimer != null)
        {
            mRefreshAdTimer.cancel();
            mRefreshAdTimer = null;
        }

        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Rotation was stopped after this step was scheduled, so nothing moves and the
                // chain ends.
                if (!rotating) return;
                realIndex++;
                virtualIndex++;

                // Both indices wrap in step. With n=3 (count 5), page 4 shows ad 0 while realIndex
                // wraps to 0. The idle jump moves the pager to page 1 without touching
                // virtualIndex, so the next step gives 5, which exceeds 4 and becomes 2 (ad 1),
                // matching realIndex 1.
                if(realIndex == mCachedAdvertisements.size()){
                    realIndex = 0;
                }
                if(virtualIndex > (getAdapter().getCount() - 1)){
                    virtualIndex = 2;
                }
                setCurrentItem(virtualIndex, true);

                // Chains the next step.
                refreshAd();
            }
        });
    }

    /**
     * A missing listener reports an empty string for its fields.
     */
    private void sendEventAdImpression(String idAdvertisement, String adUrl, int order)
    {
        String name = this.viewListener != null ? this.viewListener.getViewName() : "";
        String section = this.viewListener != null ? this.viewListener.getSection() : "";
        String subsection = this.viewListener != null ? this.viewListener.getSubsection() : "";
        String position = this.positionListener != null ? this.positionListener.getPosition(this) : "";
        String orderInMy = this.viewListener != null ? this.viewListener.getOrderInHomePH() : "";

        BITracker.trackBusinessAdImpression("AD_MULTIPLE", idAdvertisement, position, orderInMy, String.valueOf(order), name, section, subsection, adUrl);
    }

    /**
     * Resends impressions for every cached ad; an empty cache sends nothing.
     */
    @Override
    public void sendImpressionEvent() {
        for (AdMultipleModel ad : mCachedAdvertisements)
        {
            sendEventAdImpression(ad.getIdAdvertisement(), ad.getAdUrl(),  mCachedAdvertisements.indexOf(ad));
        }
    }

    public void startRotating()
    {
        if (mKeepRotating && mCachedAdvertisements.size() > 0 && !rotating)
        {
            rotating = true;
            refreshAd();
        }
    }

    /**
     * Leaves mKeepRotating unchanged, so a later startRotating can resume.
     */
    public void stopRotating()
    {
        if (mRefreshAdTimer != null)
        {
            mRefreshAdTimer.cancel();
            mRefreshAdTimer = null;
        }
        rotating = false;
    }

    /**
     * Width is read once, when the page is built. When the bitmap arrives, its height is scaled to
     * that width: a 1200x600 bitmap at width 400 gives 200. A taller result raises the pager
     * height and leaves the image at wrap-content; otherwise the image gets the scaled height.
     */
    protected View getViewForItem(final AdMultipleModel item)
    {
        final ImageView adImage = new ImageView(getContext());

        final int width = getWidth();

        adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        adImage.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImagesHandler.INSTANCE.loadImage(getContext(), item.getImageUrl(), new Function1<Bitmap, Unit>()
        {
            @Override
            public Unit invoke(Bitmap bitmap)
            {
                int parentWidth = bitmap.getWidth();
                int parentHeight = bitmap.getHeight();
                int childWidth = width;
                int childHeight = (childWidth * parentHeight) / parentWidth;

                adImage.getLayoutParams().width = childWidth;
                adImage.setImageBitmap(bitmap);

                if (childHeight > maxHeight)
                {
                    maxHeight = childHeight;
                    getLayoutParams().height = maxHeight;

                }
                else
                {
                    adImage.getLayoutParams().height = childHeight;
                }

                return Unit.INSTANCE;
            }
        });

        adImage.setOnClickListener(view ->
        {
            // Without a URL the click is ignored and rotation continues.
            if (item.getAdUrl() == null) return;
            stopRotating();
            if (item.getAdUrl().contains("video:///"))
            {
                String videoUrl = item.getAdUrl().replace("video:///", "");

                String currentScreenName = NavigationTracker.currentScreenName();
                String idAdvertisement = item.getIdAdvertisement();

                // Uses the listener's video name, or the video URL when no listener is set.
                BITracker.trackBusinessVideoAdvertisement(currentScreenName, videoUrl, null, null, null, idAdvertisement, this.videoNameListener != null ? this.videoNameListener.getVideoName() : videoUrl);

                BITracker.setTriggeredBy("ADVERTISEMENT");

                Bundle videoBundle = new Bundle();
                videoBundle.putString("VideoUrl", videoUrl);
                VideoPlayerActivity.start(getContext(), videoBundle);
            }
            else
            {
                // getCurrentItem is the pager page, which counts the leading wrap page.
                BITracker.setTriggeredBy("AD_MULTIPLE", String.valueOf(getCurrentItem()), null , item.getIdAdvertisement(), String.valueOf(orderPosition));

                BrowserHandler.openBrowser(getContext(), item.getAdUrl());
            }
        });

        return adImage;
    }
    
    public void setOrderPosition(int order){
        this.orderPosition = order;
    }

    /**
     * Supplies the position reported with impressions.
     */
    public interface PositionListener {
        String getPosition(RotativeBanner banner);
    }

    /**
     * Supplies the screen, section and order fields reported with impressions.
     */
    public interface ViewListener {
        String getViewName();
        String getSection();
        String getSubsection();
        String getOrderInHomePH();
    }

    /**
     * Supplies the name reported when a video ad is opened.
     */
    public interface VideoNameListener
    {
        String getVideoName();
    }
}
