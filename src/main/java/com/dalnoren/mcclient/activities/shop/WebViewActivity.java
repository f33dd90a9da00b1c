/*
 * Shows one shop's web page in a WebView. generateConcreteContent reads the shop name from the
 * intent, looks up that shop's configuration in TicketsController, and either loads its URL at
 * once or runs GetShopsTask and loads the URL of the matching shop when the list arrives. The
 * stored shop name also chooses the header title and the navigation path. Back key presses move
 * through the WebView's history before leaving the activity.
 */
package com.dalnoren.mcclient.activities.shop;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.adapters.tickets.TicketsController;
import com.dalnoren.mcclient.adapters.tickets.TicketsShopConfVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;

public class WebViewActivity extends AbstractActivity {

	protected TicketsController shopController = TicketsController.getInstance();

	/**
	 * Compared with the shop field to choose the title and navigation path; any other name yields
	 * empty strings for both.
	 */
	public static final String TICKETS_SHOP_NAME = "butacas";
	public static final String TOUR_SHOP_NAME = "tour";
	/**
	 * Extra key that TicketsHomeActivity.onItemClick fills with the shop's name.
	 */
	public static final String TICKETS_SHOP_INTENT_PARAM = "ticketShop";


	private WebView webView;
	private String shop;

	@Override
	protected View generateConcreteContent() {
		LinearLayout panel = (LinearLayout) View.inflate(this, R.layout.webview, null);
		webView = (WebView) panel.findViewById(R.id.webview);

		Bundle extras = getIntent().getExtras();
		shop = extras.getString(TICKETS_SHOP_INTENT_PARAM);

		// Without a shop name nothing is loaded and the panel stays empty.
		if (shop != null) {
			TicketsShopConfVO shopConf = shopController.getShop(shop);
			// A null configuration means the shops are not cached yet, so they are fetched and
			// matched by name in onPostExecute2.
			if (shopConf == null) {
				new GetShopsTask(this).execute();
			} else {
				loadData(shopConf.getUrl());
			}
		}

		return panel;

	}
	
    public void loadData(String url) {
        // A null or empty URL leaves the view blank and installs no client.
        if (url != null && url.length() > 0) {
            WebSettings settings = webView.getSettings();
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true); 
            settings.setJavaScriptEnabled(true);   
            webView.loadUrl(url);
            // WebClient keeps link navigation inside this WebView instead of handing it to another
            // app.
            webView.setWebViewClient(new WebClient());
        }
    }

	private class WebClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads the link in the same view; returning true tells the WebView the app has
			// handled it.
			view.loadUrl(url);
			return true;
		}

		public void onPageFinished(WebView view, String url) {
		}
	}

	@Override
	protected void handleDataMessage(Message arg0) {
	}

	@Override
	protected String getSectionNameForHeader() {
		String retval = "";
		// Calling equals on the constant keeps a null shop from throwing and gives an empty title.
		if (TOUR_SHOP_NAME.equals(shop)) {
			retval = getString(R.string.tourTitle);
		} else if (TICKETS_SHOP_NAME.equals(shop)) {
			retval = getString(R.string.ticketsTitle);
		}
		return retval;
	}

	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.shop;
	}

	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getNavigationPath() {
		String path = "";
		if (TOUR_SHOP_NAME.equals(shop)) {
			path = "f_tour/s_main";
		} else if (TICKETS_SHOP_NAME.equals(shop)){
			path = "f_tickets/s_main";
		}

		return path;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retval = false;
		// Back steps through page history first and only reaches the default handling once no
		// history is left.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			retval = true;
		} else {
			retval = super.onKeyDown(keyCode, event);
		}

		return retval;
	}

	public class GetShopsTask extends BaseAsyncTask<Void, Void, List<TicketsShopConfVO>> {

		public GetShopsTask(AbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected List<TicketsShopConfVO> doInBackground2(Void... params) {
			return shopController.send_GetShops();
		}

		@Override
		protected void onPostExecute2(List<TicketsShopConfVO> result) {
			 // Scans the whole list, and each entry whose name matches loads its URL; with shops
			 // tour and butacas and shop set to butacas, only the second entry's URL is loaded.
			 for (int i = 0; i < result.size(); i++) {
				if (shop.equals(result.get(i).getName())) {
				loadData(result.get(i).getUrl());
				 Log.i("Shop", "shop Url received for section " + shop + ": " + result.get(i).getUrl());
 				}
			 }

		}
	}

}
