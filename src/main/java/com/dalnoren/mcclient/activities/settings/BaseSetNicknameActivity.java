/*
 * Profile-editing screen with nickname, email and a round avatar, prefilled from intent extras or
 * stored preferences. Tapping the avatar offers gallery or camera, and onActivityResult shows the
 * chosen picture and records its URI in imageUriString, which the save button reads later. Save
 * checks the name and email, then runs SetProfileTask to send the profile off the UI thread. The
 * task then stores the values and the returned profile version in preferences and pushes them to
 * the Shout bridge if one exists. The screen closes or stays open depending on the
 * previous-section extra, and Back opens a home activity when that extra is absent.
 */
package com.dalnoren.mcclient.activities.settings;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.Session;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.shout.ShoutController;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.SocialUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the concrete screen; generateConcreteContent must run first, since the click handlers
 * and onActivityResult depend on the views it assigns.
 */
public class BaseSetNicknameActivity extends CommonAbstractActivity {
	// Intent argument constants

	public static final String PREVIOUS_SECTION = "previous_section";
	public static final String SERVICE_CLASS_PARAM = "service_class";
	public static final String NICKNAME_INTENT_PARAM = "nickname";
	public static final String AVATAR_INTENT_PARAM = "avatar";

	Resources res;
	CircleImageView imageProfile = null;
	EditText emailView = null;
	EditText usernameView = null;

	/**
	 * Single source of the avatar to upload: empty means none, and it is replaced by the intent
	 * avatar, the stored avatar, a camera shot or a gallery pick.
	 */
	private String imageUriString = "";
	private String facebookId = null;
	private String facebookEmail = null;
	private LinearLayout facebookButton = null;
	private String username = null;
	/**
	 * Request codes for startActivityForResult, matched in onActivityResult; any other code is
	 * handed to the Facebook session.
	 */
	public static final int GALLERY_CALLBACK = 0;
	public static final int CAMERA_CALLBACK = 1;

