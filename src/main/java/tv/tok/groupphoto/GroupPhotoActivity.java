/*
 * Runs a timed group-photo capture. onCreate reads optaId, server, tags and title from the intent
 * or saved state, builds a screen-ratio background, the date/time/name overlay and the preview
 * views, and posts a CaptureDelayRunnable 4000 ms later. onResume opens and configures a camera,
 * preferring a front-facing one; CameraPreview starts the preview when its surface changes and
 * releases the camera when the surface is destroyed. startCountdown chains three fade-out
 * animations ending in a CountdownEndHandler. onPictureTaken rotates and crops the shot to
 * 480x640, shows it, may save it as avatar and uploads it, with camera, displayRotation and
 * preview size shared between these steps.
 */
package tv.tok.groupphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.R;
import tv.tok.ServerInfo;
import tv.tok.sound.SoundPlayer;
import tv.tok.utils.IoUtils;
import tv.tok.utils.RandomStrings;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.XmppManager;
import tv.tok.xmpp.Jid;
import tv.tok.xmpp.data.AccountManager;
import tv.tok.xmpp.profile.ProfileData;
import tv.tok.xmpp.profile.ProfileManager;

/**
 * Activity to allow a user to take a group photo.
 *
 */
public class GroupPhotoActivity extends BaseActivity2 implements PictureCallback {

	static final String LOG_TAG = AppConfig.TAG_PREFIX + ".GroupPhotoActivity";

	/**
	 * One link of the countdown chain: it shows its view while its animation runs, hides it at the
	 * end, then either starts the next view's animation or, as the last link, calls the finished
	 * callback.
	 */
	private class CountdownListener implements AnimationListener {
		private Animation nextAnimation;
		private CountdownCallback listener;
		private View view;
		private View nextView;

		public CountdownListener(View view, Animation nextAnimation, View nextView) {
			this.nextAnimation = nextAnimation;
			this.view = view;
			this.nextView = nextView;
		}

