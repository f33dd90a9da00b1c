/*
 * Confirmation dialog showing a message and, for Google, Facebook or Twitter, that network's
 * circular icon. getInstance stores both values in the fragment arguments, and onCreate reads them
 * back. onDataViewCreated then applies them to the shared confirmation layout.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

public class SocialShareResultDialog extends RealMadridDialogContainerView {
    TextView tvContentShared;
    ImageView identityImage;
    /**
     * Stays -1 when no arguments were set; -1 matches no medium, so no icon is chosen.
     */
    private int identity = -1;
    String message = "";

    /**
     * identity is unboxed for putInt, so it must not be null.
     */
    public static SocialShareResultDialog getInstance(String message, Integer identity) {
        SocialShareResultDialog ds = new SocialShareResultDialog();
        Bundle b = new Bundle();
        b.putInt("identity", identity);
        b.putString("message", message);
        ds.setArguments(b);
        return ds;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            identity = getArguments().getInt("identity");
            message = getArguments().getString("message");
        }
    }

    @Override
    public void onDataViewCreated(View view) {
        tvContentShared = (TextView) view.findViewById(R.id.content_shared_tv);
        tvContentShared.setText(message);
        identityImage = (ImageView) view.findViewById(R.id.identity);
        // Other codes, such as MAIL (6), leave the image as the layout defines it.
        if (identity == SocialShareI.GOOGLE) {
            identityImage.setImageResource(R.drawable.ic_google_circle);
        } else if (identity == SocialShareI.FACEBOOK) {
            identityImage.setImageResource(R.drawable.ic_facebook_circle);
        } else if (identity == SocialShareI.TWITTER) {
            identityImage.setImageResource(R.drawable.ic_twitter_circle);
        }
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_share_confirmation;
    }

    @Override
    protected void sendCloseEvent() {
    }
}
