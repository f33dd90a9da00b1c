/*
 * Shows a dialog announcing a newly purchased virtual good, with its localized description and its
 * picture over a rotating radial effect. The good travels through the fragment arguments as a
 * serializable value. newInstance stores it, onCreate reads it back, and onDataViewCreated fills
 * the layout named by getDataContainer. A null good leaves no arguments, so only the title is set.
 */
package com.dalnoren.mcclient.MyMadrid.virtualgoods;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.fan.VirtualGood;

public class VirtualGoodDetailDialog extends RealMadridDialogContainerView {

    private static final String ARG_VIRTUAL_GOOD = "virtual_good";

    private VirtualGood virtualGood;
    private ImageView imgVirtualGood;

    public static VirtualGoodDetailDialog newInstance(VirtualGood virtualGood) {
        VirtualGoodDetailDialog fragment = new VirtualGoodDetailDialog();
        if (virtualGood != null){
            Bundle args = new Bundle();
            args.putSerializable(ARG_VIRTUAL_GOOD, virtualGood);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the good from the arguments lets it survive the fragment being recreated,
        // because the framework keeps the arguments.
        if (getArguments() != null) {
            virtualGood = (VirtualGood) getArguments().getSerializable(ARG_VIRTUAL_GOOD);
        }
    }

    @Override
    protected void sendCloseEvent() { }

    @Override
    public void onDataViewCreated(View view) {
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_label_title);
        tvDialogTitle.setText(getActivity().getString(R.string.NewArticlePurchased));
        imgVirtualGood = (ImageView) view.findViewById(R.id.img_virtual_good);
        TextView tvVirtualGoodInformation = (TextView) view.findViewById(R.id.tv_virtual_good_information);
        if (virtualGood != null) {
            tvVirtualGoodInformation.setText(Utils.getLocaleDescription(getActivity(), virtualGood.getDescription()));
        }
        View imgRadialEffect = view.findViewById(R.id.img_radial_effect);

        // The radial effect starts spinning only when there is a picture to show.
        if (virtualGood != null && virtualGood.getPictureUrl() != null){
            ImagesHandler.INSTANCE.loadImage(getContext(), virtualGood.getPictureUrl(), imgVirtualGood);
            imgRadialEffect.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotation_infinite));
        }

    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_virtual_good_detail;
    }

}
