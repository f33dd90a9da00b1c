/*
 * Builds and shows AlertDialogs around views that callers supply or that are inflated here. One
 * method pages a list of views in a ViewPager. Another shows a given view with a cancel button.
 * createFacebookDialog loads a configured registration page into a WebView, and that WebView
 * intercepts two kinds of URL. Every method is static and shows its dialog before returning. The
 * constructor only stores its Context in a static field.
 */
package com.dalnoren.mcclient.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.SocialUtils;

import java.util.List;

public class WelcomeDialogViewUtils {

	/**
	 * Shared by all instances, so each new construction replaces the Context the previous one
	 * stored.
	 */
	private static Context context = null;
	private final String LOG_TAG = "WelcomeDialogViewUtils";
	private ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
	
	public WelcomeDialogViewUtils(Context context){
		WelcomeDialogViewUtils.context = context;
	}
	
	/**
	 * Each view in the list becomes content of the pager, which is created in code rather than
	 * inflated.
	 */
	public static void createDialog(CommonAbstractActivity activity, List<View> views){
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		// The pages carry no control that dismisses this dialog, so the back key and outside
		// touches close it.
		builder.setCancelable(true);

		final AlertDialog dialog = builder.create();
		
		ViewPager viewPager = new ViewPager(activity);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                   LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		viewPager.setLayoutParams(params);
		
		WelcomePageAdapter sampleAdapter = new WelcomePageAdapter(views);
        viewPager.setAdapter(sampleAdapter);
		
		// The spacing arguments are left, top, right and bottom, so only the vertical spacing
		// around the pager is changed, by -10 each.
		dialog.setView(viewPager , 0, -10, 0, -10);
		
		dialog.show();
	}
	
	/**
	 * Inflates welcome_dialog_layout and delegates to the overload below, so that layout must hold
	 * the webview and button_cancel views it looks up.
	 */
	public static Dialog createFacebookDialog(final CommonAbstractActivity activity, String serviceId){
		
		View view = activity.getLayoutInflater().inflate(R.layout.welcome_dialog_layout, null);
		
		return WelcomeDialogViewUtils.createFacebookDialog(activity, view, serviceId);
	}
	
	public static Dialog createFacebookDialog(final CommonAbstractActivity activity, final View view, String serviceId){
		
		LinearLayout facebookButton = (LinearLayout) view.findViewById(R.id.connect_facebook_button);
		
		WebView webview = (WebView)view.findViewById(R.id.webview);
		// JavaScript is enabled because the registration page is shown as loaded, with its scripts
		// running.
		webview.getSettings().setJavaScriptEnabled(true);
		
		webview.setWebViewClient(new WebViewClient(){
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				 // Returning true stops the WebView from loading the URL itself. The
				 // registerwithfacebook action starts the Facebook workflow, and any URL
				 // containing "serviceId" is swallowed. All other URLs load in the WebView as
				 // usual.
				 boolean status = false;
				
				if (url.equals("clientaction://registerwithfacebook")) {
					 status = true;
					
					// launch facebook workflow
					
					SocialUtils.facebookButtonOnClickFunctionality(activity, null, null, null, null, null);
					 
				} else if(url.contains("serviceId")){
					 status = true;
				}
				
				return status;
		    }
		});
		
		// The base address comes from the help configuration property "registration.html".
		String htmlSourceUrl = HelpController.getInstance().getConfigurationProperty("registration.html");
		
		if(serviceId != null){
			
			String currentLanguage = CommonUtils.getAppLanguage(activity);
			
			// Values are appended as they are; for example, base "reg.html", language "en" and
			// service "7" give "reg.html?language=en&service=7".
			htmlSourceUrl = htmlSourceUrl + "?language=" + currentLanguage + "&service=" + serviceId;
		}
		
		webview.loadUrl(htmlSourceUrl);
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		// Not cancelable, so the back key does nothing and only the cancel button closes this
		// dialog.
		builder.setCancelable(false);

		final AlertDialog dialog = builder.create();
		
		dialog.setView(view , 0, -10, 0, -10);
		
		Button notButton = (Button) view.findViewById(R.id.button_cancel);
		notButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		
		dialog.show();
		
		// Returned already shown, so the caller can dismiss it later.
		return dialog;
	}
	
	/**
	 * The view must contain a button_cancel button, because the lookup result is used without a
	 * null check; that button is the only way to close this non-cancelable dialog.
	 */
	public static void createDialog(CommonAbstractActivity activity, View view) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setCancelable(false);

		final AlertDialog dialog = builder.create();
		dialog.setView(view , 0, -10, 0, -10);

		Button notButton = (Button) view.findViewById(R.id.button_cancel);
		notButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		dialog.show();
	}

}
