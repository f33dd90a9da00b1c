/*
 * Dialog for a fan account that is not yet activated, with buttons to retry, resend the
 * verification email or log out. Retry and logout pass the choice to the CheckFanDialogListener
 * and then dismiss. Resend keeps the dialog open, calls postEmailVerification on the fan handler
 * and shows either a confirmation or an error text. The pending resend request is kept in
 * cancelable and cancelled in onDestroyView.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class CheckFanAccountActivatedDialog extends RealMadridDialogContainerView {

    private TextView tvTitle;
    private TextView tvDescription;
    Button btResendEmail;
	TextView tvSendMailConfirmation;
    private Button btLogout;
    private Button btRetry;

    /**
     * May be null; the retry and logout buttons still dismiss the dialog without notifying anyone.
     */
    private CheckFanDialogListener listener;
	
	/**
	 * Holds only the latest resend request and stays null until resend is first tapped.
	 */
	private Cancelable cancelable = null;

    /**
     * Creates the dialog and attaches the listener through the setter.
     */
    public static CheckFanAccountActivatedDialog newInstance(CheckFanDialogListener listener) {
        CheckFanAccountActivatedDialog fragment = new CheckFanAccountActivatedDialog();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_check_fan_account;
    }

    @Override
    protected void sendCloseEvent() {
    }

    @Override
    public void onDataViewCreated(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvDescription = (TextView) view.findViewById(R.id.tv_description);
        tvSendMailConfirmation = (TextView) view.findViewById(R.id.tv_send_mail_confirmation);
        btRetry = (Button) view.findViewById(R.id.bt_retry);
        btResendEmail = (Button) view.findViewById(R.id.resend_mail);
        btLogout = (Button) view.findViewById(R.id.logout);

        tvTitle.setText(getActivity().getString(R.string.TitleUserNotActivated));
        tvDescription.setText(getActivity().getString(R.string.MessageUserNotActivated));
        btRetry.setText(getActivity().getString(R.string.RetryUserNotActivated));
        btResendEmail.setText(getActivity().getString(R.string.ResendEmailValidation));
        btLogout.setText(getActivity().getString(R.string.CloseSessionUserNotActivated));

        // The listener is notified before dismiss.
        btRetry.setOnClickListener(view1 -> {
			if (listener != null) {
				listener.onRetryRequested();
			}
			dismiss();
		});

		btResendEmail.setOnClickListener(view12 -> {
			// Hides any earlier message and disables the button while a request is running. Only
			// the error path enables it again, so after a successful send it stays disabled.
			tvSendMailConfirmation.setVisibility(View.INVISIBLE);
			Utils.setViewEnabled(btResendEmail, false);
			// Stored in the field so onDestroyView can cancel the request if it is still running.
			cancelable = new MdpCancelable(
					DigitalPlatformClient.getInstance().getFanHandler().postEmailVerification(new ServiceResponseListener<EmptyResponse>() {
						@Override
						public void onResponse(EmptyResponse response) {
							tvSendMailConfirmation.setText(getActivity().getString(R.string.EmailValidationConfirmation));
							tvSendMailConfirmation.setVisibility(View.VISIBLE);
						}

						@Override
						public void onError(DigitalPlatformClientException exception) {
							tvSendMailConfirmation.setText(getActivity().getString(R.string.ErrorSendingEmailValidation));
							tvSendMailConfirmation.setVisibility(View.VISIBLE);
							Utils.setViewEnabled(btResendEmail, true);
						}
					}));
		});

        btLogout.setOnClickListener(view13 -> {
			if (listener != null) {
				listener.onLogoutRequested();
			}
			dismiss();
		});
    }

    public void setListener(CheckFanDialogListener listener) {
        this.listener = listener;
    }
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels the resend request when the view is destroyed, if one was started.
		if (cancelable != null) {
			cancelable.cancel();
		}
	}

    /**
     * Implemented by the caller to react to the retry and logout choices; it is not used for
     * resend.
     */
    public interface CheckFanDialogListener {
        void onRetryRequested();
        void onLogoutRequested();
    }
}
