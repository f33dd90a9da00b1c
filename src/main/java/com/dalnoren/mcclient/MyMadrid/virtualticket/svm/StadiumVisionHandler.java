package com.dalnoren.mcclient.MyMadrid.virtualticket.svm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.cisco.svm.app.StadiumVisionMobile;
import com.cisco.svm.channel.SVMChannel;
import com.cisco.svm.channel.SVMChannelListener;
import com.cisco.svm.data.ISVMDataObserver;
import com.cisco.svm.file.ISVMFileObserver;
import com.cisco.svm_sender.SVMSender;
import com.dalnoren.mcclient.activities.stadiumvision.Camera;
import com.dalnoren.mcclient.activities.stadiumvision.Event;
import com.dalnoren.mcclient.activities.stadiumvision.StadiumVisionConstants;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Constants;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class StadiumVisionHandler is the project integration library with
 * Cisco SDK. StadiumVisionHandler encapsulates all communication process with
 * SVMSender and Stadium Vision server and Stadium Vision Client library.
 */
public class StadiumVisionHandler {

    // --- SVMSender object for local SVMSender use
	/**
	 * SVMSender object for local SVMSender use
	 */
    private static SVMSender localSender = null;
    
  //---class use start counter
    /**
	 * started is a counter for reflect the times the SDK has entered start SDK method
	 */
    private static int started = 0;
    
    /**
	 * broadcastReceiver is the registered broadcast for monitoring the communication state
	 */
    private static BroadcastReceiver broadcastReceiver = null;

    /**
	 * listeners is the list of listening interested in the state of the communication, and will
	 * be notified when the communication state change.
	 */
    private static ArrayList<StadiumVisionStateListener> listeners = new ArrayList<StadiumVisionStateListener>();
    
    /**
     * fileListeners is the list of listening interested in the file communication.
     */
    private static ArrayList<StadiumVisionFileListener> fileListeners = new ArrayList<StadiumVisionFileListener>();

    /**
	 * serverUp is the flag for that indicate the server is up
	 */
    static boolean serverUp = false;
    
    /**
	 * videoUp is the flag for that indicate the video is up
	 */
    static boolean videoUp = false;
    
    /**
	 * dataUp is the flag for that indicate the data is up
	 */
    static boolean dataUp = false;
    
    /**
	 * stateReason is the flag for that indicate for the current communication state, what is the reason for the current state
	 */
    static int stateReason = 0;

    // --- List of discovered video channels
    /**
	 * videoChannels is the list of video channels detected
	 */
    private static SVMChannel[] videoChannels = null;

    // --- List of discovered replay events
    /**
	 * replayEvents is the list of replay events obtained
	 */
    private static ArrayList<Event> replayEvents = new ArrayList<Event>();

    // --- List of discovered files
    /**
	 * files maps each received file name to its full path
	 */
    private static HashMap<String, String> files = new HashMap<String, String>();

    /**
     * Method to call when StadiumVision application has been created and will start SVM SDK.
     * @param ctx Application context
     */
    public static void startSDK(Context ctx) {
        // Reference count. Only the first start initialises the SDK, and later calls only
        // increment. Each startSDK needs one matching stopSDK.
        started++;
        if (started == 1) {
            // The application context is passed so the SDK does not hold on to the calling
            // activity.
            StadiumVisionMobile.start(ctx.getApplicationContext());
            String jsonConfig = "";
            if (StadiumVisionConstants.USE_LOCAL_SENDER) {
                jsonConfig = "{" + "\"license\": " + "{\"venueName\": \"VenueName\"," + "\"contentOwner\": \"ContentOwner\"," + "\"appDeveloper\": \"AppDeveloper\"" + "}" + "}";
            } else {
                jsonConfig = "{" + "\"license\": " + "{\"venueName\": \"ExampleClub\"," + "\"contentOwner\": \"ExampleClub\"," + "\"appDeveloper\": \"EXAMPLE_DEVELOPER_ID\"" + "}" + "}}";

            }
            // The configuration is applied right after start, before the receiver is registered
            // and the first state is read.
            StadiumVisionMobile.setConfigWithString(jsonConfig);
            // Registering also runs an initial state check. If the service is already up, ctx must
            // then be an Activity, because the channel checks post to its UI thread.
            broadcastReceiver = registerStateBroadcastReceiver(ctx);
            if (StadiumVisionConstants.USE_LOCAL_SENDER) {
                startLocalSender();
            }
        }
    }
    
