/*
 * Downloads a Facebook user's profile picture and makes it the app's profile avatar.
 * doInBackground asks the Graph API for the picture location as JSON, falls back to the direct
 * picture URL if that fails, and saves the image to the public images directory. onPostExecute
 * shows the file in the profile view and starts a SetProfileTask to upload it. It then sends the
 * Facebook controller's action and dismiss messages. SendFacebookConnect starts this task with the
 * user's Facebook id.
 */
package com.dalnoren.mcclient.adapters.profile;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.CircleImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFacebookImageTask extends AsyncTask<String, Void, File> {

	CircleImageView imageProfile;
	CommonAbstractActivity activity;
	
	public GetFacebookImageTask(CommonAbstractActivity activity, CircleImageView imageProfile){
		this.activity=activity;
		this.imageProfile=imageProfile;
	}
	
	@Override
	protected File doInBackground(String... params) {
		// With redirect=false the endpoint returns JSON holding the image URL instead of
		// redirecting to it. A timeout of 0 means HttpURLConnection waits with no limit.
		String json=getJSON("http://graph.facebook.com/" + params[0] + "/picture?width=300&height=300&redirect=false",0);	
		
		String url=null;
		JSONObject jo;
		try {
			// A null body becomes "", which fails to parse and throws JSONException, so the
			// request falls through to the fallback URL.
			jo = new JSONObject(json != null ? json : "");
			jo=jo.getJSONObject("data");
			url=jo.getString("url");
		} catch (JSONException e) {
			// Fallback: this URL has no redirect=false, so the request is redirected to the image
			// itself.
			url="http://graph.facebook.com/" + params[0] + "/picture?width=300&height=300";
		}
		File facebookImageFile = null;
		try {
			// An IOException leaves the file null, which onPostExecute treats as a failed
			// download.
			facebookImageFile = ImageUtils.saveImageToPublicFile("mcDirectDw:"+url, ImageUtils.getPublicDirectoryNameForImages(activity),1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return facebookImageFile;
	}
	
	 /**
	  * Returns the response body only for status 200 or 201, with a "\n" after every line. Any
	  * other status, a bad URL or an I/O error returns null. The finally block closes the reader
	  * again if it is still set and always disconnects.
	  */
	 public String getJSON(String url, int timeout) {
	        HttpURLConnection c = null;
	        BufferedReader br = null;
	        try {
	            URL u = new URL(url);
	            c = (HttpURLConnection) u.openConnection();
	            c.setRequestMethod("GET");
	            c.setRequestProperty("Content-length", "0");
	            c.setUseCaches(false);
	            c.setAllowUserInteraction(false);
	            c.setConnectTimeout(timeout);
	            c.setReadTimeout(timeout);
	            c.connect();
	            int status = c.getResponseCode();

	            switch (status) {
	                case HttpURLConnection.HTTP_OK:
	                case HttpURLConnection.HTTP_CREATED:
	                    br = new BufferedReader(new InputStreamReader(c.getInputStream()));
	                    StringBuilder sb = new StringBuilder();
	                    String line;
	                    while ((line = br.readLine()) != null) {
	                        sb.append(line+"\n");
	                    }
	                    br.close();
	                    return sb.toString();
	            }

	        } catch (MalformedURLException ex) {
	        } catch (IOException ex) {
	        } finally {
	            if (br != null) {
	                try {
	                    br.close();
	                } catch (IOException e) {
	                }
	            }
	            if (c != null)
	                c.disconnect();
	        }
	        return null;

	}
	
	@Override
	protected void onPostExecute(File facebookFile) {
		// Without a file, only the dialog is dismissed: no profile upload happens, no action
		// message is sent and the activity is not finished.
		if (facebookFile == null) {
			FacebookController.getInstance().sendDialogDismissMessage();
			return;
		}
		String imageUriString = Uri.fromFile(facebookFile).toString();
		Uri.fromFile(facebookFile);	
		if(imageProfile!=null)
			imageProfile.setImageURI(Uri.parse(imageUriString));
		
		SetProfileTask sendProfileTask = new SetProfileTask(activity);
		// SetProfileTask reads its arguments as nickname, email, image URI and Facebook email.
		// Here the stored Facebook id preference fills both the email slot and the Facebook slot.
		sendProfileTask.execute(PreferencesUtils.getNickname(activity), PreferencesUtils.getFacebookId(activity),imageUriString,PreferencesUtils.getFacebookId(activity));
		
		FacebookController.getInstance().sendActionMessage();
		FacebookController.getInstance().sendDialogDismissMessage();
		
		if(activity.getIntent().getStringExtra("previous_section") != null &&
	    		!activity.getIntent().getStringExtra("previous_section").equals("f_settings/s_main"))
	    	activity.finish();
	}

	/**
	 * This three-argument overload has an empty body and does not start the task.
	 */
	public void execute(String username, String imageUriString,
			Editable text) {
	}
	
}
