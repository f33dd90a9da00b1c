package tv.tok.profile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import tv.tok.BaseActivity2;
import tv.tok.R;
import tv.tok.utils.IOUtils;
import tv.tok.utils.IoUtils;

/**
 * Edit photo activity.
 */
public class EditPhotoActivity extends BaseActivity2 implements SurfaceHolder.Callback {
	/**
	 * Picture bitmap.
	 */
	private Bitmap picture;
	
	/**
	 * Surface.
	 */
	private SurfaceView surfaceView;
	
	/**
	 * Surface holder.
	 */
	private SurfaceHolder holder;
	
	/**
	 * Crop overlay.
	 */
	private CropOverlay cropOverlay;

	/**
	 * Button overlay.
	 */
	private View overlayView;
	
	/**
	 * Paint for background (surface).
	 */
	private Paint paint;
	
	/**
	 * Surface width.
	 */
	private int surfaceWidth;
	
	/**
	 * Surface height.
	 */
	private int surfaceHeight;
	
	/**
	 * Crop width.
	 */
	private int cropWidth;
	
	/**
	 * Crop height.
	 */
	private int cropHeight;
	
	/**
	 * Gesture detector.
	 */
	private GestureDetector gestureDetector;
	
	/**
	 * Scale detector.
	 */
	private ScaleGestureDetector scaleDetector;
	
	/**
	 * Scale matrix.
	 */
	private Matrix scaleMatrix;
	
	/**
	 * Fit matrix.
	 */
	private Matrix fitMatrix;
	
	/**
	 * Zoom matrix.
	 */
	private Matrix zoomMatrix;
	
	/**
	 * Pan matrix.
	 */
	private Matrix panMatrix;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (isRedirected())
			return;
		
		// Initialize matrices
		this.scaleMatrix = new Matrix();
		this.fitMatrix = new Matrix();
		this.zoomMatrix = new Matrix();
		this.panMatrix = new Matrix();
		
		// Use the larger display side as maximum bitmap size
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// The larger display side is the maximum bitmap dimension. For example, on a 1080x1920
		// display no decoded side may exceed 1920.
		int textureSize = Math.max(size.x, size.y);
		
		// Initialize picture
		this.picture = null;
		
		// Load picture from file or URI
		Intent intent = getIntent();
		String source = intent.getStringExtra("picture.source");
		String path = intent.getStringExtra("picture.path");
		Uri uri = (Uri) intent.getParcelableExtra("picture.uri");
		int orientation = intent.getIntExtra("picture.rotation", 0);
		if (path != null) {
			picture = loadBitmapFromPath(path, orientation, textureSize);
		} else if (uri != null) {
			picture = loadBitmapFromUri(uri, orientation, textureSize);
		}
		
		// Check if picture is loaded
		if (picture == null) {
			// Show toast
			Toast.makeText(this, "invalid image", Toast.LENGTH_SHORT).show();
			
			// Finish activity
			finish();
			
			return;
		}

		// Initialize paint
		this.paint = new Paint();
		this.paint.setColor(0xFF000000);

		// Create surface view
		this.surfaceView = new SurfaceView(this);
		
		// Get holder and add callback
		this.holder = surfaceView.getHolder();
		
		// Support for below API level 11
		if (Build.VERSION.SDK_INT < 11) {
			// Only below API 11 is the surface type set by hand. Later versions choose it
			// automatically.
			this.holder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		}

		// Register callback
		this.holder.addCallback(this);

		// Set content view
		setContentView(surfaceView);
				
		// Create overlay
		this.cropOverlay = new CropOverlay(this);
		
