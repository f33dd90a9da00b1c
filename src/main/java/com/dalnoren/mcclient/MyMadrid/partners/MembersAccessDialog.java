/*
 * Asks the member for a PIN and re-authenticates the member account with it, either from typed
 * input or from a PIN stored behind the device fingerprint. When the view is created it first
 * offers a fingerprint load; a loaded PIN goes straight to requestPin, while typed input reaches
 * requestPin from the Done key or the Enter button. On success the PIN is kept in FanDataHandler,
 * and a typed PIN may then be saved to the fingerprint store through a decision dialog followed by
 * a save dialog. These success paths end with listener.onAccessed(null) and dismiss, while
 * failures go to showError, which re-enables input and sends a tracking event. The caller must
 * call setMemberId before showing the dialog, and may call setListener.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import com.microsoft.mdp.sdk.model.members.MemberCardInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.fingerprint.FingerPrintLoadDialog;
import com.dalnoren.mcclient.MyMadrid.fingerprint.FingerPrintSaveDialog;
import com.dalnoren.mcclient.MyMadrid.fingerprint.FingerPrintSaveMessage;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ViewUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.members.MemberPin;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public class MembersAccessDialog extends DialogFragment {

    /**
     * Upper limit on PIN characters, applied as the only LengthFilter in onViewCreated.
     */
    private static final int PIN_MAX_LENGTH = 24;
    /**
     * Keystore alias shared by the load and save fingerprint dialogs; both must use the same alias
     * for a saved PIN to be found again.
     */
    private static final String KEYSTORE_ALIAS = "realMadridMembersKey";
    /**
     * Bundle key under which memberId survives recreation.
     */
    private static final String STATE_MEMBER_ID = "memberId";

    private TextView title;
    private TextView description;
    private TextView pinLabel;
    private Button buttonEnter;
    private Button cancel;
    private EditText etPin;
    private TextView tvError;
    /**
     * Member account passed to reAuthenticate; it comes from setMemberId, or from saved state
     * after recreation.
     */
    private String memberId;
    /**
     * Optional; every call through it is null-checked, so the dialog also works without a
     * listener.
     */
    private EnterPinListener listener;
    private View loading;

    public void setListener(EnterPinListener listener) {
        this.listener = listener;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value given through setMemberId wins; the saved one is used only when the fragment was
        // recreated without the setter being called again.
        if (savedInstanceState != null && memberId == null) {
            memberId = savedInstanceState.getString(STATE_MEMBER_ID);
        }
        setStyle(0, R.style.DialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_MEMBER_ID, memberId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_partner_pin, container, false);
        title = rootView.findViewById(R.id.title);
        title = rootView.findViewById(R.id.title);
        description = rootView.findViewById(R.id.description);
        pinLabel = rootView.findViewById(R.id.pin_lbl);
        buttonEnter = rootView.findViewById(R.id.enter);
        etPin = rootView.findViewById(R.id.pin);
        cancel = rootView.findViewById(R.id.cancel);
        loading = rootView.findViewById(R.id.loading);
        tvError = rootView.findViewById(R.id.tv_pin_error);

        title.setText(getContext().getString(R.string.MemberPinTitle));
        description.setText(getContext().getString(R.string.MemberPinContent));
        buttonEnter.setText(getContext().getString(R.string.Enter));
        pinLabel.setText(getContext().getString(R.string.Pin));
        cancel.setText(getContext().getString(R.string.Cancel));

        // The error text is set once here; showError and the text watcher only change its
        // visibility.
        tvError.setText(getActivity().getString(R.string.MemberErrorLogin));

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Diagnostic log only; attemptToLoadPinFromFingerPrint repeats the same check before
        // acting on it.
        Logger.getInstance().d("Fingerprint support is available? " + FingerPrintLoadDialog.Companion.canShow(requireActivity(), KEYSTORE_ALIAS, AuthDataStore.INSTANCE.getUserId(requireContext())));

        // The fingerprint prompt is offered each time the view is created, before the user types
        // anything.
        attemptToLoadPinFromFingerPrint();

        // Keeps every filter from the layout except length filters, then adds a single
        // 24-character limit, so for example a layout maxLength of 10 is replaced rather than
        // combined with it.
        List<InputFilter> filters = new ArrayList<>();
        for (int i = 0; i < etPin.getFilters().length; i++) {
            InputFilter filter = etPin.getFilters()[i];

            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters.add(filter);
            }
        }
        filters.add(new InputFilter.LengthFilter(PIN_MAX_LENGTH));
        InputFilter[] filterArray = filters.toArray(new InputFilter[filters.size()]);

        etPin.setFilters(filterArray);
        etPin.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field gives a half-transparent, disabled Enter button; any edit also
                // hides a previous error.
                buttonEnter.setAlpha(s.length() > 0 ? 1.0f : 0.5f);
                buttonEnter.setEnabled(s.length() > 0);
                tvError.setVisibility(View.GONE);
            }
        });

        etPin.setOnEditorActionListener((v, actionId, event) -> {
            // Done submits only non-empty input; returning true consumes the action, while false
            // lets the keyboard handle it normally.
            if (actionId == EditorInfo.IME_ACTION_DONE && !etPin.getText().toString().isEmpty()) {
                ViewUtils.hideKeyBoard(etPin);
                requestPin(etPin.getText().toString(), false);
                return true;
            }
            return false;
        });

        // No emptiness check here, because the text watcher disables the button while the field is
        // empty.
        buttonEnter.setOnClickListener(v -> {
            ViewUtils.hideKeyBoard(etPin);
            requestPin(etPin.getText().toString(), false);
        });

        // Cancel notifies the listener before closing, unlike the success paths, which call
        // onAccessed.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }

            dismiss();
        });
    }

    /**
     * Common submit path for typed and fingerprint PINs; isFromFingerprint decides whether saving
     * to the fingerprint store is offered afterwards.
     */
    private void requestPin(final String pin, final boolean isFromFingerprint) {
        // Writing the PIN into the field fires the text watcher, which enables the button and
        // hides the error, so this must come before the lines that disable the button.
        etPin.setText(pin);
        loading.setVisibility(View.VISIBLE);
        buttonEnter.setEnabled(false);
        tvError.setVisibility(View.GONE);

        MemberPin memberPin = new MemberPin();
        memberPin.setPIN(pin);

        // Re-authenticates as "member" with memberId. memberId is kept in saved state across
        // recreation, but setMemberId must be called before the dialog is shown.
        DigitalPlatformClient.getInstance().getB2cTokenHandler().reAuthenticate("member", memberId, memberPin.getPIN(), new ServiceResponseListener<EmptyResponse>() {
            @Override
            public void onResponse(EmptyResponse emptyResponse) {
                loading.setVisibility(View.GONE);
                // A response that arrives after the dialog has left its activity is not treated as
                // success: the PIN is not stored and showError runs instead.
                if (getActivity() != null) {
                    // Stores the accepted PIN for later reads through
                    // FanDataHandler.getFanPartnerPIN, such as the access-pass request in
                    // MatchQRDialog.
                    FanDataHandler.setFanPartnerPIN(memberPin.getPIN());

                    Logger.getInstance().d("Should request fingerprint? " + !isFromFingerprint);
                    Logger.getInstance().d("Fingerprint support is available? " + FingerPrintSaveDialog.Companion.canShow(MembersAccessDialog.this.getActivity(), KEYSTORE_ALIAS));

                    // A PIN that came from the fingerprint store is already saved there, so it
                    // finishes at once instead of offering to save it again.
                    if (!isFromFingerprint) {
                        attemptToSavePinToFingerPrint(pin);
                    } else {
                        if (listener != null) {
                            listener.onAccessed(null);
                        }

                        dismiss();
                    }
                } else {
                    showError(null);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException error) {
                // Errors are shown only while attached; showError also hides the loading view and
                // re-enables Enter.
                if (getActivity() != null) {
                    showError(error.getMessage());
                }
            }
        });
    }

    /**
     * Offers the fingerprint prompt only when canShow accepts the alias and the current user id.
     */
    private void attemptToLoadPinFromFingerPrint() {
        if (FingerPrintLoadDialog.Companion.canShow(getActivity(), KEYSTORE_ALIAS, AuthDataStore.INSTANCE.getUserId(requireContext()))) {
            FingerPrintLoadDialog dialog = FingerPrintLoadDialog.Companion.newInstance(KEYSTORE_ALIAS, AuthDataStore.INSTANCE.getUserId(requireContext()), getActivity().getString(R.string.DescriptionMemberFingerPrintDialogLoad));
            // A canceled prompt does nothing, so the user can still type the PIN; a finished
            // prompt without a PIN shows the error. Unit.INSTANCE is returned because the callback
            // is a Kotlin function type.
            dialog.setCallback((pin, canceled) -> {
                Logger.getInstance().d("Pin loaded from fingerprint:" + (pin != null) + "(canceled? " + canceled + ")");
                if (!canceled) {
                    if (pin != null) {
                        requestPin(pin, true);
                    } else {
                        showError(null);
                    }
                }

                return Unit.INSTANCE;
            });

            DialogFragmentStateHandler.getInstance().showDialog(getActivity(), dialog);
        }
    }

    /**
     * Offers to save a typed PIN. When saving is not possible it finishes immediately with
     * onAccessed(null) and dismiss.
     */
    private void attemptToSavePinToFingerPrint(final String pin) {
        if (FingerPrintSaveDialog.Companion.canShow(getActivity(), KEYSTORE_ALIAS)) {
            DecisionDialog decisionDialog = DecisionDialog.newInstance(null, getActivity().getString(R.string.TitleAskMembersFingerPrint));
            // Not cancelable, so the user has to pick one of the two options and one of the two
            // finishing paths below always runs.
            decisionDialog.setCancelable(false);
            decisionDialog.setListener(new DecisionDialog.DecisionCallback() {
                @Override
                public void onOk() {
                    String userId = AuthDataStore.INSTANCE.getUserId(requireContext());
                    // The PIN is stored together with the current user id; the load side asks for
                    // the same user id.
                    FingerPrintSaveMessage message = new FingerPrintSaveMessage(userId ,pin);
                    FingerPrintSaveDialog dialog = FingerPrintSaveDialog.Companion.newInstance(KEYSTORE_ALIAS, message, getActivity().getString(R.string.DescriptionMemberFingerPrintDialogSave));
                    // Finishes the same way whether the save worked or was canceled; the outcome
                    // is only logged.
                    dialog.setCallback((isPinSavedInFingerPrint, canceled) -> {
                        Logger.getInstance().d("Pin is saved in fingerprint?" + isPinSavedInFingerPrint + "(canceled? " + canceled + ")");
                        if (listener != null) {
                            listener.onAccessed(null);
                        }

                        dismiss();
                        return Unit.INSTANCE;
                    });

                    DialogFragmentStateHandler.getInstance().showDialog(getActivity(), dialog);
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onAccessed(null);
                    }

                    dismiss();
                }
            });

            DialogFragmentStateHandler.getInstance().showDialog(getActivity(), decisionDialog);
        } else {
            if (listener != null) {
                listener.onAccessed(null);
            }

            dismiss();
        }
    }

    /**
     * Restores the form for another try and, while attached, records the failure with the fan's
     * number and the message, which is null for fingerprint and detached-success failures.
     */
    private void showError(final String message) {
        tvError.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        buttonEnter.setEnabled(true);
        if (getActivity() != null) {
            FanDataHandler.getFan(getActivity(), new ServiceResponseListener<Fan>() {
                @Override
                public void onResponse(Fan fan) {
                    // Objects.requireNonNull throws if the fan has no number, so that event
                    // depends on a numbered fan; a failed fan lookup sends no event.
                    BITracker.trackBusinessNavigationAtOnce(
                            "RequestPinFailed",
                            "MemberHome",
                            null,
                            null,
                            Objects.requireNonNull(fan.getNumber()).toString(),
                            null,
                            null,
                            null,
                            null,
                            message);
                }

                @Override
                public void onError(DigitalPlatformClientException e) {

                }
            });
        }
    }

    /**
     * Outcome callback; this class always passes null to onAccessed.
     */
    public interface EnterPinListener {
        void onAccessed(MemberCardInfo memberCardInfo);

        void onCancel();
    }
}
