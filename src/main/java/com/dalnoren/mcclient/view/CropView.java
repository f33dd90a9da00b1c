package com.dalnoren.mcclient.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows an image with a square crop frame the user drags over it; getCroppedImage returns the
 * part of the image under the frame.
 */
public class CropView extends ImageView {

	private final RectF frame = new RectF();

	private final Paint framePaint = new Paint();

	private final Paint shadePaint = new Paint();

	private float lastX;

	private float lastY;

	public CropView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.WHITE);
		framePaint.setStrokeWidth(3);
		shadePaint.setColor(0x88000000);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float side = Math.min(w, h) * 0.8f;
		frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
		canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
		canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
		canvas.drawRect(frame, framePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - lastX;
			float dy = event.getY() - lastY;
			dx = Math.max(-frame.left, Math.min(dx, getWidth() - frame.right));
			dy = Math.max(-frame.top, Math.min(dy, getHeight() - frame.bottom));
			frame.offset(dx, dy);
			lastX = event.getX();
			lastY = event.getY();
			invalidate();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * The part of the image under the frame, or null without a bitmap image.
	 */
	public Bitmap getCroppedImage() {
		Drawable d = getDrawable();
		if (!(d instanceof BitmapDrawable)) {
			return null;
		}
		Bitmap source = ((BitmapDrawable) d).getBitmap();
		RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getImageMatrix().mapRect(shown);
		float scale = source.getWidth() / shown.width();
		Rect crop = new Rect((int) ((frame.left - shown.left) * scale), (int) ((frame.top - shown.top) * scale),
				(int) ((frame.right - shown.left) * scale), (int) ((frame.bottom - shown.top) * scale));
		if (!crop.intersect(0, 0, source.getWidth(), source.getHeight())) {
			return null;
		}
		return Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height());
	}
}
