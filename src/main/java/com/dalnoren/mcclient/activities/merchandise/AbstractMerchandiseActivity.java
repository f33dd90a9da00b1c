/*
 * Shared base for the online shop screens. It provides the session's shop, the shop-name title,
 * the basket badge refresh, opening the FAQ, and pricing of basket entries. getCurrentShop reads
 * "shopId" from the session variables once and caches the shop, and getProductPrice relies on it
 * for printing prices. Basket entries are JSON objects with product, model, size, units and
 * customisation keys. getProductModelSizeByVariation finds the variation that carries the base
 * price, and getProductPrice adds the printing cost on top.
 */
package com.dalnoren.mcclient.activities.merchandise;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.merchandise.CustomType;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseConstants;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;
import com.dalnoren.mcclient.adapters.merchandise.Product;
import com.dalnoren.mcclient.menu.ListServicesMenu;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractMerchandiseActivity extends AbstractActivity implements MerchandiseConstants 
{
	public static final String BASKET_PRICE_PARAM = "BASKET_PRICE_PARAM";
	public static final String BASKET_SERVICE ="merchandise_basket";  
	/**
	 * Positions in the two-element array returned by getProductModelSizeByVariation: the model
	 * object first, then the size object.
	 */
	protected static final int MODEL_VALUE_INDEX = 0;
	protected static final int SIZE_VALUE_INDEX = 1;
	
	protected MerchandiseController controller = MerchandiseController.getInstance();
	private  MerchandiseController.Shop currentShop     = null;
	
	@Override
	protected String getSectionName() {
		// An empty section name means the shop screens show no common header.
		return ""; //no cabecera común para las activities de tienda online.
	}
	
	protected void paintShopName(ViewGroup parent){
		
		MerchandiseController.Shop currentShop = getCurrentShop();
		// The title is the prefix string followed by the shop name, and it is set only when the
		// layout has a shopName view.
		TextView title = (TextView) parent.findViewById(R.id.shopName);
		
		if (title!=null){
			title.setText(getResources().getString(R.string.merchandise_shop_name_prefix) + currentShop.getName());
		}
	}
	
	
	/**
	 * Devuelve la store operando en la sesión.
	 */
	protected MerchandiseController.Shop getCurrentShop(){
		
		// Lazy lookup: the first call unboxes "shopId" from the session, so it must be stored as
		// an Integer. Later calls return the cached shop without reading the session again.
		if (currentShop ==null){
			int shopId = (Integer)getSessionVariables().get("shopId");
			currentShop    = controller.getShopById(shopId);
		}
		
		 return currentShop;
	}

	@Override
	protected boolean drawBackground() {
		return false;
	}
	
	protected void updateBasketIconState(int currentItems) {
		
		// The currentItems argument is not read. The basket entry of the session's list menu is
		// refreshed, then the badge icon, and nothing happens when no menu is stored.
		ListServicesMenu menu = (ListServicesMenu) getSessionVariables().get("listMenuControl");
	
		if (menu!=null){
			menu.refreshService(BASKET_SERVICE);
			refreshBadgeMenuIcon();
		} 
	}
	
	protected void launchFAQScreen(MerchandiseController.Shop shop) {
		Intent intent = new Intent(this, MerchandiseFAQActivity.class);
		// The FAQ screen reads the shop from the session, so the id is stored before the activity
		// starts.
		getSessionVariables().put("shopId", shop.getId());
		startActivity(intent);
		
	}

	protected JSONObject[] getProductModelSizeByVariation(Product product, String modelId,
			String sizeId) throws JSONException {
		
		// Every model whose modelId matches is scanned for a size whose sizeId matches, and the
		// result is the pair [model, size]. Both entries stay null when nothing matches. The loops
		// never stop early, so with duplicates the last match wins.
		JSONObject[] properties = new JSONObject[2];
		JSONArray models; 
		models = product.getVariations();
		for (int i=0; i < models.length(); i++){
			JSONObject model = models.getJSONObject(i);
			String retrievedModelId =  model.getString("modelId");
			if (retrievedModelId.equals(modelId)){
				JSONArray sizes =  model.getJSONArray("sizes");
				for (int j=0; j < sizes.length(); j++){
					JSONObject size = sizes.getJSONObject(j);
					String retrievedSizeId =  size.getString("sizeId");
					if (retrievedSizeId.equals(sizeId)){
						properties[MODEL_VALUE_INDEX] = model;
						properties[SIZE_VALUE_INDEX] = size;
					}
				}
			}
		}
		return properties;
	}
	
	protected BigDecimal getProductPrice(JSONObject basketItem, String variationPrice) throws JSONException {

		// The price of one unit is the variation price plus a printing cost. The printing cost
		// stays zero when customType is null or is neither manual nor pre.
		BigDecimal printingPrice = BigDecimal.ZERO;
		if (!basketItem.isNull("customType")){
			String customType = basketItem.getString("customType");
			String printingComputing = getCurrentShop().getPrintingPrice();
			if (CustomType.manual.toString().equals(customType)){
				// Comprobar si modo calculo de personalización manual es por letras o campaña
				int printingComputingType = getCurrentShop().getPrintingComputingType();
				
				// Type 0 charges per letter, ignoring spaces. For example, printing price "1.5",
				// name "ABC DE" (5 letters) and number "10" (2 letters) give 1.5 × 7 = 10.5. Any
				// other type charges the printing price once, as a flat fee.
				if (printingComputingType == 0){
					// Modo carculo de printingComputing: siendo printingComputing el precio de cada letra
					printingPrice = new BigDecimal(printingComputing);
					int lettersName = basketItem.getString("customName").replace(" ", "").length();
					int lettersNumber = basketItem.getString("customNumber").replace(" ", "").length();
					printingPrice = printingPrice.multiply(new BigDecimal(lettersName+lettersNumber));
				}else{
					// Modo carculo printingComputing: siendo printingPrice el costo de la personalización
					printingPrice = new BigDecimal(printingComputing);
				}
			}
			else if (CustomType.pre.toString().equals(customType)){
				// A preset print takes "pprice" from the first of the product's printing values
				// whose printingId equals customPreId. If none matches, the printing cost stays
				// zero.
				String baskeyPrintingId = basketItem.getString("customPreId");
				int productId = basketItem.getInt("productId");
				Product product = controller.getProduct(productId);
				JSONArray printingValues = product.getPrintingValues();
				int totalValues = printingValues.length(); 
				for (int i=0; i < totalValues; i++){
					JSONObject printValue = printingValues.getJSONObject(i);
					if (printValue.getString("printingId").equals(baskeyPrintingId)){
						String printingPriceStr = printValue.getString("pprice");
						printingPrice = new BigDecimal(printingPriceStr);
						break;
					}
				}
			}
		}
		
		// For example, variation price "30.00" plus printing 10.5 gives 40.50, because the
		// BigDecimal sum keeps the larger scale.
		BigDecimal productPrice = new BigDecimal(variationPrice);
		productPrice = productPrice.add(printingPrice);
		return productPrice; 
	}

}
