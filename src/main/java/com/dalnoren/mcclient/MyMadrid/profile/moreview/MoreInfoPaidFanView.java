/*
 * Shows a fan's extended profile and lets the user edit its contact fields. The constructor binds
 * the views, sets the localized texts and GDPR links, prepares the state spinner, and fills the
 * fields from the shared mFan. The overridden hooks onCountries and onStates arrive later and
 * decide whether the state is entered as free text or picked from a spinner. getFan copies the
 * edited values back into mFan before delegating to the base class. The class is also its own
 * validator: isValid records a message key that showValidationErrors displays afterwards.
 */
package com.dalnoren.mcclient.MyMadrid.profile.moreview;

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
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridBaseActivity;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.profile.MoreInfoEventListener;
import com.dalnoren.mcclient.MyMadrid.profile.SpinnerHintAdapter;
import com.dalnoren.mcclient.MyMadrid.profile.validator.FanInfoValidator;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.AndroidExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink;
import com.dalnoren.mcclient.MyMadrid.views.ExpandableTextView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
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

public class MoreInfoPaidFanView extends MoreInfoBaseView implements FanInfoValidator {

    /**
     * Resource key for the validation error message, written by isValid and read by
     * showValidationErrors, so isValid must run first; it is null before that.
     */
    private String madridistaErrorResource;

    /**
     * State names from the last onStates response, sorted case-insensitively; spinner positions
     * index into this list, so it must stay in the same order as the adapter.
     */
    private ArrayList<String> states = new ArrayList<String>();
    private ArrayList<String> docTypes = new ArrayList<>();
    /**
     * Maps each state name to its State entity so isValidPostalCode can find the state code for
     * the name stored in mFan.
     */
    private HashMap<String, State> stateNameEntity = new HashMap<>();
    private HashMap<String, Integer> docTypeNameCode = new HashMap<>();

    /**
     * Java runs these initializers after the super constructor returns and before the constructor
     * body, so they search the view tree as the base constructor left it.
     */
    private TextView tvCompleteName = (EditText) findViewById(R.id.moreinfo_name);
    private TextView tvCompleteNameLabel = (TextView) findViewById(R.id.tv_name_label);

    private TextView tvDocumentLabel;
    private TextView tvDocument;

    private TextView tvBirthLabel;
    private TextView tvBirth;

    private TextView userCategory;
    private TextView phonesCategory;
    private TextView addressCategory;

    private TextView tvCountry;
    private TextView tvCountryLabel;

    private TextView othersCategory;

    private TextView headerText;

    private EditText mobileNumber;
    private EditText homeNumber;
    private EditText address;
    private EditText zip;
    private EditText city;
    private EditText state;

    private CheckBox cbSendInfoData;
    private CheckBox cbSendDataToThirds;

    private TextView tvSendInfoToThirds;

    private ExpandableTextView tvGdprDescription;

    private Button btViewMore;

    private Spinner stateSpinner;
    private SpinnerHintAdapter stateAdapter;

    /**
     * Order matters: every view is bound before setTextResources touches them, and showFanData
     * runs last so that all fields exist when it fills them.
     */
    public MoreInfoPaidFanView(Context context, @NonNull Fan fan, MoreInfoEventListener eventListener) {
        super(context, fan, eventListener);

        // Replaces the view found by the field initializer with the complete-name text view.
        tvCompleteName = findViewById(R.id.tv_complete_name);

        tvDocumentLabel = findViewById(R.id.tv_doc_label);
        tvDocument = findViewById(R.id.tv_doc_number);

        tvBirthLabel = findViewById(R.id.tv_birth_label);
        tvBirth = findViewById(R.id.tv_birth_date);

        userCategory = findViewById(R.id.moreinfo_cat_user);
        phonesCategory = findViewById(R.id.moreinfo_cat_phones);
        addressCategory = findViewById(R.id.moreinfo_cat_address);

        tvCountry = findViewById(R.id.tv_country);
        tvCountryLabel = findViewById(R.id.tv_country_label);

        othersCategory = findViewById(R.id.moreinfo_cat_others);

        headerText = findViewById(R.id.moreinfo_text);

        mobileNumber = findViewById(R.id.moreinfo_mobile_number);
        homeNumber = findViewById(R.id.moreinfo_home_number);
        address = findViewById(R.id.moreinfo_address);
        zip = findViewById(R.id.moreinfo_zip);
        city = findViewById(R.id.moreinfo_city);
        state = findViewById(R.id.moreinfo_state);

        cbSendInfoData = findViewById(R.id.cb_send_info_allowed);
        cbSendDataToThirds = findViewById(R.id.cb_send_data_to_thirds);

        tvSendInfoToThirds = findViewById(R.id.tv_send_data_to_thirds);

        tvGdprDescription = findViewById(R.id.tv_hyper_link_gdpr);

        btViewMore = findViewById(R.id.bt_view_more_gdpr);

        stateSpinner = findViewById(R.id.moreinfo_state_spinner);

        setTextResources(context);

        setUpState(context);
        setUpDocType(context);

        // Toggles the GDPR text and relabels the button from the new state: collapsed shows
        // "ViewMore", expanded shows "ViewLess".
        btViewMore.setOnClickListener(v -> {
            tvGdprDescription.toggle();
            btViewMore.setText(Utils.getResource(getContext(), tvGdprDescription.isCollapsed() ? "ViewMore" : "ViewLess"));
        });

        showFanData();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_more_info_paid_fan;
    }

