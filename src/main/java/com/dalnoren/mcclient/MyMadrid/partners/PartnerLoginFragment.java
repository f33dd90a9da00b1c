/*
 * Lets the user link a member account to the current fan profile. loadData fetches the fan through
 * FanDataHandler, keeps it in the fan field and enables the number and PIN fields. The shared text
 * watcher enables the link button only while both fields are non-empty. Clicking the button
 * disables it and calls login, which sends a MemberLogin to the members handler. A positive reply
 * updates and saves the cached fan and shows a dialog that leads to the member screen; any other
 * reply goes through notLoggedIn, and login relies on loadData having filled fan first.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.members.LinkedMemberInfo;
import com.microsoft.mdp.sdk.model.members.MemberLogin;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking name matches the view name that onCreate passes to BITracker.setFromView.
 */
@Trackable(name = "MemberLink")
public class PartnerLoginFragment extends RealMadridFragment {

    TextView mLoginTitle;
    TextView mPartnerNumberLbl;
    TextView mPartnerPinLbl;

    EditText mPartnerNumber;
    EditText mPartnerPin;
    Button mLogin;
    ProgressBar mLoading;

    /**
     * Used as the only length limit on the PIN field, so for example a seventh typed character is
     * dropped by the LengthFilter.
     */
    private static final int PIN_MAX_LENGTH = 6;

    /**
     * Rebuilt on every login call and read again by the response callbacks and by notLoggedIn, so
     * those only work after login has set it.
     */
    MemberLogin memberLogin;
    Fan fan;

    /**
     * Both fields share this watcher and it reads both fields on every edit, so a change to either
     * one re-evaluates the button; for example number "123" with an empty PIN leaves it disabled.
     */
    private TextWatcher partnerFieldValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(final Editable editable) {
            boolean isPartnerNumberEmpty = mPartnerNumber.getText().toString().isEmpty();
            boolean isPartnerPinEmpty = mPartnerPin.getText().toString().isEmpty();
            mLogin.setEnabled(!isPartnerNumberEmpty && !isPartnerPinEmpty);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this screen as the origin for the BI tracking calls that follow.
        BITracker.setFromView("MemberLink");
    }

    @Override
	protected void loadData() {
        // The spinner stays up until the fan arrives or fails; the success path in login() writes into fan.
        mLoading.setVisibility(View.VISIBLE);

        FanDataHandler.getFan(getContext(), new ServiceResponseListener<Fan>() {
            @Override
            public void onResponse(Fan response) {
                // Kept for the success path in login, which copies the member details into this
                // object.
                fan = response;
                mLoading.setVisibility(View.GONE);

                // This is the only place the shown code enables the input fields, and that happens
                // only once the fan has arrived.
                mPartnerPin.setEnabled(true);
                mPartnerNumber.setEnabled(true);
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                // When the fragment is no longer attached to an activity, the error is ignored and
                // no dialog is shown.
                if (getActivity() != null) {
                    mLoading.setVisibility(View.GONE);
                    DialogFragmentStateHandler.getInstance().showDialog(getContext(), InfoDialog.newInstance(getActivity().getString(R.string.ErrorGeneric)));
                }
            }
        });

	}

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mLoginTitle = (TextView) view.findViewById(R.id.welcome);
        mPartnerNumberLbl = (TextView) view.findViewById(R.id.partner_number_label);
        mPartnerPinLbl = (TextView) view.findViewById(R.id.pin_label);

        mPartnerNumber = (EditText) view.findViewById(R.id.partner_number);
        mPartnerPin = (EditText) view.findViewById(R.id.pin);

        mLogin = (Button) view.findViewById(R.id.link);

        mLoading = (ProgressBar) view.findViewById(R.id.progressbar);

        // All button and label texts come from string resources at runtime instead of from the
        // layout.
        mLogin.setText(getContext().getString(R.string.LinkAccount));

        mLoginTitle.setText(getContext().getString(R.string.WelcomeMember));
        mPartnerNumberLbl.setText(getContext().getString(R.string.MemberID));
        mPartnerPinLbl.setText(getContext().getString(R.string.Pin));

        // Replace any existing length limit on the PIN field with the PIN maximum length
        List<InputFilter> list = new ArrayList<>();

        int i;
        for (i = 0; i < mPartnerPin.getFilters().length; i++) {
            InputFilter filter = mPartnerPin.getFilters()[i];

            // Non-length filters keep their order, and the new LengthFilter is appended last, so
            // exactly one length limit remains on the field.
            if (! (filter instanceof InputFilter.LengthFilter)) {
                list.add(filter);
            }
        }
        list.add(new InputFilter.LengthFilter(PIN_MAX_LENGTH));

