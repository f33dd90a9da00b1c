package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.dalnoren.mcclient.MyMadrid.shout.ShoutController;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

import java.util.UUID;

public abstract class ShoutIntegrationActivity extends FragmentActivity {    
    private static final String TAG = "ShoutIntgrtnActivity";
    /**
     * This code marks contact picker results in onActivityResult and is checked before IabHelper
     * sees the result, so purchase request codes must not reuse it.
     */
    private static final int REQUEST_CONTACT_NUMBER = 404;
    /**
     * Set only between onResume and onPause, so it is null whenever no such activity is in the
     * foreground.
     */
    public static ShoutIntegrationActivity mThis = null;
    
    /**
     * The key is static, so it is shared by all instances and the most recent init call wins.
     */
    private static String BASE64_KEY = null;
    private IabHelper mHelper;   
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
    private String mCallbackId;
    private String mMessage;

    /**
     * Must run before beginInAppPurchase, consumePurchase, queryInventory or any activity result
     * other than the contact picker, because they all use mHelper, which is created here.
     */
    public void init(String billingAppKey, IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener) {
        BASE64_KEY = billingAppKey;
        initBilling();
        mPurchaseFinishedListener = purchaseFinishedListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        debug("onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (requestCode == REQUEST_CONTACT_NUMBER) {
            if (resultCode == RESULT_OK && data != null) {
                // the user selected the contact.
                Uri uriOfPhoneNumberRecord = data.getData();
                // The picker was opened with Phone.CONTENT_TYPE, so the last path segment is used
                // as the Phone._ID to look up.
                String idOfPhoneRecord = uriOfPhoneNumberRecord.getLastPathSegment();
                // map to the primary phone #
                Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER} , Phone._ID + "=?", new String[] {idOfPhoneRecord}, null);
                try {
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        String formattedPhoneNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                        if (Log.isLoggable(TAG, Log.DEBUG)) {
                            Log.d(TAG, "user selected phone#: " + formattedPhoneNumber);
                        }   
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + formattedPhoneNumber));
                        smsIntent.putExtra("sms_body", mMessage);
                        startActivity(smsIntent);
                        // The callback id is inserted unquoted, so it must already be a JavaScript
                        // literal: callbackId "7" gives processCallback(true, 7). True means the
                        // SMS screen was opened, not that a message was sent.
                        callJavascript("javascript:processCallback(true, " + mCallbackId + ")");
                    } else {
                        if (Log.isLoggable(TAG, Log.DEBUG)) {
                            Log.d(TAG, "no phone record found");
                        }
                        callJavascript("javascript:processCallback(false, " + mCallbackId + ")");
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                // the user cancelled or no contact was returned
                debug("contact picker was cancelled or returned no result");
                // Uses the callback id stored by the most recent sendMessage call.
                callJavascript("javascript:processCallback(false, " + mCallbackId + ")");
            }
        } else if (!mHelper.handleActivityResult(requestCode, resultCode, data)) { // Pass on the activity result to the helper for handling
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            debug("onActivityResult handled by IABUtil.");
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

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }


    
    private void callJavascript(String javascriptStatement) {
        ShoutController.getShoutInstance(this).callJavaScript(javascriptStatement);
    }
    
    private void initBilling() {
        mHelper = new IabHelper(this, BASE64_KEY);
        mHelper.enableDebugLogging(true);
        
        debug("begin billing setup...");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                debug("billing setup finished.");
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    warn("Problem setting up in-app billing: " + result);
                    return;
                } else {
                    debug("billing setup successful.");
                }
            }
        });
    }
    
    /**
     * Kicks off a request to purchase an item.  When complete, the purchase finished listener will be called.
     * @param productId remote Id for the product to purchase
     * @param requestCode unique code to use for the request, should be unique to the thread making the request.  
     * @return the uuid passed along with the purchase as its developer payload
     */
    public String beginInAppPurchase(String productId, int requestCode) {
        debug("beginning in app purchase of: " + productId);
        
        String purchaseUuidCallbackValue = UUID.randomUUID().toString();
        
        // strip the dashes from the product uuid
        String productIdRemoved = productId.replaceAll("-", "");
                
        mHelper.launchPurchaseFlow(this, productIdRemoved, requestCode, mPurchaseFinishedListener, purchaseUuidCallbackValue);

        return purchaseUuidCallbackValue;
    }

    /**
     * Indicate that you have successfully validated the purchase for an in app purchase.
     * After validation you should consume the purchase by calling this function.
     * All purchases you make using the in app purchase mechanism should be consumed. 
     * This allows the player to purchase the item again at a later date. 
     * @param purchase the purchase confirmed.
     */
    public void consumePurchase(Purchase purchase, IabHelper.OnConsumeFinishedListener consumeListener) {
        mHelper.consumeAsync(purchase, consumeListener);
    }
    
    public void sendMessage(String message, String callbackId) {
        // For a null or empty message nothing is opened and no JavaScript callback is sent.
        if (TextUtils.isEmpty(message)) {
            debug("message is empty. not sending message");
        } else {
            // Kept in fields because the contact choice arrives later in onActivityResult, and a
            // second call before then overwrites them.
            mCallbackId = callbackId;
            mMessage = message;
            // use the phone picker!
            Intent phonePickerIntent = new Intent(Intent.ACTION_PICK);
            phonePickerIntent.setType(Phone.CONTENT_TYPE);
            startActivityForResult(phonePickerIntent, REQUEST_CONTACT_NUMBER);
        }
    }

    public void sendEmail(String subject, String message, String callbackId) {    
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
           startActivity(Intent.createChooser(emailIntent, Utils.getResource(this, "ShoutSendEmail")));
           // True is reported once the chooser has started, not when mail is sent.
           callJavascript("javascript:processCallback(true, " + callbackId + ")");
        } catch (ActivityNotFoundException ex) {
          warn("unable to open email chooser: " + ex.getMessage());
          callJavascript("javascript:processCallback(false, " + callbackId + ")");
        }
    }
    
    public void queryInventory(IabHelper.QueryInventoryFinishedListener getInventoryListener) {
        mHelper.queryInventoryAsync(getInventoryListener);
    }
    
    private void debug(String msg) {
        Log.d(TAG, "### " + msg);
    }

    private void warn(String msg) {
        Log.w(TAG, "### " + msg);
    }
    
}
