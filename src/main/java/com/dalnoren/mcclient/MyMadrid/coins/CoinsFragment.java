/*
 * Lists the fan's coin transactions with a running subtotal and loads them page by page. onResume
 * first fetches the gamification status to get the current coin total, then builds a new
 * CoinsInfiniteAdapter from it and requests the first page of points. onResponse appends each
 * page, and the scroll listener's onLoadMore calls obtainData to fetch the next page with the
 * continuation token from the last response. A coin push notification in the fragment arguments
 * opens a notification dialog when the fragment is created.
 */
package com.dalnoren.mcclient.MyMadrid.coins;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationUtils;
import com.dalnoren.mcclient.MyMadrid.notification.model.CoinsPushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.RtlGridLayoutManager;
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.model.fan.PagedPointsTransactions;
import com.microsoft.mdp.sdk.model.fan.PointsTransaction;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

@Trackable(name = "Coins")
public class CoinsFragment extends RealMadridFragment implements ServiceResponseListener<PagedPointsTransactions> {


    ErrorView error;
    RecyclerView coinsList;
    ProgressBar loading;
    CoinsInfiniteAdapter coinsAdapter;
    /**
     * The last page received. obtainData reads its more-results flag and continuation token, so an
     * onResponse must have set it before obtainData runs.
     */
    private PagedPointsTransactions lastPagedPointsTransactions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification passed in the arguments is handled as the fragment is created;
        // consumeNotification ignores any type that is not a coin notification.
        PushNotification model = PushNotificationUtils.getPushFromArguments(this);
        if(model != null){
            consumeNotification(model);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstance) {
        loading=view.findViewById(R.id.loading);
        error=view.findViewById(R.id.error);
        coinsList=view.findViewById(R.id.coins_list);
        RecyclerView.LayoutManager lm;
        // Phones get a single vertical list. Tablets get a three-column grid, mirrored for
        // right-to-left languages, with 5 dp side margins and 15 dp spacing between cells.
        if (!Utils.isTablet(getContext()) ) {
            lm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        } else {
            lm= Utils.isCurrentLanguageRTL(getContext())? new RtlGridLayoutManager(getContext(),3):new GridLayoutManager(getContext(), 3);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coinsList.getLayoutParams();
            layoutParams.setMargins(SizeUtils.getDpSizeInPixels(getContext(), 5), 0, SizeUtils.getDpSizeInPixels(getContext(), 5), 0);
            EmptySpaceDividerItemDecoration emptySpaceItemDecoration = new EmptySpaceDividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(), 15), 3);
            coinsList.addItemDecoration(emptySpaceItemDecoration);
        }
        coinsList.setHasFixedSize(true);
        coinsList.setLayoutManager(lm);
        // coinsAdapter is still null when the views are first created, since only onResume builds
        // it, which is why onLoadMore checks it for null.
        coinsList.setAdapter(coinsAdapter);

        coinsList.addOnScrollListener(new InfiniteRecyclerViewListener(coinsList.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int total) {
                if (coinsAdapter != null) {
                    if(coinsAdapter.hasMore()) {
                        loading.setVisibility(View.VISIBLE);
                        obtainData();
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        GamificationStatusHandler gamificationStatusHandler = GamificationStatusHandler.getInstance();
        // Each resume fetches the total again and replaces the adapter, so the list starts over
        // from the first page in an empty adapter instead of appending to the old one.
        gamificationStatusHandler.fetchData(getContext(), new ServiceResponseListener<GamificationStatus>() {
            @Override
            public void onResponse(GamificationStatus gamificationStatus) {
                int coins=gamificationStatus.getPoints();
                // The total must be known before any row binds, because every row's subtotal is
                // counted down from it.
                coinsAdapter = new CoinsInfiniteAdapter(getContext(), coins);
                coinsList.setAdapter(coinsAdapter);
                // A null continuation token asks for the first page, and this fragment receives
                // the result through its own onResponse or onError.
                MdpCancelable cancelable = new MdpCancelable(DigitalPlatformClient.getInstance().getFanHandler().getPoints(null, LanguageUtils.getLanguage(getContext()), CoinsFragment.this));
                addCancelable(cancelable);
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                // When the status fetch fails no points request is made, so only the generic error
                // is shown.
                loading.setVisibility(View.GONE);
                error.setMessageById(R.string.ErrorGeneric);
                error.setVisibility(View.VISIBLE);
            }
        });


    }

    protected void obtainData() {
        // A request is sent only when the more-results flag is non-null and true and a
        // continuation token is present; otherwise nothing is fetched.
        if (lastPagedPointsTransactions.getHasMoreResults() != null && lastPagedPointsTransactions.getHasMoreResults() && lastPagedPointsTransactions.getContinuationTokenB64() != null) {
            MdpCancelable cancelable = new MdpCancelable(DigitalPlatformClient.getInstance().getFanHandler().getPoints(lastPagedPointsTransactions.getContinuationTokenB64(), LanguageUtils.getLanguage(getContext()), this));
            addCancelable(cancelable);
        }
    }

    @Override
    public void onResponse(PagedPointsTransactions pagedPointsTransactions) {
        // Stored before the page is appended, so the next obtainData continues from this page's
        // token.
        this.lastPagedPointsTransactions = pagedPointsTransactions;
        coinsAdapter.addAll(pagedPointsTransactions.getResults(), pagedPointsTransactions.getHasMoreResults());
        loading.setVisibility(View.GONE);
        // The empty message appears only when no transactions have been loaded at all, not when a
        // later page comes back empty.
        if(coinsAdapter.getItemCount()==0){
            error.setMessageById(R.string.ResultsNotFound);
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(DigitalPlatformClientException exception) {
        List<PointsTransaction> coinsList=new ArrayList<>();
        // Adding an empty list with hasMore false stops further onLoadMore requests while keeping
        // the rows already loaded.
        coinsAdapter.addAll(coinsList,false);
        loading.setVisibility(View.GONE);
        error.setMessageById(R.string.ErrorGeneric);
        error.setVisibility(View.VISIBLE);


    }
    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.CoinsUpperCase);
    }

    @Override
    public boolean consumeNotification(PushNotification model) {
        // Any other notification type returns false and is left unhandled here.
        if (!(model instanceof CoinsPushNotification)) {
            return false;
        }
        CoinsNotificationDialog coinsNotificationDialog = CoinsNotificationDialog.getInstance((CoinsPushNotification) model);
        DialogFragmentStateHandler.getInstance().showDialog(getActivity(), coinsNotificationDialog);
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_coins;
    }
}