		// Set content view
		addContentView(cropOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Load inflater
		LayoutInflater inflater = getLayoutInflater();
		
		// Load overlay layout
		this.overlayView = inflater.inflate(R.layout.toktv_activity_profile_edit_photo_overlay,
			new FrameLayout(EditPhotoActivity.this));

		View cancelView = overlayView.findViewById(R.id.cancel);
		View retakeView = overlayView.findViewById(R.id.retake);
		View useView = overlayView.findViewById(R.id.use);
		View chooseView = overlayView.findViewById(R.id.choose);

		// Depending on source
		if ("shoot".equals(source)) {
			cancelView.setVisibility(View.GONE);
			chooseView.setVisibility(View.GONE);
		} else {
			retakeView.setVisibility(View.GONE);
			useView.setVisibility(View.GONE);
		}
		
		// Set OnClick listeners
		cancelView.setOnClickListener(new CancelClickListener(this, source));
		retakeView.setOnClickListener(new RetakeClickListener(this, source));
		useView.setOnClickListener(new UseClickListener(this));
		chooseView.setOnClickListener(new ChooseClickListener(this));

		// Set content view
		addContentView(overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// Create gesture detector
		this.gestureDetector = new GestureDetector(this, new GestureListener());

		// Create scale detector
		this.scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
	}
		
	private Bitmap loadBitmapFromPath(String path, int orientation, int maxWidth) {
		int maxSize = maxWidth;

		for (int i = 0; ; i++) {
			try {
				// Get image size
				Point imageSize = getImageSizeFromPath(path);
				if (imageSize == null) {
					// Invalid image
					break;
				}
				
				// Calculate sample size
				int sampleSize = 1;
				// The decoder takes power-of-two sample sizes. For example, a 4000x3000 image with
				// a limit of 1920 needs two halvings, giving sample size 4 and about 1000x750.
				while (imageSize.x > maxSize || imageSize.y > maxSize) {
					sampleSize *= 2;
					imageSize.x /= 2;
					imageSize.y /= 2;
				}
				
				// Create bitmap options
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inScaled = true;
				options.inSampleSize = sampleSize;
				
				// Load scaled bitmap
				Bitmap scaledBitmap = BitmapFactory.decodeFile(path, options);
				
				// Check if rotated
				Bitmap rotatedBitmap = orientation != 0? rotateBitmap(scaledBitmap, orientation) : scaledBitmap;
				
				// Check if bitmap was rotated
				if (rotatedBitmap != scaledBitmap) {
					// Recycle scaled bitmap
					scaledBitmap.recycle();
				}
				
				return rotatedBitmap;
			} catch (OutOfMemoryError e) {
				System.gc();
				
				if (i + 1 >= 10)
					throw e;

				// Update max size
				maxSize = Math.round(.75F * maxSize);
			}
		}
		
		return null;
	}

	/**
	 * Unlike the path loader, this one has no out-of-memory retry. Any failure while decoding
	 * yields null.
	 */
	private Bitmap loadBitmapFromUri(Uri uri, int orientation, int maxWidth) {
		int maxSize = maxWidth;
		
		// Get image size
		Point imageSize = getImageSizeFromUri(uri);
		if (imageSize == null) {
			// Invalid image
			return null;
		}
		
		// Calculate sample size
		int sampleSize = 1;
		while (imageSize.x > maxSize || imageSize.y > maxSize) {
			sampleSize *= 2;
			imageSize.x /= 2;
			imageSize.y /= 2;
		}
		
		// Get resolver
		ContentResolver resolver = getContentResolver();

		// Create scaled bitmap object
		Bitmap scaledBitmap = null;
		ParcelFileDescriptor fileDescriptor = null;
		try {
			// Create bitmap options
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = true;
			options.inSampleSize = sampleSize;
			
			// Load file descriptor
			fileDescriptor = resolver.openFileDescriptor(uri, "r");

			// Load scaled bitmap
			scaledBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
			
			// Close file descriptor
			fileDescriptor.close();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			IOUtils.safeClose(fileDescriptor);
		}

		// Check if bitmap was loaded
		if (scaledBitmap != null) {
			// Check orientation
			if (orientation != 0) {
				// Rotate image
				scaledBitmap = rotateBitmap(scaledBitmap, orientation);
			}
		}
		
		return scaledBitmap;
	}
	
	/**
	 * Rotates bitmap and returns the rotated bitmap.
	 * @param original original bitmap.
	 * @param degrees degrees to rotate bitmap.
	 * @return rotated bitmap.
	 */
	private Bitmap rotateBitmap(Bitmap original, int degrees) {
		// Get bitmap size
		int width = original.getWidth();
		int height = original.getHeight();
		
		// Create matrix and rotate around center
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees, width / 2.0F, height / 2.0F);
		
		// Create rotated bitmap
		return Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
	}
	
	/**
	 * Returns image size (for BitmapFactory).
	 * @param path path.
	 * @return point contains image width and height, null if invalid.
	 */
	private Point getImageSizeFromPath(String path) {
		// Create bitmap options
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only outWidth and outHeight are filled in and no pixels are allocated. Both stay -1 when
		// the file cannot be decoded.
		options.inJustDecodeBounds = true;
		
		// Load original bitmap
		BitmapFactory.decodeFile(path, options);
		
		// Validate
		return options.outWidth != -1 && options.outHeight != -1? new Point(options.outWidth, options.outHeight) : null;
	}

