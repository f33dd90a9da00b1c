/*
 * Camera screen that shows a live preview with the chosen item's image layered on top, takes a
 * photo, and after a charging step hands the composed picture to the save screen. onResume opens
 * the camera, picks a picture size and builds the preview stack. The capture button calls
 * takePicture, and mPicture swaps the live preview for the decoded, rotated photo under the
 * overlay. Continue records a charging pattern and starts the charging task, setting
 * chargingInitiated so the next onResume skips camera setup and checks whether the product must
 * still be bought. That check, or a charging message with status 0, calls goToSavePhotoScreen,
 * which stores the frame's drawing cache in the session.
 */
package com.dalnoren.mcclient.activities.fotostar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Debug;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.charging.InitiateChargingTask;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.view.PinchImage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FotoStarCameraCaptureActivity extends
		FotoStarAbstractActivity {

	private static final String TAG = "FotoStarCameraCaptureActivity";
	private Camera mCamera;
	private CameraPreview cameraPreview;

	private Button cancelButton = null;
	private ImageView captureButton;

	private String itemImageUrl = null;

	private Button continueButton = null;

	private FrameLayout preview;

	private ImageView waterMarkView;

	/**
	 * Set by the continue button and read and cleared in onResume; true means the activity is
	 * resuming after the charging flow rather than needing a fresh camera.
	 */
	boolean chargingInitiated = false;

	protected View generateConcreteContent() {
		// URL of the item image that onResume loads into the PinchImage overlay.
		itemImageUrl = getIntent().getStringExtra("itemImageUrl");
		LinearLayout contentLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.fotostar_camera_capture_screen, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		continueButton = (Button) contentLayout
				.findViewById(com.dalnoren.mcclient.R.id.continueButton);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				 // Built with the same arguments as in handleDataMessage, so the token in the
				 // charging message can be matched against this pattern.
				 String fotoStarPattern =
				 ChargingController.getInstance().composeChargingPattern("FotoStar", 4, "");
				 ChargingController.getInstance().getChargingPatterns().add(fotoStarPattern);
				
				 new InitiateChargingTask(FotoStarCameraCaptureActivity.this, 4, "FotoStar").execute();
				 // Set after the task is launched; the onResume that follows takes the
				 // purchase-check branch instead of reopening the camera.
				 chargingInitiated = true;
			}

		});

		cancelButton = (Button) contentLayout.findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}

		});

		preview = (FrameLayout) contentLayout.findViewById(R.id.camera_preview);

		captureButton = (ImageView) contentLayout
				.findViewById(R.id.button_capture);
		captureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The progress dialog opened here is dismissed at the end of mPicture once the
				// photo is shown.
				myShowDialog(4,
						getString((R.string.c_load_data_progress_title)));
				if (mCamera != null) {
					// Only the JPEG callback is given; the shutter and raw callbacks are null.
					mCamera.takePicture(null, null, mPicture);
				}

			}
		});

		return contentLayout;
	}

	private void goToSavePhotoScreen() {
		// The drawing cache was enabled in mPicture, so this bitmap holds the whole frame as
		// drawn: the photo with the overlay image on top.
		Bitmap composedBitmap = preview.getDrawingCache();
		// This bitmap is recycled later by cleanComposedImage, called from onDestroy.
		getSessionVariables().put(COMPOSED_IMAGE_SESSION_VAR, composedBitmap);
		startActivity(new Intent(FotoStarCameraCaptureActivity.this,
				FotoStarSavePhotoActivity.class));
	}

	protected void handleDataMessage(Message message) {
		// charging notification: obj holds the charging pattern, arg1 the status code

		switch (message.what) {
		case 130:
			String tokenName = (String) message.obj;
			String fotoStarPattern = ChargingController.getInstance().composeChargingPattern("FotoStar", 4, "");
			int statusCode = message.arg1;

			// Only the FotoStar pattern with status 0 moves on to the save screen; other patterns
			// and status codes are ignored here.
			if (tokenName.equals(fotoStarPattern)) {
				   if(statusCode == 0){
					   Log.i(TAG, "goToSavePhotoScreen from handleDataMessage ");
					   goToSavePhotoScreen();
				   }
			}
			break;
		}

	}

	@Override
	protected String getNavigationPath() {
		return "f_fotostar/s_camera";
	}

	@Override
	protected boolean showTitle() {
		return false;
	}

	@Override
	protected boolean drawBackground() {
		return false;
	}
	
	@Override
	protected boolean isFullScreen() {
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Camera setup runs only on a normal resume; after charging the camera stays closed, since
		// onPause released it.
		if (!chargingInitiated) {
			mCamera = getCameraInstance();
			// getCameraInstance returns null when the camera cannot be opened, and the screen is
			// then closed.
			if (mCamera == null) {
				finish();
				return;
			}
			cameraPreview = new CameraPreview(this, mCamera);
			Camera.Parameters p = mCamera.getParameters();
			Camera.Size s = p.getPictureSize();
			
			Log.i(TAG,"Picture size : width:" + s.width + " height:" + s.height);
			
			List<Camera.Size> availablesizes = p.getSupportedPictureSizes();
			
			// Orders sizes by ascending width, so the loop below finds the smallest suitable one
			// first.
			Comparator<Camera.Size> comp = new Comparator<Camera.Size>() {
				@Override
				public int compare(Camera.Size object1, Camera.Size object2) {
					return object1.width - object2.width;
				}
			};
			
			Collections.sort(availablesizes, comp);
			
			// Picks the smallest width at least as large as the screen height; the photo is later
			// rotated 90 degrees, so this width becomes its height. Example: screen height 800 and
			// widths 640, 1024, 2048 give 1024. If none is large enough, s keeps the current
			// picture size.
			for (Camera.Size size : availablesizes) {
				Log.i(TAG,"Supported Picture size : width:" + size.width + " height:" + size.height);
				if (size.width >= getScreenMetrics().heightPixels) {
					s = size;
					break;
				}
			}
			
			p.setPictureSize(s.width, s.height);
			mCamera.setParameters(p);
			// Clears any preview, photo or overlay left from an earlier resume, so the stack is
			// rebuilt with the preview at the bottom and the overlay above it.
			preview.removeAllViews();
			preview.addView(cameraPreview);

			PinchImage playerImage = new PinchImage(this);
			playerImage.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

			resManager.setImageForSource(itemImageUrl, playerImage);

			preview.addView(playerImage);

			// A photo taken before the pause was dropped above, so capturing is offered again.
			captureButton.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.GONE);

		} else {
			// After charging, the save screen opens only if the product no longer has to be
			// bought; otherwise the screen keeps its current views.
			boolean mustBuy = ChargingController.getInstance().mustBuyProduct("FotoStar",4, "");
			if (!mustBuy) {
				Log.i(TAG, "goToSavePhotoScreen from onResume ");
				goToSavePhotoScreen();
			}
		}
		// Cleared in both branches, so the next resume opens the camera again.
		chargingInitiated = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		releaseCamera(); // release the camera immediately on pause event
	}

	/**
	 * The preview is disabled before release so it stops using the camera; setting mCamera to null
	 * makes a second pause do nothing and lets onResume open a new instance.
	 */
	private void releaseCamera() {
		if (mCamera != null) {
			cameraPreview.setCameraDisabled();

			mCamera.release(); // release the camera for other applications
			mCamera = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cleanComposedImage();
	}

	/** A safe way to get an instance of the Camera object. */
	public static Camera getCameraInstance() {
		Camera c = null;
		try {
			c = Camera.open(); // attempt to get a Camera instance
		} catch (Exception e) {
			// Camera is not available (in use or does not exist)
			Log.e(TAG, "Error getCameraInstance ", e);
		}
		return c; // returns null if camera is unavailable
	}

	/**
	 * Logs Java heap and native heap figures; mPicture calls it before and after decoding the
	 * photo.
	 */
	private void logMemory(String logMessage) {
		Log.i(TAG, logMessage + " maxMemory: "
				+ Runtime.getRuntime().maxMemory());
		Log.i(TAG, logMessage + " freeMemory: "
				+ Runtime.getRuntime().freeMemory());
		Log.i(TAG, logMessage + " totalMemory : "
				+ Runtime.getRuntime().totalMemory());

		Log.i(TAG, logMessage + " getNativeHeapAllocatedSize : "
				+ Debug.getNativeHeapAllocatedSize());
		Log.i(TAG, logMessage + " NativeHeapFreeSize: "
				+ Debug.getNativeHeapFreeSize());
		Log.i(TAG, logMessage + " NativeHeapSize : "
				+ Debug.getNativeHeapSize());
	}

	private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
		public void onPictureTaken(final byte[] data, Camera camera) {
			Log.i(TAG, "Captured image data : " + data.length);

			logMemory("1");

			// The live preview is removed, and the drawing cache is turned on for the capture that
			// goToSavePhotoScreen reads later.
			preview.removeView(cameraPreview);
			preview.setDrawingCacheEnabled(true);

			// Starts at full resolution; composeBitmap raises the sample size itself when memory
			// runs out.
			Bitmap rotatedBitmap = composeBitmap(data, 1);
			

			ImageView pictureImage = new ImageView(
					FotoStarCameraCaptureActivity.this);
			pictureImage.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
			pictureImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pictureImage.setImageBitmap(rotatedBitmap);

			// Index 0 places the photo beneath the overlay image that is already in the frame.
			preview.addView(pictureImage, 0);

			captureButton.setVisibility(View.GONE);
			continueButton.setVisibility(View.VISIBLE);
			
			myDismissDialog();
			logMemory("2");
		}
	};

	/**
	 * Taking the picture from the camera may generate some memory error, so
	 * make sure it is done graciously
	 */
	private Bitmap composeBitmap(byte[] data, int subsample) {
		// On OutOfMemoryError the method calls itself with subsample plus one, so a failed decode
		// at 1 retries at 2, which halves width and height and leaves a quarter of the pixels. It
		// returns null when the data cannot be decoded.
		Bitmap rotatedResized = null;
		try {
			Log.i(TAG, "Sample size reduced to: " + subsample);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = subsample;
			Bitmap cameraBitmap = BitmapFactory.decodeByteArray(data, 0,
					data.length, options);
			if (cameraBitmap == null) {
				return null;
			} else {
				// create a matrix object
				Matrix matrix = new Matrix();
				// A 90-degree turn swaps the sides, so a 1024x768 decode becomes 768x1024.
				matrix.postRotate(90); // rotate by 90 degrees

				int cameraBitmapWidth = cameraBitmap.getWidth();
				int cameraBitmapHeight = cameraBitmap.getHeight();
								

				rotatedResized = Bitmap.createBitmap(cameraBitmap, 0, 0,
						cameraBitmapWidth, cameraBitmapHeight, matrix, true);

				Log.i(TAG, "rotatedBitmap width : " + rotatedResized.getWidth()
						+ " cameraBitmap height : " + rotatedResized.getHeight());

			}
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "Memory error getting the bitmap from the camera picture", e);
			rotatedResized = composeBitmap(data, subsample + 1);
		}
		return rotatedResized;
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.fotostar_welcome_title);
	}
}
