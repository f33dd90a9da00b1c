/*
 * Fetches the profile data the server links to a username and copies it onto this device, for
 * recovering another account. doInBackground2 makes the server request. onPostExecute2 then stores
 * credentials, avatar, ids and signature in preferences and refreshes whichever views were passed
 * in. It then closes the server connection, clears charging patterns and launches a new connect
 * task. The task is started by SendFacebookConnect once the user confirms recovering the account
 * that matches their Facebook email.
 */
package com.dalnoren.mcclient.adapters.profile;

import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.CircleImageView;

public class GetAnotherDataUserTask extends BaseAsyncTask<String, Void, Object[]> {

	/**
	 * Every view and the dialog may be null; onPostExecute2 checks each one before using it.
	 */
	EditText emailView, usernameView;
	CircleImageView imageProfile;
	LinearLayout facebookButton;
	Dialog dialog;
	AppController appController;
	
	public GetAnotherDataUserTask(CommonAbstractActivity activity, EditText emailView, EditText usernameView, CircleImageView imageProfile, LinearLayout facebookButton, Dialog dialog) {
		super(activity);
		this.emailView=emailView;
		this.usernameView=usernameView;
		this.imageProfile=imageProfile;
		this.facebookButton=facebookButton;
		this.dialog=dialog;
		appController=AppController.getInstance();
	}
	
	@Override
	protected int getProgressResource() {
		return R.string.c_load_data_progress_title;
	}

	@Override
	protected Object[] doInBackground2(String... params) throws Exception {
		// params[0] is the username that SendFacebookConnect got back from the Facebook connect
		// command.
		Object[] result=appController.send_cmd_get_user_data_associated(params[0]);
		return result;
	}

	@Override
	protected void onPostExecute2(Object[] result) {
		
		if(result!=null)
		{
			// The result array is read by position: 0 username, 1 password, 2 nickname, 3 email, 4
			// avatar bytes or null, 5 Facebook id, 6 Twitter id, 7 profile version as a Long, 8
			// signature.
			String username=result[0].toString();  
			String password=result[1].toString();  
			String nickname=result[2].toString();  
			String email=result[3].toString();  
			Uri newAvatarUri=null;
			byte[] avatarImg=(byte[]) result[4];  
			
			 // The avatar is stored only when bytes were sent. A save failure is logged, and
			 // newAvatarUri stays null, so the avatar preference keeps its old value.
			 if (result[4] != null) {
					try {
						newAvatarUri = ImageUtils.saveProfileAvatarImage(avatarImg,activity);
					} catch(Exception e) {
						Log.e("GetAnotherDataUserTask", "Unable to save profile avatar image", e);
					}
					if (newAvatarUri != null) {
						String newAvatarUriString = newAvatarUri.toString();
						PreferencesUtils.setProfileAvatarImage(activity, newAvatarUriString);
					}
			  }
			
			String facebookId = (String) result[5];
			String twitterId = (String) result[6];
			Long profileVersion= new Long(((Long)result[7]).longValue());
			
			String emailSignature = (String) result[8];
			
			PreferencesUtils.setUsernamePassword(activity, username, password);
			PreferencesUtils.setNickname(activity, nickname);
			PreferencesUtils.setFacebookId(activity, facebookId);
			PreferencesUtils.setTwitterId(activity, twitterId);
			// If the server sent an avatar that could not be saved, the stored profile version is
			// not updated and keeps its older number.
			if (result[4] == null || newAvatarUri != null)
				PreferencesUtils.setLongPreferenceValue(activity, "Profile", profileVersion);
			PreferencesUtils.setPreferenceValue(activity, "Signature", emailSignature);
			PreferencesUtils.setPreferenceValue(activity, "userIdentifier", username);			
			
			// The mail preference is overwritten only when the server email is not void, so an
			// account without email keeps the local one.
			if(!Utils.isStringVoid(email)){
				PreferencesUtils.setPreferenceValue(activity,"mail",email);
			}
			// Charging patterns are cleared and the connection is closed before launchConnectTask
			// below, so the next connection starts over with the newly stored credentials.
			ChargingController.getInstance().clearChargingPatterns();
			cleanAppData();
			AppController.getInstance().closeConnection();			
			
			if(usernameView!=null)
				usernameView.setText(nickname);
			
			if(emailView!=null)
				emailView.setText(email);
			
			if(imageProfile!=null && (newAvatarUri!=null || result[4]==null))
			{
				// Passing null first makes the view reload even when the new Uri equals the
				// current one. When no avatar was sent, newAvatarUri is null and the view is
				// simply cleared.
				imageProfile.setImageURI(null);
				imageProfile.setImageURI(newAvatarUri);
			}
			
			if(facebookButton!=null)
			{
				facebookButton.setEnabled(false);
				facebookButton.setBackground(activity.getResources().getDrawable(R.drawable.facebook_off_btn));
			}
			
			if(dialog!=null)
				dialog.dismiss();
				
		}
		
		// These Facebook messages, the reconnect and the finish check also run when result is
		// null.
		FacebookController controller=FacebookController.getInstance();
		controller.sendActionMessage();
		controller.sendDialogDismissMessage();
		
		activity.launchConnectTask();
		
		// The activity closes only if it was opened from a section other than "f_settings/s_main".
		// With no previous_section extra, it stays open.
		if(activity.getIntent().getStringExtra("previous_section") != null &&
	    		!activity.getIntent().getStringExtra("previous_section").equals("f_settings/s_main"))
	    	activity.finish();
	}
	
	/**
	 * Empty hook that runs after charging patterns are cleared and before the connection closes.
	 * Subclasses can override it to wipe more state.
	 */
	protected void cleanAppData(){
	}

}
