package com.dalnoren.mcclient.adapters.dwres;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadFailure;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadHandlerI;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadProviderI;
import com.dalnoren.mcclient.adapters.dwres.expire.ExpirationConfigI;
import com.dalnoren.mcclient.adapters.dwres.expire.InfiniteExpiration;
import com.dalnoren.mcclient.adapters.dwres.image.ImageDownloadHandler;
import com.dalnoren.mcclient.adapters.dwres.image.UpdateableImageSpan;
import com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI;
import com.dalnoren.mcclient.adapters.dwres.persistence.StorageSpaceI;
import com.dalnoren.mcclient.adapters.dwres.updater.ImageDwUpdateHandlerI;
import com.dalnoren.mcclient.adapters.dwres.updater.ImageSpanUpdater;
import com.dalnoren.mcclient.adapters.dwres.updater.ViewBackgroundUpdater;
import com.dalnoren.mcclient.adapters.dwres.updater.ViewSourceUpdater;
import com.dalnoren.mcclient.protocol.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

/**
 * Common resources manager implementation
 * 
 */
public class ResourcesManagerImpl implements ResourcesManagerI 
{
	/**
	 * Guards every read-and-edit of the SharedPreferences cache index, so a lookup that purges a
	 * broken entry cannot interleave with an add or remove of the same key.
	 */
	private Object cacheMappingLock=new Object();
	
	/**
	 * Set after the first expiration pass has swept orphaned storage spaces; later passes skip
	 * that sweep.
	 */
	private boolean expirationInit=false;
	/**
	 * Assigned only by initialize; until then these are null and every public method that touches
	 * them fails.
	 */
	protected Context context;
	protected DownloadProviderI dwProvider;
	protected PersistenceProviderI perProvider;
	/**
	 * Keyed by the clean URL, including any "#h"/"#w" size suffix. Soft references let the garbage
	 * collector reclaim bitmaps under memory pressure, and cleared entries are pruned lazily by
	 * getFromOnMemoryImageCache. Callers lock on the map itself.
	 */
	protected Map<String, SoftReference<Bitmap>> onMemoryImageCache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * 10 * 60000 ms = 600,000 ms, so the expiration pass runs every ten minutes.
	 */
	private static final long EXPIRATION_CHECK_INTERVAL = 10 * 60000;
	/**
	 * URLs with this prefix are served from app drawables or assets and never touch the network or
	 * the persistent cache.
	 */
	private static final String LOCAL_RES_PREFIX = "res://";
	/**
	 * Name of the private preferences file holding the URL to CacheItem-string index.
	 */
	private static final String PERSISTENCE_CHACHE_PREFERENCES_NAME = "PersistentCacheMappingPreferences";
	int taskStarted=0;
	private static final String LOG_TAG = "ResourcesManagerImpl";
	/**
	 * Resource download failure drawable id
	 */
	private int download_failure_drawable;
	
	/**
	 * Invalid resource url download drawable id
	 */
	private int download_invalid_url_drawable;
	
	/**
	 * Invlaid image download drawable id
	 */
	private int download_invalid_image_drawable;
	
	/**
	 * Drawable shown instead of an image when decoding throws OutOfMemoryError.
	 */
	private int memory_needed_drawable;
	
	/**
	 * For each clean URL with an asynchronous image download in flight, holds the updaters waiting
	 * for it. If a key is present, a later request joins the list instead of starting a second
	 * download. The Handler removes the key on success, failure or task rejection, so the next
	 * request starts afresh.
	 */
	private Map<String, List<ImageDwUpdateHandlerI>> downloadImagesUpdaterMap = new HashMap<String,List<ImageDwUpdateHandlerI>>();
	
	/**
	 * Created in initialize on the main thread, so every message below is handled on the main
	 * thread.
	 */
	private Handler messageHandler;
	
	/**
	 * Per-URL listeners of an ongoing internalDownloadResource call; the call that creates an
	 * entry owns it and removes it in its finally block.
	 */
	private Map<String,List<DownloadHandlerI>> downloadHandlersMap=new HashMap<String,List<DownloadHandlerI>>();
	
	/**
	 * Message codes dispatched by handleDataMessage; each carries an Object[] payload whose index
	 * layout is fixed by the matching send method.
	 */
	private static final int MSG_UPDATE_PROGRESS = 1;
	private static final int MSG_START_DOWNLOAD_PROCESS = 2;
	private static final int MSG_DOWNLOAD_SUCCESS = 3;
	private static final int MSG_DOWNLOAD_FAILURE = 4;
	private static final int MSG_DOWNLOAD_PROGRESS = 5;
	/**
	 * With these values a spinner level goes 833, 1666, ... 9996, then 10829 wraps to 0, so one
	 * full cycle is 13 ticks of 150 ms, about 1.95 s.
	 */
	private static final long PROGRESS_ANIMATION_INTERVAL = 150;
	private static final int PROGRESS_ANIMATION_LEVEL_INCREMENT = 833;
	private static final int PROGRESS_ANIMATION_MAX_LEVEL = 10000;
	
	/**
	 * Created eagerly, but unusable until initialize supplies the context and providers.
	 */
	private static ResourcesManagerImpl instance=new ResourcesManagerImpl();
	
	/**
	 * Read and written only while holding the PersistentCacheCleaner class lock, so at most one
	 * cleaning pass runs at a time.
	 */
	private  Boolean cleaningPersistenceCache=false;


	
	/**
	 * Package-private access point to the single instance; the constructor below is private.
	 */
	static ResourcesManagerImpl getInstance()
	{
		return instance;
	}
	
	private ResourcesManagerImpl()
	{
		
	}
	
	/**
	 * Weak references let placeholder drawables dropped by their views be collected; the animation
	 * loop prunes them. The list is non-empty exactly while the animation loop is scheduled.
	 * Callers lock on the list.
	 */
	private List<WeakReference<Drawable>> animatedDrawables = new LinkedList<WeakReference<Drawable>>();
	/**
	 * One level is shared by all live spinners, so they rotate in step.
	 */
	private int progressAnimationLevel = 0;
	
	/** 
	 * Preparse the resource url parameters from the resource id
	 * 
	 * @param resUrl resource url
	 * @param paramsContainer resource url parameters container
	 * @return clean resource url without url parameters
	 */
	private String getResUrlParameters(String resUrl,
			Map<ResUrlParam, String> paramsContainer)
	{
		String[] segments=resUrl.split(";");
		
		String clearResUrl=segments[0];
		
		ResUrlParam key;
		String value;
		for (int i=1;i<segments.length;i++)
		{
			try
			{
				// Segments without '=' are skipped without a log entry.
				int equalIndex=segments[i].indexOf("=");
				
				if (equalIndex!=-1)
				{
					String keyData=segments[i].substring(0,equalIndex);
					// valueOf throws IllegalArgumentException for a key that is not a ResUrlParam
					// constant; the catch below logs it and the remaining segments are still
					// parsed.
					key=ResUrlParam.valueOf(keyData);
					
					// A key with nothing after '=' such as "renew=" is stored with an empty value,
					// which still counts for containsKey checks.
					value="";
					if (segments[i].length() > (equalIndex+1))
						value=segments[i].substring(equalIndex+1,segments[i].length());
					
					//Contains the image size string form #
					if (value.contains("#"))
					{
						String[] parts = value.split("#");
	
						if (parts.length>1)
						{
							String possibleResDwParams = parts[1];
							
							if (possibleResDwParams.startsWith("h") || possibleResDwParams.startsWith("w"))
							{
								// Everything from the first '#' onward is moved to the URL, so
								// "5#h20#w30" adds "#h20#w30" and keeps "5".
								int index = value.indexOf("#");
								String resDwParams=value.substring(index);
								clearResUrl=clearResUrl+resDwParams;
								value=parts[0];
							}
						}
					}
					
					// A repeated key overwrites the earlier value.
					paramsContainer.put(key, value);
				}
			}
			catch (IllegalArgumentException ex)
			{
				Log.e(LOG_TAG, "Illegal parameter in resource URL: URL="+resUrl+" Illegal parameter="+segments[i],ex);
			}
		}
		
		return clearResUrl;
	}
	
