/*
 * Reads and writes values in one private SharedPreferences file through typed static getters and
 * setters, plus generic string, boolean and long accessors keyed by the public constants. Each
 * call opens the file again from the given Context. Every setter saves through an editor and
 * commit, which writes synchronously before returning. Missing string keys read as null, and the
 * generic getters take the caller's defaults.
 */
package com.dalnoren.mcclient.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
	
	/**
	 * Name of the one preferences file every method here opens in MODE_PRIVATE; values saved under
	 * any other name are not seen by these methods.
	 */
	private static final String GENERAL_PREFERENCES_NAME = "GeneralPreferences";
	
	/**
	 * Public key with no typed accessor in this class; it is read and written through generic
	 * methods such as getStringPreference and setPreferenceValue.
	 */
	public static final String DEVICE_LANGUAGE = "DEVICE_LANGUAGE";
	
	/**
	 * Key for the preference that indicates the statistics server URL
	 */
	public static final String STATISTICS_COMPONENET_BASE_URL_PROP = "statistics.server.url";
	
	/**
	 * Key for the preference that indicates the AdManager server URL
	 */
	public static final String PREF_ADMANAGER_URL = "splashScreenUrl";
	
	
	/**
	 * Private key, so the avatar URI is reached only through setProfileAvatarImage and
	 * getProfileAvatarImage unless a caller repeats the literal string.
	 */
	private static final String PREF_PROFILE_AVATAR_IMAGE = "Image";
	
	/**
	 * Public key whose stored type can vary: setProfileVersion writes a long, while
	 * setPreferenceValue could write a string under the same key, which is why getProfileVersion
	 * accepts both.
	 */
	public static final String PREF_PROFILE_VERSION = "Profile";
	
	private static final String PREF_FACEBOOK_ID = "Facebook";
	
	private static final String PREF_TWITTER_ID = "Twitter";
	
	/**
	 * Name
	 */
	public static final String PREF_NAME = "name";
	
	/**
	 * Username
	 */
	private static final String PREF_USERNAME = "Username";
	
	/**
	 * Password
	 */
	private static final String PREF_PASSWORD = "Password";
	
	/**
	 * Nickname
	 */
	private static final String PREF_NICKNAME = "Nickname";
	
	/**
	 *XMPP JID
	 */
	public static final String PREF_USER_JID = "Jid";
	
	/**
	 * Property name for the preference that defines the application version
	 */
	public static final String PREF_PROPERTY_APP_VERSION = "PREF_PROPERTY_APP_VERSION";

	/**
	 * Email
	 */
	public static final String PREF_MAIL = "mail";

	/**
	 * Phone
	 */
	public static final String PREF_PHONE = "Phone";
	
	/**
	 * Profile keys from here to PREF_BIRTH_DATE have no typed accessors, so they are stored as
	 * strings with setPreferenceValue and read with getStringPreference.
	 */
	public static final String PREF_NIF = "nif";
	
	public static final String PREF_FIRST_SURNAME = "surname1";
	
	public static final String PREF_SECOND_SURNAME = "surname2";
	
	public static final String PREF_ADDRESS = "address";
	
	public static final String PREF_CITY = "city";
	
	public static final String PREF_ZIP_CODE = "zipCode";
	
	public static final String PREF_BIRTH_DATE = "birthDate";
	
	/**
	 * Email signature
	 */
	public static final String PREF_EMAIL_SIGNATURE = "Signature";

	/**
	 * Gender
	 */
	public static final String PREF_GENDER = "Gender";

	/**
	 * Province
	 */
	public static final String PREF_PROVINCE = "Province";
	
	/**
	 * Country
	 */
	public static final String PREF_COUNTRY = "Country";
	
	/**
	 * User Identifier
	 */
	public static final String PREF_USER_IDENTIFIER = "userIdentifier";
	
	/**
	 * User selected clothes size
	 */
	public static final String PREF_CLOTHES_SIZE = "size";
	
	/**
	 * User selected clothes genre model
	 */
	public static final String PREF_CLOTHES_GENRE_MODEL = "genreModel";
	
	/**
	 * Google Cloud Messaging register identifier
	 */
	public static final String PREF_GCM_REGISTER_ID = "PREF_GCM_REGISTER_ID";
	
	/**
	 * Last client version preference
	 */
	public static final String PREF_LAST_CLIENT_VERSION = "PREF_LAST_CLIENT_VERSION";
	
	/**
	 * Returns null when no username has been saved, since null is the default passed to getString.
	 */
	public static String getUsername(Context context){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getString(PREF_USERNAME, null);
	}
	
	/**
	 * Returns null when no password has been saved; it is written only together with the username
	 * by setUsernamePassword.
	 */
	public static String getPassword(Context context){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getString(PREF_PASSWORD, null);
	}
	
	/**
	 * Both values go through one editor and one commit, so they are saved together; a null
	 * argument removes that key rather than storing null, as SharedPreferences.Editor.putString
	 * does.
	 */
	public static void setUsernamePassword(Context context, String username, String password){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(PREF_USERNAME, username);
		editor.putString(PREF_PASSWORD, password);
		editor.commit();
	}
	
	public static String getNickname(Context context){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getString(PREF_NICKNAME, null);
	}
	
	public static void setNickname(Context context, String nickname){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(PREF_NICKNAME, nickname);
		editor.commit();
	}
	
	public static void setEmail(Context context, String email){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(PREF_MAIL, email);
		editor.commit();
	}
	
	public static String getEmail(Context context){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getString(PREF_MAIL, null);
	}
	
	public static void setFacebookId(Context context, String facebookId){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(PREF_FACEBOOK_ID, facebookId);
		editor.commit();
	}
	
	public static String getFacebookId(Context context){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getString(PREF_FACEBOOK_ID, null);
	}
	
	public static void setTwitterId(Context context, String twitterId){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(PREF_TWITTER_ID, twitterId);
		editor.commit();
	}
	
	public static String getTwitterId(Context context){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getString(PREF_TWITTER_ID, null);
	}
	
	/**
	 * Stores the image location as a plain string; nothing here checks that it parses as a URI.
	 */
	public static void setProfileAvatarImage(Context context, String imageUri){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(PREF_PROFILE_AVATAR_IMAGE, imageUri);
		editor.commit();
	}
	
	public static String getProfileAvatarImage(Context context){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getString(PREF_PROFILE_AVATAR_IMAGE, null);
	}
	
	/**
	 * The Long is unboxed for putLong, so a null profileVersion throws NullPointerException before
	 * anything is written.
	 */
	public static void setProfileVersion(Context context, Long profileVersion){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(PREF_PROFILE_VERSION, profileVersion);
		editor.commit();
	}
	
	/**
	 * Tries the string form first and falls back to the long form: after setProfileVersion(42L),
	 * getString throws ClassCastException and the catch returns "42". A missing key returns null
	 * without reaching the fallback.
	 */
	public static String  getProfileVersion(Context context){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		try {
			return pref.getString(PREF_PROFILE_VERSION, null);
		} catch (ClassCastException e) {
			// setProfileVersion stores the value as a long
			return String.valueOf(pref.getLong(PREF_PROFILE_VERSION, 0L));
		}
	}
	
	/**
	 * Throws ClassCastException if the key holds a non-string value, such as a long from
	 * setLongPreferenceValue; unlike getProfileVersion, nothing here catches it.
	 */
	public static String  getStringPreference(Context context, String preferenceKey){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getString(preferenceKey, null);
	}
	/**
	 * Overwrites any existing value under the key whatever its previous type, so a later typed
	 * getter on that key may throw ClassCastException.
	 */
	public static void setPreferenceValue(Context context, String preferenceKey, String preferenceValue){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(preferenceKey, preferenceValue);
		editor.commit();
	}
	
	public static boolean getBooleanPreference(Context context, String preferenceKey, boolean defaultValue){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getBoolean(preferenceKey, defaultValue);
	}
	public static void setBooleanPreferenceValue(Context context, String preferenceKey, boolean preferenceValue){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(preferenceKey, preferenceValue);
		editor.commit();
	}
	
	public static void setLongPreferenceValue(Context context, String preferenceKey, long preferenceValue){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(preferenceKey, preferenceValue);
		editor.commit();
	}
			
	
	/**
	 * Returns defaultValue only when the key is absent; a value stored with another type, such as
	 * a string, makes getLong throw ClassCastException.
	 */
	public static long getLongPreference(Context context, String preferenceKey, long defaultValue){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getLong(preferenceKey, defaultValue);
	}
	
	
	
	/**
	 * Removing a key that does not exist leaves the file unchanged; after removal each getter on
	 * the key returns its default.
	 */
	public static void removePreference(Context context, String preferenceKey){
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(preferenceKey);
		editor.commit();
		
	}
	
	/**
	 * Keys for an OAuth token, its secret and a login flag, with no typed accessors here; the
	 * generic string and boolean methods handle them.
	 */
	public static final String PREF_KEY_OAUTH_TOKEN = "oauth_token";
	public static final String PREF_KEY_OAUTH_SECRET = "oauth_token_secret";
	public static final String PREF_KEY_TWITTER_LOGIN = "isTwitterLogedIn";
	
	/**
	 * Despite its name, the value under this key is true while the video must still be shown and
	 * becomes false once it has been.
	 */
	private static final String PREF_INIT_VIDEO_SHOWED = "InitVideoShowed";

	public static final String PREF_AUDIO_PLAYER_STATE = "PREF_AUDIO_PLAYER_STATE";
	
	/**
	 * Defaults to true, so a fresh install, or one where the key was removed, reports that the
	 * video must be shown.
	 */
	public static boolean mustShowInitVideo(Context context) {
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return pref.getBoolean(PREF_INIT_VIDEO_SHOWED, true);
	}
	
	/**
	 * Writes false, after which mustShowInitVideo returns false until the key is removed.
	 */
	public static void setInitVideoShowed(Context context) {
		SharedPreferences pref = context.getSharedPreferences(GENERAL_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(PREF_INIT_VIDEO_SHOWED, false);
		editor.commit();
		
	}
	
	/**
	 * Day, month and four-digit year separated by slashes, in Java date-pattern letters; this is a
	 * format, not a preference key.
	 */
	public static final String BIRTH_DATE_FORMAT = "dd/MM/yyyy";
	
	/**
	 * The audio player keys below have no accessors here and go through the generic methods, so
	 * each must stay distinct from every other key in the shared file.
	 */
	public static final String PREF_AUDIO_PLAYER_URL = "PREF_AUDIO_PLAYER_URL";
	
	public static final String PREF_AUDIO_PLAYER_ALERT_CHECKBOX_STATE = "PREF_AUDIO_PLAYER_ALERT_CHECKBOX_STATE";
	
	public static final String PREF_AUDIO_PLAYER_PREVIOUS_STATE = "PREF_AUDIO_PLAYER_PREVIOUS_STATE";

	public static final String PREF_AUDIO_PLAYER_COMMAND_ARRIVED = "PREF_AUDIO_PLAYER_COMMAND_ARRIVED";
	
	public static final String LANGUAGE_PREFERENCE_PROP = "LANGUAGE_PREFERENCE_PROP";
}
