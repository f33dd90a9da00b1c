/*
 * Builds a two-step sign-up form inside one inflated scroll view. The first section (form1)
 * gathers personal data. The second (form2) gathers payment-card details and consent checkboxes,
 * and a confirmation panel shows the final result. The intent's international flag decides whether
 * the province is free text or a spinner of coded provinces, and whether the country and card-type
 * spinners appear. Field values are prefilled from session variables, falling back to stored
 * preferences, and are written back to the session on stop and on submit. Submitting personal data
 * runs SubmitFormTask; once its cost dialog is accepted, the card section is built and its
 * submission runs SubmitCreditCardFormTask.
 */
package com.dalnoren.mcclient.activities.madridista;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.adapters.madridista.CarnetType;
import com.dalnoren.mcclient.adapters.madridista.CountriesConstants;
import com.dalnoren.mcclient.adapters.madridista.SexCodes;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Every view lookup in this class goes through panel. panel is inflated first in
 * generateConcreteContent, so no other method here may run before that.
 */
public class MadridistaFormActivity extends MadridistaAbstractActivity {
	
	/**
	 * Position of the second surname in the array built by getSubmitValues;
	 * checkPersonalDataVoidValues lets that entry stay empty.
	 */
	private static final int SURNAME2_FORM_RESPONSE_INDEX = 4;
	
	/**
	 * Position of the card type in the getSubmitValues array. It holds an empty string for
	 * non-international users, and only for them may it be empty.
	 */
	private static final int CARNET_TYPE_FORM_RESPONSE_INDEX = 15;
	

	/**
	 * Compared with the default locale's language code to choose the Spanish column of country
	 * names.
	 */
	private static final String SPANISH_LANGUAGE = "es";
	
	/**
	 * Shown only for non-international users; its positions map one-to-one onto the province_codes
	 * array.
	 */
	private Spinner provincesCombo;
	
	/**
	 * Shown only for international users; its positions map onto rows of
	 * CountriesConstants.COUNTRIES.
	 */
	private Spinner countriesCombo;
	
	/**
	 * Positions map onto SexCodes.values() order, so the spinner array and the enum must list the
	 * same items in the same order.
	 */
	private Spinner sexCombo;
	
	/**
	 * Bound only for international users; positions map onto CarnetType.values() order.
	 */
	private Spinner comboCarnetType;
	
	/**
	 * Root view returned by generateConcreteContent.
	 */
	private ScrollView panel;
	
	/**
	 * Position is the 0-based month; it is sent as position plus 1.
	 */
	private Spinner comboExpirationMonth;
	
	/**
	 * The three checkboxes are bound only when the card section is built. The conditions box gates
	 * card submission, and the other two are sent as booleans.
	 */
	private CheckBox dataPermissionCheckBox;
	
	private CheckBox adsPermissionCheckBox;
	
	private CheckBox conditionsCheckBox;
	
	/**
	 * Card fields are bound by populateCreditCardFormFields, so they stay null until the cost
	 * dialog is accepted.
	 */
	private EditText editCreditCardNumber;

	private EditText editCreditCardCVV;

	private Spinner comboExpirationYear;
	
	/**
	 * Backing list of the expiration-year spinner, kept so a selected position can be turned back
	 * into the year.
	 */
	private Integer[] years;
	
	/**
	 * Position of the CVV in the getCreditCardFormValues array; checkCreditCardVoidValues lets it
	 * be empty.
	 */
	private static final int CREDIT_CARD_CCV_FORM_RESPONSE_INDEX = 2;

	/**
	 * Personal-data fields, each found as the editField child of its own row layout.
	 */
	private EditText editName;
	
	private EditText editSurname;

	private EditText editSurname2;

	private EditText editNif;
	
	private EditText editAddress;
	
	private EditText editTown;

	private EditText editZipCode;
	
	private EditText editProvince;
	
	private EditText editPhone;
	
	private EditText editMail;
	
	/**
	 * Holds the birth date as dd/MM/yyyy text; it takes no keyboard input and is set only through
	 * the date picker.
	 */
	private EditText editBirthDate;
	
	/**
	 * Date the picker opens on; mMonth is 0-based as in Calendar, so January is 0.
	 */
	private int mYear;

	private int mMonth;

	private int mDay;
	
	/**
	 * True switches the form to a free-text province and shows the country and card-type spinners.
	 */
	private boolean internationalFlag = false;

