/*
 * Turns a finished or failed image download into a Drawable and hands it, with the drawable it
 * replaces, to every updater. Success and the two cache failures decode the bean's input stream. A
 * decodable bitmap is cached under the URL and wrapped, an undecodable one gets the invalid-image
 * drawable, and an out-of-memory error gets a memory-error drawable. The other failures get the
 * manager's download-failure drawable.
 */
package com.dalnoren.mcclient.adapters.dwres.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.dwres.HollowDrawable;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadFailure;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadHandlerI;
import com.dalnoren.mcclient.adapters.dwres.updater.ImageDwUpdateHandlerI;

import java.io.InputStream;
import java.util.List;

public class ImageDownloadHandler implements DownloadHandlerI {

	/**
	 * Supplies the context, the error drawable ids and the bitmap cache.
	 */
	private ResourcesManagerI manager;
	
	/**
	 * May be null, in which case nobody is notified and error drawables are returned unwrapped.
	 */
	private List<ImageDwUpdateHandlerI> updaters;
	
	/**
	 * Passed unchanged to each updater as the drawable being replaced.
	 */
	private Drawable oldDrawable;

	
	
	public ImageDownloadHandler(ResourcesManagerI manager, List<ImageDwUpdateHandlerI> updaters, Drawable oldDrawable) {
		this.manager = manager;
		this.updaters = updaters;
		this.oldDrawable = oldDrawable;
	}
	
	
	private Context getContext() {
		return manager.getContext();
	}
	
	
	private Drawable processBitmap(String resourceUrl, InputStream in) {
		
		Drawable drawable = null;
		
		try {
			
			Bitmap bitmap = BitmapFactory.decodeStream(in); 
			
			// decodeStream returns null when the data cannot be decoded as an image.
			if(bitmap == null) {
				drawable = getContext().getResources().getDrawable(manager.getDownloadInvalidImageDrawable());
				
				drawable = getNotScaledErrorDrawable(drawable);
			}
			else {
				manager.storeBitmapInCache(resourceUrl, bitmap);
				
				drawable = new BitmapDrawable(getContext().getResources(), bitmap);
			}
		}
		catch(OutOfMemoryError e) {
			
			// An image too large to decode falls back to this fixed drawable, which, unlike the
			// invalid-image case, is not passed through getNotScaledErrorDrawable.
			drawable = getContext().getResources().getDrawable(R.drawable.c_memory_error);
		}
		
		return drawable;
	}
	
	
	@Override
	public boolean handleBeforeDownload(String imageUrl, DownloadBean downloadBean) {
		
		// Always lets the download proceed.
		return true;
	}

	@Override
	public void handleProgress(String imageUrl, DownloadBean downloadBean,
			long downloadedLength) {

	}

	@Override
	public void handleFailure(String resourceUrl, DownloadBean downloadBean, DownloadFailure failure, Throwable throwable) {
		
		Drawable drawable = null;
		
	
		
		switch(failure) {
		
			case UNKNOWN:
			case IO_ERROR:
			case TASK_REJECTED:
				
				// incorrect file download
				drawable = getContext().getResources().getDrawable(manager.getDownloadFailureDrawable());
				drawable = getNotScaledErrorDrawable(drawable);
				break;
				
			// For these causes the image is still built from the downloaded stream, exactly as on
			// success, rather than shown as an error.
			case FAIL_CREATE_CACHE_DIR:
			case CACHE_SPACE_EXAUSTED:
				
				drawable = processBitmap(resourceUrl, downloadBean.getInputStream());
				break;
		 }
		
		// Every updater receives the same drawable object.
		if(updaters != null) {
			for(ImageDwUpdateHandlerI u : updaters) {
				u.updateImage(oldDrawable, drawable);
			}
		}
	}

	@Override
	public void handleSuccess(String imageUrl, DownloadBean downloadBean) {
		
		Drawable drawable = processBitmap(imageUrl, downloadBean.getInputStream());
		
		if(updaters != null) {
			for(ImageDwUpdateHandlerI u : updaters) {
				u.updateImage(oldDrawable, drawable);
			}
		}
	}
	
	
	/**
	 * Without an updater list the error drawable is returned as is; otherwise at least one updater
	 * is required, since the first one is passed to the HollowDrawable.
	 */
	public Drawable getNotScaledErrorDrawable(Drawable errorDrawable) {
		
		if(updaters == null) {
			return errorDrawable;
		}
		
		int color = getContext().getResources().getColor(R.color.res_progress_background_color);
		Drawable result = new HollowDrawable(errorDrawable, color, updaters.get(0));
		
		return result;
	}
}
