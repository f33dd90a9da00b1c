/*
 * ImageView that clips the drawing of the AdjustedImageView it extends to a rounded rectangle with
 * 8-pixel corner radii. The canvas is saved before the clip and restored after, so the clip ends
 * with this view.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RoundClippedImageView extends AdjustedImageView {

	
	
    public RoundClippedImageView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
    }

    public RoundClippedImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public RoundClippedImageView(Context context) {
      super(context);
    }

    @Override
    public void draw(Canvas canvas) {
      canvas.save();
    	
      Path mPath = new Path();
      // Built from the current size on each draw, from 0 to width-1 and height-1, so a resized
      // view is clipped to its new bounds.
      mPath.addRoundRect(new RectF(0, 0, this.getWidth() - 1, this.getHeight() - 1), 8, 8, Path.Direction.CCW);
      canvas.clipPath(mPath);
      
      super.draw(canvas);
      canvas.restore();
    }
  }