    private void showFanData() {
        // Length and format rules are attached before any text is filled in; the country stored in
        // mFan decides whether the Spanish rules apply.
        madridistaSpecialValidations();

        if (mFan.getDocumentNumber() != null) {
            tvDocument.setText(mFan.getDocumentNumber());

            // Falls back to the generic label when the type is null; NIF maps to "Nif", and any
            // other code maps to "Passport".
            String docType = "DocumentNumber";
            if (mFan.getDocumentType() != null) {
                docType = mFan.getDocumentType().intValue() == DocumentType.NIF.intValue() ? "Nif" : "Passport";
            }

            tvDocumentLabel.setText(Utils.getResource(getContext(), docType));

        } else {
            tvDocument.setVisibility(View.GONE);
            tvDocumentLabel.setVisibility(View.GONE);
        }

        // Missing parts become empty strings, so a fan with no surname shows two spaces between
        // the name and the second name.
        String completeName = String.format(
                "%s %s %s",
                mFan.getName() != null ? mFan.getName() : "",
                mFan.getSurname() != null ? mFan.getSurname() : "",
                mFan.getSecondName() != null ? mFan.getSecondName() : ""
        );

        tvCompleteName.setText(completeName);

        if (mFan.getBirthDate() != null) {
            // The Calendar keeps the current time of day, so the cutoff is 1 January 1900 at that
            // time; an earlier birth date is replaced with now in mFan itself, and getFan then
            // returns it.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, 1900);
            cal.set(Calendar.MONTH, Calendar.JANUARY);
            cal.set(Calendar.DATE, 1);

            if (mFan.getBirthDate().before(cal.getTime())) {
                mFan.setBirthDate(new Date());
            }

            tvBirth.setText(parserDate.format(mFan.getBirthDate()));
        }

        mobileNumber.setText(mFan.getMobileNumber());
        homeNumber.setText(mFan.getHomeNumber());
        address.setText(mFan.getAddress());
        city.setText(mFan.getCity());
        zip.setText(mFan.getZip());
        state.setText(mFan.getState());
        // The checkboxes express consent, so each one shows the inverse of the stored "no send"
        // flag.
        cbSendInfoData.setChecked(!mFan.getNoSendInfoData());
        cbSendDataToThirds.setChecked(!mFan.getNoSendDataToThirds());
    }

