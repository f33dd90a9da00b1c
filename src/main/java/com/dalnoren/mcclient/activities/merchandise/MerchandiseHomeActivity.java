/*
 * Shows the merchandise shops as a list and guards entry into a shop's showcase. Building the
 * content inflates the layout and starts GetShopsTask, which runs two controller requests. When
 * they finish, fillShopData binds the controller's shop list to the ListView. Tapping a shop image
 * first checks the basket. If any item belongs to another shop an information dialog appears;
 * otherwise the shop id is stored in the session variables under "shopId" and
 * MerchandiseShowCaseActivity is started, which reads that key back.
 */
package com.dalnoren.mcclient.activities.merchandise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;
import com.dalnoren.mcclient.adapters.merchandise.Product;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchandiseHomeActivity extends AbstractMerchandiseActivity {


	private FrameLayout panelWelcomeImage;
	private LinearLayout panel;
	private ImageView welcomeImage;

	@Override
	protected View generateConcreteContent() {

		panel = (LinearLayout) View.inflate(this, R.layout.merchandise_home_layout, null);

		// The panel is returned with an empty list; rows appear only after GetShopsTask's
		// completion step calls fillShopData.
		new GetShopsTask().execute();
		
		return panel;
	}


	private void fillShopData() {

		ListView shopList = (ListView) panel.findViewById(R.id.shops);

		Log.i("DEBUG", "fillShopData with shops : "
				+ controller.getShops().size());

		ShopListAdapter adapter = new ShopListAdapter(controller.getShops());

		shopList.setAdapter(adapter);

	}

	/**
	 * Walks the basket entries in order, resolves each "productId" through the controller and
	 * compares that product's shop id with currentShop. The first mismatch ends the loop with
	 * true, and an empty basket gives false. A JSONException is logged and yields false, since the
	 * flag turns true only just before the break. For example, a basket holding products of shops
	 * 3 and 5, checked against shop 3, returns true on the second entry.
	 */
	private boolean hasBasketProductsFromOtherShops(MerchandiseController.Shop currentShop) {

		boolean basketProductDifferentShops = false;

		try {
			List<JSONObject> products = controller.getBasketProducts();

			for (JSONObject jsonObject : products) {
				int productId = jsonObject.getInt("productId");
				Product productInBasket = controller.getProduct(productId);

				int idShopProductInBasket = productInBasket.getShopId();

				if (idShopProductInBasket != currentShop.getId()) {
					basketProductDifferentShops = true;
					break;

				}
			}

		} catch (JSONException e) {
			Log.e(getLocalClassName(),
					"Error checking if there are products from another shop in the basket ",
					e);
		}

		return basketProductDifferentShops;
	}

	@Override
	protected String getNavigationPath() {
		return "f_shop/s_welcome";
	}

	@Override
	protected void handleDataMessage(Message msg) {

	}

	public class ShopListAdapter extends AbstractListAdapter {

		public ShopListAdapter(List<MerchandiseController.Shop> shops) {
			super(shops);
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is not reused, so each row gets
			// its own listeners bound to its own shop.
			RelativeLayout panel = (RelativeLayout) View
					.inflate(MerchandiseHomeActivity.this,
							R.layout.merchandise_home_shop_item_layout, null);

			Log.i("DEBUG", "Getting view " + position);

			final MerchandiseController.Shop shop = (MerchandiseController.Shop) elements.get(position);
			ImageView img = (ImageView) panel.findViewById(R.id.shopImage);
			resManager.setImageForSource(shop.getIconUrl(), img);
			// Keeps one basket to one shop: the showcase opens only when no basket item comes from
			// a different shop.
			img.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					boolean hasBasketProductsOtherShop = hasBasketProductsFromOtherShops(shop);

					if (hasBasketProductsOtherShop) {
						Dialog errorDialog = MerchandiseHomeActivity.this
								.createInformationDialog(getResources()
										.getString(
												R.string.merchandise_basket_items_different_shop_error_msg));
						MerchandiseHomeActivity.this.myShowDialog(errorDialog);
					} else {

						Intent intent = new Intent(
								MerchandiseHomeActivity.this,
								MerchandiseShowCaseActivity.class);
						// The shop is handed over through the shared session variables, not an
						// intent extra; MerchandiseShowCaseActivity reads "shopId" from there when
						// it builds its content.
						CommonAbstractActivity.getSessionVariables().put(
								"shopId", shop.getId());
						MerchandiseHomeActivity.this.startActivity(intent);
					}

				}
			});
			
			TextView faq = (TextView)panel.findViewById(R.id.shopFAQ);
			faq.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					MerchandiseHomeActivity.this.launchFAQScreen(shop);
				}
			});

			return panel;
		}

	}

	protected class GetShopsTask extends BaseAsyncTask<Void, Void, String> {

		public GetShopsTask() {
			super(MerchandiseHomeActivity.this);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected String doInBackground2(Void... params) throws Exception {
			
			// Both requests must finish before fillShopData runs, because it reads
			// controller.getShops().
			final String initialImageUrl = controller.send_Retrieve_Shop();
			controller.send_Retrieve_Shops();
						
			return initialImageUrl;
		}

		@Override
		protected void onPostExecute2(String response) {
			
			fillShopData();
		}

	}

	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getSectionNameForHeader() {
		
		return getString(R.string.merchandise_section_title);
	}

}
