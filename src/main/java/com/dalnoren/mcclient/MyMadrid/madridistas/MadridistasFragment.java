/*
 * Screen where a fan links a Madridista membership by entering its number and password. On load it
 * fetches the current Fan, which the success path later hands to FanDataHandler. Tapping link
 * sends both fields to the platform, with the call wrapped in MdpCancelable and passed to
 * addCancelable. The returned status selects the success, not-subscribed or mismatch flow, and
 * errors show a generic dialog. The mismatch dialog targets this fragment, and its result comes
 * back through onActivityResult as either success or unsubscribed. Link is enabled only while both
 * fields hold text, and it is disabled during a request.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.paidfan.PaidFanLinkedStatus;
import com.microsoft.mdp.sdk.model.paidfan.PaidFanLogin;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

/**
 * The tracking name matches the from-view name set in onCreate.
 */
@Trackable(name = "MadridistaLink")
public class MadridistasFragment extends RealMadridFragment implements View.OnClickListener, ServiceResponseListener<Fan> {

    /**
     * Request code that identifies the mismatch dialog's result in onActivityResult. Any other
     * code is ignored.
     */
    private static final int REQUEST_CODE = 234324;

    ProgressBar progressBar;
    ErrorView errorView;
    Button tvForgotPassword;

    /**
     * Stays null until the fetch started in loadData succeeds. linked passes whatever value it
     * holds at that moment, null included.
     */
    Fan fan = null;
    Button link;
    EditText etPaidFanNumber;
    EditText etPassword;
    /**
     * Captured on each link tap, so later callbacks, tracking and the mismatch dialog use the
     * values that were sent, not the current text in the fields.
     */
    String paidFanNumber;
    String pwd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BITracker.setFromView("MadridistaLink");
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        TextView tvWelcome = view.findViewById(R.id.welcome);
        TextView tvEmailLabel = (TextView) view.findViewById(R.id.email_label);
        TextView tvPasswordLabel = (TextView) view.findViewById(R.id.password_label);
        progressBar = view.findViewById(R.id.progressbar);
        errorView = view.findViewById(R.id.error);
        tvForgotPassword = view.findViewById(R.id.tv_forgot_password);

        tvWelcome.setText(getContext().getString(R.string.WelcomeMadridista));
        tvEmailLabel.setText(getContext().getString(R.string.MadridistaID));
        tvPasswordLabel.setText(getContext().getString(R.string.Password));
        tvForgotPassword.setText(getContext().getString(R.string.RecoverMadridistaPassword));

        etPaidFanNumber = (EditText) view.findViewById(R.id.etPaidFanNumber);
        etPassword = (EditText) view.findViewById(R.id.password);
        link = (Button) view.findViewById(R.id.link);
        link.setText(getContext().getString(R.string.LinkAccount));
        // Starts disabled. fieldValidator enables it once both fields have text.
        link.setEnabled(false);

        link.setOnClickListener(this);
        etPaidFanNumber.addTextChangedListener(fieldValidator);
        etPassword.addTextChangedListener(fieldValidator);


        // On tablets the two fields and the button are narrowed to half the screen width.
        if (Utils.isTablet(requireActivity())) {
            resizeFields();
        }

