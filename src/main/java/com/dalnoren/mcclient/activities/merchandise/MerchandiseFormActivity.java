/*
 * Drives a two-step purchase form: step one collects buyer and delivery-address data and asks the
 * server for shipping methods, and step two collects card data and submits the order.
 * generateConcreteContent inflates the layout and prefills the address fields from session
 * variables or stored preferences. It then starts GetCountriesTask, whose result decides whether
 * province and country are picked from spinners or typed. Editing address fields or changing the
 * province or country spinner calls checkForUpdateShippingMethods, which starts
 * GetShippingMethodsTask only when all five address values are filled and differ from the last
 * request. The first continue button fills the shared purchaseFormResponse array, shows delivery
 * costs and swaps form1 for form2 in the same ScrollView; the second validates card data, asks for
 * confirmation and runs SubmitCreditCardFormTask, which sends the array and empties the basket.
 */
package com.dalnoren.mcclient.activities.merchandise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity.ControllerTuple;
import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController.Country;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController.ShippingMethod;
import com.dalnoren.mcclient.adapters.merchandise.ProvincesCodes;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The three BaseAsyncTask subclasses at the end fill countries and shippingMethods and send
 * purchaseFormResponse from their callbacks, so several steps below depend on those tasks having
 * finished first.
 */
public class MerchandiseFormActivity extends AbstractMerchandiseActivity{

	// Navigation section
	private static final String NAV_SCREEN_PATH = "f_shop/s_data";
	/**
	 * getNavigationPath reports sectionName, which starts as NAV_SCREEN_PATH and is switched to
	 * this value when the card step is shown, just before sendNavigationNotification is called.
	 */
	private static final String NAV_SCREEN_PATH_2 = "f_shop/s_creditcard";

	// Index response
	private static final int BUYER_NAME_INDEX_RESPONSE = 1;
	/**
	 * Slot positions in purchaseFormResponse, the 32-entry array handed to send_Shop_Purchase.
	 * Slot 0 holds the shop id; slots 12 to 22 are filled by getSubmitValues as copies of the
	 * buyer values (name, surnames, NIF, mail, address, town, zip, province, country, phone);
	 * slots 23 to 31 are filled by validateCreditCardFormValues.
	 */
	private static final int MAIL_INDEX_RESPONSE = 5;
	private static final int COUNTRY_CODE_INDEX_RESPONSE = 10;		
	private static final int CREDIT_CARD_TYPE_INDEX_RESPONSE = 23;
	private static final int CREDIT_CARD_NUMBER_INDEX_RESPONSE = 24;
	private static final int CREDIT_CARD_CCV_INDEX_RESPONSE = 25;	
	private static final int CREDIT_CARD_OWNER_INDEX_RESPONSE = 26;
	private static final int CREDIT_CARD_DATE_EXP_INDEX_RESPONSE = 27;
	private static final int COMMENT_INDEX_RESPONSE = 29;
	private static final int GIFT_TEXT_INDEX_RESPONSE = 30;
	private static final int BASKET_INDEX_RESPONSE = 31;

	private static final int LAST_NAME_1_INDEX_RESPONSE = 2;
	private static final int LAST_NAME_2_INDEX_RESPONSE = 3;	
	private static final int NIF_INDEX_RESPONSE = 4;
	private static final int ADDRESS_INDEX_RESPONSE = 6;
	private static final int TOWN_INDEX_RESPONSE = 7;
	private static final int ZIP_CODE_INDEX_RESPONSE = 8;			
	private static final int PROVINCE_CODE_INDEX_RESPONSE = 9;	
	private static final int PHONE_INDEX_RESPONSE = 11;
	/**
	 * Written in the first continue click from the selected shipping method; the other slots in
	 * this group are written by getSubmitValues.
	 */
	private static final int SHIPPING_METHOD_ID_INDEX_RESPONSE = 28;		
	
	// Widgets for address step
	private EditText editAddress;
	private EditText editTown;
	private EditText editZipCode;	
	private EditText editProvince;
	private Spinner provincesCombo;
	private Spinner countriesCombo;
	private Spinner shippingMethodCombo;
	/**
	 * The five address values (address, town, zip, province, country) sent with the last
	 * shipping-method request; null until the first request, then compared slot by slot to skip
	 * repeated requests.
	 */
	private String[] storedShippingMethodParams;
	
	// Widgets for credit card step
	private EditText editCreditCardOwner;
	private EditText editCreditCardCVV;
	private EditText editCreditCardNumber;
	private Spinner comboExpirationYear;
	private Spinner comboExpirationMonth;
	private Spinner comboCreditCardType;
	/**
	 * Years shown by the expiration-year spinner, in spinner order, so a selected position maps
	 * straight to a year.
	 */
	private Integer[] years;

	// Common widgets
	private EditText editName;
	private EditText editSurname;
	private EditText editSurname2;
	private EditText editNif;
	private EditText editMail;
	private EditText editPhone;	
	private ScrollView panel;


	/**
	 * Current navigation path; only the first continue click changes it.
	 */
	private String sectionName = NAV_SCREEN_PATH;

	/**
	 * Set once GetCountriesTask returns more than one country and never set back to false here.
	 * When true, the province is typed and the country comes from a spinner; when false, the
	 * province comes from a spinner and the single loaded country is used.
	 */
	private boolean internationalFlag = false;
	/**
	 * Shared request array built across both steps and sent as is by SubmitCreditCardFormTask;
	 * indices follow the *_INDEX_RESPONSE constants and the mirror slots described above.
	 */
	private Object[] purchaseFormResponse = new Object[32];
	private MerchandiseController.Shop currentShop;
	/**
	 * Filled by GetShippingMethodsTask; its order matches the entries of shippingMethodCombo, so a
	 * spinner position indexes this list.
	 */
	private List<MerchandiseController.ShippingMethod> shippingMethods = null;
	/**
	 * Assigned after initCountryProvinceFields runs; getCountryCodeToSubmit dereferences it, so it
	 * must be set before any country code is read.
	 */
	private List<MerchandiseController.Country> countries = null;
	/**
	 * Formatted total (basket price plus delivery cost, followed by the currency symbol) computed
	 * by getDeliveryCostMessage and reused in the step-two confirmation text.
	 */
	private String totalPrice;

