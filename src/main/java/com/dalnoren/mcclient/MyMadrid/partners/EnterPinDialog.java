/*
 * Shows a dialog where a member types a PIN of up to six characters and checks it against the
 * digital platform's members service. The caller registers an EnterPinInterface listener and the
 * Fan before showing it. onCreateView wires the views, requestPin sends the PIN, and the response
 * either hands the card info to the listener and closes the dialog or shows the error label
 * through showError. The loading indicator, button state and error label change together over one
 * attempt, and typing again hides the error and toggles the enter button.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.members.MemberCardInfo;
import com.microsoft.mdp.sdk.model.members.MemberPin;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class EnterPinDialog extends DialogFragment {

	EditText pin;
	TextView pinLabel;
	TextView title;
	TextView description;
	Button buttonEnter;
	TextView cancel;
	private TextView tvError;
	/**
	 * Upper bound for the LengthFilter installed below; longer input, including pasted text, is
	 * cut at six characters.
	 */
	private static final int PIN_MAX_LENGTH=6;

    /**
     * Callbacks for the host: success carries the card info the service returned for the PIN,
     * while onCancel is called only from the cancel label's click handler.
     */
    public interface EnterPinInterface {
    	void onPINEnteredOK(MemberCardInfo memberCardInfo);
        void onCancel();
    }

    private View loading;
	private EnterPinInterface listener;
	Fan fan;

	public void setDialogInterface(EnterPinInterface mlistener) {
        listener = mlistener;
    }
	
	/**
	 * Must be set before an attempt can fail, because showError reads the member number from it.
	 */
	public void setFan(Fan fan){
		this.fan=fan;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL,R.style.DialogTheme);
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View dialog = inflater.inflate(R.layout.dialog_partner_pin, container, false);

		title = (TextView) dialog.findViewById(R.id.title);
		description = (TextView) dialog.findViewById(R.id.description);
		pinLabel = (TextView) dialog.findViewById(R.id.pin_lbl);
		buttonEnter = (Button) dialog.findViewById(R.id.enter);
		pin = (EditText) dialog.findViewById(R.id.pin);
		cancel = (TextView) dialog.findViewById(R.id.cancel);
		loading = dialog.findViewById(R.id.loading);
		tvError = (TextView) dialog.findViewById(R.id.tv_pin_error);

		title.setText(Utils.getResource(getContext(), "MemberPinTitle"));
		description.setText(Utils.getResource(getContext(), "MemberPinContent"));
		buttonEnter.setText(Utils.getResource(getContext(), "Enter"));
		pinLabel.setText(Utils.getResource(getContext(), "Pin"));
		cancel.setText(Utils.getResource(getContext(), "Cancel"));
		tvError.setText(Utils.getResource(getActivity(), "MemberErrorLogin"));

		// Pin max length
		List<InputFilter> filters = new ArrayList<>();
		// keep the current filters except any length limit
		for (int i = 0; i < pin.getFilters().length; i++) {
			InputFilter filter = pin.getFilters()[i];
			if (!(filter instanceof InputFilter.LengthFilter)) {
				filters.add(filter);
			}
		}

		InputFilter.LengthFilter newFilter = new InputFilter.LengthFilter(PIN_MAX_LENGTH);
		filters.add(newFilter);
		InputFilter[] filterArray = filters.toArray(new InputFilter[filters.size()]);
		pin.setFilters(filterArray);

		pin.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The button is half-transparent and disabled while the field is empty, and opaque
				// and enabled once it holds at least one character; any edit also hides a previous
				// error.
				buttonEnter.setAlpha(s.length() > 0 ? 1f : 0.5f);
				buttonEnter.setEnabled(s.length() > 0);
				tvError.setVisibility(View.GONE);
			}
		});

		buttonEnter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestPin();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional; the dialog is dismissed whether or not one is set.
				if (listener != null) {
					listener.onCancel();
				}
				dismiss();
			}
		});

		return dialog;
	}

	/**
	 * Starts one verification attempt: the typed text becomes the MemberPin, the UI switches to a
	 * busy state, and the button stays disabled until showError re-enables it or the dialog
	 * closes.
	 */
	private void requestPin() {
	    final MemberPin memberPin = new MemberPin();
        memberPin.setPIN(pin.getText().toString());

		loading.setVisibility(View.VISIBLE);
		buttonEnter.setEnabled(false);
		tvError.setVisibility(View.GONE);
		
		DigitalPlatformClient.getInstance().getMembersHandler().getMemberCardInfo(getContext(), memberPin, new ServiceResponseListener<MemberCardInfo>() {
			public void onResponse(MemberCardInfo memberCardInfo) {
				// A null card info counts as a wrong PIN and takes the same path as a service
				// error, with no exception to report.
				if (memberCardInfo != null) {
					if (listener != null) {
					    // The PIN is stored for later use only when a listener is registered, and
					    // only after the service returned card info for it.
					    FanDataHandler.setFanPartnerPIN(memberPin.getPIN());
						listener.onPINEnteredOK(memberCardInfo);
					}
					dismiss();						
				} else if (getActivity() != null) {
					showError(null);
				}
			}
			
			public void onError(DigitalPlatformClientException e) {
				if (getActivity() != null) {
					showError(e);
				}
			}
		});
	}

	private void showError(DigitalPlatformClientException e) {

		// Logs the failed request with the fan's member number and, for a service error, its
		// message; for a null result the message argument is null.
		BITracker.trackBusinessNavigationAtOnce(getContext(), "RequestPinFailed", "MemberHome", null, null, fan.getMemberNumber(), null, null, null, null, e != null ? e.getMessage() : null);
		tvError.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		buttonEnter.setEnabled(true);
    }

}
