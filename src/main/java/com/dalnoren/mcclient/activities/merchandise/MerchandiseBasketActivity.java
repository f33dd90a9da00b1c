/*
 * Shows the shop basket: the list of items held by the merchandise controller, the total price,
 * and buttons for the FAQ, buying, and clearing the basket. generateConcreteContent takes the shop
 * from the session "shopId". When that is missing, it fetches the shops in the background and uses
 * the first one. Only after the shop is known does updateScreenContent fill the list and wire the
 * buttons. Clearing the basket and deleting one item both change the controller's basket list
 * directly, then refresh the adapter, badge, total and button state. calculateBasketTotalPrice
 * also stores the total in basketPrice, which the buy button passes to the form screen.
 */
package com.dalnoren.mcclient.activities.merchandise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;
import com.dalnoren.mcclient.adapters.merchandise.Product;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchandiseBasketActivity extends AbstractMerchandiseActivity {

	private final String LOG_TAG = "MerchandiseBasketActivity";
	
	private RelativeLayout panel;
	private TextView totalPrice;
	private Button buyBasketButton;
	private Button deleteBasketButton;
	/**
	 * This field is separate from the base class cache. It is set here from the session id or from
	 * the first fetched shop, and used for the currency symbol, the FAQ and the navigation path.
	 */
	private MerchandiseController.Shop currentShop;
	/**
	 * Stays null until a total has been computed. It is written only as a side effect of
	 * calculateBasketTotalPrice.
	 */
	private BigDecimal basketPrice = null;
	
	protected View generateConcreteContent() {

		panel = (RelativeLayout) View.inflate(this,
						R.layout.merchandise_basket_layout, null);
		
		try {
			
			// The id is cast to Integer rather than int, so a missing id gives null and takes the
			// fetch path instead of failing.
			Integer shopId = (Integer) getSessionVariables().get("shopId");
			if (shopId != null){
				currentShop = controller.getShopById(shopId);
				updateScreenContent();
			}else{
				BaseAsyncTask<Void,Void,Void> task = new BaseAsyncTask<Void, Void, Void>(this){

					@Override
					protected int getProgressResource() {
						return R.string.c_load_data_progress_title;
					}

					@Override
					protected Void doInBackground2(Void... params) throws Exception {

		                controller.send_Retrieve_Shops();
		                
		                return null;
					}
					
					@Override
					protected void  onPostExecute2(Void param){
						
						// If the fetch returns no shops, updateScreenContent is never called and
						// the inflated panel stays empty, with no list or button listeners.
						if (!Utils.isCollectionVoid(controller.getShops())){
							currentShop = controller.getShops().get(0);
							updateScreenContent();
						}
						
					}
				};
				
				task.execute();
				
			}

		} catch (Exception e) {
			// Any failure while resolving the shop is only logged, and the panel is still
			// returned.
			Log.e(LOG_TAG, "There's no current shop defined", e);
		}
		
		return panel;
	}
	
	private void updateScreenContent() {
		
		final ListView list = (ListView) panel.findViewById(R.id.products);
        // The adapter wraps the controller's own basket list, so removing from that list and
        // calling notifyOnChange updates the rows.
        final BasketListAdapter itemsAdapater = new BasketListAdapter(controller.getBasketProducts());
        list.setAdapter(itemsAdapater);
        // The total is computed here, before the buy listener can be used, so basketPrice is set
        // by the time the button is pressed.
        updateTotalPriceView();
        
        Button faqButton = (Button) panel.findViewById(R.id.faqButton);
		View.OnClickListener faqButtonListener = new View.OnClickListener() {
					 
			 public void onClick(View v) {
				 launchFAQScreen(currentShop);
			 }
		 };
		faqButton.setOnClickListener(faqButtonListener);

	    buyBasketButton = (Button) panel.findViewById(R.id.buyBasketButton);
		View.OnClickListener buyListener = new View.OnClickListener() {
					 
			 public void onClick(View v) {
				 	Intent intent = new Intent(MerchandiseBasketActivity.this, MerchandiseFormActivity.class);
			    	// Sends the last computed total, so it must be refreshed after every change to
			    	// the basket.
			    	intent.putExtra(BASKET_PRICE_PARAM, basketPrice);
			    	startActivity(intent);
			 }
		 };
		 buyBasketButton.setOnClickListener(buyListener);
		 
		 deleteBasketButton = (Button) panel.findViewById(R.id.deleteBasketButton);
		 View.OnClickListener deleteListener = new View.OnClickListener() {
			
			 public void onClick(View v) {
				
				myShowDialog(createWarningOkCancelConfirmationDialog(getString(R.string.merchandise_delete_whole_basket_confirmation_question), 
							 												new DialogInterface.OnClickListener() {
																				public void onClick(DialogInterface dialog, int which) {
																					// Runs only from the dialog's confirm listener. The
																					// list is cleared first, so the badge and the total
																					// (now zero) are computed from an empty basket.
																					controller.getBasketProducts().clear();
																					itemsAdapater.notifyOnChange();
																					updateBasketIconState(0);
																					disabledButtons();
																					updateTotalPriceView();
																					Toast.makeText(MerchandiseBasketActivity.this, 
																										   MerchandiseBasketActivity.this.getResources().getString(R.string.merchandise_delete_whole_basket_confirmation_msg),
																										   Toast.LENGTH_SHORT).show();
																				}
																			},
																			null));
			}
		 };
		 deleteBasketButton.setOnClickListener(deleteListener);
		 
		 
		// Si no existen productos en el basket bloquear botones de borrar y comprar
		if(controller.getBasketProducts().size() == 0){
			
			disabledButtons();
			
		}
	}

	private void updateTotalPriceView() {
		
		// On any exception, including a product whose variation isn't found, an error toast is
		// shown and the total view keeps its previous text.
		this.totalPrice = (TextView) this.panel.findViewById(R.id.totalPrice);
		
		try {
			
			this.totalPrice.setText(calculateBasketTotalPrice().toString() + currentShop.getCurrencySymbol());
		} catch (Exception e) {
			
			Toast.makeText(this, 
					 	   this.getResources().getString(R.string.merchandise_bad_defined_product_error_msg),
					 	   Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * The total is the sum over items of (variation price + printing cost) × units. For example,
	 * an item at 40.50 with 2 units plus an item at 20.00 with 1 unit gives 81.00 + 20.00 =
	 * 101.00.
	 */
	private BigDecimal calculateBasketTotalPrice() throws JSONException {
		BigDecimal totalPrice = BigDecimal.ZERO;
		List<JSONObject> basketItems = this.controller.getBasketProducts();
		for (int i=0; i < basketItems.size(); i++) {
			JSONObject basketItem = basketItems.get(i);
			// Here productId is read as a string and converted to Integer before the controller
			// lookup.
			String productId = basketItem.getString("productId");
			Product product = this.controller.getProduct(new Integer(productId));
			String modelId = basketItem.getString("modelId");
			String sizeId = basketItem.getString("sizeId");
			String price = getProductModelSizeByVariation(product, modelId, sizeId)[SIZE_VALUE_INDEX].getString("price");
			BigDecimal finalPrice= getProductPrice(basketItem,price);
			int units = basketItem.getInt("units");
			finalPrice = finalPrice.multiply(new BigDecimal(units));
			totalPrice = totalPrice.add(finalPrice);
		}
		
		this.basketPrice = totalPrice;
		
		return totalPrice;
	}
	
	
	
	/**
	 * Disables delete and buy. Nothing in this class enables them again.
	 */
	private void disabledButtons(){
		deleteBasketButton.setEnabled(false);
		buyBasketButton.setEnabled(false);
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getNavigationPath() {
		// Once the shop is known, its id is appended after "p_".
		return currentShop == null ? "f_shop/s_basket/p_" : "f_shop/s_basket/p_" + currentShop.getId();
	}

	@Override
	protected void handleDataMessage(Message msg) {
		
	}
	
	@Override
	protected boolean sendNavigationChange(){
		return true;
	}
	
	@Override
	protected String getSectionNameForHeader(){
		return getString(R.string.merchandise_basket_name_prefix);
	}

	/**
	 * Each row reads its item from the controller's basket list by position, which is the same
	 * list passed to the superclass.
	 */
	public class BasketListAdapter extends AbstractListAdapter {
		
		public BasketListAdapter(List<JSONObject> items) {
			super(items);
		}

		@Override
		public View getView(final int position, View convertView, 
														         ViewGroup parent) {
	        // A new row layout is inflated on every call, and convertView is not reused.
	        final LinearLayout panelView = (LinearLayout) View.inflate(MerchandiseBasketActivity.this, 
	                                                    R.layout.merchandise_basket_item_layout, null);
	        
	        // Position-based access, so the row must be built against the current contents of the
	        // list.
	        JSONObject item = controller.getBasketProducts().get(position);
	        Log.i(getLocalClassName(), "BAsket item : " +  item.toString());
	        
	        try {
	        	
	        	
				final int productId = item.getInt("productId");
				Product product = controller.getProduct(productId);
				String modelId = item.getString("modelId");
				String sizeId = item.getString("sizeId");
				
				// The model object supplies the image, name and model label. The size object
				// supplies the size name and base price.
				final JSONObject[] result = getProductModelSizeByVariation( product, modelId, sizeId);
				final JSONObject model = result[MODEL_VALUE_INDEX];
				final JSONObject size = result[SIZE_VALUE_INDEX]; 
				
				/* Imagen del producto */
				String imageUrl = model.getString("normalImageUrl");
				ImageView imageView = (ImageView) panelView.findViewById(R.id.productImage);
				resManager.setImageForSource(imageUrl, imageView);
				
				/* Nombre del producto */
				TextView nameView = (TextView) panelView.findViewById(R.id.productName);
				String productName = model.getString("name");
				nameView.setText(productName);
				
				/* Características del producto  (modelo y talla) */ //TODO: añadir el color en la entidad producto.
				TextView characteristicsView = (TextView) panelView.findViewById(R.id.productCharacteristics);
				String modelIdentifier = model.getString("model");
				String sizeName = size.getString("size");
				characteristicsView.setText(modelIdentifier + " " + sizeName);
					
					
				/* Unidades seleccionadas */
				final TextView unitsView = (TextView) panelView.findViewById(R.id.productUnits);
				String units = item.getString("units");
				unitsView.setText("x" + units);			
				
				/* precio */
				final TextView priceView = (TextView) panelView.findViewById(R.id.priceContent);
				String price = size.getString("price");
				// The row price is the unit price times units, e.g. 40.50 × 2 = 81.00, followed by
				// the shop's currency symbol.
				BigDecimal finalPrice = getProductPrice(item, price);
				BigDecimal unitsBigDecimal = new BigDecimal(units);
				finalPrice = finalPrice.multiply(unitsBigDecimal);
				String priceLabel = finalPrice + currentShop.getCurrencySymbol();
				priceView.setText(priceLabel);

				

				/* Botones de acciones: borrar elemento */
				final TextView deleteItemButton = (TextView) panelView.findViewById(R.id.deleteItemButton);
				View.OnClickListener deleteListener = new View.OnClickListener() {
					 
					 public void onClick(View v) {
						
						myShowDialog(createWarningOkCancelConfirmationDialog(getString(R.string.merchandise_delete_basket_item_confirmation_question), 
								 												new DialogInterface.OnClickListener() {
																					public void onClick(DialogInterface dialog, int which) {
																						// borrar el elemento de la estructura de datos
																						controller.getBasketProducts().remove(position);
																						notifyOnChange();
																						int currentItems = controller.getBasketProducts().size();
																						
																						// refrescar el indicador de que el basket tiene elementos
																						updateBasketIconState(currentItems);
																						
																						// refrescar el precio del total del basket
																						updateTotalPriceView();
																						
																						// Si no existen productos en el basket bloquear botones de borrar y comprar
																						if(currentItems == 0){
																							disabledButtons();
																						}
																						
																						Toast.makeText(MerchandiseBasketActivity.this, 
																											   MerchandiseBasketActivity.this.getResources().
																										       getString(R.string.merchandise_delete_basket_item_confirmation_msg),
																											   Toast.LENGTH_SHORT).show();
																					}
																				},
																				null));
					 }
				 };
				 deleteItemButton.setOnClickListener(deleteListener);
				
				/* Botones de acciones: modificar */
				TextView modifyItemButton = (TextView) panelView.findViewById(R.id.modifyButton);
				
				View.OnClickListener modifyListener = new View.OnClickListener() {
					 
					 public void onClick(View v) {
						    // Opens the product screen to edit this entry, passing productId and
						    // the entry's basket position as "modifyProduct". The flags reuse an
						    // existing product screen above in the stack, and the basket screen
						    // then finishes.
						    Intent intent = new Intent(MerchandiseBasketActivity.this, MerchandiseProductActivityNew.class);
					    	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					    	intent.putExtra("productId", productId);
					    	intent.putExtra("modifyProduct", position);
					    	startActivity(intent);
					    	
					    	MerchandiseBasketActivity.this.finish();
					 }
				 };
				 modifyItemButton.setOnClickListener(modifyListener);
				
				
				// Iconos para mostrar panel de precio u opciones
				
				final ImageView removeIcon = (ImageView) panelView.findViewById(R.id.removeIcon);
				// The tag records the row's mode: true shows price and units, false shows the
				// delete and modify buttons.
				removeIcon.setTag(true);

				View.OnClickListener removeIconListener = new View.OnClickListener() {
				
					@Override
					public void onClick(View v) {
						// Each tap flips the tag, swaps the icon, and swaps visibility between the
						// price and units views and the two action buttons.
						boolean state =  (Boolean)v.getTag();
					    if (state){
					    	//set mode opción borrar / modificar
					    	v.setTag(false);
					    	((ImageView)v).setImageResource(R.drawable.delete_vertical_icon);
					    	deleteItemButton.setVisibility(View.VISIBLE);
							modifyItemButton.setVisibility(View.VISIBLE);
							priceView.setVisibility(View.GONE);
							unitsView.setVisibility(View.GONE);
					      
					    }else{
					       //set mode precio / cantidad
					       v.setTag(true);
					       ((ImageView)v).setImageResource(R.drawable.delete_horizontal_icon);
					       deleteItemButton.setVisibility(View.GONE);
			    			 modifyItemButton.setVisibility(View.GONE);
			    			 priceView.setVisibility(View.VISIBLE);
							  unitsView.setVisibility(View.VISIBLE);
					      
					    }
					}
				};
				removeIcon.setOnClickListener(removeIconListener);
				
			} catch (JSONException e) {
				// A JSON error is only printed, and the row is returned with whatever fields were
				// filled before it.
				e.printStackTrace(); //TODO: en principio no debería fallar.
			}
	        
	        return panelView;
		}
	}
	
}