	/**
	 * Runs on the main thread. Payload layouts must match sendStartAsyncTaskMessage,
	 * sendSuccessMessage, sendFailureMessage and sendProgressMessage index for index.
	 */
	protected void handleDataMessage(Message msg) 
	{
		switch (msg.what)
		{
			case MSG_START_DOWNLOAD_PROCESS:
			{
				Object[] data=(Object[]) msg.obj;
				String resourceUrl=(String) data[0];
				DownloadProviderI dwProvider=(DownloadProviderI) data[1];
				ExpirationConfigI expiration=(ExpirationConfigI) data[2];
				DownloadHandlerI dwHandler=(DownloadHandlerI) data[3];
				Map<ResUrlParam, String> urlParams=(Map<ResUrlParam, String>) data[4];

				try {
					// The AsyncTask is created here on the main thread, and its argument order
					// differs from the message payload: url, expiration, provider, handler,
					// params.
					new ResourceAsyncTask().execute(resourceUrl,
							expiration, dwProvider, dwHandler, urlParams);
				} catch (RejectedExecutionException ex) {
					// execute throws RejectedExecutionException when the executor refuses the
					// task. The handler is then told at once, and the updater list is dropped so a
					// later request can try again.
					dwHandler.handleFailure(resourceUrl, null,
							DownloadFailure.TASK_REJECTED, ex);
					this.downloadImagesUpdaterMap.remove(resourceUrl);
				}
				
				break;
			}
			
			case MSG_DOWNLOAD_SUCCESS:
			{
				Object[] data=(Object[]) msg.obj;
				String resourceUrl=(String) data[0];
				DownloadBean dwData=(DownloadBean) data[1];
				DownloadHandlerI handler=(DownloadHandlerI) data[2];
				handler.handleSuccess(resourceUrl, dwData);
				
				// A success message may arrive once per listener of the same URL; the repeated
				// remove is harmless.
				this.downloadImagesUpdaterMap.remove(resourceUrl);
				break;
			}
			
			case MSG_DOWNLOAD_FAILURE:
			{
				Object[] data=(Object[]) msg.obj;
				String resourceUrl=(String) data[0];
				DownloadBean dwData=(DownloadBean) data[1];
				DownloadFailure failure=(DownloadFailure) data[2];
				Throwable exception = (Throwable) data[3];
				DownloadHandlerI handler=(DownloadHandlerI) data[4];
				handler.handleFailure(resourceUrl, dwData, failure, exception);
				this.downloadImagesUpdaterMap.remove(resourceUrl);
				
				break;
			}
			
			case MSG_DOWNLOAD_PROGRESS:
			{
				Object[] data=(Object[]) msg.obj;
				String resourceUrl=(String) data[0];
				DownloadBean dwData=(DownloadBean) data[1];
				// The count was autoboxed to Long when the message was built and is unboxed here.
				long totalReaded=(Long) data[2];
				DownloadHandlerI handler=(DownloadHandlerI) data[3];
				handler.handleProgress(resourceUrl, dwData, totalReaded);
				
				break;
			}
			case MSG_UPDATE_PROGRESS:
			{
				// One spinner tick; progressAnimationProcess reschedules itself while spinners
				// remain.
				progressAnimationProcess();
				break;
			}
		}
		
	}

	
	
