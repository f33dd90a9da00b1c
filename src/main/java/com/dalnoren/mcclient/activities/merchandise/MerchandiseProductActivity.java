package com.dalnoren.mcclient.activities.merchandise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.merchandise.CustomType;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;
import com.dalnoren.mcclient.adapters.merchandise.PrintingType;
import com.dalnoren.mcclient.adapters.merchandise.Product;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail page. It lets the user pick a model, size, units and optional printing, then adds
 * a new basket item or replaces one being edited.
 */
public class MerchandiseProductActivity extends AbstractMerchandiseActivity {

	private final String LOG_TAG = "MerchandiseProductActivity";

	public static final String NOT_DEFINED = "none";

	private LinearLayout panel; // Main panel for UI controls
	private int productId;
	private Product product;
	private Button addBasketButton;
	private Button personalizeButton;
	private Spinner modelCombo;
	private Spinner sizeCombo;
	private Spinner unitsCombo;
	private TextView priceView;
	private RadioButton radioNoPersonalize;
	private RadioButton radioPlayers;
	private RadioButton radioNamePersonalize;
	private EditText editName;
	private EditText editNumber;
	private Spinner playerNamesCombo;
	private String selectedModelId;
	private ImageButton zoomButton;
	private TextView impressionLetterPrice;
	private JSONObject selectedSize;
	private ImageView productImageView;
	private CustomType customType = null;
	private PrintingType currentPrintingType;
	private TextWatcher nameWatcher;
	private TextWatcher numberWatcher;

	private boolean isModified = false; // true if this activity is displayed
										// because of modifying an item in the
										// basket
	private int productIndex = -1; // The index of the product in the basket to
									// be modified
	private boolean newIntentReceived = false;

	@Override
	protected View generateConcreteContent() {

		// Inflate UI root element
		panel = (LinearLayout) View.inflate(this,
				R.layout.merchandise_product_layout, null);
		paintShopName(panel);
		return panel;
	}

	@Override 
	protected void onNewIntent(Intent intent){
		
		// onNewIntent does not replace getIntent(), so this flag keeps onStart from reloading the
		// product and basket index from the intent that first started the activity.
		newIntentReceived = true;
		productIndex = intent.getIntExtra("modifyProduct", -1);
		isModified = productIndex != -1;
		productId = intent.getIntExtra("productId", -1);
		product = controller.getProduct(productId);
	}


