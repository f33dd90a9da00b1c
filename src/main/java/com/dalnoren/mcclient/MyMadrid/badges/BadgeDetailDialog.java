/*
 * Shows one earned badge: its localized name, its getPoints and getGame values, its badge and
 * background images, a rotating radial effect, and a row for each virtual good listed on the
 * badge. newInstance stores the AchievementConfiguration as a serializable argument, and onCreate
 * reads it back. onDataViewCreated fills the views and starts one service request per virtual-good
 * id. Each successful response inflates a row into layoutVGs and failed ones are skipped. Every
 * request kept in requests is cancelled when the dialog is dismissed.
 */
package com.dalnoren.mcclient.MyMadrid.badges;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;
import com.microsoft.mdp.sdk.model.fan.VirtualGood;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BadgeDetailDialog extends RealMadridDialogContainerView implements ServiceResponseListener<VirtualGood> {

	/**
	 * Argument key shared by newInstance and onCreate.
	 */
	private static final String ARG_BADGE = "badge";

	private TextView tvTitle;
	private TextView tvName;
	private TextView tvCoins;
	private TextView tvPoints;
	private View radialEffect;
	private LinearLayout layoutVGs;
	private ImageView imgBadge;
	private ImageView imgBadgeBg;

	private AchievementConfiguration mBadge;
	/**
	 * Wrappers for the pending virtual-good lookups, cancelled together in onDismiss.
	 */
	private List<Cancelable> requests = new ArrayList<>();

	/**
	 * With a null badge the fragment gets no arguments, so mBadge stays null and onDataViewCreated
	 * dismisses the dialog.
	 */
	public static DialogFragment newInstance(AchievementConfiguration mBadge) {
		DialogFragment fragmentDialog = new BadgeDetailDialog();

		if(mBadge != null) {
			Bundle arguments = new Bundle();
			arguments.putSerializable(ARG_BADGE, mBadge);
			fragmentDialog.setArguments(arguments);
		}
		return fragmentDialog;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(getArguments() != null){
			mBadge = (AchievementConfiguration) getArguments().getSerializable(ARG_BADGE);
		}
	}

	@Override
	public void onDataViewCreated(View view) {

		if(mBadge != null) {
			tvTitle = view.findViewById(R.id.tv_title);
			tvName = view.findViewById(R.id.tv_badge_name);
			tvCoins = view.findViewById(R.id.tv_badge_coins);
			tvPoints = view.findViewById(R.id.tv_badge_points);
			radialEffect = view.findViewById(R.id.img_radial_effect);
			layoutVGs = view.findViewById(R.id.layout_vgs);
			imgBadge = view.findViewById(R.id.img_badge);
			imgBadgeBg = view.findViewById(R.id.img_badge_bg);

			// The title is set to the won-badge text for every badge shown here.
			tvTitle.setText(getActivity().getString(R.string.YouVeWonThisBadge));

			// Loads the rotation_infinite animation and runs it on the radial effect view.
			Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotation_infinite);

			radialEffect.startAnimation(animation);

			tvName.setText(Utils.getLocaleDescription(getActivity(), mBadge.getDescription()));

			// The coins view shows getPoints and the points view shows getGame. A null value
			// leaves that view's layout text unchanged.
			if(mBadge.getPoints() != null) {
				tvCoins.setText(String.valueOf(mBadge.getPoints()));
			}

			if(mBadge.getGame() != null) {
				tvPoints.setText(String.valueOf(mBadge.getGame()));
			}

			ImagesHandler.INSTANCE.loadImage(getActivity(), mBadge.getImageUrl(), imgBadge);
			ImagesHandler.INSTANCE.loadImage(getActivity(), mBadge.getBackgroundImageUrl(), imgBadgeBg);

			drawVirtualGoods();
		}else{
			dismiss();
		}
	}

	/**
	 * Sends one request per virtual-good id with this dialog as the listener. Rows are appended in
	 * the order the responses arrive, which need not match the order of the ids.
	 */
	private void drawVirtualGoods() {
		for(String vgID: mBadge.getVirtualGoods()){
			requests.add(new MdpCancelable(
					DigitalPlatformClient.getInstance().getVirtualGoodsHandler().getVirtualGoodById(vgID, BadgeDetailDialog.this)));
		}
	}

	@Override
	public void onResponse(VirtualGood virtualGood) {
		// Responses that arrive after the dialog has left its activity are dropped, because
		// inflating the row and loading its image both use the activity.
		if(getActivity() != null) {
			View vgItem = LayoutInflater.from(getActivity()).inflate(R.layout.item_badge_virtualgood, layoutVGs, false);
			ImageView vgIcon = vgItem.findViewById(R.id.vg_icon);
			ImagesHandler.INSTANCE.loadImage(getActivity(), virtualGood.getThumbnailUrl(), vgIcon);
			TextView vgText = vgItem.findViewById(R.id.vg_text);
			vgText.setText(Utils.getLocaleDescription(getActivity(), virtualGood.getDescription()));
			layoutVGs.addView(vgItem);
		}
	}

	@Override
	public void onError(DigitalPlatformClientException ex) {
		// Don't add this one
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		for (Cancelable req: requests){
			req.cancel();
		}
	}

	/**
	 * Left empty, so this dialog sends no close event.
	 */
	@Override
	protected void sendCloseEvent() {

	}

	/**
	 * Layout that the container view inflates as this dialog's content.
	 */
	@Override
	public int getDataContainer() {
		return R.layout.dialog_badge_detail;
	}
}
