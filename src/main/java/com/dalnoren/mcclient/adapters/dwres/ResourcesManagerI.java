package com.dalnoren.mcclient.adapters.dwres;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadHandlerI;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadProviderI;
import com.dalnoren.mcclient.adapters.dwres.expire.ExpirationConfigI;
import com.dalnoren.mcclient.adapters.dwres.image.UpdateableImageSpan;
import com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI;

import java.io.IOException;

/**
 * The ResourcesManager allows resources to be downloaded through its API.
 * <p>
 * Downloaded resources may be configured using the ExpirationConfigI
 * interface, which determines what it means for a resource to have 'expired'.
 * <p>
 * A DownloadHandlerI may be given to handle the results of a download.
 * <p>
 * The ResourcesManager also allows binding downloaded images to View 
 * objects, either as their source or their background, or to an
 * UpdateableImageSpan. See interface methods in this class.
 */
public interface ResourcesManagerI {

	/**
	 * Adds a new resource to the cache.
	 * 
	 * @param resourceURL
	 * @param downloadData
	 */
	public void addNewCacheItem(String resourceURL, CacheItem downloadData);
	
	/**
	 * Removes a resource from cache. See addNewCacheItem().
	 */
	public void removeFromCache(String resourceURL);

	/**
	 * Asks wether this resource has already been cached or not.
	 */
	public boolean existsInCache (String resourceURL);
	
	/**
	 * Downloads a resource for a certain URL.
	 * <p>
	 * The handlerFunctions interface allows specifying logic and behaviour
	 * to react to the download.
	 * 
	 * @param resourceUrl
	 * @param handlerFunctions
	 */
	public void downloadResource(String resourceUrl, DownloadHandlerI handlerFunctions);
	
	/**
	 * Downloads a resource for a certain URL, using the given expiration
	 * configuration.
	 * <p>
	 * The handlerFunctions interface allows specifying logic and behaviour
	 * to react to the download.
	 * 
	 * @param resourceUrl
	 * @param handlerFunctions
	 * @param expirationBehavior
	 */
	public void downloadResource(String resourceUrl, DownloadHandlerI handlerFunctions, ExpirationConfigI expirationBehavior);
	
	/**
	 * Downloads a resource for a certain URL, using the given download
	 * provider.
	 * <p>
	 * The handlerFunctions interface allows specifying logic and behaviour
	 * to react to the download.
	 * 
	 * @param resourceUrl
	 * @param handlerFunctions
	 * @param downloadProvider
	 */
	public void downloadResource(String resourceUrl, DownloadHandlerI handlerFunctions, DownloadProviderI downloadProvider);
	
	/**
	 * Downloads a resource for a certain URL, using the given expiration
	 * configuration and download provider.
	 * <p>
	 * The handlerFunctions interface allows specifying logic and behaviour
	 * to react to the download.
	 * 
	 * @param resourceUrl
	 * @param handlerFunctions
	 * @param expirationBehavior
	 * @param downloadProvider
	 */
	public void downloadResource(String resourceUrl, DownloadHandlerI handlerFunctions, ExpirationConfigI expirationBehavior, DownloadProviderI downloadProvider);
	
	/**
	 * Gets a resource for a certain URL.
	 * 
	 * @param resourceUrl
	 */
	public DownloadBean getRawResource (String resourceUrl) throws IOException;
	
	/**
	 * Gets a resource for a certain URL, using the given expiration
	 * configuration.
	 * 
	 * @param resourceUrl
	 * @param expirationBehavior
	 */
	public DownloadBean getRawResource (String resourceUrl, ExpirationConfigI expirationBehavior) throws IOException;
	
	/**
	 * Gets a resource for a certain URL, using the given expiration
	 * configuration and download provider.
	 * 
	 * @param resourceUrl
	 * @param expirationBehavior
	 * @param downloadProvider
	 */
	public DownloadBean getRawResource (String resourceUrl, ExpirationConfigI expirationBehavior, DownloadProviderI downloadProvider) throws IOException;
	
	/**
	 * Gets a resource for a certain URL, using the given download provider.
	 * 
	 * @param resourceUrl
	 * @param downloadProvider
	 */
	public DownloadBean getRawResource (String resourceUrl, DownloadProviderI downloadProvider) throws IOException;
	
	/**
	 * Gets a resource for a certain URL, reporting to the given handler.
	 * 
	 * @param resourceUrl
	 * @param handlerFunctions
	 */
	public DownloadBean getRawResource (String resourceUrl, DownloadHandlerI handlerFunctions) throws IOException;
	
	/**
	 * Gets a resource for a certain URL, using the given expiration
	 * configuration and download provider, and reporting to the given handler.
	 * 
	 * @param resourceUrl
	 * @param expirationBehavior
	 * @param downloadProvider
	 * @param handlerFunctions
	 */
	public DownloadBean getRawResource (String resourceUrl, ExpirationConfigI expirationBehavior, DownloadProviderI downloadProvider, DownloadHandlerI handlerFunctions) throws IOException;
	
