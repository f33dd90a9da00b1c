/*
 * Places drawables into a view that has getDrawable and setImageDrawable methods, found by
 * reflection, so any such view class works without a cast. Before setting a drawable it can resize
 * the view's layout params to a fixed width, height or both, keeping the drawable's aspect ratio
 * when only one side is fixed.
 */
package com.dalnoren.mcclient.adapters.dwres.updater;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.dalnoren.mcclient.adapters.dwres.HollowDrawable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewSourceUpdater implements ImageDwUpdateHandlerI {

	protected View view;
	/**
	 * -1 means no fixed height; both sizes are set only through the three-argument constructor.
	 */
	protected int targetHeight = -1;
	protected int targetWidth = -1;
	private Drawable proxyDrawable = null;
	
	public ViewSourceUpdater(View view) {
		super();
		this.view = view;
	}
	
	
	
	
	/**
	 * Note the argument order: height comes before width.
	 */
	public ViewSourceUpdater(View view, int targetHeight, int targetWidth) {
		super();
		this.view = view;
		this.targetHeight = targetHeight;
		this.targetWidth = targetWidth;
	}




	public View getView(){
		return view;		
	}
	
	

	@Override
	public void updateImage(Drawable drawable) {
		this.setDrawableInView(drawable);
	}

	@Override
	public void updateImage(Drawable oldDrawable, Drawable newDrawable) {
		Method getDrawable;
		try {
			// Looked up by name at run time; a view without a public getDrawable throws
			// NoSuchMethodException, which is caught, so nothing changes.
			getDrawable = view.getClass().getMethod("getDrawable");
			if(getDrawable != null){
				Drawable currentDrawable = (Drawable) getDrawable.invoke(view);
				// The view is updated only if it still shows the proxy or, with no proxy set, the
				// old drawable, compared by reference, so an image set elsewhere meanwhile is
				// kept.
				if(currentDrawable == (proxyDrawable != null ? proxyDrawable : oldDrawable))
					this.setDrawableInView(newDrawable);
			}
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		
	}
	
	private void setDrawableInView(Drawable drawable){
		// Rotate and hollow drawables are set without touching the layout size.
		if(!(drawable instanceof RotateDrawable) && !(drawable instanceof HollowDrawable)) {
			
			int ih = drawable.getIntrinsicHeight();
			int iw = drawable.getIntrinsicWidth();
			
			// Only width fixed: height = round(width × ih / iw); e.g. ih 300, iw 200, width 100
			// gives height 150.
			if(targetHeight==-1 && targetWidth != -1){
				double proportion = (double)ih / (double)iw;
				double targetHeight = (double)this.targetWidth * proportion;
				targetHeight = Math.round(targetHeight);
				
				// The params object is changed in place, so the view must already have layout
				// params.
				ViewGroup.LayoutParams params = this.view.getLayoutParams();

				params.height = (int)targetHeight;
				params.width = this.targetWidth;
			}
			
			// Only height fixed: width = height × iw / ih, truncated by the int cast; e.g. ih 300,
			// iw 200, height 100 gives 66.67, stored as 66.
			if(targetHeight!=-1 && targetWidth == -1){
				double proportion = (double)iw / (double)ih;
				double targetWidth = (double)this.targetHeight * proportion;
				
				ViewGroup.LayoutParams params = this.view.getLayoutParams();

				params.height = this.targetHeight;
				params.width = (int)targetWidth;				
			}
			
			// Both fixed: used as given, ignoring aspect ratio; with neither fixed, the layout
			// params are left alone.
			if(targetHeight!=-1 && targetWidth != -1){
				ViewGroup.LayoutParams params = this.view.getLayoutParams();

				params.height = this.targetHeight;
				params.width = this.targetWidth;
			}
		}
		
		//aqui se pone la imagen en el imageView
		Method setDrawable;
		try {
			// Same reflective lookup as getDrawable; views without setImageDrawable(Drawable)
			// ignore the call without error.
			setDrawable = view.getClass().getMethod("setImageDrawable", Drawable.class);
			if(setDrawable != null){
				setDrawable.invoke(view, drawable);
			}
		} catch (NoSuchMethodException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		
	}

	@Override
	public void setProxyDrawable(Drawable proxyDrawable) {
		this.proxyDrawable = proxyDrawable;
		
	}
	
	

}
