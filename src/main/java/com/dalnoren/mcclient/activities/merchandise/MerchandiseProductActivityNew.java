/*
 * Shows one shop product and lets the user pick a model, a size and a number of units, add
 * optional printed personalization, and then add the item to the basket or overwrite an existing
 * basket entry. onStart reads the product id and an optional basket index from the intent, fills
 * the three selectors through initModelSizeForm, and builds the personalization panel through
 * initPersonalizeMenu when the model's printing type allows it. Selector, radio and text listeners
 * write the shared fields selectedModelId, selectedSize, selectedUnits and customType.
 * composeBasketItem reads those fields, and both the price refresh and the basket actions use it.
 * The size selector's tag records which model's sizes are listed, so size clicks read the matching
 * array.
 */
package com.dalnoren.mcclient.activities.merchandise;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail screen built on the merchandise base activity; the controller, resManager and
 * price helpers come from that base.
 */
public class MerchandiseProductActivityNew extends AbstractMerchandiseActivity {

	/**
	 * A model or size list whose only entry equals this value has its selector and label hidden.
	 */
	public static final String NOT_DEFINED = "none";
	
	private final String LOG_TAG = "MerchandiseProductActivityNew";
	
	/**
	 * Drop-down list views for the three selectors, taken from the inflated layout and handed to
	 * each SelectorView.
	 */
	protected ListSelectorView modelList = null;
	protected ListSelectorView sizeList = null;
	protected ListSelectorView unitsList = null;
	
	private RelativeLayout mainPanel;
	
	private SelectorView modelSelector;
	private SelectorView sizeSelector;
	private SelectorView unitsSelector;
	
	private Spinner playerNamesCombo;
	private RadioButton radioNoPersonalize;
	private RadioButton radioPlayers;
	private RadioButton radioNamePersonalize;
	
	private EditText editNumber;
	private EditText editName;
	
	private TextView impressionLetterPrice;
	
	private Button personalizeButton;
	private Button addBasketButton;
	
	private ImageView productImageView;
	
	/**
	 * Resolved from the controller by productId, in onNewIntent or in onStart.
	 */
	private Product product;
	private int productId;
	/**
	 * Current choice, read by composeBasketItem; selectedSize is the chosen entry of the model's
	 * "sizes" array and supplies "sizeId", "price" and "available".
	 */
	private String selectedModelId;
	private JSONObject selectedSize;
	/**
	 * Units in the range 1 to 10, matching the units selector entries.
	 */
	private int selectedUnits;
	
	private PrintingType currentPrintingType;
	private CustomType customType = null;
	
	/**
	 * isModified is true when the intent carries a "modifyProduct" index; productIndex is then the
	 * position in the controller's basket list that the add button overwrites.
	 */
	private boolean isModified = false;
	private int productIndex = -1;
	
	/**
	 * Set by onNewIntent so onStart keeps the values read from the new intent, because getIntent()
	 * still returns the intent that started the activity.
	 */
	private boolean newIntentReceived = false;
	/**
	 * Cleared by initModelSizeForm when a list holds only NOT_DEFINED and read by
	 * adjustSelectorWidth.
	 */
	private boolean modelSelectorShown = true;
	private boolean sizeSelectorShown = true;
	
