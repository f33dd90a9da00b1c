/*
 * Shows a home-screen section that pages through highlighted news for the sport chosen in
 * settings. update() clears the shared contents list, shows a spinner and requests page 1. Each
 * onResponse merges the visible items into contents, re-sorts the list and rebuilds the pager
 * adapter. While the server reports more results it requests the next page with this same
 * listener, so pages pile up one after another. Item views send share requests back through
 * onCompactContentShareRequested, and favorite changes arrive on the event bus to refresh the item
 * views on screen.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeSwipeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.ShareNewRssEvent;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.CustomEvents;
import com.dalnoren.mcclient.MyMadrid.social.RealMadridContentShareHandler;
import com.dalnoren.mcclient.MyMadrid.social.RealMadridShareHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BusProvider;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteContentsWrapper;
import com.dalnoren.mcclient.MyMadrid.views.BIWrapContentViewPager;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MultipleNewsPlaceholder extends HomePlaceholder implements ServiceResponseListener<PagedCompactContent>, SocialShareI.CompactContentShareRequestListener {

    /**
     * Backing list for NewsPagerAdapter; it keeps the items from every fetched page until the next
     * update() clears it.
     */
    List<CompactContent> contents = new ArrayList<>();
    /**
     * One-based page index, reset to 1 in update() and raised by one before each follow-up
     * request.
     */
    int currentPage = 1;
    /**
     * Set in update(): "BasketNews" when the sport type is 2, otherwise "FootBallNews". Follow-up
     * page requests reuse it, so every page in a chain has the same type.
     */
    String contentType = "FootBallNews";
    boolean cleanCache = false;
    private final TextView title;
    Button viewAll;
    private BITransactionListener transactionListener;

    BIWrapContentViewPager pager;
    CirclePageIndicator indicator;
    ProgressBar loading;
    ErrorView error;
    NewsPagerAdapter pagerAdapter;

    /**
     * Builds the views once; update() must be called afterwards to load any news.
     */
    public MultipleNewsPlaceholder(Context context, final Home home) {
        super(context, home);
        inflate(context,Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_home_news_rtl : R.layout.placeholder_home_news, this);
        ImageView header = (ImageView) findViewById(R.id.header_image);
        // Sport type 1 gets the blue header, and any other value gets the basketball header; the
        // same split picks the title box and indicator colours further down.
        if (SettingsHandler.getSportType(getContext()) == 1) {
            header.setImageResource(R.drawable.headersectionbluebg);
        } else {
            header.setImageResource(R.drawable.headersectionbasket);
        }
        this.title = (TextView) findViewById(R.id.section_title);
        this.viewAll = (Button) this.findViewById(R.id.view_all_news);
        // Records the trigger together with the section's order on the home screen before it opens
        // the full news list.
        viewAll.setOnClickListener(new DebouncingOnClickListener() {
                                        @Override
                                        public void doClick(@NonNull View v) {
                                            BITracker.setTriggeredBy("NEWS_MULTIPLE_ViewAll",null,null,null,String.valueOf(home.getOrder()));
                                            NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "NEWS");
                                        }
                                    }
        );

        // Each item view receives this listener, so a tap on a news item reports the pager's
        // current page as the section it came from.
        this.transactionListener = new HomeBITransactionListener(home.getOrder()) {
            @Override
            public String getFromSection() {
                return String.valueOf(pager.getCurrentPosition());
            }
        };

        this.pager = (BIWrapContentViewPager) this.findViewById(R.id.pager_news);
        this.indicator = (CirclePageIndicator) this.findViewById(R.id.pager_indicator_news);
        this.loading = (ProgressBar) this.findViewById(R.id.loading_news);
        this.error = (ErrorView) this.findViewById(R.id.error);
        // Page swipes are tagged "NEWS_MULTIPLE_Swipe" and carry the section order.
        pager.setTransactionListener(new HomeSwipeBITransactionListener(home.getOrder()) {
            @Override
            public String getTriggeredBy() {
                return "NEWS_MULTIPLE_Swipe";
            }
        });
        if (SettingsHandler.getSportType(getContext()) == 1) {
            title.setBackgroundResource(Utils.isCurrentLanguageRTL(getContext()) ? R.drawable.title_box_right : R.drawable.title_box);
            indicator.setPageColor(0xFFABC6DF);
            indicator.setFillColor(0xFFE33A80);
        } else {
            title.setBackgroundResource(Utils.isCurrentLanguageRTL(getContext()) ? R.drawable.title_box_basket_right : R.drawable.title_box_basket);
            indicator.setPageColor(Color.BLACK);
            indicator.setFillColor(getResources().getColor(R.color.rm_basket));
        }

        int containerWidth;
        if (Utils.isTablet(getContext())) {
            containerWidth = SizeUtils.getMainScreenLeftContainerWidth(getContext());
        } else {
            containerWidth = SizeUtils.getScreenWidth(getContext());
        }
        // The pager is half the container width plus 100 dp tall; a 1080-pixel-wide container
        // gives 540 pixels plus 100 dp converted to pixels.
        this.pager.getLayoutParams().height = (containerWidth / 2) + SizeUtils.getDpSizeInPixels(getContext(), 100);
        this.pagerAdapter = new NewsPagerAdapter();
        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);
        // Also registered again in onResume and unregistered in onPause, so newLike only runs
        // while the screen is active.
        BusProvider.register(this);
    }

    @Override
    public void update(Home home, boolean force) {
        title.setText(Utils.getResource(getContext(), "NewsUpperCase"));
        this.viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
        cleanCache = force;
        // Clearing the list and notifying the adapter straight away keeps the pager's count in
        // step with the now empty list until the first page arrives.
        contents.clear();
        pagerAdapter.notifyDataSetChanged();
        // Hidden rather than gone, so the pager keeps its fixed height while the spinner shows;
        // the error text goes back to the generic message that onError displays.
        pager.setVisibility(INVISIBLE);
        indicator.setVisibility(INVISIBLE);
        loading.setVisibility(VISIBLE);
        error.setVisibility(GONE);
        error.setMessageById("ErrorGeneric");
        if (Utils.isCurrentLanguageRTL(getContext())) {
            // The list is empty at this point, so this moves the pager to position 0.
            pager.setCurrentItem(pagerAdapter.getCount());
        }
        contentType = "FootBallNews";
        if (SettingsHandler.getSportType(getContext()) == 2) {
            contentType = "BasketNews";
        }
        currentPage = 1;
        // Starts the page chain; each response may queue the next page through onResponse.
        this.addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getHighlightContentItemsByType(getContext(), contentType, LanguageUtils.getLanguage(getContext()), currentPage, this));
    }

    @Override
    public void onResponse(PagedCompactContent response) {
        // Appends to the items already fetched, so the list keeps growing across pages rather than
        // being replaced.
        updateContents(response.getResults());
        // A new adapter is set for each page, so the pager recreates its item views, and the
        // indicator is rebound to match.
        pagerAdapter = new NewsPagerAdapter();
        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);
        pager.setVisibility(VISIBLE);
        indicator.setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        if (Utils.isCurrentLanguageRTL(getContext())) {
            // In right-to-left layouts the list is reversed, so the pager jumps without animation
            // to the last index. This happens again after every page, so a follow-up page resets
            // the user's position.
            pager.setCurrentItem(pagerAdapter.getCount() - 1, false);
        }

        // The chain stops at the first response whose hasMoreResults is false; a failed request
        // stops it through onError.
        if (response.getHasMoreResults()) {
            currentPage = currentPage + 1;
            this.addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getHighlightContentItemsByType(getContext(), contentType, LanguageUtils.getLanguage(getContext()), currentPage, this));
        }
    }

    /**
     * Filters and appends one page, then sorts and orders the whole accumulated list.
     */
    public void updateContents(List<CompactContent> data) {
        if (data != null && data.size() > 0) {
            for (CompactContent c : data) {
                // Only items explicitly marked not visible are skipped; a null visibility counts
                // as visible.
                if (c.isVisible() != null && !c.isVisible()) {
                    continue;
                }
                contents.add(c);
            }
        }
        // Sorts by orderInHighLight in ascending order and puts items without an order last;
        // orders 3, null, 1 become 1, 3, null. The whole list is re-sorted each time, which also
        // undoes the previous right-to-left reversal before it is applied again.
        Collections.sort(contents, new Comparator<CompactContent>() {
            @Override
            public int compare(CompactContent compactContent, CompactContent t1) {
                return compactContent.getOrderInHighLight() == null ? (t1.getOrderInHighLight() == null ? 0 : 1) : t1.getOrderInHighLight() == null ? -1 : compactContent.getOrderInHighLight().compareTo(t1.getOrderInHighLight());
            }
        });
        // Reversed so that in right-to-left layouts the first item sits at the end and is reached
        // by the jump in onResponse.
        if (Utils.isCurrentLanguageRTL(getContext())) {
            Collections.reverse(contents);
        }
        // An empty result after filtering shows "ResultsNotFound", while the pager is still made
        // visible with no pages.
        if (contents.size() == 0) {
            error.setMessageById("ResultsNotFound");
            error.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the message that update() set. If an earlier page has already loaded, its items stay
     * visible under the error.
     */
    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(GONE);
        error.setVisibility(VISIBLE);
    }

    @Override
    public void onCompactContentShareRequested(final CompactContent cc) {

    }

    private RealMadridContentShareHandler mNewShareHandler;

    /**
     * Provider codes match those sent by MultipleNewsPlaceholderItem: 0 Facebook, 1 Twitter, 7
     * WhatsApp, 8 native share. On success only 0 and 1 show a confirmation dialog, 0, 1 and 7 are
     * tracked here, and every provider sends the custom event. A failed share does nothing.
     */
    @Override
    public void onCompactContentShareRequested(final CompactContent cc, int socialNetwork) {
        mNewShareHandler = new RealMadridContentShareHandler(getContext(), cc, new RealMadridShareHandler.RealMadridShareContentHandlerListener() {
            @Override
            public void onShareResult(boolean success, int provider, SocialException socialException) {

                if (success) {
                    SocialShareResultDialog confirmation = null;
                    switch (provider) {
                        case 0:
                            confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"),
                                    0);
                            BITracker.trackBusinessNavigationAtOnce("ShareFacebook_News", "Home", null, null, cc.getIdContent(),
                                    null, null, null, null, null);
                            break;
                        case 1:
                            BITracker.trackBusinessNavigationAtOnce("ShareTwiter_News", "Home", null, null, cc.getIdContent(),
                                    null, null, null, null, null);
                            confirmation = SocialShareResultDialog.getInstance(
                                    Utils.getResource(getContext(), "SharedSuccesfully"), 1);
                            break;
                        case 7:
                            BITracker.trackBusinessNavigationAtOnce("ShareWhatsapp", "Home", null, null, cc.getIdContent(),
                                    null, null, null, null, null);
                            break;
                        default:
                            break;
                    }

                    if (confirmation != null) {
                        RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), confirmation);
                    }

                    // Runs for every successful share, whatever the provider, including ones
                    // without a dialog.
                    AnalyticsTrackerHandler.getInstance().trackCustomEvent(new ShareNewRssEvent(CustomEvents.mapProviderToRss(provider), cc.getTitle()));
                }
            }
        });
        mNewShareHandler.share(socialNetwork);

    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.unregister(this);
    }

    /**
     * Called by the bus when favorites change. The work is posted to the pager's queue so that it
     * runs on the UI thread. Only the item views the pager currently holds are refreshed; other
     * items read the favorite state when they are instantiated.
     */
    @Subscribe
    public void newLike(final FavoriteContentsWrapper likes) {
        pager.post(new Runnable() {
            @Override
            public void run() {
                // Every child of the pager is cast to MultipleNewsPlaceholderItem, the only view
                // type that instantiateItem adds.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    ((MultipleNewsPlaceholderItem) pager.getChildAt(i)).update(likes.getFavoriteContents());
                }
            }
        });
    }

    /**
     * Reads the outer contents list directly, so its count always matches the current list.
     */
    private class NewsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a new item view that reports shares to this placeholder and detail taps
            // through the shared transaction listener.
            MultipleNewsPlaceholderItem item = new MultipleNewsPlaceholderItem(getContext(), contents.get(position),
                    MultipleNewsPlaceholder.this, MultipleNewsPlaceholder.this.transactionListener);
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the view itself, so a direct identity
            // check is enough.
            return view == object;
        }

    }
}
