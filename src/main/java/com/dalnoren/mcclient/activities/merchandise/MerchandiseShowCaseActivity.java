/*
 * Displays one shop's products in two showcases: an auto-scrolling top Gallery with a row of page
 * dots, and a bottom ListView with header and footer rows. The shop comes from the "shopId"
 * session variable, and GetProductsTask loads its products before onPostExecute2 wires up both
 * views. A Timer posts MSG_MOVE_TOP_GALLERY at a fixed period, and handleDataMessage advances the
 * gallery, wrapping back to the first item. onStop cancels the scroll task and onStart schedules a
 * new one. Price labels are computed once per product and cached on the Product.
 */
package com.dalnoren.mcclient.activities.merchandise;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;
import com.dalnoren.mcclient.adapters.merchandise.Product;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.GalleryAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchandiseShowCaseActivity extends AbstractMerchandiseActivity {

	/**
	 * Message code that the scroll TimerTask sends and handleDataMessage switches on.
	 */
	public static final int MSG_MOVE_TOP_GALLERY = 1000;

	private MerchandiseController.Shop currentShop;
	private RelativeLayout panel;
	private Gallery topShowCase;
	private ListView bottomShowCase;

	/**
	 * Task currently scheduled on taskTimer; null before the first schedule and after onStop
	 * cancels it.
	 */
	private TimerTask srollTask;
	/**
	 * Created once, when scrolling is first scheduled, and reused on every restart; a cancelled
	 * TimerTask cannot be scheduled again, but the Timer can take a new one.
	 */
	private Timer taskTimer;
	private AbstractListAdapter bottomListAdapter = new BottomShowCaseAdapter();

	/**
	 * Set when onStop cancels a running task, so the next onStart schedules a fresh one.
	 */
	private boolean topShowCaseTaskStopped = false;

	@Override
	protected View generateConcreteContent() {

		panel = (RelativeLayout) View.inflate(this,
				R.layout.merchandise_showcase_layout, null);


		// The unboxing requires the home screen to have stored "shopId"; currentShop then feeds
		// the navigation path, the product request and the currency symbol of the price labels.
		int shopId = (Integer)getSessionVariables().get("shopId");
		currentShop = controller.getShopById(shopId);

		new GetProductsTask().execute();

		return panel;
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getNavigationPath() {
		// For example, shop 7 gives "f_shop/s_showcase/p_7".
		return "f_shop/s_showcase" + "/p_" + currentShop.getId();
	}

	@Override
	protected void handleDataMessage(Message msg) {

		switch (msg.what) {

		case MSG_MOVE_TOP_GALLERY:

			int currentSelectedItem = topShowCase.getSelectedItemPosition();
			int size = controller.getTopShowcaseProducts().size();

			int newSelection = -1;
			// Wraps around at the end: with 3 products, selection 2 becomes 0, and any earlier
			// position moves one step forward.
			if ((currentSelectedItem + 1) == size) {
				newSelection = 0;
			} else {
				newSelection = currentSelectedItem + 1;
			}

			topShowCase.setSelection(newSelection);

			break;

		default:
			break;
		}

	}

	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Restarts only after an earlier stop. On the first start the products are not loaded yet,
		// and GetProductsTask starts the scrolling itself.
		if (topShowCaseTaskStopped) {
			this.initTopGalleryScrollTask();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();

		// Cancelling here stops the timer from posting gallery moves while the activity is not
		// visible.
		if (srollTask != null) {
			srollTask.cancel();
			srollTask = null;

			topShowCaseTaskStopped = true;
		}

	}


	/**
	 * Keeps the controller's bottom showcase order and turns each product id into its Product.
	 */
	private List<Product> getProductsForBottomList() {

		List<Product> result = new ArrayList<Product>();

		for (int i = 0; i < controller.getBottomShowcaseProducts().size(); i++) {

			int productId = controller.getBottomShowcaseProducts().get(i);
			Product product = controller.getProduct(productId);
			result.add(product);

		}

		return result;

	}

	public class TopShowCaseAdapter extends GalleryAdapter {

		public TopShowCaseAdapter(Context c, int numberOfImages) {
			super(c, numberOfImages);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LinearLayout imageLayout ;
			// A recycled layout may be passed in, so size, texts, image and listener are all set
			// again on every call.
			if (convertView == null) {
				imageLayout = (LinearLayout) View.inflate(mContext,
						R.layout.merchandise_top_showcase_item_layout, null);
			} else {
				imageLayout = (LinearLayout)convertView;
			}
			
			int height = getResources().getDimensionPixelSize(
					R.dimen.merchandise_top_showcase_height);

			imageLayout.setLayoutParams(new Gallery.LayoutParams(-1, height));

			int productId = controller.getTopShowcaseProducts()
					.get(position);

			final Product product = controller.getProduct(productId);

			ImageView productImage = (ImageView) imageLayout
					.findViewById(R.id.product_image);

			resManager.setImageForSource(product.getShowCaseImageUrl(),
					productImage);

			TextView productText = (TextView) imageLayout
					.findViewById(R.id.productText);

			productText.setText(product.getShowCaseText());

			TextView priceText = (TextView) imageLayout.findViewById(R.id.priceText);
			
			String finalPriceText;
			
			// The label is computed the first time either list draws the product and is stored on
			// the Product, so later calls in both adapters reuse it.
			if (null == product.getShowcasePriceText()) {
				String priceTextCalculated = calculateShowcasePrice(product);
				product.setShowcasePriceText(priceTextCalculated);

				finalPriceText = priceTextCalculated;
			} else {
				finalPriceText = product.getShowcasePriceText();
			}
		
			// Splits at the last space. The text before it stays on the first line; the rest,
			// space included, goes on a second line in large type with the soft_blue colour. For
			// example, a label of the from-label plus " 19.95€" shows the label, a line break,
			// then " 19.95€" highlighted.
			Spanned sp = Html.fromHtml(
					finalPriceText.substring(0, finalPriceText.lastIndexOf(" "))
							+ "<br>"+ "<bold><big>" + "<font color='"+getResources().getColor(R.color.soft_blue)+"'>" + finalPriceText.substring(finalPriceText.lastIndexOf(" "))
							+ "</font></big></bold>");

			priceText.setText(sp);

			
			Button productButton = (Button)imageLayout.findViewById(R.id.product_button);
			// The listener captures this call's product, so a recycled item gets a fresh listener
			// for the product it now shows.
			productButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Intent intent = new Intent(MerchandiseShowCaseActivity.this, MerchandiseProductActivityNew.class);
			    	intent.putExtra("productId", product.getId());
			        startActivity(intent); 
					
				}
			});
			
			imageLayout.setTag(product);

			return imageLayout;
		}

	}

	public class BottomShowCaseAdapter extends AbstractListAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LinearLayout panel;

			if (convertView == null) {
				panel = (LinearLayout) View
						.inflate(MerchandiseShowCaseActivity.this,
								R.layout.merchandise_bottom_showcase_item_layout,
								null);
			} else {

				panel = (LinearLayout) convertView;
			}

			final Product product = (Product) getItem(position);

			ImageView productImage = (ImageView) panel
					.findViewById(R.id.showcaseProductImage);

			TextView productText = (TextView) panel
					.findViewById(R.id.productText);

			productText.setText(product.getShowCaseText());

			TextView priceText = (TextView) panel.findViewById(R.id.priceText);
			
			String finalPriceText;
			
			if (null == product.getShowcasePriceText()) {
				String priceTextCalculated = calculateShowcasePrice(product);
				product.setShowcasePriceText(priceTextCalculated);

				finalPriceText = priceTextCalculated;
			} else {
				finalPriceText = product.getShowcasePriceText();
			}
		
			Spanned sp = Html.fromHtml(
					finalPriceText.substring(0, finalPriceText.lastIndexOf(" "))
							+ "<br>"+ "<bold><big>" + "<font color='"+getResources().getColor(R.color.soft_blue)+"'>" + finalPriceText.substring(finalPriceText.lastIndexOf(" "))
							+ "</font></big></bold>");

			priceText.setText(sp);
			

			Button productButton = (Button)panel.findViewById(R.id.product_button);
			productButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// The product is read from the button's tag instead of being captured, so a
					// recycled row opens the product that the setTag below last bound to it.
					Product product = (Product)v.getTag();
					
					Intent intent = new Intent(MerchandiseShowCaseActivity.this, MerchandiseProductActivityNew.class);
			    	intent.putExtra("productId", product.getId());
			        startActivity(intent); 
					
				}
			});
			productButton.setTag(product);

			resManager.setImageForSource(product.getShowCaseImageUrl(),
					productImage);

			return panel;
		}

	}

	/**
	 * Builds one dot per product, because pages equals numberOfProducts. The first dot is lit and
	 * its index 0 is stored as the panel's tag. On each gallery selection the dot at the stored
	 * index is switched off, the dot at position / imagesByPageTop is switched on, and the tag is
	 * updated. With imagesByPageTop 1, selecting position 3 lights dot 3.
	 */
	private void initializePagingPanel(final LinearLayout pagingPanel,
			Gallery showcaseView, int numberOfProducts,
			final int imagesByPageTop) {

		// Removes dots left by an earlier call so they do not pile up.
		pagingPanel.removeAllViews();
		int pages = numberOfProducts;
		for (int i = 0; i < pages; i++) {
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			params.rightMargin = 10;
			params.leftMargin = 10;
			iv.setLayoutParams(params);

			if (i == 0) {
				iv.setImageResource(R.drawable.page_on);
				pagingPanel.setTag(0);
			} else {
				iv.setImageResource(R.drawable.page_off);
			}

			pagingPanel.addView(iv);

		}

		showcaseView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView parent, View view,
					int position, long id) {

				int currentPageIndex = (Integer) pagingPanel.getTag();

				ImageView imgv = (ImageView) (pagingPanel
						.getChildAt(currentPageIndex));
				imgv.setImageResource(R.drawable.page_off);

				int newCurrentPageIndex = (position / imagesByPageTop);

				ImageView imgv2 = (ImageView) (pagingPanel
						.getChildAt(newCurrentPageIndex));
				imgv2.setImageResource(R.drawable.page_on);

				pagingPanel.setTag(newCurrentPageIndex);
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	/**
	 * The resource value is multiplied by 1000 because Timer.schedule takes milliseconds. A value
	 * of 5 gives a first run after 5000 ms and then one run every 5000 ms.
	 */
	private void initTopGalleryScrollTask() {

		final int PERIOD = getResources().getInteger(R.id.shopShowCasePeriodTime);

		// The task runs on the timer's own thread, so it only posts MSG_MOVE_TOP_GALLERY through
		// dataHandler and never touches the Gallery directly.
		srollTask = new TimerTask() {

			@Override
			public void run() {

				Message msgt = Message.obtain();
				msgt.what = MSG_MOVE_TOP_GALLERY;
				dataHandler.sendMessage(msgt);

			}
		};

		if (taskTimer == null) {
			// The true argument makes the timer thread a daemon, so it does not keep the process
			// alive.
			taskTimer = new Timer("Merchandise Timer", true);
		}
		taskTimer.schedule(srollTask, PERIOD*1000, PERIOD*1000);
	}

	protected class GetProductsTask extends BaseAsyncTask<Void, Void, Void> {

		public GetProductsTask() {
			super(MerchandiseShowCaseActivity.this);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {

			// Loads the current shop's products into the controller; onPostExecute2 then reads the
			// top and bottom showcase lists from it.
			controller.send_Retrieve_Products(currentShop.getId());

			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {

			// Top showcase initialization
			topShowCase = (Gallery) panel.findViewById(R.id.topShowcase);
			int imagesCountTop = controller.getTopShowcaseProducts().size();
			topShowCase.setAdapter(new TopShowCaseAdapter(
					MerchandiseShowCaseActivity.this, imagesCountTop));
			// One product per page, so each gallery position has its own dot.
			final int imagesByPageTop = 1;

			// Top showcase pagination paging panel
			final LinearLayout topPagingPanel = (LinearLayout) panel
					.findViewById(R.id.topPaginationPanel);
			// The dots and the panel's tag are set up before scrolling is scheduled.
			initializePagingPanel(topPagingPanel, topShowCase, imagesCountTop,
					imagesByPageTop);

			// Top showcase autoscrolling
			initTopGalleryScrollTask();

			// Bottom showcase initialization

			 bottomShowCase = (ListView) panel
					.findViewById(R.id.bottomShowcase);

			 // Bottom showcase header injection
			 
			 LinearLayout headerView = (LinearLayout) View
						.inflate(MerchandiseShowCaseActivity.this,
								com.dalnoren.mcclient.R.layout.live_match_events_header_layout, null);
				// Header and footer are added before setAdapter, which older ListView versions
				// require.
				bottomShowCase.addHeaderView(headerView);

				// Bottom showcase footer injection
				LinearLayout footerView = (LinearLayout) View
						.inflate(MerchandiseShowCaseActivity.this,
								com.dalnoren.mcclient.R.layout.live_match_events_footer_layout, null);
				bottomShowCase.addFooterView(footerView);
				
			bottomListAdapter = new BottomShowCaseAdapter();
			bottomShowCase.setAdapter(bottomListAdapter);
			bottomListAdapter.setElements(getProductsForBottomList());

		}

	}

	/**
	 * Finds the lowest price over every size of every variation. Exactly one price uses the "only"
	 * label, and any other count uses "from". For example, 25.00 and 19.95 with € give the
	 * from-label followed by " 19.95€". With no sizes at all, minPrice stays null and prints as
	 * "null". A JSONException is logged and returns a single space, so the callers still find a
	 * space to split on.
	 */
	private String calculateShowcasePrice(Product product) {
		BigDecimal minPrice = null;

		try {
			// The product could have several models and per each model different
			// sizes.
			// Each size could have different prices. We have to get the minPrice of the list.
			JSONArray variations = product.getVariations();

			int numPrices = 0;
			
			for (int i = 0; i < variations.length(); i++) {

				JSONObject model = variations.getJSONObject(i);
				JSONArray sizes = model.getJSONArray("sizes");
				for (int s = 0; s < sizes.length(); s++) {
					String currentPriceText = sizes.getJSONObject(s).getString("price");
					// BigDecimal built from the text compares amounts exactly. compareTo ignores
					// scale, so "19.90" and "19.9" count as equal and the first one found stays
					// the minimum.
					BigDecimal currentPrice = new BigDecimal(currentPriceText);

					numPrices++;
					
					if (minPrice == null) {
						minPrice = currentPrice;
					}

					if (currentPrice.compareTo(minPrice) < 0) {
						minPrice = currentPrice;
					}
				}

			}
			
			String pricePrefix;
			if (numPrices == 1) {
				pricePrefix = getResources().getString(R.string.merchandise_only_label);
			} else {
				pricePrefix = getResources().getString(R.string.merchandise_from_label);
			}

			return pricePrefix + " " + minPrice + currentShop.getCurrencySymbol();

		} catch (JSONException e) {
			Log.e(getLocalClassName(),
					"Error getting the price for the showcase. Product id "
							+ product.getId());
		}

		return " ";

	}

	@Override
	protected String getSectionNameForHeader() {

		return getCurrentShop().getName();
	}

}
