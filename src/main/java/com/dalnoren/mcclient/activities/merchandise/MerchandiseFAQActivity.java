/*
 * Shows the current shop's FAQ page in a WebView below the shop-name title. The shop is looked up
 * from the session "shopId", and its FAQ URL is loaded. The id is kept in a field so the
 * navigation path can include it.
 */
package com.dalnoren.mcclient.activities.merchandise;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;

public class MerchandiseFAQActivity extends AbstractMerchandiseActivity {

	/**
	 * Holds -1 until generateConcreteContent runs.
	 */
	private int shopId = -1;
	
	protected View generateConcreteContent() {
		
		LinearLayout panel = (LinearLayout) View.inflate(this,R.layout.merchandise_faq_layout, null);
		
		paintShopName(panel);
		
		//retrieve shop
		shopId = (Integer) getSessionVariables().get("shopId");
		MerchandiseController.Shop currentShop = controller.getShopById(shopId);
			
		WebView webView = (WebView) panel.findViewById(R.id.faqDisplay);
		webView.loadUrl(currentShop.getFaqUrl());
		
		return panel;
	}
	
	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getNavigationPath() {
		// The id is appended with no separator, so shopId 3 gives "f_shop/s_faq3".
		return "f_shop/s_faq" + shopId;
	}

	@Override
	protected void handleDataMessage(Message msg) {
		
	}
	
	@Override
	protected boolean sendNavigationChange() {
		return true;
	}
	
	@Override
	protected String getSectionNameForHeader(){
		return getString(R.string.merchandise_section_title);
	}
}
