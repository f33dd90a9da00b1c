/*
 * Shows a horizontal pager of subscription cards for the current language, with a header, a page
 * indicator and a "view all" button. The constructor inflates an RTL or LTR layout, wires
 * navigation and two tracking listeners, and sets the pager height. `update` restyles the header
 * for the sport type and refills the shared `mIdSubscriptions` list from the home parameters. It
 * then attaches a fresh adapter, whose pages are `PurchaseVideosPlaceholderItem` views that fetch
 * their own details. The adapter's page count and both tracking listeners read the same list, so
 * the list has to be refilled before the new adapter is set.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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
import com.dalnoren.mcclient.MyMadrid.insights.internal.BIEventTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeSwipeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class PurchaseVideosPlaceholder extends HomePlaceholder{

    private static final String KEY_ID_SUBSCRIPTION = "idSubscription";

    /**
     * Shared by the adapter and the swipe listener; `update` clears and refills it in place, so
     * references held by listeners stay valid.
     */
    private List<String> mIdSubscriptions = new ArrayList<>();

    private ProgressBar loading;
    private Button viewAll;
    private TextView headerTitle;
    private BIEventTrackerViewPager pager;
    private CirclePageIndicator indicator;
    private ErrorView error;
    private ImageView header;
    /**
     * Handed to every page item, which asks it for the section (the pager's current position) when
     * tracking a tap.
     */
    private BITransactionListener transactionListener;

    public PurchaseVideosPlaceholder(Context context, final Home h) {
        super(context, h);

        // The RTL variant is chosen once, at construction; a later language change does not
        // re-inflate the layout.
        inflate(context,
        		Utils.isCurrentLanguageRTL(getContext()) ?
        		R.layout.placeholder_home_videos_purchase_rtl :R.layout.placeholder_home_videos_purchase,
                this);

        getLayoutViews();

        // Tracks the tap, then opens the "VIRTUAL_STORE" view with a bundle whose "Tab" value is
        // 1.
        viewAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(@NonNull View v) {
            	BITracker.setTriggeredBy("SUBSCRIPTION_SINGLE_ViewAll", null, null, null, String.valueOf(h.getOrder()));
                Bundle bundle = new Bundle();
                bundle.putInt("Tab", 1);
                NavigationHandler.getInstance().navigateToView((FragmentActivity) PurchaseVideosPlaceholder.this.getContext(),"VIRTUAL_STORE", bundle);
            }
        });

        int width = Utils.isTablet(getContext()) ? SizeUtils
                .getMainScreenLeftContainerWidth(getContext()) : SizeUtils
                .getScreenWidth(getContext());

        // The from and to values are the subscription ids at the pager's previous and current
        // positions, so both positions must be valid indexes into `mIdSubscriptions`.
        pager.setTransactionListener(new HomeSwipeBITransactionListener(h.getOrder()) {
            @Override
            public String getTriggeredBy() {
                return "SUBSCRIPTION_SINGLE_Swipe";
            }

            @Override
            public String getFromParams() {
                return mIdSubscriptions.get(pager.getPreviousPosition());
            }

            @Override
            public String getToParams() {
                return mIdSubscriptions.get(pager.getCurrentPosition());
            }
        });
        transactionListener = new HomeBITransactionListener(h.getOrder()) {
            @Override
            public String getFromSection() {
                return String.valueOf(pager.getCurrentPosition());
            }
        };
        // The pager is half the width plus 50dp of room; for example, a width of 1080 on a
        // density-3 screen gives 540 + 150 = 690 pixels.
        pager.getLayoutParams().height = (width / 2) + SizeUtils.getDpSizeInPixels(getContext(), 50);

    }

    /**
     * A sport type of 1 selects one header image, title background and pair of indicator colors;
     * any other value selects the other set. Each title background also has an RTL variant.
     */
    public void updateContainerView(){
        if (SettingsHandler.getSportType(getContext()) == 1){
            header.setImageResource(R.drawable.headersectionbluebg);
        }else{
            header.setImageResource(R.drawable.headersectionbasket);
        }

        if (SettingsHandler.getSportType(getContext()) == 1){
            headerTitle.setBackgroundResource(Utils.isCurrentLanguageRTL(getContext()) ?R.drawable.title_box_purchases_right : R.drawable.title_box_purchases);
            indicator.setPageColor(-5519649);
            indicator.setFillColor(-1885568);
        }else{
            headerTitle.setBackgroundResource(Utils.isCurrentLanguageRTL(getContext()) ?R.drawable.title_box_right_pcard : R.drawable.title_box_pcard);
            indicator.setPageColor(0xFF000000);
            indicator.setFillColor(getResources().getColor(R.color.rm_basket));
        }
    }

    /**
     * Must run before any field is used; the constructor calls it right after inflating.
     */
    public void getLayoutViews(){
        headerTitle = (TextView) findViewById(R.id.section_title);
        viewAll = (Button) findViewById(R.id.view_all_news);
        loading = (ProgressBar) findViewById(R.id.loading_video_purchase);
        error = (ErrorView) findViewById(R.id.error);
        header = (ImageView) findViewById(R.id.header_image);
        pager = (BIEventTrackerViewPager) findViewById(R.id.pager_purchase_video);
        indicator = (CirclePageIndicator) findViewById(R.id.pager_indicator_videos);
    }

    @Override
    public void update(Home h, boolean changedLang) {
        // Shows loading, hides any old error and hides the pager while the id list and adapter are
        // rebuilt.
        updateContainerView();
        loading.setVisibility(VISIBLE);
        error.setVisibility(GONE);
        mIdSubscriptions.clear();
        pager.setVisibility(View.INVISIBLE);
        headerTitle.setText(Utils.getResource(getContext(), "NewVideosUpper"));
        viewAll.setText(Utils.getResource(getContext(), "ViewAll"));

        mIdSubscriptions.addAll(getSubscriptions(h));

        // A new adapter is built each time instead of notifying the old one; the indicator must be
        // rebound to the pager after the adapter changes.
        PurchaseVideosPagerAdapter pagerAdapter = new PurchaseVideosPagerAdapter();
        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);

        // Loading can be hidden straight away because the ids come from local JSON; each page
        // loads its own details later.
        loading.setVisibility(View.GONE);

        // With no ids, the pager stays invisible and the "ResultsNotFound" message is shown.
        if (mIdSubscriptions.isEmpty()) {
            error.setMessageById("ResultsNotFound");
            error.setVisibility(VISIBLE);
        } else {
            pager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects the parameters to be a JSON object keyed by language, each value an array of objects
     * carrying `idSubscription`. For example, with current language L and parameters
     * `{L:[{"idSubscription":"a"},{"idSubscription":"b"}]}`, it returns [a, b]. On a
     * `JSONException` it returns whatever was collected before the failure: an empty list if the
     * language key is missing or the JSON is invalid.
     */
    private List<String> getSubscriptions(Home h) {
        List<String> subscriptions = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(h.getParameters());
            JSONArray localeSubscriptions = json.getJSONArray(LanguageUtils.getLanguage(getContext()));
            for (int i = 0; i < localeSubscriptions.length(); i++) {
                JSONObject obj = localeSubscriptions.getJSONObject(i);
                subscriptions.add(obj.getString(KEY_ID_SUBSCRIPTION));
            }
        } catch (JSONException ignored) { }


        return subscriptions;
    }

    /**
     * Pages are created on demand; each `instantiateItem` builds a new item view, which starts its
     * own network request. Because `instantiateItem` returns the view itself, identity is enough
     * for `isViewFromObject`, and `destroyItem` can remove the object directly.
     */
    private class PurchaseVideosPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mIdSubscriptions.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = new PurchaseVideosPlaceholderItem(PurchaseVideosPlaceholder.this.getContext(), mIdSubscriptions.get(position), transactionListener);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

    }
}