	/**
	 * The whole form is rebuilt on every start from the current product and, when editing, from
	 * the basket item.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// Get the parameter to check if it is to display a product with given id
		if (!newIntentReceived) {
			productIndex = getIntent().getIntExtra("modifyProduct", -1);
			isModified = productIndex != -1;
			
	
			productId = getIntent().getIntExtra("productId", -1);
	
			product = controller.getProduct(productId);
		}
		// -1 means no basket item is being edited, so initModelSizeForm leaves the units spinner
		// at its first entry (1).
		int units = -1;
		try {

			JSONObject model = null;
			String chosenModelId;
			String chosenSize;
			// Userd to show modified item in the basket
			if (isModified) {
				// productIndex comes from the "modifyProduct" extra and addresses the item in the
				// controller's basket list that is being edited.
				JSONObject basketItem = controller
						.getBasketProducts().get(productIndex);
				Log.i(LOG_TAG, "BAsket item : " + basketItem.toString());

				// Find the selected model for this basket item
				String modelId = basketItem.getString("modelId");
				String sizeId = basketItem.getString("sizeId");

				// Find model and size corresponding with the product variation
				// composed by modelId and sizeId
				JSONObject[] result = getProductModelSizeByVariation(product,
						modelId, sizeId);

				model = result[0];
				JSONObject size = result[1];

				chosenSize = size.getString("size");
				chosenModelId = model.getString("model");

				units = basketItem.getInt("units");

			} else {

				// Without a basket item, the first variation supplies the initial name,
				// description, image and printing type. The remembered model and size only
				// preselect the spinners.
				model = product.getVariations().getJSONObject(0);

				// Get the last selected model and size from the user
				chosenSize = PreferencesUtils.getStringPreference(this,
						"size");
				chosenModelId = PreferencesUtils.getStringPreference(this,
						"genreModel");
			}

			// This must run before initPersonalizeMenu below. The personalize radios call
			// updateProductPrice when checked, and that reads selectedSize, priceView and
			// unitsCombo, which are all set here.
			initModelSizeForm(chosenModelId, chosenSize, units);

			updateDisplayedModel(model);

			addBasketButton = (Button) panel.findViewById(R.id.addBasketButton);

			addBasketButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (isModified) {
						replaceProductInBasket(product);
					} else {
						addProductToBasket(product);
					}
					
					//Save in preferences the user selected model 
					PreferencesUtils.setPreferenceValue(MerchandiseProductActivity.this, "genreModel", (String) modelCombo.getSelectedItem());
					
					//Save in preferences the user selected size 
					PreferencesUtils.setPreferenceValue(MerchandiseProductActivity.this, "size", (String)sizeCombo.getSelectedItem());
				}
			});

			zoomButton = (ImageButton) panel.findViewById(R.id.zoomButton);

			zoomButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Show the image
					Intent intent = new Intent(MerchandiseProductActivity.this,
							MerchandiseProductZoomActivity.class);
					intent.putExtra("productId", product.getId());

					startActivity(intent);
				}
			});

			personalizeButton = (Button) panel
					.findViewById(R.id.customizeButton);

			personalizeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showPersonalizeSection();
				}
			});

			// A null result from the mapping is treated as NOT_SUPPORTED, which hides the
			// personalize button.
			currentPrintingType = PrintingType.valueOf(model
					.getInt("printingType"));

			if (currentPrintingType == null) {
				currentPrintingType = PrintingType.NOT_SUPPORTED;
			}

			// Check if personalize section should be shown according to product
			// printing type
			boolean isPersonalized = !currentPrintingType
					.equals(PrintingType.NOT_SUPPORTED);

			if (!isPersonalized) {
				personalizeButton.setVisibility(View.GONE);

			} else { // Personalization is supported
				// Crete the personalize menu and display selected values
				String playerName = null;
				String playerNumber = null;

				if (isModified) {
					JSONObject basketItem = controller
							.getBasketProducts().get(productIndex);
					// Personalization is restored only when the stored item carries a customType.
					// Its name and number then prefill the form.
					if (!basketItem.isNull("customType")) { // A
															// customization
															// was selected

						customType = CustomType.valueOf(basketItem
								.getString("customType"));

						playerName = basketItem.getString("customName");
						playerNumber = basketItem.getString("customNumber");

						// Relies on productImageView (set in updateDisplayedModel), zoomButton and
						// personalizeButton all being assigned above.
						showPersonalizeSection();

					}
				}

				initPersonalizeMenu(playerName, playerNumber,
						currentPrintingType);
			}
		} catch (JSONException e) {
			Log.e(LOG_TAG, "Error displaying product", e);

			Toast.makeText(
					this,
					getResources()
							.getString(
									R.string.merchandise_bad_defined_product_error_msg),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Update the view with the data of the given model
	 * 
	 * @param model
	 * @throws JSONException
	 */
	private void updateDisplayedModel(JSONObject model) throws JSONException {

		// Set product name
		TextView name = (TextView) panel.findViewById(R.id.productName);
		name.setText(model.getString("name"));

		// Set product description
		TextView description = (TextView) panel
				.findViewById(R.id.productDescription);
		description.setText(model.getString("shortDescription"));

		// Set product image
		productImageView = (ImageView) panel.findViewById(R.id.productImage);
		resManager.setImageForSource(model.getString("normalImageUrl"),
				productImageView);
	}