	/**
	 * Gets a resource as a Drawable.
	 * 
	 * @param resourceUrl
	 */
	public Drawable getImage(String resourceUrl);
	
	/**
	 * Gets a resource as a Drawable, using the given expiration configuration.
	 * 
	 * @param resourceUrl
	 * @param expirationBehavior
	 */
	public Drawable getImage(String resourceUrl, ExpirationConfigI expirationBehavior);
	
	/**
	 * Gets a resource as a Drawable, using the given download provider.
	 * 
	 * @param resourceUrl
	 * @param downloadProvider
	 */
	public Drawable getImage(String resourceUrl, DownloadProviderI downloadProvider);
	
	/**
	 * Gets a resource as a Drawable, using the given expiration configuration
	 * and download provider.
	 * 
	 * @param resourceUrl
	 * @param expirationBehavior
	 * @param downloadProvider
	 */
	public Drawable getImage(String resourceUrl, ExpirationConfigI expirationBehavior, DownloadProviderI downloadProvider);
	
	/**
	 * Sets a resource as a Bitmap in cache.
	 */
	public void storeBitmapInCache(String resourceUrl, Bitmap bitmap);
	
	
	/**
	 * Sets a resource as the image of an UpdateableImageSpan. This may be 
	 * used, for example, to set a Drawable into a TextView's SpannableString.
	 * 
	 * @param resourceUrl
	 * @param span
	 */
	public void setImageForSpan(String resourceUrl, UpdateableImageSpan span);
	
	
	/**
	 * Sets a resource as the image of an ImageView.
	 * 
	 * @param resourceUrl
	 * @param view
	 */
	public void setImageForSource(String resourceUrl, View view);
	
	/**
	 * Sets a resource as the image of an ImageView.
	 * 
	 * @param resourceUrl
	 * @param view
	 * @param remote
	 */
	public void setImageForSource(String resourceUrl, View view, boolean remote);
	
	/**
	 * Sets a resource as the image of an ImageView, using the given
	 * expiration configuration.
	 * 
	 * @param resourceUrl
	 * @param view
	 * @param expirationBehavior
	 */
	public void setImageForSource(String resourceUrl, View view, ExpirationConfigI expirationBehavior);
	
	/**
	 * Sets a resource as the image of an ImageView, using the given
	 * expiration configuration and default dimensions.
	 * 
	 * @param resourceUrl
	 * @param view
	 * @param expirationBehavior
	 * @param defaultWidth
	 * @param defaultHeight
	 */
	public void setImageForSource(String resourceUrl, View view, ExpirationConfigI expirationBehavior,  int defaultWidth, int defaultHeight);
	
	/**
	 * Sets a resource as the image of an ImageView, using the given
	 * expiration configuration and default dimensions.
	 * 
	 * @param resourceUrl
	 * @param view
	 * @param expirationBehavior
	 * @param defaultWidth
	 * @param defaultHeight
	 * @param remote
	 */
	public void setImageForSource(String resourceUrl, View view, ExpirationConfigI expirationBehavior,  int defaultWidth, int defaultHeight, boolean remote);
	
	/**
	 * Sets a resource as the background of a View.
	 * 
	 * @param resourceUrl
	 * @param view
	 */
	public void setImageForBackground(String resourceUrl,  android.view.View view);
	
	/**
	 * Sets a resource as the background of a View, using the given
	 * expiration configuration.
	 * 
	 * @param resourceUrl
	 * @param view
	 * @param expiration
	 */
	public void setImageForBackground(String resourceUrl,  android.view.View view, ExpirationConfigI expiration);

	/**
	 * Initializes the manager.
	 */
	public void initialize(final Context context, final DownloadProviderI genericDwProvider, final PersistenceProviderI genericPersistence, final int defaultErrorImageId, final int defaultInvalidUrlImageId, final int defaultIllegalImageId, final int memoryNeededDrawable);

	
	
	/**
	 * Gets the error image for the ImageView when there is an error in the
	 * download. This is set on initialization.
	 */
	public int getDownloadFailureDrawable();
	
	/**
	 * Gets the error image for the ImageView when the data in the download cannot
	 * be decoded to a Bitmap. This is set on initialization.
	 */
	public int getDownloadInvalidImageDrawable();
	
	/**
	 * Gets the error image for the ImageView when the resource URL is not well designed.
	 * This is set on initialization.
	 */
	public int getDownloadInvalidUrlDrawable();
	
	/**
	 * Gets the error image for the ImageView when the bitmap needs too much memory.
	 * This is set on initialization.
	 */
	public int getMemoryNeededDrawable();
	
	/**
	 * Gets the context this manager is sitting on.
	 */
	public Context getContext();

	
}
