/*
 * Applies drawables as a view's background through setBackgroundDrawable.
 */
package com.dalnoren.mcclient.adapters.dwres.updater;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBackgroundUpdater implements ImageDwUpdateHandlerI {

	protected View view;
	private Drawable proxyDrawable = null;
	
	public ViewBackgroundUpdater(View view) {
		super();
		this.view = view;
	}
	
	@Override
	public void updateImage(Drawable drawable) {
		view.setBackgroundDrawable(drawable);
	}

	@Override
	public void updateImage(Drawable oldDrawable, Drawable newDrawable) {
		Drawable currentDrawable = view.getBackground();
					// Reference comparison: the background is replaced only if it is still the
					// proxy or, with no proxy set, the old drawable, so a background set elsewhere
					// meanwhile is kept.
					if(currentDrawable == (proxyDrawable != null ? proxyDrawable : oldDrawable))
				view.setBackgroundDrawable(newDrawable);
	}

	@Override
	public void setProxyDrawable(Drawable proxyDrawable) {
		this.proxyDrawable = proxyDrawable;
		
	}

}
