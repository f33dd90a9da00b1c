package com.dalnoren.mcclient.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.transport.AndroidHTTPConnection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Each instance is bound to one activity and one web view; uploadImageUrl is the only field that
 * changes after construction.
 */
public class HTMLEmbeddedServicesUtils {
	public static final String GOAL2GOAL_SERVICE_NAME = "goal2Goal";
	private static final String JID_URL_HEADER= "JID";

	private static final String WEBVIEW_WIDTH_HEADER = "Width";
	private static final String WEBVIEW_HEIGHT_HEADER = "Height";
	private static final String BRAND_HEADER = "Brand";
	private static final String ADMANAGER_URL_HEADER = "AdManagerURL";
	public static final String LANGUAGE_HEADER = "Language";
	private static final String NICKNAME_HEADER = "Nick";
	private static final String URLENCODING_HEADER = "EncodeURLs";
	public static final String MATCH_ID_HEADER = "MatchId";

	public static final int OK_CODE = 0;
	private static final int PICK_FROM_FILE = 2;

	public static final String LOG_TAG = "HTMLEmbeddedServicesUtils";

	/**
	 * The activity that starts intents, shows dialogs and toasts, and is finished on close or back
	 * actions.
	 */
	private CommonAbstractActivity currentActivity;
	private WebView webView;
	private String uploadImageUrl = null;

	public interface WebViewEventsListener {
		void onFinishedLoading(int code, String message); 
	}

	public HTMLEmbeddedServicesUtils(CommonAbstractActivity currentActivity, WebView webView) {
		this.webView = webView;
		this.currentActivity = currentActivity;
	}

	/**
	 * Each shorter overload passes null for the parameters it lacks (extra parameters, service
	 * name, listener) and ends in the full variant below.
	 */
	public void showServiceInWebView(String urlService, int webViewWidth, int webViewHeight, Class htmlServiceActivityClass, String serviceNavigationPath) {
		showServiceInWebView(urlService, webViewWidth, webViewHeight, htmlServiceActivityClass, serviceNavigationPath, null);
	}

	public void showServiceInWebView(String urlService, int webViewWidth, int webViewHeight, Class htmlServiceActivityClass,
			String serviceNavigationPath, Map<String, String> parameters) {
		showServiceInWebView(urlService, webViewWidth, webViewHeight, htmlServiceActivityClass, serviceNavigationPath, parameters, null);
	}

	public void showServiceInWebView(String urlService, int webViewWidth, int webViewHeight, Class htmlServiceActivityClass, 
			String serviceNavigationPath, Map<String, String> parameters, String serviceName) {
		showServiceInWebView(urlService, webViewWidth, webViewHeight, htmlServiceActivityClass, serviceNavigationPath, parameters, serviceName, null);
	}

	/**
	 * Touches the WebView directly, so it runs on the UI thread; the page load itself starts only
	 * after the background URL-building task finishes.
	 */
	public void showServiceInWebView(final String urlService, final int webViewWidth, final int webViewHeight, 
			final Class htmlServiceActivityClass, final String serviceNavigationPath, 
			final Map<String, String> parameters, final String serviceName, final WebViewEventsListener listener) {

		webView.setTag("WEBVIEW");
		webView.setMapTrackballToArrowKeys(false); // use trackball directly
		webView.requestFocusFromTouch();
		webView.setBackgroundColor(Color.TRANSPARENT);

		// Remove web view scrolls
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		final WebSettings settings = webView.getSettings();

		// Cache
		settings.setAppCacheEnabled(true);

		//Load images
		settings.setLoadsImagesAutomatically(true);
		settings.setBlockNetworkImage(false);

		// IMPORTANT: javascript enabled
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);

