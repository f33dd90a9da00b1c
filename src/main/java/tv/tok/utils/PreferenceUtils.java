/*
 * Reads and writes one boolean setting, whether group photos are saved automatically, in the
 * environment preferences that Globals supplies.
 */
package tv.tok.utils;

import android.content.Context;
import android.content.SharedPreferences;

import tv.tok.Globals;

public class PreferenceUtils
{

    private static final String KEY_GROUP_PHOTO_AUTO_SAVE = "preferences.groupphotoautosave";
    /**
     * Returned while the key has never been written, so the setting reads as on until it is set to
     * false.
     */
    private static final boolean DEF_VALUE_GROUP_PHOTO_AUTO_SAVE = true;

    public static boolean getGroupPhotoAutoSave(Context context)
    {
        SharedPreferences pref = Globals.getEnvironmentPreferences(context);
        return pref.getBoolean(KEY_GROUP_PHOTO_AUTO_SAVE,
                               DEF_VALUE_GROUP_PHOTO_AUTO_SAVE);
    }

    public static void setGroupPhotoAutoSave(Context context, boolean b)
    {
        SharedPreferences pref = Globals.getEnvironmentPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_GROUP_PHOTO_AUTO_SAVE, b);
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();
    }

}