	/**
	 * Returns image size (for BitmapFactory).
	 * @param uri uri.
	 * @return point contains image width and height, null if invalid.
	 */
	private Point getImageSizeFromUri(Uri uri) {
		// Create bitmap options
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		
		// Get resolver
		ContentResolver resolver = getContentResolver();

		ParcelFileDescriptor fileDescriptor = null;
		try {
			// Load file descriptor
			fileDescriptor = resolver.openFileDescriptor(uri, "r");

			// Load optioned bitmap
			BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
			
			// Close file descriptor
			fileDescriptor.close();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			IOUtils.safeClose(fileDescriptor);
		}

		// Validate
		return options.outWidth != -1 && options.outHeight != -1? new Point(options.outWidth, options.outHeight) : null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both detectors see every event.
		boolean scaled = scaleDetector.onTouchEvent(event);
		boolean handled = gestureDetector.onTouchEvent(event);
		return handled || scaled;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// A redirected activity returned early from onCreate and never loaded a picture.
		if (isRedirected())
			return;
			
		// Recycle bitmap if any
		if (picture != null) {
			picture.recycle();
			picture = null;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Save surface size
		surfaceWidth = width;
		surfaceHeight = height;
		
		// Calculate crop spec
		if (surfaceWidth < surfaceHeight) {
			// Portrait
			cropHeight = cropWidth = Math.round(surfaceWidth * 0.9F);
		} else {
			// Landscape
			cropWidth = cropHeight = Math.round(surfaceHeight * 0.9F);
		}
		
		// Configure overlay
		cropOverlay.setPictureSize(surfaceWidth, surfaceHeight);
		cropOverlay.setCropSize(cropWidth, cropHeight);

		// Check if picture is valid
		if (picture != null) {
			// Get picture spec
			float pictureWidth = picture.getWidth();
			float pictureHeight = picture.getHeight();

			// Calculate width scale to fit surface
			float widthScale = surfaceWidth / pictureWidth;

			// Create scale matrix
			scaleMatrix.setScale(widthScale, widthScale);
			
			// Calculate translation to fit surface
			float widthTranslate = (surfaceWidth - (pictureWidth * widthScale)) / 2.0F;
			// These offsets centre the width-fitted picture. For example, a 1000x2000 picture on a
			// 1080x1920 surface gets scale 1.08, height 2160 and a vertical offset of -120.
			float heightTranslate = (surfaceHeight - (pictureHeight * widthScale)) / 2.0F;

			// Create fit matrix
			fitMatrix.setTranslate(widthTranslate, heightTranslate);
		}
		
		// Draw initial preview
		drawPreview();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Draws preview.
	 */
	private void drawPreview() {
		// Lock surface canvas
		Canvas canvas = holder.lockCanvas();
		
		// Check if canvas is valid
		if (canvas != null) {
			// Draw background
			canvas.drawRect(0, 0, surfaceWidth, surfaceHeight, paint);
			
			// Draw picture
			if (picture != null) {
				// Create matrix
				Matrix matrix = new Matrix();
				// postConcat applies each matrix after the previous one: fit to width, centre,
				// then zoom and pan in screen coordinates. Changing the order changes where
				// gestures act.
				matrix.postConcat(scaleMatrix);
				matrix.postConcat(fitMatrix);
				matrix.postConcat(zoomMatrix);
				matrix.postConcat(panMatrix);
				
				// Draw picture
				canvas.drawBitmap(picture, matrix, null);
			}
			
			// Unlock and post canvas
			holder.unlockCanvasAndPost(canvas);
		}
	}
		
	/**
	 * Finishes with crop.
	 */
	final void finishWithCrop() {
		// Get crop side
		int cropSide = getResources().getInteger(R.integer.toktv_profile_picture_side);

		// Create cropped matrix
		Matrix cropMatrix = new Matrix();
		// The chain must match drawPreview exactly, or the saved crop differs from what the
		// overlay framed.
		cropMatrix.postConcat(scaleMatrix);
		cropMatrix.postConcat(fitMatrix);
		cropMatrix.postConcat(zoomMatrix);
		cropMatrix.postConcat(panMatrix);
		// This shifts the centred crop square to the bitmap origin. For example, a 1080x1920
		// surface with a 972 crop shifts by -54 and -474.
		cropMatrix.postTranslate(-(surfaceWidth - cropWidth) / 2.0F, -(surfaceHeight - cropHeight) / 2.0F);
				
		// Create crop bitmap
		Bitmap cropBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
		
		// Create crop canvas
		Canvas cropCanvas = new Canvas(cropBitmap);

		// Draw background
		cropCanvas.drawRect(0, 0, surfaceWidth, surfaceHeight, paint);
		
		// Draw crop bitmap
		cropCanvas.drawBitmap(picture, cropMatrix, null);
		
		// Create scaled cropped bitmap
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(cropBitmap, cropSide, cropSide, true);
		
		// Recycle crop bitmap
		cropBitmap.recycle();
		
		// Create output stream
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		// Compress picture
		scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

		// Close stream
		IoUtils.closeQuietly(stream);

		// Recycle scaled bitmap
		scaledBitmap.recycle();
		
		// Get data from stream
		byte[] data = stream.toByteArray();
		
		// Create result intent
		Intent result = new Intent();
		
		// Put extra
		result.putExtra("picture.data", data);
		
		// Set result
		setResult(RESULT_OK, result);
		
		// Finish activity
		finish();
	}

	/**
	 * Scale listener.
	 */
	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Get scale factor
			float factor = detector.getScaleFactor();
			
			// Create scale matrix
			zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			
			// Draw preview
			drawPreview();
			
			return true;
		}
	}

