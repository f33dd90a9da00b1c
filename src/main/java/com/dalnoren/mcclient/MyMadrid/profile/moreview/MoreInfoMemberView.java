/*
 * Shows a member fan's profile as read-only text and gives a button into the member office web
 * page. The constructor fills every label with localized strings and copies the fan's fields into
 * text views. The overridden onCountries and onStates callbacks later swap stored country and
 * state codes for readable names. The button either asks for a PIN through MembersAccessDialog or,
 * if a PIN is already cached, goes straight to goToWeb. goToWeb trades the PIN for a token and
 * opens a web view that sends the token as a header.
 */
package com.dalnoren.mcclient.MyMadrid.profile.moreview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridBaseActivity;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.partners.MembersAccessDialog;
import com.dalnoren.mcclient.MyMadrid.profile.MoreInfoEventListener;
import com.dalnoren.mcclient.MyMadrid.profile.validator.FanInfoValidator;
import com.dalnoren.mcclient.MyMadrid.profile.validator.MemberValidator;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.country.Country;
import com.microsoft.mdp.sdk.model.country.State;
import com.microsoft.mdp.sdk.model.fan.DocumentType;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.languages.Language;
import com.microsoft.mdp.sdk.model.members.MemberCardInfo;
import com.microsoft.mdp.sdk.model.members.MemberPin;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MoreInfoMemberView extends MoreInfoBaseView implements MembersAccessDialog.EnterPinListener {

	/**
	 * Field initializers run only after the super constructor returns, so these lookups need the
	 * view hierarchy to exist by then. A missing id leaves a null that makes the constructor's
	 * setText calls throw.
	 */
	private TextView tvPartnerInfo = (TextView) findViewById(R.id.tv_partner_info);
	private TextView tvPartnerInfoExtra = (TextView) findViewById(R.id.tv_partner_info_extra);
	private Button btMemberOas = (Button) findViewById(R.id.bt_member_oas);

	private TextView tvUserCategoryLabel = (TextView) findViewById(R.id.tv_cat_user);
	private TextView tvCompleteNameLabel = (TextView) findViewById(R.id.tv_name_label);
	private TextView tvCompleteName = (TextView) findViewById(R.id.tv_complete_name);
	private TextView tvDocumentLabel = (TextView) findViewById(R.id.tv_doc_label);
	private TextView tvDocument = (TextView) findViewById(R.id.tv_doc_number);

	private TextView tvBirthLabel = (TextView) findViewById(R.id.tv_birth_label);
	private TextView tvBirth = (TextView) findViewById(R.id.tv_birth_date);

	private TextView tvCountryLabel = (TextView) findViewById(R.id.tv_country_label);
	private TextView tvCountry = (TextView) findViewById(R.id.tv_country);
	private TextView tvStateLabel = (TextView) findViewById(R.id.tv_state_label);
	private TextView tvState = (TextView) findViewById(R.id.tv_state);

	private TextView tvPhonesCategoryLabel = (TextView) findViewById(R.id.tv_cat_phones);
	private TextView tvHomeNumberLabel = (TextView) findViewById(R.id.tv_home_number_label);
	private TextView tvHomeNumber = (TextView) findViewById(R.id.tv_home_number);
	private TextView tvMobileNumberLabel = (TextView) findViewById(R.id.tv_mobile_number_label);
	private TextView tvMobileNumber = (TextView) findViewById(R.id.tv_mobile_number);

	private TextView tvAddressCategoryLabel = (TextView) findViewById(R.id.tv_cat_address);
	private TextView tvAddressLabel = (TextView) findViewById(R.id.tv_adress_label);
	private TextView tvAddress = (TextView) findViewById(R.id.tv_adress);
	private TextView tvZipLabel = (TextView) findViewById(R.id.tv_zip_label);
	private TextView tvZip = (TextView) findViewById(R.id.tv_zip);
	private TextView tvCityLabel = (TextView) findViewById(R.id.tv_city_label);
	private TextView tvCity = (TextView) findViewById(R.id.tv_city);

	private TextView tvFillFieldsCategoryLabel = (TextView) findViewById(R.id.tv_fill_fields);
	private TextView tvOtherSection = (TextView) findViewById(R.id.tv_other_section);

	/**
	 * Set from the PIN dialog's result in onAccessed.
	 */
	MemberCardInfo memberCardInfo;

	@Override
	protected int getLayout() {
		return R.layout.view_more_info_member;
	}

	/**
	 * Everything here reads the fan once. Nothing is refreshed later except the country and state
	 * names, which arrive through the callbacks.
	 */
	public MoreInfoMemberView(final Context context, @NonNull Fan fan,
			MoreInfoEventListener eventListerner) {
		super(context, fan, eventListerner);
		tvPartnerInfo.setText(Utils.getResource(context, "MemberTextUserProfile"));
		tvPartnerInfoExtra.setText(Utils.getResource(context, "MembersTextReadOnlyFields"));
		btMemberOas.setText(Utils.getResource(context, "PrivateMemberButton"));
		tvOtherSection.setText(Utils.getResource(context, "ProfileOtherInformation"));
		tvUserCategoryLabel.setText(Utils.getResource(context, "User"));
		tvCompleteNameLabel.setText(Utils.getResource(context, "Name"));
		tvPhonesCategoryLabel.setText(Utils.getResource(context, "Phones"));
		tvAddressCategoryLabel.setText(Utils.getResource(context, "Address"));
		tvFillFieldsCategoryLabel.setText(Utils.getResource(context, "EditFieldsMembers"));
		tvMobileNumberLabel.setHint(Utils.getResource(context, "MobileNumber"));
		tvHomeNumberLabel.setHint(Utils.getResource(context, "HomeNumber"));
		tvAddressLabel.setHint(Utils.getResource(context, "Address"));
		tvZipLabel.setHint(Utils.getResource(context, "Zip"));
		tvCityLabel.setHint(Utils.getResource(context, "City"));

		tvCountryLabel.setText(Utils.getResource(context, "Country"));
		tvStateLabel.setText(Utils.getResource(context, "State"));

		tvBirthLabel.setText(Utils.getResource(context, "BirthDate"));
		// The document row is hidden only when the number is null; an empty string still shows the
		// row.
		if (fan.getDocumentNumber() != null) {
			tvDocument.setText(fan.getDocumentNumber());
			// The label is chosen from the document type. A type equal to NIF gives "Nif", any
			// other non-null type gives "Passport", and a null type gives "DocumentNumber".
			tvDocumentLabel.setText(Utils.getResource(getContext(), mFan.getDocumentType() != null ? 
					mFan.getDocumentType().intValue() == DocumentType.NIF.intValue() ? "Nif" : "Passport" :"DocumentNumber"));
		} else {
			tvDocument.setVisibility(View.GONE);
			tvDocumentLabel.setVisibility(View.GONE);
		}
		// Missing parts become empty strings but their separating spaces stay. For example, name
		// "Ana", null surname and second name "Ruiz" give "Ana  Ruiz", with two spaces.
		String completeName = String.format("%s %s %s", fan.getName() != null ? fan.getName() : "",
				fan.getSurname() != null ? fan.getSurname() : "",
				fan.getSecondName() != null ? fan.getSecondName() : "");

		tvCompleteName.setText(completeName);
		if (fan.getBirthDate() != null) {
			// Birth dates before 1900 are replaced with the current date
			Calendar calendar = Calendar.getInstance();
			// The time-of-day fields keep the current time.
			calendar.set(1900, Calendar.JANUARY, 1);
			if (fan.getBirthDate().before(calendar.getTime())) {
				// This changes the Fan object that was passed in, so the caller's copy also gets
				// the replacement date.
				fan.setBirthDate(new Date());
			}
			// Nothing is set when the birth date is null, so the text view keeps its layout
			// default.
			tvBirth.setText(parserDate.format(fan.getBirthDate()));
		}

		tvHomeNumber.setText(fan.getHomeNumber());
		tvMobileNumber.setText(fan.getMobileNumber());
		tvAddress.setText(fan.getAddress());
		tvZip.setText(fan.getZip());
		tvCity.setText(fan.getCity());

		// For Spain and the USA the state is stored as a code and resolved to a name in onStates
		// after loadStates. For other countries the stored text is shown as is.
		if (isFanFromSpain(fan) || isFanFromUSA(fan)) {
			loadStates();
		} else {
			tvState.setText(mFan.getState() != null ? mFan.getState() : "");
		}

		btMemberOas.setOnClickListener(v -> {
			// The cached PIN decides the path. When it is null, a dialog collects it and
			// onAccessed continues to goToWeb later; otherwise the web page opens at once.
			String mPIN = FanDataHandler.getFanPartnerPIN();
			if (mPIN == null) {
				MembersAccessDialog membersAccess = new MembersAccessDialog();
				// The dialog cannot be dismissed by tapping outside it, and this view gets its
				// result through EnterPinListener.
				membersAccess.setCancelable(false);
				membersAccess.setListener(this);
				membersAccess.setMemberId(mFan.getId());
				// The cast needs the view's context to be a RealMadridBaseActivity; any other
				// context throws ClassCastException on click.
				membersAccess.show(((RealMadridBaseActivity) getContext()).getSupportFragmentManager(),null);
			} else {
				goToWeb();
			}
		});
	}

	/**
	 * Reads the PIN from FanDataHandler at call time, not from memberCardInfo. The request goes
	 * through addRequest and runs asynchronously. If the response is null or an error comes back,
	 * nothing happens.
	 */
	private void goToWeb() {
		MemberPin memberPin = new MemberPin();
		memberPin.setPIN(FanDataHandler.getFanPartnerPIN());
		addRequest(DigitalPlatformClient.getInstance().getMembersHandler()
				.postAcquireToken(getContext(), memberPin, new ServiceResponseListener<String>() {
					@Override
					public void onResponse(String response) {
						if(response != null) {
							Bundle bundle = new Bundle();
							// A HashMap is used because putSerializable needs a Serializable
							// value. The token goes under the "OASAuthentication" key.
							HashMap<String, String> hh = new HashMap<>();
							hh.put("OASAuthentication", response);
							bundle.putSerializable("headers", hh);
							bundle.putString("URL", AppConfigurationHandler.getInstance().getUrlMemberOffice());
							// The web view destination is looked up by the name "WEBVIEW" and gets
							// both the headers map and the member office URL.
							NavigationHandler.getInstance().navigateToView((FragmentActivity) MoreInfoMemberView.this.getContext(),"WEBVIEW",bundle);
						}
					}

					@Override
					public void onError(DigitalPlatformClientException exception) {

					}
				}));
	}

	@Override
	protected void onLanguages(List<Language> languages) {

	}

	/**
	 * Compares the fan's country code with each country's code, ignoring case, and shows the first
	 * matching description. If the list is null or nothing matches, the raw code is shown instead.
	 * For example, a stored "es" matches a country coded "ES".
	 */
	@Override
	protected void onCountries(List<Country> countries) {
		String countryName = mFan.getCountry() != null ? mFan.getCountry() : "";

		if(countries != null) {
			for(Country country : countries) {
				if(country.getCountryCode().equalsIgnoreCase(countryName)) {
					countryName = country.getDescription();
					break;
				}
			}
		}

		tvCountry.setText(countryName);
	}

	/**
	 * Uses the same lookup as onCountries, but against state codes. It falls back to the stored
	 * state text, or to an empty string when that is null.
	 */
	@Override
	protected void onStates(List<State> states) {
		String stateName = mFan.getState() != null ? mFan.getState() : "";

		if(states != null) {
			for(State state : states) {
				if(state.getStateCode().equalsIgnoreCase(stateName)) {
					stateName = state.getName();
					break;
				}
			}
		}

		tvState.setText(stateName);
	}

	@Override
	public FanInfoValidator getValidator() {
		// A new validator is created on each call, so it holds no state between validations.
		return new MemberValidator();
	}

	@Override
	public boolean showWarning(MoreInfoEventListener realModel) {
		// This view never asks for a warning, whatever the listener passed in.
		return false;
	}

	@Override
	public String getFanNewLanguage() {
		// Maps the spinner's selected item through languageNameCode. The result is null when the
		// item has no entry in that map.
		return languageNameCode.get(languageSpinner.getSelectedItem());
	}

	@Override
	public String getFanNewCountry() {
		// The country cannot be edited here, so the stored value is returned unchanged.
		return mFan.getCountry();
	}

	@Override
	public void onAccessed(MemberCardInfo memberCardInfo) {
        // Records the PIN request with the member number, then keeps the returned card info before
        // opening the web page.
        BITracker.trackBusinessNavigationAtOnce("RequestPin", "UserProfile", null, null, mFan.getMemberNumber(), null, null, null, null, null);
		this.memberCardInfo = memberCardInfo;
		goToWeb();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public Fan getFan() {
		return super.getFan();
	}

}
