/*
 * Shows a two-button decision dialog with a title and a message. newInstance stores four strings
 * in the fragment arguments, and onCreate reads them back. Clicks on either button go to the
 * DecisionCallback set through setListener, which receives the dialog itself. Neither button
 * dismisses the dialog here, so closing it is up to the callback.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

public class BaseDecisionDialog extends RealMadridDialogContainerView {
	public static final String ARG_TITLE = "arg_title";
	public static final String ARG_MESSAGE = "arg_message";
	public static final String ARG_OK_TEXT = "arg_ok_text";
	/**
	 * Key for the cancel button label, which is read into btCancelText.
	 */
	public static final String ARG_OK_CANCEL = "arg_ok_cancel";

	private DecisionCallback callback;
	
	public interface DecisionCallback {
		void onOk(DialogFragment dialog);
		void onCancel(DialogFragment dialog);
	}
	
	/**
	 * With no callback set, a click on either button does nothing.
	 */
	private View.OnClickListener mOkListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (callback != null) {
				callback.onOk(BaseDecisionDialog.this);
			}
		}
	};

	private View.OnClickListener mCancelListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (callback != null) {
				callback.onCancel(BaseDecisionDialog.this);
			}
		}
	};
	
	/**
	 * Returns the DialogFragment type, so a caller needs a cast to BaseDecisionDialog to reach
	 * setListener.
	 */
	public static DialogFragment newInstance(String title, String message, String btOk, String btCancel){
		DialogFragment f = new BaseDecisionDialog();
		Bundle b = new Bundle();
		b.putString(ARG_TITLE, title);
		b.putString(ARG_MESSAGE, message);
		b.putString(ARG_OK_TEXT, btOk);
		b.putString(ARG_OK_CANCEL, btCancel);
		f.setArguments(b);
		return f;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped when there are no arguments, which leaves all four texts null.
		if (getArguments() != null) {
			mTitle = getArguments().getString(ARG_TITLE);
			mMessage = getArguments().getString(ARG_MESSAGE);
			btOkText = getArguments().getString(ARG_OK_TEXT);
			btCancelText = getArguments().getString(ARG_OK_CANCEL);
		}
	}
	
	private TextView tvTitle;
	private TextView tvSubtitle;
	
	private String mTitle;
	private String mMessage;
	private String btOkText;
	private String btCancelText;
	
	@Override
	public int getDataContainer() {
		return R.layout.dialog_decision_base;
	}

	@Override
	public void onDataViewCreated(View v) {
		tvTitle = (TextView)v.findViewById(R.id.tv_title);
		tvSubtitle = (TextView)v.findViewById(R.id.tv_subtitle);
		
		tvTitle.setText(mTitle);
		// The message is shown in the tv_subtitle view.
		tvSubtitle.setText(mMessage);
		
		setGenericButtons(btOkText, btCancelText, R.color.clickable_blue, R.color.rm_gray, 
				mOkListener, mCancelListener);
	}
	
	public void setListener(DecisionCallback callback){
		this.callback = callback;	
	}

	@Override
	protected void sendCloseEvent() {
		
	}

}
