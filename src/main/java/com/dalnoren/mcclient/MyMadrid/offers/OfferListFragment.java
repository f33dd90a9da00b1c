/*
 * A paged list of fan offers. loadData requests page 1. Each response appends its results to
 * offerList, which the adapter holds by reference, and records the server's current page and page
 * count. The infinite-scroll listener asks for the next page only while pageCount is greater than
 * currentPage. Tapping a row logs a tracker event and navigates to "OFFER" with the offer's id
 * under "IdOffer", the key that OfferFragment returns from getEntityIdExtraKey.
 */
package com.dalnoren.mcclient.MyMadrid.offers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.FanOffer;
import com.microsoft.mdp.sdk.model.fan.PagedFanOffers;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OfferListFragment extends RealMadridFragment implements ServiceResponseListener<PagedFanOffers> {

    private ErrorView error;
    private View loading;
    private AutoFitRecyclerView recyclerView;
    private OffersAdapter adapter;
    /**
     * This list is shared with the adapter, so appending to it and notifying the adapter is enough
     * to show new rows; pages are appended, never replaced.
     */
    private List<FanOffer> offerList = new ArrayList<>();
    /**
     * Both counters come from the last response and default to 0 when it omits them; 0 and 0 stop
     * further paging.
     */
    private int currentPage;
    private int pageCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_offer_list;
    }

    @Override
    protected int overrideBackgroundResource() {
        return R.drawable.bg_social;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        recyclerView = (AutoFitRecyclerView) view.findViewById(R.id.rv_offers);
        error = view.findViewById(R.id.error);
        loading = view.findViewById(R.id.loading);

        adapter = new OffersAdapter(getContext(), offerList);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        recyclerView.addOnScrollListener(new InfiniteRecyclerViewListener(recyclerView.getManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Uses the server's page numbers and ignores the listener's page argument.
                // Example: after page 2 of 5, reaching the end requests page 3; once currentPage
                // equals pageCount, nothing more is requested.
                if (pageCount > currentPage) {
                    loadOffers(currentPage + 1);
                }
            }
        });

        adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {

                // The position indexes offerList directly, which matches the adapter's rows
                // because both share the same list.
                BITracker.setTriggeredBy("Offer_Detail", null, null, offerList.get(position).getIdOffer(),null);

                Bundle b = new Bundle();
                b.putSerializable("IdOffer", offerList.get(position).getIdOffer());
                NavigationHandler.getInstance().navigateToView(getContext(), "OFFER", b);
            }
        });
    }

    @Override
    protected void loadData() {
        loadOffers(1);
    }

    private void loadOffers(int page) {
        loading.setVisibility(View.VISIBLE);
        addRequestId(DigitalPlatformClient.getInstance()
                .getFanHandler()
                .getOffers(getContext(), page, this));
    }

    @Override
    public void onResponse(PagedFanOffers response) {
        loading.setVisibility(View.GONE);
        // A null response or null results leaves the list and the counters unchanged; the spinner
        // is already hidden.
        if (response != null && response.getResults() != null) {
            pageCount = response.getPageCount() != null ? response.getPageCount() : 0;
            currentPage = response.getCurrentPage() != null ? response.getCurrentPage() : 0;

            offerList.addAll(response.getResults());
            adapter.notifyDataSetChanged();

            // The "ResultsNotFound" message shows only when nothing has built up across all pages,
            // not when a later page comes back empty.
            if (offerList.isEmpty()) {
                error.setVisibility(View.VISIBLE);
                error.setMessageById("ResultsNotFound");
            }
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // On failure, offers loaded earlier stay in the list, and the error view is made visible.
        loading.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "OffersHeaderUpper");
    }

    static class OffersAdapter extends ObservableItemClickAdapter<OffersAdapter.OfferViewHolder> {
        /**
         * Formats the expiry as a two-digit day, an English short month name and a four-digit
         * year.
         */
        private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        private Context context;
        private LayoutInflater inflater;
        private List<FanOffer> offerList;
        /**
         * Captured once, when the adapter is built, so rows are judged against that moment rather
         * than the time each row is bound.
         */
        private Date now;
        private Date theFuture;

        public OffersAdapter(Context context, List<FanOffer> offerList) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.offerList = offerList;

            now = new Date();

            // Expiration dates beyond this are treated as "never expires"
            Calendar c = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 is January. set() leaves the millisecond
            // field at its current value.
            c.set(3000, 0, 1, 0, 0, 0);

            theFuture = new Date(c.getTimeInMillis());
        }

        @Override
        public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OfferViewHolder(inflater.inflate(R.layout.view_item_offer, parent, false));
        }

        @Override
        public void onBindViewHolder(OfferViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            FanOffer offer = offerList.get(position);

            ImagesHandler.INSTANCE.loadImage(context, Utils.getLocaleDescription(context, offer.getImageUrl()), holder.imageView);
            holder.title.setText(Utils.getLocaleDescription(context, offer.getTitle()));

            // A row is fully opaque only when its expiry date lies in the future, it is enabled
            // and it is not consumed; any null among these counts as disabled. For example, an
            // enabled, unconsumed offer with no expiry date is drawn at half alpha.
            final boolean enabled = offer.getExpirationDate() != null
                    && offer.getExpirationDate().after(now)
                    && offer.getEnabled() != null
                    && offer.getEnabled()
                    && offer.getConsumed() != null
                    && !offer.getConsumed();

            holder.itemView.setAlpha(enabled?1f:0.5f);

            if (offer.getExpirationDate() != null) {
                // Past dates show "OfferExpired", dates after theFuture show "NoExpire", and any
                // other date shows "ExpiresIn" followed by the formatted date.
                holder.expiration.setText(

                    offer.getExpirationDate().before(now)?
                        Utils.getResource(context, "OfferExpired")
                        :
                        offer.getExpirationDate().after(theFuture)?Utils.getResource(context, "NoExpire")
                            :
                            String.format("%s %s"
                                , Utils.getResource(context, "ExpiresIn")
                                , dateFormatter.format(offer.getExpirationDate()))

                );
            } else {
                // Clears the text so a recycled holder does not keep the previous row's label.
                holder.expiration.setText(null);
            }
        }

        @Override
        public int getItemCount() {
            return offerList.size();
        }

        public class OfferViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;
            private TextView title;
            private TextView expiration;

            public OfferViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image);
                title = (TextView) itemView.findViewById(R.id.title);
                expiration = (TextView) itemView.findViewById(R.id.tv_expiration_date);
            }
        }
    }
}
