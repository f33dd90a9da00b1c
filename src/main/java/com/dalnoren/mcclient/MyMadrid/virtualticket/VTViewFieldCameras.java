/*
 * An overlay of camera icons on a field diagram. Camera names from a video list are matched,
 * through a key map read from app configuration, to one of six icon views. Each update hides every
 * icon, then shows and sizes the icons of cameras present in the list. Tapping an icon hides them
 * all and asks the listener set by init to play that video. There are two update overloads, one
 * for each SDK's video type, with a matching playVideo callback for each.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.evs.sdk.network.model.Event;
import com.microsoft.mdp.sdk.model.videos.Video;

import java.util.HashMap;
import java.util.List;

public class VTViewFieldCameras extends RelativeLayout {

    FieldCamerasInterface listener;

    /**
     * Maps the fixed keys below to camera names from configuration. The attribute constructor
     * replaces it; the one-argument constructor leaves it empty.
     */
    private HashMap<String, String> cameras = new HashMap<>();

    private ImageView camAnguloC;
    private ImageView camAnguloC2;
    private ImageView camFJdcho;
    private ImageView camFJizdo;
    private ImageView camFNAlto;
    private ImageView camMaster;

    private static final String ANGULOC = "AnguloC";
    private static final String ANGULOC2 = "AnguloC2";
    private static final String FJDCHO = "FJDcho";
    private static final String FJIZQDO = "FJIzqdo";
    private static final String FNALTO = "FNAlto";
    private static final String MASTER = "Master";

    /**
     * Inflates no layout and finds no icons or camera keys. Only the attribute constructor does
     * that setup.
     */
    public VTViewFieldCameras(Context context) {
        super(context);
    }

    public VTViewFieldCameras(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_field_cameras, this);
        TextView tv = (TextView)findViewById(R.id.field_fondo_sur);
        tv.setText(Utils.getResource(getContext(),"SouthHarrow"));
        tv = (TextView)findViewById(R.id.field_fondo_norte);
        tv.setText(Utils.getResource(getContext(),"NorthHarrow"));
        tv = (TextView)findViewById(R.id.field_general_harrow);
        tv.setText(Utils.getResource(getContext(),"MainHarrow"));
        tv = (TextView)findViewById(R.id.field_inverse_angle);
        tv.setText(Utils.getResource(getContext(),"ReverseAngle"));
        camAnguloC = (ImageView)findViewById(R.id.cam_anguloc);
        camAnguloC2 = (ImageView)findViewById(R.id.cam_anguloc2);
        camFJdcho = (ImageView)findViewById(R.id.cam_fjdcho);
        camFJizdo = (ImageView)findViewById(R.id.cam_fjizdo);
        camFNAlto = (ImageView)findViewById(R.id.cam_fnalto);
        camMaster = (ImageView)findViewById(R.id.cam_master);

        cameras = AppConfigurationHandler.getInstance().getEvsCamerasKeys();
    }

    public void init(FieldCamerasInterface listener) {
        this.listener = listener;
    }
    public void update(View container, List<Video> videos) {
        // Hiding first means cameras missing from the new list stay hidden. Videos whose camera
        // has no icon are skipped.
        hideAllCameras();
        for (Video video : videos) {
            ImageView camIcon = findCameraByName(video.getCamera());
            if (camIcon != null) {
                camIcon.setVisibility(View.VISIBLE);
                // The icon is a square one seventh of the container's height, using integer
                // division. For example, a 700px container gives 100px icons.
                camIcon.getLayoutParams().width = container.getHeight() / 7;
                camIcon.getLayoutParams().height = container.getHeight() / 7;
                camIcon.setImageResource(R.drawable.camera_icon_active);
                // The video is stored as the icon's tag and read back when the icon is tapped.
                camIcon.setTag(video);
                camIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Video video = (Video) v.getTag();
                        // With no listener set, a tap does nothing and the icons stay visible.
                        if (listener != null) {
                            hideAllCameras();
                            listener.playVideo(video);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as the other update, but the event and video are captured by the click handler
     * instead of stored in a tag.
     */
    public void update(View container, final Event event, List<com.microsoft.evs.sdk.network.model.Video> videos) {
        hideAllCameras();
           for (final com.microsoft.evs.sdk.network.model.Video video : videos) {
            ImageView camIcon = findCameraByName(video.getCamera());
            if (camIcon != null) {
                camIcon.setVisibility(View.VISIBLE);
                camIcon.getLayoutParams().width = container.getHeight()/7;
                camIcon.getLayoutParams().height = container.getHeight()/7;
                camIcon.setImageResource(R.drawable.camera_icon_active);
                camIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ( listener != null) {
                            hideAllCameras();
                            listener.playVideo( event, video );
                        }
                    }
                });
            }
        }
    }

    public void hideView(){
        hideAllCameras();
        setVisibility(View.GONE);
    }

    private void hideAllCameras() {
        // INVISIBLE keeps each icon's space in the layout, so the other icons do not shift.
        camFNAlto.setVisibility(View.INVISIBLE);
        camFJdcho.setVisibility(View.INVISIBLE);
        camAnguloC.setVisibility(View.INVISIBLE);
        camMaster.setVisibility(View.INVISIBLE);
        camFJizdo.setVisibility(View.INVISIBLE);
        camAnguloC2.setVisibility(View.INVISIBLE);
    }

    /**
     * Names are compared without regard to case, and the first key that matches in this fixed
     * order wins. A key missing from the configuration gives null, and comparing against null is
     * false, so that camera never matches. A null or unmatched name returns null.
     */
    private ImageView findCameraByName(String name) {
        if (name == null) {
            return null;
        }
        else if (name.equalsIgnoreCase(cameras.get(ANGULOC))) {
            return camAnguloC;
        }
        else if (name.equalsIgnoreCase(cameras.get(ANGULOC2))) {
            return camAnguloC2;
        }
        else if (name.equalsIgnoreCase(cameras.get(FJDCHO))) {
            return camFJdcho;
        }
        else if (name.equalsIgnoreCase(cameras.get(FJIZQDO))) {
            return camFJizdo;
        }
        else if (name.equalsIgnoreCase(cameras.get(FNALTO))) {
            return camFNAlto;
        }
        else if (name.equalsIgnoreCase(cameras.get(MASTER))) {
            return camMaster;
        }
        else {
            return null;
        }
    }

    /**
     * One playVideo overload for each update overload, so the listener gets the same video type
     * that was shown.
     */
    public interface FieldCamerasInterface {
        void playVideo(com.microsoft.mdp.sdk.model.videos.Video video);
        void playVideo(Event event, com.microsoft.evs.sdk.network.model.Video video);
    }

}