    /**
     * The adapter starts empty and is filled by onStates. The spinner tag holds the last position
     * already applied, and -1 matches no real position, so the first genuine selection is always
     * written to mFan.
     */
    private void setUpState(Context context) {
        stateAdapter = new SpinnerHintAdapter(context, new ArrayList<String>());
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setTag(-1);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips selection events for the position already applied, such as the one fired
                // by a programmatic setSelection, so mFan is only written on a real change.
                if ((int) stateSpinner.getTag() != position) {
                    stateSpinner.setTag(position);
                    // Reads from states, the same sorted list the adapter was filled from, so the
                    // position maps to the displayed name.
                    mFan.setState(states.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills a name-to-code map for the two document types and a list holding their localized names
     * followed by the "DocumentType" entry.
     */
    private void setUpDocType(Context context) {
        docTypeNameCode.put(Utils.getResource(context, "Nif"), DocumentType.NIF);
        docTypeNameCode.put(Utils.getResource(context, "Passport"), DocumentType.PASSPORT);

        docTypes.add(Utils.getResource(context, "Nif"));
        docTypes.add(Utils.getResource(context, "Passport"));
        docTypes.add(Utils.getResource(context, "DocumentType"));
    }

    /**
     * For a Spanish fan the zip must be exactly 5 digits and both phones exactly 9 digits.
     * Elsewhere the zip must have 5 characters of any kind and the phones 1 to 15. The state rule
     * is added only if the text field is visible when this runs.
     */
    private void madridistaSpecialValidations() {

        setEditTextRangeLength(this.address, 1, 50);
        setEditTextRangeLength(this.zip, 5, 5, isFanFromSpain(mFan) ? "\\d+" : null);
        setEditTextRangeLength(this.city, 1, 30);
        setEditTextRangeLengthWarn(this.mobileNumber, isFanFromSpain(mFan) ? 9 : 1, isFanFromSpain(mFan) ? 9 : 15, isFanFromSpain(mFan) ? "\\d+" : null);
        setEditTextRangeLengthWarn(this.homeNumber, isFanFromSpain(mFan) ? 9 : 1, !isFanFromSpain(mFan) ? 15 : 9, isFanFromSpain(mFan) ? "\\d+" : null);
        if (state.getVisibility() == EditText.VISIBLE) {
            setEditTextRangeLength(this.state, 1, 30);
        }
    }

    public void setTextResources(Context context) {
        userCategory.setText(Utils.getResource(context, "User"));
        phonesCategory.setText(Utils.getResource(context, "Phones"));
        addressCategory.setText(Utils.getResource(context, "Address"));
        othersCategory.setText(Utils.getResource(context, "ProfileOtherInformation"));
        headerText.setText(Utils.getResource(context, "PleaseFillOut"));
        tvBirthLabel.setText(Utils.getResource(context, "BirthDate"));
        tvCompleteNameLabel.setText(Utils.getResource(context, "Name"));

        mobileNumber.setHint(Utils.getResource(context, "MobileNumber"));
        homeNumber.setHint(Utils.getResource(context, "HomeNumber"));
        address.setHint(Utils.getResource(context, "Address"));

        tvCountryLabel.setText(Utils.getResource(context, "Country"));

        zip.setHint(Utils.getResource(context, "Zip"));
        city.setHint(Utils.getResource(context, "City"));
        state.setHint(Utils.getResource(context, "State"));

        // Only the first checkbox gets its text here; the data-to-thirds wording goes into
        // tvSendInfoToThirds as linked text instead.
        cbSendInfoData.setText(Utils.getResource(context, "NoSendInfoData"));

        btViewMore.setText(Utils.getResource(context, "ViewMore"));

        createGdprTextAndHyperLinks();
        createSendDataToThirdsTextAndHyperLinks();
    }

    @Override
    protected void onLanguages(List<Language> languages) {

    }

    /**
     * Replaces the fan's country code with the matching description, compared case-insensitively.
     * If nothing matches, the raw code is shown, and a null country shows as empty. Spain and the
     * USA load a state list; other countries use the free-text state field.
     */
    @Override
    protected void onCountries(List<Country> countries) {
        if (getContext() != null) {
            String sCountry = "";

            if (mFan.getCountry() != null) {
                sCountry = mFan.getCountry();
            }

            if (countries != null) {
                for (Country country : countries) {
                    if (country.getCountryCode().equalsIgnoreCase(sCountry)) {
                        sCountry = country.getDescription();
                        break;
                    }
                }
            }

            tvCountry.setText(sCountry);

            if (isFanFromSpain(mFan) || isFanFromUSA(mFan)) {
                loadStates();
            } else {
                state.setVisibility(EditText.VISIBLE);
                stateSpinner.setVisibility(Spinner.GONE);
            }
        }
    }

    /**
     * A null or empty response, or one arriving without a context, falls back to the free-text
     * state field. Otherwise the name list, the entity map and the adapter are all rebuilt from
     * scratch.
     */
    @Override
    protected void onStates(List<State> response) {
        if (getContext() != null && response != null && response.size() > 0) {
            stateNameEntity.clear();

            states.clear();
            stateAdapter.clear();

            for (State st : response) {
                states.add(st.getName());
                stateNameEntity.put(st.getName(), st);
            }

            Collections.sort(states, (one, two) -> one.toLowerCase().compareTo(two.toLowerCase()));

            stateAdapter.addAll(states);

            // Members can see their state but cannot change it.
            stateSpinner.setEnabled(!isFanMember(mFan));

            // A known state is preselected by its index in the sorted list. Otherwise the stored
            // state is cleared, the localized "State" hint is appended after the names and
            // selected, and the tag is set to the same value so the listener does not write the
            // hint into mFan.
            if (mFan.getState() != null && states.contains(mFan.getState())) {
                stateSpinner.setAdapter(stateAdapter);
                stateSpinner.setSelection(states.indexOf(mFan.getState()));

            } else {
                mFan.setState(null);
                stateAdapter.add(Utils.getResource(getContext(), "State"));
                stateSpinner.setAdapter(stateAdapter);
                stateSpinner.setSelection(stateAdapter.getCount());
                stateSpinner.setTag(stateAdapter.getCount());
            }

            state.setVisibility(EditText.GONE);
            stateSpinner.setVisibility(Spinner.VISIBLE);
        } else if (getContext() != null) {
            state.setVisibility(EditText.VISIBLE);
            stateSpinner.setVisibility(Spinner.GONE);
        }
    }

    @Override
    public FanInfoValidator getValidator() {
        return this;
    }

    @Override
    public String getFanNewLanguage() {
        // Looks up the code for the spinner's selected display name in the base class's language
        // map.
        return languageNameCode.get(languageSpinner.getSelectedItem());
    }

    @Override
    public String getFanNewCountry() {
        // The country cannot be edited in this view, so the stored code is returned unchanged.
        return mFan.getCountry();
    }

    @Override
    public Fan getFan() {
        // Basic Data
        mFan.setNoSendInfoData(!cbSendInfoData.isChecked());
        mFan.setNoSendDataToThirds(!cbSendDataToThirds.isChecked());
        // Contact Data
        mFan.setMobileNumber(String.valueOf(mobileNumber.getText()));
        mFan.setHomeNumber(String.valueOf(homeNumber.getText()));
        mFan.setAddress(String.valueOf(address.getText()));
        mFan.setZip(String.valueOf(zip.getText()));
        mFan.setCity(String.valueOf(city.getText()));

        // A missing country defaults to the device's country and a missing alias to an empty
        // string before the fan is handed on.
        if (mFan.getCountry() == null) {
            mFan.setCountry(LanguageUtils.getDeviceCountry());
        }

        if (mFan.getAlias() == null) {
            mFan.setAlias("");
        }

        // Only the free-text field is copied here; when the spinner is in use, the state was
        // already written to mFan on selection.
        if (state.getVisibility() == EditText.VISIBLE) {
            mFan.setState(String.valueOf(state.getText()));
        }

        return super.getFan();
    }

    @Override
    public boolean showWarning(MoreInfoEventListener listener) {
        // Returns true as soon as the dialog is shown; the user's choice arrives later through
        // saveWarningResponse, true for save and false for cancel.
        DecisionDialog d = DecisionDialog.newInstance(
                Utils.getResource(getContext(), "DataChangedMadridistaTitle"),
                Utils.getResource(getContext(), "DataChangedMadridistaDescription"),
                Utils.getResource(getContext(), "SaveMadridistaData"),
                Utils.getResource(getContext(), "CancelMadridistaData"));

        // The cast requires this view's context to be a RealMadridBaseActivity.
        RealMadridDialogContainerView.showDialog((RealMadridBaseActivity) getContext(), d);

        d.setListener(new DecisionDialog.DecisionCallback() {
            @Override
            public void onOk() {
                if (listener != null) {
                    listener.saveWarningResponse(true);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.saveWarningResponse(false);
                }
            }

        });

        return true;
    }

    @Override
    public boolean isValid() {
        boolean result = true;

        // Starts with the generic message; later failures overwrite it. For example, a Spanish fan
        // with a wrong zip prefix and a 5-digit mobile ends with the numeric-data message, not
        // "ErrorPostalCode".
        madridistaErrorResource = "MessageSaveUserProfileDataError";

        String sAddress = String.valueOf(address.getText());
        if (sAddress != null && (sAddress.isEmpty() || sAddress.length() > 50)) {
            result = false;
        }

        String sZip = String.valueOf(zip.getText());

        if (!isValidPostalCode(sZip)) {
            this.madridistaErrorResource = "ErrorPostalCode";
            // Only the zip field is marked with an error, and the mark is cleared only when every
            // check passes.
            setError(zip);
            result = false;
        }

        // Length
        if (sZip != null && sZip.length() != 5) {
            result = false;
        }

        // Spanish postal code format
        if (sZip != null && isFanFromSpain(mFan) && (sZip.length() != 5 || !sZip.matches("\\d+"))) {
            result = false;
            madridistaErrorResource = "MessageSaveUserProfileNumericDataError";
        }

        String sCity = String.valueOf(city.getText());
        if (sCity != null && (sCity.isEmpty() || sCity.length() > 30)) {
            result = false;
        }

        // A state chosen from the spinner is not checked here.
        if (state.getVisibility() == EditText.VISIBLE) {
            String sState = String.valueOf(state.getText());
            if (sState != null && (sState.isEmpty() || sState.length() > 30)) {
                result = false;
            }
        }

        String sPhone = String.valueOf(mobileNumber.getText());
        if (sPhone != null && (sPhone.isEmpty() || sPhone.length() > 15)) {
            result = false;
        }

        if (sPhone != null && isFanFromSpain(mFan) && (!sPhone.matches("\\d+") || sPhone.length() != 9)) {
            result = false;
            madridistaErrorResource = "MessageSaveUserProfileNumericDataError";
        }

        String sHomePhone = String.valueOf(homeNumber.getText());
        if (sHomePhone != null && (sHomePhone.isEmpty() || sHomePhone.length() > 15)) {
            result = false;
        }

        if (sHomePhone != null && isFanFromSpain(mFan) && (!sHomePhone.matches("\\d+") || sHomePhone.length() != 9)) {
            result = false;
            madridistaErrorResource = "MessageSaveUserProfileNumericDataError";
        }

        if (result) {
            clearError(zip);
        }

        return result;
    }

    /**
     * Only for a Spanish fan whose stored state has an entity and a zip of at least 2 characters:
     * the first two zip characters must equal the state code. Every other case, including a null
     * state code, returns true.
     */
    private boolean isValidPostalCode(String sZip) {
        boolean result = true;

        /**
         * Si es una dirección española comprobamos que el código postal coincide con el código
         * de la provincia seleccionada
         */
        if (isFanFromSpain(mFan)
                && stateNameEntity.get(mFan.getState()) != null
                && mFan.getState() != null
                && sZip != null
                && sZip.length() >= 2) {

            State fanState = stateNameEntity.get(mFan.getState());
            String stateCode = fanState.getStateCode();

            if (stateCode != null) {
                /**
                 * A veces llega un state code con un solo dígito. Para esos codigos de provincia
                 * pondremos un 0 delante para que para hacer que coincida con los prefijos de los
                 * códigos postales
                 */
                if (stateCode.length() == 1) {
                    // A one-digit code is padded to two, so code "8" becomes "08": zip "08001"
                    // passes and "28001" fails.
                    stateCode = String.format(Locale.US, "0%s", stateCode);
                }

                result = stateCode.equals(sZip.substring(0, 2));
            }
        }

        return result;
    }

    @Override
    public void showValidationErrors() {
        // Shows whichever message key the last isValid call left behind.
        Utils.showDialog(
                getContext(),
                Utils.getResource(getContext(), madridistaErrorResource),
                Utils.getResource(getContext(), "OK"),
                (dialog, which) -> dialog.dismiss()
        );
    }

    /**
     * Builds the GDPR text with two links, the contact email and the data-protection URL; taps are
     * passed to navigateToHyperLink.
     */
    private void createGdprTextAndHyperLinks() {
        final String gdprText = Utils.getResource(getContext(), "ProfileGDPR");

        final HyperLink gdprHyperLink1 = new HyperLink(AppConfigurationHandler.getInstance().getRealMadridContactEmail(), Utils.getResource(getContext(), "ProfileGDPRSub1"));
        final HyperLink gdprHyperLink2 = new HyperLink(AppConfigurationHandler.getInstance().getUrlDataProtection(getContext()), Utils.getResource(getContext(), "ProfileGDPRSub2"));

        AndroidExtensionsKt.toHyperLink(tvGdprDescription, (view, hyperLink) -> {
            navigateToHyperLink(hyperLink);
            return Unit.INSTANCE;
        }, gdprText, Arrays.asList(gdprHyperLink1, gdprHyperLink2));
    }

    /**
     * Builds the third-party consent text with one link to the sponsor information URL.
     */
    private void createSendDataToThirdsTextAndHyperLinks() {
        final String sendInfo = Utils.getResource(getContext(), "NoSendDataToThirds");
        final HyperLink hyperLink = new HyperLink(AppConfigurationHandler.getInstance().getRealMadridSponsorInfoUrl(), Utils.getResource(getContext(), "NoSendDataToThirdsSub1"));

        AndroidExtensionsKt.toHyperLink(tvSendInfoToThirds, (view, hyperLink1) -> {
            navigateToHyperLink(hyperLink1);
            return Unit.INSTANCE;
        }, sendInfo, Collections.singletonList(hyperLink));
    }

    /**
     * Chooses the action by comparing the tapped URL with each configured value in turn. The
     * checks are independent, so two equal configured values would trigger both actions. The email
     * link logs a navigation event, while the two web links record their trigger before opening.
     */
    private void navigateToHyperLink(HyperLink hyperLink) {
        if (hyperLink.getUrl().equals(AppConfigurationHandler.getInstance().getRealMadridContactEmail())) {
            BITracker.trackBusinessNavigationAtOnceSimple("GdprMailClick", "UserProfile", "ExternalApp");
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