	/**
	 * Gesture listener.
	 */
	private class GestureListener implements GestureDetector.OnGestureListener {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean onDown(MotionEvent event) {
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onLongPress(MotionEvent event) {
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
			// Create translate matrix
			panMatrix.postTranslate(-distanceX, -distanceY);

			// Draw preview
			drawPreview();

			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onShowPress(MotionEvent event) {
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			return false;
		}
	}
	
	/**
	 * Overlay view.
	 */
	private static class CropOverlay extends View {
		/**
		 * Paint for drawing overlay.
		 */
		private Paint overlayPaint;
		
		/**
		 * Picture rect width.
		 */
		private int pictureWidth;
		
		private int pictureHeight;
		
		private int cropWidth;
		
		private int cropHeight;
		
		private int viewWidth;
		
		private int viewHeight;
		
		/**
		 * Constructor.
		 * @param context context.
		 */
		public CropOverlay(Context context) {
			super(context);
			
			this.overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		
		/**
		 * Sets picture rect.
		 * @param width width.
		 * @param height height.
		 */
		public void setPictureSize(int width, int height) {
			this.pictureWidth = width;
			this.pictureHeight = height;
		}
		
		/**
		 * Sets crop rect.
		 * @param width width.
		 * @param height height.
		 */
		public void setCropSize(int width, int height) {
			this.cropWidth = width;
			this.cropHeight = height;
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			
			// Check if layout is changed
			if (changed) {
				// Update size
				this.viewWidth = right - left;
				this.viewHeight = bottom - top;
			}
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onDraw(Canvas canvas) {
			// Check setting
			if (pictureWidth == 0 || pictureHeight == 0 || cropWidth == 0 || cropHeight == 0)
				return;
			
			// Calculate width scale
			float s = viewWidth / (float) pictureWidth;
			
			// Calculate scaled crop size
			int scaledCropWidth = Math.round(cropWidth * s);
			int scaledCropHeight = Math.round(cropHeight * (viewHeight / (float) pictureHeight));
			
			// Calculate crop rect
			int cropLeft = (viewWidth - scaledCropWidth) / 2;
			int cropTop = (viewHeight - scaledCropHeight) / 2;
			int cropRight = cropLeft + scaledCropWidth;
			int cropBottom = cropTop + scaledCropHeight;

			// Set translucent black fill
			overlayPaint.setColor(0x60000000);
			
			// Draw overlay
			canvas.drawRect(0, 0, cropLeft, viewHeight, overlayPaint);
			canvas.drawRect(cropRight, 0, viewWidth, viewHeight, overlayPaint);
			canvas.drawRect(cropLeft, 0, cropRight, cropTop, overlayPaint);
			canvas.drawRect(cropLeft, cropBottom, cropRight, viewHeight, overlayPaint);
			
			// Set white border color
			overlayPaint.setColor(0x88FFFFFF);
			
			// Draw border
			canvas.drawRect(cropLeft, cropTop, cropRight + 1, cropTop + 2, overlayPaint);
			canvas.drawRect(cropLeft, cropTop + 2, cropLeft + 2, cropBottom - 1, overlayPaint);
			canvas.drawRect(cropRight - 1, cropTop, cropRight + 1, cropBottom - 1, overlayPaint);
			canvas.drawRect(cropLeft, cropBottom - 1, cropRight + 1, cropBottom + 1, overlayPaint);
		}
	}
}
