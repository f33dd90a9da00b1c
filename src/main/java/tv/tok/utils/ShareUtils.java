/*
 * Opens the system share chooser for a text, optionally with an attached file, through an
 * ACTION_SEND intent. Both overloads return true once the chooser has been started. Any Throwable
 * raised while building or starting it is logged, a general error toast is shown and false is
 * returned.
 */
package tv.tok.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import tv.tok.Globals;
import tv.tok.R;

public class ShareUtils
{
    
    private static final String LOG_TAG = Globals.BASE_LOG_TAG + ".ShareUtils";
    
    /**
     * A null text sends an intent without EXTRA_TEXT; the type is still plain text.
     */
    public static boolean share(Context context, final String text)
    {
        boolean success = true;

        Intent sendIntent = new Intent(Intent.ACTION_SEND);        
        try
        {
            if (text != null)
            {
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            }
            sendIntent.setType("text/plain");

            // createChooser makes the user pick a target each time, under the share title string.
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.toktv_share)));
        }
        catch (Throwable t)
        {
            Log.e(LOG_TAG, "error launching share intent", t);
            Toast.makeText(context, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
            success = false;
        }
        
        return success;        
    }
    
    /**
     * The file is passed as a file-scheme Uri built from its path.
     */
    public static boolean share(Context context, final String text, File photoFile, String mimeType)
    {
        boolean success = true;

        Intent sendIntent = new Intent(Intent.ACTION_SEND);        
        try
        {
            if (text != null)
            {
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            }
            // The given MIME type is used only together with a file. A text-only call here is
            // typed as plain text.
            if (photoFile != null)
            {
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photoFile));
                sendIntent.setType(mimeType);
            }
            else
            {
                sendIntent.setType("text/plain");
            }
            
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.toktv_share)));
        }
        catch (Throwable t)
        {
            Log.e(LOG_TAG, "error launching share intent", t);
            Toast.makeText(context, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
            success = false;
        }
        
        return success;
    }

}
