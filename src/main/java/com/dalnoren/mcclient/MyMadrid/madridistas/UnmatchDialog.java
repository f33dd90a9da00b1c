package com.dalnoren.mcclient.MyMadrid.madridistas;

import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.paidfan.PaidFanLinkedStatus;

/**
 * Shown when the platform answers a Madridista link with "data does not match": the number and
 * password belong to a Madridista whose data differ from the fan's. It tells the fan so and closes
 * on OK without linking, so no result goes back to the target fragment.
 */
public class UnmatchDialog extends RealMadridDialogContainerView {

	public static UnmatchDialog getInstance(PaidFanLinkedStatus response, String password, String paidFanNumber) {
		return new UnmatchDialog();
	}

	@Override
	public int getDataContainer() {
		return R.layout.dialog_info;
	}

	@Override
	public void onDataViewCreated(View view) {
		TextView title = (TextView) view.findViewById(R.id.tv_title);
		TextView subTitle = (TextView) view.findViewById(R.id.tv_subtitle);

		title.setText(R.string.MadridistasErrorTitle);
		subTitle.setText(R.string.MadridistasErrorContent);

		setGenericButtons(getActivity().getString(R.string.OK), null, v -> dismiss(), null);
	}

	@Override
	protected void sendCloseEvent() {

	}
}
