/*
 * Uploads the user's profile to the server and then mirrors it locally. The four parameters are,
 * in order: nickname, email, image path or URI, and Facebook email. doInBackground turns empty
 * strings into "not sent", loads the image as bytes and calls send_cmd_set_profile. If that
 * succeeds, it stores the new profile version and the values in preferences. onPostExecute shows a
 * success toast and, when a Shout bridge exists, pushes the updated subscriber info to it.
 */
package com.dalnoren.mcclient.adapters.profile;

import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.shout.ShoutController;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SetProfileTask extends AsyncTask<Object, Void, Void> {

	CommonAbstractActivity activity;
	/**
	 * Set in doInBackground and read in onPostExecute; AsyncTask makes the write visible on the UI
	 * thread.
	 */
	private boolean failed = false;

	public SetProfileTask(CommonAbstractActivity activity) {
		this.activity=activity;
	}

	@Override
	protected Void doInBackground(Object... params) {

		String nick = null;
		String email = null;
		String facebookEmail = null;
		byte[] imageByteArray = null;

		// params[0] to params[2] must be non-null because toString is called on each. An empty
		// string is sent to the server as null.
		if (params[0].toString().compareTo("") != 0)
			nick = params[0].toString();
		if (params[1].toString().compareTo("") != 0)
			email = params[1].toString();
		if (params[2].toString().compareTo("") != 0) {
			final String stringImageUri = params[2].toString();
			File file = new File(stringImageUri);
			Uri imageUri = file.exists() ? Uri.fromFile(file) : Uri.parse(stringImageUri);
			if (file.exists() || imageUri.getScheme() != null) {
				try {
					// If the image cannot be read, imageByteArray stays null and the profile is
					// still sent without an image.
					imageByteArray = ImageUtils.bitmapToByteArray(MediaStore.Images.Media
							.getBitmap(activity.getContentResolver(),
									imageUri));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Unlike the first three parameters, params[3] may be null.
		if (params[3] != null && params[3].toString().compareTo("") != 0)
			facebookEmail = params[3].toString();
		long profileVersion =0;
		try {
			// The server returns the new profile version, which is saved below only if the call
			// did not throw.
			profileVersion = AppController.getInstance()
					.send_cmd_set_profile(nick, email, imageByteArray,
							facebookEmail, null);
			
			
		} catch (GProtocolException e) {
			e.printStackTrace();
			failed = true;
			return null;
		}
		PreferencesUtils.setProfileVersion(activity,profileVersion);
		// The raw parameters are stored, not the values normalised above. An empty nickname is
		// saved as "", and the email preference may be set to null.
		PreferencesUtils.setNickname(activity,(String) params[0]);
		PreferencesUtils.setProfileAvatarImage(activity,(String) params[2]);
		PreferencesUtils.setEmail(activity, email);
		if (facebookEmail != null){
			PreferencesUtils.setFacebookId(activity,facebookEmail); 
			// When only a Facebook email is given, it also becomes the account email.
			if(email == null || email.equals(""))
				PreferencesUtils.setEmail(activity,facebookEmail);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// After a protocol failure there is no toast and the Shout bridge is not updated.
		if (failed)
			return;
		Toast t = Toast.makeText(activity, activity.getResources().getString(R.string.profile_update_succesfully), Toast.LENGTH_SHORT);
		t.show();
		
		// Comunicamos mediante el controlador de Shout la info actualizada del perfil
		if (ShoutController.getInstance().getShoutIntegrationBridge() != null) {

			Map<String, String> map = new HashMap<String, String>();

			String email = PreferencesUtils.getEmail(activity);
			// The email key is left out when no email is stored.
			if (!email.equals(""))
				map.put("email", email);
			map.put("nickname", PreferencesUtils.getNickname(activity));
			map.put("facebookId", FacebookController.getInstance()
					.getFacebookUserId());
			map.put("twitterId", PreferencesUtils.getTwitterId(activity));
			String appLanguage = CommonUtils.getAppLanguage(activity);
			map.put("languageCode", appLanguage);
			String signature = PreferencesUtils.getStringPreference(activity,
					"Signature");
			map.put("signature", signature);
			map.put("partnerSubscriberId", PreferencesUtils.getUsername(activity));

			ShoutController.getInstance().getShoutIntegrationBridge()
					.updateSubscriberInfo(map);
			
			// The activity is finished only inside the bridge branch, and only when it came from a
			// section other than "f_settings/s_main".
			if(activity.getIntent().getStringExtra("previous_section") != null &&
		    		!activity.getIntent().getStringExtra("previous_section").equals("f_settings/s_main"))
		    	activity.finish();
		}
		
	}
}
