/*
 * Binds a list of subscription packs to video cards in a RecyclerView and opens a pack's detail
 * screen when a card is tapped. The isNewRelease flag picks one card style for every row. Each
 * bind fills the card with localized text, price, video count, image and a lock icon. The lock
 * icon depends on a list of owned subscription ids that the owning screen can swap in through
 * setFanSubscriptions.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.VirtualStoreNewReleaseVideoCardView;
import com.dalnoren.mcclient.MyMadrid.views.VirtualStoreSquareVideoCardView;
import com.dalnoren.mcclient.MyMadrid.views.VirtualStoreVideoCardView;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VirtualStoreVideosAdapter
        extends RecyclerView.Adapter<VirtualStoreVideosAdapter.ViewHolder> {

    /**
     * Computed once in the constructor from the context's current language and passed to every
     * card view created.
     */
    private boolean isRTL = false;
    /**
     * Kept as the list passed in, so addItem also appends to the caller's list.
     */
    private List<SubscriptionConfigurationBasicInfo> mData;
    private Context context;
    /**
     * Ids of subscriptions the fan holds; the lock icon is hidden for any item whose id is in it,
     * and a null list locks every item.
     */
    private List<String> mFanSubscriptions = new ArrayList<>();
    private boolean isNewRelease = false;
    private BITransactionListener mListener;

    public VirtualStoreVideosAdapter(Context context,
                                     boolean isNewRelease,
                                     List<SubscriptionConfigurationBasicInfo> data,
                                     List<String> fanSubscriptions,
                                     BITransactionListener listener) {
        this.mData = data;
        this.context = context;
        isRTL = Utils.isCurrentLanguageRTL(context);
        this.mFanSubscriptions = fanSubscriptions;
        this.isNewRelease = isNewRelease;
        this.mListener = listener;
    }

    /**
     * viewType is ignored, so every row uses the same card class. onBindViewHolder casts it to
     * VirtualStoreVideoCardView, so both classes must be of that type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        return this.isNewRelease ?
                new ViewHolder(new VirtualStoreNewReleaseVideoCardView(context, isRTL)) :
                new ViewHolder(new VirtualStoreSquareVideoCardView(context, isRTL));
    }

    /**
     * Replaces the list and rebinds every row, so lock icons are recomputed against the new ids.
     */
    public void setFanSubscriptions(List<String> fanSubscriptions) {
        this.mFanSubscriptions = fanSubscriptions;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SubscriptionConfigurationBasicInfo item = mData.get(position);
        VirtualStoreVideoCardView cardView = (VirtualStoreVideoCardView) holder.itemView;

        cardView.setDescription(Utils.getLocaleDescription(context,
                item.getTitle()));
        // A null localized price hides the price row. Otherwise it is formatted with no decimals
        // (9.99 shows as "10"), and Locale.US keeps the digits ASCII whatever the device locale.
        boolean hasPrice = Utils.getLocalePrice(context, item.getPrice()) != null;
        if (hasPrice) {

            cardView.setPrice(String.format(Locale.US, "%.0f",
                    Utils.getLocalePrice(context, item.getPrice())));
        } else {
            cardView.hidePrice();
        }
        cardView.setNumVideos(item.getVideosAssociated());
        cardView.setImageUrl(Utils.getLocaleDescription(context, item.getImage()));

        if (mFanSubscriptions != null && mFanSubscriptions.contains(item.getIdSubscription())) {
            cardView.hideLockIcon();
        } else {
            cardView.showLockIcon();
        }
        // The listener is set again on each bind because holders are recycled, and it captures
        // this position's item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BITracker.setTriggeredBy(mListener.getTriggeredBy(), mListener.getFromSection(),
                        mListener.getFromSubSection(), null, null);
                Bundle b = new Bundle();
                // The whole item is passed as a Serializable under "subscription". The context is
                // cast to FragmentActivity, so the adapter must be built with an activity context.
                b.putSerializable("subscription", item);
                NavigationHandler.getInstance().navigateToView((FragmentActivity) context,
                        "VS_PACK_DETAIL", b);
            }
        });
    }

    public void addItem(SubscriptionConfigurationBasicInfo subscriptionConfigurationBasicInfo) {
        mData.add(subscriptionConfigurationBasicInfo);
        // Only the new last position is notified, and existing rows are not rebound.
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
