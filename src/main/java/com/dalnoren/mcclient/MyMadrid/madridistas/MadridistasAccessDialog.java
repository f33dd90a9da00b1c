/*
 * Dialog that asks for a paid-fan password, sends it to the platform's paid-fan login and reports
 * the outcome to an optional listener. onDataViewCreated binds the labels and handlers on the view
 * built from the layout that getDataContainer names. A tap on login disables the button. Either
 * response, success or error, notifies the listener and dismisses the dialog. Cancel and
 * forgot-password also dismiss it, the latter after opening the configured recovery page.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.paidfan.PaidFanPassword;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class MadridistasAccessDialog extends RealMadridDialogContainerView {

    private TextView tvDescription;
    private EditText etPassword;
    private Button tvForgotPass;
    private Button btLogin;
    private Button tvCancel;
    private TextView tvTitle;
    private MadridistasAccessListener mListener;

    /**
     * Static factory. The listener may be null, because both login callbacks check it before use.
     */
    public static MadridistasAccessDialog newInstance(MadridistasAccessListener mListener) {
        MadridistasAccessDialog newDialog = new MadridistasAccessDialog();
        newDialog.setListener(mListener);
        return newDialog;
    }

    public void setListener(MadridistasAccessListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onDataViewCreated(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvDescription = (TextView) v.findViewById(R.id.tv_description);
        etPassword = (EditText) v.findViewById(R.id.et_password);
        tvForgotPass = (Button) v.findViewById(R.id.tv_forgot_password);
        btLogin = (Button) v.findViewById(R.id.bt_login);
        tvCancel = (Button) v.findViewById(R.id.tv_cancel);

        tvTitle.setText(getContext().getString(R.string.RequiredPasswordPopupTitle));
        tvDescription.setText(getContext().getString(R.string.RequiredPasswordPopupDescription));
        tvForgotPass.setText(getContext().getString(R.string.RecoverMadridistaPassword));
        btLogin.setText(getContext().getString(R.string.MadridistaEnterButton));
        tvCancel.setText(getContext().getString(R.string.MadridistaCancelButton));

        // Dims the login button to half opacity and disables it while the field is empty. The
        // enabled state is set only here, on text changes, so before the first edit the button
        // keeps whatever state the layout gives it.
        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                btLogin.setAlpha(s.toString().isEmpty() ? 0.5f : 1.0f);
                btLogin.setEnabled(!s.toString().isEmpty());
            }
        });

        btLogin.setOnClickListener(view -> {
            // Disabled at once so repeated taps cannot send a second login while one is pending.
            // It is never re-enabled, because every outcome dismisses the dialog.
            btLogin.setEnabled(false);

            PaidFanPassword paidFanPassword = new PaidFanPassword();
            // String.valueOf turns a null Editable into the text "null" instead of throwing.
            paidFanPassword.setPassword(String.valueOf(etPassword.getText()));

            DigitalPlatformClient.getInstance().getPaidFanServiceHandler().paidFanLogin(paidFanPassword, new ServiceResponseListener<EmptyResponse>() {
                @Override
                public void onResponse(EmptyResponse response) {
                    if (mListener != null) {
                        // Success carries no exception, and the empty response holds nothing to
                        // pass on.
                        mListener.onAccess(true, null);
                    }
                    dismiss();
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {
                    if (mListener != null) {
                        mListener.onAccess(false, exception);
                    }
                    dismiss();
                }
            });
        });

        tvCancel.setOnClickListener(view ->
                dismiss()
        );

        tvForgotPass.setOnClickListener(view -> {
            BITracker.setTriggeredBy("RecoverPassword");
            String url = AppConfigurationHandler.getInstance().getMadridistaForgotPasswordUrl();
            BrowserHandler.openBrowser(getContext(), url);
            dismiss();
        });
    }

    /**
     * Left empty, so this dialog sends no close event of its own.
     */
    @Override
    protected void sendCloseEvent() {

    }

    @Override
    public int getDataContainer() {
        return R.layout.madridistas_access_dialog;
    }

    /**
     * Receives the login outcome: true with a null exception, or false with the platform error.
     */
    public interface MadridistasAccessListener {
        void onAccess(boolean success, DigitalPlatformClientException e);
    }
}
