/*
 * Custom overlay for the video screen. It inflates its own control layout, wires the rewind,
 * replay, streaming and camera buttons to itself, and forwards those clicks, plus camera picks
 * from the embedded cameras list, to one StadiumVisionVideoOverlayListener. The host calls
 * setListener and setCameras after construction. setCameras records the selected channel or static
 * camera, which the camera button uses to restore the name, type label and icon when the list
 * closes. Visibility setters let the host show or hide each control together with its caption.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cisco.svm.channel.SVMChannel;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.util.PreferencesUtils;

public class StadiumVisionVideoOverlayView extends FrameLayout implements View.OnClickListener, StadiumVisionCameraListener {

    /**
     * Selection recorded by setCameras; a channel takes precedence over a static camera when the
     * labels are filled.
     */
    SVMChannel currentChannel = null;
    StaticCamera currentStaticChannel = null;
    int currentNumber = 1;

    private StadiumVisionVideoOverlayListener listener= null;

    /**
     * Field initializers run after the FrameLayout constructor, so getContext is available here,
     * and controls exists before the constructor body looks up its children.
     */
    View controls = LayoutInflater.from(getContext()).inflate(R.layout.fragment_stadium_vision_video_overlay, null);

    private ImageView rewindLiveButton = (ImageView) controls.findViewById(R.id.rewind);

    private ImageView replayButton;

    private ImageView streamingButton;

    private Button cameraButton;

    private StadiumVisionCamerasView cameras;

    private TextView cameraName;

    private TextView cameraType;

    private TextView replayText;

    private TextView rewindText;

    private TextView streamingText;

    /**
     * Replay starts hidden when the EVS.status preference is 0; the host can change it later
     * through setReplayVisibility.
     */
    public StadiumVisionVideoOverlayView(Context context, AttributeSet attr) {
        super(context, attr);

        rewindLiveButton.setOnClickListener(this);

        replayButton = (ImageView) controls.findViewById(R.id.replay);
        final String evsStatus = PreferencesUtils.getStringPreference(context, "EVS.status");
        if(evsStatus.equals("0")) {
            replayButton.setVisibility(View.GONE);
        }
        replayButton.setOnClickListener(this);

        cameraButton = (Button) controls.findViewById(R.id.camera);
        cameraButton.setText("");
        cameraButton.setOnClickListener(this);

        streamingButton = (ImageView) controls.findViewById(R.id.streaming);
        streamingButton.setOnClickListener(this);

        cameras = (StadiumVisionCamerasView) controls.findViewById(R.id.cameras);
        cameras.setListener(this);

        cameraName = (TextView) controls.findViewById(R.id.camera_name);
        cameraType = (TextView) controls.findViewById(R.id.camera_type);

        replayText = (TextView) controls.findViewById(R.id.replay_text);
        rewindText = (TextView) controls.findViewById(R.id.rewind_text);
        streamingText = (TextView) controls.findViewById(R.id.streamingText);

        // The inflated layout appears only once it is added as a child of this view.
        addView(controls);
    }

    /**
     * Controls are matched by identity; clicks are dropped while no listener is set.
     */
    @Override
    public void onClick(View v) {
        if ( v == rewindLiveButton ) {
            if ( listener != null ) {
                listener.onRewindClicked();
            }
        } else if ( v == cameraButton ) {
            // The camera button toggles the list. Opening it clears the labels; closing it
            // restores them from the recorded selection, with the matching type label and icon.
            if ( cameras.getVisibility() == View.GONE ) {
                cameraName.setText("");
                cameraType.setText("");
                cameras.setVisibility(View.VISIBLE);
            } else {
                cameras.setVisibility(View.GONE);
                if ( currentChannel != null ) {
                    cameraName.setText(currentChannel.name);
                    cameraType.setText(R.string.svm_stadium_camera);
                    cameraButton.setBackgroundResource(R.drawable.svm_camera_btn);
                } else if ( currentStaticChannel != null ) {
                    cameraName.setText(currentStaticChannel.name);
                    cameraType.setText(R.string.svm_static_camera);
                    cameraButton.setBackgroundResource(R.drawable.svm_goprocam_btn);
                } else {
                    cameraName.setText("");
                    cameraType.setText("");
                    cameraButton.setBackgroundResource(R.drawable.svm_camera_btn);
                }
            }
        } else if ( v == replayButton ) {
            if ( listener != null ) {
                listener.onReplayClicked();
            }
        } else if ( v == streamingButton ) {
            if ( listener != null ) {
                listener.onStreamingClicked();
            }
        }
    }

    public void setCameraIcon(int ic) {
        cameraButton.setBackgroundResource(ic);
    }

    /**
     * ic is passed straight to setImageResource; the activity passes 0 while hiding the button.
     */
    public void setRewindVisibility(int visibilityButton, int visibilityText, int ic) {
        rewindLiveButton.setVisibility(visibilityButton);
        rewindLiveButton.setImageResource(ic);
        rewindText.setVisibility(visibilityText);
    }

    /**
     * Button and caption always share the same visibility.
     */
    public void setReplayVisibility(int visibilityButton) {
        replayButton.setVisibility(visibilityButton);
        replayText.setVisibility(visibilityButton);
    }

    /**
     * As with replay, the caption follows the button.
     */
    public void setStreamingVisibility(int visibilityButton) {
        streamingButton.setVisibility(visibilityButton);
        streamingText.setVisibility(visibilityButton);
    }

    /**
     * Only View.VISIBLE records the selection and shows the controls, with the list collapsed and
     * refreshed. Any other value, including INVISIBLE, hides all four camera views with GONE and
     * keeps the previous selection.
     */
    public void setCameras(int visibilityButton, SVMChannel channelSelected, StaticCamera staticChannelSelected) {

        if ( visibilityButton == View.VISIBLE ) {

            currentChannel = channelSelected;
            currentStaticChannel = staticChannelSelected;

            cameraButton.setVisibility(View.VISIBLE);
            cameras.setVisibility(View.GONE);
            cameraName.setVisibility(View.VISIBLE);
            cameraType.setVisibility(View.VISIBLE);
            cameras.update(channelSelected, staticChannelSelected);

            if ( currentChannel != null ) {
                cameraName.setText(currentChannel.name);
                cameraType.setText(R.string.svm_stadium_camera);
                cameraButton.setBackgroundResource(R.drawable.svm_camera_btn);
            } else if ( currentStaticChannel != null ) {
                cameraName.setText(currentStaticChannel.name);
                cameraType.setText(R.string.svm_static_camera);
                cameraButton.setBackgroundResource(R.drawable.svm_goprocam_btn);
            } else {
                cameraName.setText("");
                cameraType.setText("");
                cameraButton.setBackgroundResource(R.drawable.svm_camera_btn);
            }

        } else {
            cameraButton.setVisibility(View.GONE);
            cameras.setVisibility(View.GONE);
            cameraName.setVisibility(View.GONE);
            cameraType.setVisibility(View.GONE);
        }
    }

    public void setListener(StadiumVisionVideoOverlayListener l) {
        this.listener = l;
    }

    @Override
    public void onCameraSelected(Object channel, int number) {
        if ( listener != null ) {
            listener.onCameraSelected(channel, number);
        }
    }

}
