/*
 * Dialog that shows one error message, reusing the share confirmation layout with its provider
 * icon hidden. The message travels in the fragment arguments under "error", is read back in
 * onCreate, and is set on the text view once the view exists.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

public class SocialShareErrorDialog extends RealMadridDialogContainerView {
    TextView tvErrorShared;
    private String error;

    public static SocialShareErrorDialog getInstance(String error) {
        SocialShareErrorDialog ds = new SocialShareErrorDialog();
        Bundle b = new Bundle();
        b.putString("error", error);
        ds.setArguments(b);
        return ds;
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        if (getArguments() != null) {
            error = getArguments().getString("error");
        }
    }

    @Override
    public void onDataViewCreated(View view) {
        tvErrorShared = (TextView) view.findViewById(R.id.content_shared_tv);
        tvErrorShared.setText(error);
        // The confirmation layout's provider image would not fit an error message, so it is
        // hidden.
        view.findViewById(R.id.identity).setVisibility(View.GONE);
    }

    @Override
    protected void sendCloseEvent() {

    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_share_confirmation;
    }
}
