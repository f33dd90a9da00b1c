/*
 * RecyclerView adapter that lists subscriptions. Each row shows a title, a video count and a
 * thumbnail taken from a basic-info record, fetched on demand by idSubscription. onBindViewHolder
 * fills a row from the cache hashIdSubscription, or else requests the info and caches it when it
 * arrives; a failed request removes that subscription from the list. Each ViewHolder keeps its
 * last request id so that a recycled row cancels it before rebinding. A row tap records a BI event
 * and navigates to the pack detail view, passing the info as an argument.
 */
package com.dalnoren.mcclient.MyMadrid.mychannel;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.Subscription;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MyChannelSubscriptionsAdapter extends RecyclerView.Adapter<MyChannelSubscriptionsAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Subscription> subscriptions;

    /**
     * Basic info keyed by idSubscription for the adapter's lifetime; update() does not clear it,
     * so known ids render again without a new request.
     */
    private HashMap<String, SubscriptionConfigurationBasicInfo> hashIdSubscription = new HashMap<>();
    private BITransactionListener mListener;

    /**
     * mListener may stay null; clicks then pass null as the sub-section.
     */
    public MyChannelSubscriptionsAdapter(Context context, ArrayList<Subscription> subscriptions, BITransactionListener listener) {
        this.context = context;
        this.subscriptions = subscriptions;
        update(subscriptions);
        mListener = listener;

    }

    public MyChannelSubscriptionsAdapter(Context context, ArrayList<Subscription> subscriptions) {
        this(context, subscriptions, null);
    }

    /**
     * Keeps the caller's list itself, so removals made in onError also change that list.
     */
    public void update(ArrayList<Subscription> subscriptions) {
        this.subscriptions = subscriptions;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.channel_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Subscription subscription = subscriptions.get(position);

        final SubscriptionConfigurationBasicInfo subscriptionConfigurationBasicInfo = hashIdSubscription.get(subscription.getIdSubscription());
        // Cache miss: the holder's earlier request is cancelled first, so a late response meant
        // for its previous binding does not draw into this row.
        if(subscriptionConfigurationBasicInfo == null) {
            if(holder.request != null) {
                ServiceHandler.cancelTask(holder.request);
            }

            holder.request = DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionConfigurationBasicInfo(context, subscriptions.get(position).getIdSubscription(), LanguageUtils.getLanguage(context), new ServiceResponseListener<SubscriptionConfigurationBasicInfo>() {
                @Override
                public void onResponse(SubscriptionConfigurationBasicInfo response) {
                    // The response is cached under the id captured at bind time and drawn into the
                    // holder it was requested for.
                    hashIdSubscription.put(subscription.getIdSubscription(), response);
                    fillSubscriptionView(holder, response);
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    // On failure the subscription is dropped and every row rebinds, so the
                    // positions of the rows after it shift down by one.
                    subscriptions.remove(subscription);
                    notifyDataSetChanged();
                }
            });
        }
        else {
            // Cache hit: a request still pending from an earlier binding is cancelled and cleared,
            // so it does not overwrite this row.
            if(holder.request != null) {
                ServiceHandler.cancelTask(holder.request);
                holder.request = null;
            }
            fillSubscriptionView(holder, subscriptionConfigurationBasicInfo);
        }
    }

    private void fillSubscriptionView(ViewHolder holder, final SubscriptionConfigurationBasicInfo subscription) {
        holder.title.setText(Utils.getLocaleDescription(context,subscription.getTitle()));

        String videosAssociated;
        // Only counts above 1 use the plural, so 0 gives "0 Video", 1 gives "1 Video" and 3 gives
        // "3 Videos".
        if (subscription.getVideosAssociated() > 1 ) {
            videosAssociated= subscription.getVideosAssociated() + " " + Utils.getResource(context, "Videos");
        } else {
            videosAssociated = subscription.getVideosAssociated() + " " + Utils.getResource(context, "Video");
        }
        holder.amountVideos.setText(videosAssociated);

        // IMAGE
        ImagesHandler.INSTANCE.loadImage(context, Utils.getLocaleDescription(context,subscription.getImage()), holder.thumbnail);

        // The listener is replaced on every fill, so a tap always carries the info last drawn in
        // this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BITracker.setTriggeredBy("ViewVideoPackDetail", null, mListener != null ? mListener.getFromSubSection() : null, null, null);

                Bundle b = new Bundle();
                b.putSerializable("subscription", subscription);
                // Assumes the adapter was built with a FragmentActivity as its context; any other
                // context makes this cast fail.
                NavigationHandler.getInstance().navigateToView((FragmentActivity) context, "VS_PACK_DETAIL", b);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id is not tied to one subscription and shifts when an earlier
        // subscription is removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;
        TextView amountVideos;
        /**
         * Id of the last basic-info request issued for this row, cancelled when the row is bound
         * again; it is null when no request has been made or after a cache-hit bind.
         */
        String request;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            title = (TextView) itemView.findViewById(R.id.video_title);
            amountVideos = (TextView) itemView.findViewById(R.id.videos_amount);
        }
    }
}
