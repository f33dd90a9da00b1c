/*
 * Sends text, optionally with an image file, straight to one installed Twitter client instead of
 * through a chooser. getTwitterSendIntent asks the package manager for activities that accept
 * ACTION_SEND for the given MIME type and pins the intent to the first match in TWITTER_APPS
 * order. Both tweet overloads fill in the extras and start that intent. If no listed app is found,
 * a missing-app toast is shown; if starting fails, the error is logged and a general error toast
 * is shown; both cases return false.
 */
package tv.tok.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import tv.tok.Globals;
import tv.tok.R;

public class TwitterUtils
{

    private static final String LOG_TAG = Globals.BASE_LOG_TAG + ".TwitterUtils";

    /**
     * Package-name prefixes in order of preference: earlier entries win when several are
     * installed. Matching uses startsWith, so any package whose name begins with a prefix also
     * counts.
     */
    private static final String[] TWITTER_APPS = {
            "com.twitter.android",
            "com.twidroid",
            "com.handmark.tweetcaster",
            "com.thedeck.android"
    };
   
    public static boolean tweet(Context context, final String text)
    {
        boolean success = false;

        Intent shareIntent = getTwitterSendIntent(context, "text/plain");
        if (shareIntent == null)
        {
            Toast.makeText(context, R.string.toktv_twitter_missing_app, Toast.LENGTH_LONG).show();
        }
        else
        {
            try
            {
                if (text != null)
                {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                }

                context.startActivity(shareIntent);
                success = true;
            }
            catch (Throwable t)
            {
                Log.e(LOG_TAG, "error launching twitter send intent", t);
                Toast.makeText(context, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
            }
        }

        return success;
    }

    /**
     * The caller's MIME type is used to find the app even when image is null, so the app chosen
     * depends on that type and not on whether an image is attached.
     */
    public static boolean tweet(Context context, final String text, final File image, final String mimeType)
    {
        boolean success = false;

        Intent shareIntent = getTwitterSendIntent(context, mimeType);
        if (shareIntent == null)
        {
            Toast.makeText(context, R.string.toktv_twitter_missing_app, Toast.LENGTH_LONG).show();
        }
        else
        {
            try
            {
                if (text != null)
                {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                }
                if (image != null)
                {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
                }

                context.startActivity(shareIntent);
                success = true;
            }
            catch (Throwable t)
            {
                Log.e(LOG_TAG, "error launching twitter send intent", t);
                Toast.makeText(context, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
            }
        }

        return success;
    }

    private static Intent getTwitterSendIntent(Context context, String type)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);

        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent,
                                                                          PackageManager.MATCH_DEFAULT_ONLY);
        // The outer loop runs over the preference list, so list order decides the pick, not the
        // order of the resolved activities. For example, if the second and fourth prefixes are
        // both installed, the second is picked.
        for (int i = 0; i < TWITTER_APPS.length; ++i)
        {
            for (ResolveInfo resInfo : resInfoList)
            {
                String packageName = resInfo.activityInfo.packageName;
                if (packageName != null && packageName.startsWith(TWITTER_APPS[i]))
                {
                    // setPackage limits delivery to that app, so startActivity opens it directly
                    // without a chooser.
                    intent.setPackage(packageName);
                    return intent;
                }
            }
        }

        return null;
    }

}
