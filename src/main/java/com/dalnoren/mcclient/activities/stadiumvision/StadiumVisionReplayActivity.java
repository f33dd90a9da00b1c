/*
 * Hosts the replay screen and remembers which live channel or static camera it was opened from.
 * When the user leaves, it reopens that source. In multicast mode, onResume resumes the SDK and
 * runs a state check, and onPause pauses the SDK. A state report with the server or data down
 * sends it through the same back path.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.cisco.svm.app.StadiumVisionMobile;
import com.cisco.svm.channel.SVMChannel;
import com.dalnoren.mcclient.MyMadrid.R;

public class StadiumVisionReplayActivity extends FragmentActivity implements
        StadiumVisionStateListener {

    SVMChannel channel;
    StaticCamera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Either extra may be missing. The home screen's replay intent carries neither, so back
        // then just closes this screen.
        channel = getIntent().getParcelableExtra("channel");
        camera = (StaticCamera) getIntent().getSerializableExtra("camera");
        setContentView(R.layout.activity_stadium_vision_evs);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The SDK lifecycle is driven only in multicast mode, and onPause checks the same
        // condition so the resume and pause calls stay paired.
        if (StadiumVisionHandler.getMode() == StadiumVisionHandler.MULTICAST_MODE) {
            StadiumVisionMobile.onResume();
            StadiumVisionHandler.checkSVMState(this);
        }
    }

    @Override
    public void onPause() {
        if (StadiumVisionHandler.getMode() == StadiumVisionHandler.MULTICAST_MODE) {
            StadiumVisionMobile.onPause();
        }

        super.onPause();
    }

    @Override
    public void onStateChanged(final boolean serverUp, final boolean videoUp,
            final boolean staticVideoUp, final boolean dataUp,
            final boolean streamingUp, final int reason) {
        // Update state UI
        if ((serverUp) && (dataUp))
        {
            //ok
        } else {
            // Any report where the server or the data feed is down leaves the screen. For example,
            // serverUp true with dataUp false still exits.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

    	
        // The channel is checked first, so if both extras are present the live player is reopened,
        // not the static camera.
        if (channel != null) {
            Intent intent = new Intent();
            intent.putExtra("channel", channel);
            intent.putExtra("videoScalingMode",
                    StadiumVisionConstants.VIDEO_SCALING_MODE);
            intent.setClass(this, StadiumVisionVideoPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (camera != null) {
        	Intent intent = new Intent();
            intent.putExtra("type", "camera");
            intent.putExtra("currentCamera", camera);
            intent.setClass(this, StadiumVisionVideoActivity.class);
            startActivity(intent);
        }

        // The default back handling runs after startActivity, so the previous video screen is
        // started before this one closes.
        super.onBackPressed();
    }
}