    /**
     * Method to call when activity has been destroyed and will stop SVM SDK.
     * @param ctx Activity context
     */
    public static void stopSDK(Context ctx) {
        // Only the call that brings the count back to zero tears down. It reverses the start
        // order: sender, then receiver, then SDK.
        started--;
        if (started == 0) {
            if (StadiumVisionConstants.USE_LOCAL_SENDER) {
                stopLocalSender();
            }
            unregisterStateBroadcastReceiver(ctx, broadcastReceiver);
            StadiumVisionMobile.shutdown();
        }
    }

    /**
     * Reads the current state first, then listens for service state changes and for the video,
     * data and file channel list broadcasts. Returns the receiver so it can be unregistered later.
     */
    private static BroadcastReceiver registerStateBroadcastReceiver(Context context) {

        BroadcastReceiver serviceStateReceiver;

        // Set up a state listener to monitor StadiumVision Content Server
        // communication.

        // Set initial state

        checkSVMState(context);

        // start listening for future state changes

        serviceStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Called on the main thread and passes on the receiver's own context.
                StadiumVisionHandler.processBroadcast(context, intent);

            }
        };

        IntentFilter serviceStateIntentFilter = new IntentFilter();
        serviceStateIntentFilter.addAction("com.cisco.svm.SERVICE_STATE_CHANGED");
        serviceStateIntentFilter.addAction(SVMChannelListener.SVM_VIDEO_CHANNEL_LIST);
        serviceStateIntentFilter.addAction(SVMChannelListener.SVM_DATA_CHANNEL_LIST);
        serviceStateIntentFilter.addAction(SVMChannelListener.SVM_FILE_CHANNEL_LIST);

        context.registerReceiver(serviceStateReceiver, serviceStateIntentFilter);

        return serviceStateReceiver;
    }
    
    /**
     * Method to register a listener to be notified of the SVM data and video state changes
     * @param l StadiumVisionStateListener listening for StadiumVisionState changes
     */
    public static void addListener(StadiumVisionStateListener l) {
        // The new listener gets the current state at once. The list allows duplicates, so a
        // listener added twice is notified twice.
        listeners.add(l);
        l.onStateChanged(serverUp, videoUp, dataUp, stateReason);
    }
    
    /**
     * Method to remove a previously registered listener of the SVM data and video state changes
     * @param l StadiumVisionStateListener listening for StadiumVisionState
	 * changes previously registered
     */
    public static void removeListener(StadiumVisionStateListener l) {
        // Removes only the first matching occurrence. An unknown listener is ignored.
        listeners.remove(l);
    }
    
    /**
     * Method to register a file listener
     * @param l StadiumVisionFileListener file listener
     */
    public static void addFileListener(StadiumVisionFileListener l) {
        fileListeners.add(l);
    }

    /**
     * Method to remove a previously registered file listener
     * @param l StadiumVisionFileListener file listener previously registered
     */
    public static void removeFileListener(StadiumVisionFileListener l) {
        fileListeners.remove(l);
    }

    
    /**
     * Method to unregister broadcast receiver when SVM SDK will be stopped
     * @param context Activity context
     * @param wifiStatusReceiver broadcast receiver
     */
    public static void unregisterStateBroadcastReceiver(Context context, BroadcastReceiver wifiStatusReceiver) {
        // Unregistering a receiver that is not registered throws. The error is logged and
        // reported, not passed to the caller.
        try {

            context.unregisterReceiver(wifiStatusReceiver);

        } catch (Exception e) {

            e.printStackTrace();
            BITracker.trackSVMErrorEvent(context, e.getMessage(), Utils.getRootStackTrace(e));
        }
    }
    
    /**
     * Method to start a local SVM sender
     */
    private static void startLocalSender() {
        // The guard keeps repeated starts from creating a second sender.
        if (localSender == null) {
            localSender = new SVMSender();
            localSender.start(StadiumVisionConstants.LOCAL_SENDER_PATH);
        }
    }

    /**
     * Method to stop the previously started local SVM sender started
     */
    private static void stopLocalSender() {
        if (localSender != null) {
            localSender.stop();
            localSender = null;
        }
    }

    /**
     * Method that process broadcast messages from StadiumVision server for update state
     * @param context Activity context
     * @param intent Broadcast SVM server intent
     */
    private static void processBroadcast(Context context, Intent intent) {

        // Actions are matched ignoring case. The bundle is only read for service state broadcasts.
        String action = intent.getAction();
        // Get extras passed in the intent
        Bundle bundle = intent.getExtras();

        if (action.equalsIgnoreCase("com.cisco.svm.SERVICE_STATE_CHANGED")) {
            StadiumVisionMobile.SVMServiceState serviceState = (StadiumVisionMobile.SVMServiceState) bundle.get("serviceState");
            // A bitmask that checkSVMState turns into a single reason.
            int reasons = bundle.getInt("serviceStateChangedReasons");
            checkSVMState(context, serviceState, reasons);
            notifyListeners();

        } else if (action.equalsIgnoreCase(SVMChannelListener.SVM_VIDEO_CHANNEL_LIST)) {

            checkVideoChannels(context);
            notifyListeners();

        } else if (action.equalsIgnoreCase(SVMChannelListener.SVM_DATA_CHANNEL_LIST)) {

            // With the local sender, data comes from a bundled asset instead of the data channel.
            // Lines are joined without separators, which JSON tolerates.
            if (StadiumVisionConstants.USE_LOCAL_SENDER) {
                Context appContext = context;
                StringBuilder buf = new StringBuilder();
                try {
                    InputStream json = appContext.getAssets().open("EVS_json.txt");
                    BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
                    String str;

                    while ((str = in.readLine()) != null) {
                        buf.append(str);
                    }

                    in.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    BITracker.trackSVMErrorEvent(context, e.getMessage(), Utils.getRootStackTrace(e));
                }
                // If the asset could not be read, the buffer is empty. processData then leaves the
                // event list empty.
                processData(context, Constants.DATA_CHANNEL, buf.toString());
                dataUp = true;
                notifyListeners();
            } else {
                // Listeners are notified later, either from the data observer or when no matching
                // channel is found.
                checkDataChannels(context);
            }

        } else if (action.equalsIgnoreCase(SVMChannelListener.SVM_FILE_CHANNEL_LIST)) {
            // File channel changes update the file map and tell the file listeners. State
            // listeners are not notified.
            checkFileChannels();
        }
    }
    
    /**
     * Method that notify library users about new state in communication
     */
    private static void notifyListeners() {
        // The size is read on each pass, so a listener added during notification is also called.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onStateChanged(serverUp, videoUp, dataUp, stateReason);
        }
    }

    /**
     * Method when an activity has been resumed will check if we are in the correct network
     * @param context Activity context
     */
    public static void checkSVMState(Context context) {
        // No reason bits are passed. If the service is down, the reason comes from the SSID
        // comparison.
        checkSVMState(context, StadiumVisionMobile.getServiceState(), 0);
        notifyListeners();
    }

    /**
     * Method that check if actual wifi connection belongs to the EVS one
     * 
     * @param context
     * @param serviceState
     * @param reasons
     *            If actual wifi connection is even EVS, checkVideo, checkData
     *            and checkFile are executed
     */
    public static void checkSVMState(Context context, StadiumVisionMobile.SVMServiceState serviceState, int reasons) {

        // Only updates the static flags; callers notify listeners. Service states other than up
        // and down leave the flags unchanged.
        if (serviceState == StadiumVisionMobile.SVMServiceState.SVM_SERVICE_STATE_UP) {
            String ssid = StadiumVisionUtils.getCurrentSsid(context);
            // The configured SSID is compared as stored and with quotes removed, ignoring case,
            // because getCurrentSsid returns it unquoted.
            if (ssid != null && (ssid.equalsIgnoreCase(AppConfigurationHandler.getInstance().getSSID()) || ssid.equalsIgnoreCase(AppConfigurationHandler.getInstance().getSSID().replaceAll("\"", "")))) {
                serverUp = true;
                // The video and data checks are posted to the UI thread and finish later. File
                // channels are checked synchronously.
                checkVideoChannels(context);

                if (!StadiumVisionConstants.USE_LOCAL_SENDER) {
                    checkDataChannels(context);
                }

                checkFileChannels();
            } else {
                serverUp = false;
                // Service up on a different network reports reason 2.
                stateReason = 2;
            }
        } else if (serviceState == StadiumVisionMobile.SVMServiceState.SVM_SERVICE_STATE_DOWN) {
            serverUp = false;
            // The lowest set bit wins. For reasons = 6 (bits 2 and 4), the reason is 2.
            if ((reasons & 1) != 0) {
                stateReason = 1;
            } else if ((reasons & 2) != 0) {
                stateReason = 2;
            } else if ((reasons & 4) != 0) {
                stateReason = 4;
            } else if ((reasons & 8) != 0) {
                stateReason = 8;
            } else {
                // With no known bit set, the reason falls back on the SSID: 1 on the configured
                // network, otherwise 2. This comparison is exact and case-sensitive.
                String ssid = StadiumVisionUtils.getCurrentSsid(context);
                if ((ssid != null) && (ssid.equals(AppConfigurationHandler.getInstance().getSSID()))) {
                    stateReason = 1;
                } else {
                    stateReason = 2;
                }
            }
        }
    }

    /**
     * Method that checks if there is video channels available
     * @param ctx Activity context
     */
    private static void checkVideoChannels(final Context ctx) {
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread after the caller has returned. A changed videoUp reaches
                // listeners with the next notification.
                videoChannels = StadiumVisionMobile.getVideoChannelArray();
                videoUp = (videoChannels != null && videoChannels.length > 0);
                // Reason 4 marks a server that is up with neither video nor data available.
                if (serverUp && !videoUp && !dataUp) {
                    stateReason = 4;
                }
            }
        });
    }

    /**
     * Method that check if there is availabilty of data channels 
     * @param ctx Activity context
     */
    private static void checkDataChannels(final Context ctx) {
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ctx must be an Activity, because the lookup runs on its UI thread.
                SVMChannel[] dataChannels = StadiumVisionMobile.getDataChannelArray();
                SVMChannel ch = null;
                if (dataChannels != null && dataChannels.length > 0) {
                    // The first channel named DATA_CHANNEL, ignoring case, is used. Later matches
                    // are skipped.
                    for (int i = 0; ch == null && i < dataChannels.length; i++) {
                        if (dataChannels[i].getName().equalsIgnoreCase(Constants.DATA_CHANNEL)) {
                            ch = dataChannels[i];
                        }
                    }
                }
                if (ch == null) {
                    dataUp = false;
                    if (serverUp && !videoUp) {
                        stateReason = 4;
                    }
                    notifyListeners();
                } else {
                    StadiumVisionMobile.addDataChannelObserver(ch.name, new ISVMDataObserver() {
                        @Override
                        public void onData(String channelName, byte[] data) {
                            try {
                                // Each payload is decoded as UTF-8 and replaces the whole event
                                // list. dataUp is set only after processData returns.
                                String jsonString = new String(data, "UTF-8");
                                processData(ctx, channelName, jsonString);
                                dataUp = true;
                                notifyListeners();
                            } catch (Exception e) {
                                // On an exception, dataUp and the listeners are left untouched.
                                e.printStackTrace();
                                BITracker.trackSVMErrorEvent(ctx, e.getMessage(), Utils.getRootStackTrace(e));
                            }
                        }
                    });
                }
            }
        });
    }
    
    /**
     * Method that check file channels
     */
    private static void checkFileChannels() {
        // Runs on the calling thread, unlike the video and data checks.
        SVMChannel[] fileChannels = StadiumVisionMobile.getFileChannelArray();
        SVMChannel ch = null;
        if (fileChannels != null && fileChannels.length > 0) {
            for (int i = 0; ch == null && i < fileChannels.length; i++) {
                if (fileChannels[i].getName().equalsIgnoreCase(Constants.FILE_CHANNEL)) {
                    ch = fileChannels[i];
                }
            }
        }
        if (ch != null) {
            StadiumVisionMobile.addFileChannelObserver(ch.name, new ISVMFileObserver() {
                @Override
                public void onFile(String channelName, String file) {
                    // Files are keyed by the part after the last slash, e.g. "/a/b/clip.mp4" under
                    // "clip.mp4". A later file with the same name replaces the path. A name
                    // without a slash is not stored. File listeners are told of each stored file.
                    int index = file.lastIndexOf("/");
                    if (index > -1) {
                        files.put(file.substring(index + 1), file);
                        for (int i = 0; i < fileListeners.size(); i++) {
                            fileListeners.get(i).onFileUpdated();
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Method for process the received data
     * @param context Activity context
     * @param channelName Channel name
     * @param jsonString JSON received
     */
    private static void processData(Context context, String channelName, String jsonString) {
        try {
            // Cleared before parsing. A parse error leaves only the events completed before the
            // failure.
            replayEvents.clear();

            JSONObject json = new JSONObject(jsonString);
            // These format tables are shared by every event and camera below.
            JSONArray imageFormats = json.getJSONObject("defaultValues").getJSONArray("possibleImageFormats");
            JSONArray videoFormats = json.getJSONObject("defaultValues").getJSONArray("possibleVideoFormats");

            JSONArray events = json.getJSONArray("events");

            for (int i = 0; i < events.length(); i++) {
                Event ev = new Event();
                JSONObject content = events.getJSONObject(i).getJSONObject("evsContent");

                ev.setName(content.getString("title"));

                JSONObject thumb = content.getJSONObject("thumb");
                // Only the first listed format of each item is used. It is matched by lookupName
                // against the shared table.
                String[] formatted = StadiumVisionHandler.getFormattedName(context, thumb.getString("name"), thumb.getJSONArray("availableImageFormats").getJSONObject(0).getString("lookupName"), imageFormats);
                ev.setThumb(formatted[0]);
                ev.setUnicastThumb(formatted[1]);

                JSONArray cams = content.getJSONObject("detail").getJSONArray("camList");
                for (int j = 0; j < cams.length(); j++) {
                    JSONObject cam = cams.getJSONObject(j);

                    Camera c = new Camera();
                    c.setName(cam.getString("id"));
                    // The duration is read as an int.
                    c.setTime(cam.getJSONObject("video").getInt("duration"));

                    formatted = StadiumVisionHandler.getFormattedName(context, cam.getJSONObject("video").getString("name"), cam.getJSONObject("video").getJSONArray("availableVideoFormats").getJSONObject(0).getString("lookupName"), videoFormats);
                    c.setVideo(formatted[0]);
                    c.setUnicastVideo(formatted[1]);

                    // Camera thumbs reuse the video name with an image format, so they share its
                    // path segments.
                    formatted = StadiumVisionHandler.getFormattedName(context, cam.getJSONObject("video").getString("name"), cam.getJSONObject("video").getJSONObject("videoThumb").getJSONArray("availableImageFormats").getJSONObject(0).getString("lookupName"), imageFormats);
                    c.setThumb(formatted[0]);
                    c.setUnicastThumb(formatted[1]);

                    ev.getCameras().add(c);
                }

                replayEvents.add(ev);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            BITracker.trackSVMErrorEvent(context, e.getMessage(), Utils.getRootStackTrace(e));
        }
    }

    /**
     * Builds the file name and the unicast URL of a content item
     * @param context Activity context
     * @param name Name to format
     * @param lookUp Lookup for format
     * @param available Available formats
     * @return String[] File name and unicast URL, null entries if the format is not found
     */
    public static String[] getFormattedName(Context context, String name, String lookUp, JSONArray available) {
        // Returns {fileName, unicastUrl}. Both are null when lookUp, compared ignoring case,
        // matches no entry in available.
        String[] res = new String[2];
        JSONObject format = null;
        for (int i = 0; format == null && i < available.length(); i++) {
            JSONObject it = available.optJSONObject(i);
            if ((it != null) && (it.optString("lookupName").equalsIgnoreCase(lookUp))) {
                format = it;
            }
        }
        if (format != null) {
            // Name "abcdefghi" with profile "hd" and extension "mp4" gives "abcdefghi_hd.mp4".
            res[0] = name + "_" + format.optString("profile") + "." + format.optString("extension");
            // Every matched format needs a deliveries array whose first entry is an object. Only
            // that first entry's url is used.
            String delivery = format.optJSONArray("deliveries").optJSONObject(0).optString("url");
            try {
                // The name is split into three-character folders: delivery +
                // "abc/def/ghi/abcdefghi_hd.mp4". A name shorter than nine characters throws here,
                // which leaves the URL null but keeps the file name.
                res[1] = delivery + name.substring(0, 3) + "/" + name.substring(3, 6) + "/" + name.substring(6, 9) + "/" + res[0];
            } catch (Exception e) {
                e.printStackTrace();
                res[1] = null;
                BITracker.trackSVMErrorEvent(context, e.getMessage(), Utils.getRootStackTrace(e));
            }
        } else {
            res[0] = null;
            res[1] = null;
        }
        return res;
    }

    /**
     * Method to get available video channels
     * @return SVMChannel[] An array of video channels
     */
    public static SVMChannel[] getVideoChannels() {
        // Returns the shared array, which is null until a video check has run.
        return videoChannels;
    }

    /**
     * Method to get obtained replay events
     * @return ArrayList<Event> List of Event objects
     */
    public static ArrayList<Event> getReplayEvents() {
        // Returns the live list, which is cleared and refilled whenever new data arrives.
        return replayEvents;
    }

    /**
     * Method to get the full path of a received file
     * @param file File name
     * @return String Full path of the file
     */
    public static String getFileName(String file) {
        // Null for names never received on the file channel.
        return files.get(file);
    }
    
    /**
     * Method to get current communication state
     * @return StadiumVisionState
     */
    public static StadiumVisionState getStadiumVisionState() {
        // A snapshot: later flag changes do not affect the returned object.
        return new StadiumVisionState(serverUp, videoUp, dataUp, stateReason);
    }

    /**
     * Holds the same four values passed to StadiumVisionStateListener.
     */
    public static class StadiumVisionState {

        public boolean serverUp = false;
        public boolean videoUp = false;
        public boolean dataUp = false;
        public int stateReason = 0;

        public StadiumVisionState(boolean sUp, boolean vUp, boolean dUp, int reason) {
            serverUp = sUp;
            videoUp = vUp;
            dataUp = dUp;
            stateReason = reason;
        }
    }
}
