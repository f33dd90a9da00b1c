/*
 * Sends every link the WebView would follow to a new BaseHTMLServiceActivity, with the URL in the
 * "serviceUrl" extra, and returns true so the WebView itself never loads it.
 */
package com.dalnoren.mcclient.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;

public class MyWebViewClient extends WebViewClient {

    private Context ctx;

    public MyWebViewClient(Context c) {
    	ctx = c;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
     
    	Intent intent = new Intent(ctx, BaseHTMLServiceActivity.class);
    	intent.putExtra("serviceUrl", url);
		ctx.startActivity(intent);
		return true;
    }

   
}
