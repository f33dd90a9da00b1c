/*
 * Shows an information dialog with a title, an optional subtitle and a message, and sets up no
 * buttons or listener of its own. newInstance stores the three strings in the fragment arguments,
 * and onCreate reads them back. onDataViewCreated then writes them into the views of the layout
 * named by getDataContainer.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

public class ConfirmationTextDialog extends RealMadridDialogContainerView {

	public static final String ARG_TITLE = "arg_title";
	public static final String ARG_MESSAGE = "arg_message";
	public static final String ARG_SUBTITLE = "arg_subtitle";

	private TextView tvTitle;
	private TextView tvSubtitle;
	private TextView tvText;
	private String mTitle;
	private String mMessage;
	private String mSubtitle;
	
	/**
	 * Argument order is title, subtitle, message.
	 */
	public static ConfirmationTextDialog newInstance(String title, String subtitle, String message) {
		ConfirmationTextDialog f = new ConfirmationTextDialog();
		Bundle b = new Bundle();
		b.putString(ARG_TITLE, title);
		b.putString(ARG_MESSAGE, message);
		b.putString(ARG_SUBTITLE, subtitle);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mTitle = getArguments().getString(ARG_TITLE);
			mMessage = getArguments().getString(ARG_MESSAGE);
			mSubtitle = getArguments().getString(ARG_SUBTITLE);
		}
	}

	@Override
	public int getDataContainer() {
		return R.layout.confirmation_text_dialog;
	}

	@Override
	public void onDataViewCreated(View v) {
		tvTitle = (TextView) v.findViewById(R.id.tv_title);
		tvSubtitle = (TextView) v.findViewById(R.id.tv_subtitle);
		tvText = (TextView) v.findViewById(R.id.tv_text);
		tvTitle.setText(mTitle);
		// A null or empty subtitle hides tv_subtitle with GONE rather than leaving an empty line.
		if (mSubtitle != null && !mSubtitle.isEmpty()) {
			tvSubtitle.setText(mSubtitle);
		} else {
			tvSubtitle.setVisibility(View.GONE);
		}
		tvText.setText(mMessage);
	}

	/**
	 * Empty, so no close event is sent from this class.
	 */
	@Override
	protected void sendCloseEvent() {

	}

}
