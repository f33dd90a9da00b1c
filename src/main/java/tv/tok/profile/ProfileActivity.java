/*
 * Shows and edits the signed-in user's profile (first name, last name, nickname, picture) and
 * hosts settings rows for notifications, password, language, orientation, group photo saving,
 * about and a Facebook data import. Values pushed by ProfileManager go into firstName, lastName,
 * nickname and picture, edits go into the edited* fields, and the *Changed flags pick which of the
 * two saveProfile sends. The profile listeners are registered in onResume and removed in onPause,
 * and back saves only when a flag is set. Child screens report through onActivityResult by request
 * code: 100 for the password change, 200 for the camera, 300 for the gallery and 400 for photo
 * editing, with 200 and 300 both leading to 400.
 */
package tv.tok.profile;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tv.tok.AppConfig;
import tv.tok.Analytics;
import tv.tok.BaseActivity2;
import tv.tok.LoadingDialog;
import tv.tok.R;
import tv.tok.login.sns.SnsLoginManager;
import tv.tok.utils.ActivityUtils;
import tv.tok.utils.BitmapUtils;
import tv.tok.utils.DialogUtils;
import tv.tok.utils.PermissionUtils;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.Jid;
import tv.tok.xmpp.XmppCallback;
import tv.tok.xmpp.XmppManager;
import tv.tok.xmpp.XmppUserNotLoggedInException;
import tv.tok.xmpp.data.AccountManager;
import tv.tok.xmpp.profile.PictureListener;
import tv.tok.xmpp.profile.ProfileData;
import tv.tok.xmpp.profile.ProfileListener;
import tv.tok.xmpp.profile.ProfileManager;

public class ProfileActivity extends BaseActivity2 {
    
    static final String TAG = AppConfig.TAG_PREFIX + ".Profile";
    
    /**
     * Read permissions requested in facebookLogin; the array is copied into a list on each call.
     */
    private static final String[] facebookPermissions = { "public_profile", "email", "user_friends" };
    
    private String email;
    
    private ProfileListener profileListener;
    private PictureListener pictureListener;
    
    /**
     * Last values received from the server, used by saveProfile for any field the user has not
     * changed.
     */
    String firstName;
    String lastName;
    String nickname;
    private byte[] picture;
    
    /**
     * Values entered by the user; they are sent only when the matching *Changed flag is true.
     */
    String editedFirstName;
    String editedLastName;
    String editedNickname;
    private byte[] editedPicture;
    
    /**
     * A null edited value with its flag set means a cleared field, so the flag and not the edited
     * value decides what is sent.
     */
    boolean firstNameChanged;
    boolean lastNameChanged;
    boolean nicknameChanged;
    private boolean pictureChanged;
    
    private ImageView pictureView;
    private TextView firstNameView;
    private TextView lastNameView;
    private TextView nicknameView;
    
    private ProgressDialog progressDialog;
    
    /**
     * Camera output saved by ShootPhotoActivity; it is kept until the next activity result or
     * onDestroy, which delete it.
     */
    private File tempPhotoFile;
    