		public void setOnFinishedListener(CountdownCallback listener) {
			this.listener = listener;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			view.setVisibility(View.GONE);
			// A pending next step takes priority, so a link that has both a next animation and a
			// callback only ever starts the next animation.
			if (nextAnimation != null && nextView != null) {
				nextView.startAnimation(nextAnimation);
			} else if (listener != null) {
				listener.onFinished();
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			// no action to take
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// Each number becomes visible only when its own animation starts and is hidden again
			// when it ends, so only one number shows at a time.
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Called once, by the last CountdownListener of the chain, after the final number has faded
	 * out.
	 */
	interface CountdownCallback {
		void onFinished();
	}

	//variables

	private String optaId;
	/**
	 * Host part of serverUrl; kept so it can be written to and read back from the saved state.
	 */
	private String server;
	private String tags;
	private String title;
	private String serverUrl;
	/**
	 * Ten-character id made per onCreate and passed to the upload; it is not saved in the instance
	 * state, so a recreated activity gets a new one.
	 */
	private String randomId;
	/**
	 * Account username with every "@" replaced by the literal text "\40", or null when no account
	 * is logged in; later rebuilt into a Jid for the profile lookups.
	 */
	private String userJid;
	
	ProgressBar progressBar;
	
	/**
	 * Shared with CameraPreview: surfaceDestroyed sets it to null and releases it, and onResume
	 * opens a new one only while it is null.
	 */
	Camera camera;
	int cameraId;
	/**
	 * Degrees from computeDisplayOrientation; used for the preview orientation, to pick sizes and,
	 * negated, to rotate the captured JPEG.
	 */
	int displayRotation;
	boolean shutterSoundDisabled;
	/**
	 * Preview size in display orientation (width and height swapped at 90 or 270 degrees), read by
	 * CameraPreview.surfaceCreated to size the surface.
	 */
	private int previewWidth;
	private int previewHeight;

	private CameraPreview preview;
	private ImageView resultView;

	/**
	 * True between onStop and the next onStart; startCountdown does nothing while it is set.
	 */
	boolean stopped;

	private OrientationEventListener orientationListener;

	/**
	 * Background fitted to the screen ratio in onCreate and recycled in onDestroy.
	 */
	private Bitmap croppedBitmap;

	/**
	 * Called when the activity is first created
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass gets null so it restores nothing itself; the keys written by
		// onSaveInstanceState are read from savedInstanceState below.
		super.onCreate(null);

		if (savedInstanceState != null) {
			optaId = savedInstanceState.getString("optaId");
			server = savedInstanceState.getString("server");
			tags = savedInstanceState.getString("tags");
			title = savedInstanceState.getString("title");
			serverUrl = "http://" + server + "/groupphoto";
		} else {
			optaId = getIntent().getStringExtra("optaId");
			server = getIntent().getStringExtra("server");
			tags = getIntent().getStringExtra("tags");
			title = getIntent().getStringExtra("title");
			serverUrl = "http://" + server + "/groupphoto";
		}

		// All view and state setup is skipped while isAborting() is true.
		if (!isAborting()) {
			// load the background bitmap
			Point size = new Point();
			getWindowManager().getDefaultDisplay().getSize(size);
			int width = size.x;
			int height = size.y;
			// The size hint is half the longer screen side, for example 960 for a 1080x1920
			// display.
			Bitmap bm = BitmapLoader.load(this, Math.max(width, height) / 2);

			// fit the bitmap to the screen ratio
			if (bm != null) {
				int bmWidth = bm.getWidth();
				int bmHeight = bm.getHeight();

				float desiredRatio = (float)width / (float)height;
				float actualRatio = (float)bmWidth / (float)bmHeight;

				// Ratios within 0.2 are used uncropped: a 1080x1920 screen (0.5625) and a 720x960
				// bitmap (0.75) differ by 0.1875, so the bitmap is kept as is.
				final float EPSILON = 0.2f;

				if (Math.abs(desiredRatio - actualRatio) < EPSILON) { // bitmap fits the screen already
					croppedBitmap = bm;
				} else { // crop the outside of the background image
					int croppedBitmapWidth;
					int croppedBitmapHeight;
					// Screen wider than the bitmap: a 1920x1080 screen (1.778) with a 960x960
					// bitmap keeps width 960, gets height round(960 / 1.778) = 540 and offsetY
					// (960 - 540) / 2 = 210.
					if (desiredRatio > actualRatio) { // keep width, crop height
						croppedBitmapWidth = bmWidth;
						croppedBitmapHeight = Math.round((float)bmWidth / desiredRatio);
					} else { // keep height, crop width
						// Screen narrower than the bitmap: a 1080x1920 screen (0.5625) with a
						// 960x960 bitmap gets width round(0.5625 * 960) = 540, keeps height 960,
						// and offsetX is 210.
						croppedBitmapWidth = Math.round(desiredRatio * bmHeight);
						croppedBitmapHeight = bmHeight;
					}

					int offsetX = (bmWidth - croppedBitmapWidth) / 2;
					int offsetY = (bmHeight - croppedBitmapHeight) / 2;
					// The clamps and the bounds checks in the call below keep the region inside
					// the source, since createBitmap throws when the rectangle runs past the
					// bitmap's edges.
					if (offsetX < 0) { offsetX = 0; }
					if (offsetY < 0) { offsetY = 0; }
					croppedBitmap = Bitmap.createBitmap(bm, offsetX, offsetY,
							(croppedBitmapWidth > (bmWidth - offsetX) ? (bmWidth - offsetX) : croppedBitmapWidth),
							(croppedBitmapHeight > (bmHeight - offsetY) ? (bmHeight - offsetY) : croppedBitmapHeight));

					// createBitmap can hand back the source itself when the region covers all of
					// it, so the source is recycled only when a new bitmap was made.
					if (croppedBitmap != bm) {
						bm.recycle();
					}
				}
			}

			randomId = RandomStrings.generate(10);

			AccountManager acctManager = AccountManager.getInstance();
			if (acctManager.isLoggedIn(this)) {
				// The escaped form is what the rest of this activity uses as userJid.
				userJid = AccountManager.getInstance().getUsername(this).replace("@", "\\40");
			} else {
				userJid = null;
			}

			// give the layout to the activity
			setContentView(R.layout.toktv_activity_group_photo);

			// get progressbar view
			progressBar = (ProgressBar) findViewById(R.id.progressbar);
			
			//create the camera preview
			preview = new CameraPreview(this);
			// The result view starts hidden and is added after the preview; onPictureTaken shows
			// it and hides the preview.
			resultView = new ImageView(this);
			resultView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			resultView.setVisibility(View.GONE);
			// put the preview and the result view in the preview container
			ViewGroup previewContainer = (ViewGroup) findViewById(R.id.preview_container);
			previewContainer.addView(preview);
			previewContainer.addView(resultView);

			ImageView bg = (ImageView) findViewById(R.id.groupphoto_bg);
			if (this.croppedBitmap != null) {
				bg.setImageBitmap(croppedBitmap);
			}

			//get view holding date info
			TextView dateTextView = (TextView) findViewById(R.id.date);
			TextView timeTextView = (TextView) findViewById(R.id.time);
			TextView nameTextView = (TextView) findViewById(R.id.name);

			// set up the date / time / name ontop of the preview
			Date date = new Date();
			CharSequence dateString = DateFormat.format("EEEE d MMMM", date);
			// The formatted date is lowercased with the default locale.
			dateTextView.setText(dateString.toString().toLowerCase(Locale.getDefault()));
			// The time format follows the device's 24-hour setting.
			if (DateFormat.is24HourFormat(this)) {
				timeTextView.setText(DateFormat.format("k:mm", date));
			} else {
				timeTextView.setText(DateFormat.format("h:mm a", date));
			}
			String name = "";
			if (userJid != null) {
				Jid jid = new Jid();
				// Rebuilds the full address from the escaped username and the server domain; the
				// name stays empty when there is no profile or no login.
				jid.set(userJid + "@" + ServerInfo.getInstance(this).getDomain());
				ProfileData data = ProfileManager.getInstance().getProfile(jid);
				if (data != null) { name = StringUtils.emptyIfNull(data.getName()).trim(); }
			}
			nameTextView.setText(name);

			Handler handler = new Handler();
			// The 4000 ms delay counts from onCreate, not from when the camera is opened in
			// onResume.
			handler.postDelayed(new CaptureDelayRunnable(this), 4000);

			// Enabled in each onResume and disabled in each onPause.
			orientationListener = new OrientationHandler(this, this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		stopped = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!isAborting()) {
			// Marks the activity stopped so a countdown posted earlier will not start, and stops
			// the countdown sound played under id 1.
			stopped = true;
			SoundPlayer.stop(1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycled only at destroy, after the background view no longer needs it, and nulled so it
		// is never recycled twice.
		if (croppedBitmap != null) {
			croppedBitmap.recycle();
			croppedBitmap = null;
		}
	}

	/**
	 * Builds the chain three -> two -> one; returns at once if the activity has been stopped, so
	 * no countdown starts off screen.
	 */
	final void startCountdown() {
		if (stopped) {
			return;
		}

		ImageView three = (ImageView) findViewById(R.id.number_three);
		ImageView two = (ImageView) findViewById(R.id.number_two);
		ImageView one = (ImageView) findViewById(R.id.number_one);

		// Three separate Animation instances are needed because each carries its own listener, and
		// one instance can hold only one.
		Animation threeAnim = AnimationUtils.loadAnimation(this, R.anim.toktv_group_photo_number_fade_out);
		Animation twoAnim = AnimationUtils.loadAnimation(this, R.anim.toktv_group_photo_number_fade_out);
		Animation oneAnim = AnimationUtils.loadAnimation(this, R.anim.toktv_group_photo_number_fade_out);

		CountdownListener threeListener = new CountdownListener(three, twoAnim, two);
		CountdownListener twoListener = new CountdownListener(two, oneAnim, one);
		CountdownListener oneListener = new CountdownListener(one, null, null);

		// Only the last link gets the end callback; the first two only pass on to the next number.
		oneListener.setOnFinishedListener(new CountdownEndHandler(this));

		threeAnim.setAnimationListener(threeListener);
		twoAnim.setAnimationListener(twoListener);
		oneAnim.setAnimationListener(oneListener);

		// The countdown sound starts together with the first number, under the same id 1 that
		// onStop stops.
		SoundPlayer.play(this, 1, R.raw.countdown);

		three.startAnimation(threeAnim);
	}

	@Override
	public void onPictureTaken(byte[] data, Camera cam) {
		// The JPEG is turned by the negative of the preview orientation; for a front camera whose
		// sensor reports 270 at ROTATION_0, displayRotation is 90 and the image is rotated by -90.
		Bitmap bitmap = decodeWithRotation(data, -displayRotation);
		if (bitmap == null) {
			Toast.makeText(this, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// A bitmap with a zero side is treated like a failed decode: error toast and finish.
		if (width > 0 && height > 0) {
			// Output is always 480x640 portrait.
			int destWidth = 480;
			int destHeight = 640;
			Bitmap scaledBitmap;
			if (width == destWidth && height == destHeight) {
				// no need to crop
				scaledBitmap = bitmap;
			} else {
				// check if width or height needs to be cropped
				float wantedRatio = (float)destWidth / (float)destHeight;
				float actualRatio = (float)width / (float)height;
				int croppedWidth;
				int croppedHeight;
				// Too tall: 720x1280 (0.5625 < 0.75) keeps width 720 and crops height to round(720
				// / 0.75) = 960 with offsetY 160; too wide: 1280x720 keeps height 720 and crops
				// width to 540 with offsetX 370.
				if (actualRatio < wantedRatio) { // crop height
					croppedWidth = width;
					croppedHeight = Math.round((float)width / wantedRatio);
				} else { // crop width
					croppedWidth = Math.round(wantedRatio * height);
					croppedHeight = height;
				}
				int offsetX = (width - croppedWidth) / 2;
				int offsetY = (height - croppedHeight) / 2;

				// create a scaled bitmap from the centered cropped part of the original bitmap
				scaledBitmap = Bitmap.createBitmap(destWidth, destHeight, Config.ARGB_8888);
				// Drawing the centered source rectangle into the full 480x640 rectangle scales the
				// crop to the target; the original is recycled afterwards because only the copy is
				// used from here on.
				Canvas scaledCanvas = new Canvas(scaledBitmap);
				scaledCanvas.drawBitmap(bitmap, new Rect(offsetX, offsetY, offsetX + croppedWidth, offsetY + croppedHeight),
					new Rect(0, 0, destWidth, destHeight), null);

				bitmap.recycle();
			}

			try {
				// A failing stopPreview is only printed, so the result is still shown and
				// uploaded.
				cam.stopPreview();
			} catch (Throwable t) { t.printStackTrace(); }

			resultView.setImageBitmap(scaledBitmap);
			resultView.setVisibility(View.VISIBLE);
			preview.setVisibility(View.GONE);

			// An avatar is only created for a logged-in user who has none yet.
			if (userJid != null) {
				Jid jid = XmppManager.getInstance().toJid(userJid);
				boolean userHasAvatar = ProfileManager.getInstance().hasAvatar(jid);
				if (!userHasAvatar) { //only try to create if user has no avatar
					saveAvatar(jid, scaledBitmap);
				}
			}

			//upload photo to server
			uploadPhoto(scaledBitmap, serverUrl, optaId, userJid, randomId, tags, title);

		} else {
			Toast.makeText(this, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
			finish();
		}
	}


	/**
	 * Scales the photo so its shorter side fills a square of the configured side and center-crops
	 * it: with a side of 240 a 480x640 photo gets scale max(0.5, 0.375) = 0.5, becomes 240x320 and
	 * is shifted up by 40.
	 */
	private void saveAvatar(Jid jid, Bitmap orig) {
		//Resize bitmap
		ByteArrayOutputStream stream;

		try {
			//Scale and center-crop to a square
			Bitmap scaledBack;
			float ow = orig.getWidth();
			float oh = orig.getHeight();
			int side = getResources().getInteger(R.integer.toktv_profile_picture_side);
			float scale = Math.max(side/ow, side/oh);
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			matrix.postTranslate(-(ow*scale-side)/2.0f, -(oh*scale-side)/2.0f);

			Paint sPaint = new Paint();
            sPaint.setColor(Color.TRANSPARENT);
            scaledBack = Bitmap.createBitmap(side , side, Config.ARGB_8888);
            Canvas scaledCanvas = new Canvas(scaledBack);
            scaledCanvas.drawRect(0, 0, side, side, sPaint);
            scaledCanvas.drawBitmap(orig, matrix, null);

            //Convert to byte array
            stream = new ByteArrayOutputStream();
            // JPEG at quality 100, into memory only.
            scaledBack.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            // Closing a ByteArrayOutputStream keeps its contents, so toByteArray below still
            // returns the JPEG.
            IoUtils.closeQuietly(stream);

            scaledBack.recycle();

        } catch (Throwable t) {
        	// Any failure returns before the profile save, which is why stream is always assigned
        	// when it is read below.
        	Log.e(LOG_TAG, "unexpected error while converting picture to avatar", t);
            return;
        }

        // Save as avatar
        try {
			// The existing name, status and mood are passed back unchanged, or null when no
			// profile is known, so only the picture changes.
			ProfileData data = ProfileManager.getInstance().getProfile(jid);

			String name = null;
			String status = null;
			String mood = null;

			if (data != null) {
				name = data.getName();
				status = data.getStatus();
				mood = data.getMood();
			}

			ProfileManager.getInstance().saveProfile(jid, name, status, mood, stream.toByteArray(), null, null);
        } catch (Throwable t) {
        	Log.e(LOG_TAG, "unexpected error while saving new avatar", t);
        }
	}
	
	private void uploadPhoto(Bitmap bitmap, String url, String token, String username, String id, String tag, String title) {
		// The task takes title before tag, the reverse of this method's parameter order.
		new SaveGroupPhotoTask(this, bitmap, url, token, username, id, title, tag).execute();
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);

		// The four keys are saved together only when optaId is set; without them onCreate reads
		// null for each.
		if (optaId != null) {
			outState.putString("optaId", optaId);
			outState.putString("server", server);
			outState.putString("tags", tags);
			outState.putString("title", title);
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();

		if (!isAborting()) {
			// A camera is opened only when none is held: on the first resume, or after
			// surfaceDestroyed released it.
			if (camera == null) {

				// Falls back to camera 0 when no front-facing camera is found; the loop picks the
				// first front-facing id.
				cameraId = 0;

				try {

					// find the right camera id
					// try to get front-facing camera if available
					int numberOfCameras = Camera.getNumberOfCameras();
					for (int i = 0; i < numberOfCameras; i++) {
						CameraInfo cameraInfo = new CameraInfo();
						Camera.getCameraInfo(i, cameraInfo);
						if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
							cameraId = i;
							break;
						}
					}

					// A null result is turned into an exception so both failures share the
					// toast-and-finish path.
					Camera tmpCamera = Camera.open(cameraId);

					if (tmpCamera == null) {
						throw new Exception("camera is null");
					}
					camera = tmpCamera;
				} catch (Exception e) {
					Log.e(LOG_TAG, "unable to open camera", e);
					Toast.makeText(this, "unable to open camera", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}

				shutterSoundDisabled = false;
				// Shutter sound control exists from API 17 and only where the camera reports it
				// can be disabled; failures are printed and leave the flag false.
				if (Build.VERSION.SDK_INT >= 17) {
					try {
						CameraInfo cameraInfo = new CameraInfo();
						Camera.getCameraInfo(cameraId, cameraInfo);
						if (cameraInfo.canDisableShutterSound) {
							camera.enableShutterSound(false);
							shutterSoundDisabled = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Computed once per camera open from the current display rotation.
				displayRotation = computeDisplayOrientation(this, cameraId);

				Camera.Parameters params = camera.getParameters();

				// get the optimal capture sizes
				Size previewSize = chooseOptimalSize(params.getSupportedPreviewSizes(), params.getPreviewSize(), displayRotation);
				Size pictureSize = chooseOptimalSize(params.getSupportedPictureSizes(), params.getPictureSize(), displayRotation);
				params.setPreviewSize(previewSize.width, previewSize.height);
				params.setPictureSize(pictureSize.width, pictureSize.height);

				// set auto picture focus
				if(Build.VERSION.SDK_INT >= 14) {
					if(supports(params.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
						params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
					}
				} else {
					if(supports(params.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO)) {
						params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
					}

				}

				// set auto flicker correction
				if (supports(params.getSupportedAntibanding(), Camera.Parameters.ANTIBANDING_AUTO)) {
					params.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
				}

				// set auto colour balance
				if (supports(params.getSupportedWhiteBalance(), Camera.Parameters.WHITE_BALANCE_AUTO)) {
					params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
				}

				try {
					// A rejected parameter set is printed and skipped, so the camera still opens.
					camera.setParameters(params);
				} catch (Throwable t) { t.printStackTrace(); }

				camera.setDisplayOrientation(displayRotation);

				// At 90 or 270 degrees the preview is shown rotated, so a 640x480 preview size
				// becomes 480 wide and 640 high on screen.
				if (displayRotation == 90 || displayRotation == 270) {
					previewWidth = previewSize.height;
					previewHeight = previewSize.width;
				} else {
					previewWidth = previewSize.width;
					previewHeight = previewSize.height;
				}

			}

			orientationListener.enable();
		}
	}

	/**
	 * Disables the listener to rotate with the device
	 */
	@Override
	protected void onPause() {
		super.onPause();
		orientationListener.disable();
	}

	/**
	 * Degrees to pass to setDisplayOrientation, from the sensor orientation and the display
	 * rotation: front sensor 270 at ROTATION_0 gives (360 - 270) % 360 = 90; back sensor 90 at
	 * ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
	 */
	static int computeDisplayOrientation(Activity activity, int cameraId) {
		CameraInfo cameraInfo = new CameraInfo();
		Camera.getCameraInfo(cameraId, cameraInfo);

		// get the angle to rotate the screen
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0: degrees = 0; break;
		case Surface.ROTATION_90: degrees = 90; break;
		case Surface.ROTATION_180: degrees = 180; break;
		case Surface.ROTATION_270: degrees = 270; break;
		}

		int result;
		if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
			result = (cameraInfo.orientation + degrees) % 360;
			// Front cameras preview mirrored, so the angle is turned the other way round.
			result = (360 - result) % 360;  // compensate the mirror
		} else {  // back-facing
			result = (cameraInfo.orientation - degrees + 360) % 360;
		}

		return result;
	}

	/**
	 * Picks the size whose aspect ratio is nearest 480x640 (or 640x480 at 90 or 270 degrees),
	 * breaking exact ratio ties by the smallest area difference from 307200 pixels; fewer than two
	 * sizes, or a null list, gives the default.
	 */
	private static Camera.Size chooseOptimalSize(List<Camera.Size> supportedSizes, Camera.Size defaultSize, int displayOrientation) {
		if (supportedSizes != null && supportedSizes.size() >= 2) {
			int desiredWidth, desiredHeight;
			if (displayOrientation % 180 == 0) {
				desiredWidth = 480;
				desiredHeight = 640;
			} else {
				desiredWidth = 640;
				desiredHeight = 480;
			}
			float desiredRatio = (float)desiredWidth / (float)desiredHeight;

			Camera.Size selectedSize = supportedSizes.get(0);
			float selectedRatio = (float)selectedSize.width / (float)selectedSize.height;
			float selectedRatioDiff = Math.abs(desiredRatio - selectedRatio);
			int selectedDiff = Math.abs((desiredWidth * desiredHeight) - (selectedSize.width * selectedSize.height));

			for (int i = 1; i < supportedSizes.size(); i++) {
				Camera.Size size = supportedSizes.get(i);
				float ratio = (float)size.width / (float)size.height;
				float ratioDiff = Math.abs(desiredRatio - ratio);
				int diff = Math.abs((desiredWidth * desiredHeight) - (size.width * size.height));

				// At 90 degrees, 1280x720 (ratio diff 0.444) loses to 800x600 (diff 0), and
				// 640x480 then wins the tie by area difference 0 against 172800.
				if (ratioDiff < selectedRatioDiff ||
					(ratioDiff == selectedRatioDiff && diff < selectedDiff)) {

					selectedSize = size;
					selectedRatioDiff = ratioDiff;
					selectedDiff = diff;
				}
			}
			return selectedSize;
		} else {
			return defaultSize;
		}
	}

	private static boolean supports(List<String> supportedList, String itemName) {
		// A null list counts as unsupported.
		return supportedList != null && supportedList.contains(itemName);
	}

	/*
	 * Function to decode the JPEG coming into the onPictureTaken
	 * Retries once after a garbage collection if decoding runs out of memory
	 */
	private Bitmap decodeWithRotation(byte[] input, int degrees) {
		Bitmap bitmap;
		// Decodes and optionally rotates; a failed decode returns null.
		for (int i = 0; ; i++) {
			try {
				bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);

				if (degrees != 0 && bitmap != null) {
					Bitmap rotatedBitmap = rotateBitmap(bitmap, degrees);
					// The rotated bitmap replaces the decoded one, which is recycled unless
					// createBitmap returned the same object.
					if (rotatedBitmap != bitmap) {
						bitmap.recycle();
						bitmap = rotatedBitmap;
					}
				}
				return bitmap;
			} catch (OutOfMemoryError e) {
				System.gc();
				// On the first OutOfMemoryError the loop decodes again after the collection; a
				// second one propagates out of onPictureTaken.
				if (i >= 1) {
					throw e;
				}
			}
		}
	}

	/**
	 * Rotates the bitmap by the given degrees around its center
	 */
	private Bitmap rotateBitmap(Bitmap srcBitmap, int degrees) {
		int width = srcBitmap.getWidth();
		int height = srcBitmap.getHeight();

		Matrix matrix = new Matrix();
		// Rotating about the center with createBitmap yields the rotated bounds, so a 90-degree
		// turn of 1280x720 gives 720x1280, filtered.
		matrix.postRotate(degrees, (float)width / 2, (float)height / 2);

		return Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
	}

	/**
	 * Shows the camera preview
	 */
	public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {

		/**
		 * The one child of this group; onLayout centers it, sized by surfaceCreated.
		 */
		private SurfaceView surfaceView;
		private SurfaceHolder holder;
		private int scaledWidth, scaledHeight; //width/height of the preview surface

		/**
		 * creates constructor for creating camera preview
		 */
		public CameraPreview(Context context) {
			super(context);
			initSurface(context);
		}

		//init all view variables needed & events
		private void initSurface(Context context) {

			surfaceView = new SurfaceView(context);
			holder = surfaceView.getHolder();
			// Before API 11 a camera preview surface must be declared as push buffers.
			if (Build.VERSION.SDK_INT < 11) {
				holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			}
			// The surface callbacks below drive starting, sizing and releasing the camera.
			holder.addCallback(this);

			addView(surfaceView);

			// placeholder size until set in surfaceCreated
			scaledWidth = 100;
			scaledHeight = 100;
		}

		// adjusted dimensions of the preview surface
		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			// Centers the surface; when it is larger than the container the offsets go negative
			// and the edges are cropped, for example 1440 wide in 1080 gives offsetX -180.
			int offsetX = (r - l - scaledWidth) / 2;
			int offsetY = (b - t - scaledHeight) / 2;

			int endX = scaledWidth + offsetX;
			int endY = scaledHeight + offsetY;

			surfaceView.layout(offsetX, offsetY, endX, endY);
		}
		
		@Override
		public void surfaceCreated(SurfaceHolder holder) {

			int width = getWidth();
			int height = getHeight();

			// The larger ratio makes the surface cover the whole container: a 1080x1920 container
			// with a 480x640 preview gives max(2.25, 3.0) = 3.0 and a 1440x1920 surface.
			float ratio = Math.max(
				(float) width / (float) previewWidth,
				(float) height / (float) previewHeight);

			scaledWidth = Math.round((float) previewWidth * ratio);
			scaledHeight = Math.round((float) previewHeight * ratio);

			// Triggers onLayout so the new size is applied.
			requestLayout(); // tell framework height/width has changed
		}
		
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			if (camera != null) {
				try {
					// Attaches and starts the preview on every surface change while a camera is
					// held; errors are ignored.
					camera.setPreviewDisplay(this.holder);
					camera.startPreview();
				} catch (Exception e) {
				}
			}
		}
		
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (camera != null) {
				// The field is cleared first so the rest of the activity sees no camera, and
				// onResume will open a fresh one.
				Camera tmp = camera;
				camera = null;

				// Each release step is guarded on its own so a failure in one still lets the later
				// steps run.
				try { tmp.cancelAutoFocus(); } catch (Throwable t) {}

				try { tmp.stopPreview(); } catch (Throwable t) {}

				try {
					tmp.setPreviewDisplay(null);
				} catch (IOException e) {
				}

				tmp.setPreviewCallback(null);
				// Releasing frees the device camera for other users.
				tmp.release();
			}
		}
	}
}
