/*
 * Builds the videos tab of the virtual store: a category spinner plus a vertical stack of
 * carousels of packs. The constructor requests the category types with this view as the listener.
 * onResponse fills a name list and a name-to-id map, then hands a spinner adapter and selection
 * listener to the spinner data listener. Selecting "All" (id "") loads a new-releases carousel
 * followed by one carousel per highlighted type. Any other entry loads that category alone. Each
 * carousel fetches highlighted videos and falls back to at most five random packs of its type. The
 * owned-subscription list is refreshed on resume and shared by every carousel adapter.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.subscriptions.SubscriptionsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Filter;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewContainer;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.Subscription;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationType;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VirtualStoreVideosView extends VirtualStoreSpinnerObservableView implements
        ServiceResponseListener<List<SubscriptionConfigurationType>> {
    /**
     * Carousel heights in dp, converted to pixels in loadCategory; the new-releases carousel
     * (empty type) uses the shorter one.
     */
    private static final int CAROUSEL_HEIGHT_DEFAULT = 250;
    private static final int CAROUSEL_HEIGHT_NEW_RELEASES = 230;
    /**
     * Used only to read the from-section when a carousel's "View all" button is tapped; null sends
     * "".
     */
    private BITransactionListener tListener;
    /**
     * Shared by every carousel adapter; its sub-section is worked out from the spinner selection
     * at tap time.
     */
    private BITransactionListener videosAdapterTransactionListener;
    private List<String> mFanSubscriptions = new ArrayList<>();
    private ProductsPreviewContainer productsPreviewContainer;
    private ErrorView errorView;
    private View loading;
    /**
     * Localized type name to type id, kept in insertion order. "All" maps to "". Two types with
     * the same localized name share one entry, so both spinner rows resolve to the later id.
     */
    private Map<String, String> mNamesTypesMap = new LinkedHashMap<>();
    /**
     * Spinner labels in display order; index 0 is always "All" because it is added before the
     * types request.
     */
    private List<String> mNames = new ArrayList<>();


    public VirtualStoreVideosView(Context context, BITransactionListener tlistener,
                                  ObservableScrollListener scrollListener,
                                  VirtualStoreSpinnerDataListener listener) {
        super(context);

        inflate(context, R.layout.view_virtual_store, this);
        tListener = tlistener;
        virtualStoreSpinnerDataListener = listener;
        loading = findViewById(R.id.loading_view);
        errorView = findViewById(R.id.error);
        productsPreviewContainer = findViewById(R.id.layout_container);

        productsPreviewContainer.setOnVerticalScrollChangedListener(scrollListener);

        mNamesTypesMap.put(Utils.getResource(context, "All"), "");
        mNames.add(Utils.getResource(context, "All"));
        // The result arrives in this class's own onResponse or onError.
        SubscriptionsHandler.getInstance().getTypes(context, this);

        videosAdapterTransactionListener = new BISimpleNavigationListener() {

            @Override
            public String getTriggeredBy() {
                return "ViewVideoPackDetail";
            }

            @Override
            public String getFromSubSection() {
                // Position 0 reports the literal "All". Any other in-range position reports that
                // row's type id rather than its name, and an out-of-range position reports null.
                return mLastSelection == 0 ?
                        "All" :
                        mNames.size() > mLastSelection ?
                                mNamesTypesMap.get(mNames.get(mLastSelection)) : null;
            }
        };


    }

    @Override
    public void onResume() {
        loadFanSubscriptions(true);
    }

    private void loadFanSubscriptions(boolean useCache) {
        // Snapshot taken so a failed request can restore the previous ids.
        final List<String> previousFanSubscriptions = new ArrayList<>(mFanSubscriptions);
        mFanSubscriptions.clear();
        SubscriptionsHandler.getInstance().getFanVideos(
                getContext(), useCache, new ServiceResponseListener<List<Subscription>>() {
                    @Override
                    public void onResponse(List<Subscription> response) {
                        // Cleared again so the list holds only this response's ids, even if
                        // another overlapping request filled it after the first clear.
                        mFanSubscriptions.clear();
                        for (Subscription subscription : response) {
                            mFanSubscriptions.add(subscription.getIdSubscription());
                        }
                        // Every carousel adapter already holds this same list; calling
                        // setFanSubscriptions makes each one rebind so lock icons update.
                        for (ProductsPreviewView v : productsPreviewContainer.getChilds()) {
                            if (v.getAdapter() instanceof VirtualStoreVideosAdapter) {
                                ((VirtualStoreVideosAdapter)v.getAdapter())
                                        .setFanSubscriptions(mFanSubscriptions);
                            }
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException error) {
                        // The old ids come back only if nothing was added since the clear.
                        if (mFanSubscriptions.isEmpty()) {
                            mFanSubscriptions.addAll(previousFanSubscriptions);
                        }
                    }
                });
    }

    @Override
    public void onResponse(List<SubscriptionConfigurationType> response) {
        // Types are appended after "All" in response order, which becomes the spinner order.
        for (SubscriptionConfigurationType type : response) {
            mNamesTypesMap.put(
                    Utils.getLocaleDescription(getContext(), type.getName()), type.getIdType());
            mNames.add(Utils.getLocaleDescription(getContext(), type.getName()));

        }

        // Without a spinner data listener no spinner is built and no carousel is ever loaded; the
        // loading view is still hidden below.
        if (virtualStoreSpinnerDataListener != null) {

            mAdapter = new SpinnerArrayAdapter(getContext(), mNames);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reselecting the current row does nothing. The first real selection, made
                    // while mLastSelection is -1, loads content but sends no tracking event.
                    if (position != mLastSelection) {
                        String type = mNamesTypesMap.get(mNames.get(position));
                        if (mLastSelection != -1) {

                            // Records a move from the previous category to the new one, using the
                            // localized "All" label for position 0 and type ids otherwise.
                            BITracker.trackBusinessNavigationAtOnce(
                                    "ViewVideoPackCategory_Selected",
                                    "VirtualStore",
                                    "Videos",
                                    null,
                                    mLastSelection == 0 ?
                                            Utils.getResource(getContext(), "All") :
                                            mNamesTypesMap.get(mNames.get(mLastSelection)),
                                    null,
                                    "VirtualStore",
                                    "Videos",
                                    null,
                                    position == 0 ? Utils.getResource(getContext(), "All") : type);
                        }
                        mLastSelection = position;
                        // Existing carousels are removed before the new selection's carousels are
                        // added.
                        productsPreviewContainer.clearViews();

                        // Only the "All" row maps to the empty id, so it loads the combined view.
                        if (type.isEmpty()) {
                            loadAllHighLightedCategories();
                        } else {
                            loadCategory(type, mNames.get(position));
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            };

            // Passes the previous selection back when the new adapter still has that many rows,
            // otherwise 0, so a rebuilt spinner keeps its place.
            virtualStoreSpinnerDataListener.onNewAdapter(mAdapter, mAdapter.getCount() > mLastSelection ? mLastSelection : 0);
            virtualStoreSpinnerDataListener.onNewItemSelectedListener(mOnItemSelectedListener);
        }
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // A failed types request leaves no spinner and shows the error view instead.
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

    }

    private void loadAllHighLightedCategories() {

        // The new-releases carousel (id "") is added synchronously, so it always sits above the
        // highlighted-category carousels, which arrive in response order.
        loadCategory(mNamesTypesMap.get(Utils.getResource(getContext(), "All")), "");
        SubscriptionsHandler.getInstance().getHighLightedTypes(
                getContext(), new ServiceResponseListener<List<SubscriptionConfigurationType>>() {
                    @Override
                    public void onResponse(List<SubscriptionConfigurationType> response) {
                        for (SubscriptionConfigurationType type : response) {
                            loadCategory(type.getIdType(),
                                    Utils.getLocaleDescription(getContext(), type.getName()));

                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        loading.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);

                    }
                });
    }

    /**
     * An empty type marks the new-releases carousel: it gets a localized fixed title, no "View
     * all" button, the shorter height and the new-release card style. The carousel is tagged with
     * its type so the adapter can be attached later by tag.
     */
    private void loadCategory(final String type, final String name) {

        final ProductsPreviewView v = new ProductsPreviewView(getContext());
        v.setTitle(type.isEmpty() ? Utils.getResource(getContext(), "NewReleasesUpper") : name);
        if (!type.isEmpty()) {
            v.setButtonText(Utils.getResource(getContext(), "ViewAll"));
            v.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type id goes in as the fourth argument, and the from-section comes from
                    // tListener when present.
                    BITracker.setTriggeredBy("ViewVideoPackCategory",
                            tListener != null ? tListener.getFromSection() : "",
                            null,type,null);
                    Bundle b = new Bundle();
                    // Keys match those read by VirtualStoreVideosDetailFragment ("IdCategory" and
                    // its EXTRA_TITLE), which the "VS_VIDEO_CATEGORY" target receives.
                    b.putString("IdCategory", type);
                    b.putString("Title", name);

                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(),
                            "VS_VIDEO_CATEGORY", b);
                }
            });
        } else {
            v.hideButton();
        }
        v.setCarouselHeight(SizeUtils
                .getDpSizeInPixels(getContext(), type.isEmpty() ?
                        CAROUSEL_HEIGHT_NEW_RELEASES :
                        CAROUSEL_HEIGHT_DEFAULT));


        productsPreviewContainer.addViewWithTag(v, type);

        SubscriptionsHandler.getInstance().getHighLightedVideos(getContext(), type, new ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>>() {
            @Override
            public void onResponse(List<SubscriptionConfigurationBasicInfo> response) {

                // Same in-place filter on the purchase-not-needed flag as the detail screen, with
                // null treated as false.
                FilterUtils.filterSelf(response, new Filter<SubscriptionConfigurationBasicInfo>() {
                    @Override
                    public boolean evaluate(SubscriptionConfigurationBasicInfo data) {
                        return data.getPurchaseNotNeeded() == null || !data.getPurchaseNotNeeded();
                    }
                });

                // With no highlighted packs left, the whole category is fetched as a fallback.
                if (response.isEmpty()) {
                    SubscriptionsHandler.getInstance().getVideosByType(getContext(), type, new ServiceResponseListener<List<SubscriptionConfigurationBasicInfo>>() {
                        @Override
                        public void onResponse(List<SubscriptionConfigurationBasicInfo> response) {
                            FilterUtils.filterSelf(response, new Filter<SubscriptionConfigurationBasicInfo>() {
                                @Override
                                public boolean evaluate(SubscriptionConfigurationBasicInfo data) {
                                    return data.getPurchaseNotNeeded() == null || !data.getPurchaseNotNeeded();
                                }
                            });

                            ArrayList<SubscriptionConfigurationBasicInfo> subscriptionConfigurationBasicInfos = new ArrayList<>();
                            // Large results are shuffled in place and cut to five (12 packs give 5
                            // random ones); five or fewer are kept as they are.
                            if (response.size() > 5) {
                                Collections.shuffle(response);
                                subscriptionConfigurationBasicInfos.addAll(response.subList(0, 5));
                            } else {
                                subscriptionConfigurationBasicInfos.addAll(response);
                            }
                            // The carousel is found by its type tag; a false return means the
                            // adapter was not attached and the carousel shows the no-items
                            // message.
                            if (!productsPreviewContainer.setAdapterForViewWithTag(new VirtualStoreVideosAdapter(
                                            getContext(),
                                            type.isEmpty(),
                                            subscriptionConfigurationBasicInfos,
                                            mFanSubscriptions,
                                            videosAdapterTransactionListener),
                                    type)) {
                                v.showErrorView(R.string.NoItemsCategory);
                            }
                            // An empty list still gets an adapter, but the no-items message is
                            // shown over it.
                            if (subscriptionConfigurationBasicInfos.isEmpty()) {
                                v.showErrorView(R.string.NoItemsCategory);
                            }
                            // Loading is hidden on every path, success or error.
                            v.hideLoading();

                        }

                        @Override
                        public void onError(DigitalPlatformClientException e) {
                            // The fallback request failed, so the carousel shows its default
                            // error.
                            v.showErrorView();
                            v.hideLoading();
                        }
                    });
                } else {
                    // A non-empty highlighted list is shown in full with no five-item limit.
                    if (!productsPreviewContainer.setAdapterForViewWithTag(new VirtualStoreVideosAdapter(
                                    getContext(),
                                    type.isEmpty(),
                                    response,
                                    mFanSubscriptions,
                                    videosAdapterTransactionListener),
                            type)) {
                        v.showErrorView(R.string.NoItemsCategory);
                    }
                    if (response.isEmpty()) {
                        v.showErrorView(R.string.NoItemsCategory);
                    }
                    v.hideLoading();
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                // The highlighted-videos request failed and no fallback is tried.
                v.showErrorView();
                v.hideLoading();
            }
        });

    }


}
