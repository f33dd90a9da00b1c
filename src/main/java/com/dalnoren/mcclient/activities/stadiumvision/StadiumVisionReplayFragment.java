/*
 * Lays out replay events in two rows and opens CamerasActivity for a tapped event, preselecting
 * its first non-null camera. In multicast mode, each EventView starts hidden and checks every 5
 * seconds, and on each file callback from StadiumVisionHandler, for its thumbnail file. It becomes
 * visible once the files for its cameras are also present. In other modes it shows a thumbnail
 * from the unicast source right away. CameraView handles one camera in two stages: it waits for
 * the local video file, then for the local thumbnail. The fragment fields for the two timers hold
 * the timer most recently created by a view.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.video.CamerasActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StadiumVisionReplayFragment extends Fragment implements View.OnClickListener, StadiumVisionFileListener {

    LinearLayout eventsFirstRow;
    LayoutInflater inflater;
    LinearLayout eventsSecondRow;
    /**
     * The views built by drawEvents, used for the selection pass in onClick and for forwarding
     * file updates.
     */
    ArrayList<EventView> ev = new ArrayList<EventView>();
    ArrayList<CameraView> cv = new ArrayList<CameraView>();
    Timer onEventFileUpdaterTimer = null;
    Timer onCameraFileUpdaterTimer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the inner view classes, which inflate their layouts through this field rather
        // than the onCreateView parameter.
        inflater = LayoutInflater.from(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_stadium_vision_replay, null);
        
        eventsFirstRow = (LinearLayout) root.findViewById(R.id.events_first_row);
        eventsSecondRow =(LinearLayout) root.findViewById(R.id.events_second_row);
        
        // The row fields must already be set, and the list must be non-null, because drawEvents
        // calls size() on it.
        drawEvents(StadiumVisionHandler.getReplayEvents());

        return root;
    }

    public void drawEvents(ArrayList<Event> events) {
        
        // Both rows and ev are cleared first, so calling this again replaces the events instead of
        // adding duplicates.
        eventsFirstRow.removeAllViews();
        eventsSecondRow.removeAllViews();
        
        ev.clear();
        
        int totalEvents = events.size();
        // The first row takes indices 0 through totalEvents/2, inclusive. For example, 5 events
        // give 5/2 = 2, so indices 0–2 go to the first row and 3–4 to the second. A single event
        // goes to the first row, and an empty list leaves both rows empty.
        int eventsInFirstRow = totalEvents/2;
        
        for (int i=0; i<totalEvents;i++) {
             
            EventView e = new EventView(getActivity(), events.get(i));
            ev.add(e);
            e.setOnClickListener(this);
            if (i<=eventsInFirstRow) {
                eventsFirstRow.addView(e);
            }
            else {
                eventsSecondRow.addView(e);
            }
            
        }

    }

    @Override
    public void onClick(View v) {

        // The cast holds because this listener is attached only to EventViews in drawEvents.
        // CameraView uses its own listener.
        EventView sel = (EventView) v;
        
        for (int i=0; i<ev.size(); i++) {
            ev.get(i).setSelected(sel);
        }
        
        // Use first camera in the list by default
        Event selectedEvent = sel.getEvent();
        Camera cameraSelected = null;
        
        // The first non-null camera is picked. For example, [null, A, B] picks A. If the list is
        // empty or all null, a null Camera extra is sent.
        for (int i=0; i<selectedEvent.getCameras().size(); i++) {
            Camera camera = selectedEvent.getCameras().get(i);
            
            if (camera != null) {
                cameraSelected = camera;
                break;
            }
        }
        
        // Go into event.
        Intent intent = new Intent(getActivity(), CamerasActivity.class);
        intent.putExtra("Event", sel.getEvent());
        intent.putExtra("Camera", cameraSelected);
        getActivity().startActivity(intent);
        
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on, each file callback goes to onFileUpdated and on to every view.
        StadiumVisionHandler.addFileListener(this);
    }

    @Override
    public void onPause() {
        StadiumVisionHandler.removeFileListener(this);
        // This field points only at the timer of the last EventView built in multicast mode. Each
        // EventView also cancels its own timer when it is detached.
        if (onEventFileUpdaterTimer != null) {
            onEventFileUpdaterTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onFileUpdated() {
        
        for (CameraView c : cv) {
            c.onFileUpdated();
        }
        for (EventView e : ev) {
            e.onFileUpdated();
        }
    }
    
    /**
     * One camera shown with its name, its length as m:ss and a thumbnail. The play button opens
     * the local video file once both stages are done, and the camera's unicast video before that.
     */
    private class CameraView extends RelativeLayout {

        View play;
        ImageView camera;
        Camera cam;
        /**
         * Set by onFileUpdated to the absolute path of the downloaded video. fileReceived becomes
         * true only after videoReceived, so this is filled whenever fileReceived is true.
         */
        String videoUri = null;
        boolean videoReceived = false;
        boolean fileReceived = false;
        View root;
        
        public CameraView(Context context, Camera c) {
            super(context);
            
            cam = c;
            
            root = inflater.inflate(R.layout.item_stadium_vision_replay_camera, null);
            
            TextView tv = (TextView) root.findViewById(R.id.title);
            tv.setText(c.getName());
            
            TextView tv1 = (TextView) root.findViewById(com.dalnoren.mcclient.R.id.time);
            tv1.setText(getTime(c.getTime()));
            
            camera = (ImageView) root.findViewById(R.id.camera);
            
            play = root.findViewById(R.id.play);
            
            play.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), StadiumVisionVideoActivity.class);
                    i.putExtra("type", "");
                    if (fileReceived) {
                        i.putExtra("video", videoUri);
                        
                    }
                    else {
                        i.putExtra("video", cam.getUnicastVideo());
                    }
                    startActivity(i);
                }
            });
            
            // The callback runs on the timer's thread, at once and then every 5000 ms, until the
            // thumbnail is found or the view is detached.
            onCameraFileUpdaterTimer = new Timer();
            onCameraFileUpdaterTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    onFileUpdated();
                }
            }, 0, 5000);
            
            // Until the local thumbnail arrives, the unicast image is shown. The local bitmap
            // replaces it later.
            if (!fileReceived) {
                ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
                resManager.setImageForSource(cam.getUnicastThumb(), camera);
            }
            
            addView(root);
        }

        /**
         * Converts milliseconds to m:ss, dropping the remainder. For example, 65432 gives t=65,
         * m=1, s=5, so "1:05", and 600000 gives "10:00".
         */
        public String getTime(int time) {
            int t = time/1000;
            int m = t/60;
            int s = t%60;
            
            String res = m + ":";
            if (s<10) {
                res += "0";
            }
            res += s;
            
            return res;
        }
        
        public Camera getCamera() {
            return cam;
        }
        
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (onCameraFileUpdaterTimer != null) {
                onCameraFileUpdaterTimer.cancel();
            }
        }
        
        /**
         * Stage one waits for the video file to exist. When it does, the play button is shown and
         * the method calls itself once, so the thumbnail is checked on the same tick instead of 5
         * seconds later.
         */
        public void onFileUpdated() {
            if (!videoReceived) {
                String uri = StadiumVisionHandler.getFileName(cam.getVideo());
                if (uri != null) {
                    File f = new File(uri);
                    if (f.exists()) {
                        videoUri = f.getAbsolutePath();
                        videoReceived = true;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    play.setVisibility(View.VISIBLE);
                                }
                            });
                            onFileUpdated();
                        }
                    }
                }
            }
            else if (!fileReceived) {
                String uri = StadiumVisionHandler.getFileName(cam.getThumb());
                if (uri != null) {
                    File f = new File(uri);
                    if (f.exists()) {
                        // Once the thumbnail exists, polling stops, and the bitmap is decoded on
                        // this thread and handed to the UI thread.
                        onCameraFileUpdaterTimer.cancel();
                        fileReceived = true;
                        FileInputStream st = null;
                        try {
                            st = new FileInputStream(f);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        final Bitmap bmp = BitmapFactory.decodeStream(st);
                        getActivity().runOnUiThread(new Runnable() {
                            
                            @Override
                            public void run() {
                                try {
                                    camera.setImageBitmap(bmp);
                                }
                                catch (Exception e) {
                                }
                            }
                        });
                        
                        
                    }
                }
            }
        }
        
    }
    
    /**
     * One event tile. In multicast mode it stays hidden until its thumbnail file and its cameras'
     * files are present.
     */
    private class EventView extends RelativeLayout {
        
        Event event;
        ImageView camera;
        View root;
        boolean fileReceived = false;
        
        
        Timer updaterTimer = null;

        public EventView(Context context, Event ev) {
            super(context);
            
            event = ev;
            
            root = inflater.inflate(R.layout.item_stadium_vision_replay_event, null);
            root.setBackgroundDrawable(null);
            camera = (ImageView) root.findViewById(R.id.camera);
            
            TextView tv = (TextView) root.findViewById(R.id.title);
            tv.setText(event.getName());
            
            // In multicast mode the tile is hidden and polled. In other modes the unicast
            // thumbnail is shown and the tile stays visible, with no timer.
            if (StadiumVisionHandler.getMode() == StadiumVisionHandler.MULTICAST_MODE) {
                updaterTimer = new Timer();
                // This overwrites the fragment field, so onPause can reach only the most recent
                // EventView timer.
                onEventFileUpdaterTimer = updaterTimer;
                updaterTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        onFileUpdated();
                    }
                }, 0, 5000);

                getActivity().runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        setVisibility(View.GONE);
                    }
                });
            } 
            else {
                ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
                resManager.setImageForSource(event.getUnicastThumb(), camera);
            }
           
            addView(root);
        }
        
        public void setSelected(EventView ev) {
        }
    
        public Event getEvent() {
            return event;
        }
        
        /**
         * Until fileReceived is set, each tick on which the thumbnail file exists decodes it again
         * and shows it. The tile itself becomes visible only once onFileCamerasUpdated reports
         * true for the event's cameras.
         */
        public void onFileUpdated() {
            if (!fileReceived) {
                String uri = StadiumVisionHandler.getFileName(event.getThumb());
                if (uri != null) {
                    
                    File f = new File(uri);
                    if (f.exists()) {
                    	
                    	//1- check if cameras are already downloaded. If not, keep waiting
                    	if (StadiumVisionHandler.onFileCamerasUpdated(event.getCameras())) {
                    		//2- we can show the event
                    		Activity activity = getActivity();
                    		if (activity != null) {
                    			activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										setVisibility(View.VISIBLE);
										// The timer is cancelled and the flag is set on the UI
										// thread, so a tick already in progress may still decode
										// the thumbnail once more.
										updaterTimer.cancel();
										fileReceived = true;
									}
								});
                    			
                    		}
                    	}
                    	
                    	//3- load thumbnail as well
                        FileInputStream st = null;
                        try {
                            st = new FileInputStream(f);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        final Bitmap bmp = BitmapFactory.decodeStream(st);
                        // The stream is closed right after decoding. It is null only if opening
                        // the file failed.
                        if (st != null) {
                            try {
                                st.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        camera.setImageBitmap(bmp);
                                    }
                                    catch (Exception e) {
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
        
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // A detached tile stops its own polling. In other modes no timer was created, so the
            // field is null here.
            if (updaterTimer != null) {
                updaterTimer.cancel();
            }
        }
    }
}