	/**
	 * Stores the picked date so the next picker opens on it, then rewrites the birth-date text.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateBirthDateDisplay();
			
		}
	};

	@Override
	protected View generateConcreteContent() {

		this.panel = (ScrollView) View.inflate(this,
				R.layout.madridista_form_layout, null);
		
		
		// Read before populateFormFields, because that method branches on the flag for the
		// province, country and card-type rows.
		internationalFlag = this.getIntent().getBooleanExtra(
				"INTERNATIONAL_FLAG", false);
		
		populateFormFields();
		ImageView lopdView = (ImageView) panel.findViewById(R.id.lopdTextView);
		lopdView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String lopdUrl;
				// The URL resource is chosen by the app's language check: one for Spanish and one
				// for any other language.
				if (CommonUtils.isSpanishLanguage()) {
					lopdUrl = MadridistaFormActivity.this
							.getResources().getString(R.id.lopdUrl_es);
				} else {
					lopdUrl = MadridistaFormActivity.this
							.getResources().getString(R.id.lopdUrl_en);
				}
				MadridistaFormActivity.this.launchWebBrowser(lopdUrl);
			}
		});
		Button continueButton = (Button) panel
				.findViewById(com.dalnoren.mcclient.R.id.continueButton);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getSubmitValues returns null after showing its own date error. The network task
				// starts only when values exist and no required text is empty.
				Object[] values = getSubmitValues();
				if (values!=null && !checkPersonalDataVoidValues(values)){
					new SubmitFormTask().execute(values);
				}
			}

	
		});
		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Setting logo image size
		ImageView confImage = (ImageView) panel.findViewById(R.id.conf_image);
		int width = this.getScreenMetrics().widthPixels;
		int titleHeight = this.getResources().getDimensionPixelSize(R.dimen.title_height);
		// The image fills the screen width and the height minus twice the title bar. For example,
		// a 1080 by 1920 screen with a 100-pixel title gives 1080 by 1720.
		int height = this.getScreenMetrics().heightPixels - (titleHeight*2);
		confImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));
		return panel;
	}
	
	@Override
	protected String getNavigationPath() {
		// Path of this first step; later steps report s_creditcard and s_final paths through
		// sendNavigationNotification.
		return "f_madridista_private/s_personaldata";
	}

	@Override
	protected void onStop(){
		super.onStop();
		// Saving to the session on stop lets populateFormFields restore the entries through
		// getDefaultValueForField when the screen is built again.
		updateFormValuesInSession();
	}
	
	/**
	 * Binds each personal-data row, prefills it from a session or preference key and caps its
	 * length. The keys used here must match those written by updateFormValuesInSession and
	 * getSubmitValues, or prefilling silently finds nothing.
	 */
	private void populateFormFields(){
		LinearLayout panelName = (LinearLayout) panel.findViewById(R.id.editName);
		editName = (EditText) panelName.findViewById(R.id.editField);
		setDefaultValueForField(editName, "name", R.string.madridista_name_field_label);
		// Each LengthFilter array replaces the field's filters and caps its length: 30 characters
		// for names, town and mail, 15 for NIF and phone, 50 for address and 7 for zip code.
		InputFilter[] filterArray = new InputFilter[1];
		int length = 30;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editName.setFilters(filterArray);
		
		LinearLayout panelSurname = (LinearLayout) panel.findViewById(R.id.editSurname);
		editSurname = (EditText) panelSurname.findViewById(R.id.editField);
		setDefaultValueForField(editSurname, "surname1", R.string.madridista_surname1_field_label);
		filterArray = new InputFilter[1];
		length = 30;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editSurname.setFilters(filterArray);
		
		LinearLayout panelSurname2 = (LinearLayout) panel.findViewById(R.id.editSurname2);
		editSurname2 = (EditText) panelSurname2.findViewById(R.id.editField);
		setDefaultValueForField(editSurname2, "surname2", R.string.madridista_surname2_field_label);
		filterArray = new InputFilter[1];
		length = 30;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editSurname2.setFilters(filterArray);
		
		LinearLayout panelNif = (LinearLayout) panel.findViewById(R.id.editNif);
		editNif = (EditText) panelNif.findViewById(R.id.editField);
		setDefaultValueForField(editNif, "nif", R.string.madridista_nif_field_label);
		filterArray = new InputFilter[1];
		length = 15;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editNif.setFilters(filterArray);
		
		LinearLayout panelAddress = (LinearLayout) panel.findViewById(R.id.editAddress);
		editAddress = (EditText) panelAddress.findViewById(R.id.editField);
		setDefaultValueForField(editAddress, "address", R.string.madridista_address_field_label);
		filterArray = new InputFilter[1];
		length = 50;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editAddress.setFilters(filterArray);
		
		LinearLayout panelTown = (LinearLayout) panel.findViewById(R.id.editTown);
		editTown = (EditText) panelTown.findViewById(R.id.editField);
		setDefaultValueForField(editTown, "city", R.string.madridista_city_field_label);
		filterArray = new InputFilter[1];
		length = 30;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editTown.setFilters(filterArray);
		
		LinearLayout panelZipCode = (LinearLayout) panel.findViewById(R.id.editZipCode);
		editZipCode = (EditText) panelZipCode.findViewById(R.id.editField);
		setDefaultValueForField(editZipCode, "zipCode", R.string.madridista_zipCode_field_label);
		filterArray = new InputFilter[1];
		length = 7;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editZipCode.setFilters(filterArray);
		
		
		LinearLayout panelBirthDate = (LinearLayout) panel.findViewById(R.id.editBirthDate);
		editBirthDate = (EditText) panelBirthDate.findViewById(R.id.editField);
		setDefaultValueForField(editBirthDate, "birthDate", R.string.madridista_birthDate_field_label);
		editBirthDate.setInputType(InputType.TYPE_CLASS_DATETIME);
		final Calendar c = Calendar.getInstance();
		Log.i(this.getLocalClassName(), "Current Calendar value " + c.toString());
		// With no stored date the picker starts on today. Otherwise the stored dd/MM/yyyy text is
		// parsed; if parsing fails the calendar keeps today, so the picker still opens on a valid
		// date.
		if (Utils.isStringVoid(editBirthDate.getText().toString())) {
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);

		} else {
			String date = editBirthDate.getText().toString();
			SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
			try {
				Date dateObject = dateFormatter.parse(date);
				Log.i(this.getLocalClassName(), "Date value " + dateObject.toString());
				c.setTimeInMillis(dateObject.getTime());
				Log.i(this.getLocalClassName(), "Calendar value " + c.toString());
			} catch (ParseException e) {
				Log.e(this.getLocalClassName(), "Error parsing date :" + e);
			}
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}
		// TYPE_NULL stops the soft keyboard from opening, so the date can only come from the
		// picker.
		editBirthDate.setInputType(InputType.TYPE_NULL);
		// Both focus and click open the picker. The focus listener covers the first tap that moves
		// focus onto the field, and the click listener covers taps while the field already has
		// focus.
		editBirthDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Construyo el objeto dialogo que aparecera
					MadridistaFormActivity.this.myShowDialog(new DatePickerDialog(
							MadridistaFormActivity.this, mDateSetListener, mYear, mMonth,
							mDay));
				}
			}
		});
		editBirthDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Construyo el objeto dialogo que aparecera
				MadridistaFormActivity.this
						.myShowDialog(new DatePickerDialog(MadridistaFormActivity.this,
								mDateSetListener, mYear, mMonth, mDay));
			}
		});
		
		LinearLayout panelComboProvince = (LinearLayout) panel.findViewById(R.id.comboProvince);
		LinearLayout panelEditProvince = (LinearLayout) panel.findViewById(R.id.editProvince);
		// Only one of the two province rows stays visible. editProvince is bound only for
		// international users and provincesCombo only for others, so any code reading them must
		// branch on the same flag.
		if (internationalFlag) {
			panelComboProvince.setVisibility(View.GONE);
			editProvince = (EditText) panelEditProvince.findViewById(R.id.editField);
			setDefaultValueForField(editProvince, "Province", R.string.madridista_province_field_label);
		} else {
			panelEditProvince.setVisibility(View.GONE);
			this.provincesCombo = (Spinner) panelComboProvince.findViewById(R.id.comboField);
			// province_names supplies the shown text while province_codes supplies the stored
			// value; both arrays must have the same length and order.
			String[] provinceNames = this.getResources().getStringArray(R.array.province_names);
	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, provinceNames);
	        this.provincesCombo.setAdapter(adapter);
	        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        TextView panelComboProvinceTextView = (TextView )panelComboProvince.findViewById(R.id.comboLabel);
	        panelComboProvinceTextView.setText(R.string.madridista_province_field_label);
	        
	        // The stored value is a province code, and its index in province_codes becomes the
	        // spinner position; for example, a match on the third code selects position 2. With no
	        // match the spinner keeps its first item.
	        int selectedItem = -1;
	        
	        String defaultValue = getDefaultValueForField("Province");
	        if (!Utils.isStringVoid(defaultValue)) {
	        	String[] provinceCodes = this.getResources().getStringArray(R.array.province_codes);
	        	for (int i = 0; i < provinceCodes.length; i++) {
	        		String provinceCode = provinceCodes[i];
					if (provinceCode.equals(defaultValue)) {
	        			selectedItem = i;
	        			break;
	        		}
				}
	        	if (selectedItem!=-1)
	        		this.provincesCombo.setSelection(selectedItem);
	        }
		}
		
		LinearLayout panelCountries = (LinearLayout) panel.findViewById(R.id.comboCountry);
		if (internationalFlag) {
			this.countriesCombo = (Spinner) panelCountries.findViewById(R.id.comboField);
	        
			// Column 1 of each COUNTRIES row is read for Spanish and column 2 for any other
			// language, while column 0 holds the code that is stored and sent.
			String language = Locale.getDefault().getLanguage();
			String[] countries;
			if (language.equals(SPANISH_LANGUAGE)) {
				countries = getCountryNames(1);
			} else {
				countries = getCountryNames(2);
			}
	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, countries);
	        this.countriesCombo.setAdapter(adapter);
	        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        TextView panelComboProvinceTextView = (TextView )panelCountries.findViewById(R.id.comboLabel);
	        panelComboProvinceTextView.setText(R.string.madridista_country_field_label);	        
	        
	        
	        // Matching is on the code in column 0. Because the names were built row by row, the
	        // matched row index is also the spinner position.
	        String defaultValue = getDefaultValueForField("Country");
	        if (!Utils.isStringVoid(defaultValue)) {
	        	int selectedItem = -1;
	        	for (int i = 0; i < countries.length; i++) {
					if (CountriesConstants.COUNTRIES[i][0].equals(defaultValue)) {
						selectedItem = i;
						break;
					}
				}
	        	if (selectedItem!=-1)
	        		this.countriesCombo.setSelection(selectedItem);
	        }
		} else {
			panelCountries.setVisibility(View.GONE);
		}
        
        LinearLayout panelSex = (LinearLayout) panel.findViewById(R.id.comboSex);
        this.sexCombo = (Spinner) panelSex.findViewById(R.id.comboField);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, this.getResources().getStringArray(R.array.madridista_sex_field_values));
        this.sexCombo.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        TextView panelComboSexTextView = (TextView) panelSex.findViewById(R.id.comboLabel);
		panelComboSexTextView.setText(R.string.madridista_sex_field_label);
		// Only a stored code equal to SexCodes.H selects position 0; any other non-empty code
		// selects position 1.
		String defaultValue = getDefaultValueForField("Gender");
        if (!Utils.isStringVoid(defaultValue)) {
        	if (defaultValue.equals(SexCodes.H.toString()))
        		this.sexCombo.setSelection(0);
        	else 
        		this.sexCombo.setSelection(1);
        }

        LinearLayout panelPhone = (LinearLayout) panel.findViewById(R.id.editPhone);
        this.editPhone = (EditText) panelPhone.findViewById(R.id.editField);
        setDefaultValueForField(editPhone, "Phone", R.string.madridista_phone_field_label);
        // Phone input type brings up a phone-number keyboard.
        editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    	filterArray = new InputFilter[1];
		length = 15;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editPhone.setFilters(filterArray);
        
        LinearLayout panelMail = (LinearLayout) panel.findViewById(R.id.editMail);
        this.editMail = (EditText) panelMail.findViewById(R.id.editField);
        setDefaultValueForField(editMail, "mail", R.string.madridista_mail_field_label);
        // Email variation of text input, which keyboards use to offer an address layout.
        editMail.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    	filterArray = new InputFilter[1];
		length = 30;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editMail.setFilters(filterArray);
        
        LinearLayout panelCarnetType = (LinearLayout) panel.findViewById(R.id.comboCarnetType);
        // The card-type row exists only for international users; for others getSubmitValues sends
        // an empty string in its place.
        if (internationalFlag) {
            this.comboCarnetType = (Spinner) panelCarnetType.findViewById(R.id.comboField);
            ArrayAdapter<String> adapterCarnetType = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, this.getResources().getStringArray(R.array.madridista_carnetType_field_values));
            this.comboCarnetType.setAdapter(adapterCarnetType);
            adapterCarnetType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            TextView comboCarnetTypeTextView = (TextView) panelCarnetType.findViewById(R.id.comboLabel);
            comboCarnetTypeTextView.setText(R.string.madridista_carnetType_field_label);
        } else {
        	panelCarnetType.setVisibility(View.GONE);
        }
		
	}
	
	/**
	 * Pads day and month to two digits so the text matches the dd/MM/yyyy pattern parsed
	 * elsewhere. For example, day 5 becomes 05 and month index 0 becomes 01.
	 */
	private void updateBirthDateDisplay() {
		String day = mDay + "";
		if (day.length() == 1) {
			day = "0" + day;
		}
		String month = (mMonth + 1) + "";
		if (month.length() == 1) {
			month = "0" + month;
		}

		this.editBirthDate.setText(new StringBuilder()
				// Month is 0 based so add 1
				.append(day).append("/").append(month).append("/").append(mYear));
	}
	
	/**
	 * Copies one column from every COUNTRIES row, so the result has one name per row in row order
	 * and its indices line up with the rows.
	 */
	private String[] getCountryNames(int languagePosittion) {
		String[] names = new String[CountriesConstants.COUNTRIES.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = CountriesConstants.COUNTRIES[i][languagePosittion];
		}
		return names;
	} 
	
	/**
	 * A session value wins. When it is void by Utils.isStringVoid, the stored preference with the
	 * same key is used instead.
	 */
	private String getDefaultValueForField(String fieldKey) {
		String defaultValue = (String)this.getSessionVariables().get(fieldKey);
		if (Utils.isStringVoid(defaultValue)) 
			defaultValue  = PreferencesUtils.getStringPreference(this, fieldKey);
		return defaultValue;
	}
	
	
	/**
	 * Writes every field under the same keys as getSubmitValues, but shows no error messages.
	 * Spinner positions are turned into province, country and sex codes. The birth date is stored
	 * only when it parses, so an unparseable entry leaves the previous session value in place.
	 */
	private void updateFormValuesInSession() {
		this.getSessionVariables().put("name",editName.getText().toString());
		this.getSessionVariables().put("surname1",editSurname.getText().toString());
		this.getSessionVariables().put("surname2",editSurname2.getText().toString());
		this.getSessionVariables().put("nif",editNif.getText().toString());
		this.getSessionVariables().put("address",editAddress.getText().toString());
		this.getSessionVariables().put("city",editTown.getText().toString());
		this.getSessionVariables().put("zipCode",editZipCode.getText().toString());
		String provinceValue;
		if (internationalFlag) {
			provinceValue = editProvince.getText().toString();
		} else {
			// The position indexes province_codes; the adapter shows province_names in the same
			// order.
			int residenceValue = provincesCombo.getSelectedItemPosition();
			String[] provincesCodes = this.getResources().getStringArray(R.array.province_codes);
			provinceValue = provincesCodes[residenceValue];
		}
		this.getSessionVariables().put("Province",provinceValue);
		String countryStrValue; 
		if (internationalFlag) {
			int countryValue = countriesCombo.getSelectedItemPosition();
			countryStrValue = CountriesConstants.COUNTRIES[countryValue][0];
		} else {
			// Non-international users always get the code from SPAIN_ENTRY.
			countryStrValue = CountriesConstants.SPAIN_ENTRY[0];
		}
		this.getSessionVariables().put("Country",countryStrValue);
		
		//Get birth date
		String date = editBirthDate.getText().toString();
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
		try {
			dateFormatter.parse(date);
			this.getSessionVariables().put("birthDate",date);
		} catch (ParseException e) {
			Log.e(this.getLocalClassName(), "Error parsing birth date : "+e.getMessage());
		}
		
		int sexValue = sexCombo.getSelectedItemPosition();
		// The position indexes SexCodes.values() directly, so the spinner must list values in enum
		// order.
		SexCodes sexCode = SexCodes.values()[sexValue];
		this.getSessionVariables().put("Gender",sexCode.toString());
		
		this.getSessionVariables().put("Phone",editPhone.getText().toString());
		this.getSessionVariables().put("mail",editMail.getText().toString());
	}
	
	
	/**
	 * Builds the 16-entry array sent by SubmitFormTask and saves each value to the session as it
	 * goes. Order: 0 is a Boolean that is true for non-international users, 1 the captation code,
	 * 2 to 8 name, surnames, NIF, address, town and zip, 9 province, 10 country code, 11 birth
	 * Date, 12 sex code, 13 phone, 14 mail, 15 card type or an empty string. Returns null after an
	 * error dialog when the birth date does not parse; entries saved before that point stay in the
	 * session.
	 */
	private Object[] getSubmitValues() {
		Object[] data = new Object[16];
		//The first value tells whether the user is not international
		data[0] = !internationalFlag;
		
		data[1] = controller.getCaptationCode();
		
		// Only name and mail are trimmed; the other text fields are sent as typed.
		data[2] = editName.getText().toString().trim();
		this.getSessionVariables().put("name",data[2]);
		data[3] = editSurname.getText().toString();
		this.getSessionVariables().put("surname1",data[3]);
		data[4] = editSurname2.getText().toString();
		this.getSessionVariables().put("surname2",data[4]);
		data[5] = editNif.getText().toString();
		this.getSessionVariables().put("nif",data[5]);
		data[6] = editAddress.getText().toString();
		this.getSessionVariables().put("address",data[6]);
		data[7] = editTown.getText().toString();
		this.getSessionVariables().put("city",data[7]);
		String value = editZipCode.getText().toString(); 
		data[8] = value;
		this.getSessionVariables().put("zipCode",value);
		
		if (internationalFlag) {
			data[9] =  editProvince.getText().toString();
		} else {
			int residenceValue = provincesCombo.getSelectedItemPosition();
			// Non-international users send a province code, not the shown name.
			data[9] = this.getResources().getStringArray(R.array.province_codes)[residenceValue];
		}
		this.getSessionVariables().put("Province",data[9]);
		
		if (internationalFlag) {
			int countryValue = countriesCombo.getSelectedItemPosition();
			data[10] = CountriesConstants.COUNTRIES[countryValue][0];
		} else {
			data[10] = CountriesConstants.SPAIN_ENTRY[0];
		}
		this.getSessionVariables().put("Country",data[10]);
		
		//Get birth date
		String date = editBirthDate.getText().toString();
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
		try {
			// data[11] holds a Date rather than a String, so checkPersonalDataVoidValues does not
			// inspect it.
			Date dateObject = dateFormatter.parse(date);
			data[11] = dateObject;
			this.getSessionVariables().put("birthDate",date);
		} catch (ParseException e) {
			String messageError = this.getResources().getString(R.string.madridista_date_field_format_error);
			this.myShowDialog(createErrorDialog(messageError));
			return null;
		}
		
		int sexValue = sexCombo.getSelectedItemPosition();
		data[12] = SexCodes.values()[sexValue].toString();
		this.getSessionVariables().put("Gender",data[12]);
		
		data[13] = editPhone.getText().toString();
		this.getSessionVariables().put("Phone",data[13]);
		data[14] = editMail.getText().toString().trim();
		this.getSessionVariables().put("mail",data[14]);
		if (internationalFlag) {
			// The position indexes CarnetType.values(), so the card-type array must follow enum
			// order.
			int subscriptionModeValue = comboCarnetType.getSelectedItemPosition();
			data[15] = CarnetType.values()[subscriptionModeValue].toString();
		} else {
			// An empty string rather than null; checkPersonalDataVoidValues exempts this index
			// only for non-international users.
			data[15] = "";
		}
		
		return data;
	}
	
	/**
	 * Returns true and shows an error dialog at the first void String entry; entries that are not
	 * Strings, such as the Boolean at 0 and the Date at 11, are skipped. Index 4 may always be
	 * empty. Index 15 may be empty only when internationalFlag is false, so an international user
	 * with an empty card type is rejected.
	 */
	private boolean checkPersonalDataVoidValues(Object[] values) {
		int size = values.length;
		for (int i = 0; i < size; i++) {
			Object value = values[i];
			if (value instanceof String) {
				String stringValue = (String) value;
				//CARNET_TYPE_FORM_RESPONSE_INDEX can only be void in non international users
				if (Utils.isStringVoid(stringValue) && !(i==CARNET_TYPE_FORM_RESPONSE_INDEX && !internationalFlag) && !(i==SURNAME2_FORM_RESPONSE_INDEX)) {
					String messageError = this.getResources().getString(R.string.madridista_edit_field_void_error);
					this.myShowDialog(createErrorDialog(messageError));
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Runs the same scan on the card array: the first void String entry other than the CVV at
	 * index 2 shows an error and returns true. The Integers and Booleans at indices 3 to 6 are
	 * never checked.
	 */
	private boolean checkCreditCardVoidValues(Object[] values) {
		int size = values.length;
		for (int i = 0; i < size; i++) {
			Object value = values[i];
			if (value instanceof String) {
				String stringValue = (String) value;
				if (Utils.isStringVoid(stringValue) && i !=CREDIT_CARD_CCV_FORM_RESPONSE_INDEX) {
					String messageError = this.getResources().getString(R.string.madridista_edit_field_void_error);
					this.myShowDialog(createErrorDialog(messageError));
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Sends the personal data off the main thread and hands the same array to onPostExecute2, so
	 * the submitted codes can be read there by index.
	 */
	protected class SubmitFormTask extends BaseAsyncTask<Object, Void, Object[]> {
		public SubmitFormTask() {
			super(MadridistaFormActivity.this);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Object[] doInBackground2(Object... params) throws Exception {
			controller.send_Madridista_Subscripton_Start(params);
			// Returning params lets onPostExecute2 persist the spinner codes at indices 9, 10 and
			// 12.
			return params;
		}

		@Override
		protected void onPostExecute2(Object[] result) {
			// The {cost} placeholder in the confirmation text is replaced with the controller's
			// cost string.
			String message = MadridistaFormActivity.this.getResources().getString(R.string.madridista_creditCard_form_confirmation_message);
			message = message.replace("{cost}", controller.getCost());
			 myShowDialog(createWarningOkCancelConfirmationDialog(message, new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
						
			        	// Accepting builds the card section, which binds the card fields only now.
			        	// It then hides form1, shows form2 scrolled to the top and reports the
			        	// card step.
			        	populateCreditCardFormFields();
			        	((LinearLayout)panel.findViewById(R.id.form1)).setVisibility(View.GONE);
			        	((LinearLayout)panel.findViewById(R.id.form2)).setVisibility(View.VISIBLE);
			        	((ScrollView) panel.findViewById(R.id.formScroll)).fullScroll(ScrollView.FOCUS_UP);
			        	sendNavigationNotification("f_madridista_private/s_creditcard");
		        }
			}, null));
			// Preferences are updated right after the dialog is shown, whatever the user then
			// picks. The text fields are saved by updateUserDataInPreferences. Province, country
			// and sex come from spinners, so their codes are taken from the submitted array
			// instead.
			MadridistaFormActivity.this.updateUserDataInPreferences();
			PreferencesUtils.setPreferenceValue(MadridistaFormActivity.this, "Province", (String) result[9]);
			PreferencesUtils.setPreferenceValue(MadridistaFormActivity.this, "Country", (String) result[10]);
			PreferencesUtils.setPreferenceValue(MadridistaFormActivity.this, "Gender", (String) result[12]);
		}
	}
	
	/**
	 * Saves the raw text of every EditText under the same keys the session uses, so
	 * getDefaultValueForField can prefill them later. editProvince is not included; the province
	 * is saved separately from the submitted codes.
	 */
	private void updateUserDataInPreferences() {
		this.updatePrefereceValue(this.editName, "name");
		this.updatePrefereceValue(this.editSurname, "surname1");
		this.updatePrefereceValue(this.editSurname2, "surname2");
		this.updatePrefereceValue(this.editNif, "nif");
		this.updatePrefereceValue(this.editAddress, "address");
		this.updatePrefereceValue(this.editTown, "city");
		this.updatePrefereceValue(this.editZipCode, "zipCode");
		this.updatePrefereceValue(this.editBirthDate, "birthDate");
		this.updatePrefereceValue(this.editPhone, "Phone");
		this.updatePrefereceValue(this.editMail, "mail");
	}


	private void updatePrefereceValue(EditText view, String preferenceId) {
		PreferencesUtils.setPreferenceValue(MadridistaFormActivity.this, preferenceId, view.getText().toString());
	}

	/**
	 * Binds and configures the card section. It runs each time the cost dialog is accepted,
	 * rebuilding the adapters and the button handler on the same views.
	 */
	private void populateCreditCardFormFields(){
		LinearLayout panelCreditCardNumber = (LinearLayout) panel.findViewById(R.id.editCreditCardNumber);
		this.editCreditCardNumber = (EditText) panelCreditCardNumber.findViewById(R.id.editField);
		this.editCreditCardNumber.setHint(R.string.madridista_creditCard_number_field_label);
		this.editCreditCardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter[] filterArray = new InputFilter[1];
		// The card number is limited to 22 characters and the CVV to 4, both with a numeric
		// keyboard.
		int length = 22;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editCreditCardNumber.setFilters(filterArray);
		
		LinearLayout panelCreditCardCVV = (LinearLayout) panel.findViewById(R.id.editCreditCardCVV);
		this.editCreditCardCVV = (EditText) panelCreditCardCVV.findViewById(R.id.editField);
		this.editCreditCardCVV.setHint(R.string.madridista_cvv_field_label);
		this.editCreditCardCVV.setInputType(InputType.TYPE_CLASS_NUMBER);
		filterArray = new InputFilter[1];
		length = 4;
		filterArray[0] = new InputFilter.LengthFilter(length);
		editCreditCardCVV.setFilters(filterArray);

		Calendar today = Calendar.getInstance();
		int currentYear = today.get(Calendar.YEAR);
		
		// Twelve consecutive years starting at the current one: if the current year is Y,
		// positions 0 to 11 hold Y to Y+11.
		years = new Integer[12];
		for (int i = 0; i < years.length; i++) {
			years[i] = currentYear + i;
		}
		LinearLayout panelExpirationYear = (LinearLayout) panel.findViewById(R.id.comboExpirationYear);
        this.comboExpirationYear = (Spinner) panelExpirationYear.findViewById(R.id.comboField);
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this,android.R.layout.simple_spinner_item, years);
        this.comboExpirationYear.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        TextView comboExpirationYearTextView = (TextView) panelExpirationYear.findViewById(R.id.comboLabel);
        comboExpirationYearTextView.setText(R.string.madridista_creditCard_year_field_label);
		
        LinearLayout panelExpirationMonth = (LinearLayout) panel.findViewById(R.id.comboExpirationMonth);
        this.comboExpirationMonth = (Spinner) panelExpirationMonth.findViewById(R.id.comboField);
        ArrayAdapter<String> adapterMonth = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, this.getResources().getStringArray(R.array.madridista_month_field_values));
        this.comboExpirationMonth.setAdapter(adapterMonth);
        adapterMonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        TextView comboExpirationMonthTextView = (TextView) panelExpirationMonth.findViewById(R.id.comboLabel);
        comboExpirationMonthTextView.setText(R.string.madridista_creditCard_month_field_label);
        // Calendar.MONTH is 0-based like the spinner positions, so the current month is
        // preselected. This relies on madridista_month_field_values listing months in calendar
        // order.
        int currentMonth = today.get(Calendar.MONTH);
    	this.comboExpirationMonth.setSelection(currentMonth);
		
        
        LinearLayout personalDataPermission = (LinearLayout) panel.findViewById(R.id.personalDataPermission);
		this.dataPermissionCheckBox  = (CheckBox) personalDataPermission.findViewById(R.id.checkBoxField);
        TextView dataPermissionComboSexTextView = (TextView) personalDataPermission.findViewById(R.id.checkBoxLabel);
        dataPermissionComboSexTextView.setText(R.string.madridista_personalData_permission_field_label);
        
        LinearLayout adsPermission = (LinearLayout) panel.findViewById(R.id.advertisementsPermission);
		this.adsPermissionCheckBox  = (CheckBox) adsPermission.findViewById(R.id.checkBoxField);
        TextView adsPermissionComboSexTextView = (TextView) adsPermission.findViewById(R.id.checkBoxLabel);
        adsPermissionComboSexTextView.setText(R.string.madridista_ads_permission_field_label);
        
        LinearLayout conditionsAcceptance = (LinearLayout) panel.findViewById(R.id.conditionAcepptance);
		this.conditionsCheckBox  = (CheckBox) conditionsAcceptance.findViewById(R.id.checkBoxField);
        TextView conditionsTextView = (TextView) conditionsAcceptance.findViewById(R.id.checkBoxLabel);
        conditionsTextView.setText(R.string.madridista_conditions_acceptance_field_label);
        
        // LinkMovementMethod makes links inside the conditions label tappable.
        conditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        
        Button continueButton = (Button) panel.findViewById(R.id.continueButton2);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Unchecked conditions block submission with an error before any card values are
				// gathered.
				boolean conditionsComboValue = conditionsCheckBox.isChecked();
				
				if (!conditionsComboValue) {
					String messageError = getResources().getString(R.string.madridista_accept_conditions_error);
					myShowDialog(createErrorDialog(messageError));
				} else {
					Object[] values = getCreditCardFormValues();
					if (values != null && !checkCreditCardVoidValues(values)){
						new SubmitCreditCardFormTask().execute(values);
					}
				}
			
			}
	
		});
	}
	
	/**
	 * Builds the 7-entry card array: 0 user id, 1 card number, 2 CVV, 3 expiration month from 1 to
	 * 12 (position plus 1, so position 0 gives 1), 4 expiration year looked up in years, 5 and 6
	 * the two permission booleans.
	 */
	private Object[] getCreditCardFormValues() {
		Object[] data = new Object[7];
		data[0] = this.controller.getUserId();
		String value = editCreditCardNumber.getText().toString(); 
		data[1] = value;
		value = editCreditCardCVV.getText().toString();
		data[2] = value;
		data[3] = comboExpirationMonth.getSelectedItemPosition()+1;
		int yearValue = comboExpirationYear.getSelectedItemPosition();
		data[4] = years[yearValue];
		
		data[5] = dataPermissionCheckBox.isChecked();
		data[6] = adsPermissionCheckBox.isChecked();
		
		return data;
	}
	

	/**
	 * Sends the card data and receives a String, which is both shown in the confirmation panel and
	 * appended to the final navigation path.
	 */
	protected class SubmitCreditCardFormTask extends BaseAsyncTask<Object, Void, String> {
		public SubmitCreditCardFormTask() {
			super(MadridistaFormActivity.this);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected String doInBackground2(Object... params) throws Exception {
			return controller.send_Madridista_Subscripton_Confirm(params);
		}

		@Override
		protected void onPostExecute2(String result) {
			// Shows the confirmation panel and hides form2. It then sets mustBackRedirectHome so
			// the back key leaves for home instead of returning to a form.
			LinearLayout confirmationPanel = (LinearLayout)panel.findViewById(R.id.confirmationPanel);
			confirmationPanel.setVisibility(View.VISIBLE);
			TextView messageView = (TextView)confirmationPanel.findViewById(R.id.confirmationMessage);
			messageView.setText(result);
			((LinearLayout)panel.findViewById(R.id.form2)).setVisibility(View.GONE);
			mustBackRedirectHome = true;
			sendNavigationNotification("f_madridista_private/s_final/p_"+ result);
		}
	}
	
	/**
	 * Set only after the card submission completes; read by onBackKeyPressed.
	 */
	boolean mustBackRedirectHome = false;
	
	@Override
	protected boolean onBackKeyPressed() {
		boolean processed = false;
		if (mustBackRedirectHome) {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			processed = true;
			} else {
			LinearLayout form2 = ((LinearLayout)panel.findViewById(R.id.form2));
			if (form2.getVisibility() == View.VISIBLE  ) {
				((LinearLayout)panel.findViewById(R.id.form1)).setVisibility(View.VISIBLE);
				form2.setVisibility(View.GONE );
				processed = true;
			}
		}
		return processed;
	}
}
