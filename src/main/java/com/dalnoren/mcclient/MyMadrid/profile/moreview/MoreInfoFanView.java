/*
 * Shows an editable profile form for the Fan held by the base class, fills its widgets from that
 * Fan, and writes changes back into it. The constructor binds the widgets, sets localized texts
 * and wires the birthday picker and the country, state and document-type spinners. It calls
 * showFanData last because that method selects document-type positions that only exist once
 * setUpDocType has set the adapter. onCountries and onStates receive loaded lists and rebuild the
 * spinners; choosing Spain or the USA calls loadStates, and onStates then switches between the
 * free-text state field and the state spinner. The view is also its own FanInfoValidator: isValid
 * records an error key that showValidationErrors displays, and getFan copies the text fields into
 * mFan.
 */
package com.dalnoren.mcclient.MyMadrid.profile.moreview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.profile.MoreInfoEventListener;
import com.dalnoren.mcclient.MyMadrid.profile.SpinnerHintAdapter;
import com.dalnoren.mcclient.MyMadrid.profile.validator.FanInfoValidator;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.AndroidExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink;
import com.dalnoren.mcclient.MyMadrid.views.ExpandableTextView;
import com.microsoft.mdp.sdk.model.country.Country;
import com.microsoft.mdp.sdk.model.country.State;
import com.microsoft.mdp.sdk.model.fan.DocumentType;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.languages.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class MoreInfoFanView extends MoreInfoBaseView implements FanInfoValidator {

	private DatePickerDialog birthdayPickerDialog;
	private SpinnerHintAdapter countryAdapter;
	private SpinnerHintAdapter stateAdapter;
	private SpinnerHintAdapter docTypeAdapter;
	/**
	 * Resource key of the last failing check in isValid, read by showValidationErrors; stays null
	 * until a check fails.
	 */
	private String madridistaErrorResource;
    /**
     * Sorted state names, so an index here matches a state item's position in stateSpinner; the
     * hint label is added only to the adapter, not to this list.
     */
    private ArrayList<String> states = new ArrayList<>();
    private ArrayList<String> docTypes = new ArrayList<>();
	/**
	 * Maps each country description shown in the spinner to its country code; when two countries
	 * share a description, the later one wins.
	 */
	private HashMap<String, String> countriesNameCode = new HashMap<>();
	/**
	 * Maps a state name to its State entity so isValidPostalCode can read the state code of the
	 * fan's chosen state.
	 */
	private HashMap<String, State> stateNameEntity = new HashMap<>();
	/**
	 * Maps localized document-type labels to DocumentType codes; the hint label has no entry, so
	 * it maps to null.
	 */
	private HashMap<String, Integer> docTypeNameCode =  new HashMap<>();

	private TextView userCategory;
	private TextView phonesCategory;
	private TextView addressCategory;
	private TextView othersCategory;
	private TextView headerText;
	private EditText name;
	private EditText secondName;
	private EditText surname;
	private EditText birthday;
	private EditText mobileNumber;
	private EditText homeNumber;
	private EditText address;
	private EditText zip;
	private EditText city;
	private EditText state;
	private EditText documentNumber;
	private CheckBox cbSendInfoData;
	private CheckBox cbSendInfoToThirds;
	private TextView tvSendInfoToThirds;
	private ExpandableTextView tvGdprDescription;
	private Button btViewMore;

	private Spinner countrySpinner;
	private Spinner docTypeSpinner;
	private Spinner stateSpinner;

	public MoreInfoFanView(Context context, @NonNull Fan fan, MoreInfoEventListener listener) {
		super(context, fan, listener);

        userCategory = (TextView) findViewById(R.id.moreinfo_cat_user);
        phonesCategory = (TextView) findViewById(R.id.moreinfo_cat_phones);
        addressCategory = (TextView) findViewById(R.id.moreinfo_cat_address);
        othersCategory = (TextView) findViewById(R.id.moreinfo_cat_others);
        headerText = (TextView) findViewById(R.id.moreinfo_text);
        name = (EditText) this.findViewById(R.id.moreinfo_name);
        secondName = (EditText) this.findViewById(R.id.moreinfo_secondname);
        surname = (EditText) this.findViewById(R.id.moreinfo_surname);
        birthday = (EditText) this.findViewById(R.id.moreinfo_birthday);
        mobileNumber = (EditText) this.findViewById(R.id.moreinfo_mobile_number);
        homeNumber = (EditText) this.findViewById(R.id.moreinfo_home_number);
        address = (EditText) this.findViewById(R.id.moreinfo_address);
        zip = (EditText) this.findViewById(R.id.moreinfo_zip);
        city = (EditText) this.findViewById(R.id.moreinfo_city);
        state = (EditText) this.findViewById(R.id.moreinfo_state);
        documentNumber = (EditText) this.findViewById(R.id.moreinfo_doc_number);
        cbSendInfoData= (CheckBox) this.findViewById(R.id.moreinfo_no_personalization_data);
		cbSendInfoToThirds = findViewById(R.id.moreinfo_no_send_data_to_thirds);
        tvSendInfoToThirds = findViewById(R.id.tv_send_data_to_thirds);
        tvGdprDescription = findViewById(R.id.tv_gdpr_description);

        countrySpinner = (Spinner) this.findViewById(R.id.moreinfo_country);
        docTypeSpinner = (Spinner) this.findViewById(R.id.moreinfo_doc_type_spinner);
        stateSpinner = (Spinner) this.findViewById(R.id.moreinfo_state_spinner);

		btViewMore = findViewById(R.id.view_more_button);

        // setTextResources must run after every findViewById above, since it writes into these
        // widgets, including btViewMore.
        setTextResources(context);
        setUpBirthday(context);
        setUpCountryAndState(context);
        setUpDocType(context);

		// The label is chosen after toggling, so a collapsed description offers "ViewMore" and an
		// expanded one offers "ViewLess".
		btViewMore.setOnClickListener(v -> {
			tvGdprDescription.toggle();
			btViewMore.setText(Utils.getResource(getContext(),
					tvGdprDescription.isCollapsed() ? "ViewMore" : "ViewLess"));
		});

        showFanData();
	}

	@Override
	protected int getLayout() {
		return R.layout.view_more_info_fan;
	}

	/**
	 * Copies mFan into the widgets. Spinner tags are set to the selected position so that the
	 * selection listeners see no change and don't write back into mFan.
	 */
	private void showFanData(){
		this.name.setText(this.mFan.getName());
		this.secondName.setText(this.mFan.getSecondName());
		this.surname.setText(this.mFan.getSurname());

		// Birth dates before 1 January 1900 are replaced with the current date, both on screen and
		// on mFan.
		if (this.mFan.getBirthDate() != null) {
			Calendar startCalendar = Calendar.getInstance();
			startCalendar.set(1900,  Calendar.JANUARY, 1);
			if (this.mFan.getBirthDate().before(startCalendar.getTime())) {
				this.mFan.setBirthDate(new Date());
	        }
			this.birthday.setText(parserDate.format(this.mFan.getBirthDate()));
		}

		this.mobileNumber.setText(this.mFan.getMobileNumber());
		this.homeNumber.setText(this.mFan.getHomeNumber());
		this.address.setText(this.mFan.getAddress());
		this.city.setText(this.mFan.getCity());
		this.zip.setText(this.mFan.getZip());

		state.setText(this.mFan.getState());

		// Only NIF and PASSPORT select an item; any other code, or null, leaves the hint selected
		// by setUpDocType.
		if (this.mFan.getDocumentType() != null) {
            if (this.mFan.getDocumentType().intValue() == DocumentType.NIF.intValue()) {
            	this.docTypeSpinner.setSelection(0);
				docTypeSpinner.setTag(0);
			} else if (this.mFan.getDocumentType().intValue() == DocumentType.PASSPORT.intValue()) {
				this.docTypeSpinner.setSelection(1);
				docTypeSpinner.setTag(1);
			}
        }

        	if (this.mFan.getDocumentNumber() != null) {
				this.documentNumber.setText(this.mFan.getDocumentNumber());
			}

		// The checkboxes show consent, while the Fan stores the opposite "no send" flags, so both
		// directions negate; getFan negates them back.
		this.cbSendInfoData.setChecked(!this.mFan.getNoSendInfoData());
		this.cbSendInfoToThirds.setChecked(!(this.mFan.getNoSendDataToThirds()));
	}

    private void setUpBirthday(Context context) {
        // The dialog is built once with today's date as its starting value and is reused on every
        // tap of the birthday field.
        Calendar newBirthday = Calendar.getInstance();
        this.birthdayPickerDialog = new DatePickerDialog( context, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            // Only year, month and day are replaced, so the time of day from getInstance stays.
            // mFan is updated before isValidAge runs; this only clears an error and never sets
            // one.
            newDate.set(year, monthOfYear, dayOfMonth);
            birthday.setText(parserDate.format(newDate.getTime()));
            mFan.setBirthDate(newDate.getTime());
            if (isValidAge()) {
                clearError(birthday);
            }
        }, newBirthday.get(Calendar.YEAR), newBirthday.get(Calendar.MONTH), newBirthday.get(Calendar.DAY_OF_MONTH));

        birthday.setOnClickListener(v -> {
            birthdayPickerDialog.show();
        });
    }

    private void setUpCountryAndState(Context context) {
        countryAdapter = new SpinnerHintAdapter(context, new ArrayList<>());
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateAdapter = new SpinnerHintAdapter(context, new ArrayList<>());
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The tag holds the last position the listener handled. It starts at -1, which matches no
        // position, so the first real selection is always handled.
        countrySpinner.setTag(-1);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skipping when the tag equals the position ignores callbacks caused by
                // setSelection calls that already set the tag to that position.
                if ((int)countrySpinner.getTag() != position){
                    countrySpinner.setTag(position);
                    // A label with no entry in countriesNameCode, such as the appended hint, sets
                    // the country to null.
                    mFan.setCountry(countriesNameCode.get(countryAdapter.getItem(position)));

					// Asks for the new country's states; the result arrives in onStates, which
					// rebuilds the state spinner or shows the text field.
					loadStates();
				}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        stateSpinner.setTag(-1);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if ((int)stateSpinner.getTag() != position) {
                    stateSpinner.setTag(position);
					// Reads from the sorted states list, whose order matches the items that
					// onStates added to stateAdapter.
					mFan.setState(states.get(position));
				}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setUpDocType(Context context) {
        // The labels come from the same resource keys as the docTypes entries below, so the
        // spinner labels find their codes in this map.
        docTypeNameCode.put(Utils.getResource(context, "Nif"), DocumentType.NIF);
		docTypeNameCode.put(Utils.getResource(context, "Passport"), DocumentType.PASSPORT);

        docTypes.add(Utils.getResource(context, "Nif"));
        docTypes.add(Utils.getResource(context, "Passport"));
        // The hint label is added last, after the two real types, so positions 0 and 1 stay NIF
        // and Passport as showFanData assumes.
        docTypes.add(Utils.getResource(context, "DocumentType"));

        docTypeAdapter = new SpinnerHintAdapter(context, docTypes);
        docTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        docTypeSpinner.setAdapter(docTypeAdapter);
        // Selects position getCount(), the same index used for the appended hint in the country
        // and state spinners; the tag is set equal to it so the listener doesn't write a type into
        // mFan.
        docTypeSpinner.setSelection(docTypeAdapter.getCount());
        docTypeSpinner.setTag(docTypeAdapter.getCount());
        docTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On a real change, the document type becomes the code mapped from the chosen
                // label, or null for the hint.
                if ((int)docTypeSpinner.getTag() != position) {
                    docTypeSpinner.setTag(position);
                    mFan.setDocumentType(docTypeNameCode.get(docTypeAdapter.getItem(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Applies localized labels and hints through Utils.getResource, then builds the linked texts
     * for third-party sharing and GDPR.
     */
    public void setTextResources(Context context){
		this.userCategory.setText(Utils.getResource(context, "User"));
		this.phonesCategory.setText(Utils.getResource(context, "Phones"));
		this.addressCategory.setText(Utils.getResource(context, "Address"));
		this.othersCategory.setText(Utils.getResource(context, "ProfileOtherInformation"));
		this.headerText.setText(Utils.getResource(context, "PleaseFillOut"));
		this.name.setHint(Utils.getResource(context, "Name"));
		this.secondName.setHint(Utils.getResource(context, "Secondname"));
		this.surname.setHint(Utils.getResource(context, "Surname"));

		this.mobileNumber.setHint(Utils.getResource(context, "MobileNumber"));
		this.homeNumber.setHint(Utils.getResource(context, "HomeNumber"));
		this.address.setHint(Utils.getResource(context, "Address"));
		this.zip.setHint(Utils.getResource(context, "Zip"));
		this.city.setHint(Utils.getResource(context, "City"));
		this.state.setHint(Utils.getResource(context, "State"));

		this.cbSendInfoData.setText(Utils.getResource(context, "NoSendInfoData"));
		this.documentNumber.setHint(Utils.getResource(context, "DocumentNumber"));

		this.btViewMore.setText(Utils.getResource(context, "ViewMore"));

		createSendDataToThirdsTextAndHyperLinks();
		createGdprTextAndHyperLinks();
	}

	@Override
    protected void onLanguages(List<Language> response) {

	}

	@Override
	protected void onCountries(List<Country> response) {
		if (getContext() != null) {

		    // Index in the sorted list of the country whose code matches the fan's code ignoring
		    // case; stays -1 if the fan has no country or no code matches.
		    int fanCountry = -1;
			countryAdapter.clear();
			countriesNameCode.clear();

			// Sorts the response list itself by lower-cased description so that adapter positions
			// equal the loop index i; for example "spain" and "Argentina" become Argentina, spain.
			Collections.sort(response,  (one, two) -> one.getDescription().toLowerCase().compareTo(two.getDescription().toLowerCase()));

			for (int i=0;i<response.size();i++) {
				Country country = response.get(i);
				this.countryAdapter.add(country.getDescription());
				countriesNameCode.put(country.getDescription(), country.getCountryCode());
				if (mFan.getCountry() != null && mFan.getCountry().equalsIgnoreCase(country.getCountryCode())) {
					fanCountry = i;
				}
			}

			// For Spain or the USA the states are requested; for other countries the free-text
			// state field stays visible and the spinner is hidden.
			if (fanCountry >= 0) {
				if (isFanFromSpain(mFan) || isFanFromUSA(mFan)) {
					loadStates();
				} else {
					this.state.setVisibility(View.VISIBLE);
					this.stateSpinner.setVisibility(View.GONE);
				}
				// The tag is set to the selected index so the listener ignores this selection and
				// doesn't call loadStates a second time.
				countrySpinner.setAdapter(countryAdapter);
                countrySpinner.setSelection(fanCountry);
                countrySpinner.setTag(fanCountry);
			} else {
                // With no matching country, the localized "Country" hint is appended after all
                // countries and selected, with the tag set the same way.
                countryAdapter.add(Utils.getResource(getContext(), "Country"));
                countrySpinner.setAdapter(countryAdapter);
                countrySpinner.setSelection(countryAdapter.getCount());
                countrySpinner.setTag(countryAdapter.getCount());
			}
		}
	}

	@Override
	protected void onStates(List<State> response) {
		// A null or empty response, or a missing context, falls through to the free-text state
		// field below.
		if (getContext() != null && response != null && response.size() > 0) {
		    stateNameEntity.clear();
			states.clear();
			stateAdapter.clear();

			for (State st : response) {
                states.add(st.getName());
                stateNameEntity.put(st.getName(), st);
			}
            // The map is filled before sorting; only the list order changes, and it sets the
            // spinner positions.
            Collections.sort(states, (one, two) -> one.toLowerCase().compareTo(two.toLowerCase()));
			stateAdapter.addAll(states);

			 // When isFanMember returns true, the spinner is disabled, so the fan's state can't be
			 // changed here.
			 stateSpinner.setEnabled(!isFanMember(mFan));
			// The fan's state is kept only if it appears in the loaded list; otherwise it is
			// cleared, and the hint is appended and selected.
			if (mFan.getState() != null && states.contains(mFan.getState())) {
			    stateSpinner.setAdapter(stateAdapter);
				// The tag isn't updated here, so a listener callback for this position writes the
				// same state name back into mFan.
				stateSpinner.setSelection(states.indexOf(mFan.getState()));
			} else {
				mFan.setState(null);
                stateAdapter.add(Utils.getResource(getContext(), "State"));
				stateSpinner.setAdapter(stateAdapter);
				stateSpinner.setSelection(stateAdapter.getCount());
				stateSpinner.setTag(stateAdapter.getCount());
			}
            this.state.setVisibility(View.GONE);
            this.stateSpinner.setVisibility(View.VISIBLE);
		} else if (getContext() != null) {
            this.state.setVisibility(View.VISIBLE);
            this.stateSpinner.setVisibility(View.GONE);
        }
	}
	
	@Override
	public FanInfoValidator getValidator() {
		return this;
	}

	@Override
	public String getFanNewLanguage() {
		// Maps the selected language label through languageNameCode; a label with no entry returns
		// null.
		return this.languageNameCode.get(this.languageSpinner.getSelectedItem());
	}

	@Override
	public String getFanNewCountry() {
		return this.mFan.getCountry();
	}
	
	@Override
	public Fan getFan() {

		// Copies every text field and checkbox into mFan before super.getFan returns, so a caller
		// always gets the form's current values.
		this.mFan.setNoSendInfoData(!this.cbSendInfoData.isChecked());
		this.mFan.setNoSendDataToThirds(!this.cbSendInfoToThirds.isChecked());

		this.mFan.setName(String.valueOf(this.name.getText()));
		this.mFan.setSecondName(String.valueOf(this.secondName.getText()));
		this.mFan.setSurname(String.valueOf(this.surname.getText()));
		this.mFan.setMobileNumber(String.valueOf(this.mobileNumber.getText()));
		this.mFan.setHomeNumber(String.valueOf(this.homeNumber.getText()));
		this.mFan.setAddress(String.valueOf(this.address.getText()));
		this.mFan.setZip(String.valueOf(this.zip.getText()));
		this.mFan.setCity(String.valueOf(this.city.getText()));
		this.mFan.setDocumentNumber(String.valueOf(this.documentNumber.getText()));

		// A fan with no country falls back to the device country from LanguageUtils.
		if (this.mFan.getCountry() == null) {
			this.mFan.setCountry(LanguageUtils.getDeviceCountry());
		}

		if (this.mFan.getAlias() == null) {
			this.mFan.setAlias("");
		}

		// The text field is read only while it is shown; when the state spinner is shown, the
		// state already set by the spinner listener or by onStates stays in mFan.
		if (this.state.getVisibility() == View.VISIBLE) this.mFan.setState(String.valueOf(this.state.getText()));

		return super.getFan();
	}

	@Override
	public boolean showWarning(MoreInfoEventListener listener) {
		// Always false, so no warning is ever shown for this form.
		return false;
	}

	@Override
	public boolean isValid() {
		// Both checks always run so both fields can be marked. If both fail, the age message wins
		// because it is written last.
		boolean result = true;

		String sZip = String.valueOf(this.zip.getText());

		if (!isValidPostalCode(sZip)) {
			this.madridistaErrorResource = "ErrorPostalCode";
			setError(this.zip);
			result = false;
		}

		if (!isValidAge()) {
			this.madridistaErrorResource = "ErrorBrithdate";
			setError(this.birthday);
			result = false;
		}

		// Errors are cleared only when both checks pass, so a field that was fixed keeps its mark
		// while the other field still fails.
		if (result) {
			clearError(this.zip);
			clearError(this.birthday);
		}

		return result;
	}

	/**
	 * Returns true unless the fan is from Spain with a known state, a zip of at least two
	 * characters and a non-null state code. For example, state code "8" is padded to "08", and zip
	 * "08001" passes while "28001" fails.
	 */
	private boolean isValidPostalCode(String sZip) {
		boolean result = true;

		// Only for spain
		if (isFanFromSpain(mFan)) {
		    if (stateNameEntity.get(mFan.getState()) != null && mFan.getState() != null && sZip != null && sZip.length() >= 2) {
		        State fanState = stateNameEntity.get(mFan.getState());
                String stateCode = fanState.getStateCode();

				if (stateCode != null) {
					if (stateCode.length() == 1) {
						stateCode = String.format(Locale.US, "0%s", stateCode);
					}
					// The first two digits of the postal code must match the state code
					result = (stateCode.equals(sZip.substring(0, 2)));
				}

            }
		}

		return result;
	}
	
	@Override
	public void showValidationErrors() {
		// Shows a one-button dialog with the text for the error key left by the last failing
		// isValid check.
		Utils.showDialog(getContext(), Utils.getResource(getContext(), this.madridistaErrorResource),
				Utils.getResource(getContext(), "OK"),
				(dialog, which) -> dialog.dismiss());
	}

	/**
	 * Turns the GDPR text into two links, the contact email and the data protection URL, matched
	 * to their configured sub-texts; taps go to navigateToHyperLink.
	 */
	private void createGdprTextAndHyperLinks() {
		String original = Utils.getResource(getContext(), "ProfileGDPR");
		HyperLink mailLink = new HyperLink(AppConfigurationHandler.getInstance().getRealMadridContactEmail(),
				Utils.getResource(getContext(), "ProfileGDPRSub1"));
		HyperLink datProtectionLink = new HyperLink( AppConfigurationHandler.getInstance().getUrlDataProtection(getContext()),
				Utils.getResource(getContext(), "ProfileGDPRSub2"));
		AndroidExtensionsKt.toHyperLink(tvGdprDescription, (view, hyperLink) -> {
			navigateToHyperLink(hyperLink);
			return Unit.INSTANCE;
		}, original, Arrays.asList(mailLink, datProtectionLink));
	}

	/**
	 * Builds the third-party sharing text with a single link to the sponsor information URL,
	 * handled by the same tap handler.
	 */
	private void createSendDataToThirdsTextAndHyperLinks() {
		String original = Utils.getResource(getContext(), "NoSendDataToThirds");
		HyperLink link1 = new HyperLink( AppConfigurationHandler.getInstance().getRealMadridSponsorInfoUrl(),
				Utils.getResource(getContext(), "NoSendDataToThirdsSub1"));
		AndroidExtensionsKt.toHyperLink(tvSendInfoToThirds, (view, hyperLink) -> {
			navigateToHyperLink(hyperLink);
			return Unit.INSTANCE;
		}, original, Collections.singletonList(link1));
	}

	/**
	 * Finds the action by comparing the tapped URL with each configured value. Each check is
	 * separate, so a URL equal to two configured values triggers both. Tracking is recorded before
	 * the email or link action starts.
	 */
	private void navigateToHyperLink(HyperLink hyperLink) {
		if (hyperLink.getUrl().equals(AppConfigurationHandler.getInstance().getRealMadridContactEmail())) {
			BITracker.trackBusinessNavigationAtOnceSimple("GdprMailClick", "UserProfile",
					"ExternalApp");
			onSendEmail(AppConfigurationHandler.getInstance().getRealMadridContactEmail());
		}

		if (hyperLink.getUrl().equals(AppConfigurationHandler.getInstance().getUrlDataProtection(getContext()))) {
			BITracker.setTriggeredBy("PrivacyPolicyClick");
			onNavigateToLink(AppConfigurationHandler.getInstance().getUrlDataProtection(getContext()));
		}

		if (hyperLink.getUrl().equals(AppConfigurationHandler.getInstance().getRealMadridSponsorInfoUrl())) {
			BITracker.setTriggeredBy("SponsorInfoClick");
			onNavigateToLink(AppConfigurationHandler.getInstance().getRealMadridSponsorInfoUrl());
		}
	}
}