	/**
	 * Opens the personalize panel in place of the product image and hides the personalize and zoom
	 * buttons.
	 */
	private void showPersonalizeSection() {
		productImageView.setVisibility(View.GONE);
		LinearLayout personalizePanel = (LinearLayout) panel
				.findViewById(R.id.personalizePanel);
		personalizePanel.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the button's space in the layout while the panel is
		// open.
		personalizeButton.setVisibility(View.INVISIBLE);

		zoomButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Closes the personalize panel, brings back the image and zoom button, and clears any chosen
	 * personalization.
	 */
	private void disablePersonalizeSection() {
		productImageView.setVisibility(View.VISIBLE);
		LinearLayout personalizePanel = (LinearLayout) panel
				.findViewById(R.id.personalizePanel);
		personalizePanel.setVisibility(View.GONE);

		zoomButton.setVisibility(View.VISIBLE);
		personalizeButton.setVisibility(View.INVISIBLE);

		// With customType null, composeBasketItem leaves the personalization fields out of the
		// item.
		customType = null; // Disable personalization
	}

	/**
	 * Initializes the personalize form
	 * 
	 * @throws JSONException
	 */
	private void initPersonalizeMenu(String playerName, String playerNumber,
			PrintingType prType) throws JSONException {

		final MerchandiseController.Shop currentShop = getCurrentShop();

		LinearLayout personalizePanel = (LinearLayout) panel
				.findViewById(R.id.personalizePanel);

		// Create the section for selecting existing players

		// No personalize option
		radioNoPersonalize = (RadioButton) personalizePanel
				.findViewById(R.id.radioNoPersonalize);

		radioNoPersonalize
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						if (isChecked) {
							customType = null;

							updateProductPrice();
						}
					}
				});

		// Personalize with players option
		radioPlayers = (RadioButton) personalizePanel
				.findViewById(R.id.radioPlayerPersonalize);

		JSONArray printingValues = product.getPrintingValues();

		if (printingValues != null) {

			// Enable UI to show values
			radioPlayers.setVisibility(View.VISIBLE);

			playerNamesCombo = (Spinner) personalizePanel
					.findViewById(R.id.playerNamesCombo);

			// Generate the list of players

			int totalValues = printingValues.length();
			String[] players = new String[totalValues];

			int selectedIndex = -1;

			for (int i = 0; i < totalValues; i++) {
				JSONObject printValue = printingValues.getJSONObject(i);
				String name = printValue.getString("pname");

				players[i] = name;

				if (name.equals(playerName)) {
					selectedIndex = i;
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, players);

			playerNamesCombo.setAdapter(adapter);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			if (selectedIndex != -1) { // Select the selected player in user's
										// basket item
				playerNamesCombo.setSelection(selectedIndex);
			}

			// Show the price of the prersonalized printing
			final TextView impressionPrice = (TextView) personalizePanel
					.findViewById(R.id.impressionPrice);

			// The label shows the price of the first printing value only, for every player in the
			// list.
			String printingPrice = printingValues.getJSONObject(0).getString(
					"pprice");

			String printingText = printingPrice + " "
					+ currentShop.getCurrencySymbol()
					+ " "
					+ getString(R.string.merchandise_printing_price_text);

			impressionPrice.setText(printingText);

			radioPlayers
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							if (isChecked) {

								customType = CustomType.pre;
								playerNamesCombo.setVisibility(View.VISIBLE);
								impressionPrice.setVisibility(View.VISIBLE);
								// Recalculate price
								updateProductPrice();
							} else {
								playerNamesCombo.setVisibility(View.GONE);
								impressionPrice.setVisibility(View.GONE);
							}
						}
					});

		} else {

			// UI must not show values
			radioPlayers.setVisibility(View.GONE);

			View radioPlayerPersonalizeSep = personalizePanel
					.findViewById(R.id.radioPlayerPersonalizeSep);

			// UI must not show values
			radioPlayerPersonalizeSep.setVisibility(View.GONE);
		}

		// Create the section for entering name and number
		radioNamePersonalize = (RadioButton) personalizePanel
				.findViewById(R.id.radioNamePersonalize);

		editNumber = (EditText) personalizePanel
				.findViewById(R.id.editPersNumber);

		editName = (EditText) personalizePanel.findViewById(R.id.editPersName);

		impressionLetterPrice = (TextView) personalizePanel
				.findViewById(R.id.impressionLetterPrice);

		// With predefined-only printing, the manual name/number radio and its fields stay hidden,
		// and only "none" and the player list are offered.
		if (!prType.equals(PrintingType.NAME_NUMBER_ONLY_PREDEFINED_VALUES)) {
			radioNamePersonalize.setVisibility(View.VISIBLE);

			// Name is shown unless only the number is printed
			if (!prType.equals(PrintingType.NUMBER)) {
				// The name length limit comes from the first size of the first variation,
				// whichever model and size are currently selected.
				JSONObject model = product.getVariations().getJSONObject(0); 

				JSONArray sizes = model.getJSONArray("sizes");
				JSONObject size = sizes.getJSONObject(0);
				
				// When the size has no printingMaxCharacters, no length filter is applied to the
				// name.
				if (!size.isNull("printingMaxCharacters")) {
					
					int maxCharacters = size.getInt("printingMaxCharacters");
					editName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							maxCharacters) });
					
					Log.i(LOG_TAG, "Setting mas characters to :" + maxCharacters);
				}

				// Add listener to recalculate price when the user enters name
				editName.removeTextChangedListener(nameWatcher);
				nameWatcher = new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						updateProductPrice();
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable arg0) {

					}
				};
				editName.addTextChangedListener(nameWatcher);
			} else { // No name personalization is enabled
				editName.setVisibility(View.GONE);
			}

			// Add listener to recalculate price when the user enters number
			editNumber.removeTextChangedListener(numberWatcher);
			numberWatcher = new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

					updateProductPrice();
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable arg0) {

				}
			};
			editNumber.addTextChangedListener(numberWatcher);

			// If the user has updated the entered values when changing the
			// model. Now observers for editNumber and editName are regitered
			if (CustomType.manual.equals(customType)) {
				editNumber.setText(playerNumber);
				editName.setText(playerName);
			}

			// Show the price of the personalized printing

			String printingTypeText;
			// A computing type of 0 labels the shop printing price as per letter. Any other value
			// labels it as a single price.
			if (currentShop.getPrintingComputingType() == 0) {
				printingTypeText = getString(R.string.merchandise_printing_price_by_letter_text);
			} else {
				printingTypeText = getString(R.string.merchandise_printing_price_text);
			}

			String printingText = currentShop.getPrintingPrice() + " "
					+ currentShop.getCurrencySymbol() + " " + printingTypeText;

			impressionLetterPrice.setText(printingText);

			// Add listener to show/hide text field
			radioNamePersonalize
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							if (isChecked) {
								customType = CustomType.manual;
								showManualPersonalizeControls(prType);
								updateProductPrice();
							} else {
								editNumber.setVisibility(View.GONE);
								editName.setVisibility(View.GONE);
								impressionLetterPrice.setVisibility(View.GONE);
							}
						}
					});
		} else {
			radioNamePersonalize.setVisibility(View.GONE);

			editNumber.setVisibility(View.GONE);
			editName.setVisibility(View.GONE);
			impressionLetterPrice.setVisibility(View.GONE);
		}
		// Now customType is defined (it could have been defined when the users
		// modified the product changing another product)
		if (customType == null) {
			radioNoPersonalize.setChecked(true);
		} else {
			if (customType.equals(CustomType.pre)) {
				radioPlayers.setChecked(true);
			} else {
				radioNamePersonalize.setChecked(true);
				showManualPersonalizeControls(prType);
			}
		}
	}

	/**
	 * Name entry stays hidden for NUMBER printing, where only the number is printed.
	 */
	private void showManualPersonalizeControls(PrintingType prType) {
		editNumber.setVisibility(View.VISIBLE);
		// Name is shown unless only the number is printed
		if (!prType.equals(PrintingType.NUMBER)) {
			editName.setVisibility(View.VISIBLE);
		}
		impressionLetterPrice.setVisibility(View.VISIBLE);
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getNavigationPath() {
		// For example, productId 42 gives "f_shop/s_product/p_42". It is -1 when the intent
		// carried no id.
		return "f_shop/s_product/p_" + productId;
	}

	@Override
	protected void handleDataMessage(Message msg) {

	}

	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Section name";
	}

	/**
	 * Creates the form for selecting product size, model, units and the
	 * associated behaviour
	 * 
	 * @param chosenModel
	 *            the model that has been selected the last time by the user
	 * @param chosenSize
	 *            the size that has been selected the last time by the user
	 */
	private void initModelSizeForm(String chosenModel, String chosenSize,
			int units) throws JSONException {

		// Populate model combo selector

		final JSONArray models = product.getVariations();

		String[] modelNames = new String[models.length()]; // Used to display
															// model names to
															// the user

		int modelSelectedIndex = 0; // Index for the model selected by the user

		// Get all model names to show in spinner
		for (int i = 0; i < models.length(); i++) {
			JSONObject model = models.getJSONObject(i);
			modelNames[i] = model.getString("model");

			// If the remembered model is absent or not found, the first model (index 0) stays
			// selected.
			if ((chosenModel != null) && modelNames[i].equals(chosenModel)) {
				modelSelectedIndex = i;
			}
		}

		modelCombo = (Spinner) panel.findViewById(R.id.modelCombo);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.merchandise_personalize_spinner_item, modelNames);

		modelCombo.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modelCombo.setSelection(modelSelectedIndex);

		JSONObject model = models.getJSONObject(modelSelectedIndex); // Current
																		// selected
																		// model
																		// in
																		// modelCombo

		selectedModelId = model.getString("modelId");

		// A single model named NOT_DEFINED hides the selector and its label. INVISIBLE keeps their
		// space, and selectedModelId is still taken from that model.
		if (modelNames.length == 1 && modelNames[0].equals(NOT_DEFINED)) {
			modelCombo.setVisibility(View.INVISIBLE);

			// Disable label
			TextView modelLabel = (TextView) panel.findViewById(R.id.modelLabel);
			modelLabel.setVisibility(View.INVISIBLE);
		}

		// Populate size combo selector
		JSONArray sizes = model.getJSONArray("sizes");

		String[] sizeNames = new String[sizes.length()];

		int sizeSelectedIndex = 0; // The index for the size selected by the
									// user

		for (int i = 0; i < sizes.length(); i++) {
			JSONObject size = sizes.getJSONObject(i);
			sizeNames[i] = size.getString("size");

			if ((chosenSize != null) && sizeNames[i].equals(chosenSize)) {
				sizeSelectedIndex = i;
			}
		}

		sizeCombo = (Spinner) panel.findViewById(R.id.sizeCombo);

		ArrayAdapter<String> sizeAdapter = new ArrayAdapter<String>(this,
				R.layout.merchandise_personalize_spinner_item, sizeNames);

		sizeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sizeCombo.setAdapter(sizeAdapter);
		sizeCombo.setSelection(sizeSelectedIndex);

		JSONObject size = sizes.getJSONObject(sizeSelectedIndex);

		selectedSize = size;

		// Same rule for sizes: a lone NOT_DEFINED size hides the size selector but remains the
		// selected size.
		if (sizeNames.length == 1 && sizeNames[0].equals(NOT_DEFINED)) {
			sizeCombo.setVisibility(View.INVISIBLE);

			// Disable label
			TextView sizeLabel = (TextView) panel.findViewById(R.id.sizeLabel);
			sizeLabel.setVisibility(View.INVISIBLE);
		}

		// Populate the combo with the different items
		unitsCombo = (Spinner) panel.findViewById(R.id.unitsCombo);

		ArrayAdapter<Integer> intAdapter = new ArrayAdapter<Integer>(this,
				android.R.layout.simple_spinner_item, new Integer[] { 1, 2, 3,
						4, 5, 6, 7, 8, 9, 10 });
		intAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		unitsCombo.setAdapter(intAdapter);

		// A basket is modified an units for the product has been defined
		
		//The user modified the product in the basket
		if (units != -1) {
			// The units spinner holds 1 to 10 in order, so a count maps to index count - 1. For
			// example, 3 units selects index 2.
			unitsCombo.setSelection(units - 1);
		}

		String price = size.getString("price");

		// Set product price
		priceView = (TextView) panel.findViewById(R.id.priceContent);
		priceView.setText(price + getCurrentShop().getCurrencySymbol());

		// Add listener to modify size options when the user changes the model
		modelCombo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				try {
					JSONObject model = models.getJSONObject(position); // Selected
																		// model
																		// in
																		// modelCombo
					updateDisplayedModel(model);

					int printingType = model.getInt("printingType");

					PrintingType newPrintingType = PrintingType
							.valueOf(printingType);

					if (newPrintingType == null) {
						newPrintingType = PrintingType.NOT_SUPPORTED;
					}

					// Check if this model has different printing type to the
					// previous one

					if (!newPrintingType.equals(currentPrintingType)) {

						currentPrintingType = newPrintingType;

						// The selected model doesn't supports printing
						if (newPrintingType
								.equals(PrintingType.NOT_SUPPORTED)) {
							disablePersonalizeSection();
						} else {
							// The model picture is visible, so the personalize
							// button has to be shown
							if (productImageView.getVisibility() == View.VISIBLE) {
								personalizeButton.setVisibility(View.VISIBLE);
							}

							String name = null;
							String number = null;

							if (customType != null) {
								if (customType.equals(CustomType.manual)) { // The
																			// user
																			// manually
																			// entered
																			// the
																			// values
									name = editName.getText().toString();
									number = editNumber.getText().toString();

									// The new model doesn't supports name
									// printing
									if (newPrintingType
											.equals(PrintingType.NAME_NUMBER_ONLY_PREDEFINED_VALUES)) {
										// The new model offers only predefined values, so manual
										// entry is dropped. The typed name and number are still
										// passed on, but the rebuilt form starts with no
										// personalization chosen.
										customType = null; // Start again
									}
								} else {
									if (customType.equals(CustomType.pre)) {
										name = (String) playerNamesCombo
												.getSelectedItem(); // The user
																	// previously
																	// selected
																	// a
																	// customization
																	// from the
																	// server
									}
								}
							}

							initPersonalizeMenu(name, number, newPrintingType); // Rebuild
																				// personalization
																				// form
						}
					}

					// Populate size combo selector

					selectedModelId = model.getString("modelId");

					JSONArray sizes = model.getJSONArray("sizes"); // All sizes

					String[] sizeNames = new String[sizes.length()]; // Used to
																		// display
																		// names
																		// to
																		// the
																		// user

					int sizeSelectedIndex = 0; // Represents the index of the
												// size that has been selected
												// by the user. It is init to 0
												// because it's the first
												// element of sizeCombo

					for (int i = 0; i < sizes.length(); i++) {
						JSONObject size = sizes.getJSONObject(i);
						sizeNames[i] = size.getString("size");

						// chosenSize is the value passed into initModelSizeForm, so switching
						// model keeps that size when the new model offers it. Otherwise it falls
						// back to the first size.
						if ((chosenSize != null)
								&& sizeNames[i].equals(chosenSize)) {
							sizeSelectedIndex = i;
						}
					}
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							MerchandiseProductActivity.this,
							android.R.layout.simple_spinner_item, sizeNames);

					sizeCombo.setAdapter(adapter);

					// Assing the selected model position in models array to
					// sizeCombo to access the value from another method
					sizeCombo.setTag(position);

					sizeCombo.setSelection(sizeSelectedIndex);

				} catch (Exception e) {
					Log.e(LOG_TAG,
							"Error loading details of product with id : "
									+ product.getId(), e);
					Toast.makeText(
							MerchandiseProductActivity.this,
							getResources()
									.getString(
											R.string.merchandise_bad_defined_product_error_msg),
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Nothing to do
			}
		});

		// Add listener to set the price according to selected size
		sizeCombo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				try {
					// The tag holds the models index stored by the model listener, so the size
					// position is resolved against that model's "sizes" array.
					int modelSelectedPosition = (Integer) parent.getTag();

					JSONArray sizes = models.getJSONObject(
							modelSelectedPosition).getJSONArray("sizes");

					selectedSize = sizes.getJSONObject(position);
					String price = selectedSize.getString("price");

					Log.i(LOG_TAG, "Updating the price to :" + price
							+ " for the size "
							+ selectedSize.getString("size"));

					updateProductPrice();

					boolean isProductAvailable = selectedSize
							.getBoolean("available");

					// An unavailable size hides both the personalize and add buttons, and shows
					// the not-available message aligned to the right beside them.
					if (!isProductAvailable) {
						personalizeButton.setVisibility(View.GONE);
						addBasketButton.setVisibility(View.GONE);

						// Show the option not available
						TextView txtNotAvailable = (TextView) panel
								.findViewById(R.id.notAvailableMsg);

						txtNotAvailable.setVisibility(View.VISIBLE);
						LinearLayout buttonsPanel = (LinearLayout) panel.findViewById(R.id.buttonsPanel);
						
						//Show the notavailable text next to the buttons
						buttonsPanel.setGravity(Gravity.RIGHT);
					} else {
						addBasketButton.setVisibility(View.VISIBLE);
						panel.findViewById(R.id.notAvailableMsg).setVisibility(View.GONE);
						if (!PrintingType.NOT_SUPPORTED.equals(currentPrintingType)
								&& productImageView.getVisibility() == View.VISIBLE) {
							personalizeButton.setVisibility(View.VISIBLE);
						}
					}

				} catch (Exception e) {
					Toast.makeText(
							MerchandiseProductActivity.this,
							getResources()
									.getString(
											R.string.merchandise_bad_defined_product_error_msg),
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Nothing to do
			}
		});
	}

	/**
	 * Updates the price according to customization
	 */
	private void updateProductPrice() {

		try {
			// The price is recomputed from a freshly composed item, so it reflects the current
			// units, size and personalization.
			JSONObject basketItem = composeBasketItem();

			String selectedPrice = selectedSize.getString("price");

			BigDecimal price = getProductPrice(basketItem, selectedPrice);

			priceView.setText(price + getCurrentShop().getCurrencySymbol());
		} catch (JSONException e) {
			Log.e(LOG_TAG, "Error updating price after customization", e);

			Toast.makeText(this,
					"Error al calular el precio incluyendo la personalización",
					Toast.LENGTH_LONG).show();
		}
	}

	private void addProductToBasket(Product product) {

		try {
			JSONObject basketItem = composeBasketItem();
			// The new item is appended, and the basket icon is refreshed with the new item count.
			controller.getBasketProducts().add(basketItem);

			// Update basket icon

			updateBasketIconState(controller.getBasketProducts().size());

			// Show pop up to inform the user about product added to basket
			myShowDialog(createAlertDialog(
					null,
					getString(R.string.merchandise_add_product_basket_confirmation_msg),
					getString(R.string.merchandise_go_to_basket_label),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Go to basket

							Intent intent = new Intent(
									MerchandiseProductActivity.this,
									MerchandiseBasketActivity.class);
							// CLEAR_TOP with SINGLE_TOP reuses an existing basket activity
							// instance instead of stacking a new one.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									| Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}
					}, getString(R.string.c_continue),

					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Go to the showcase to continue adding products

							Intent intent = new Intent(
									MerchandiseProductActivity.this,
									MerchandiseShowCaseActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									| Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);

						}
					}));

		} catch (JSONException e) {
			Log.e(LOG_TAG, "Error adding a product to the basket", e);

			Toast.makeText(
					this,
					getResources()
							.getString(
									R.string.merchandise_bad_defined_product_error_msg),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Compose the JSONObject that represents the product according to selected
	 * data by the user
	 * 
	 * @return
	 * @throws JSONException
	 */
	private JSONObject composeBasketItem() throws JSONException {

		// Put data into this objects
		JSONObject basketItem = new JSONObject();
		basketItem.put("productId", product.getId());

		// Always one of 1 to 10, taken from the units spinner.
		int units = (Integer) unitsCombo.getSelectedItem();

		basketItem.put("units", units);

		// With no selected model id, the item holds only productId and units. Size and
		// personalization are left out.
		if (selectedModelId != null) { // There are modelos and there has been
										// one selected

			basketItem.put("modelId", selectedModelId);
			String sizeId = selectedSize.getString("sizeId");

			basketItem.put("sizeId", sizeId);

			if (customType != null) {
				// Add personalization info

				String name = "";
				String number = null;

				if (customType.equals(CustomType.manual)) {
					// Store the name and number that has been entered by the
					// user
					name = editName.getText().toString();
					number = editNumber.getText().toString();

				} else {
					if (customType.equals(CustomType.pre)) {
						// The user selected a predefined value for a player
						// from customization list
						name = (String) playerNamesCombo.getSelectedItem();

						JSONArray printingValues = product.getPrintingValues();

						int playerIndex = playerNamesCombo
								.getSelectedItemPosition();
						
						
						// The spinner entries were built in printingValues order, so the selected
						// position indexes the same printing value. This yields its number and
						// printingId.
						JSONObject print = printingValues.getJSONObject(playerIndex);
						
						number = print.getString("pnumber");
						String printId = print.getString("printingId");
						
						//Add the id with customization that has been selected
						basketItem.put("customPreId", printId);
					}
				}

				if (customType != null) {
					basketItem.put("customType", customType.toString());

					basketItem.put("customName", name);
					basketItem.put("customNumber", number);
				}
			}
		}
		return basketItem;
	}

	/*
	 * This method collects the data from the UI and creates a new item for the
	 * basket associarted to the index modified in user basket page (productIndex
	 * field)
	 */
	private void replaceProductInBasket(Product product) {

		try {
			JSONObject basketItem = composeBasketItem();
			Log.i(LOG_TAG, "Replacing product in basket with index :"
					+ productIndex + " and value :" + basketItem.toString());

			// Overwrites the item at productIndex in place, so its position in the basket list is
			// kept.
			controller.getBasketProducts().set(productIndex, basketItem);

			myShowDialog(createInformationDialog(getResources()
					.getString(
							R.string.merchandise_modify_product_basket_confirmation_msg)));
		} catch (JSONException e) {

			Toast.makeText(
					this,
					getResources()
							.getString(
									R.string.merchandise_bad_defined_product_error_msg),
					Toast.LENGTH_LONG).show();
		}
	}

}
