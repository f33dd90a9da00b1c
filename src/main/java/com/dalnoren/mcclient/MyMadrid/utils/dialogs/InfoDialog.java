/*
 * Single-button information dialog on the shared container. Each newInstance variant puts
 * whichever of title, message and button label it receives into the arguments, and onCreate copies
 * them to fields. onDataViewCreated fills the info layout, hides absent texts and wires the button
 * to the listener and then to dismissal.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

/**
 * Dialog showing an optional title, a message and a single confirmation button
 */
public class InfoDialog extends RealMadridDialogContainerView {


	/**
	 * Held only in memory, not in the arguments; if unset, the button just dismisses.
	 */
	protected CallBack listener;
	public final static String ARG_MESSAGE = "arg_message";
	public final static String ARG_TITLE = "arg_title";
	public final static String ARG_POSITIVE_BUTTON = "arg:positive_button";
	private String mMessage;
	private String mTitle;
	private String mPositiveButton;

	public void setListener(CallBack listener) {
		this.listener = listener;
	}

	public static InfoDialog newInstance(String title, String message, String buttonText) {
		InfoDialog instance = new InfoDialog();

		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		args.putString(ARG_POSITIVE_BUTTON, buttonText);
		instance.setArguments(args);

		return instance;
	}

	public static InfoDialog newInstance(String title, String message) {
		InfoDialog instance = new InfoDialog();

		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		instance.setArguments(args);

		return instance;
	}

	/**
	 * Message-only variant: the title stays null, so its view is hidden, and the button label
	 * falls back to the OK string.
	 */
	public static InfoDialog newInstance(String message) {
		InfoDialog instance = new InfoDialog();

		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, message);
		instance.setArguments(args);

		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mTitle = getArguments().getString(ARG_TITLE);
			mMessage = getArguments().getString(ARG_MESSAGE);
			mPositiveButton = getArguments().getString(ARG_POSITIVE_BUTTON);
		}
	}

	@Override
	public int getDataContainer() {
		return R.layout.dialog_info;
	}

	@Override
	public void onDataViewCreated(View view) {
		TextView title = (TextView)view.findViewById(R.id.tv_title);
		TextView subTitle = (TextView)view.findViewById(R.id.tv_subtitle);

		title.setText(mTitle);
		subTitle.setText(mMessage);

		// Only null hides a view; an empty title or message string stays visible with blank text.
		if (mTitle == null) {
			title.setVisibility(View.GONE);
		}

		if (mMessage == null) {
			subTitle.setVisibility(View.GONE);
		}

		String ok = mPositiveButton == null ? getActivity().getString(R.string.OK) : mPositiveButton;
		// Null for the second label and handler leaves only the confirm action. It calls onOk when
		// a listener is set, then dismisses.
		setGenericButtons(ok, null, v -> {
			if (listener != null) {
				listener.onOk();
			}
			dismiss();
		}, null);
	}

	/**
	 * Empty override: this dialog adds no close event of its own.
	 */
	@Override
	protected void sendCloseEvent() {

	}

	public interface CallBack {
		void onOk();
	}
}