        tvForgotPassword.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_madridistas;
    }

    @Override
    protected void loadData() {
        FanDataHandler.getFan(getContext(), this);
    }

    private void resizeFields() {
        // Integer division: a screen width of 1601 px gives each view a width of 800 px.
        etPaidFanNumber.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity()) / 2;
        etPassword.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity()) / 2;
        link.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity()) / 2;
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.MadridistaUpper);
    }

    @Override
    public void onResponse(Fan response) {
        // Only stored. Nothing is shown when the fetch succeeds.
        fan = response;
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // Reached only when fetching the Fan fails. Errors from the link request go to
        // madridistasError instead.
        errorView.setMessageById(R.string.ErrorGeneric);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Identity checks route both buttons through this one listener.
        if (v == link) {
            progressBar.setVisibility(View.VISIBLE);
            paidFanNumber = etPaidFanNumber.getText().toString();
            pwd = etPassword.getText().toString();
            // Disabled for the whole request. Both callbacks enable it again and hide the progress
            // bar.
            link.setEnabled(false);

            PaidFanLogin login = new PaidFanLogin();
            login.setPassword(pwd);
            login.setPaidFanNumber(paidFanNumber);
            addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getPaidFanServiceHandler().putLinkPaidFanProfile(login, new ServiceResponseListener<PaidFanLinkedStatus>() {
                @Override
                public void onResponse(PaidFanLinkedStatus response) {
                    int status = response.getStatus();
                    // 0: not subscribed, 1: linked, 2: data does not match
                    switch (status) {
                        case 1:
                            linked();
                            break;
                        case 0:
                            unsubscribed();
                            break;
                        case 2:
                            unmatch(response);
                            break;
                    }
                    // Runs for every status, including values outside 0 to 2, which show nothing.
                    link.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    madridistasError(e);
                    link.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                }
            })));
        }

        if (v == tvForgotPassword) {
            String url = AppConfigurationHandler.getInstance().getMadridistaForgotPasswordUrl();

            // If no recovery url is configured, the tap does nothing, and no tracking is recorded
            // either.
            if (url != null) {
                BITracker.setTriggeredBy("RecoverPassword");
                BrowserHandler.openBrowser(getContext(), url);
            }
        }
    }

    /**
     * Records the failure with the entered number and the exception message, then shows a generic
     * error dialog with a Back button. It calls getActivity(), so the fragment must still be
     * attached when the callback arrives.
     */
    private void madridistasError(DigitalPlatformClientException e){
        BITracker.trackBusinessNavigationAtOnce("LinkMadridistaFailed", "MadridistaLink",
                null, null, paidFanNumber, null, "MadridistaLink", null, null, e.getMessage());

        InfoDialog dialog = InfoDialog.newInstance(getActivity().getString(R.string.MadridistasErrorTitle),
                getActivity().getString(R.string.MadridistasErrorContent), getActivity().getString(R.string.Back));

        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    /**
     * Sends the same tracking event as madridistasError, with the reason "Unsubscribed" in place
     * of an exception message. Also reached when the mismatch dialog returns RESULT_CANCELED.
     */
    private void unsubscribed() {
        BITracker.trackBusinessNavigationAtOnce("LinkMadridistaFailed", "MadridistaLink",
                null, null, paidFanNumber, null, "MadridistaLink", null, null, "Unsubscribed");

        InfoDialog dialog = InfoDialog.newInstance(getActivity().getString(R.string.MadridistaUnsubscribedTitle),
                getActivity().getString(R.string.MadridistaUnsubscribedContent), getActivity().getString(R.string.Back));

        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    private void unmatch(PaidFanLinkedStatus response) {
        // The dialog receives the server response together with the password and number just sent.
        // Its result returns through onActivityResult with REQUEST_CODE.
        UnmatchDialog dialog = UnmatchDialog.getInstance(response, pwd, paidFanNumber);
        dialog.setTargetFragment(this, REQUEST_CODE);
        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    private void linked() {
        // Passes the fan fetched in loadData to FanDataHandler, with the flag set to false.
        FanDataHandler.updateUserConfiguration(getContext(), fan, false);

        InfoDialog dialog = InfoDialog.newInstance(getActivity().getString(R.string.MadridistaLinkedOkTitle),
                getActivity().getString(R.string.MadridistaLinkedOkContent), getActivity().getString(R.string.OK));

        // Runs when the dialog invokes its listener. It closes this screen, records the success,
        // then opens the profile if a navigation handler is available.
        dialog.setListener(() -> {
            finish(false);

            BITracker.setTriggeredBy("LinkMadridistaSuccess", "MadridistaLink",null, null, paidFanNumber, null);

            if(getNavigationHandler() != null){
                getNavigationHandler().navigate(AppDestinations.Destination.PROFILE, null);
            }
        });

        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    /**
     * Shared by both fields. It reads both fields on every change, so an edit to either one
     * re-evaluates the pair.
     */
    private TextWatcher fieldValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            boolean isEmptyNumber = etPaidFanNumber.getText().toString().isEmpty();
            boolean isEmptyPwd = etPassword.getText().toString().isEmpty();
            link.setEnabled(!isEmptyNumber && !isEmptyPwd);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK means linked and RESULT_CANCELED means not subscribed. Any other result code
        // does nothing.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                linked();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                unsubscribed();
            }
        }
    }

}
