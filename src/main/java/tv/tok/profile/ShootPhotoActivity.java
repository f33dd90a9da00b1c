package tv.tok.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.R;
import tv.tok.utils.IoUtils;

/**
 * Shows a camera preview with a centred square guide, saves the shutter image to an app-private
 * file, and returns its path plus a rotation hint as the activity result.
 */
public class ShootPhotoActivity
        extends BaseActivity2
        implements Camera.PictureCallback, SurfaceHolder.Callback {

    /**
     * Fits every child to the preview aspect ratio and centres it, so the letterboxed preview and
     * the focus overlay get identical bounds.
     */
    private static class PreviewContainer extends ViewGroup {
        private int previewWidth;
        private int previewHeight;

        public PreviewContainer(Context context) {
            super(context);
        }

        public void setPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Children are laid out only when the container's own bounds change, so setPreviewSize
            // must be called before that layout happens.
            if (changed && (getChildCount() > 0)) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    int w = r - l;
                    int h = b - t;
                    // Example: a 1080x1920 container and a 480x640 preview give scale min(2.25,
                    // 3.0) = 2.25, so the child is 1080x1440 with a top offset of 240.
                    float scale = Math.min((float) w / previewWidth, (float) h / previewHeight);
                    int sw = (int) Math.floor((float) scale * previewWidth);
                    int sh = (int) Math.floor((float) scale * previewHeight);
                    int sl = (w - sw) / 2;
                    int st = (h - sh) / 2;
                    child.layout(sl, st, sl + sw, st + sh);
                }
            }
        }
    }

    /**
     * Dims the area outside a centred focus rectangle and outlines it. Sizes are set in preview
     * pixels and scaled to the view here.
     */
    private static class PreviewFocusOverlay extends View {
        private int previewWidth;
        private int previewHeight;
        private int focusWidth;
        private int focusHeight;
        private int viewWidth;
        private int viewHeight;
        private Paint paint;

        public PreviewFocusOverlay(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        public void setPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
        }

        public void setFocusSize(int width, int height) {
            focusWidth = width;
            focusHeight = height;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (changed) {
                viewWidth = right - left;
                viewHeight = bottom - top;
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Each axis is scaled separately. Because the container keeps the preview aspect
            // ratio, both factors match. Example: focus 432 in a 480-wide preview shown 1080 wide
            // gives 972.
            int sFocusWidth = Math.round((float) focusWidth * ((float) viewWidth / previewWidth));
            int sFocusHeight = Math.round((float) focusHeight * ((float) viewHeight / previewHeight));
            int focusLeft = (viewWidth - sFocusWidth) / 2;
            int focusTop = (viewHeight - sFocusHeight) / 2;
            int focusRight = focusLeft + sFocusWidth;
            int focusBottom = focusTop + sFocusHeight;

            // Four translucent bands cover the whole view except the focus rectangle: full-height
            // left and right bands, then top and bottom bands between them.
            paint.setColor(0x60000000);
            canvas.drawRect(0, 0, focusLeft, viewHeight, paint);
            canvas.drawRect(focusRight, 0, viewWidth, viewHeight, paint);
            canvas.drawRect(focusLeft, 0, focusRight, focusTop, paint);
            canvas.drawRect(focusLeft, focusBottom, focusRight, viewHeight, paint);

            // The frame is drawn about 2 px thick, straddling the focus rectangle's edges.
            paint.setColor(0x88FFFFFF);
            canvas.drawRect(focusLeft, focusTop, focusRight + 1, focusTop + 2, paint); // top
            canvas.drawRect(focusLeft, focusTop + 2, focusLeft + 2, focusBottom - 1, paint); // left
            canvas.drawRect(focusRight - 1, focusTop, focusRight + 1, focusBottom - 1, paint); // right
            canvas.drawRect(focusLeft, focusBottom - 1, focusRight + 1, focusBottom + 1, paint); // bottom
        }
    }

    static final String LOG_TAG = AppConfig.LOG_TAG + ".ShootPhotoActivity";

    Camera camera;
    int displayRotation;
    int cameraId;
    boolean previewing;
    private PreviewContainer previewContainer;
    private SurfaceHolder surfaceHolder;
    private PreviewFocusOverlay focusOverlay;
    private OrientationEventListener orientationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shouldSkipSetup()) {
            return;
        }

        previewing = false;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        setContentView(root);

        SurfaceView preview = new SurfaceView(this);
        preview.setKeepScreenOn(true);
        surfaceHolder = preview.getHolder();
        // Before Honeycomb, a camera preview surface has to be declared as push-buffer type.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        surfaceHolder.addCallback(this);

        focusOverlay = new PreviewFocusOverlay(this);
        previewContainer = new PreviewContainer(this);
        previewContainer.addView(preview);
        previewContainer.addView(focusOverlay);
        // The preview container is added before the shutter overlay, so the shutter stays on top.
        addContentView(previewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        ViewGroup overlay = new FrameLayout(this);
        View v = getLayoutInflater().inflate(R.layout.toktv_activity_profile_shoot_photo_overlay, overlay);
        ((ImageView) v.findViewById(R.id.shutter)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ((camera != null) && previewing) {
                    previewing = false;
                    camera.takePicture(null, null, ShootPhotoActivity.this);
                }
            }
        });
        addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        orientationListener = new OrientationEventListener(this) {
            public void onOrientationChanged(int orientation) {
            }
        };
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();

        if (shouldSkipSetup()) {
            return;
        }

        // The camera is opened only when none is held. surfaceDestroyed releases it and nulls the
        // field, so the next resume reopens it.
        if (camera == null) {
            try {
                // Uses the first front-facing camera. If there is none, camera 0 is used.
                cameraId = 0;
                int numCameras = Camera.getNumberOfCameras();
                for (int i = 0; i < numCameras; i++) {
                    Camera.CameraInfo ci = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, ci);
                    if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        break;
                    }
                }

                camera = Camera.open(cameraId);
                // A null result is treated the same as an exception: the user sees a toast and the
                // activity finishes.
                if (camera == null) {
                    throw new Exception("camera is null");
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "unable to open camera", e);
                camera = null;
                Toast.makeText(this, "unable to open camera", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            Camera.Parameters cparams = camera.getParameters();
            Camera.Size psize = cparams.getPreviewSize();
            displayRotation = getCameraDisplayOrientation(this, cameraId);
            // Continuous-picture focus exists only from API 14. Each mode is applied only if the
            // device lists it.
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                if (supportsMode(cparams.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    cparams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
            } else {
                if (supportsMode(cparams.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO)) {
                    cparams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }
            if (supportsMode(cparams.getSupportedAntibanding(), Camera.Parameters.ANTIBANDING_AUTO)) {
                cparams.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
            }
            if (supportsMode(cparams.getSupportedWhiteBalance(), Camera.Parameters.WHITE_BALANCE_AUTO)) {
                cparams.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            }
            // All parameter changes are applied in one call after every mode has been checked.
            camera.setParameters(cparams);
            camera.setDisplayOrientation(displayRotation);

            int previewWidth;
            int previewHeight;
            // Preview size is reported in sensor orientation. At 90 or 270 degrees width and
            // height are swapped to match the screen, so 640x480 becomes 480x640.
            if ((displayRotation == 90) || (displayRotation == 270)) {
                previewWidth = psize.height;
                previewHeight = psize.width;
            } else {
                previewWidth = psize.width;
                previewHeight = psize.height;
            }
            focusOverlay.setPreviewSize(previewWidth, previewHeight);
            previewContainer.setPreviewSize(previewWidth, previewHeight);

            // The focus square is 90% of the shorter preview side, so 480 gives 432.
            int focusSize;
            if (previewWidth < previewHeight) {
                focusSize = Math.round(previewWidth * 0.90f);
            } else {
                focusSize = Math.round(previewHeight * 0.90f);
            }
            focusOverlay.setFocusSize(focusSize, focusSize);
            if ((surfaceHolder.getSurface() != null) && surfaceHolder.getSurface().isValid()) {
                surfaceChanged(surfaceHolder, 0, 0, 0);
            }
        }

        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
        surfaceDestroyed(surfaceHolder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * The preview starts only once the surface has a size. On failure the error is logged, the user
     * sees a toast and the activity finishes.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                previewing = true;
            } catch (Exception e) {
                Log.e(LOG_TAG, "unable to start preview", e);
                Toast.makeText(this, "unable to start preview", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The field is cleared before teardown, so a null camera marks it as released.
            Camera colcam = camera;
            camera = null;
            previewing = false;
            colcam.cancelAutoFocus();
            colcam.stopPreview();
            try {
                colcam.setPreviewDisplay(null);
            } catch (IOException e) {

            }
            colcam.setPreviewCallback(null);
            colcam.release();
        }
    }

    /**
     * Degrees to pass to setDisplayOrientation. The front-camera branch compensates for mirroring.
     * Examples: front sensor at 270 with rotation 0 gives 90; back sensor at 90 with display at 90
     * gives 0.
     */
    static int getCameraDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, ci);
        int rot = activity.getWindowManager().getDefaultDisplay().getRotation();
        int deg = 0;
        switch (rot) {
            case Surface.ROTATION_90: deg = 90;  break;
            case Surface.ROTATION_180: deg = 180; break;
            case Surface.ROTATION_270: deg = 270; break;
        }
        return (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ?
                ((360 - ((deg + ci.orientation) % 360)) % 360) :
                ((ci.orientation - deg + 360) % 360);
    }

    /**
     * A null list from the camera means the feature is unsupported.
     */
    private static boolean supportsMode(List<String> modes, String mode) {
        return (modes != null) && modes.contains(mode);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Uses a fixed file name, so each capture overwrites the previous result.
        File inputFile = new File(getFilesDir(), ".toktv_shootphotoactivity_result.bin");
        FileOutputStream fos = null;
        ByteArrayInputStream is = null;

        try {
            is = new ByteArrayInputStream(data);
            fos = new FileOutputStream(inputFile);
            IoUtils.copy(is, fos);
        } catch (Exception e) {
            Log.e(LOG_TAG, "unable to save file " + inputFile.getAbsolutePath(), e);
            Toast.makeText(this, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
            finish();
            return;
        } finally {
            // Both streams are closed in every path, including the failure path that finishes the
            // activity.
            IoUtils.close(fos);
            IoUtils.close(is);
        }

        Intent data2 = new Intent();
        data2.putExtra("path", inputFile.getAbsolutePath());
        // The caller gets the display rotation negated, so a 90-degree display yields -90.
        data2.putExtra("rotation", -displayRotation);
        setResult(RESULT_OK, data2);
        finish();
    }
}
