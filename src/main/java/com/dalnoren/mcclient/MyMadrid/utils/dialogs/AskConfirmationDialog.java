/*
 * Shows a two-button confirmation dialog with a title, an optional subtitle, a message and two
 * button labels. newInstance packs the strings into the fragment arguments, and onCreate copies
 * them into fields. onDataViewCreated then puts them into the views of the layout named by
 * getDataContainer and wires both buttons. Either button notifies the listener set through
 * setListener, if there is one, and then dismisses the dialog.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

/**
 * Dialog that asks a simple question like "are you sure you want to delete the activity?"
 */
public class AskConfirmationDialog extends RealMadridDialogContainerView {

	public static final String ARG_TITLE = "arg_title";
	public static final String ARG_MESSAGE = "arg_message";
	public static final String ARG_SUBTITLE = "arg_subtitle";
	public static final String ARG_OK = "arg_ok";
	public static final String ARG_CANCEL = "arg_cancel";
	/**
	 * Optional. When it is null, both buttons still dismiss the dialog without notifying anyone.
	 */
	AskConfirmationInterface listener;

	public void setListener(AskConfirmationInterface listener) {
		this.listener = listener;
	}

	private TextView tvTitle;
	private TextView tvSubtitle;
	private TextView tvText;
	private String mTitle;
	private String mMessage;
	private String mSubtitle;
	private String textOK;
	private String textCancel;
	
	/**
	 * Argument order is title, subtitle, message, then the OK and cancel labels, so subtitle comes
	 * before message. Null strings are stored as null.
	 */
	public static AskConfirmationDialog newInstance(String title, String subtitle, String message, String textOK, String textCancel) {
		AskConfirmationDialog f = new AskConfirmationDialog();
		Bundle b = new Bundle();
		b.putString(ARG_TITLE, title);
		b.putString(ARG_MESSAGE, message);
		b.putString(ARG_SUBTITLE, subtitle);
		b.putString(ARG_OK, textOK);
		b.putString(ARG_CANCEL, textCancel);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments every text field stays null.
		if (getArguments() != null) {
			mTitle = getArguments().getString(ARG_TITLE);
			mMessage = getArguments().getString(ARG_MESSAGE);
			mSubtitle = getArguments().getString(ARG_SUBTITLE);
			// setGenericButtons below reads textOK and textCancel for the button labels.
			textOK = getArguments().getString(ARG_OK);
			textCancel = getArguments().getString(ARG_CANCEL);
		}
	}

	@Override
	public int getDataContainer() {
		return R.layout.ask_confirmation_dialog;
	}

	@Override
	public void onDataViewCreated(View v) {
		tvTitle = (TextView) v.findViewById(R.id.tv_title);
		tvSubtitle = (TextView) v.findViewById(R.id.tv_subtitle);
		tvText = (TextView) v.findViewById(R.id.tv_text);
		tvTitle.setText(mTitle);
		// A null or empty subtitle hides its view with GONE, so it takes no space instead of
		// showing a blank line.
		if (mSubtitle != null && !mSubtitle.isEmpty()) {
			tvSubtitle.setText(mSubtitle);
		} else {
			tvSubtitle.setVisibility(View.GONE);
		}
		tvText.setText(mMessage);
		// Click listeners follow the label order: the first calls onOK and the second calls
		// onCancel. Each notifies the listener before calling dismiss().
		setGenericButtons(textOK, textCancel, R.color.clickable_blue,
				R.color.rm_gray, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onOK();
						}
						dismiss();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onCancel();
						}
						dismiss();
					}
				});
	}

	/**
	 * Left empty, so this dialog sends no close event of its own.
	 */
	@Override
	protected void sendCloseEvent() {

	}

	public interface AskConfirmationInterface {
		public void onOK();
		public void onCancel();
	}
}
