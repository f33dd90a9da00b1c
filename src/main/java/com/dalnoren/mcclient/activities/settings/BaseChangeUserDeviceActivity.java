/*
 * Shows this installation's user identifier, and lets the user mail it or take over another user's
 * data by entering that user's key. The identifier is read from the "userIdentifier" preference,
 * or fetched by GetUserIdentifierTask when that preference is empty, and the task then caches it.
 * After a confirmation dialog, GetAnotherDataUserTask fetches the other account, writes it into
 * preferences, clears charging patterns and subclass data, closes the connection and reconnects.
 * Both tasks make their server call in doInBackground2 and update views in onPostExecute2.
 */
package com.dalnoren.mcclient.activities.settings;

import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

public class BaseChangeUserDeviceActivity extends CommonAbstractActivity {
	
	private TextView userKey;
	/**
	 * Assigned only in the change-user click handler, which is the only place that starts
	 * GetAnotherDataUserTask, so the field is set before that task clears it.
	 */
	private EditText newUserKeyField;
	
	@Override
	protected View generateConcreteContent() {
		final ScrollView panel = (ScrollView) View.inflate(this, R.layout.change_device_screen_layout, null);
		
		userKey = (TextView) panel.findViewById(R.id.user_identifier);
		
		String userIdentifier = PreferencesUtils.getStringPreference(this, "userIdentifier");
		
		if (!Utils.isStringVoid(userIdentifier)){
			userKey.setText(userIdentifier);
		} else {
			new GetUserIdentifierTask(this).execute();
		}	
		
		
		
		
		
		Button sendButton = (Button) panel.findViewById(R.id.send_key_button);
		sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The mail body template holds a "$$key" placeholder, which is replaced with the
				// identifier currently shown.
				sendMail(getString(R.string.change_device_mail_subject), getString(R.string.change_device_mail_body).replace("$$key", userKey.getText()));				
				
				
			}
		});
		
		Button changeUserButton = (Button) panel.findViewById(R.id.change_user_button);
		changeUserButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				newUserKeyField = (EditText) panel.findViewById(R.id.change_user_key_edit_field);
				final String newUserKey = newUserKeyField.getEditableText().toString();
				// An empty key is refused with a toast, and no dialog or request follows.
				if (Utils.isStringVoid(newUserKey)){
					Toast.makeText(BaseChangeUserDeviceActivity.this, getString(R.string.change_device_user_key_void_error), Toast.LENGTH_SHORT).show();
				} else {
					// The request runs only when the user confirms the dialog. The cancel listener
					// is null.
					myShowDialog(createWarningOkCancelConfirmationDialog(getString(R.string.change_device_confirmation_screen_text), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							new GetAnotherDataUserTask(BaseChangeUserDeviceActivity.this).execute(newUserKey);
						}
					}, null));
				}
			}
		});
		
		return panel;
	}

	
	/**
	 * Fetches the identifier from the server when none is cached, then shows it and stores it.
	 */
	public class GetUserIdentifierTask extends BaseAsyncTask<Void, Void, String> {

		public GetUserIdentifierTask(CommonAbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}


		@Override
		protected String doInBackground2(Void... params) {

			String result = null;

			try {
				// A protocol error is logged and leaves result null, so the view and the
				// preference are not touched.
				result = appController.send_cmd_get_user_identifier();
			} catch (GProtocolException e) {
				Log.e(this.getClass().getName(), "Error getting user identifier ", e);
			}

			return result;
		}

		@Override
		protected void onPostExecute2(String result) {
			if (result != null) {
				userKey.setText(result);	
				PreferencesUtils.setPreferenceValue(BaseChangeUserDeviceActivity.this, "userIdentifier", result);
			}
		}
	}
	
	public class GetAnotherDataUserTask extends BaseAsyncTask<String, Void, Object[]> {
		
		/**
		 * Server error code for an unknown user key, the only error this task reacts to.
		 */
		private int ERROR_INVALID_USER_IDENTIFIER = 4003;
		
		public GetAnotherDataUserTask(CommonAbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Object[] doInBackground2(String... params) throws Exception {
			// params[0] is the key typed in the field.
			return appController.send_cmd_get_user_data_associated(params[0]);
		}
		
		@Override
		protected void onPostExecute2(Object[] result) {
			// The result holds nine positions: username, password, nickname, email, avatar bytes,
			// Facebook id, Twitter id, profile version as a Long, and email signature.
			if (result != null) {
				String username = result[0].toString();
				String password = result[1].toString();
				String nickname = result[2].toString();
				String email = result[3].toString();
				
				byte[] avatarImg = (byte[]) result[4];
				Uri newAvatarUri = null;
				
				// A failure while saving the avatar is swallowed, which leaves newAvatarUri null
				// and the stored avatar unchanged.
				if (result[4] != null ){
					try {
						newAvatarUri = ImageUtils.saveProfileAvatarImage(avatarImg, activity);
					} catch (Exception e) {}
					
					if (newAvatarUri != null) {
						String newAvatarUriString = newAvatarUri.toString();
						PreferencesUtils.setProfileAvatarImage(activity, newAvatarUriString);
					}
				}
				
				String facebookId = (String) result[5];
				String twitterId = (String) result[6];
				Long profileVersion = new Long(((Long) result[7]).longValue());
				String emailSignature = (String) result[8]; 

				PreferencesUtils.setUsernamePassword(activity, username, password);
				PreferencesUtils.setNickname(activity, nickname);
				PreferencesUtils.setFacebookId(activity, facebookId);
				PreferencesUtils.setTwitterId(activity, twitterId);
				
				// The profile version is stored only if there was no avatar or the avatar was
				// saved. A failed save therefore keeps the old version.
				if (result[4] == null || newAvatarUri != null) {
					PreferencesUtils.setLongPreferenceValue(activity, "Profile", profileVersion);
				}
				PreferencesUtils.setPreferenceValue(activity, "Signature", emailSignature);
				// The other account's username becomes the identifier shown and cached for this
				// device.
				PreferencesUtils.setPreferenceValue(BaseChangeUserDeviceActivity.this, "userIdentifier", username);

				
				// An empty email does not overwrite the one already stored.
				if (!Utils.isStringVoid(email)) {
					PreferencesUtils.setPreferenceValue(activity, "mail", email);
				}
				
				
				/*
				 * Clean data
				 */
				
				//1.- Charging
				ChargingController.getInstance().clearChargingPatterns();
				
				//2.- Clean device data
				cleanAppData();
				
				//Clean connection
				AppController.getInstance().closeConnection();
				// This comes after charging patterns, subclass data and the connection have been
				// cleared. The field is then emptied and launchConnectTask reconnects as the new
				// user.
				userKey.setText(username);
				newUserKeyField.getEditableText().clear();
				
				// Try to connect again
				launchConnectTask();
				
				
			}
		}
		
		
		@Override
		protected void processResponseError(GPResponseException response) {
			
			// Any other error code shows nothing here.
			if (response.getErrorCode() == ERROR_INVALID_USER_IDENTIFIER){
				myShowDialog(createErrorDialog(response.getMsg()));
			}
			
		}
		
	}

	/**
	 * Hook for subclasses to wipe their own data after a user switch. The base version does
	 * nothing.
	 */
	protected void cleanAppData() {}

	
	@Override
		protected String getNavigationPath() {
			return "f_settings/s_device";
		}
	
	@Override
		protected String getSectionNameForHeader() {
			// The title string is shown upper-cased in the header.
			return getString(R.string.change_device_title).toUpperCase();
		}
	
	

	/**
	 * Lets the user send an e-mail with this subject and body through the mail app they choose.
	 */
	protected void sendMail(String subject, String body) {
		Intent mail = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the chooser to apps that handle e-mail.
		mail.setType("message/rfc822");
		mail.putExtra(Intent.EXTRA_SUBJECT, subject);
		mail.putExtra(Intent.EXTRA_TEXT, body);
		// The subject is also used as the chooser's title.
		startActivity(Intent.createChooser(mail, subject));
	}

}
