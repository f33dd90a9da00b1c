/*
 * Plays one video full screen, taking its source from the launch intent: a static camera's URL, or
 * else a network or local file address. When a type extra is present it drives the custom overlay.
 * The overlay auto-hides after five seconds, and while the screen is resumed it polls
 * StadiumVisionHandler every five seconds so the replay and streaming buttons follow the reported
 * state. Without a type extra it falls back to a standard MediaController. Overlay actions and the
 * back button start the next player screen and pass along the current or previous camera, so
 * moving between cameras, streaming and replay builds a chain of these screens.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cisco.svm.app.StadiumVisionMobile;
import com.cisco.svm.channel.SVMChannel;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class StadiumVisionVideoActivity extends FragmentActivity implements StadiumVisionStateListener, StadiumVisionVideoOverlayListener {

    /**
     * Milliseconds the overlay stays up after being shown before startAutoHide fades it out.
     */
    private static final int AUTOHIDE_DELAY = 5000;

    /**
     * Prefix of the navigation section sent to statistics and to the protocol; the camera name is
     * appended, so a camera named North gives f_stadiumVision/s_playChannel/p_North.
     */
    private static final String CHANNEL_NAV = "f_stadiumVision/s_playChannel/p_";

    /**
     * Values for the type extra. Any non-empty type turns on the overlay; CAMERA also lets the
     * streaming button follow the reported state, and STREAMING hides that button.
     */
    public static final String CAMERA = "camera";

    public static final String REPLAY = "";

    public static final String STREAMING = "streaming";

    StadiumVisionVideoOverlayView overlay;

    VideoView video;

    /**
     * Channel or static camera shown before this screen, if any; onBackPressed reopens the first
     * one that is set, checking the channel first.
     */
    SVMChannel previousCamera;

    StaticCamera previousStaticCamera;

    /**
     * Path or URL from the video extra, used only when no currentCamera was passed.
     */
    String videoUri;

    StaticCamera currentCamera = null;

    /**
     * Set to an empty string when the extra is absent, so the equalsIgnoreCase checks never see
     * null.
     */
    String type = "";

    /**
     * timer drives the overlay auto-hide and is replaced on each startAutoHide call; stateTimer
     * polls the stadium state while resumed. onPause cancels both.
     */
    Timer timer = null;
    Timer stateTimer = null;

    /**
     * Stays empty when no camera was passed, so the tracked section is then just the prefix.
     */
    String currentCameraName = "";

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_stadium_vision_video);

        // Parse parameter data
        Intent intent = getIntent();
        videoUri = intent.getStringExtra("video");
        currentCamera = (StaticCamera) intent.getSerializableExtra("currentCamera");
        type = intent.getStringExtra("type");
        if (type == null) {
            type = "";
        }

        if (currentCamera != null) {
            currentCameraName = currentCamera.getName();
        }

        // Tracking and protocol events are sent from background tasks so the network work stays
        // off the UI thread; both use the same section name.
        new AsyncTask<Void,Void,Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // send start event using tracking
                MyClubStatisticsManager statsManager = MyClubStatisticsManager.getInstance();
                String json = statsManager.getNavigationData(null, CHANNEL_NAV + currentCameraName);
                statsManager.sendStatistics(json, 3);
                return null;
            }

        }.execute();

        //send start event using STANDALONE PROTOCOL
        new AsyncTask<Void,Void,Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // A protocol failure only loses the navigation event; playback goes on.
                    AppController.getInstance().sendCommand(ProtocolInterface.C_CMD_NAVIGATION_SECTION_ENTER, new Object[][]{{CHANNEL_NAV + currentCameraName, null}});
                } catch (GProtocolException e) {
                    // nothing
                }
                return null;
            }

        }.execute();


        previousCamera = intent.getParcelableExtra("previousCamera");
        previousStaticCamera = (StaticCamera) intent.getSerializableExtra("previousStaticCamera");


        overlay = (StadiumVisionVideoOverlayView) findViewById(com.dalnoren.mcclient.MyMadrid.R.id.overlay);
        video = (VideoView) findViewById(R.id.video);

        // A static camera's URL takes precedence over the video extra. Otherwise an address
        // starting with http (which also covers https) is streamed, and anything else is read as a
        // local file path.
        if (currentCamera != null) {
            video.setVideoURI(Uri.parse(currentCamera.getUrl()));
        } else {

            if (videoUri.startsWith("http")) {
                video.setVideoURI(Uri.parse(videoUri));
            } else {
                video.setVideoURI(Uri.fromFile(new File(videoUri)));
            }
        }

        // With a type, the custom overlay replaces the MediaController: rewind is hidden, and the
        // camera selector opens on the current camera.
        if ( !type.equalsIgnoreCase("")) {
            overlay.setVisibility(View.VISIBLE);
            overlay.setListener(this);
            overlay.setRewindVisibility(View.GONE,View.GONE, 0);
            overlay.setCameras(View.VISIBLE,null,currentCamera);

            // Already streaming, so the button that opens streaming is hidden.
            if (type.equalsIgnoreCase(StadiumVisionVideoActivity.STREAMING)) {
                overlay.setStreamingVisibility(View.GONE);
            }

            findViewById(com.dalnoren.mcclient.MyMadrid.R.id.videoPlayerLayout).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // hideControls sets INVISIBLE only when its fade ends, so a tap during the
                    // fade-out still counts as visible and hides again. Showing restarts the
                    // auto-hide countdown; hiding cancels it.
                    if ( overlay.getVisibility() == View.INVISIBLE ) {
                        showControls();
                        startAutoHide();
                    } else {
                        hideControls();
                        if ( timer != null ) {
                            timer.cancel();
                            timer = null;
                        }
                    }

                }

            });

            // The overlay starts visible and fades after AUTOHIDE_DELAY unless it is tapped.
            startAutoHide();

        } else {
            MediaController controller = new MediaController(this);
            controller.setAnchorView(video);
            controller.setMediaPlayer(video);
            video.setMediaController(controller);
        }

        video.start();

        // Returning false leaves errors to VideoView's default handling.
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }

        });
    }

    /**
     * Before finishing, reopens whatever was shown before. A channel goes to
     * StadiumVisionVideoPlayerActivity in the configured scaling mode, and a static camera reopens
     * this activity in camera mode. With neither, back just finishes.
     */
    @Override
    public void onBackPressed() {
        if(previousCamera!=null) {
            Intent intent = new Intent();
            intent.putExtra("channel", previousCamera);
            intent.putExtra("videoScalingMode", StadiumVisionConstants.VIDEO_SCALING_MODE);
            intent.setClass(StadiumVisionVideoActivity.this, StadiumVisionVideoPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if ( previousStaticCamera != null ) {
            Intent intent = new Intent();
            intent.putExtra("type", CAMERA);
            intent.putExtra("currentCamera", previousStaticCamera);
            intent.setClass(StadiumVisionVideoActivity.this, StadiumVisionVideoActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * Only the overlay mode talks to StadiumVisionMobile. Polling starts at once and repeats every
     * 5000 ms, and this activity registers for onStateChanged.
     */
    @Override
    public void onResume() {

        super.onResume();

        if ( !type.equalsIgnoreCase("")) {
            StadiumVisionMobile.onResume();

            stateTimer = new Timer();
            stateTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    StadiumVisionHandler.checkSVMState(StadiumVisionVideoActivity.this);
                }

            }, 0, 5000);


            StadiumVisionHandler.addListener(this);
        }
    }

    @Override
    public void onPause() {
        // Undoes onResume in reverse order: the listener is removed first, then polling stops,
        // then StadiumVisionMobile is paused.
        if ( !type.equalsIgnoreCase("")) {
            StadiumVisionHandler.removeListener(this);
            if ( stateTimer != null ) {
                stateTimer.cancel();
                stateTimer = null;
            }
            StadiumVisionMobile.onPause();
        }

        // The auto-hide timer is cancelled in every mode, so no fade runs while paused.
        if ( timer != null ) {
            timer.cancel();
            timer = null;
        }

        super.onPause();
    }

    /**
     * Posting to the overlay moves the view updates onto the UI thread, whatever thread reports
     * the state. Only the replay and streaming buttons react, and streaming reacts only in CAMERA
     * mode.
     */
    @Override
    public void onStateChanged(final boolean serverUp, final boolean videoUp, final boolean staticVideoUp,
            final boolean dataUp, final boolean streamingUp, final int snirReason) {
        overlay.post(new Runnable() {

            @Override
            public void run() {
                if ( type.equalsIgnoreCase(StadiumVisionVideoActivity.CAMERA)) {
                    overlay.setStreamingVisibility(streamingUp ? View.VISIBLE : View.GONE);
                }

                final String evsStatus = PreferencesUtils.getStringPreference(StadiumVisionVideoActivity.this, "EVS.status");

                // An EVS.status of 0 hides replay whatever the state; any other status follows
                // dataUp. For example, status 1 with dataUp true gives VISIBLE, and with dataUp
                // false gives GONE.
                final int visibility = evsStatus.equals("0") ? View.GONE : dataUp ? View.VISIBLE : View.GONE;
                overlay.setReplayVisibility(visibility);


            }

        });
    }

    /**
     * Restarts the countdown: any pending timer is cancelled, and a fresh one fades the overlay
     * after AUTOHIDE_DELAY.
     */
    public void startAutoHide() {
        if ( timer != null ) {
            timer.cancel();
        }
        final Timer t = new Timer();
        timer = t;
        t.schedule(new TimerTask() {

            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the view change is moved to the UI
                // thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideControls();
                        // Clear the field only if no newer timer has replaced this one in the
                        // meantime.
                        if ( timer == t ) {
                            timer = null;
                        }
                    }

                });
            }

        }, AUTOHIDE_DELAY);
    }

    /**
     * The overlay becomes visible as soon as the fade-in starts, so it can be tapped straight
     * away.
     */
    public void showControls() {
        final Animation a = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                overlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

        });
        overlay.startAnimation(a);
    }

    /**
     * Visibility drops to INVISIBLE only after the fade-out ends, so the overlay stays visible
     * during the animation.
     */
    public void hideControls() {
        final Animation a = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                overlay.setVisibility(View.INVISIBLE);
            }

        });
        overlay.startAnimation(a);
    }

    @Override
    public void onRewindClicked() {
    }

    /**
     * Replay receives the current camera, and this screen finishes, so back from replay does not
     * return here.
     */
    @Override
    public void onReplayClicked() {
        Intent replayIntent = new Intent(StadiumVisionVideoActivity.this, StadiumVisionReplayActivity.class);
        replayIntent.putExtra("camera", currentCamera);
        startActivity(replayIntent);

        finish();
    }


    /**
     * Opens streaming in a new instance of this activity and passes the current camera as
     * previousStaticCamera, so back there returns to it; this instance finishes.
     */
    @Override
    public void onStreamingClicked() {

        Intent intent = new Intent();
        intent.putExtra("type", StadiumVisionVideoActivity.STREAMING);
        intent.putExtra("video", StadiumVisionHandler.getStreamingUrl());
        intent.putExtra("previousStaticCamera", currentCamera);
        intent.setClass(StadiumVisionVideoActivity.this, StadiumVisionVideoActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * A stadium channel goes to StadiumVisionVideoPlayerActivity and a static camera to a new
     * camera-mode instance of this activity. For any other object nothing starts, but this screen
     * still finishes.
     */
    @Override
    public void onCameraSelected(Object channel, int number) {
        if (channel instanceof SVMChannel ) {
            Intent intent = new Intent();
            intent.putExtra("channel", (SVMChannel)channel);
            intent.putExtra("videoScalingMode", StadiumVisionConstants.VIDEO_SCALING_MODE);
            intent.setClass(StadiumVisionVideoActivity.this, StadiumVisionVideoPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            if (channel instanceof StaticCamera ) {
                Intent intent = new Intent();
                intent.putExtra("type", StadiumVisionVideoActivity.CAMERA);
                intent.putExtra("currentCamera", (StaticCamera)channel);
                intent.setClass(StadiumVisionVideoActivity.this, StadiumVisionVideoActivity.class);
                startActivity(intent);
            }

        }

        finish();
    }

}
