/*
 * Wraps Facebook SDK calls used at login: getUser runs an asynchronous Graph "me" request and
 * passes the user's id, names, e-mail and access token to a UserDataRequestCallback, while
 * getUserPicture downloads the profile picture on a background AsyncTask and delivers the decoded
 * Bitmap on the UI thread. Neither method keeps state between calls, and each result goes only to
 * the callback given, which may be null.
 */
package tv.tok.login.sns;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.io.InputStream;
import java.net.URL;

import tv.tok.Globals;
import tv.tok.R;

public class FacebookClient {
	
	private static final String LOG_TAG = Globals.BASE_LOG_TAG + ".Facebook";
	
	public interface FacebookOnPreExecuteRequestHandler
	{
	    void onPreExecute();
	}

	public interface UserDataRequestCallback
	{
	    void onPreExecute();
	    void onSuccess( String aOpenfireId, String aUserFirstName, String aUserLastName, String aUserEmail, String aUserToken );
	    void onFailure( String aReason );
	}
	
	public interface PublishPictureCallback
	{
	    void onSuccess( String aPictureUrl );
	    void onFailure();
	}
	
	public interface FacebookPictureLoadedCallback
	{
	    void onPictureLoaded( Bitmap aPicture );
	    void onPictureLoadingFailure( Exception aError );
	}
    
    /**
     * Returns at once; the callback runs when the SDK completes the request. The user's Graph id
     * is passed as the first argument of onSuccess.
     */
    public static void getUser( Session aSession, final UserDataRequestCallback aRequestCallback )
    {        
        Request lRequest = Request.newMeRequest( aSession, new Request.GraphUserCallback() {
            @Override
            public void onCompleted( GraphUser user, com.facebook.Response response )
            {
                if ( null != user )
                {
                    if ( null != aRequestCallback )
                    {
                        // The token is read back from the parameters of the request the SDK
                        // actually sent.
                        String lToken = response.getRequest().getParameters().get( "access_token" ).toString();
                        
                        String lEmail = null;
    					// When the user map has no "email" entry, get returns null and toString
    					// throws, so control falls into the catch block.
    					try
                        {
                            lEmail = user.asMap().get( "email" ).toString();
                        }
                        catch ( Exception e )
                        {
                            // no e-mail available: build a placeholder address from the user name or id
                            lEmail = user.getUsername();
                            if ( null == lEmail )
                            {
                                lEmail = user.getId();
                            }
                            lEmail += "@facebook.com";
                        }
                        
                        aRequestCallback.onSuccess( user.getId(), user.getFirstName(), user.getLastName(), lEmail, lToken );
                    }
                }
                else
                {
                    if ( null != aRequestCallback )
                    {
                        FacebookRequestError lRequestError = response.getError();
                        // Stays null when the response carries no error object, so onFailure can
                        // receive a null reason.
                        String lReason = null;
                        if ( null != lRequestError )
                        {
                            lReason = lRequestError.getErrorMessage();
                        }
                        aRequestCallback.onFailure( lReason );
                    }
                }
            }
        } );
        lRequest.executeAsync();
    }
    
    /**
     * Runs the download on an AsyncTask. onPictureLoaded or onPictureLoadingFailure is called on
     * the UI thread, and never when the callback is null.
     */
    public static void getUserPicture( final Context aContext, final String aUserID, final FacebookPictureLoadedCallback aRequestCallback )
    {
        new AsyncTask<Void, Void, Bitmap>()
        {
            // Written in doInBackground and read in onPostExecute; AsyncTask makes writes from the
            // background step visible to the UI-thread step.
            private Exception error;
            
            @Override
            protected Bitmap doInBackground( Void... params )
            {
                // A single configured side length sets both dimensions, so a value of 200 requests
                // "?width=200&height=200".
                int lSide = aContext.getResources().getInteger( R.integer.toktv_profile_picture_side );
                Bitmap returnBitmap = null;
                try
                {
                    URL url = new URL( "https://graph.facebook.com/" + aUserID + "/picture?width=" + lSide + "&height=" + lSide );
                    InputStream lStream = url.openConnection().getInputStream();
                    try
                    {
                        // decodeStream returns null for data it cannot decode, without throwing,
                        // so error stays null in that case.
                        returnBitmap = BitmapFactory.decodeStream( lStream );
                    }
                    finally
                    {
                        // Closed in finally so the connection stream is released even when
                        // decoding throws.
                        lStream.close();
                    }
                }
                catch ( Exception ex )
                {
                    Log.e( LOG_TAG, ex.getMessage(), ex );
                    this.error = ex;
                }
                return returnBitmap;
            }
            
            @Override
            protected void onPostExecute( Bitmap result )
            {
                // use the result, but first check if there was any error
                if ( result != null && aRequestCallback != null)
                {
                    aRequestCallback.onPictureLoaded( result );
                } else if ( aRequestCallback != null ) {
                    // A null bitmap with no recorded exception, meaning undecodable data, is
                    // reported with a generic exception instead.
                    aRequestCallback.onPictureLoadingFailure( error != null ? error : new Exception( "cannot load bitmap" ) );
                }
            }
        }.execute();
    }
}