	@Override
	protected View generateConcreteContent() {
		// Inflates the screen and caches the selector views; onStart and later methods look up the
		// remaining widgets from mainPanel.
		mainPanel = (RelativeLayout)View.inflate(this, R.layout.merchandise_product_new_layout, null);
		modelList = (ListSelectorView)mainPanel.findViewById(R.id.modelList);
		modelSelector = (SelectorView)mainPanel.findViewById(R.id.modelCombo);
		sizeList = (ListSelectorView)mainPanel.findViewById(R.id.sizeList);
		sizeSelector = (SelectorView)mainPanel.findViewById(R.id.sizeCombo);
		unitsList = (ListSelectorView)mainPanel.findViewById(R.id.unitsList);
		unitsSelector = (SelectorView)mainPanel.findViewById(R.id.unitsCombo);
		
		return mainPanel;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		newIntentReceived = true;
		// A missing extra yields -1, which means a new item rather than an edit.
		productIndex = intent.getIntExtra("modifyProduct", -1);
		isModified = (productIndex!= -1);
		
		productId = intent.getIntExtra("productId",-1);
		product = controller.getProduct(productId);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		JSONObject model;
		JSONObject size;

		// Falls back to the launching intent only when no newer intent was delivered.
		if (!newIntentReceived){
			productIndex = getIntent().getIntExtra("modifyProduct", -1);
			isModified = (productIndex!= -1);
			productId = getIntent().getIntExtra("productId",-1);
			product = controller.getProduct(productId);
		}
		
		try{
			int units = -1;
			String chosenSize, chosenModel;
			// Editing a basket entry: its modelId and sizeId are resolved into model and size JSON
			// objects (index 0 and 1 of the result), whose display names become the preselected
			// values, and its stored units restore the units selector.
			if (isModified){
				JSONObject basketProduct = controller.getBasketProducts().get(productIndex);
				Log.i(LOG_TAG, "BAsket item : " + basketProduct.toString());
				String modelId = basketProduct.getString("modelId");
				String sizeId = basketProduct.getString("sizeId");
				JSONObject[] products = getProductModelSizeByVariation(product, modelId, sizeId);
				model = products[0];
				size = products[1];
				chosenSize = size.getString("size");
				chosenModel = model.getString("model");
				units = basketProduct.getInt("units");
			}else{
				// A new item preselects the model and size last added to the basket if they still
				// exist. Otherwise the first variation is shown.
				model = product.getVariations().getJSONObject(0);
				// A null preference leaves the first model or size selected in initModelSizeForm.
				chosenSize = PreferencesUtils.getStringPreference(this, "size");
				chosenModel = PreferencesUtils.getStringPreference(this, "genreModel");
			}
			 
			// A units value of -1 selects the first entry, one unit.
			initModelSizeForm(chosenModel, chosenSize,units);
			if (!isModified){
				// For a new item the model is taken from the size selector's tag, which
				// initModelSizeForm set to the index of the model matching the stored preference,
				// so the image and texts shown match that selection rather than variation 0.
				model = product.getVariations().getJSONObject((Integer)sizeSelector.getTag());
			}
			
			updateDisplayedModel(model);
			addBasketButton = (Button)mainPanel.findViewById(R.id.addBasketButton);
			
			// The add button either overwrites the edited entry or appends a new one, and then
			// stores the visible model and size names for the next new item.
			addBasketButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (isModified){
						replaceProductInBasket(product);
					}else{
						addProductToBasket(product);
					}
					
					PreferencesUtils.setPreferenceValue(MerchandiseProductActivityNew.this, "genreModel", (String)modelSelector.getText());
					PreferencesUtils.setPreferenceValue(MerchandiseProductActivityNew.this, "size", (String)sizeSelector.getText());
					
				}
			});
			
			personalizeButton = (Button)mainPanel.findViewById(R.id.customizeButton);
			
			personalizeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					showPersonalizeSection();
				}
			});
			
			// A null result from valueOf is mapped to NOT_SUPPORTED, which hides the personalize
			// button.
			currentPrintingType = PrintingType.valueOf(model.getInt("printingType"));
			if (currentPrintingType == null){
				currentPrintingType = PrintingType.NOT_SUPPORTED;
			}
			
			boolean isPersonalized =  !currentPrintingType.equals(PrintingType.NOT_SUPPORTED);
			if (!isPersonalized){
				personalizeButton.setVisibility(View.GONE);
			}else{
				String playerName = null;
				String playerNumber = null;
				// When the edited entry has a non-null "customType", customType and its name and
				// number are restored and the panel opens at once; they must be set before
				// initPersonalizeMenu because it checks the radio that matches customType.
				if (isModified){
					JSONObject basketProduct = controller.getBasketProducts().get(productIndex);
					if (!basketProduct.isNull("customType")){
						customType = CustomType.valueOf(basketProduct.getString("customType"));
						playerName = basketProduct.getString("customName");
						playerNumber = basketProduct.getString("customNumber");
						showPersonalizeSection();
					}
				}
				
				initPersonalizeMenu(playerName, playerNumber, currentPrintingType);
			}
		} catch (JSONException e) {
			Log.e(LOG_TAG, "Error displaying product", e);
			Toast.makeText(MerchandiseProductActivityNew.this,
					getResources().getString(R.string.merchandise_bad_defined_product_error_msg), Toast.LENGTH_LONG)
					.show();
		}
	}
	
	/**
	 * Swaps the product scroll view for the personalization panel; INVISIBLE rather than GONE
	 * keeps the button's layout space.
	 */
	private void showPersonalizeSection(){
		ScrollView productView = (ScrollView)mainPanel.findViewById(R.id.productView);
		productView.setVisibility(View.GONE);
		
		LinearLayout personalizePanel = (LinearLayout)mainPanel.findViewById(R.id.personalizePanel);
		personalizePanel.setVisibility(View.VISIBLE);
		
		personalizeButton.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Returns to the product view and clears customType, so items composed afterwards carry no
	 * personalization until a radio sets it again.
	 */
	private void disablePersonalizeSection(){
		ScrollView productView = (ScrollView)mainPanel.findViewById(R.id.productView);
		productView.setVisibility(View.VISIBLE);
		
		LinearLayout personalizePanel = (LinearLayout)mainPanel.findViewById(R.id.personalizePanel);
		personalizePanel.setVisibility(View.GONE);
		
		personalizeButton.setVisibility(View.VISIBLE);
		
		customType = null;
		
	}
	
	/**
	 * Fills the model selector from the product variations, the size selector from the chosen
	 * model's "sizes", and units from 1 to 10, preselecting entries whose names equal chosenModel
	 * and chosenSize, then registers the three click listeners. When names repeat, the last match
	 * wins; when there is no match or the name is null, index 0 is used. Example: models
	 * "Home","Away" with chosenModel "Away" give index 1, and the size tag becomes 1.
	 */
	private void initModelSizeForm(final String chosenModel, final String chosenSize, int units) throws JSONException{
		final JSONArray models = product.getVariations();

		List<String> modelListAdapter = new ArrayList<String>();
		int modelSelectedIndex = 0;
		for (int i=0; i < models.length(); i++){
			modelListAdapter.add(models.getJSONObject(i).getString("model"));
			if (chosenModel != null && modelListAdapter.get(i).equals(chosenModel)){
				modelSelectedIndex = i;
			}
		}
		

		modelSelector = (SelectorView)mainPanel.findViewById(R.id.modelCombo);

		modelSelector.setDropDownListView(null, modelList, new SelectorListAdapter(modelListAdapter, this));
		
		modelSelector.setSelection(modelSelectedIndex);
		JSONObject model = models.getJSONObject(modelSelectedIndex);
		// Kept for composeBasketItem; a model without "modelId" throws JSONException to the
		// caller.
		selectedModelId = model.getString("modelId");
		
		//If there is only one model and is none, then this selector should be hidden
		if ((modelListAdapter.size() == 1) && modelListAdapter.get(0).equals(NOT_DEFINED)){
			modelSelectorShown = false;
		}
		
		JSONArray sizes = model.getJSONArray("sizes");
		
		List<String> sizeListAdapter = new ArrayList<String>();
		int sizeSelectedIndex = 0;
		for (int i=0; i < sizes.length(); i++){
			sizeListAdapter.add(i, sizes.getJSONObject(i).getString("size"));
			if (chosenSize != null && sizeListAdapter.get(i).equals(chosenSize)){
				sizeSelectedIndex = i;
			}
		}

		sizeSelector = (SelectorView)mainPanel.findViewById(R.id.sizeCombo);
		sizeSelector.setDropDownListView(null, sizeList, new SelectorListAdapter(sizeListAdapter, this));
		sizeSelector.setSelection(sizeSelectedIndex);
		// The tag holds the index of the model whose sizes are listed
		sizeSelector.setTag(modelSelectedIndex);
		JSONObject size = sizes.getJSONObject(sizeSelectedIndex);
		selectedSize = size;
		
		//If there is only one size and is none, then this selector should be hidden
		if ((sizeListAdapter.size() == 1) && sizeListAdapter.get(0).equals(NOT_DEFINED)){
			sizeSelectorShown = false;
		}

		unitsSelector = (SelectorView)mainPanel.findViewById(R.id.unitsCombo);
		// Units from a basket entry map to index units-1, e.g. 3 units selects the third entry; a
		// stored value must lie in 1..10 to index units2Show.
		Integer[] units2Show = {1,2,3,4,5,6,7,8,9,10};
		
		List<String> unitsListAdapter = new ArrayList<String>();
		for (int i=0; i < units2Show.length; i++){
			unitsListAdapter.add(units2Show[i].toString());
		}
		
		unitsSelector.setDropDownListView(null, unitsList, new SelectorListAdapter(unitsListAdapter ,this));
		if (units == -1){
			unitsSelector.setSelection(0);
			selectedUnits = units2Show[0];
		}else{
			unitsSelector.setSelection(units-1);
			selectedUnits = units2Show[units-1];
		}
		
		
		// Runs after both shown flags are decided, because the width depends on how many selectors
		// remain visible.
		adjustSelectorWidth();

		// The first label is the single-unit base price of the selected size; updateProductPrice
		// later replaces it with the full price.
		String price = size.getString("price");

		addBasketButton = (Button)mainPanel.findViewById(R.id.addBasketButton);
		addBasketButton.setText(price + getCurrentShop().getCurrencySymbol());
		
		// On a model click: refresh the image and texts, recompute the printing type, and when it
		// changes either close personalization (NOT_SUPPORTED) or rebuild the panel while carrying
		// over the manual name and number or the preset player name. Then list the new model's
		// sizes and select one.
		modelSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener(){
			@Override
			public void onSelectedElement(int position) {
				try{
					JSONObject model = models.getJSONObject(position);
					updateDisplayedModel(model);
					
					int printingType = model.getInt("printingType");
					PrintingType newPrintingType = PrintingType.valueOf(printingType);
					if (newPrintingType == null){
						newPrintingType = PrintingType.NOT_SUPPORTED;
					}
					if (!newPrintingType.equals(currentPrintingType)){
						currentPrintingType = newPrintingType;
						if (newPrintingType.equals(PrintingType.NOT_SUPPORTED)){
							disablePersonalizeSection();
							personalizeButton.setVisibility(View.GONE);
						}else{
							if (productImageView.getVisibility() == View.VISIBLE){
								personalizeButton.setVisibility(View.VISIBLE);
							}
							
							String name = null;
							String number = null;
							if (customType != null){
								if (customType.equals(CustomType.manual)){
									name  = editName.getText().toString();
									number = editNumber.getText().toString();
									// The manual choice is dropped for
									// NAME_NUMBER_ONLY_PREDEFINED_VALUES because
									// initPersonalizeMenu hides the manual radio for that type.
									if (newPrintingType.equals(PrintingType.NAME_NUMBER_ONLY_PREDEFINED_VALUES)){
										customType = null;
									}
								}else if (customType.equals(CustomType.pre)){
									name = (String)playerNamesCombo.getSelectedItem();
								}
							}
							initPersonalizeMenu(name, number, newPrintingType);

						}
					}
					selectedModelId = model.getString("modelId");
					JSONArray sizes = model.getJSONArray("sizes");
					
					String[] sizes2Show = new String[sizes.length()];
					int sizeSelectedIndex = 0;
					for (int i = 0; i < sizes.length(); i++ ){
						sizes2Show[i] = sizes.getJSONObject(i).getString("size");
						if (chosenSize != null && sizes2Show[i].equals(chosenSize)){
							sizeSelectedIndex = i;
						}
					}

					// The size whose name equals chosenSize, the name preselected when the form
					// was built, stays selected across models; otherwise the first size is used.
					// Example: chosenSize "M" with sizes S, M, L gives index 1.
					List<String> listAdapterSizes = new ArrayList<String>();
					for (int i=0; i < sizes.length(); i++){
						listAdapterSizes.add(i, sizes.getJSONObject(i).getString("size"));
						if (chosenSize != null && listAdapterSizes.get(i).equals(chosenSize)){
							sizeSelectedIndex = i;
						}
					}
					sizeSelector.setDropDownListView(null, sizeList, new SelectorListAdapter(listAdapterSizes, MerchandiseProductActivityNew.this));
					// The tag must follow the clicked model so the size listener reads this
					// model's sizes array.
					sizeSelector.setTag(position);
					sizeSelector.setSelection(sizeSelectedIndex);
					selectedSize = sizes.getJSONObject(sizeSelectedIndex);
					unitsSelector.setSelection(0);
				}catch (Exception e){
					Log.e(LOG_TAG, "Error loading details of product with id : " + product.getId(), e);
					Toast.makeText(MerchandiseProductActivityNew.this,
							MerchandiseProductActivityNew.this.getResources().getString(R.string.merchandise_bad_defined_product_error_msg), Toast.LENGTH_LONG)
							.show();
				}
			}
			
		});
		
		// On a size click: read the size from the model stored in the tag, refresh the price, then
		// switch between the unavailable state (both buttons hidden, message shown, button panel
		// centered) and the available state (add button shown, personalize button shown only when
		// printing is supported).
		sizeSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener(){
			@Override
			public void onSelectedElement(int position) {
				try{
						JSONArray sizes = models.getJSONObject((Integer)sizeSelector.getTag()).getJSONArray("sizes");
						selectedSize = sizes.getJSONObject(position);
						String price = selectedSize.getString("price");
						
						Log.i(LOG_TAG, "Updating the price to :" + price + " for the size " + selectedSize.getString("size"));
						updateProductPrice();
						// getBoolean throws when "available" is missing, and the catch below then
						// shows the product error toast.
						boolean isProductAvailable = selectedSize.getBoolean("available");
						if (!isProductAvailable){
							personalizeButton.setVisibility(View.GONE);
							addBasketButton.setVisibility(View.GONE);
							TextView notAvailableMsg = (TextView)mainPanel.findViewById(R.id.notAvailableMsg);
							notAvailableMsg.setVisibility(View.VISIBLE);
							
							RelativeLayout buttonsPanel = (RelativeLayout)mainPanel.findViewById(R.id.buttonsPanel);
							buttonsPanel.setGravity(Gravity.CENTER);
						}else{
							addBasketButton.setVisibility(View.VISIBLE);
							if (!currentPrintingType.equals(PrintingType.NOT_SUPPORTED)){
								personalizeButton.setVisibility(View.VISIBLE);
							}
							TextView notAvailableMsg = (TextView)mainPanel.findViewById(R.id.notAvailableMsg);
							notAvailableMsg.setVisibility(View.GONE);
						}
						unitsSelector.setSelection(0);
				}catch (Exception e){
					Toast.makeText(MerchandiseProductActivityNew.this,
							MerchandiseProductActivityNew.this.getResources().getString(R.string.merchandise_bad_defined_product_error_msg), Toast.LENGTH_LONG)
							.show();
				}
			}
			
		});
		
		unitsSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener(){
			@Override
			public void onSelectedElement(int position) {
				// Positions are zero based, so the third entry gives 3 units; the price is
				// recomputed for the new count.
				selectedUnits = position + 1;
				updateProductPrice();
			}
			
		});
		
	}
	
	/**
	 * Splits the screen width evenly among the visible selectors, subtracting a horizontal margin
	 * on both sides of each: width = (screenWidth - margin*count*2) / count with integer division.
	 * Example: 1080 px, margin 16 and three selectors give (1080-96)/3 = 328; with the model
	 * hidden, (1080-64)/2 = 508.
	 */
	private void adjustSelectorWidth(){
		int selectorNumber = 3;
		TextView modelLabel = (TextView)mainPanel.findViewById(R.id.modelLabel);
		TextView sizeLabel = (TextView)mainPanel.findViewById(R.id.sizeLabel);
		if (!modelSelectorShown){
			selectorNumber--;
			modelSelector.setVisibility(View.GONE);
			modelLabel.setVisibility(View.GONE);
		}
		if (!sizeSelectorShown){
			selectorNumber--;
			sizeSelector.setVisibility(View.GONE);
			sizeLabel.setVisibility(View.GONE);
		}
		
		int margin = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		
		int width = (getScreenMetrics().widthPixels - (margin * selectorNumber * 2)) / selectorNumber;
		
		modelList.getLayoutParams().width = width;
		modelSelector.getLayoutParams().width = width;
		
		sizeList.getLayoutParams().width = width;
		sizeSelector.getLayoutParams().width = width;
		
		unitsList.getLayoutParams().width = width;
		unitsSelector.getLayoutParams().width = width;
	}
	
	/**
	 * Loads the model image through resManager and sets the name and short description; it also
	 * refreshes the productImageView field that the model listener checks.
	 */
	private void updateDisplayedModel(JSONObject model) throws JSONException{
		productImageView = (ImageView)mainPanel.findViewById(R.id.productImage);
		resManager.setImageForSource(model.getString("normalImageUrl"), productImageView);
		
		TextView name = (TextView)mainPanel.findViewById(R.id.productName);
		name.setText(model.getString("name"));
		
		TextView description = (TextView)mainPanel.findViewById(R.id.productDescription);
		description.setText(model.getString("shortDescription"));
	}
	
	/**
	 * Appends the composed item, updates the basket icon with the new count, and offers a dialog
	 * to go to the basket or continue to the showcase. Both choices use CLEAR_TOP with SINGLE_TOP,
	 * so an existing instance of the target in the back stack is reused.
	 */
	private void addProductToBasket(Product product){
		try {
			JSONObject basketProduct = composeBasketItem();
			controller.getBasketProducts().add(basketProduct);
			updateBasketIconState(controller.getBasketProducts().size());
			
			myShowDialog(createAlertDialog(null,
					getString(R.string.merchandise_add_product_basket_confirmation_msg),
					 getString(R.string.merchandise_go_to_basket_label), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(MerchandiseProductActivityNew.this, MerchandiseBasketActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}
					}, getString(R.string.c_continue), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(MerchandiseProductActivityNew.this, MerchandiseShowCaseActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}
					}));
		} catch (JSONException e) {
			Log.e(LOG_TAG, "Error adding a product to the basket", e);
			Toast.makeText(MerchandiseProductActivityNew.this,
					MerchandiseProductActivityNew.this.getResources().getString(R.string.merchandise_bad_defined_product_error_msg), Toast.LENGTH_LONG)
					.show();
		}
	}
	
	/**
	 * Builds the basket JSON: productId and units always; modelId and sizeId when a model is
	 * selected; personalization fields only when customType is set. For the manual type the name
	 * and number come from the edit fields. For the preset type the number and "printingId" come
	 * from the printing value at the spinner's position, which works because the spinner entries
	 * were built in the same order from that array.
	 */
	private JSONObject composeBasketItem() throws JSONException{
		JSONObject basketProduct = new JSONObject();
		basketProduct.put("productId", product.getId());
		
		basketProduct.put("units", selectedUnits);
		
		// The defaults stay unused unless customType is set, and then they are overwritten.
		String customName = "";
		String customNumber = null;
		if (selectedModelId != null){
			basketProduct.put("modelId", selectedModelId);
			String sizeId = selectedSize.getString("sizeId");
			basketProduct.put("sizeId", sizeId);
			if (customType != null){
				if (customType.equals(CustomType.manual)){
					customName = editName.getText().toString();
					customNumber = editNumber.getText().toString();
				}else if (customType.equals(CustomType.pre)){
					customName = (String)playerNamesCombo.getSelectedItem();
					JSONArray printings = product.getPrintingValues();
					int selectedPosition = playerNamesCombo.getSelectedItemPosition();
					
					JSONObject selectedPrinting = printings.getJSONObject(selectedPosition);
					customNumber = selectedPrinting.getString("pnumber");
					String printingId = selectedPrinting.getString("printingId");
					basketProduct.put("customPreId", printingId);
				}
			
				if (customType != null){
					basketProduct.put("customType", customType.toString());
					basketProduct.put("customName", customName);
					basketProduct.put("customNumber", customNumber);
				}
			}
		}
		
		return basketProduct;
	}
	
	/**
	 * Overwrites the entry at productIndex in place; the basket size is unchanged, so the basket
	 * icon is not updated.
	 */
	private void replaceProductInBasket(Product product){
		try {
			JSONObject basketProduct = composeBasketItem();
			
			Log.i(LOG_TAG, "Replacing product in basket with index :" + productIndex + " and value :" + basketProduct.toString());
			controller.getBasketProducts().set(productIndex, basketProduct);
			myShowDialog(createInformationDialog(getResources().getString(R.string.merchandise_modify_product_basket_confirmation_msg)));
			
		} catch (JSONException e) {
			Toast.makeText(MerchandiseProductActivityNew.this,
					getResources().getString(R.string.merchandise_bad_defined_product_error_msg), Toast.LENGTH_LONG)
					.show();
			
		}
		
	}
		
	/**
	 * Composes the current item, passes it with the size's base price string to getProductPrice,
	 * and multiplies by the units. Example: a result of 20.00 for 3 units gives 60.00 plus the
	 * currency symbol. It is called from the unit, size, radio and text listeners, so the button
	 * label follows each change.
	 */
	private void updateProductPrice(){
		try{
			JSONObject basketProduct = composeBasketItem();
			String productPrice = selectedSize.getString("price");
			BigDecimal units = new BigDecimal(selectedUnits);
			BigDecimal finalPrice = getProductPrice(basketProduct, productPrice).multiply(units);
			
			addBasketButton.setText(finalPrice + getCurrentShop().getCurrencySymbol());
			
		}catch (JSONException e){
			Log.e(LOG_TAG, "Error updating price after customization", e);
			Toast.makeText(MerchandiseProductActivityNew.this, "Error al calular el precio incluyendo la personalizaci\u00f3n", Toast.LENGTH_LONG)
			.show();
		}
	}
	
	/**
	 * Sets up the three personalization choices: none; preset players, offered only when the
	 * product has printing values; and manual name and number, offered unless the type is
	 * NAME_NUMBER_ONLY_PREDEFINED_VALUES, with the name field hidden for NUMBER. Each radio
	 * listener sets customType and refreshes the price. The radio that matches customType is
	 * checked at the end.
	 */
	private void initPersonalizeMenu(String playerName, String playerNumber, final PrintingType printingType) throws JSONException{
		int selectedIndex;
		MerchandiseController.Shop currentShop = getCurrentShop();
		
		LinearLayout personalizePanel = (LinearLayout)mainPanel.findViewById(R.id.personalizePanel);
		
		radioNoPersonalize = (RadioButton) personalizePanel.findViewById(R.id.radioNoPersonalize);
		radioNoPersonalize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					customType = null;
					updateProductPrice();
				}
			}
		});

		
		radioPlayers = (RadioButton) personalizePanel.findViewById(R.id.radioPlayerPersonalize);
		
		JSONArray predefinedPrices = product.getPrintingValues();
		final TextView impressionPrice;
		if (predefinedPrices != null){
			radioPlayers.setVisibility(View.VISIBLE);
			
			playerNamesCombo = (Spinner)personalizePanel.findViewById(R.id.playerNamesCombo);
			
			int totalPrices = predefinedPrices.length();
			String[] playerNames = new String[totalPrices];
			// When no "pname" equals playerName, the spinner keeps its default first entry.
			selectedIndex = -1;
			for (int i=0; i < totalPrices; i++){
				JSONObject predefinedValue = predefinedPrices.getJSONObject(i);
				String pName = predefinedValue.getString("pname");
				playerNames[i] = pName;
				if (pName.equals(playerName)){
					selectedIndex = i;
				}
			}
			
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
			        this, android.R.layout.simple_spinner_item, playerNames);
			playerNamesCombo.setAdapter(spinnerArrayAdapter);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			if (selectedIndex != -1){
				playerNamesCombo.setSelection(selectedIndex);
			}
			
			impressionPrice = (TextView)personalizePanel.findViewById(R.id.impressionPrice);
			// The displayed preset price is taken from the first printing value only.
			String price = predefinedPrices.getJSONObject(0).getString("pprice"); 
			String text = price + " " + currentShop.getCurrencySymbol() + " " + getString(R.string.merchandise_printing_price_text);
			impressionPrice.setText(text);
			
			radioPlayers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked){
						customType = CustomType.pre;
						playerNamesCombo.setVisibility(View.VISIBLE);
						impressionPrice.setVisibility(View.VISIBLE);
						updateProductPrice();
						
					}else{
						playerNamesCombo.setVisibility(View.GONE);
						impressionPrice.setVisibility(View.GONE);
					}
				}
			});
		}else{
			radioPlayers.setVisibility(View.GONE);
			View playerSeparator = personalizePanel.findViewById(R.id.radioPlayerPersonalizeSep);
			playerSeparator.setVisibility(View.GONE);
		}

		radioNamePersonalize = (RadioButton)personalizePanel.findViewById(R.id.radioNamePersonalize);
		
		editNumber = (EditText)personalizePanel.findViewById(R.id.editPersNumber);
		editName = (EditText)personalizePanel.findViewById(R.id.editPersName);
		
		impressionLetterPrice = (TextView)personalizePanel.findViewById(R.id.impressionLetterPrice);
		
		if (!printingType.equals(PrintingType.NAME_NUMBER_ONLY_PREDEFINED_VALUES)){
			radioNamePersonalize.setVisibility(View.VISIBLE);
			
			if (!printingType.equals(PrintingType.NUMBER)){
				// The name length limit comes from the first size of the first variation, not from
				// the current selection.
				JSONObject model = product.getVariations().getJSONObject(0);
				JSONArray sizes = model.getJSONArray("sizes");
				JSONObject size = sizes.getJSONObject(0);
				// isNull is true both for a missing key and for JSON null, and then no length
				// filter is applied.
				if (!size.isNull("printingMaxCharacters")){
					int maxChars = size.getInt("printingMaxCharacters");
					editName.setFilters(new InputFilter[] {
						    new InputFilter.LengthFilter(maxChars)
						});

					Log.i(LOG_TAG, "Setting mas characters to :" + maxChars);
				}
				
				// Each keystroke recomputes the price, because the printed text can change the
				// cost.
				editName.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
						updateProductPrice();
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
					}
					
					@Override
					public void afterTextChanged(Editable arg0) {
					}
				});
			}else{
				editName.setVisibility(View.GONE);
			}
			
			editNumber.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					updateProductPrice();
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}
				
				@Override
				public void afterTextChanged(Editable arg0) {
				}
			});
			
			// The stored name and number are written back only when restoring a manual
			// personalization.
			if (CustomType.manual.equals(customType)){
				editNumber.setText(playerNumber);
				editName.setText(playerName);
			}
			
			String priceTypeText = null;
			// A computing type of 0 labels the shop printing price as per letter; any other value
			// labels it as a flat price.
			if (currentShop.getPrintingComputingType() == 0){
				priceTypeText = getString(R.string.merchandise_printing_price_by_letter_text);
			}else{
				priceTypeText = getString(R.string.merchandise_printing_price_text);
			}
			String text = currentShop.getPrintingPrice() + " " + currentShop.getCurrencySymbol() + " " + priceTypeText;
			impressionLetterPrice.setText(text);
			
			radioNamePersonalize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked){
						customType = CustomType.manual;
						showManualPersonalizeControls(printingType);
						updateProductPrice();
					}else{
						editNumber.setVisibility(View.GONE);
						editName.setVisibility(View.GONE);
						impressionLetterPrice.setVisibility(View.GONE);
					}
				}
			});
		}else{
			radioNamePersonalize.setVisibility(View.GONE);
			editNumber.setVisibility(View.GONE);
			editName.setVisibility(View.GONE);
			impressionLetterPrice.setVisibility(View.GONE);
		}
		
		//Update the radio buttons to reflect the selected value
		if (customType == null){
			// setChecked fires the listeners registered above when the state changes, which sets
			// customType again and refreshes the price, so the listeners have to be attached
			// before this block.
			radioNoPersonalize.setChecked(true);
		}else{
			if (customType.equals(CustomType.pre)){
				radioPlayers.setChecked(true);
			}else{
				radioNamePersonalize.setChecked(true);
				showManualPersonalizeControls(printingType);

			}
		}
		
	}

	/**
	 * Shows the manual controls; the name field stays hidden for the NUMBER printing type.
	 */
	private void showManualPersonalizeControls(PrintingType printingType) {
		editNumber.setVisibility(View.VISIBLE);
		if (!printingType.equals(PrintingType.NUMBER)){
			editName.setVisibility(View.VISIBLE);
		}
		impressionLetterPrice.setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean onBackKeyPressed() {
		// Back first closes an open personalization panel; otherwise it returns to the showcase
		// with the shop id stored in the session variables. Returning true marks the key as
		// handled.
		LinearLayout personalizePanel = (LinearLayout)mainPanel.findViewById(R.id.personalizePanel);
		if (personalizePanel.getVisibility() == View.VISIBLE){
			disablePersonalizeSection();
		}else{
			Intent intent = new Intent(this, MerchandiseShowCaseActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			getSessionVariables().put("shopId", getCurrentShop().getId());
			startActivity(intent);
		}
		return true;
	}
		
	@Override
	protected String getSectionNameForHeader() {
		return getCurrentShop().getName();
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}
	
	@Override
	protected String getNavigationPath() {
		// Example: productId 42 gives "f_shop/s_product/p_42"; a missing id gives "p_-1".
		return "f_shop/s_product/p_" + productId;
	}
}
