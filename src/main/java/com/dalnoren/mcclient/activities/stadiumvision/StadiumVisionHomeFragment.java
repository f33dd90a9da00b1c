/*
 * Shows whether the stadium service is usable and opens the best available video source when the
 * enter button is tapped. While the fragment is resumed, a Timer asks
 * StadiumVisionHandler.checkSVMState to poll every 5 seconds, and the fragment is registered as a
 * state listener. Each onStateChanged callback then sets the status icon, the button's enabled
 * state and the error text. onResume and onPause must stay paired: resume starts the SDK, the
 * timer and the listener, and pause undoes all three.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import com.dalnoren.mcclient.MyMadrid.virtualticket.svm.StadiumVisionUtils;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cisco.svm.app.StadiumVisionMobile;
import com.dalnoren.mcclient.MyMadrid.R;

import java.util.Timer;
import java.util.TimerTask;

public class StadiumVisionHomeFragment extends Fragment implements View.OnClickListener, StadiumVisionStateListener {

    ImageView stadiumState;
    Button enter;
    TextView stateDescription;
    /**
     * Non-null only between onResume and onPause; onPause cancels it and sets it back to null.
     */
    Timer t = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The layout is inflated with no parent, so the fragment manager attaches the returned
        // view after onCreateView.
        View root = inflater.inflate(R.layout.fragment_stadium_vision_home,
                null);
        stadiumState = (ImageView) root.findViewById(R.id.stadium_state);
        enter = (Button) root.findViewById(R.id.enter);
        // onClick tells this button apart by reference (v == enter), so any other view sharing
        // this listener is ignored.
        enter.setOnClickListener(this);
        stateDescription = (TextView) root.findViewById(R.id.state_description);

        return root;
    }

    @Override
    public void onClick(View v) {

        if (v == enter) {
            // Sources are tried in a fixed order, and the first non-empty one wins: live channels,
            // then static cameras, then replay events, then a streaming URL. For example, with no
            // live channels but two replay events, the replay screen opens.
            if (StadiumVisionHandler.getVideoChannels() != null
                    && StadiumVisionHandler.getVideoChannels().length > 0) {
                Intent intent = new Intent();
                intent.putExtra("channel",
                        StadiumVisionHandler.getVideoChannels()[0]);
                intent.putExtra("videoScalingMode",
                        StadiumVisionConstants.VIDEO_SCALING_MODE);
                intent.setClass(getActivity(),
                        StadiumVisionVideoPlayerActivity.class);
                // Only the live-player path adds FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // same but for static channel
            else if (StadiumVisionHandler.getStaticVideoChannels() != null
                    && StadiumVisionHandler.getStaticVideoChannels().length > 0) {
                Intent intent = new Intent();
                intent.putExtra("type", "camera");
                intent.putExtra("currentCamera",
                        StadiumVisionHandler.getStaticVideoChannels()[0]);
                intent.setClass(getActivity(),
                        StadiumVisionVideoActivity.class);
                startActivity(intent);

            } else if (StadiumVisionHandler.getReplayEvents() != null
                    && StadiumVisionHandler.getReplayEvents().size() > 0) {
                Intent intent = new Intent(getActivity(),
                        StadiumVisionReplayActivity.class);
                startActivity(intent);

            } else if (StadiumVisionHandler.getStreamingUrl() != null
                    && StadiumVisionHandler.getStreamingUrl().length() > 0) {
                Intent intent = new Intent();
                intent.putExtra("type", "streaming");
                intent.putExtra("video", StadiumVisionHandler.getStreamingUrl());
                intent.setClass(getActivity(),
                        StadiumVisionVideoActivity.class);
                startActivity(intent);

            } else {
                // Reached only when all four sources are null or empty.
                StadiumVisionUtils.showErrorDialog(getActivity(),
                        getString(R.string.no_channels_error));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StadiumVisionMobile.onResume();

        // A new Timer is needed on every resume because a cancelled java.util.Timer cannot be
        // scheduled again. A delay of 0 runs the first check at once, then every 5000 ms.
        t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                StadiumVisionHandler.checkSVMState(getActivity());
            }
        }, 0, 5000);
        StadiumVisionHandler.addListener(this);

    }

    @Override
    public void onPause() {
        // Teardown runs in the reverse order of onResume, so no state callback is taken after
        // polling and the SDK have stopped.
        StadiumVisionHandler.removeListener(this);
        if (t != null) {
            t.cancel();
            t = null;
        }
        StadiumVisionMobile.onPause();
        super.onPause();
    }

    @Override
    public void onStateChanged(final boolean serverUp, final boolean videoUp,
            final boolean staticVideoUp, final boolean dataUp,
            final boolean streamingUp, final int reason) {
        // The view changes are posted with runOnUiThread so they run on the main thread, whatever
        // thread delivers the callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Update state UI
                if ((serverUp) && (videoUp || staticVideoUp || dataUp || streamingUp)) {
                    stadiumState.setImageResource(R.drawable.svm_status_icon_up);
                    enter.setEnabled(true);
                    stateDescription.setText("");
                } else {
                    stadiumState
                            .setImageResource(R.drawable.svm_status_icon_down);

                    enter.setEnabled(false);

                    // The reason code picks the message only when the server itself is down.
                    // Reasons 2 and 4 have their own text, and any other code gets the generic
                    // one. With the server up but no source available, the no-channels text is always
                    // shown.
                    if (!serverUp) {
                        switch (reason) {
                        case 2:
                            // Set text
                            stateDescription
                                    .setText(String
                                            .format(getString(R.string.wifi_error)));
                            break;
                        case 4:
                            // Set text
                            stateDescription
                                    .setText(R.string.no_channels_error);
                            break;
                        default:
                            // Set text
                            stateDescription
                                    .setText(R.string.service_not_available_error);
                            break;
                        }
                    } else {
                        stateDescription.setText(R.string.no_channels_error);
                    }
                }
            }
        });
    }
}
