/*
 * Two-button confirmation dialog built on the shared dialog container. newInstance packs the
 * title, message and optional button labels into the fragment arguments, and onCreate reads them
 * back into fields. onDataViewCreated fills the decision layout and wires both buttons. Each
 * button notifies the listener, when one is set, and then dismisses.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

public class DecisionDialog extends RealMadridDialogContainerView {

	/**
	 * Held only in memory, unlike the texts kept in the arguments; with no listener set, either
	 * button simply dismisses.
	 */
	protected DecisionCallback listener;
	protected static final String ARG_MESSAGE = "arg_message";
	protected static final String ARG_TITLE = "arg_title";
	protected static final String ARG_OK = "arg_ok";
	protected static final String ARG_CANCEL = "arg_cancel";

	private String mTitle;
	private String mMessage;
	private String positiveButtonText;
	private String negativeButtonText;

	public void setListener(DecisionCallback listener) {
		this.listener = listener;
	}

	public static DecisionDialog newInstance(String title, String message, String okText, String cancelText) {
		DecisionDialog instance = new DecisionDialog();

		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		args.putString(ARG_OK, okText);
		args.putString(ARG_CANCEL, cancelText);
		instance.setArguments(args);

		return instance;
	}

	/**
	 * Leaves out the button labels, so onDataViewCreated falls back to the OK and Cancel string
	 * resources.
	 */
	public static DecisionDialog newInstance(String title, String message) {
		DecisionDialog instance = new DecisionDialog();

		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		instance.setArguments(args);

		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are read before the view exists, so onDataViewCreated can rely on these
		// fields; a missing key leaves its field null.
		if (getArguments() != null) {
			mTitle = getArguments().getString(ARG_TITLE);
			mMessage = getArguments().getString(ARG_MESSAGE);
			positiveButtonText = getArguments().getString(ARG_OK);
			negativeButtonText = getArguments().getString(ARG_CANCEL);
		}

	}

	@Override
	public int getDataContainer() {
		return R.layout.dialog_decision;
	}

	@Override
	public void onDataViewCreated(View view) {

		TextView title = (TextView)view.findViewById(R.id.tv_title);
		TextView subTitle = (TextView)view.findViewById(R.id.tv_text);

		title.setText(mTitle);
		subTitle.setText(mMessage);
		// getActivity() is used only for a null label, so that fallback needs the dialog attached
		// to an activity.
		String ok = positiveButtonText == null ? getActivity().getString(R.string.OK) : positiveButtonText;
		String cancel = negativeButtonText == null ? getActivity().getString(R.string.Cancel) : negativeButtonText;
		// The callback always runs before dismiss, so the listener sees the choice while the
		// dialog is still showing.
		setGenericButtons(ok, cancel, v -> {
			if (listener != null) {
				listener.onOk();
			}
			dismiss();
		}, v -> {
			if (listener != null) {
				listener.onCancel();
			}
			dismiss();
		});
	}

	public interface DecisionCallback {
		void onOk();
		void onCancel();
	}

	/**
	 * Empty override: this dialog adds no close event of its own.
	 */
	@Override
	protected void sendCloseEvent() {

	}
}