	@Override
	protected View generateConcreteContent() {		


		// Inflated without a parent; every widget lookup below searches inside this ScrollView.
		panel = (ScrollView)View.inflate(this, R.layout.merchandise_form_layout, null); 

		// The shop id must already be in the session variables as an Integer; the cast unboxes it,
		// so a missing entry fails here. Field lookups below must run before the click listeners,
		// which read those EditText fields.
		int shopId = (Integer)getSessionVariables().get("shopId");
		this.currentShop = controller.getShopById(shopId);

		populateFormFields();

		// LOPD
		TextView lopdView = (TextView) panel.findViewById(R.id.lopdTextView);
		lopdView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String lopdUrl;
				if(CommonUtils.isSpanishLanguage()){
					lopdUrl = getResources().getString(R.id.lopdUrl_es);
				}else{
					lopdUrl = getResources().getString(R.id.lopdUrl_en);
				}

				launchWebBrowser(lopdUrl);
			}
		});

		// Finally, set on click listener for continue button
		Button continueButton = (Button) panel.findViewById(com.dalnoren.mcclient.R.id.continueButton);
		// First-step submit. getSubmitValues returns null when the mail format check fails, having
		// already shown an error, and checkVoidValues shows its own error on any empty text; only
		// when both pass are preferences overwritten with the entered data, and the step changes
		// only if a non-empty shipping-method list has arrived.
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {				

				// Get values
				Object[] values = getSubmitValues();

				// Check for empty values
				if((values != null)&&(!checkVoidValues(values))){

					// Reset user data to preferences
					updateUserDataInPreferences();

					// After checking the fields, go on only if shipping methods are known
					if((shippingMethods != null) && (shippingMethods.size() != 0)){
						
						// Extract shipping ID for that method
						int methodIndex = shippingMethodCombo.getSelectedItemPosition(); 
						
						// updateShippingMethods filled the spinner from shippingMethods in the
						// same order, so the selected position picks the matching method; for
						// example position 1 selects the second method the server returned.
						ShippingMethod method = shippingMethods.get(methodIndex);
						purchaseFormResponse[SHIPPING_METHOD_ID_INDEX_RESPONSE] = method.getMethodId();
						
						// getDeliveryCostMessage also sets totalPrice, which the step-two
						// confirmation inserts into its text. The form switch below runs right
						// after the dialog is requested, not when it is dismissed.
						myShowDialog(createAlertDialog(getString(R.string.merchandise_delivery_costs_title), 
								getDeliveryCostMessage(method), 
								getString(R.string.c_continue), 
								null, 
								null, 
								null));

						// Prepare the credit card form
						populateCreditCardFormFields();

						// We have values, we switch off step1 and set step2 visible
						((LinearLayout) panel.findViewById(R.id.form1)).setVisibility(View.GONE);
						((LinearLayout) panel.findViewById(R.id.form2)).setVisibility(View.VISIBLE);

						// Scroll to top
						panel.scrollTo(0, 0);

						// Send nav notification
						sectionName = NAV_SCREEN_PATH_2;
						// Reports NAV_SCREEN_PATH_2, because sectionName was just changed and
						// getNavigationPath returns it.
						sendNavigationNotification();

					}else{
						// We don't know the shipping methods valid for the form data
						String messageError = getResources().getString(R.string.merchandise_shipping_methods_invalid_error_msg);
						// Reached when no method list has been received yet or the list is empty,
						// for instance while an address field is still blank and no request has
						// been sent.
						myShowDialog(createErrorDialog(messageError));
						
					}
				}

			}
		});

		// Keep the soft keyboard hidden when the screen is shown
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Launch async task to obtain list of countries
		new GetCountriesTask().execute();

		return panel;
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return new ControllerTuple[]{new ControllerTuple(controller, allHandlerFilter)};
	}

	@Override
	protected String getNavigationPath() {
		// Returns the current step's path, which changes after the first continue click.
		return sectionName;
	}

	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected void handleDataMessage(Message msg) {
	}





	// -----------------------------------------------------------
	// COMMON FORM 1 METHODS (ADDRESS)
	// -----------------------------------------------------------




	private void populateFormFields() {

		// FIXME: Set content to continue button

		// User name
		LinearLayout panelName = (LinearLayout) panel.findViewById(R.id.editName);
		// Each field panel holds a child with id editField, so the lookup is scoped to its panel
		// to get the right EditText.
		editName = (EditText) panelName.findViewById(R.id.editField);		
		// Prefills from the session variable "name", else from the stored preference of the same
		// key, else shows the field label as a hint.
		setDefaultValueForField(editName, "name", R.string.madridista_name_field_label);

		// First Surname
		LinearLayout panelSurname = (LinearLayout) panel.findViewById(R.id.editSurname);
		editSurname = (EditText) panelSurname.findViewById(R.id.editField);
		setDefaultValueForField(editSurname, "surname1", R.string.madridista_surname1_field_label);		

		// Second surname		
		LinearLayout panelSurname2 = (LinearLayout) panel.findViewById(R.id.editSurname2);
		editSurname2 = (EditText) panelSurname2.findViewById(R.id.editField);
		setDefaultValueForField(editSurname2, "surname2", R.string.madridista_surname2_field_label);

		// NIF
		LinearLayout panelNif = (LinearLayout) panel.findViewById(R.id.editNif);
		editNif = (EditText) panelNif.findViewById(R.id.editField);	
		setDefaultValueForField(editNif, "nif", R.string.madridista_nif_field_label);

		// Address
		LinearLayout panelAddress = (LinearLayout) panel.findViewById(R.id.editAddress);
		editAddress = (EditText) panelAddress.findViewById(R.id.editField);	
		setDefaultValueForField(editAddress, "address", R.string.madridista_address_field_label);		
		// An editor action in address, town or zip (and in the province field when it is typed)
		// re-checks whether shipping methods must be fetched again.
		addEditTextListenerToCheckShippingMethods(editAddress);

		// Replaces the listener set by the previous call with one doing the same check; returning
		// false leaves the action unconsumed, so the keyboard still performs its default action.
		editAddress.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				checkForUpdateShippingMethods();
				return false;
			}
		});		

		// Town
		LinearLayout panelTown = (LinearLayout) panel.findViewById(R.id.editTown);
		editTown = (EditText) panelTown.findViewById(R.id.editField);
		setDefaultValueForField(editTown, "city", R.string.madridista_city_field_label);	
		addEditTextListenerToCheckShippingMethods(editTown);

		// Zip Code
		LinearLayout panelZipCode = (LinearLayout) panel.findViewById(R.id.editZipCode);
		editZipCode = (EditText) panelZipCode.findViewById(R.id.editField);
		setDefaultValueForField(editZipCode, "zipCode", R.string.madridista_zipCode_field_label);	
		addEditTextListenerToCheckShippingMethods(editZipCode);

		// Phone
		LinearLayout panelPhone = (LinearLayout) panel.findViewById(R.id.editPhone);
		editPhone = (EditText) panelPhone.findViewById(R.id.editField);			
		// The keys "Phone" and "mail" must match those used in getSubmitValues and
		// updateUserDataInPreferences so that the values round-trip between session, preferences
		// and form.
		setDefaultValueForField(editPhone, "Phone", R.string.madridista_phone_field_label);
		editPhone.setInputType(InputType.TYPE_CLASS_PHONE);		

		// Mail
		LinearLayout panelMail = (LinearLayout) panel.findViewById(R.id.editMail);
		editMail = (EditText) panelMail.findViewById(R.id.editField);	
		setDefaultValueForField(editMail, "mail", R.string.madridista_mail_field_label);
		editMail.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);	

		// Shipping method Combo
		LinearLayout panelComboShippingMethod = (LinearLayout) panel.findViewById(R.id.comboShippingMethod);
		// Has no adapter until GetShippingMethodsTask succeeds and updateShippingMethods sets one.
		shippingMethodCombo = (Spinner) panelComboShippingMethod.findViewById(R.id.comboField);
		TextView labelShippingMethodCombo = (TextView) panelComboShippingMethod.findViewById(R.id.comboLabel);
		labelShippingMethodCombo.setText(R.string.merchandise_shipping_method_label);
		
	}

	/**
	 * Returning false means the editor action is not consumed, so the check runs in addition to
	 * the keyboard's normal behaviour.
	 */
	private void addEditTextListenerToCheckShippingMethods(EditText editText) {
		editText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				checkForUpdateShippingMethods();
				return false;
			}
		});		
	}

	/**
	 * Each selection change of the province or country spinner re-runs the shipping-method check;
	 * clearing the selection does nothing.
	 */
	private void addSpinnerListenerToCheckShippingMethods(Spinner spinner) {
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				checkForUpdateShippingMethods();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Builds the five address values in the same order as storedShippingMethodParams. It returns
	 * early, leaving the stored copy untouched, if any value is empty; otherwise it starts a
	 * request when nothing was stored yet or at least one value differs. For example, stored
	 * values {"A","B","1","X","Y"} against current ones whose zip is "2" mark a change and
	 * refetch, while identical values do nothing. Reading province and country needs the country
	 * data loaded.
	 */
	private void checkForUpdateShippingMethods() {
		
		// We will check all the fields loaded for the address section. If some of them is empty, we do nothing for the
		// moment. Otherwise, we launch an async task
		// FIXME: Launch it automatically? Although there is some field empty.. or wait for going to second one?
		
		// Fields involved in the address section (CA, SG, ZC, PR, CY)		
		String[] parameters = {editAddress.getText().toString(),
								editTown.getText().toString(),
								editZipCode.getText().toString(),
								getProvinceValueToSubmit(),
								getCountryCodeToSubmit()};
		
		// Check for empty fields
		boolean hasChangedFields = false;
		for (int i=0; i<parameters.length; i++) {
			String value = parameters[i];
			if(Utils.isStringVoid(value)){
				// Some mandatory field is empty, we avoid sending nothing
				return;
			}
			
			// With nothing stored, every value counts as unchanged here; the null test below still
			// forces a request in that case.
			if ((storedShippingMethodParams == null) || (value.equals(storedShippingMethodParams[i]))) {
				continue;
			}
			hasChangedFields = true;
		}
		
		// Send task in two cases:
		// - If there are no stored fields to compare with
		// - If any of the fields differ from the stored ones
		if((storedShippingMethodParams == null) || ((storedShippingMethodParams != null) && (hasChangedFields))){
			
			// The new values are stored before the request finishes, so after a failed request the
			// same address is not requested again until some value changes.
			storedShippingMethodParams = parameters;
			
			// Send info to update shipping methods
			new GetShippingMethodsTask().execute();			
		}		
	}

	
	
	/**
	 * Rebuilds the shipping spinner from shippingMethods, one entry per method in list order
	 * showing each method name; an empty list gives an empty spinner.
	 */
	private void updateShippingMethods() {
		// According the number of shipping methods received from GP
		// we update the content of the combo.
		
		
		int shippingMethodsNumber = shippingMethods.size();
		String[] shipingMethodNames = new String[shippingMethodsNumber];
		
		for (int i = 0; i < shippingMethodsNumber; i++) {
			shipingMethodNames[i] = shippingMethods.get(i).getMethodName();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, shipingMethodNames);
		shippingMethodCombo.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
	}

	/**
	 * Chooses between two province and country modes from the size of the loaded country list.
	 * With more than one country the province spinner is hidden, a typed province field is shown
	 * and the country spinner lists every country; otherwise the typed field and the country panel
	 * are hidden and provinces come from the province_names array.
	 */
	private void initCountryProvinceFields(List<Country> countriesList) {




		// Check if international flag is needed to be enabled
		if(countriesList.size() > 1) {
			// Only sizes above one switch modes; a list of one keeps the single-country layout,
			// where getCountryCodeToSubmit takes the first entry.
			internationalFlag = true;
		}

		// If it is international, we enable the Province text area.
		// In other case, a list of provinces is provided for the user to select
		// Fill Provinces
		LinearLayout panelComboProvince = (LinearLayout) panel.findViewById(R.id.comboProvince);
		LinearLayout panelEditProvince = (LinearLayout) panel.findViewById(R.id.editProvince);
		if(internationalFlag) {

			panelComboProvince.setVisibility(View.GONE);

			// Set province Edit field
			editProvince = (EditText) panelEditProvince.findViewById(R.id.editField);
			setDefaultValueForField(editProvince, "Province", R.string.madridista_province_field_label);			
			addEditTextListenerToCheckShippingMethods(editProvince);	

		}else{			

			panelEditProvince.setVisibility(View.GONE);

			// Set Province combo data
			provincesCombo = (Spinner) panelComboProvince.findViewById(R.id.comboField);
			String[] provinceNames = getResources().getStringArray(R.array.province_names);		
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, provinceNames);
			provincesCombo.setAdapter(adapter);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			TextView labelProvinceCombo = (TextView) panelComboProvince.findViewById(R.id.comboLabel);
			labelProvinceCombo.setText(R.string.madridista_province_field_label);

			// Get possible previous selection
			int selectedItem = -1;
			String defaultValue = getDefaultValueForField("Province");
			if (!Utils.isStringVoid(defaultValue)) {
				// The stored value is a province code, so it is matched against ProvincesCodes
				// names and the matching ordinal is used as spinner position; this relies on
				// province_names listing provinces in the same order as the enum. For example, a
				// stored code equal to the third constant's name selects position 2.
				ProvincesCodes[] provinceCodes = ProvincesCodes.values();
				for (int i = 0; i < provinceCodes.length; i++) {
					String provinceCode = provinceCodes[i].toString();
					if (provinceCode.equals(defaultValue)) {
						selectedItem = i;
						break;
					}
				}
				// When no code matches, the spinner keeps its default first entry.
				if (selectedItem != -1) {
					provincesCombo.setSelection(selectedItem);
				}
			}

			// Add listener
			addSpinnerListenerToCheckShippingMethods(provincesCombo);

		}

		// Combo Country
		LinearLayout panelCountries = (LinearLayout) panel.findViewById(R.id.comboCountry);
		if(internationalFlag) {
			countriesCombo = (Spinner) panelCountries.findViewById(R.id.comboField);
			String[] countriesNames = getCountryNames(countriesList);		
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countriesNames);
			countriesCombo.setAdapter(adapter);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			TextView labelCountriesCombo = (TextView) panelCountries.findViewById(R.id.comboLabel);
			labelCountriesCombo.setText(R.string.madridista_country_field_label);			

			// Get possible previous selection
			String defaultValue = getDefaultValueForField("Country");
			// A stored country code is matched against the loaded list, and its index is used as
			// the spinner position because countriesNames was built in the same order.
			if(!Utils.isStringVoid(defaultValue)){
				int selectedItem = -1;
				int countriesNumber = countriesList.size();
				for (int i = 0; i < countriesNumber; i++) {
					String countryCode = countriesList.get(i).getCode();
					if(countryCode.equals(defaultValue)){						
						selectedItem = i;
						break;
					}
				}
				if(selectedItem != -1){
					countriesCombo.setSelection(selectedItem);					
				}
			}

			// Add listener
			addSpinnerListenerToCheckShippingMethods(countriesCombo);

		}else{
			panelCountries.setVisibility(View.GONE);
		}		
	}

	/**
	 * Display names in list order, so spinner positions line up with the countries list used by
	 * getCountryCodeToSubmit.
	 */
	private String[] getCountryNames(List<Country> countries) {
		String[] names = new String[countries.size()];
		int i = 0;
		for (Country country : countries) {
			names[i] = country.getName();
			i++;
		}
		return names;
	}

	/**
	 * Looks in the session variables first, then in stored preferences; only when both are empty
	 * does the field get the hint instead of text.
	 */
	private void setDefaultValueForField(EditText view, String fieldKey, int hintResId) {
		String defaultValue = (String) getSessionVariables().get(fieldKey);
		if (Utils.isStringVoid(defaultValue)) {
			defaultValue = PreferencesUtils.getStringPreference(this, fieldKey);
		}
		if (Utils.isStringVoid(defaultValue)) {
			view.setHint(hintResId);
		} else {
			view.setText(defaultValue);
		}
	}

	/**
	 * Same two-level lookup as setDefaultValueForField, used for spinners that restore a selection
	 * rather than text.
	 */
	private String getDefaultValueForField(String fieldKey) {
		String defaultValue = (String) getSessionVariables().get(fieldKey);
		if (Utils.isStringVoid(defaultValue)) {
			defaultValue = PreferencesUtils.getStringPreference(this, fieldKey);
		}
		return defaultValue;
	}

	/**
	 * Copies every first-step value into purchaseFormResponse and into the session variables under
	 * the keys the prefill reads, so setDefaultValueForField finds them on the next prefill. Mail
	 * is checked last: on a bad format the error dialog is shown and null returned, though the
	 * other slots and session values have already been updated.
	 */
	private Object[] getSubmitValues(){

		// Shop ID
		purchaseFormResponse[0] = currentShop.getId();		

		// Name
		purchaseFormResponse[BUYER_NAME_INDEX_RESPONSE] = editName.getText().toString();
		// Slot 0 above is the shop id, a number rather than a String, so checkVoidValues skips it.
		// Slot 12 repeats the buyer name, and slots 13 to 22 below repeat the other buyer values
		// the same way.
		purchaseFormResponse[12] = purchaseFormResponse[BUYER_NAME_INDEX_RESPONSE];
		getSessionVariables().put("name", purchaseFormResponse[BUYER_NAME_INDEX_RESPONSE]);

		// Surname1
		// FIXME: How to set the text here regarding View.setText()?
		purchaseFormResponse[LAST_NAME_1_INDEX_RESPONSE] = editSurname.getText().toString();
		getSessionVariables().put("surname1", purchaseFormResponse[LAST_NAME_1_INDEX_RESPONSE]);

		// Surname2
		purchaseFormResponse[LAST_NAME_2_INDEX_RESPONSE] = editSurname2.getText().toString();
		getSessionVariables().put("surname2", purchaseFormResponse[LAST_NAME_2_INDEX_RESPONSE]);

		// Surnames
		purchaseFormResponse[13] = purchaseFormResponse[LAST_NAME_1_INDEX_RESPONSE];
		purchaseFormResponse[14] = purchaseFormResponse[LAST_NAME_2_INDEX_RESPONSE];

		// NIF Number
		purchaseFormResponse[NIF_INDEX_RESPONSE] = editNif.getText().toString();
		getSessionVariables().put("nif", purchaseFormResponse[NIF_INDEX_RESPONSE]);
		purchaseFormResponse[15] = purchaseFormResponse[NIF_INDEX_RESPONSE];

		// Address
		purchaseFormResponse[ADDRESS_INDEX_RESPONSE] = editAddress.getText().toString();
		getSessionVariables().put("address", purchaseFormResponse[ADDRESS_INDEX_RESPONSE]);
		purchaseFormResponse[17] = purchaseFormResponse[ADDRESS_INDEX_RESPONSE];

		// Town or city
		purchaseFormResponse[TOWN_INDEX_RESPONSE] = editTown.getText().toString();
		getSessionVariables().put("city", purchaseFormResponse[TOWN_INDEX_RESPONSE]);
		purchaseFormResponse[18] = purchaseFormResponse[TOWN_INDEX_RESPONSE];

		// ZIP Code		
		purchaseFormResponse[ZIP_CODE_INDEX_RESPONSE] = editZipCode.getText().toString();
		getSessionVariables().put("zipCode", purchaseFormResponse[ZIP_CODE_INDEX_RESPONSE]);
		purchaseFormResponse[19] = purchaseFormResponse[ZIP_CODE_INDEX_RESPONSE];

		// Province code
		purchaseFormResponse[PROVINCE_CODE_INDEX_RESPONSE] = getProvinceValueToSubmit();		
		// Saved under "Province" as the submitted value, which is the enum code when the province
		// spinner is in use.
		getSessionVariables().put("Province", purchaseFormResponse[PROVINCE_CODE_INDEX_RESPONSE]);
		purchaseFormResponse[20] = purchaseFormResponse[PROVINCE_CODE_INDEX_RESPONSE];

		// Country code
		purchaseFormResponse[COUNTRY_CODE_INDEX_RESPONSE] = getCountryCodeToSubmit();
		getSessionVariables().put("Country", purchaseFormResponse[COUNTRY_CODE_INDEX_RESPONSE]);
		purchaseFormResponse[21] = purchaseFormResponse[COUNTRY_CODE_INDEX_RESPONSE];

		// Phone		
		purchaseFormResponse[PHONE_INDEX_RESPONSE] = editPhone.getText().toString();
		getSessionVariables().put("Phone", purchaseFormResponse[PHONE_INDEX_RESPONSE]);
		purchaseFormResponse[22] = purchaseFormResponse[PHONE_INDEX_RESPONSE];

		// Mail
		String mail = editMail.getText().toString();
		// Utils.isEmail alone decides whether the mail text is accepted.
		if(!Utils.isEmail(mail)){
			// Check email format
			String messageError = getResources().getString(R.string.madridista_email_field_format_error);
			myShowDialog(createErrorDialog(messageError));
			return null;
		}else {
			// Correct format?? Send it!
			purchaseFormResponse[MAIL_INDEX_RESPONSE] = mail; 
			getSessionVariables().put("mail", purchaseFormResponse[MAIL_INDEX_RESPONSE]);

			// Indexes for compatibility with other methods
			purchaseFormResponse[16] = purchaseFormResponse[MAIL_INDEX_RESPONSE];
		}

		return purchaseFormResponse;		
	}

	/**
	 * Needs countries loaded. In the multi-country mode the country spinner position indexes the
	 * same position in countries.
	 */
	private String getCountryCodeToSubmit(){
		String countryCode;
		if(internationalFlag) {
			int countryValue = countriesCombo.getSelectedItemPosition();
			countryCode = countries.get(countryValue).getCode();					
		}else{
			// All codes will be the same
			countryCode = countries.get(0).getCode();
		}

		return countryCode;
	}

	/**
	 * Returns the typed text in multi-country mode, or else the name of the ProvincesCodes
	 * constant whose ordinal equals the spinner position; for example position 0 gives the first
	 * constant's name.
	 */
	private String getProvinceValueToSubmit(){
		String province;
		if(internationalFlag) {
			province = editProvince.getText().toString();
		}else{
			int provinceIndex = provincesCombo.getSelectedItemPosition();
			ProvincesCodes[] provincesCodes = ProvincesCodes.values();
			province = provincesCodes[provinceIndex].toString();
		}
		return province;
	}

	/**
	 * Scans all 32 slots but tests only String entries, so null and non-String slots such as the
	 * shop id or the expiry Date pass. It shows an error and returns true at the first empty
	 * string, so true means the submit must stop.
	 */
	private boolean checkVoidValues( Object[] values) {

		int size = values.length;
		for (int i = 0; i < size; i++) {
			Object value = values[i];
			if(value instanceof String){
				String stringValue = (String)value;
				if(Utils.isStringVoid(stringValue)){
					// Some mandatory field is empty, we avoid sending nothing
					String messageError = getResources().getString(R.string.madridista_edit_field_void_error);
					myShowDialog(createErrorDialog(messageError));
					return true;
				}
			}
		}		
		return false;
	}

	
	/**
	 * Fills three placeholders in the template: {productsPrice} from the BASKET_PRICE_PARAM
	 * BigDecimal extra, {deliveryCost} from the method price, and {totalPrice} from their sum,
	 * each followed by the shop's currency symbol. For example, a basket of 25.50, a method price
	 * of 4.95 and symbol € give "25.50€", "4.95€" and "30.45€". The intent must carry that extra,
	 * and the total is kept in totalPrice for step two.
	 */
	private String getDeliveryCostMessage(ShippingMethod method) {

		String message = getString(R.string.merchandise_delivery_costs_msg);
		String currenceSymbol =  currentShop.getCurrencySymbol(); 

		// Replace productsPrice
		BigDecimal basketPrice = (BigDecimal) getIntent().getSerializableExtra("BASKET_PRICE_PARAM");
		String productPrice = basketPrice.toString() + currenceSymbol;
		message = message.replace("{productsPrice}", productPrice);

		// Replace deliveryCost
		String deliveryCosts = method.getPrice() + currenceSymbol; 
		message = message.replace("{deliveryCost}", deliveryCosts);
		
		// Replace totalPrice
		BigDecimal price = basketPrice.add(new BigDecimal(method.getPrice()));
		this.totalPrice = price + currenceSymbol;
		
		message = message.replace("{totalPrice}", totalPrice);

		return message;		
	}

	/**
	 * Must run after getSubmitValues, because province and country are read from the slots it has
	 * just filled rather than from the widgets.
	 */
	private void updateUserDataInPreferences() {
		
		updatePrefereceValue(editName, "name");
		updatePrefereceValue(editSurname, "surname1");
		updatePrefereceValue(editSurname2, "surname2");
		updatePrefereceValue(editNif, "nif");
		updatePrefereceValue(editAddress, "address");
		updatePrefereceValue(editTown, "city");
		updatePrefereceValue(editZipCode, "zipCode");
		updatePrefereceValue(editPhone, "Phone");
		updatePrefereceValue(editMail, "mail");	
		
		PreferencesUtils.setPreferenceValue(this, "Province", (String)purchaseFormResponse[PROVINCE_CODE_INDEX_RESPONSE]);
		PreferencesUtils.setPreferenceValue(this, "Country", (String)purchaseFormResponse[COUNTRY_CODE_INDEX_RESPONSE]);
	}

	/**
	 * Stores the field's current text under preferenceId, overwriting any earlier value; empty
	 * text is stored as it is.
	 */
	private void updatePrefereceValue(EditText view, String preferenceId) {
		PreferencesUtils.setPreferenceValue(this, preferenceId, view.getText().toString());		
	}





	// -----------------------------------------------------------
	// COMMON FORM 2 METHODS (CREDIT CARD)
	// -----------------------------------------------------------


	private void populateCreditCardFormFields() {

		// Credit card owner name
		LinearLayout panelCreditCardOwner = (LinearLayout) panel.findViewById(R.id.editCreditCardOwner);
		// Called on each successful first-step click, so the card spinners get fresh adapters and
		// start from their first entries each time, while typed card text stays in its EditText.
		editCreditCardOwner = (EditText) panelCreditCardOwner.findViewById(R.id.editField);	
		editCreditCardOwner.setHint(R.string.merchandise_creditCard_owner_label);

		// Credit card type 
		LinearLayout panelCreditCardType = (LinearLayout) panel.findViewById(R.id.comboCreditCardType);
		comboCreditCardType = (Spinner) panelCreditCardType.findViewById(R.id.comboField);			
		String[] cardTypes;

		// A shop id kept as an integer resource selects an alternative list of card types;
		// validateCreditCardFormValues makes the same choice for the code list, so the display and
		// code arrays must keep the same length and order.
		int planetaId = getResources().getInteger(R.id.PlanetaShopIdentifier);
		if(planetaId == currentShop.getId()) {

			// Get string array defined as resource for Planeta
			cardTypes = getResources().getStringArray(R.array.merchandise_credit_card_types_planeta);			
		}else{
			// Get string array defined as resource
			cardTypes = getResources().getStringArray(R.array.merchandise_credit_card_types);
		}	
		ArrayAdapter<String> creditCardTypeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cardTypes);
		comboCreditCardType.setAdapter(creditCardTypeAdapter);
		creditCardTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		TextView labelCreditCardTypeCombo = (TextView) panelCreditCardType.findViewById(R.id.comboLabel);
		labelCreditCardTypeCombo.setText(R.string.merchandise_credit_card_type_field_label);				

		// Credit card number
		LinearLayout panelCreditCardNumber = (LinearLayout) panel.findViewById(R.id.editCreditCardNumber);
		editCreditCardNumber = (EditText) panelCreditCardNumber.findViewById(R.id.editField);	
		editCreditCardNumber.setHint(R.string.madridista_creditCard_number_field_label);
		editCreditCardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

		// Credit card CVV
		LinearLayout panelCreditCardCVV = (LinearLayout) panel.findViewById(R.id.editCreditCardCVV);
		editCreditCardCVV = (EditText) panelCreditCardCVV.findViewById(R.id.editField);	
		editCreditCardCVV.setHint(R.string.madridista_cvv_field_label);
		editCreditCardCVV.setInputType(InputType.TYPE_CLASS_NUMBER);

		// Credit card expiration year 
		LinearLayout panelExpirationYear = (LinearLayout) panel.findViewById(R.id.comboExpirationYear);
		comboExpirationYear = (Spinner) panelExpirationYear.findViewById(R.id.comboField);

		// Populate years field combo
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// Offers twelve expiration years starting with the current one: if the current year is Y,
		// the entries run from Y to Y+11.
		int yearsLength = 12;
		years = new Integer[yearsLength];
		for (int i = 0; i < yearsLength; i++) {
			years[i] = currentYear + i;
		}
		ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_spinner_item, years);
		comboExpirationYear.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		TextView labelExpirationYearCombo = (TextView) panelExpirationYear.findViewById(R.id.comboLabel);
		labelExpirationYearCombo.setText(R.string.madridista_creditCard_year_field_label);

		// Credit card expiration month
		LinearLayout panelExpirationMonth = (LinearLayout) panel.findViewById(R.id.comboExpirationMonth);
		comboExpirationMonth = (Spinner) panelExpirationMonth.findViewById(R.id.comboField);		
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.madridista_month_field_values));
		comboExpirationMonth.setAdapter(adapter2);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		TextView labelExpirationMonthCombo = (TextView) panelExpirationMonth.findViewById(R.id.comboLabel);
		labelExpirationMonthCombo.setText(R.string.madridista_creditCard_month_field_label);			

		// Set current month
		int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
		// Calendar.MONTH counts from zero, so the current month selects its own entry in the month
		// array, e.g. the fifth month selects position 4.
		comboExpirationMonth.setSelection(currentMonth);

		// Finally, set on click listener for continue button 2
		Button continueButton2 = (Button) panel.findViewById(R.id.continueButton2);
		// Second-step submit: after validation the confirmation shows totalPrice and the card's
		// last four digits, and only the dialog's OK button starts the submission.
		continueButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Validate fields
				boolean correctData = validateCreditCardFormValues();

				// If all values are fine to be passed to GP, proceed...
				if(correctData){
					String message = getResources().getString(R.string.merchandise_creditCard_form_confirmation_message);
					message = message.replace("{totalPrice}", totalPrice);
					String creditCard = (String) purchaseFormResponse[CREDIT_CARD_NUMBER_INDEX_RESPONSE];
					// Validation rejects numbers shorter than ten characters, so taking the last
					// four never goes out of range.
					String digits = creditCard.substring(creditCard.length() - 4, creditCard.length());
					message = message.replace("{last4digitsCreditCard}", digits);
					
					// We show confirmation message for the user
					myShowDialog(createAlertDialog(getString(R.string.merchandise_creditCard_form_confirmation_message_title),
													message,
													getString(android.R.string.ok), 
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															// Launch credit card form transaction
															new SubmitCreditCardFormTask().execute();
														}
													},
													getString(android.R.string.cancel), 
													null));
				}				
			}
		});
	}

	/**
	 * Writes card type, owner, number, CVV, expiry date, empty gift text and comment, and the
	 * basket string into purchaseFormResponse. It returns false at the first failing check with an
	 * error dialog shown, and slots written before that point keep their new values.
	 */
	private boolean validateCreditCardFormValues() {

		// FIXME:				
		// Credit card type
		int cardTypeIndex = comboCreditCardType.getSelectedItemPosition();

		String[] cardTypeCodes;
		int planetaId = getResources().getInteger(R.id.PlanetaShopIdentifier);
		if(planetaId == currentShop.getId()) {

			// Get array of String to represent each Card type
			cardTypeCodes = getResources().getStringArray(R.array.merchandise_credit_card_types_codes_planeta);
		}else{
			// Get array of String to represent each Card type
			cardTypeCodes = getResources().getStringArray(R.array.merchandise_credit_card_types_codes);
		}		

		// The code list was chosen with the same shop test as the display list in
		// populateCreditCardFormFields, so the spinner position indexes the matching code.
		String selectedCode = cardTypeCodes[cardTypeIndex];		
		purchaseFormResponse[CREDIT_CARD_TYPE_INDEX_RESPONSE] = selectedCode;

		// Credit card owner
		String owner = editCreditCardOwner.getText().toString();
		if(Utils.isStringVoid(owner)){			
			String messageError = getResources().getString(R.string.madridista_edit_field_void_error);
			myShowDialog(createErrorDialog(messageError));
			return false;
		}else{
			purchaseFormResponse[CREDIT_CARD_OWNER_INDEX_RESPONSE] = owner;
		}

		// Credit card number
		String value = editCreditCardNumber.getText().toString();
		// Only the length is checked: ten characters or more pass, and the number input type
		// limits typing to digits.
		if(value.length() < 10){
			String messageError = getResources().getString(R.string.madridista_creditCard_number_field_format_error);
			myShowDialog(createErrorDialog(messageError));
			return false;
		}else{
			purchaseFormResponse[CREDIT_CARD_NUMBER_INDEX_RESPONSE] = value;
		}

		// Credit card CVV: it is an optional field for AE
		value = editCreditCardCVV.getText().toString();
		// An empty CVV is accepted only when the selected code equals the exempt card-type code
		// taken from the string resources; for every other card type an empty CVV shows an error
		// and stops.
		if((Utils.isStringVoid(value)) && (!selectedCode.equals(getString(R.string.merchandise_credit_card_type_code_american_express)))){
			String messageError = getResources().getString(R.string.madridista_creditCard_number_field_format_error);
			myShowDialog(createErrorDialog(messageError));
			return false;
		}else{
			purchaseFormResponse[CREDIT_CARD_CCV_INDEX_RESPONSE] = value;
		}

		// Credit card expiration date
		int yearValue = comboExpirationYear.getSelectedItemPosition();
		// The spinner position is mapped through years, e.g. position 2 gives the current year
		// plus two; the month value is the month spinner position plus one and goes to
		// Calendar.set together with day 1.
		yearValue = years[yearValue];
		int monthValue = comboExpirationMonth.getSelectedItemPosition() + 1;
		Calendar calendarObj = Calendar.getInstance();
		calendarObj.set(yearValue , monthValue, 1);
		Date dateObj = calendarObj.getTime();
		purchaseFormResponse[CREDIT_CARD_DATE_EXP_INDEX_RESPONSE] = dateObj;

		// Set empty comment and gift text
		purchaseFormResponse[GIFT_TEXT_INDEX_RESPONSE] = "";
		// The comment slot, like the gift text above, is always empty; the basket slot below is
		// read from the controller now, so it reflects the basket when validation runs.
		purchaseFormResponse[COMMENT_INDEX_RESPONSE] = "";

		// Set basket in order format
		purchaseFormResponse[BASKET_INDEX_RESPONSE] = controller.getBasketStringFormat();
				
		return true;
	}

	

	@Override
	protected boolean onBackKeyPressed() {

		// Returns true when step two was visible and step one has been restored; false leaves the
		// back key to the default handling.
		boolean processed = false;
		LinearLayout form2 = (LinearLayout) panel.findViewById(R.id.form2);
		if(form2.getVisibility() == View.VISIBLE) {
			// Restore original main panel
			((LinearLayout) panel.findViewById(R.id.form1)).setVisibility(View.VISIBLE);
			form2.setVisibility(View.GONE);
			processed = true;
		}

		return processed;
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.merchandise_basket_name_prefix);
	}

	/**
	 * Loads the countries the current shop ships to; on success it sets up the province and
	 * country widgets and then stores the list, after which country codes can be read.
	 */
	protected class GetCountriesTask extends BaseAsyncTask<Void, Void, List<Country>> {

		public GetCountriesTask() {			
			super(MerchandiseFormActivity.this);
		}
		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}		
		@Override
		protected List<Country> doInBackground2(Void... params) throws Exception {	
			return controller.send_Retrieve_Shipable_Countries(currentShop.getId());
		}
		@Override
		protected void onPostExecute2(List<Country> result) {			
			initCountryProvinceFields(result);
			// Assigned after initCountryProvinceFields, whose spinner listeners lead to
			// getCountryCodeToSubmit, which reads this list.
			countries = result;
		}
	}

	/**
	 * Sends the filled purchaseFormResponse; on success it shows a confirmation, empties the local
	 * basket and sets the basket icon to zero products.
	 */
	protected class SubmitCreditCardFormTask extends BaseAsyncTask<Void, Void, Void> {

		public SubmitCreditCardFormTask() {			
			super(MerchandiseFormActivity.this);
		}
		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}		
		@Override
		protected Void doInBackground2(Void... params) throws Exception {	
			controller.send_Shop_Purchase(purchaseFormResponse);
			return null;
		}
		@Override
		protected void onPostExecute2(Void result) {
			// The continue button opens HomeActivity with CLEAR_TOP and SINGLE_TOP, so an existing
			// HomeActivity in the task is reused and the activities above it are finished. The
			// basket is cleared right after the dialog is requested, not when the user presses
			// continue.
			myShowDialog(createAlertDialog(null, getString(R.string.merchandise_successful_purchase_msg),
					getString(R.string.c_continue),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(MerchandiseFormActivity.this, HomeActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);							
						}
					}, null, null));

			// We empty the local contents of the basket
			controller.getBasketProducts().clear();
			
			// And set the header as "empty" using the basket icon with zero products inside
			updateBasketIconState(0);
		}
	}

	/**
	 * Requests shipping methods for the current address; on success it replaces shippingMethods
	 * and rebuilds the spinner, and on a GPResponseException it shows an error and keeps the
	 * previous list.
	 */
	protected class GetShippingMethodsTask extends BaseAsyncTask<Void, Void, List<ShippingMethod>> {

		public GetShippingMethodsTask() {			
			super(MerchandiseFormActivity.this);
		}
		
		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}
		
		@Override
		protected List<ShippingMethod> doInBackground2(Void... params) throws Exception {
			// Sends the shop id, the five address values in the order
			// checkForUpdateShippingMethods uses, and the basket string; the values are read from
			// the widgets again when the task runs, not taken from storedShippingMethodParams.
			Object[] parameters = {currentShop.getId(),
					editAddress.getText().toString(),
					editTown.getText().toString(),
					editZipCode.getText().toString(),
					getProvinceValueToSubmit(),
					getCountryCodeToSubmit(),
					controller.getBasketStringFormat()};
					
			return controller.send_Retrieve_Shipping_Methods(parameters);
		}
		
		@Override
		protected void onPostExecute2(List<ShippingMethod> result) {
			shippingMethods = result;
			updateShippingMethods();
		}
		
		@Override
		protected void processResponseError(GPResponseException e) {
			// We don't know the shipping methods valid for the form data
			String messageError = getResources().getString(R.string.merchandise_shipping_methods_invalid_error_msg);
			myShowDialog(createErrorDialog(messageError));
		}
	}
}