    // LIFECYCLE
    
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        
        if (!shouldSkipSetup()) {
            email = AccountManager.getInstance().getEmail(this);
            // Without an email there is no account to show, so the activity finishes at once;
            // onResume and onPause also check email, so no listeners are registered in that case.
            if (email == null) {
                
                finish();
                
            } else {
                
                profileListener = new ProfileCallback();
                pictureListener = new PictureCallback();
                
                // Set initial values:
                firstName = null;
                lastName = null;
                nickname = null;
                picture = null;
                
                // Set initial changes:
                editedFirstName = null;
                editedLastName = null;
                editedNickname = null;
                editedPicture = null;
                
                // Set initial state of changed flags:
                firstNameChanged = false;
                lastNameChanged = false;
                nicknameChanged = false;
                pictureChanged = false;
                
                // Set initial state of the temporary photo file:
                tempPhotoFile = null;
                
                setContentView(R.layout.toktv_activity_profile);
                
                ImageView icon = (ImageView) findViewById(R.id.toktv_actionbar_back);
                icon.setColorFilter(
                        new PorterDuffColorFilter(
                                getResources().getColor(R.color.toktv_actionbar_fg),
                                PorterDuff.Mode.MULTIPLY));
                icon.setOnClickListener(new ProfileBackListener(this));
                
                pictureView = (ImageView) findViewById(R.id.toktv_profile_picture);
                pictureView.setOnClickListener(new PictureClickListener(this));
                
                firstNameView = (TextView) findViewById(R.id.toktv_firstname);
                lastNameView = (TextView) findViewById(R.id.toktv_lastname);
                nicknameView = (TextView) findViewById(R.id.toktv_nickname);
                
                firstNameView.addTextChangedListener(new FirstNameWatcher(this));
                
                lastNameView.addTextChangedListener(new LastNameWatcher(this));
                
                nicknameView.addTextChangedListener(new NicknameWatcher(this));
                
                TextView email = (TextView) findViewById(R.id.toktv_email);
                email.setText(this.email);
                
                if (AppConfig.NOTIFICATIONS_ENABLED) {
                    View notifications = findViewById(R.id.toktv_row_notifications);
                    notifications.setOnClickListener(new NotificationsRowListener(this));
                } else {
                    findViewById(R.id.toktv_row_notifications).setVisibility(View.GONE);
                }
                
                findViewById(R.id.toktv_row_change_password).setOnClickListener(new ChangePasswordRowListener(this));
                updatePasswordRow();
                
                // Select language:
                if (getResources().getStringArray(R.array.toktv_supported_languages).length > 1
                        && getResources().getBoolean(R.bool.toktv_profile_language)) {
                    View languageRow = findViewById(R.id.toktv_row_change_language);
                    languageRow.setOnClickListener(new LanguageRowListener(this));
                } else {
                    findViewById(R.id.toktv_row_change_language).setVisibility(View.GONE);
                }
                
                // Rotate screen:
                final Configuration config = getResources().getConfiguration();
                // Masking screenLayout yields the size class, and >= LARGE lets both large and
                // xlarge screens offer the orientation row.
                boolean large = ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE) ? true : false;
                boolean land = (config.orientation == Configuration.ORIENTATION_LANDSCAPE) ? true : false;
                View orientationRow = findViewById(R.id.toktv_row_change_orientation);
                if (large && getResources().getBoolean(R.bool.toktv_profile_orientation)) {
                    TextView orientationView = (TextView) orientationRow.findViewById(R.id.toktv_change_orientation);
                    // The label offers the opposite orientation: a landscape screen shows the
                    // portrait action, and the reverse.
                    orientationView.setText(land ? R.string.toktv_profile_action_orientation_portrait
                        : R.string.toktv_profile_action_orientation_landscape);
                    orientationRow.setOnClickListener(new OrientationRowListener(this, land));
                    orientationRow.setVisibility(View.VISIBLE);
                } else {
                    orientationRow.setVisibility(View.GONE);
                }
                
                // Toggle saving group photo:
                Switch groupPhotoSave = (Switch) findViewById(R.id.toktv_row_save_groupphoto_switch);
                groupPhotoSave.setChecked(PermissionUtils.isSaveGroupPhotoEnabled(this));
                groupPhotoSave.setOnCheckedChangeListener(new SaveGroupPhotoListener(this));
                
                // Hide the chat sounds row:
                findViewById(R.id.toktv_row_chat_sounds).setVisibility(View.GONE);
                
                // Show about screen:
                findViewById(R.id.toktv_row_about).setOnClickListener(new AboutRowListener(this));
                
                // FACEBOOK LOGIN:
                
                loginSource = 0;
                // The CallbackManager must exist before onActivityResult runs, since Facebook
                // login results are routed through it first.
                callbackManager = CallbackManager.Factory.create();
                loginManager = LoginManager.getInstance();
                loginManager.registerCallback(callbackManager, new FacebookLoginCallback(this));
                findViewById(R.id.toktv_facebook_refresh_data).setOnClickListener(new FacebookRefreshListener(this));
                
                Analytics.trackEvent(this, "User", "Settings", null, null);
                
            }
        }
    }
    
    // PROFILE LISTENERS:
    
    private class ProfileCallback implements ProfileListener {
        
        /**
         * Each field view is overwritten only while the user has not edited it, so a late server
         * update never replaces typed text, but the new server value is still stored for saving.
         */
        @Override
        public void onProfileLoaded(Jid jid, ProfileData profile) {
            firstName = StringUtils.normalize(StringUtils.sanitize(profile.getFirstName()));
            if (!firstNameChanged) firstNameView.setText(StringUtils.toDisplayText(firstName));
            lastName = StringUtils.normalize(StringUtils.sanitize(profile.getLastName()));
            if (!lastNameChanged) lastNameView.setText(StringUtils.toDisplayText(lastName));
            nickname = StringUtils.normalize(StringUtils.sanitize(profile.getNickname()));
            if (!nicknameChanged) nicknameView.setText(StringUtils.toDisplayText(nickname));
        }
    }
    
    private class PictureCallback implements PictureListener {
        
        @Override
        public void onPictureLoaded(Jid jid, byte[] data) {
            // An empty array is stored as null, so the chooser treats it as no picture;
            // showPicture also falls back to the placeholder, since decoding zero bytes yields no
            // bitmap.
            picture = (data != null) && (data.length > 0) ? data : null;
            if (!pictureChanged) showPicture(data);
        }
    }
    
    // SAVING THE PROFILE:
    
    private void saveProfile(boolean exit) {
        // Every field is sent, each taken from the edit when flagged and otherwise from the server
        // value, so an unchanged field keeps its current value. The exit flag is passed to
        // ProfileSavedCallback.
        showProgress();
        String f = firstNameChanged ? editedFirstName : firstName;
        String l = lastNameChanged ? editedLastName : lastName;
        String n = nicknameChanged ? editedNickname : nickname;
        byte[] p = pictureChanged ? editedPicture : picture;
        final Jid jid = new Jid();
        jid.setNode(Jid.toNode(email));
        jid.setEmail(email);
        ProfileManager.getInstance().updateProfile(jid, f, l, n, p, new ProfileSavedCallback(this, exit), new ProfileSaveErrorCallback(this));
    }
    
    // CHANGING THE PASSWORD:
    
    final void changePassword() {
        // With no password set yet, the change screen opens directly; otherwise PasswordDialog is
        // shown first, and any error while showing it is swallowed.
        if (AccountManager.getInstance().isPasswordMissing(this)) {
            openChangePassword();
        } else {
            final PasswordDialog dlg = PasswordDialog.newInstance();
            dlg.setListener(new PasswordDialogListener(this, dlg));
            try {
                dlg.show(getFragmentManager(), null);
            } catch (Throwable t) {}
        }
    }
    
    final void openChangePassword() {
        // Request code 100 returns to onActivityResult, which refreshes the password row and shows
        // a success alert.
        ActivityUtils.startForResult(this, new Intent(this, ChangePasswordActivity.class), 100);
        overridePendingTransition(
                R.anim.toktv_profile_activity_forward_in,
                R.anim.toktv_profile_activity_forward_out);
    }
    
    private void updatePasswordRow() {
        // Called on create and after a successful password change, so the label switches from
        // setting a password to changing it once one exists.
        if (AccountManager.getInstance().canChangePassword(this)) {
            findViewById(R.id.toktv_row_change_password).setVisibility(View.VISIBLE);
            if (AccountManager.getInstance().isPasswordMissing(this)) {
                ((TextView) findViewById(R.id.change_password)).setText(R.string.toktv_profile_action_password_set);
            } else {
                ((TextView) findViewById(R.id.change_password)).setText(R.string.toktv_profile_action_password_change);
            }
        } else {
            findViewById(R.id.toktv_row_change_password).setVisibility(View.GONE);
        }
    }
    
    // CHANGING THE PROFILE PICTURE:
    
    private void showPicture(byte[] data) {
        Bitmap bitmap = null;
        // Null data or a failed decode both leave bitmap null, which shows the placeholder image.
        if (data != null) {
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Exception e) {
                Log.e(TAG, "error decoding picture", e);
            }
        }
        if (bitmap != null) {
            // The decoded bitmap is scaled with the dimension resource as its side limit, and the
            // decoded bitmap is recycled after the scaled result is set.
            int maxSide = Math.round(getResources().getDimension(R.dimen.toktv_profile_picture_side));
            Bitmap scaled = BitmapUtils.scale(bitmap, maxSide);
            pictureView.setImageBitmap(scaled);
            bitmap.recycle();
        } else {
            pictureView.setImageResource(R.drawable.toktv_profile_picture_missing);
        }
    }
    
    final void showPhotoChooser() {
        // Fill the array of choosable items:
        List<String> actions = new ArrayList<String>();
        // Remove is offered only when the picture that would be saved is non-null: the edited one
        // if changed, else the server one. Example: no picture gives [shoot, choose], with a
        // picture [remove, shoot, choose], so the listener gets the labels to match the choice.
        if (((pictureChanged) && (editedPicture != null)) || ((!pictureChanged) && (picture != null))) {
            actions.add(getString(R.string.toktv_profile_change_picture_chooser_action_remove));
        }
        actions.add(getString(R.string.toktv_profile_change_picture_chooser_action_shoot));
        actions.add(getString(R.string.toktv_profile_change_picture_chooser_action_choose));
        String[] items = actions.toArray(new String[actions.size()]);
        // Show an alert with the list of actions:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.toktv_profile_change_picture_chooser_title);
        builder.setItems(items, new PhotoChooserListener(this, items));
        builder.setCancelable(true);
        builder.show();
    }
    
    final void removePicture() {
        // Clearing the picture is recorded as a change with null data, so saving then sends no
        // picture.
        showPicture(null);
        editedPicture = null;
        pictureChanged = true;
        Analytics.trackEvent(this, "User", "Change Avatar", null, null);
    }
    
    final void openCamera() {
        ActivityUtils.startForResult(
                this, new Intent(this, ShootPhotoActivity.class), 200);
    }
    
    final void openGallery() {
        // Any image type via ACTION_GET_CONTENT; the returned Uri arrives under request code 300.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 300);
    }
    
    // PRIVATE LIFECYCLE:
    
    final void leaveOrSave() {
        // Any changed field saves with exit set to true; with nothing changed the screen closes
        // right away with the slide-down animation.
        if (firstNameChanged || lastNameChanged || nicknameChanged || pictureChanged) {
            saveProfile(true);
        } else {
            closeScreen();
        }
    }

    private void closeScreen() {
        finish();
        overridePendingTransition(
                R.anim.toktv_activity_hold,
                R.anim.toktv_activity_exit_to_bottom);
    }
    
    @Override
    public void onBackPressed() {
        leaveOrSave();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (!shouldSkipSetup() && (email != null)) {
            Jid jid = new Jid();
            jid.setNode(Jid.toNode(email));
            jid.setEmail(email);
            ProfileManager.getInstance().addListeners(jid, profileListener, pictureListener);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (!shouldSkipSetup() && (email != null)) {
            Jid jid = new Jid();
            jid.setNode(Jid.toNode(email));
            jid.setEmail(email);
            ProfileManager.getInstance().removeListeners(jid, profileListener, pictureListener);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a camera file still held when the activity is destroyed.
        if ((!shouldSkipSetup()) && (tempPhotoFile != null)) {
            tempPhotoFile.delete();
            tempPhotoFile = null;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        // The temp file is deleted at the start of every result, so the camera file from request
        // 200 lives only until the edit result (400) comes back.
        if (tempPhotoFile != null) {
            tempPhotoFile.delete();
            tempPhotoFile = null;
        }
        // Facebook login results are handed to the CallbackManager first, and once it handles one
        // nothing else runs.
        if ((callbackManager != null) && (callbackManager.onActivityResult(
                requestCode, resultCode, returnedIntent))) return;
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                updatePasswordRow();
                AlertDialog dlg = DialogUtils.createAlert(this,
                        R.string.toktv_password_update_success_title,
                        R.string.toktv_password_update_success_message);
                dlg.show();
            }
        } else if (requestCode == 200) {
            // PICTURE CAPTURE:
            if (resultCode == RESULT_OK) {
                final String path = returnedIntent.getStringExtra("path");
                if (path != null) {
                    // The path is kept in tempPhotoFile for later deletion and also passed to
                    // EditPhotoActivity with the rotation reported by the camera, 0 if none.
                    tempPhotoFile = new File(path);
                    Intent intent = new Intent(this, EditPhotoActivity.class);
                    intent.putExtra("picture.path", path);
                    intent.putExtra("picture.rotation", returnedIntent.getIntExtra("rotation", 0));
                    intent.putExtra("picture.source", "shoot");
                    ActivityUtils.startForResult(this, intent, 400);
                }
            }
        } else if (requestCode == 300) {
            // PICTURE GALLERY:
            if (resultCode == RESULT_OK) {
                Uri image = returnedIntent.getData();
                if (image != null) {
                    Intent intent = new Intent(this, EditPhotoActivity.class);
                    intent.putExtra("picture.uri", image);
                    // The gallery Uri's rotation is read from MediaStore, since this path gives no
                    // rotation extra.
                    intent.putExtra("picture.rotation", getPhotoRotation(image));
                    intent.putExtra("picture.source", "gallery");
                    ActivityUtils.startForResult(this, intent, 400);
                }
            }
        } else if (requestCode == 400) {
            // PICTURE EDIT:
            if (resultCode == RESULT_OK) {
                // The edited bytes become the pending picture, and the preview is updated at once.
                byte[] data = returnedIntent.getByteArrayExtra("picture.data");
                showPicture(data);
                editedPicture = data;
                pictureChanged = true;
                Analytics.trackEvent(this, "User", "Change Avatar", null, null);
            } else if ((resultCode == RESULT_CANCELED) && (returnedIntent != null)) {
                // A cancelled edit with repeat set reopens the source it came from: the camera for
                // "shoot", otherwise the gallery.
                if (returnedIntent.getBooleanExtra("repeat", false)) {
                    if ("shoot".equals(returnedIntent.getStringExtra("source"))) {
                        openCamera();
                    } else {
                        openGallery();
                    }
                }
            }
        }
    }
    
    // FACEBOOK LOGIN:
    
    private LoginManager loginManager;
    private CallbackManager callbackManager;
    
    /**
     * Stage marker for the Facebook import: 1 after login starts, 2 while the profile is fetched,
     * 3 while profile data loads, 4 once it is applied.
     */
    int loginSource;
    
    final void facebookLogin() {
        showProgress();
        loginSource = 1;
        ArrayList<String> permissions = new ArrayList<>();
        Collections.addAll(permissions, facebookPermissions);
        loginManager.logInWithReadPermissions(this, permissions);
    }
    
    private void linkFacebook(final AccessToken token) {
        showProgress();
        loginSource = 2;
        SnsLoginManager.fetchProfile(token, new FacebookProfileCallback(this, token));
    }
    
    final void onFacebookProfile(final AccessToken token, final String authType, final String au, final String sk) {
        loginSource = 3;
        try {
            // The Facebook token is sent to the XMPP server with no callback; if the user is not
            // logged in the error is only logged and the import goes on.
            XmppManager.getInstance().setFacebookToken(token.getToken(), (XmppCallback) null);
        } catch (XmppUserNotLoggedInException e) {
            Log.e(AppConfig.TAG, e.getMessage(), e);
        }
        SnsLoginManager.loadProfileData(this, authType, new FacebookPictureCallback(this, au, sk));
    }
    
    final void applyProfile(String firstName, String lastName, byte[] picture) {
        loginSource = 4;
        // The imported names are written into the views, not the edited fields, and the picture
        // becomes a pending change, so the import is saved only on leaving. hideProgress ends the
        // progress shown by facebookLogin or linkFacebook.
        firstNameView.setText(StringUtils.toDisplayText(firstName).trim());
        lastNameView.setText(StringUtils.toDisplayText(lastName).trim());
        showPicture(picture);
        editedPicture = picture;
        pictureChanged = true;
        hideProgress();
        Analytics.trackEvent(this, "User", "Change Avatar", null, null);
    }
    
    private int getPhotoRotation(Uri image) { 
        int result = 0;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(image,
                    new String[] { MediaStore.Images.ImageColumns.ORIENTATION },
                    null, null, null);
            // The rotation is read only when the query returns exactly one row; any failure leaves
            // 0.
            if ((cursor != null) && (cursor.getCount() == 1)) {
                cursor.moveToFirst();
                try {
                    result = cursor.getInt(0);
                } catch (Throwable t) {}
            }
        } catch (Throwable t) {
            Log.w(TAG, "unexpected error", t);
            result = 0;
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }
    
    // CHANGING THE LANGUAGE:
    
    final void showLanguageChooser() {
        final String[] languages = getResources().getStringArray(R.array.toktv_supported_languages);
        final String[] items = new String[languages.length];
        for (int i = 0; i < languages.length; i++) {
            final Locale lc = AppConfig.getLocale(languages[i]);
            // Each language is named in its own locale with its first letter upper-cased in that
            // locale, for example "français" becomes "Français"; a name of one character or none
            // is upper-cased whole.
            items[i] = lc.getDisplayLanguage(lc);
            if (items[i].length() > 1) {
                items[i] = items[i].substring(0, 1).toUpperCase(lc) + items[i].substring(1);
            } else {
                items[i] = items[i].toUpperCase(lc);
            }
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The listener gets the language codes, whose indexes match items.
        builder.setItems(items, new LanguageChooserListener(this, languages));
        builder.setCancelable(true);
        builder.show();
    }
    
    private void changeLanguage(String language) {
        SharedPreferences preferences = AppConfig.getPreferences(this);
        // A stored value of null differs from any language, so a first choice always prompts;
        // picking the current language does nothing.
        if (!language.equals(preferences.getString("app.language", null))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.toktv_profile_restart_application_title);
            builder.setMessage(R.string.toktv_profile_restart_application_message);
            builder.setPositiveButton(R.string.toktv_profile_restart_application_ok, new LanguageRestartListener(this, preferences, language));
            builder.setNegativeButton(R.string.toktv_profile_restart_application_cancel, new LanguageRestartCancelListener(this));
            builder.setCancelable(false);
            try {
                builder.show();
            } catch (Throwable e) {}
        }
    }
    
    // SHOW THE RESTART DIALOG AFTER SWITCHING THE ORIENTATION:
    
    final void showRestartDialog(boolean portrait) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.toktv_profile_restart_application_title);
        builder.setMessage(R.string.toktv_profile_restart_application_message);
        builder.setPositiveButton(R.string.toktv_profile_restart_application_ok, new OrientationRestartListener(this, portrait));
        builder.setNegativeButton(R.string.toktv_profile_restart_application_cancel, new OrientationRestartCancelListener(this));
        // Not cancelable, so the user has to pick restart or cancel.
        builder.setCancelable(false);
        try {
            builder.show();
        } catch (Throwable error) {
            // Suppress.
        }
    }
    
    // RESTART THE APPLICATION:
    
    final void restartApp() {
        // The launch intent is scheduled on AlarmManager 100 ms ahead, then System.exit ends the
        // process, so the alarm brings the app back up as a fresh start.
        PendingIntent intent = PendingIntent.getActivity(this, 0,
                getPackageManager().getLaunchIntentForPackage(getPackageName()),
                Intent.FLAG_ACTIVITY_NEW_TASK);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        manager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, intent);
        System.exit(0);
    }
    
    // PRIVATE UTILS:
    
    private void showProgress() {
        try {
            // One dialog is created lazily and reused, and the isShowing check keeps repeated
            // calls from showing it twice; errors are ignored.
            if (progressDialog == null) progressDialog = new LoadingDialog(this);
            if (!progressDialog.isShowing()) progressDialog.show();
        } catch (Throwable e) {}
    }
    
    final void hideProgress() {
        try {
            // Safe to call when no dialog exists or it is already hidden.
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Throwable e) {}
    }
    
    private void showToast(int resId) {
        // Shows the given string resource as a long toast.
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }
    
}
