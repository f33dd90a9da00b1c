/*
 * Shows a dialog confirming that a subscription was purchased. newInstance stores the subscription
 * in the fragment arguments, and onCreate reads it back into mSubscription. onDataViewCreated then
 * fills the image, title and subscription name inside the dialog_purchased_pack layout that
 * getDataContainer gives the RealMadridDialogContainerView base. Closing the dialog sends no
 * event.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;

public class PackDetailPurchasedDialog extends RealMadridDialogContainerView {

    public static final String ARG_SUBSCRIPTION = "subscription";

    private SubscriptionConfigurationBasicInfo mSubscription;

    public static DialogFragment newInstance(SubscriptionConfigurationBasicInfo subscriptionConfigurationBasicInfo) {
        DialogFragment f = new PackDetailPurchasedDialog();
        // A null subscription leaves the fragment without arguments, so mSubscription stays null
        // and onDataViewCreated leaves the layout's views as they are.
        if (subscriptionConfigurationBasicInfo != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_SUBSCRIPTION, subscriptionConfigurationBasicInfo);
            f.setArguments(args);
        }
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Restores the subscription from the arguments, which survive fragment recreation, so
            // onDataViewCreated can read it.
            mSubscription = (SubscriptionConfigurationBasicInfo)getArguments().getSerializable(ARG_SUBSCRIPTION);
        }
    }

    @Override
    protected void sendCloseEvent() {
        //No analytics for this act.
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_purchased_pack;
    }

    @Override
    public void onDataViewCreated(View v) {

        if (mSubscription != null) {
            ImageView img = (ImageView)v.findViewById(R.id.pack_detail_img);
            // The image URL is chosen from the subscription's image entries through
            // Utils.getLocaleDescription for the current activity.
            ImagesHandler.INSTANCE.loadImage(getContext(), Utils.getLocaleDescription(getActivity(), mSubscription.getImage()), img);

            TextView tv = (TextView)v.findViewById(R.id.tv_label_title);
            tv.setText(Utils.getResource(getActivity(), "NewArticlePurchased"));

            // The same TextView variable is reused for the second label.
            tv = (TextView)v.findViewById(R.id.tv_subscription_information);
            tv.setText(Utils.getLocaleDescription(getActivity(), mSubscription.getTitle()));
        }
    }
}
