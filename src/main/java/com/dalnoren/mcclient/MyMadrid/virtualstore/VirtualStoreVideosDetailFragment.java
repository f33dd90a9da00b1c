/*
 * Shows every pack of one video category, as a screen opened from a category's "View all" button.
 * The category id and title come from the arguments, and initViews starts the pack request only
 * when an id is present. Each onResume clears and refills the owned-subscription list. That list
 * object is shared with the adapter, so once the adapter exists it sees the refilled ids. The
 * adapter is created only when the pack response arrives, so an earlier fan-subscription response
 * reaches it through the shared list instead of setFanSubscriptions.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.subscriptions.SubscriptionsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.Filter;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.Subscription;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class VirtualStoreVideosDetailFragment extends RealMadridFragment {

    /**
     * Same key string that VirtualStoreVideosView puts in the navigation bundle for the category
     * name.
     */
    public static final String EXTRA_TITLE = "Title";
    /**
     * Category id; when it stays null, initViews shows the error view and no request is made.
     */
    private String mType;
    private String categoryName;
    private AutoFitRecyclerView mRecyclerView;
    /**
     * The same instance is handed to the adapter, so in-place changes here show up on the next
     * bind.
     */
    private List<String> mFanSubscriptions = new ArrayList<>();
    private ErrorView errorView;
    private View loading;


    /**
     * With a null type no arguments are set, so onCreate leaves both fields null and the screen
     * opens straight into its error state. This factory never sets the title key.
     */
    public static Fragment newInstance(String type) {
        Fragment f = new VirtualStoreVideosDetailFragment();

        if (type != null) {

            Bundle args = new Bundle();
            args.putString("IdCategory", type);
            f.setArguments(args);
        }

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("IdCategory");
            categoryName = getArguments().getString(EXTRA_TITLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so lock icons follow the latest owned
        // subscriptions.
        loadFanSubscriptions();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_virtual_store_videos_detail;
    }

    @Override
    protected int overrideBackgroundResource() {
        return com.dalnoren.mcclient.MyMadrid.R.color.virtual_store_bg;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        errorView = view.findViewById(R.id.error);
        loading = view.findViewById(R.id.loading_view);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(categoryName);
        mRecyclerView.setListener(this);
        if (mType != null) {
            // Adds 5 dp of spacing between items, converted to pixels for the screen density.
            mRecyclerView.addItemDecoration(new EmptySpaceDividerItemDecoration(SizeUtils
                    .getDpSizeInPixels(getContext(), 5), 0));

            loadSubscriptions();
        } else {
            loading.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty; loading is started from initViews and onResume instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "VirtualStoreUpper");
    }

    @Override
    public String getSection() {
        return null;
    }

    private void loadFanSubscriptions() {
        // Snapshot taken before clearing so a failed request can put the old ids back.
        final List<String> previousFanSubscriptions = new ArrayList<>(mFanSubscriptions);
        // Cleared at once, so any bind before the response arrives shows every item locked.
        mFanSubscriptions.clear();
        SubscriptionsHandler.getInstance().getFanVideos(
                getContext(), true, new ServiceResponseListener<List<Subscription>>() {
                    @Override
                    public void onResponse(List<Subscription> response) {
                        for (Subscription subscription : response) {
                            mFanSubscriptions.add(subscription.getIdSubscription());
                        }
                        // The adapter is still null if the pack list has not arrived; in that case
                        // it picks up these ids through the shared list when created.
                        if (mRecyclerView.getAdapter() != null) {

                            ((VirtualStoreVideosAdapter) mRecyclerView.getAdapter())
                                    .setFanSubscriptions(mFanSubscriptions);
                        }

                    }

                    @Override
                    public void onError(DigitalPlatformClientException error) {
                        // Restores the snapshot only if nothing was added since the clear.
                        if (mFanSubscriptions.isEmpty()) {
                            mFanSubscriptions.addAll(previousFanSubscriptions);
                        }
                    }
                });
    }

    private void loadSubscriptions() {
        SubscriptionsHandler.getInstance().getVideosByType(
                getContext(), mType, new ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>>() {
                    @Override
                    public void onResponse(List<SubscriptionConfigurationBasicInfo> response) {

                        // Filters the response in place by its purchase-not-needed flag, treating
                        // a null flag the same as false.
                        FilterUtils.filterSelf(response, new Filter<SubscriptionConfigurationBasicInfo>() {
                            @Override
                            public boolean evaluate(SubscriptionConfigurationBasicInfo data) {
                                return data.getPurchaseNotNeeded() == null || !data.getPurchaseNotNeeded();
                            }
                        });

                        loading.setVisibility(View.GONE);
                        // An empty result still gets an adapter below; the error view just carries
                        // the no-results message over it.
                        if (response.isEmpty()) {
                            errorView.setMessageById("ResultsNotFound");
                            errorView.setVisibility(View.VISIBLE);
                        }
                        // false selects the square card style, and the listener supplies the
                        // analytics trigger and section used when a pack is tapped.
                        mRecyclerView.setAdapter(new VirtualStoreVideosAdapter(
                                getContext(),
                                false,
                                response,
                                mFanSubscriptions,
                                new BISimpleNavigationListener() {
                                    @Override
                                    public String getTriggeredBy() {
                                        return "ViewVideoPackDetail";
                                    }

                                    @Override
                                    public String getFromSection() {
                                        return "Videos";
                                    }
                                }));
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        // Any failure hides the spinner and shows the error view with its default
                        // content.
                        loading.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }

}
