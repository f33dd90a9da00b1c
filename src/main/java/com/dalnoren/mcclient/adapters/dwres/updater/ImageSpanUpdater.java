/*
 * Routes drawable updates to an UpdateableImageSpan by calling its updateDrawable, so the span
 * redraws with the new image.
 */
package com.dalnoren.mcclient.adapters.dwres.updater;

import android.graphics.drawable.Drawable;

import com.dalnoren.mcclient.adapters.dwres.image.UpdateableImageSpan;

public class ImageSpanUpdater implements ImageDwUpdateHandlerI {

	protected UpdateableImageSpan view;
	private Drawable proxyDrawable = null;
	
	public ImageSpanUpdater(UpdateableImageSpan view) {
		super();
		this.view = view;
	}
	
	@Override
	public void setProxyDrawable(Drawable proxyDrawable) {
		this.proxyDrawable = proxyDrawable;
		
	}

	@Override
	public void updateImage(Drawable drawable) {
		view.updateDrawable(drawable);
	}
	
	/**
	 * Ignores oldDrawable and any proxy: the span always receives newDrawable, unlike the view
	 * updaters, which first check what is shown.
	 */
	@Override
	public void updateImage(Drawable oldDrawable, Drawable newDrawable) {
		view.updateDrawable(newDrawable);
	}

}