		// More settings
		settings.setAllowFileAccess(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setSaveFormData(true);
		settings.setSavePassword(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setLightTouchEnabled(true);
		settings.setNeedInitialFocus(true);
		settings.setSupportMultipleWindows(false);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);

		// Zoom only when the url asks for it with zoom=yes
		int zoomPos = urlService.indexOf("?zoom=");
		if (zoomPos == -1) {
			zoomPos = urlService.indexOf("&zoom=");
		}
		if (zoomPos != -1) {
			String zoomFlag = urlService.substring(zoomPos+6);
			if (zoomFlag.startsWith("yes")) {
				settings.setBuiltInZoomControls(true);
				settings.setSupportZoom(true);
			}
		}

		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

				// The dialog title is the requesting origin; the third argument false to invoke
				// means the choice is not retained, so the page's next request asks again.
				currentActivity.createAlertDialog(origin,
						currentActivity.getString(R.string.LocationPermissionRequestDescription),
						currentActivity.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								callback.invoke(origin, true, false);
							}
						}, currentActivity.getString(android.R.string.no), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								callback.invoke(origin, false, false);
							}
						}).show();
			}
		});

		webView.setWebViewClient(new WebViewClient() {

			// Last launch time per navigate target, kept for the life of this client and used to
			// drop repeated taps.
			private Map<String, Date> urlsAlreadyCalled = new HashMap<String, Date>();

			// Decodes the query into a name-to-value map; a URL that java.net.URI cannot parse
			// yields an empty map after logging, and a repeated name keeps its last value.
			private Map<String, String> getQueryParameters(String url){
				Map<String, String> result = new HashMap<String, String>();
				try {
					List<NameValuePair> queryParams = URLEncodedUtils.parse(new URI(url), "utf-8");
					for (NameValuePair queryParam: queryParams) {
						// URLEncodedUtils.parse has already decoded the value
						String paramValue = queryParam.getValue();
						result.put(queryParam.getName(), paramValue);
					}
				} catch (Exception e) {
					Log.e(LOG_TAG, "Error parsing url: " + url, e);
				}
				return result;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Log.i(LOG_TAG, "shouldOverrideUrlLoading() method was called with url : " + url);
				// Parsed once up front so each action branch below can read its parameters;
				// non-action URLs get a map too but ignore it.
				Map<String, String> urlParameters = getQueryParameters(url);

				// Close or back: leave the activity
				if (url.equalsIgnoreCase("clientAction://close") || url.equalsIgnoreCase("clientAction://back")) {
					currentActivity.finish();

				} else if (url.toLowerCase().startsWith("clientaction://setsize?height=")){
					String heightParam = urlParameters.get("height");
					if (heightParam != null) {
						int height = Integer.valueOf(heightParam);
						// Zero leaves the current height unchanged; other values are taken as
						// density-independent pixels.
						if (height != 0) {
							// Converts dp to pixels with the screen density, e.g. 100 dp on a 2.0
							// density screen becomes 200 px, and writes it into the existing
							// layout params before asking for a new layout.
							int transFormedHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
									height, currentActivity.getResources().getDisplayMetrics());
							Log.i(LOG_TAG, "transFormedHeight is : " + transFormedHeight);
							view.getLayoutParams().height = transFormedHeight;
							view.requestLayout();					
						}
					}

					//Navigation to the given url in a new service activity
				}else if (url.toLowerCase().startsWith("clientaction://navigate?url=")){
					// Zoom is switched off on this view before the new activity opens.
					settings.setBuiltInZoomControls(false);
					settings.setSupportZoom(false);

					String newUrl = urlParameters.get("url");

					if (newUrl != null) {
						// A second request for the same URL within 2000 ms returns early. Example:
						// taps at 0 ms and 1500 ms launch once; a tap at 3700 ms launches again,
						// because the stored time is only refreshed on a launch, so 3700 - 0 =
						// 3700 is measured.
						Date urlDate = urlsAlreadyCalled.get(newUrl);
						if (urlDate != null) { 
							Date now = new Date();
							System.currentTimeMillis();
							int interval = 2 * 1000;

							long eventsSeparation = now.getTime() - urlDate.getTime();
							Log.i(LOG_TAG, "eventsSeparation is : " + eventsSeparation);

							if (eventsSeparation < interval) {
								return true;
							}
						}
						// Add this event to the already managed events
						urlsAlreadyCalled.put(newUrl, new Date());

						// Starting html services activity:
						Intent newIntent = new Intent(currentActivity, htmlServiceActivityClass);
						// The new activity receives the navigation path, the decoded target URL
						// and the service name under these extra keys.
						newIntent.putExtra("navigationSection", serviceNavigationPath);
						newIntent.putExtra("serviceUrl", newUrl);
						newIntent.putExtra("service", serviceName);
						currentActivity.startActivity(newIntent);
					}

					//View image upload file
				}else if (url.toLowerCase().startsWith("clientaction://uploadimage")){	

					// Kept on the outer instance so the picker result, which arrives later through
					// onActivityResult, can be uploaded to this URL.
					uploadImageUrl = urlParameters.get("url");

					if (uploadImageUrl != null) {

						Intent intent = new Intent();
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
						// Request code PICK_FROM_FILE is what onActivityResult checks to recognize
						// this result.
						currentActivity.startActivityForResult(Intent.createChooser(
								intent, "Complete action using"), PICK_FROM_FILE);
					}
				}else if (url.toLowerCase().startsWith("clientaction://errorocurred")){				
					String message = urlParameters.get("message");

					// Shows the page-supplied message as a long toast.
					Toast.makeText(currentActivity, message, Toast.LENGTH_LONG).show();

				} else if (url.toLowerCase().startsWith("clientaction://finishedloading")){				
					String message = urlParameters.get("message");
					String code = urlParameters.get("code");
					// The code parameter is parsed before the listener check, so it is parsed even
					// when no listener is set.
					int errorCode = Integer.valueOf(code);
					if (listener != null) {
						listener.onFinishedLoading(errorCode, message);
					}
				} else if (url.startsWith("clientaction://service?name=fotomatch")) {
					Intent intent = new Intent(currentActivity, htmlServiceActivityClass);
					currentActivity.startActivity(intent);

				}  else if(url.toLowerCase().startsWith("clientaction://")){
					//ignoring other client actions

				} else {
					// A non-action URL containing tel: opens the dialer and one containing mailto:
					// opens a mail viewer; anything else loads in this same view with zoom turned
					// back on.
					if(url.contains("tel:")){
						Intent i = new Intent(Intent.ACTION_DIAL);
						i.setData(Uri.parse(url));
						currentActivity.startActivity(i);
					} else if(url.contains("mailto:")){
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setType("message/rfc822");
						i.setData(Uri.parse(url));
						currentActivity.startActivity(i);	

					} else {
						settings.setBuiltInZoomControls(true);
						settings.setSupportZoom(true);
						view.loadUrl(url);
					}
				}

				// The url is always handled here
				return true;
			}


			@Override
			public void onPageFinished(WebView view, String url) {
				Log.i(LOG_TAG, "onPageFinished() method was called with url : " + url);

				// Only the goal2Goal service shows the progress dialog below, so only it needs the
				// dismiss here.
				if(GOAL2GOAL_SERVICE_NAME.equalsIgnoreCase(serviceName)) {
					currentActivity.myDismissDialog();
				}
			}
		});

		if(GOAL2GOAL_SERVICE_NAME.equalsIgnoreCase(serviceName)) {
			// Dialog id 4 is passed to the activity's own dialog helper, before the page starts
			// loading.
			currentActivity.myShowDialog(4, currentActivity.getString(R.string.c_load_data_progress_title));
		}

		//Construct the URL
		(new BaseAsyncTask<Void, Void, String>(currentActivity) {

			@Override
			protected String doInBackground2(final Void... params) throws Exception {
				String admanagerUrl = PreferencesUtils.getStringPreference(currentActivity, "splashScreenUrl");

				String appLanguage = PreferencesUtils.getStringPreference(activity, "LANGUAGE_PREFERENCE_PROP");
				// An empty preference or "DEVICE_LANGUAGE" falls back to the device locale's
				// language code, e.g. "es".
				if(Utils.isStringVoid(appLanguage) || appLanguage.equals("DEVICE_LANGUAGE")) {
					appLanguage = Locale.getDefault().getLanguage();
				}

				String urlParams = "";
				if(urlService.indexOf("?") == -1) {
					urlParams += "?"; 
				} else {
					urlParams += "&"; 
				}
				String jid = AppController.getInstance().getUserJid();
				urlParams += JID_URL_HEADER + "=" + jid + "&";

				if(!Utils.isStringVoid(admanagerUrl)) {
					// Only the ad manager URL and the nickname are URL-encoded here; the other
					// values are appended as they are.
					admanagerUrl = URLEncoder.encode(admanagerUrl);
				}
				urlParams += ADMANAGER_URL_HEADER + "=" + admanagerUrl + "&";
				urlParams += BRAND_HEADER + "=" + currentActivity.getString(R.string.net_conf_brand) + "&";

				urlParams += LANGUAGE_HEADER + "=" + appLanguage + "&";
				String nickname = PreferencesUtils.getNickname(currentActivity);
				if(!Utils.isStringVoid(nickname)) {
					nickname = URLEncoder.encode(nickname);
				}
				urlParams += NICKNAME_HEADER + "=" + nickname + "&";
				
				urlParams += WEBVIEW_WIDTH_HEADER + "=" + webViewWidth + "&" ;
				urlParams += WEBVIEW_HEIGHT_HEADER + "=" + webViewHeight + "&" ;

				// tells the service that the urls are encoded
				urlParams +=URLENCODING_HEADER + "=true";
				
				//if there are more parameters:
				if(parameters != null){
					Set<String> paramNames = parameters.keySet();
					for (String paramName : paramNames) {
						String value = parameters.get(paramName);
						urlParams += "&" + paramName + "=" + value;
					}
				}
				
				String url = urlService + urlParams;
				Log.i(LOG_TAG, "url to be called is  : " + url);

				return url;
			}

			@Override
			protected void onPostExecute2(String url) {
				// Runs on the UI thread once the URL is built.
				webView.loadUrl(url);
			}
		}).execute();
	}

	/**
	 * IMPORTANT: call this method on your activity onStop() method
	 */
	public void onActivityStop() {              	

		// Tells the page it is going to the background before the web view is paused.
		this.webView.loadUrl("javascript:clientActionDidEnterBackground()");

		this.callHiddenWebViewMethod("onPause");

	}

	/**
	 * IMPORTANT: call this method on your activity onStart() method
	 */
	public void onActivityStart() {               

		this.callHiddenWebViewMethod("onResume");
	}
	
    /**
     * Calls a public no-argument WebView method by name through reflection; lookup or invocation
     * failures are only logged, and nothing happens when webView is null.
     */
    private void callHiddenWebViewMethod(String name){
        if( this.webView != null){
            try{
            	Class.forName("android.webkit.WebView").getMethod(name, (Class[]) null).invoke(this.webView, (Object[]) null);
            } catch (NoSuchMethodException nsme){
            	Log.e(LOG_TAG, "No such method: " + name);
            } catch (IllegalAccessException nsme2){
            	Log.e(LOG_TAG, "Illegal Access: " + name);
            } catch (InvocationTargetException nsme3){
            	Log.e(LOG_TAG, "Invocation Target Exception: " + name);
			} catch (ClassNotFoundException e) {
				Log.e(LOG_TAG, "Invocation Target Exception: " + name);
			}
        }
    }	
	
	/**
	 * Runs the given script in the page by loading a javascript: URL; the command is passed
	 * through unchanged.
	 */
	public void invokeJavascriptCommand(String javascriptCommand) {
		Log.i(LOG_TAG, "invokeJavascriptCommand  : " + javascriptCommand);
		this.webView.loadUrl("javascript:" + javascriptCommand);
	}

	public void refresh() {               
		this.webView.loadUrl("javascript:ugcRefresh()");
	}

	public void resize() {               
		this.webView.loadUrl("javascript:ugcResize(0,0)");
	}

	// Escapes a value to be placed inside a single-quoted javascript string
	private static String escapeForJavascript(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so the backslashes added before quotes are not doubled
		// again: it's becomes it\'s, and a\b becomes a\\b.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	public void uploadImage(final byte[] image, final String filename)  {
		// Relies on an earlier uploadimage action having set uploadImageUrl; the file name is
		// appended as an extra query parameter.
		final String finalUrl = uploadImageUrl + "&filename=" + filename;
		Log.i(LOG_TAG, "The url to upload  the image is :" + finalUrl); 

		// The upload runs in the background and the web view gets the outcome on the UI thread
		(new BaseAsyncTask<Void, Void, String>(currentActivity) {

			@Override
			protected String doInBackground2(final Void... params) throws Exception {
				OutputStream os;
				String javascriptCall = null;

				try {
					AndroidHTTPConnection httpConnection = new AndroidHTTPConnection(finalUrl);
					httpConnection.setRequestMethod("POST");
					// A null or empty image sends nothing and yields null, so the page gets no
					// callback.
					if(image!= null &&  image.length > 0){
						httpConnection.setRequestProperty( "Content-Length", "" + image.length );
						os= httpConnection.openOutputStream();

						os.write(image);
						os.close();
						String response = Utils.readStream(httpConnection.openDataInputStream(), "UTF-8");
						Log.i(LOG_TAG, "response is : " + response); 
						// A response starting with "ERROR" is reported as a failure with the
						// response as the error text; anything else is a success with the response
						// as the third argument.
						if(response.startsWith("ERROR")){
							javascriptCall = "javascript:ugcNotifyUploadFinished(false, '"+escapeForJavascript(filename)+"', '', '"+escapeForJavascript(response)+"')";
							Log.i(LOG_TAG, "javascript called with error: "+javascriptCall); 
						}else{
							javascriptCall = "javascript:ugcNotifyUploadFinished(true, '"+escapeForJavascript(filename)+"', '"+escapeForJavascript(response)+"', '')";
							Log.i(LOG_TAG, "javascript called after success : "+javascriptCall); 
						}
					}
				} catch (MalformedURLException e) {
					// URL or I/O failures are only logged and leave javascriptCall null, so the
					// page is not notified.
					Log.e(LOG_TAG, "Error uploading image  : "+e);
				} catch (IOException e) {
					Log.e(LOG_TAG, "Error uploading image  : "+e);
				} 
				return javascriptCall;
			}

			@Override
			protected void onPostExecute2(String javascriptCall) {
				// Null means nothing was sent or the upload failed, so no script is run.
				if (javascriptCall != null) {
					webView.loadUrl(javascriptCall);
				}
			}
		}).execute();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a successful pick with request code PICK_FROM_FILE is handled; cancelled or other
		// results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PICK_FROM_FILE) {

				Uri mImageCaptureUri= data.getData();
				//it is an uri, so we have to retrieve its path
				String mImagePath = getRealPathFromURI(mImageCaptureUri);			
				Log.i(LOG_TAG, "The path for the image is :" + mImagePath); 
				// When the media store gives no file path, the URI's own path is used instead.
				if(mImagePath == null) {
					mImagePath = mImageCaptureUri.getPath();
				}
				if (mImagePath != null) {
					try {
						InputStream fis = new FileInputStream(mImagePath);
						byte[] imageBytes = Utils.readStream(fis);
						// The file name is the text after the last '/', e.g. "/sdcard/DCIM/a.jpg"
						// gives "a.jpg"; with no '/' the index is -1 and the whole path is kept.
						int index = mImagePath.lastIndexOf("/");
						String finalName = mImagePath.substring(index+1, mImagePath.length());
						Log.i(LOG_TAG, "The name for the image file is :" + finalName); 
						uploadImage(imageBytes, finalName);
					} catch (IOException e) {
						Log.i(LOG_TAG, "Error reading the image  : " + e);
					}
				}
			} 
		}   
	}

	public String getRealPathFromURI(Uri contentUri) {
		String res = null;
		String[] proj = {MediaStore.Images.Media.DATA};
		// Asks the media store for the DATA column of the picked item; the cursor is managed by
		// the activity.
		Cursor cursor = currentActivity.managedQuery(contentUri, proj, null, null, null);
		if(cursor != null){
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// Reads the first row only; a null cursor yields null, which the caller treats as no
			// path.
			cursor.moveToFirst();
			res = cursor.getString(column_index);
		}			
		return res;
	}
}
