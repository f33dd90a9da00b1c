/*
 * Shows a congratulation dialog for one coin transaction, with the gain or loss amount, a matching
 * icon and the localized action text over a rotating radial effect. getInstance stores the
 * transaction in the arguments, onCreate restores it into point, and onDataViewCreated binds the
 * views from it.
 */
package com.dalnoren.mcclient.MyMadrid.coins;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.fan.PointsTransaction;

import java.util.Locale;

public class CoinsDetailDialog extends RealMadridDialogContainerView {
    private static final String ARG_COINS = "coins";
    PointsTransaction point;
    private ImageView imgCoins;
    private TextView iconText, title, subtitle, tvSubImage;
    private View radiaEffect;

    /**
     * The transaction is carried as a Serializable argument so that it is restored in onCreate.
     */
    public static CoinsDetailDialog getInstance(PointsTransaction point) {
        CoinsDetailDialog countryDialog = new CoinsDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_COINS, point);
        countryDialog.setArguments(args);
        return countryDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            point = (PointsTransaction) getArguments().getSerializable(ARG_COINS);
        }
    }



    @Override
    public void onDataViewCreated(View view) {
        imgCoins = view.findViewById(R.id.img_coins);
        radiaEffect = view.findViewById(R.id.img_radial_effect);
        iconText = view.findViewById(R.id.icon_text);
        title = view.findViewById(R.id.tv_label_title);
        subtitle = view.findViewById(R.id.tv_label_subtitle);
        tvSubImage = view.findViewById(R.id.tv_virtual_good_information);
        // The title is Congratulations for both gains and losses.
        title.setText(getActivity().getString(R.string.Congratulations));
        // With no point count the amount views keep their layout text, but the radial animation
        // below still starts.
        if(point.getNumPoints()!=null) {
            // Zero counts as a gain, so a count of 0 shows "+ 0" and the win subtitle with 0
            // coins.
            if (point.getNumPoints() >= 0) {
                // Locale.US keeps the number formatting fixed whatever the device language; a
                // count of 25 becomes "+ 25".
                iconText.setText(String.format(Locale.US, "+ %d", point.getNumPoints()));
                subtitle.setText(String.format(Locale.US, "%s %d %s", getActivity().getString(R.string.YouWin),
                        point.getNumPoints(), getActivity().getString(R.string.Coins)));
                imgCoins.setImageResource(R.drawable.coinsaddicon);
                tvSubImage.setText(Utils.getLocaleDescription(getActivity(), point.getActionDescription()));
            } else {
                // The negative value already carries its sign, so -10 shows as "-10", while the
                // subtitle uses the absolute value, 10.
                iconText.setText(String.valueOf(point.getNumPoints()));
                subtitle.setText(String.format(Locale.US, "%s %d %s", getActivity().getString(R.string.YouLose),
                        Math.abs(point.getNumPoints()), getActivity().getString(R.string.Coins)));
                imgCoins.setImageResource(R.drawable.coinssubstracticon);
                tvSubImage.setText(Utils.getLocaleDescription(getActivity(), point.getActionDescription()));
            }
        }
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotation_infinite);
        radiaEffect.startAnimation(anim);
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_coins_detail;
    }

    /**
     * Left empty, so closing this dialog sends no close event from here.
     */
    @Override
    protected void sendCloseEvent() {

    }
}
