/*
 * LinearLayout whose drawing, children included, is clipped to a rounded rectangle with 8-pixel
 * corner radii. The save and restore around the parent's draw limit the clip to this view.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundClippedLinearLayout extends LinearLayout {

    public RoundClippedLinearLayout(final Context context) {
      super(context);
    }

    public RoundClippedLinearLayout(final Context context, final AttributeSet attrs) {
      super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
      canvas.save();
      	
      Path mPath = new Path();
      // A fresh path from the current size on each draw, ending one pixel short of the width and
      // height.
      mPath.addRoundRect(new RectF(0, 0, this.getWidth() - 1, this.getHeight() - 1), 8, 8, Path.Direction.CCW);
      canvas.clipPath(mPath);
      
      super.draw(canvas);
      canvas.restore();
    }
  }