        // setFilters takes an array, so the collected list is copied into one of the same size.
        InputFilter[] filterArray = new InputFilter[list.size()];
        for (i = 0; i < filterArray.length; i++) {
            filterArray[i] = list.get(i);
        }
        mPartnerPin.setFilters(filterArray);

        mPartnerPin.addTextChangedListener(partnerFieldValidator);
        mPartnerNumber.addTextChangedListener(partnerFieldValidator);

        mLogin.setOnClickListener(v -> {
            // Disabled before the request so repeated taps cannot send duplicate link requests;
            // only the failure paths enable it again.
            mLogin.setEnabled(false);
            login();
        });

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_partners_login;
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.MembersHeader);
    }

    /**
     * The member number is parsed with Utils.stringToInt and the PIN is sent exactly as typed. The
     * request is wrapped in an MdpCancelable and registered through addCancelable from the base
     * fragment.
     */
    protected void login() {
        mLoading.setVisibility(View.VISIBLE);

        memberLogin = new MemberLogin();
        memberLogin.setMemberNumber(Utils.stringToInt(mPartnerNumber.getText().toString()));
        memberLogin.setPIN(mPartnerPin.getText().toString());

        addCancelable( new MdpCancelable(DigitalPlatformClient.getInstance().getMembersHandler().putLinkMember(memberLogin, new ServiceResponseListener<LinkedMemberInfo>() {
            @Override
            public void onResponse(LinkedMemberInfo response) {
                // Callbacks that arrive after the fragment has detached do nothing at all,
                // including leaving the spinner as it is.
                if(getActivity()!=null) {

                    mLoading.setVisibility(View.GONE);

                    // Counts as linked only when linked is non-null and true and a member number
                    // is present; for example linked false, or true with no member number, goes to
                    // the failure branch.
                    if (response.getLinked() != null && (response.getLinked()) && response.getMemberNumber() != null) {
                        // The tracked value is the number that was sent, and MemberHome is
                        // recorded as the destination.
                        BITracker.trackBusinessNavigationAtOnce("LinkMember",
                                "MemberLink",
                                null,
                                null,
                                memberLogin.getMemberNumber().toString(),
                                null,
                                "MemberHome",
                                null,
                                null,
                                null);

                        // Copies the member identity into the cached fan, stores the link flag and
                        // PIN in FanDataHandler, then saves the configuration before the success
                        // dialog appears; the link button stays disabled on this path.
                        fan.setMemberNumber(String.valueOf(response.getMemberNumber()));
                        fan.setIsActiveMember(response.getLinked());
                        fan.setName(response.getName());
                        fan.setSurname(response.getSurname());
                        fan.setSecondName(response.getSecondName());
                        FanDataHandler.setMemberLinked(response.getLinked());
                        FanDataHandler.setFanPartnerPIN(memberLogin.getPIN());
                        FanDataHandler.updateUserConfiguration(getActivity(), fan, false);
                        PartnerLoginFragment.this.loggedIn();

                    } else {
                        // A null exception means the failure is tracked without an error message.
                        PartnerLoginFragment.this.notLoggedIn(null);
                        mLogin.setEnabled(true);
                    }
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {

                // Network or service errors show the same not-linked dialog as a negative reply,
                // but pass the exception so its message is tracked.
                if (getActivity() != null) {
                    notLoggedIn(exception);
                    mLogin.setEnabled(true);
                    mLoading.setVisibility(View.GONE);
                }

            }
        })));

    }

/************************ business**************************************/


    private void loggedIn() {

        // Navigation waits for the user to confirm the dialog; the listener first closes this
        // screen with finish(false) and then opens the member destination.
        InfoDialog dialog = InfoDialog.newInstance(getActivity().getString(R.string.TitleLinkedMember), getActivity().getString(R.string.MessageLinkedMember), getActivity().getString(R.string.OK));

        dialog.setListener(() -> {
            finish(false);

            // Without a navigation handler the screen still closes but nothing new opens.
            if( getNavigationHandler() != null ) {
                // Navigate to the destination.
                getNavigationHandler().navigate(AppDestinations.Destination.MEMBER, null);
            }
        });
        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    /**
     * Reads memberLogin for tracking, so it must only run after login has built the request.
     */
    private void notLoggedIn(DigitalPlatformClientException exception) {

        BITracker.trackBusinessNavigationAtOnce("LinkMemberFailed",
                "MemberLink",
                null,
                null,
                memberLogin.getMemberNumber().toString(),
                null,
                null,
                null,
                null,
                exception != null ? exception.getMessage() : null);

        // Clears the stored partner PIN so no PIN from this attempt is kept.
        FanDataHandler.setFanPartnerPIN(null);

        InfoDialog dialog = InfoDialog.newInstance(getActivity().getString(R.string.TitleNotLinkedMember), getActivity().getString(R.string.MessageNotLinkedMember), getActivity().getString(R.string.OK));
        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

}
