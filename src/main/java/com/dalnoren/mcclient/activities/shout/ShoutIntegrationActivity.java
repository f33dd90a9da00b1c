package com.dalnoren.mcclient.activities.shout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

import java.util.UUID;

/**
 * Activity hosting the Shout webview: forwards the back button to the page's
 * JavaScript and runs in-app billing on behalf of the Shout bridge.
 */
public abstract class ShoutIntegrationActivity extends CommonAbstractActivity {

  private static final String TAG = "ShoutIntegrationActivity";

  /**
   * Set while resumed and cleared on pause, so it is null whenever no Shout activity is in the
   * foreground.
   */
  public static ShoutIntegrationActivity mThis;

  // The helper object
  private IabHelper mHelper;
  /**
   * Static, so the key from the latest init applies to every instance.
   */
  private static String   BASE64_KEY   = null; 
  
  private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener; 

  /**
   * Stores the billing key, starts billing setup and keeps the listener
   * notified when a purchase finishes.
   */
  public void init(String publicKey, 
		  	IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener) {
		// Must be set before initBilling, which reads it when creating the helper.
		BASE64_KEY   = publicKey;
		initBilling();
		
		mPurchaseFinishedListener = purchaseFinishedListener;
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d(TAG, "### onActivityResult("+requestCode+","+resultCode+","+ data);
    
    // If billing was never initialised, the result is dropped and super is not called.
    if (mHelper != null) {
      // Pass on the activity result to the helper for handling
      if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
        // not handled by the billing helper
        super.onActivityResult(requestCode, resultCode, data);
      }
      else {
        Log.d(TAG, "### onActivityResult handled by IABUtil.");
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    mThis = this;
  }

  @Override
  protected void onPause() {
    super.onPause();
    mThis = null;
  }

  /**
   * The back button is handed to the page's JavaScript instead of the
   * default behaviour.
   */
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    boolean processed = false;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        callJavascript("javascript:androidBackButtonClicked();");
        processed = true;
        break;
      
      default:
        processed = super.onKeyUp(keyCode, event);
        break;
    }
    return processed;
  }

  /**
   * Runs the given JavaScript in the Shout webview, using evaluateJavascript
   * where available and loadUrl otherwise.
   *
   * @param javascriptWithArguments
   */
  private void callJavascript(String javascriptWithArguments) {

    // The webview must already be set by doShoutInitialLoad. post runs the script on the view's UI
    // thread.
    CustomWebView webview = ShoutController.getInstance().getWebView();
    final String command = javascriptWithArguments;
    webview.post(new Runnable() {
      @SuppressLint("NewApi")
	public void run() {
        Log.d(TAG, "running javascript: " + command);
        // evaluateJavascript exists from KitKat (API 19). Older versions run the "javascript:" url
        // through loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          webview.evaluateJavascript(command, null);
        }
        else {
          webview.loadUrl(command);
        }
      }
    });
  }

  /***************************************************************************
   * In App Purchase
   **************************************************************************/
  private void initBilling() {
    // create the Helper
    mHelper = new IabHelper(this, BASE64_KEY);
    
    // enable debug logging
    mHelper.enableDebugLogging(true);

    // run setup.
    debug("begin billing setup...");
    // Setup finishes asynchronously, and a failure is only logged. Purchase calls made later still
    // go to this helper.
    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

      @Override
      public void onIabSetupFinished(IabResult result) {
        debug("billing setup finished.");
        if (!result.isSuccess()) {
          warn("Problem setting up in-app billing: " + result);
          return;
        }
        debug("billing setup successful.");
      }
    });
  }
  
  /**
   * Starts the purchase flow for the given product and returns the generated
   * purchase id passed along as developer payload.
   *
   * @param billableProductUuid
   * @param requestId
   */
  public String beginInAppPurchase(String billableProductUuid, final int requestId) {
    debug("beginning in app purchase of: " + billableProductUuid);
    
    // A fresh random id per purchase, passed as developer payload so the finished purchase can be
    // matched to this request.
    String uniquePurchaseTransactionId = UUID.randomUUID().toString();
    
    // the SKU is the product uuid without dashes
    String viewSku = billableProductUuid.replaceAll("-", "");
    // Dashes are dropped from the product id, e.g. "12ab-34cd" becomes the SKU "12ab34cd".
    mHelper.launchPurchaseFlow(this, viewSku, requestId, 
    		mPurchaseFinishedListener, uniquePurchaseTransactionId);
    
    return uniquePurchaseTransactionId;
  }
  
  public void consumePurchase(Purchase purchase, IabHelper.OnConsumeFinishedListener onConsumeFinishedListener) {
	  mHelper.consumeAsync(purchase, onConsumeFinishedListener);
  }

  public void queryInventory(IabHelper.QueryInventoryFinishedListener getInventoryListener ){
	 mHelper.queryInventoryAsync(getInventoryListener);
  }

  private void debug(String msg) {
    Log.d(TAG, "### " + msg);
  }

  private void warn(String msg) {
    Log.w(TAG, "### " + msg);
  }
}