	/**
	 * The fields are assigned before the thread check, so a call from another thread stores them
	 * but then throws IllegalThreadStateException before scheduling the timer or creating the
	 * Handler.
	 */
	@Override
	public void initialize(Context context,DownloadProviderI dwProvider,
			PersistenceProviderI perProvider, int download_failure_drawable,
			int download_invalid_url_drawable,int download_invalid_image_drawable, int memory_needed_drawable)
	{
		this.context=context;
		this.dwProvider=dwProvider;
		this.perProvider=perProvider;
		this.download_failure_drawable=download_failure_drawable;
		this.download_invalid_url_drawable=download_invalid_url_drawable;
		this.download_invalid_image_drawable=download_invalid_image_drawable;
		this.memory_needed_drawable = memory_needed_drawable;
		
		//Begins the expiration check task
		if (Thread.currentThread()!=Looper.getMainLooper().getThread())
			throw new IllegalThreadStateException();
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				performExpirationTask();
			}
		};
		
		// Delay 0 runs the first expiration pass immediately on the app's shared timer thread,
		// then every EXPIRATION_CHECK_INTERVAL.
		AppController.getInstance().getTaskTimer().schedule(task, 0, EXPIRATION_CHECK_INTERVAL);
		
		// A Handler built without a Looper binds to the current thread's Looper, which the check
		// above guarantees is the main one.
		this.messageHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				handleDataMessage(msg);
			}
		};
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public int getDownloadFailureDrawable() {
		return download_failure_drawable;
	}

	@Override
	public int getDownloadInvalidImageDrawable() {
		return download_invalid_image_drawable;
	}

	@Override
	public int getDownloadInvalidUrlDrawable() {
		return download_invalid_url_drawable;
	}
	
	@Override
	public int getMemoryNeededDrawable() {
		return memory_needed_drawable;
	}
	
	/**
	 * Perdiodical expiration check task
	 */
	protected void performExpirationTask() 
	{
		//Get the preferences mapping
		SharedPreferences cachePreferences=getPersistentCachePreferences();
		
		//Checks if there are any item whose expiration is done
		//taking into account that infinite expiration and must not be cleared
		Set<String> keys = new HashSet<String>();
		// A snapshot of the keys is iterated, because removeFromCache edits the preferences while
		// the loop runs.
		keys.addAll(cachePreferences.getAll().keySet());
		
		//Checks if there as storage items that are not used into any cache item:
		//in that case cleans the items because there can be possible errors in the base cache
		if (!expirationInit)
		{
			// First pass only: collects the space ids still referenced by readable index entries,
			// then deletes every provider space not in that set. The lookup itself already drops
			// entries whose space is gone or whose data cannot be parsed.
			Set<String> storageIdentifiers = new HashSet<String>();
			for (String key : keys) 
			{
				CacheItem item = getFromPersistenStorageCache(key);
				
				if (item != null)
					storageIdentifiers.add(item.getSpaceIdentifier());
			}
			
			try 
			{
				List<String> currentStorageIdentifiers = perProvider.getAllSpaceIdentifiers();
				
				for (String storageIdentifier : currentStorageIdentifiers)
				{
					if (!storageIdentifiers.contains(storageIdentifier))
					{
						try 
						{
							perProvider.removeSpace(storageIdentifier);
						} catch (IOException e) 
						{
							Log.e(LOG_TAG, "Couldn't remove a space storage",e);
						}
					}
				}
			} catch (IOException e) 
			{
				Log.e(LOG_TAG, "Couldn't access to cache base",e);
			}
			
			// Set even when listing spaces failed, so the sweep is never retried during this
			// process's lifetime.
			expirationInit=true;
		}
		
		try 
		{
			for (String key : keys) 
			{
				CacheItem item = getFromPersistenStorageCache(key);
				
	
				// A null item means the key was just purged by the lookup or holds no data;
				// removeFromCache then finds nothing to delete.
				if (item == null)
					this.removeFromCache(key);
				else if (item.hasExpired())
				{
					removeFromCache(key);
				}
			}
		} catch (Throwable th) 
		{
			// Any failure stops the rest of this pass; the next scheduled pass goes over all keys
			// again.
			Log.e(LOG_TAG, "Error removing expired cache items.",th);
		}
	}
	
	/**
	 * Replaces any earlier entry for the same URL. Lookups use the clean URL, so that is the key
	 * callers must pass.
	 */
	@Override
	public void storeBitmapInCache(String imageUrl,Bitmap bitmap)
	{
		synchronized (onMemoryImageCache) {
				
			onMemoryImageCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
		}
	}
	
	@Override
	public void setImageForBackground(String imageUrl,View view)
	{
		// Uses InfiniteExpiration when the caller gives none.
		setImageForBackground(imageUrl, view,new InfiniteExpiration());
	}
	
	@Override
	public void setImageForBackground(String imageUrl,View view,ExpirationConfigI expiration)
	{
		try 
		{
			// The returned drawable is either the final image (memory hit, disk hit or local
			// resource) or the progress placeholder. The updater applies it now, and on the async
			// path the same updater is also queued for the download result.
			ImageDwUpdateHandlerI updater=new ViewBackgroundUpdater(view);
			// Decides whether the placeholder is the bare progress drawable (true) or one wrapped
			// in a HollowDrawable with a background colour (false).
			boolean mustExpand = context.getResources().getBoolean(R.id.mustExpandProgressImage);
			Drawable drawable=internalGetImage(imageUrl, expiration, dwProvider,updater, false,mustExpand);
			
			if (drawable != null)
				updater.updateImage(drawable);
		} catch (IOException e) 
		{
			
		}
	}
	
	@Override
	public void setImageForSource(String imageUrl, View view) 
	{
		setImageForSource(imageUrl, view,new InfiniteExpiration());
	}
	
	@Override
	public void setImageForSource(String imageUrl, View view, boolean adaptProgessImage) 
	{
		// Passes -1 for both target dimensions.
		setImageForSource(imageUrl, view,new InfiniteExpiration(),-1,-1,adaptProgessImage);
	}

	@Override
	public void setImageForSource(String imageUrl, View view,ExpirationConfigI expiration, final int targetHeight,final int targetWidth) 
	{
		// The caller gives a target size but no expand flag, so the flag comes from the resource.
		boolean adaptProgessImage = context.getResources().getBoolean(R.id.mustExpandProgressImage);
		
		setImageForSource(imageUrl, view, expiration, targetHeight, targetWidth, adaptProgessImage);
	}
	
	@Override
	public void setImageForSource(String imageUrl, View view,ExpirationConfigI expiration) 
	{
		setImageForSource(imageUrl, view,expiration,-1,-1);
	}
	
	@Override
	public void setImageForSource(String imageUrl, View view,ExpirationConfigI expiration, final int targetHeight,final int targetWidth,boolean adaptProgessImage) 
	{
		try 
		{
			// ViewSourceUpdater receives the target size.
			ImageDwUpdateHandlerI updater=new ViewSourceUpdater(view,targetHeight,targetWidth);
			Drawable drawable=internalGetImage(imageUrl, expiration, dwProvider,
					updater,false,adaptProgessImage);
			
			if (drawable != null)
				updater.updateImage(drawable);
		} catch (IOException e) 
		{

		}
	}
	
	@Override
	public void setImageForSpan(String imageUrl, UpdateableImageSpan span)
	{
        try 
        {
            ImageDwUpdateHandlerI updater=new ImageSpanUpdater(span);
			boolean mustExpandProgressImage = context.getResources().getBoolean(R.id.mustExpandProgressImage);
 
			// Spans always use infinite expiration. The drawable is set on the span directly,
			// while the updater is kept for the async result.
			Drawable drawable=internalGetImage(imageUrl, new InfiniteExpiration(), dwProvider,updater,
                    false,mustExpandProgressImage);
            
            if (drawable != null)
                span.setDrawable(drawable);
        } catch (IOException e) 
        {
        }
	}
	
	@Override
	public Drawable getImage(String imageUrl) 
	{
		return getImage(imageUrl, dwProvider);
	}
	
	@Override
	public Drawable getImage(String imageUrl,ExpirationConfigI expiration) 
	{
		return getImage(imageUrl, expiration, dwProvider);
	}
	
	@Override
	public Drawable getImage(String imageUrl, 
			DownloadProviderI dwProvider) 
	{
		// getImage overloads default to InfiniteExpiration and the configured provider.
		return getImage(imageUrl,new InfiniteExpiration(),dwProvider);
	}
	
	@Override
	public Drawable getImage(String imageUrl,
			ExpirationConfigI expiration, DownloadProviderI dwProvider) 
	{	
		Drawable result;
		// Has no effect here, because the synchronous path never builds a progress placeholder.
		boolean mustExpandProgressImage = context.getResources().getBoolean(R.id.mustExpandProgressImage);
		
		try 	
		{
			// sync=true: a cache miss downloads and decodes on the calling thread, and the real
			// image or an error drawable is returned.
			result=internalGetImage(imageUrl, expiration, dwProvider,
					null,true,mustExpandProgressImage);
		} catch (IOException e) 
		{
			result=context.getResources().getDrawable(download_failure_drawable);
		}
		
		return result;
	}
	
	/**
	 * Internal method to get the image due to the different nature of 
	 * image gettings that are required
	 * 
	 * @param imageUrl image url
	 * @param expiration expiration condifuration
	 * @param dwProvider download provider
	 * @param updaterHandler updater handler
	 * @param sync it is synchrnous or not
	 * @param adaptProgessImage expand progress image or not
	 * @return the requested drawable or a drawable filled with the error drawable id
	 * @throws IOException
	 */
	private Drawable internalGetImage(String imageUrl,
			ExpirationConfigI expiration, DownloadProviderI dwProvider,ImageDwUpdateHandlerI updaterHandler,boolean sync,boolean adaptProgessImage) throws IOException
	{
		Log.i("DEBUG", "Url requested is "+imageUrl);
		Drawable drawable;
		
		try
		{
			// Null or empty URLs yield the invalid-URL drawable without any lookup.
			if (imageUrl == null || imageUrl.length() == 0)
			{
				drawable = context.getResources().getDrawable(download_invalid_url_drawable);
			}
			else
			{
				// Gets the resource url parameters and the base resource url. Common to all the kind of resources 
				final Map<ResUrlParam, String> params = new HashMap<ResUrlParam, String>();
				// The memory-cache key is the clean URL with its size suffix, so one image at two
				// sizes is cached twice.
				String resUrl = getResUrlParameters(imageUrl,params);
				
				Bitmap bitmap = getFromOnMemoryImageCache(resUrl);
				
				if (bitmap == null)
				{
					// Local resources are checked before the persistent cache because they never
					// have index entries.
					if (resUrl.startsWith(LOCAL_RES_PREFIX)) // Local resource case
					{
						drawable = getLocalResourceImage(resUrl);
					}
					else // External resource 
					{
						drawable = getImageFromDiskorDownload(resUrl, expiration,dwProvider, updaterHandler, sync, adaptProgessImage,params);
					}
				}
				else // HIT on on memory cache
				{
					Log.d(LOG_TAG, "Requested image found in the memory cache"+imageUrl);
					drawable = generateDrawableFromBitmap(bitmap);
				}
			}
		}catch (OutOfMemoryError e) 
		{
			drawable = context.getResources().getDrawable(memory_needed_drawable);
		}

		
		return drawable;
	}
	
	private Drawable getImageFromDiskorDownload(String resUrl,
			ExpirationConfigI expiration, DownloadProviderI dwProvider,
			ImageDwUpdateHandlerI updaterHandler, boolean sync,
			boolean adaptProgessImage, Map<ResUrlParam, String> params)
			throws IOException 
	{
		Drawable drawable;
		
		// The lookup also drops index entries whose storage space no longer exists.
		CacheItem item = getFromPersistenStorageCache(resUrl);
		
		if (item !=null)
		{
			//Checks if the last modified date is the same as the item
			String lastmodifiedStr = params.get(ResUrlParam.lastmodified);
			
			if (!Utils.isStringVoid(lastmodifiedStr))
			{
			    // The parameter is epoch milliseconds. Any difference from the stored time, newer
			    // or older, evicts the item and forces a download.
			    long lastmodifiedLong = new Long(lastmodifiedStr);
				
				if (lastmodifiedLong != item.getLastModification().getTime())
				{
					item = null;
					removeFromCache(resUrl);
				}
			}
		}
		
		if (item == null) // The image must be downloaded
		{
			Log.d("ResourcesManagerImpl", "Download requested image: "+resUrl);
			drawable =  downloadImageFromUrl(resUrl, params, dwProvider, expiration, updaterHandler, sync,adaptProgessImage);
		} else 
		{
			Bitmap bitmap = null;
			
			try
			{
				// The stored copy is decoded from the persistence provider's stream.
				InputStream is = perProvider.getSpaceInputStream(item.getSpaceIdentifier());

				bitmap = BitmapFactory.decodeStream(is);
				try
				{
					is.close();
				}catch (IOException closeEx)
				{
					Log.e(LOG_TAG, "Couldn't close a stream from the cache storage: "+resUrl,closeEx);
				}
			}catch (IOException ex)
			{
				// A failure to read storage returns the failure drawable and leaves the item in
				// place.
				return context.getResources().getDrawable(download_failure_drawable);
			}
			
			// A null decode means the stored bytes are not an image, so the item is evicted and
			// fetched again.
			if (bitmap == null) // Error decoding the cache bitmap (probably due to a corruption)
			{
				removeFromCache(resUrl);
				drawable =  downloadImageFromUrl(resUrl, params, dwProvider, expiration, updaterHandler, sync,adaptProgessImage);
			}
			else
			{
				Log.d("ResourcesManagerImpl", "Requested image found in the peristent storage : "+resUrl);
				// Refreshing last access and rewriting the index entry keeps this item from being
				// evicted by PersistentCacheCleaner.
				item.setLastAccess(new Date());
				addNewCacheItem(resUrl, item);
				drawable = generateDrawableFromBitmap(bitmap);
				// Promotes the bitmap so the next request for this URL is served from memory.
				storeBitmapInCache(resUrl, bitmap);
			}
		}
		
		return drawable;
	}

	/**
	 * Internal method to get the local resource image (from drawable or assets) 
	 * 
	 * @param imageUrl image url
	 * @return the drawable image
	 */
	private Drawable getLocalResourceImage(String imageUrl) 
	{
		Drawable result;
		String[] part = imageUrl.substring(LOCAL_RES_PREFIX.length()).split("/");
		// Drawable case
		//resources directory:
		// Two parts -> res://[drawable]/resource
		// One part -> res://assets
		if (part.length == 2)
		{
			if (part[0].equals("drawable"))
			{
				try 
				{
					// getIdentifier returns 0 for an unknown name, and getDrawable(0) throws
					// Resources.NotFoundException, which is handled below.
					int resId = context.getResources().getIdentifier(part[1], "drawable", context.getPackageName());
					result = context.getResources().getDrawable(resId);
					// Bounds are set to the intrinsic size so consumers that draw within bounds,
					// such as spans, show it at natural size.
					result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());

				}catch (Resources.NotFoundException ex)
				{
					Log.e(LOG_TAG, "Couldn't get the resource: "+part[1],ex);
					result=context.getResources().getDrawable(download_invalid_url_drawable);
				}
			}
			else
			{
				result=context.getResources().getDrawable(download_invalid_url_drawable);
			}
		}
		else if (part.length == 1) // asset case
		{
			Bitmap bitmap = getFromOnMemoryImageCache(imageUrl);
			
			if (bitmap == null)
			{
				try 
				{
					InputStream in = context.getAssets().open(part[0]);
					bitmap = BitmapFactory.decodeStream(in);
					
					try 
					{
						in.close();
						
					}catch (IOException ex)
					{
						Log.e(LOG_TAG, "Couldn't close a stream from an asset: "+imageUrl,ex);
					}
					
					// An asset that exists but does not decode gets the invalid-image drawable
					// rather than the invalid-URL one.
					if (bitmap == null)
						result=context.getResources().getDrawable(download_invalid_image_drawable);
					else
					{
						//Cache the bitmap in memory
						storeBitmapInCache(imageUrl,bitmap);
						result = generateDrawableFromBitmap(bitmap);
					}
				}catch (IOException ex)
				{
					Log.e(LOG_TAG, "Asset doesn't exists: "+imageUrl,ex);
					result=context.getResources().getDrawable(download_invalid_url_drawable);
				}
			}
			else
				result = generateDrawableFromBitmap(bitmap);
		}
		else 
		{
			// Unknown resource path
			result=context.getResources().getDrawable(download_invalid_url_drawable);
		}
		
		return result;
	}

	/**
	 * Internal method for get the image from the on memory images cache
	 * 
	 * @param imageUrl image url identifier
	 * @return the requested image or null if not present into the on memory cache
	 */
	private Bitmap getFromOnMemoryImageCache(String imageUrl)
	{
		Bitmap bitmap = null;
		
		synchronized (onMemoryImageCache) 
		{
			// A cleared soft reference counts as a miss, and its entry is removed while the lock
			// is held.
			SoftReference<Bitmap> reference = onMemoryImageCache.get(imageUrl);
			
			if (reference != null)
			{
				bitmap = reference.get();
				
				//Reference to the bitmap is no longer valid -> removes it from the cache
				if (bitmap == null)
					onMemoryImageCache.remove(imageUrl);	
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Every live cached bitmap is recycled before the map is cleared. BitmapDrawables made earlier
	 * by generateDrawableFromBitmap share these bitmaps, so any view still showing one is
	 * affected.
	 */
	public void cleanMemoryCache() 
	{
		synchronized (onMemoryImageCache) 
		{
			Collection<String> urls = onMemoryImageCache.keySet();
			Bitmap bitmap;
			SoftReference<Bitmap> reference;
			for (String url : urls) {
				reference = onMemoryImageCache.get(url);
				
				if (reference != null)
				{
					bitmap = reference.get();
					
					if (bitmap != null)
						bitmap.recycle();
				}
			}
			onMemoryImageCache.clear();
		}
	}	
	
	/**
	 * Generates a new drawable instance from the bitmap
	 * 
	 * @param bitmap bitmap image
	 * @return new drawable instance from the bitmap
	 */
	private Drawable generateDrawableFromBitmap(Bitmap bitmap) 
	{
		// Every call wraps the shared bitmap in a new drawable, so callers may change bounds or
		// state without affecting each other.
		BitmapDrawable result = new BitmapDrawable(context.getResources(),bitmap);
		result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
		return result;
	}
	
	/**
	 * Downloads the image from the network
	 * 
	 * @param imageUrl image url
	 * @param params resource processing parameters
	 * @param dwProvider download provider interface
	 * @param expiration expiration configuration
	 * @param updaterHandler updater handler interface
	 * @param sync flag indicating if it is a synchronous operation or a asynchronous operation
	 * @param adaptProgessImage progress image expansion
	 * @return the downloaded drawable 
	 * @throws IOException
	 */
	private Drawable downloadImageFromUrl(String imageUrl,
			Map<ResUrlParam, String> params,
			DownloadProviderI dwProvider, ExpirationConfigI expiration,
			ImageDwUpdateHandlerI updaterHandler,boolean sync,boolean adaptProgessImage) throws IOException 
	{	
		Drawable drawable = null;
		
		if (sync) //Synchronous resource download operation
		{	
			// A null handler means no listener list is shared, no messages are posted and IO
			// failures are thrown to the caller.
			DownloadBean dwData = internalDownloadResource(imageUrl, params, expiration, dwProvider,null,sync);
			if (dwData != null)
			{
				Bitmap bitmap;
				try
				{
					// The stream belongs to the stored copy when persistence succeeded, or to the
					// network when storage was unavailable or full.
					bitmap = BitmapFactory.decodeStream(dwData
							.getInputStream());
				} finally
				{
					try
					{
						dwData.getInputStream().close();
					} catch (IOException ex)
					{
					}
				}

				drawable = null;
				
				if (bitmap == null) 
				{
					// An undecodable download is removed from the persistent cache so it is not
					// served again.
					removeFromCache(imageUrl);
					drawable = context
							.getResources()
							.getDrawable(
									download_invalid_image_drawable);
	
				} else 
				{
					drawable = generateDrawableFromBitmap(bitmap);
					storeBitmapInCache(imageUrl, bitmap);
				}
			}
			
		} else // Asynchronous resource download operation
		{
			// The async path needs a non-null updater: it receives the placeholder, and the
			// placeholder is registered for the spinner animation.
			Drawable progressDrawable = getDownloadProgressDrawable(adaptProgessImage,updaterHandler);
			
			updaterHandler.setProxyDrawable(progressDrawable);
			
			//Verifies if the images is already being downloaded in this time or 
			//is the first
			List<ImageDwUpdateHandlerI> imageUpdaters = downloadImagesUpdaterMap.get(imageUrl);
			
			// The list put in the map is the same object handed to ImageDownloadHandler, so
			// updaters that join before completion are part of it too.
			if (imageUpdaters == null) // First
			{
				imageUpdaters = new ArrayList<ImageDwUpdateHandlerI>();
				imageUpdaters.add(updaterHandler);
				
				//Saves the mapping
				downloadImagesUpdaterMap.put(imageUrl, imageUpdaters);
				
				//Send the message to begin the resource download process
				ImageDownloadHandler handler = new ImageDownloadHandler(this,imageUpdaters,progressDrawable);
				// Only posted, so the AsyncTask is created on the main thread in
				// handleDataMessage.
				sendStartAsyncTaskMessage(imageUrl, params, expiration, dwProvider, handler);
				
			}else // There are a previous image task for the same resource id
				imageUpdaters.add(updaterHandler); //Add the updater to the image updaters list
			
			//The current progress drawable is the one that will be show to the user until the resource download
			drawable = progressDrawable;
		}
		
		return drawable;
	}
	
	/**
	 * Gets the download progress drawable for an image
	 * @param adaptProgessImage progess image expansion
	 * @param updaterHandler image updater for background capabilities
	 * @return the progress image with the background filled to the same size as the required
	 */
	private Drawable getDownloadProgressDrawable(boolean adaptProgessImage,ImageDwUpdateHandlerI updaterHandler)
	{
		// A new progress drawable is made per request, so each view gets its own instance and
		// level.
		Drawable progress=context.getResources().getDrawable(R.drawable.progress_rotation);
		Drawable result;
		if (!adaptProgessImage)
		{
			int color = context.getResources().getColor(R.color.res_progress_background_color);
			// Without expansion, the progress drawable is wrapped with the background colour and
			// the updater.
			result = new HollowDrawable(progress, color, updaterHandler);
		}
		else
			result = progress;
		
		// Bounds always come from the bare progress drawable's intrinsic size, even when it is
		// wrapped.
		result.setBounds(0, 0, progress.getIntrinsicWidth(),progress.getIntrinsicHeight());
		addDrawableToAnimationTask(result);
		return result;
	}
	
	/**
	 * Adds a drawable as a candidate to be rotated for the animation
	 * @param drawable drawable implicated in the rotation process
	 */
	private void addDrawableToAnimationTask(Drawable drawable) 
	{
		synchronized (animatedDrawables)
		{
			animatedDrawables.add(new WeakReference<Drawable>(drawable));
			
			// A tick is sent only when the list goes from empty to one element. The loop keeps
			// rescheduling while any spinner lives and stops only after pruning the list to empty,
			// so adding again restarts it.
			if (animatedDrawables.size()==1)
				messageHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
		}
		
	}
	
	/**
	 * Processes the progress animation
	 */
	protected void progressAnimationProcess() 
	{
		synchronized (animatedDrawables)
		{
			// Example trace: 9163 + 833 = 9996 stays; the next tick gives 10829, which is at least
			// 10000, so the level restarts at 0.
			progressAnimationLevel+=PROGRESS_ANIMATION_LEVEL_INCREMENT;
			
			if (progressAnimationLevel >= PROGRESS_ANIMATION_MAX_LEVEL)
				progressAnimationLevel=0;
			
			Drawable drawable;
			boolean active=false;
			for (Iterator<WeakReference<Drawable>> it = animatedDrawables.iterator();it.hasNext();)
			{
				WeakReference<Drawable> ref = it.next();
				drawable = ref.get();
				
				if (drawable == null) // Reference is not valid
				{
					// Collected spinners are removed so the list can drain and the loop can stop.
					it.remove();
				}else
				{
					drawable.setLevel(progressAnimationLevel);
					active = true;
				}
			}
			
			//If there are at least one drawable to rotate, continue the animation
			if (active)
			{
				Message msg = Message.obtain();
				msg.what = MSG_UPDATE_PROGRESS;
				// Reschedules itself every 150 ms on the same Handler while any spinner is alive.
				messageHandler.sendMessageDelayed(msg, PROGRESS_ANIMATION_INTERVAL);
			}else 
				progressAnimationLevel=0;
		}
	}

	@Override
	public void downloadResource(String resourceUrl,
			DownloadHandlerI handler) 
	{
		downloadResource(resourceUrl, handler,new InfiniteExpiration(),dwProvider);
	}
	
	@Override
	public void downloadResource(String resourceUrl,
			DownloadHandlerI handler,ExpirationConfigI expiration) 
	{
		downloadResource(resourceUrl, handler,expiration,dwProvider);
	}
	
	@Override
	public void downloadResource(String resourceUrl,
			DownloadHandlerI handler,DownloadProviderI dwProvider) 
	{
		downloadResource(resourceUrl,handler,new InfiniteExpiration(),dwProvider);
	}
	
	@Override
	public void downloadResource(String resourceUrl,
			DownloadHandlerI handler,ExpirationConfigI expiration,DownloadProviderI dwProvider) 
	{
		// A DummyHandler stands in for a missing handler so the async path always has a listener.
		// The URL is not parsed, and the params map is empty, so any ";key=value" suffix stays in
		// the URL used for the download and as the cache key.
		DownloadHandlerI resolvedHandler = handler==null?new DummyHandler():handler;
		Map<ResUrlParam, String> params = new HashMap<ResUrlParam, String>();
		sendStartAsyncTaskMessage(resourceUrl, params, expiration, dwProvider, resolvedHandler);
	}
	
	@Override
	public DownloadBean getRawResource(String resourceUrl) throws IOException 
	{
		return getRawResource(resourceUrl, new InfiniteExpiration(), dwProvider);
	}
	
	@Override
	public DownloadBean getRawResource(String resourceUrl, DownloadHandlerI handler) throws IOException 
	{
		return getRawResource(resourceUrl,new InfiniteExpiration(),dwProvider,handler);
	}
	
	@Override
	public DownloadBean getRawResource(String resourceUrl, ExpirationConfigI expiration) throws IOException 
	{
		return getRawResource(resourceUrl,expiration,dwProvider);
	}
	
	@Override
	public DownloadBean getRawResource(String resourceUrl,DownloadProviderI dwProvider) throws IOException 
	{
		return getRawResource(resourceUrl,new InfiniteExpiration(),dwProvider);
	}
	
	@Override
	public DownloadBean getRawResource(String resourceUrl,ExpirationConfigI expiration, DownloadProviderI dwProvider) throws IOException
	{
		return getRawResource(resourceUrl,expiration,dwProvider,null);
	}
	
	@Override
	public DownloadBean getRawResource(String resourceUrl,ExpirationConfigI expiration, DownloadProviderI dwProvider, DownloadHandlerI handler) throws IOException
	{
		Log.d("ResourcesManagerImpl", "Requested resource: "+resourceUrl);
		
		Map<ResUrlParam, String> params=new HashMap<ResUrlParam, String>();
		// Runs on the calling thread and returns a bean whose open stream the caller must close.
		String resUrl=getResUrlParameters(resourceUrl,params);
		DownloadBean dwData;
		
		if (resUrl.startsWith(LOCAL_RES_PREFIX)) // Local resource case
		{
			// Local resources skip the cache and parameters, and an unusable local URL throws
			// InvalidResourceUrlException.
			dwData = internalDownloadLocalResource(resUrl);
		}
		else // External resource case
		{
			
			//Remove corresponds to remove if exists
			if (params.containsKey(ResUrlParam.renew))
				removeFromCache(resUrl);
			
			//Get's the last mod date of the resource
			long lastModificationDate = -1;
			
			if (params.containsKey(ResUrlParam.lastmodified))
			{
				String value = params.get(ResUrlParam.lastmodified);
				// Parsed as epoch milliseconds, e.g. ";lastmodified=1500" gives 1500, which must
				// equal the stored modification time for a cache hit.
				lastModificationDate = Long.parseLong(value);
			}
			
			CacheItem item = getFromPersistenStorageCache(resUrl);

			//Check also the lastModificationDate if there is an item and the resource must always exists
			if (item!= null && lastModificationDate != -1)
			{
				if (item.getLastModification().getTime() != lastModificationDate)
				{
					removeFromCache(resUrl);
					item = null;
				}
			}
			
			if (item == null)
			{
				// sync=true: if another download of this URL is already running, the handler joins
				// its list, and this call still downloads on its own.
				dwData = internalDownloadResource(resUrl, params,expiration, dwProvider,
						handler,true);
			}
			else
			{
				dwData = new DownloadBean();
				dwData.setEncoding(item.getEncoding());
				dwData.setLastModification(item.getLastModification());
				dwData.setLength(item.getLength());
				dwData.setMimeType(item.getMimeType());
				dwData.setResourceFileName(item.getResourceFileName());
				// A cache hit is rebuilt from the item's metadata, with a fresh stream over the
				// stored space.
				dwData.setInputStream(perProvider.getSpaceInputStream(item.getSpaceIdentifier()));
				dwData.setAbsoluteFilePath(item.getSpaceIdentifier());
			}
		}
		
		return dwData;
	}
	
	@Override
	public boolean existsInCache(String resourceUrl)
	{
		boolean result = false;
		Map<ResUrlParam, String> params=new HashMap<ResUrlParam, String>();
		String resUrl=getResUrlParameters(resourceUrl,params);
		
		if (resUrl!= null)
		{
			// The lookup also counts an entry as absent, and deletes it, when its storage space is
			// gone.
			CacheItem item = getFromPersistenStorageCache(resUrl);
			
			if (item != null)
				result = true;
		}
		
		return result;
	}
	
	@Override
	public synchronized void removeFromCache(String resourceUrl) 
	{
		Map<ResUrlParam, String> params=new HashMap<ResUrlParam, String>();
		// The URL is reduced to its clean form before the lookup, so a call with parameters finds
		// the same item.
		String resUrl=getResUrlParameters(resourceUrl,params);
		CacheItem item;
		if (resUrl!= null)
		{
			item = getFromPersistenStorageCache(resUrl);
			
			if (item != null)
			{
				//Remove the storage
				try 
				{
					// Storage is deleted first; a failure is logged and the index and memory
					// entries are still removed.
					perProvider.removeSpace(item.getSpaceIdentifier());
				} catch (IOException e) 
				{
					Log.e(LOG_TAG, "Couldn't remove storage: "+item.getSpaceIdentifier(),e);
				}
				
				//Removes the cache item mapping
				synchronized (cacheMappingLock) 
				{
					SharedPreferences pref = getPersistentCachePreferences();
					SharedPreferences.Editor editor = pref.edit();
					editor.remove(resourceUrl);
					editor.commit();
				}
				
				//Removes the item from the onmemory image cache
				synchronized (onMemoryImageCache) 
				{
					// Dropping the memory entry stops a removed item from still being served from
					// memory.
					onMemoryImageCache.remove(resUrl);
				}
			}
		}
	}
	
	@Override
	public synchronized void addNewCacheItem(String resUrl, CacheItem item) 
	{
		//Addd new cache item
		String value = item.toString();
		synchronized (cacheMappingLock) 
		{
			SharedPreferences cachePreferences=getPersistentCachePreferences();
			SharedPreferences.Editor editor = cachePreferences.edit();
			editor.putString(resUrl,value);
			// commit writes synchronously, so the entry is on disk before handlers are notified.
			editor.commit();
		}
	}

	protected SharedPreferences getPersistentCachePreferences() 
	{
		// Opened on each call; Android returns the same preferences object for a given name.
		return context.getSharedPreferences(PERSISTENCE_CHACHE_PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
	
	private CacheItem getFromPersistenStorageCache(String resUrl) 
	{
		CacheItem result;
		synchronized (cacheMappingLock) 
		{
			result=null;
			//Get the preferences mapping
			SharedPreferences cachePreferences=getPersistentCachePreferences();
			String data=cachePreferences.getString(resUrl, null);
			// Entries that cannot be parsed, or whose storage space no longer exists, are deleted
			// and yield null, so callers see a miss and download again.
			if (data!=null)
			{
				try
				{
					result=new CacheItem(data);
					
					//A cache item exists whose storage doesn't exists -> we must remove the item
					if (!perProvider.exists(result.getSpaceIdentifier()))
					{
						SharedPreferences.Editor editor=cachePreferences.edit();
						editor.remove(resUrl);
						editor.commit();
						result = null;
					}
					
				}catch (Exception e)
				{
					SharedPreferences.Editor editor=cachePreferences.edit();
					editor.remove(resUrl);
					editor.commit();
				}
			}
		}
		
		return result;
	}
	
	private DownloadBean internalDownloadLocalResource(String resourceUrl)
	{
		// Local beans have length 0, MIME type "res/android" and the current time as modification
		// date.
		DownloadBean dwData=new DownloadBean();
		dwData.setLastModification(new Date());
		dwData.setLength(0);
		dwData.setMimeType("res/android");
		InputStream in;
		String[] part = resourceUrl.substring(LOCAL_RES_PREFIX.length()).split("/");
		
		if (part.length == 2)
		{
			// Drawable case
			//resources directory:
			// Two parts -> res://[drawable]/resource
			// One part -> res://assets
			
			if (!part[0].equals("drawable"))
				throw new InvalidResourceUrlException(resourceUrl);
			
			dwData.setResourceFileName(part[1]);
			// Opens the drawable's raw bytes; an unknown name gives id 0, and openRawResource then
			// throws Resources.NotFoundException.
			int resId = context.getResources().getIdentifier(part[1], "drawable", context.getPackageName());
			in = context.getResources().openRawResource(resId);
		}
		else if (part.length == 1)
		{
			//Assets case
			try 
			{
				dwData.setResourceFileName(part[0]);
				in = context.getAssets().open(part[0]);
			} catch (IOException e) 
			{
				throw new InvalidResourceUrlException(resourceUrl,e);
			}
		}
		else
			throw new InvalidResourceUrlException(resourceUrl);
		
		dwData.setInputStream(in);
		return dwData;
	}
	
	protected DownloadBean internalDownloadResource(String resourceUrl,
			Map<ResUrlParam, String> params,ExpirationConfigI expiration,
			DownloadProviderI dwProvider,DownloadHandlerI handler,boolean sync) throws IOException
	{
		DownloadBean dwData=null;
		InputStream in=null;
		OutputStream out=null;
		List<DownloadHandlerI> downloadHandlers=null;
		boolean ownsHandlers=false;
		try
		{
			//Download the resource using the provider, which provides the streams
			//required to the retrieved resource data
			long current = System.currentTimeMillis();
			
			// The first caller with a handler creates the URL's listener list and owns it. A later
			// async caller only adds its handler and returns null, leaving the owner to notify it;
			// a later sync caller adds its handler and downloads anyway.
			if (handler!=null)
			{
				downloadHandlers=downloadHandlersMap.get(resourceUrl);
				
				if (downloadHandlers == null)
				{
					downloadHandlers=new ArrayList<DownloadHandlerI>();
					downloadHandlers.add(handler);
					downloadHandlersMap.put(resourceUrl,downloadHandlers);
					ownsHandlers=true;
				}
				else
				{
					synchronized (downloadHandlers) 
					{
						downloadHandlers.add(handler);
					}
					//There are a download in progress for this resource add handlers and return
					if (!sync)
						return null;
				}
			}
			
			// The provider returns metadata and a live network stream.
			dwData=dwProvider.getDownloadData(resourceUrl);
			long afterDw = System.currentTimeMillis();
			// Integer division shows whole seconds, so 1999 ms prints as 1.
			Log.d(LOG_TAG,"getDownloadData of "+resourceUrl+" took "+(afterDw-current)/1000+" seconds");
			
			//Checks if the persistence is available. If it isn't we 
			//return a DwData with the downloaded data
			if (!perProvider.isPersistenceAvailable())
			{
				if (handler!=null)
				{
					Log.w(LOG_TAG, "Cache storage unavailable downloading: "+resourceUrl);
					// `in` is still null here, so the finally block leaves the network stream open
					// for the handler or caller to read.
					sendSuccessMessage(resourceUrl, dwData, handler);
					return null;
				}
				
				return dwData;
			}
			else if (!perProvider.hasEnoughtSpace(dwData.getLength()))
			{
				//If the space haven't enought space:
				// -Start the cleaning task
				// -Send failure message and return null resource if there is a handler
				new PersistentCacheCleaner().start();

				if (handler!=null)
				{
					sendFailureMessage(resourceUrl, dwData, DownloadFailure.CACHE_SPACE_EXAUSTED, null,handler);
					return null;
				}
				return dwData;
			}
			else
			{
				//Starts the download process to the persistence space of the new resource
				//to be downloaded
				
				//First of all handle before download ( a handler must be provided)
				if (handler==null || handler.handleBeforeDownload(resourceUrl,dwData))
				{
					// The extension comes from the MIME type, e.g. "image/png" gives "png"; a
					// missing type gives null.
					StorageSpaceI space=perProvider.createSpace(dwData.getLength(), getFileExtension(dwData.getMimeType()));
					int readed;
					out=space.getOutputStream();
					byte[] buffer=new byte[2048];
					long totalReaded=0;
					in=dwData.getInputStream();
					// Copies in 2048-byte reads. After each read every listener gets the
					// cumulative byte count; for a 5000-byte body read in full chunks that is
					// 2048, 4096, 5000.
					while ((readed=in.read(buffer))!=-1)
					{
						totalReaded+=readed;
						out.write(buffer, 0, readed);
						
						if (downloadHandlers!=null)
						{
							synchronized (downloadHandlers) {
								for (DownloadHandlerI downloadHandler : downloadHandlers) 
								{
									if (downloadHandler!=null)
										sendProgressMessage(resourceUrl, dwData,totalReaded, downloadHandler);
								}	
							}
						}
					}
					
					try 
					{
						// The space must be closed before it is reopened for reading below; if
						// close fails, a flush is attempted instead.
						out.close();
						// Nulling the reference stops the finally block from closing it a second
						// time.
						out=null;
						
					} catch (IOException ex) 
					{
						try 
						{
							out.flush();
						}catch (IOException exx)
						{
							Log.e(LOG_TAG, "Error closing cache space: "+space.getSpaceIdentifier());
						}
					}
					
					long afterReading = System.currentTimeMillis();
					
					Log.d(LOG_TAG,"Reading all the bytes of "+resourceUrl+"  took "+(afterReading-afterDw)/1000+" seconds");
					
					CacheItem item=new CacheItem();
					item.setEncoding(dwData.getEncoding());
					item.setExpiration(expiration);
					item.setSpaceIdentifier(space.getSpaceIdentifier());
					item.setLastAccess(new Date());
					String lastmodifiedStr = params.get(ResUrlParam.lastmodified);
					
					if (Utils.isStringVoid(lastmodifiedStr))
					{
						// A lastmodified parameter, when given, overrides the provider's date, so
						// a later request with the same parameter matches the stored time.
						item.setLastModification(dwData.getLastModification());
					}
					else
					{
						item.setLastModification(new Date(new Long(lastmodifiedStr)));
					}
					
					item.setLength(dwData.getLength());
					item.setMimeType(dwData.getMimeType());
					item.setResourceFileName(dwData.getResourceFileName());
					// The index entry is written before listeners are notified, so their callbacks
					// already find the item cached.
					addNewCacheItem(resourceUrl, item);
					
					// The bean now reads from the stored copy; the network stream in `in` is
					// closed by the finally block.
					dwData.setInputStream(perProvider.getSpaceInputStream(space.getSpaceIdentifier()));
					dwData.setAbsoluteFilePath(space.getSpaceIdentifier());
					
					if (downloadHandlers!=null)
					{
						synchronized (downloadHandlers) 
						{
							for (DownloadHandlerI downloadHandler : downloadHandlers) 
							{
								if (downloadHandler!=null)
									sendSuccessMessage(resourceUrl, dwData, downloadHandler);
							}	
						}
					}

					long afterReading2 = System.currentTimeMillis();
					Log.i(LOG_TAG,"Reading all the bytes to item took "+(afterReading2-afterReading)/1000+" seconds");
				}else 
				{
					//The downloadhandler returned false: download process must be aborted
					sendSuccessMessage(resourceUrl, dwData, handler);
					// Drops the listener list so the next request for this URL starts a new
					// download.
					downloadHandlersMap.remove(resourceUrl);
					return null;
				}
				
				return dwData;
			}

		} catch (IOException ex)
		{
			Log.e(LOG_TAG,"Error downloading resource : "+resourceUrl, ex);
			// With listeners, IO errors are reported to each as IO_ERROR and the method returns
			// normally; without them the exception is rethrown.
			if (downloadHandlers!=null)
			{
				synchronized (downloadHandlers) 
				{
					for (DownloadHandlerI downloadHandler : downloadHandlers) 
					{
						if (downloadHandler!=null)
							sendFailureMessage(resourceUrl, dwData, DownloadFailure.IO_ERROR, ex, downloadHandler);
					}	
				}
				
			}
			else
			{
				throw ex;
			}
		}
		catch (Throwable e) 
		{
			// Any other Throwable is reported as UNKNOWN, or wrapped in an IOException when there
			// are no listeners.
			if (downloadHandlers!=null)
			{
				for (DownloadHandlerI downloadHandler : downloadHandlers) 
				{
					if (downloadHandler!=null)
						sendFailureMessage(resourceUrl, dwData, DownloadFailure.UNKNOWN, e, downloadHandler);
				}
			}
			else
				throw new IOException(e);
			
		}finally 
		{
			if (out != null)
			{
				try 
				{
					out.close();
				} catch (IOException e) 
				{
				
				}
			}
			// The owner releases the URL's list whatever the outcome, so later requests are not
			// attached to a finished download.
			if (ownsHandlers)
				downloadHandlersMap.remove(resourceUrl);
			if (in != null)
			{
				try 
				{
					in.close();
				} catch (IOException e) 
				{
				
				}
			}
		}
		
		return dwData;
	}
	
	private String getFileExtension(String mimeTpe)
	{
		String fileExtension = null;
		if (!Utils.isStringVoid(mimeTpe))
		{
			// Takes everything after the first '/', e.g. "image/jpeg" gives "jpeg"; a type without
			// '/' gives null.
			int index = mimeTpe.indexOf("/");
			if (index != -1)
			{
				fileExtension = mimeTpe.substring(index+1);
			}
		}
		
		return fileExtension;
	}
	
	private void sendProgressMessage(String resourceUrl,
			DownloadBean dwData, long totalReaded,DownloadHandlerI handler) 
	{
		// Message.obtain takes a message from the global pool instead of allocating one.
		Message msg = Message.obtain();
		msg.what = MSG_DOWNLOAD_PROGRESS;
		// totalReaded is autoboxed to Long here, matching the cast in handleDataMessage.
		msg.obj = new Object[]{resourceUrl,dwData,totalReaded,handler};
		messageHandler.sendMessage(msg);
	}
	
	private void sendFailureMessage(String resourceUrl,
			DownloadBean dwData, DownloadFailure failure, Throwable e,DownloadHandlerI handler) 
	{
		Message msg = Message.obtain();
		msg.what = MSG_DOWNLOAD_FAILURE;
		msg.obj = new Object[]{resourceUrl,dwData,failure, e,handler};
		messageHandler.sendMessage(msg);
	}
	
	private void sendSuccessMessage(String resourceUrl,
			DownloadBean dwData, DownloadHandlerI handler) 
	{
		Message msg = Message.obtain();
		msg.what = MSG_DOWNLOAD_SUCCESS;
		msg.obj = new Object[]{resourceUrl,dwData,handler};
		messageHandler.sendMessage(msg);
	}
	
	
	private void sendStartAsyncTaskMessage(String resourceUrl,
			Map<ResUrlParam, String> params, ExpirationConfigI expiration,
			DownloadProviderI dwProvider, DownloadHandlerI downloadHandler) {
		Message msg = Message.obtain();
		msg.what = MSG_START_DOWNLOAD_PROCESS;
		// Payload order is url, provider, expiration, handler, params, which handleDataMessage
		// reads by these indexes.
		msg.obj = new Object[]{resourceUrl,dwProvider,expiration,downloadHandler,params};
		messageHandler.sendMessage(msg);
	}
	
	/**
	 * Runs one download on the AsyncTask worker thread with sync=false, so a request for a URL
	 * already downloading joins that download's listeners and returns.
	 */
	protected class ResourceAsyncTask extends AsyncTask<Object, Void, Void>
	{

		@SuppressWarnings("unchecked")
		@Override
		protected Void doInBackground(Object... params) 
		{
			String resourceUrl=(String) params[0];
			ExpirationConfigI expiration=(ExpirationConfigI) params[1];
			DownloadProviderI dwProvider=(DownloadProviderI) params[2];
			DownloadHandlerI dwHandler=(DownloadHandlerI) params[3];
			Map<ResUrlParam, String> urlParams=(Map<ResUrlParam, String>) params[4];
			
			try {
				// Every task gets a non-null handler, a DummyHandler or an ImageDownloadHandler,
				// and with a handler internalDownloadResource reports failures through messages
				// instead of throwing.
				internalDownloadResource(resourceUrl,
						urlParams,expiration,dwProvider,dwHandler,false);
			} catch (IOException e) {
				
			}
				
			
			return null;
		}
		
	}
	
	/**
	 * Started when storage space runs short. It evicts index entries whose last access is older
	 * than a configured number of days.
	 */
	private class PersistentCacheCleaner extends Thread
	{

		@Override
		public void run() 
		{
			boolean mustClean;
			synchronized (PersistentCacheCleaner.class)
			{
				// Claiming the flag under the class lock lets only one cleaner proceed; others
				// started meanwhile exit without doing anything.
				mustClean = !cleaningPersistenceCache;
				if (mustClean)
					cleaningPersistenceCache = new Boolean(true);
			}
			
			if (mustClean)
			{
				try
				{
					
					//Get the preferences mapping
					SharedPreferences cachePreferences=getPersistentCachePreferences();
					
					Set<String> keys = new HashSet<String>();
					// A snapshot of the keys, because removeFromCache edits the preferences during
					// the loop.
					keys.addAll(cachePreferences.getAll().keySet());
					
					try
					{
						int maxDaysWithoutAccess = context.getResources().getInteger(R.id.maxDaysInCacheWithoutAccess);
						// Days converted to milliseconds, e.g. 7 gives 604,800,000. The 24L keeps
						// the product in long arithmetic, so large day counts do not overflow int.
						long maxTimeWithoutAccess = 24L*60*60*1000*maxDaysWithoutAccess;
						long currentTime = new Date().getTime();
						
						for (String key : keys) 
						{
							CacheItem item = getFromPersistenStorageCache(key);
							if (item == null)
								continue;
							long lastAccess = item.getLastAccess().getTime();
							// Evicted when last access plus the allowed idle time is earlier than
							// now.
							if ((lastAccess+maxTimeWithoutAccess) < currentTime)
								removeFromCache(key);
						}
					} catch (Throwable th)
					{
						Log.e(LOG_TAG, "Error removing expired cache items.",th);
					}
					
				}
				finally
				{
					synchronized (PersistentCacheCleaner.class)
					{
						// Cleared in finally so a failing pass does not block later cleanings.
						cleaningPersistenceCache = new Boolean(false);
					}
				}
			}
			
			
		}
		
	}

	
}
