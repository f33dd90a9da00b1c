/*
 * Draws a wrapped Drawable at its own intrinsic size, centered over a solid background color,
 * instead of stretching it to this drawable's bounds. Most state, filter and configuration calls
 * are passed on to the wrapped drawable. The wrapper can register itself as that drawable's
 * callback, so the inner drawable's redraw and animation requests go through this wrapper to
 * whatever hosts it. The reported intrinsic size depends on the layout parameters of the view held
 * by the update handler.
 */
package com.dalnoren.mcclient.adapters.dwres;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.dalnoren.mcclient.adapters.dwres.updater.ImageDwUpdateHandlerI;
import com.dalnoren.mcclient.adapters.dwres.updater.ViewSourceUpdater;

/**
 * A little wrapper to a Drawable that displays it centered with a specified
 * color as background, and that does not autoscale to fit the original
 * dimensions of the canvas.
 */
public class HollowDrawable extends Drawable implements Drawable.Callback {

    private Drawable mDrawable;
    private int backColor;
    private ImageDwUpdateHandlerI handler;

    public HollowDrawable(Drawable drawable, int backColor, ImageDwUpdateHandlerI handler) {
        mDrawable = drawable;
        this.backColor = backColor;
        this.handler = handler;
        // Bounds are fixed once to the intrinsic size, so the inner drawable never scales; draw()
        // only moves it into position.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        
        // The wrapper registers as the callback only when the inner drawable is itself a Callback.
        if(mDrawable instanceof Callback) {
        	mDrawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
    	
    	Paint paint = new Paint();
    	paint. setColor(backColor);
    	// drawPaint fills the whole clip area with backColor before the image is drawn over it.
    	canvas.drawPaint(paint);
    	
    	Rect bounds = getBounds();
    	int width = bounds.width();
    	int height = bounds.height();
    	int dWidth = mDrawable.getIntrinsicWidth();
    	int dheight = mDrawable.getIntrinsicHeight();
    	// The offset centers the image, rounding with +0.5 before the int cast, e.g. width 200 and
    	// dWidth 51 give 149*0.5+0.5 = 75. A drawable wider than the bounds gives a negative
    	// offset, e.g. 100 and 151 give -25.
    	int xTrans = (int) (((width - dWidth) * 0.5f) + 0.5f);
    	int yTrans = (int) (((height - dheight) * 0.5f) + 0.5f);
    	
    	// The finally block undoes the translation, so the caller gets the canvas back unchanged
    	// even if the inner draw throws.
    	try {
    		canvas.translate(xTrans, yTrans);
         	mDrawable.draw(canvas);
    	} finally {
    		canvas.translate(-xTrans, -yTrans);
    	}
    }
 
    @Override
    public int getOpacity() {
      return mDrawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
       mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
       mDrawable.setColorFilter(cf);
    }
    
    public void clearColorFilter() {
        mDrawable.clearColorFilter();
    }
    
    public int getChangingConfigurations() {
        return mDrawable.getChangingConfigurations();
    }

    public ConstantState getConstantState() {
        return mDrawable.getConstantState();
    }

    public int getIntrinsicHeight() {
    	// The inner height is reported only when the handler is a ViewSourceUpdater whose view has
    	// no layout params or uses WRAP_CONTENT height. In every other case it returns -1, meaning
    	// no intrinsic size.
    	if(handler instanceof ViewSourceUpdater) {
    		ViewSourceUpdater updater = (ViewSourceUpdater)handler;
    		View parentView = updater.getView();
    		ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
    		
    		if(layoutParams == null || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
    			return mDrawable.getIntrinsicHeight();
    		}
    	}
        return -1;
    }

    public int getIntrinsicWidth() {
    	// Uses the same rule as getIntrinsicHeight, applied to the layout width.
    	if(handler instanceof ViewSourceUpdater) {
    		ViewSourceUpdater updater = (ViewSourceUpdater)handler;
    		View parentView = updater.getView();
    		ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
    		if(layoutParams == null || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
    			return mDrawable.getIntrinsicWidth();
    		}
    	}
        return -1;
    }

    public boolean getPadding(Rect padding) {
        return mDrawable.getPadding(padding);
    }

    public int[] getState() {
        return mDrawable.getState();
    }

    public Region getTransparentRegion() {
        return mDrawable.getTransparentRegion();
    }
    
    public boolean isStateful() {
        return mDrawable.isStateful();
    }

    public void setChangingConfigurations(int configs) {
        // Calling super keeps the wrapper's own setting in step with the one passed to the inner
        // drawable.
        super.setChangingConfigurations(configs);
        mDrawable.setChangingConfigurations(configs);
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
        super.setColorFilter(color, mode);
        mDrawable.setColorFilter(color, mode);
    }

    public void setDither(boolean dither) {
        super.setDither(dither);
        mDrawable.setDither(dither);
    }

    public void setFilterBitmap(boolean filter) {
        super.setFilterBitmap(filter);
        mDrawable.setFilterBitmap(filter);
    }

    public boolean setState(int[] stateSet) {
        return mDrawable.setState(stateSet);
    }

	@Override
	public void invalidateDrawable(Drawable drawable) {
		// Passes the inner drawable's invalidation up to this wrapper's own callback, so the host
		// view redraws.
		this.invalidateSelf();
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		this.scheduleSelf(what, when);
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		this.unscheduleSelf(what);
	}
	
	@Override
    protected boolean onLevelChange(int level) {
        // The inner drawable's return value tells the framework whether the appearance changed and
        // a redraw is needed.
        return mDrawable.setLevel(level);
    }
	
	@Override
	protected boolean onStateChange(int[] state) {
		return mDrawable.setState(state);
	}
	
	@Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The inner visibility is updated, but the wrapper's own visibility change is what gets
        // returned.
        mDrawable.setVisible(visible, restart);
        return super.setVisible(visible, restart);
    }
	
}
