/*
 * Asks an ad gateway for one ad described by an AdServerRule and reports the outcome to a
 * GatewayAdReceiver. doInBackground2 reads the gateway address from the rule's JSON viewer params
 * and appends session, destination, ad server, user, section, language, local time, time-zone
 * offset, screen size, viewer size and app version as query parameters. It then makes one request.
 * The image and link URLs come back as response headers and are written into the rule.
 * onPostExecuteFinal passes the rule, destination id, status code and message to the receiver,
 * using 500 and the exception message when the background step threw.
 */
package com.dalnoren.mcclient.activities.advertisement;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.protocol.transport.AndroidHTTPConnection;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class GetGatewayAdTask extends BaseAsyncTask<Void, Void, Integer> {

	/**
	 * result is the HTTP status code, or 500 when the request step failed.
	 */
	public static interface GatewayAdReceiver{
		public void showReceivedGatewayAd(AdServerRule adRule, int destinationId, int result, String responseMessage);
	}
	
	public final static String IMAGE_HEADER="image-url";
	public final static String LINK_HEADER="link-url";
	private final static String LOG_TAG = "GetGatewayAdTask";
	public final static String JSON_AD_SERVER_URL_PARAM = "adServerUrl" ;
	/**
	 * One formatter is shared by all tasks. The HH pattern is a 24-hour clock, so 14:05
	 * formats as 14:05:00.
	 */
	public static SimpleDateFormat adDateFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	private AdServerRule adRule;
	private int destinationId;
	/**
	 * Stays "undefined" unless the height and width constructor is used.
	 */
	private String viewerSize="undefined";
	private String responseMessage="";
	private boolean showProgress = false;
	/**
	 * onPostExecuteFinal calls this without a null check, so every constructor caller must supply
	 * a receiver.
	 */
	private GatewayAdReceiver adReceiver = null;
	
	
	public GetGatewayAdTask(CommonAbstractActivity commonActivity, AdServerRule rule, int destinationId, GatewayAdReceiver adReceiver) {
		super(commonActivity);
		this.adRule=rule;
		this.destinationId=destinationId;
		this.adReceiver=adReceiver;
	}
	
	public GetGatewayAdTask(CommonAbstractActivity commonActivity, AdServerRule rule, int destinationId, int height, int width, GatewayAdReceiver adReceiver) {
		this(commonActivity, rule, destinationId, adReceiver);
		String viewerSize = composeAdGatewaySizeParameter(height, width);
		this.viewerSize=viewerSize;
	}
	
	public GetGatewayAdTask(CommonAbstractActivity commonActivity, AdServerRule rule, int destinationId, boolean showProgress, GatewayAdReceiver adReceiver) {
		this(commonActivity, rule, destinationId, adReceiver);
		this.showProgress=showProgress;
	}

	@Override
	protected int getProgressResource() {
		return this.showProgress?R.string.c_load_data_progress_title:-1;
	}

	@Override
	protected Integer doInBackground2(Void... parameters) throws Exception {
		
		String jsonParams = adRule.getViewerParams();
		JSONObject jsonObj = new JSONObject(jsonParams);
		// A missing adServerUrl key makes getString throw JSONException out of this method.
		String serverUrl = jsonObj.getString(JSON_AD_SERVER_URL_PARAM);
		String username = PreferencesUtils.getUsername(activity);
		String section=adRule.getServiceName();
		// If the package lookup fails, version stays null and the query sends appVersion=null.
		String version=null;
		try {
	        PackageManager manager = activity.getPackageManager();
	        PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
	        version = info.versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	    	Log.e("AppController", "Imposible error", e);
	    }
		if(section!=null){
			// keep only the part after the '|' separator
			section = section.substring(section.indexOf('|')+1);
		}
			
		String language = activity.getResources().getConfiguration().locale.getLanguage();
		
		Date today = new java.util.Date();
		
		String dateTime = adDateFormatter.format(today);
		// The offset is in milliseconds and includes daylight saving, so UTC+2 gives 7200000.
		int timeZoneUTCoffset = TimeZone.getDefault().getOffset(today.getTime());
		
     	int width = activity.getScreenMetrics().widthPixels;
     	int height = activity.getScreenMetrics().heightPixels;
     	
     	String sessionId = AppController.getInstance().getSessionId();
     	
    	// The separator is chosen so that a gateway URL that already has a query gets "&" instead
    	// of a second "?".
    	String firstParameter = (serverUrl.contains("?"))?"&sessionId=":"?sessionId=";
	
		// username and section must be non-null here because URLEncoder.encode throws on null.
		// screensize puts height first, so a 1920-tall, 1080-wide screen sends 1920x1080.
		String queryStr=firstParameter+sessionId+"&destination="+adRule.getDestinationId()+"&adserverId="+adRule.getAdServerId()+"&username="+URLEncoder.encode(username, "UTF-8")+"&section="
				+URLEncoder.encode(section, "UTF-8")+"&language="+ URLEncoder.encode(language, "UTF-8")
				+"&datetime="+URLEncoder.encode(dateTime, "UTF-8")+"&platform="+"ANDROID"+"&timezone="+timeZoneUTCoffset
				+"&screensize="+composeAdGatewaySizeParameter(height, width)+"&viewersize="+viewerSize+"&appVersion="+version;
		
		String finalUrl = serverUrl+queryStr;
		Log.i(LOG_TAG, "The url to get the ad is : "+serverUrl);
		
		AndroidHTTPConnection connection = new AndroidHTTPConnection(finalUrl);
		// Only the status line and headers are used; the response body is never read.
		int responseCode = connection.getResponseCode();
		responseMessage = connection.getResponseMessage();
		String imageURL = connection.getHeaderField(IMAGE_HEADER);
		String link = connection.getHeaderField(LINK_HEADER);
		Log.i(LOG_TAG, "Response message is : "+responseMessage+" Response code is "+responseCode+" The image url is : "+imageURL);
		// The rule is changed in place, so the receiver sees the new URLs through the same object
		// it gets in onPostExecuteFinal.
		adRule.setLinkUrl(link);
		adRule.setImageUrl(imageURL);
		return responseCode;
	}

	@Override
	protected void onPostExecuteFinal(Integer result , Throwable error) {
		
		// An exception replaces whatever result arrived with HTTP_INTERNAL_ERROR (500) and its
		// message.
		if (error != null) {
			result = new Integer(HttpURLConnection.HTTP_INTERNAL_ERROR); 
			responseMessage = error.getMessage();
		}
		adReceiver.showReceivedGatewayAd(adRule, destinationId, result, responseMessage);
	}
	
	public static String composeAdGatewaySizeParameter(int height, int width){
		// The order is height then width, so (250, 300) gives "250x300".
		return height+"x"+width;
	}
}
