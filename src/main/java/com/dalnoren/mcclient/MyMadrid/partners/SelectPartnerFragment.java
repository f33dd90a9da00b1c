/*
 * Asks the user to choose between signing in as a member or as a madridista. Both options are
 * clickable containers handled by onClick, which closes this screen, records the choice as the BI
 * trigger and navigates to the matching login destination. Nothing is loaded from the network.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations;

@Trackable(name = "SelectRMMember")
public class SelectPartnerFragment extends RealMadridFragment implements View.OnClickListener {

    TextView tvTitle;
    TextView tvPartner;
    TextView tvMadrididista;
    ImageView ivMadridista;
    ImageView ivPartner;
    View rlMadridista;
    View rlPartner;

    @Override
    protected void loadData() {
    }


    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvPartner = (TextView) v.findViewById(R.id.tv_partner);
        tvMadrididista = (TextView) v.findViewById(R.id.tv_madridista);
        ivPartner = (ImageView) v.findViewById(R.id.iv_partner);
        ivMadridista = (ImageView) v.findViewById(R.id.iv_madridista);
        rlPartner = v.findViewById(R.id.partners);
        rlMadridista = v.findViewById(R.id.madridistas);

        tvTitle.setText(getContext().getString(R.string.MemberQuestion));
        tvPartner.setText(getContext().getString(R.string.ImMember));
        tvMadrididista.setText(getContext().getString(R.string.ImMadridista));

        // The fragment itself is the click listener for both containers, and onClick tells them
        // apart by view identity.
        rlPartner.setOnClickListener(this);
        rlMadridista.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_partner;
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.PrivateAreaUpper);
    }

    /**
     * Compares the clicked view by reference with the two containers, so clicks on any other view
     * do nothing. Each branch closes the screen and sets the trigger before it navigates.
     */
    @Override
    public void onClick(View v) {
        if (v == rlPartner) {
            finish(false);
            BITracker.setTriggeredBy("LinkingMember",
                    "SelectRMMember",
                    null,
                    null,
                    null,
                    null);

            // If there is no navigation handler, the screen is closed and no login screen opens.
            if( getNavigationHandler() != null ) {
                // Navigate to the destination.
                getNavigationHandler().navigate(AppDestinations.Destination.PARTNERS_LOGIN, null);
            }
        }

        if (v == rlMadridista) {
            finish(false);
            BITracker.setTriggeredBy("LinkingMadridista",
                    "SelectRMMember",
                    null,
                    null,
                    null,
                    null);

            if( getNavigationHandler() != null ) {
                // Navigate to the destination.
                getNavigationHandler().navigate(AppDestinations.Destination.MADRIDISTAS_LOGIN, null);
            }
        }
    }
}
