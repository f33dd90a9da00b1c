/*
 * Sends a social-network report to a configured service as a GET request. The JSON report is
 * turned into UTF-8 bytes, Base64-encoded, URL-encoded and passed as the data query parameter. The
 * base URL is read from the help controller's configuration on every call, and one shared instance
 * is exposed.
 */
package com.dalnoren.mcclient.adapters.socialnetworks;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.RestUtils;
import com.dalnoren.mcclient.adapters.help.HelpController;

import org.json.JSONObject;

public class SocialNetworksController extends CommonAbstractDataController
{
	public final static String SOCIALNETWORKS_SP_BASE_URL_PROP = "socialnetwork.baseUrl";
	
	private static SocialNetworksController instance = new SocialNetworksController();
	
	@SuppressWarnings("unused")
	private static String LOG_TAG = "SocialNetworkController";

	
	public static SocialNetworksController getInstance()
	{
		return instance;
	}
	
	/**
	 * Send Facebook report
	 * @param facebookJSON a JSONObject with the report data
	 * @throws Exception
	 */
	public void send_facebookReport(JSONObject facebookJSON) throws Exception
	{
		String url = getBaseUrl() + "/socialStatistics/facebook?";
						
		byte[] data;
	
		data = facebookJSON.toString().getBytes("UTF-8");
		String dataString = com.dalnoren.mcclient.util.Base64.byteArrayToBase64(data);
					
		// The Base64 text is URL-encoded so that any characters with a special meaning in a query
		// string reach the server intact.
		String urlComplete = url + "data=" + java.net.URLEncoder.encode(dataString, "UTF-8");
		
		RestUtils.sendGetRequest(urlComplete);
	
	}
	
	
	private String getBaseUrl()
	{
		// This is looked up on each call, so a changed configuration property takes effect on the
		// next report.
		return HelpController.getInstance().getConfigurationProperty(SOCIALNETWORKS_SP_BASE_URL_PROP);
	}
}
