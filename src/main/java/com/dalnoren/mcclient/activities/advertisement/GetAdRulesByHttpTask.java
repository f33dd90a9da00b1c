/*
 * Fetches the advertisement rules for one navigation section over HTTP and passes them on.
 * doInBackground2 appends a query to the URL in parameters[0], built from the device language, a
 * fixed ANDROID platform, the section and the stored username, then reads the whole UTF-8 body and
 * logs the status code. onPostExecute2 parses a non-empty body as a JSON array of AdServerRule and
 * hands the rules to the activity. It also records them in the AdvertismentController under the
 * section kept in navigationSection; an empty body records an empty list instead.
 */
package com.dalnoren.mcclient.activities.advertisement;

import android.util.Log;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.transport.AndroidHTTPConnection;
import com.dalnoren.mcclient.util.AdRulesUtils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GetAdRulesByHttpTask extends BaseAsyncTask<String, Void, String> {

	private final static String LOG_TAG = "GetAdRulesByHttpTask";
	
	private static final String SERVICE_PARAM = "SERVICE";
	private static final String LANGUAGE_PARAM = "LANG";
	private static final String USERNAME_PARAM = "USERNAME";
	private static final String PLATFORM_PARAM = "PLATFORM";

	String navigationSection; //i'm saving the value because the parameters variable is not saved after the doInBackground processing.
	
	public GetAdRulesByHttpTask(CommonAbstractActivity commonActivity){
		super(commonActivity);
	}
	
	@Override
	protected String doInBackground2(String... parameters) throws IOException {
		String language=activity.getResources().getConfiguration().locale.getLanguage();
		// parameters needs at least two entries, the ad manager URL at index 0 and the section at
		// index 1; fewer throw ArrayIndexOutOfBoundsException.
		String adManagerUrl = parameters[0];
		this.navigationSection = parameters[1];
		// String.valueOf turns a null section or username into the text "null" before encoding. A
		// "?" is always prefixed, so for language "en" and section "News" the query is
		// ?LANG=en&PLATFORM=ANDROID&SERVICE=News&USERNAME=...
		String queryStr = "?"+LANGUAGE_PARAM+"="+language+"&"+PLATFORM_PARAM+"=ANDROID&"+SERVICE_PARAM+"="+URLEncoder.encode(String.valueOf(navigationSection), "UTF-8")+"&"+USERNAME_PARAM+"="+URLEncoder.encode(String.valueOf(PreferencesUtils.getUsername(activity)), "UTF-8");

		AndroidHTTPConnection connection = new AndroidHTTPConnection(adManagerUrl+queryStr);
		String response = Utils.readStream(connection.openDataInputStream(), "UTF-8");
		// The status code is only logged, so any non-empty body goes to parsing whatever the code
		// is.
		int responseCode = connection.getResponseCode();
		
		Log.i(LOG_TAG, "Response code received for section "+navigationSection+" :"+responseCode);
		Log.i(LOG_TAG, "Response  received :"+response);
		
		return response;
	}

	@Override
	protected void onPostExecute2(String result) {
		if(!Utils.isStringVoid(result))
		try {
			List<AdServerRule> adRules = AdRulesUtils.convertJsonArrayToAdRules(result);
			activity.processNewAdvertisementRules(adRules);
			AdvertismentController.getInstance().addNewAdRulesConfiguration(this.navigationSection, adRules);
		} catch (JSONException e) {
			Log.e(LOG_TAG, "Error processing rule  : + "+result, e);
		}else{
			AdvertismentController.getInstance().addNewAdRulesConfiguration(navigationSection, new ArrayList<AdServerRule>(0));
		}
	}
}
