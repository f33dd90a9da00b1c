/*
 * Shows a URL in a WebView inside a fragment whose parent is a dialog fragment. Two client-action
 * URLs are intercepted: the close action dismisses the parent dialog, and the register action
 * starts Facebook registration through the parent WelcomeDialogFragment's activity. The WebView
 * and its client are kept in static fields, so the static loadUrl can load a new page into the
 * view of whichever fragment was created last. onDestroyView clears them only if they still belong
 * to this fragment's view.
 */
package com.dalnoren.mcclient.activities.htmlservices;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.util.SocialUtils;
import com.dalnoren.mcclient.view.WelcomeDialogFragment;

public class HTMLFragment extends Fragment {

	
	public static final String KEY_URL = "url"; 
	
	public static final String CUSTOM_ACTION_CLOSE_DIALOG = "clientaction://close";
	public static final String CUSTOM_ACTION_REGISTER_FACEBOOK = "clientaction://registerwithfacebook";
	/**
	 * Static, so it points to the view of the most recently created fragment, or null after that
	 * fragment's view is destroyed.
	 */
	public static WebView webView;
	private static WebViewClient actionClient;
	
	public static HTMLFragment newInstance(String url) {
		HTMLFragment frag = new HTMLFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        frag.setArguments(args);
        return frag;
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View result = inflater.inflate(R.layout.html_fragment, container,false);
		webView = (WebView)result.findViewById(R.id.webview);
		
		Bundle b = getArguments();
		if(b!=null){
			// Load web content...
			final String url = getArguments().getString(KEY_URL);
	        
	        actionClient = new WebViewClient() {
	    		@Override
	            public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            	// Returning true for the two client actions stops the WebView from trying to
	            	// load those URLs as pages; every other URL is loaded normally.
	            	boolean override = true;
	            	if (url.equals(CUSTOM_ACTION_CLOSE_DIALOG)){
	            		//Dismiss the dialog
	            		closeDialog();
	    			}else if (url.equals(CUSTOM_ACTION_REGISTER_FACEBOOK)){
	            		// Perform Facebook registration
	    				WelcomeDialogFragment wf = (WelcomeDialogFragment) getParentFragment();
	    				SocialUtils.facebookButtonOnClickFunctionality(wf.getCommonAbstractActivity(), null, null, null, null, null);
	            	}else{
	            		override = false;
	            	}
	            	return override; 
	            }
	        };
	        webView.setWebViewClient(actionClient);
	        
	        webView.loadUrl(url);
	        
		}

        return result;
    }
	
	public static void loadUrl(String url){
		// Does nothing when no fragment view is currently registered.
		if (webView == null){
			return;
		}
		
		webView.setWebViewClient(new WebViewClient() {
    		@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
            	// Delegates to the fragment's client while one is registered. Otherwise only the
            	// register URL is swallowed, and the close URL would be loaded like any page.
            	if (actionClient != null){
            		return actionClient.shouldOverrideUrlLoading(view, url);
            	}
            	boolean override = false;
            	if (url.equals(CUSTOM_ACTION_REGISTER_FACEBOOK)){
            		override = true;
            	}
            	return override; 
            }
        });

        webView.loadUrl(url);
	}
	
	@Override
	public void onDestroyView() {
		View v = getView();
		// Compares by identity so that an older fragment being destroyed does not clear the static
		// fields a newer fragment has since taken over.
		if (v != null && webView == v.findViewById(R.id.webview)){
			webView = null;
			actionClient = null;
		}
		super.onDestroyView();
	}
	
    public void closeDialog(){
		Fragment parentFrag = getParentFragment();
		// Without a parent nothing happens, and a parent must be a DialogFragment or the cast
		// throws.
		if (parentFrag!=null){
			DialogFragment dialog = ((DialogFragment)parentFrag); 
			dialog.dismiss();
		}    			
	}
    

}