	@Override
	protected View generateConcreteContent() {
		res = getResources();
		LayoutInflater inflater = getLayoutInflater();
		View content = inflater.inflate(R.layout.set_nickname_layout, null);
		
		// Find views
		usernameView = (EditText) content.findViewById(R.id.register_account_config_username);
		emailView = (EditText) content.findViewById(R.id.register_account_config_email);
		View saveButton = content.findViewById(R.id.register_account_config_button);
		imageProfile = (CircleImageView) content.findViewById(R.id.register_account_config_image);
		imageProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageProfile.setWillNotCacheDrawing(true);

		facebookButton = (LinearLayout) content.findViewById(R.id.connect_facebook_button);

		// Add listeners
		imageProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startCameraOrGalleryDialog();
			}
		});

		// Facebook button
		String fbButtonTxt = PreferencesUtils.getFacebookId(this);
		// A stored Facebook id means an account is already linked, so the button is disabled and
		// given the off drawable.
		if (fbButtonTxt != null) {
			facebookButton.setEnabled(false);
			facebookButton.setBackgroundDrawable((getResources().getDrawable(R.drawable.facebook_off_btn)));
		}
		SocialUtils.setListenerToFacebookButton(BaseSetNicknameActivity.this, facebookButton, emailView, usernameView,
				imageProfile, null);

		// Retrieve the user data
		String nickName = getIntent().getStringExtra(NICKNAME_INTENT_PARAM);
		if (Utils.isStringVoid(nickName)) {
			nickName = PreferencesUtils.getNickname(this);
		}

		String email = PreferencesUtils.getEmail(this);
		PreferencesUtils.getFacebookId(this);

		// Get the avatar

		Bitmap intentAvatar = null;
		// Extras can be null when the activity is started without arguments, so they are checked
		// before the avatar bitmap is read.
		if (getIntent().getExtras() != null) {
			intentAvatar = (Bitmap) getIntent().getExtras().get(AVATAR_INTENT_PARAM);
		}

		// A bitmap passed in the intent is turned into a URI so it follows the same display and
		// upload path as a picked image.
		if (intentAvatar != null) {
			imageUriString = ImageUtils.getImageUri(this, intentAvatar, "intentAvatar").toString();
		} else {
			imageUriString = PreferencesUtils.getProfileAvatarImage(this);
		}

		if (!Utils.isStringVoid(imageUriString)) {
			Uri imageUri = Uri.parse(imageUriString);

			ContentResolver cr = getContentResolver();
			// Check if the file exists
			String[] projection = { MediaStore.MediaColumns.DATA };
			// Asks the content provider for the file path behind the URI so a stored avatar whose
			// file was deleted is not shown.
			Cursor cur = cr.query(Uri.parse(imageUriString), projection, null, null, null);
			if (cur != null) {
				String filePath = cur.moveToFirst() ? cur.getString(0) : null;
				cur.close();
				// A missing path or missing file leaves the default image in place; imageUriString
				// is kept and will still be uploaded.
				if (filePath != null && new File(filePath).exists()) {
					imageProfile.setImageURI(imageUri);
				} else {
					System.out.println("File not found");
				}
			} else {
				// Represents non local image
				System.out.println("Error occurred");
				imageProfile.setImageURI(imageUri);
			}

		}

		if (!Utils.isStringVoid(nickName)) {
			usernameView.setText(nickName);
		}
		if (!Utils.isStringVoid(email)) {
			emailView.setText(email);
		}
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String username = usernameView.getEditableText().toString();
				// A name of only spaces, such as "   ", trims to length 0 and is rejected before
				// the email is checked.
				if (username.trim().length() == 0) {
					Toast.makeText(BaseSetNicknameActivity.this, getString(R.string.register_error_invalid_format),
							Toast.LENGTH_SHORT).show();
				} else {
					hideIME(usernameView);
					if (StringUtils.isValidEmailAddress(emailView.getText().toString())) {
						// The three Strings bind to the task's varargs execute, and
						// doInBackground2 reads them by position: name, trimmed email, image URI.
						new SetProfileTask(BaseSetNicknameActivity.this).execute(username, emailView.getText()
								.toString().trim(), imageUriString);
					} else {
						Toast t = Toast.makeText(BaseSetNicknameActivity.this,
								getString(R.string.register_error_invalid_email), Toast.LENGTH_SHORT);
						t.show();
					}
				}
			}
		});
		return content;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA_CALLBACK) {
			if (resultCode == RESULT_OK) {
				// This case corresponds to the Camera
				Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
				imageProfile.setImageBitmap(imageBitmap);
				Uri imageUri = ImageUtils.getImageUri(this, imageBitmap);
				imageUriString = imageUri.toString();
			}

		} else if (requestCode == GALLERY_CALLBACK) {
			if (resultCode == RESULT_OK) {
				Uri selectedImageUri = data.getData();
				imageProfile.setImageURI(selectedImageUri);
				imageUriString = selectedImageUri.toString();
			}
		} else {
			// Results not matching either picker code are passed on to the active Facebook session
			// unless cancelled, which finishes the login started by the Facebook button.
			if (resultCode != RESULT_CANCELED) {
				Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
			}
		}
	}

	public void startCameraOrGalleryDialog() {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle(R.string.settings_upload_image_msg1);
		myAlertDialog.setMessage(R.string.settings_upload_image_msg2);
		myAlertDialog.setPositiveButton(R.string.settings_upload_option_gallery,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						Intent pictureActionIntent = null;
						pictureActionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						pictureActionIntent.putExtra("return-data", true);
						startActivityForResult(pictureActionIntent, GALLERY_CALLBACK);
					}
				});
		myAlertDialog.setNegativeButton(R.string.settings_upload_option_camera, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				Intent pictureActionIntent = null;
				pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	       		startActivityForResult(pictureActionIntent, CAMERA_CALLBACK);
			}
		});
		myAlertDialog.show();
	}

	/**
	 * Runs the profile upload with the progress text from getProgressResource; the constructor
	 * needs the owning activity for the base task.
	 */
	public class SetProfileTask extends BaseAsyncTask<Object, Void, Void> {

		public void execute(String username, String nickname, Editable emailview) {

		}

		public SetProfileTask(CommonAbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.profile_update_progress;
		}

		@Override
		protected Void doInBackground2(Object... params) throws Exception {
			String nick = null, email = null;
			byte[] imageByteArray = null;
			// Empty strings are sent to the server as null, so an empty email goes out as null and
			// not as "".
			if (params[0].toString().compareTo("") != 0) {
				nick = params[0].toString();
			}
			if (params[1].toString().compareTo("") != 0) {
				email = params[1].toString();
			}
			// The image is loaded from the URI and converted to bytes only when a URI is set, so a
			// profile can be saved without an avatar.
			if (params[2] != null && params[2].toString().compareTo("") != 0) {
				String stringImageUri = params[2].toString();
				imageByteArray = ImageUtils.bitmapToByteArray(MediaStore.Images.Media.getBitmap(
						BaseSetNicknameActivity.this.getContentResolver(), Uri.parse(stringImageUri)));
			}
			// The server returns a profile version, which is saved next so later code can compare
			// it with what is stored locally.
			long profileVersion = appController.send_cmd_set_profile(nick, email, imageByteArray, facebookEmail, null);

			PreferencesUtils.setProfileVersion(BaseSetNicknameActivity.this, profileVersion);
			// Preferences get the raw parameters, so an empty email is stored as "" even though
			// null was sent.
			PreferencesUtils.setNickname(activity, (String) params[0]);
			PreferencesUtils.setProfileAvatarImage(activity, (String) params[2]);
			PreferencesUtils.setEmail(activity, (String) params[1]);
			if (facebookId != null) {
				PreferencesUtils.setFacebookId(activity, facebookId);
			}

			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {
			Toast t = Toast.makeText(BaseSetNicknameActivity.this,
					BaseSetNicknameActivity.this.res.getString(R.string.profile_update_succesfully),
					Toast.LENGTH_SHORT);
			t.show();

			ShoutController controller = ShoutController.getInstance();
			// Subscriber info is pushed only when an integration bridge is registered; email is
			// omitted when empty, but every other key is put even if its value is null.
			if (controller.getShoutIntegrationBridge() != null) {

				Map<String, String> map = new HashMap<String, String>();

				String email = PreferencesUtils.getEmail(BaseSetNicknameActivity.this);
				if (!email.equals("")) {
					map.put("email", email);
				}

				map.put("nickname", PreferencesUtils.getNickname(BaseSetNicknameActivity.this));
				map.put("facebookId", FacebookController.getInstance().getFacebookUserId());
				map.put("twitterId", PreferencesUtils.getTwitterId(BaseSetNicknameActivity.this));
				String appLanguage = CommonUtils.getAppLanguage(BaseSetNicknameActivity.this);
				String signature = PreferencesUtils.getStringPreference(BaseSetNicknameActivity.this,
						"Signature");
				map.put("signature", signature);
				map.put("languageCode", appLanguage);

				map.put("partnerSubscriberId",
						PreferencesUtils.getUsername(BaseSetNicknameActivity.this));

				controller.getShoutIntegrationBridge().updateSubscriberInfo(map);
			}

			// With previous section "f_settings/s_main" the screen stays open after saving; any
			// other value, or no value, closes it.
			if (BaseSetNicknameActivity.this.getIntent().getStringExtra(PREVIOUS_SECTION) != null) {
				if (!BaseSetNicknameActivity.this.getIntent().getStringExtra(PREVIOUS_SECTION).equals("f_settings/s_main")) {
					BaseSetNicknameActivity.this.finish();
				}
			} else {
				BaseSetNicknameActivity.this.finish();
			}

		}

		@Override
		protected void processResponseError(GPResponseException response) {
			// Only error code 4001 shows a dialog here, using the server's message; other codes
			// produce no dialog in this method.
			if (response.getErrorCode() == 4001) {
				myShowDialog(createErrorDialog(response.getMsg()));
			}
		}
	}

	@Override
	protected String getNavigationPath() {
		return "f_settings/s_profile";
	}

	@Override
	protected boolean onBackKeyPressed() {
		boolean preventDefaultFuntionality = false;
		// Without a previous section, the home activity class is read from resources and started
		// with CLEAR_TOP and SINGLE_TOP, reusing an existing instance instead of stacking a new
		// one.
		if (getIntent().getStringExtra(PREVIOUS_SECTION) == null) {
			// No previous section: open the home activity instead

			try {
				String homeActivityClassStr = getResources().getString(R.id.homeActivityClass);
				Class homeActivityClass = Class.forName(homeActivityClassStr);

				Intent intent = new Intent(BaseSetNicknameActivity.this, homeActivityClass);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);

				// Set only after startActivity succeeds; any exception while resolving or
				// launching the class leaves the result false.
				preventDefaultFuntionality = true;

			} catch (Exception e) {
			}
		}
		return preventDefaultFuntionality;
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.user_profile_title);
	}

}
