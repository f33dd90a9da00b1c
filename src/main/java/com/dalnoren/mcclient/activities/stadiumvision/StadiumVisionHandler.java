/*
 * Keeps the stadium video SDK and its results in static state shared by the whole app. startSDK
 * and stopSDK count callers, so the SDK starts once and shuts down once. The receiver registered
 * at start sends each broadcast to processBroadcast, which runs the check* methods to update the
 * server, video, data and streaming flags, the channel arrays and the replay events. Data channel
 * payloads, or a bundled asset when the local sender is used, go through processData into
 * replayEvents. File channel downloads fill the files map, which checkFilesDownloaded reads to
 * decide dataUp. Flag changes reach registered listeners through notifyListeners, in a fixed
 * argument order.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import com.dalnoren.mcclient.MyMadrid.virtualticket.svm.StadiumVisionUtils;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.cisco.svm.app.StadiumVisionMobile;
import com.cisco.svm.channel.SVMChannel;
import com.cisco.svm.channel.SVMChannelListener;
import com.cisco.svm.data.ISVMDataObserver;
import com.cisco.svm.file.ISVMFileObserver;
import com.cisco.svm_sender.SVMSender;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;
import com.dalnoren.mcclient.adapters.multimedia.beans.StreamingVideoItem;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StadiumVisionHandler {

	private static final String TAG = "StadiumVisionHandler";
	
	/**
	 * Holds the context from the most recent startSDK call, including nested calls.
	 * checkVideoChannels and checkDataChannels cast it to Activity, so callers must pass an
	 * Activity.
	 */
	static Context context;
	
	private static SVMSender localSender = null;
		
	/**
	 * Counts startSDK calls not yet matched by stopSDK. Only the step from 0 to 1 and the step
	 * from 1 to 0 touch the SDK.
	 */
	private static int started = 0;
	private static BroadcastReceiver broadcastReceiver = null;
	private static ArrayList<StadiumVisionStateListener> listeners = new ArrayList<StadiumVisionStateListener>();
	private static ArrayList<StadiumVisionFileListener> fileListeners = new ArrayList<StadiumVisionFileListener>();

	/**
	 * These flags and stateReason are passed to listeners in declaration order. Nothing here
	 * resets stateReason to 0, so it keeps its last code even after the server comes back up.
	 */
	static boolean serverUp = false;
	static boolean videoUp = false;
	static boolean staticVideoUp = false;
	static boolean dataUp = false;
	static boolean streamingUp = false;
	static int stateReason = 0;

	public static String JSON_URL = "jsonUrl";
	public static int UNICAST_MODE = 1;
	public static int MULTICAST_MODE = 0;
	
	public static int mode = MULTICAST_MODE;
	
	/**
	 * videoChannels stays null until the first video check runs. staticVideoChannels stays null
	 * until processStreamings runs. streamingUrl is set only by a streaming item of type 3.
	 */
	private static SVMChannel[] videoChannels = null;
	private static StaticCamera[] staticVideoChannels = null;
	private static ArrayList<Event> replayEvents = new ArrayList<Event>();
	private static String streamingUrl = null;
	
	// Maps a downloaded file's name to its full local path
	private static HashMap<String, String> files = new HashMap<String, String>();
		
	/**
	 * Only the first of several nested calls starts the SDK with the application context. It then
	 * applies the license config, registers the state receiver, which reports the current state
	 * first, and starts the local sender if that is enabled. For example, two screens calling this
	 * leave started at 2 and the SDK started once.
	 */
	public static void startSDK(Context ctx) {
		context = ctx;
		started++;
		if ( started == 1 ) {
			StadiumVisionMobile.start(ctx.getApplicationContext());

			setConfiguration(ctx);
						
			broadcastReceiver = registerStateBroadcastReceiver(ctx.getApplicationContext());
			
			if ( StadiumVisionConstants.USE_LOCAL_SENDER) {
				startLocalSender();
			}
		}		
	}
	
	/**
	 * Teardown runs only when the count returns to zero. It reverses the start order: the sender
	 * stops, then the receiver is unregistered, then the SDK shuts down.
	 */
	public static void stopSDK(Context ctx) {
		started--;
		if ( started == 0 ) {
			if ( StadiumVisionConstants.USE_LOCAL_SENDER) {
				stopLocalSender();
			}
			unregisterStateBroadcastReceiver(ctx.getApplicationContext(), broadcastReceiver);			
			StadiumVisionMobile.shutdown();			
		}
	}
	
	private static BroadcastReceiver registerStateBroadcastReceiver(Context context) {
		// Checking before registering sends listeners the current state at once, instead of
		// waiting for the first broadcast.
		checkSVMState(context);
		
		BroadcastReceiver serviceStateReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent) {
				processBroadcast(context, intent);
			}
		};
		
		
		IntentFilter  serviceStateIntentFilter = new IntentFilter() ;
		serviceStateIntentFilter.addAction("com.cisco.svm.SERVICE_STATE_CHANGED") ;
		serviceStateIntentFilter.addAction(SVMChannelListener.SVM_VIDEO_CHANNEL_LIST) ;
		serviceStateIntentFilter.addAction(SVMChannelListener.SVM_DATA_CHANNEL_LIST) ;
		serviceStateIntentFilter.addAction(SVMChannelListener.SVM_FILE_CHANNEL_LIST) ;
		context.registerReceiver(serviceStateReceiver , serviceStateIntentFilter) ;
		
		return serviceStateReceiver;
	}
	
	/**
	 * Each branch returns after it handles its action, and actions not listed are ignored. The
	 * extras bundle holds the service state and a bitmask of reasons.
	 */
	private static void processBroadcast(Context context, Intent intent) {
		// intent action defines the message type
		String action = intent.getAction();

		// the extra callback information contains bundle sensitive to the
		// action
		Bundle bundle = intent.getExtras();
		if (action.equalsIgnoreCase("com.cisco.svm.SERVICE_STATE_CHANGED"))
		{
			StadiumVisionMobile.SVMServiceState serviceState = (StadiumVisionMobile.SVMServiceState) bundle.get("serviceState");
			int reasons = bundle.getInt("serviceStateChangedReasons");
			checkSVMState(context, serviceState, reasons);
			notifyListeners();
			return;
		}

		if (action.equalsIgnoreCase(SVMChannelListener.SVM_VIDEO_CHANNEL_LIST) )
		{
			checkVideoChannels();
			notifyListeners();
			return;			
		}

		if (action.equalsIgnoreCase(SVMChannelListener.SVM_DATA_CHANNEL_LIST))
		{
			// With the local sender, the bundled asset stands in for channel data. Its lines are
			// joined without separators, and dataUp is set true even if reading fails. In that
			// case processData catches the parse error with replayEvents already cleared.
			if ( StadiumVisionConstants.USE_LOCAL_SENDER)
			{
				StringBuilder buf = new StringBuilder(); 
				InputStream json;
				try {
					json = context.getAssets().open("EVS_json.txt");
			        BufferedReader in = 
			            new BufferedReader(new InputStreamReader(json, "UTF-8"));
			        String str;
			      

			        while ((str = in.readLine()) != null) {
			            buf.append(str);
			        }

			        in.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			

		        PreferencesUtils.getStringPreference(context, "EVS.data");
						
		        processData(buf.toString());		
		        		       
		        dataUp = true;
				notifyListeners();
			}
			else
			{
				checkDataChannels();
			}
			
			return;
		}

		if (action.equalsIgnoreCase(SVMChannelListener.SVM_FILE_CHANNEL_LIST))
		{			
			// This branch notifies no listeners; they are told only when a file actually arrives.
			checkFileChannels();			

			return;
		}		
	}
	
	

	private static void notifyListeners() {
		for( int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onStateChanged(serverUp, videoUp, staticVideoUp, dataUp, streamingUp, stateReason);
		}
		
	}

	/**
	 * Passing reasons 0 means a DOWN state always falls through to the SSID comparison.
	 */
	public static void checkSVMState(Context context) {
		checkSVMState(context, StadiumVisionMobile.getServiceState(), 0);
		notifyListeners();
	}

	/**
	 * The match id comes from the current match. A cached list from MultimediaController is used
	 * if one exists; otherwise the list is fetched in the background. Only lists with more than
	 * one item are processed, so a single item is ignored. Only the background path notifies
	 * listeners afterwards.
	 */
	public static void loadStreamings(final int serviceName) {
		final MatchVO currentMatch = HomeController.getInstance().getCurrentMatch();
		final int matchId = currentMatch.getGameId();
		final MultimediaController multimediaController = MultimediaController.getInstance();
		final List<StreamingVideoItem> itemSaved = multimediaController.getStreamingVideoItems(matchId+"");
		if (itemSaved==null) {
			new BaseAsyncTask<Void, Void, List<StreamingVideoItem>>() {

				@Override
				protected List<StreamingVideoItem> doInBackground2(Void... arg0) throws Exception {
					List<StreamingVideoItem> streaming = multimediaController.send_getStreamingVideos(serviceName,matchId +"");
					return streaming;
				}
				
				@Override
				protected void onPostExecute2(List<StreamingVideoItem> streaming) {

					if (streaming.size()>1) {
						processStreamings(streaming);
						notifyListeners();
					}
					
				}
				
			}.execute();
		}
		else if (itemSaved.size()>1) {
			processStreamings(itemSaved);
		}
		
	}


	
	/**
	 * Type 1 items become static cameras, with the numeric id turned into a string. Type 3 sets
	 * the streaming URL, and the last such item wins. Other types are skipped. staticVideoUp is
	 * set even when no type 1 item exists: two type 3 items give an empty camera array with
	 * staticVideoUp true.
	 */
	public static void processStreamings(List<StreamingVideoItem> streaming) {
		staticVideoUp = true;
		StreamingVideoItem streamingItem;
		List<StaticCamera> staticCamerasArrayList = new ArrayList<StaticCamera>();
		for (int i = 0; i < streaming.size(); i++) {
			streamingItem = streaming.get(i);
			if (streamingItem.getStreamingType()==1) {
				StaticCamera sc = new StaticCamera();
				sc.setId(""+streamingItem.getId());
				sc.setName(streamingItem.getTitle());
				sc.setUrl(streamingItem.getUrl());
				staticCamerasArrayList.add(sc);
			}
			else if (streamingItem.getStreamingType() == 3) {
				streamingUp = true;
				streamingUrl = streamingItem.getUrl();
			}
		}
		// The array is rebuilt each time, replacing the previous cameras.
		staticVideoChannels = new StaticCamera[staticCamerasArrayList.size()];
		for (int i = 0; i < staticCamerasArrayList.size(); i++) {
			staticVideoChannels[i] = staticCamerasArrayList.get(i);
		}
		System.out.println("breakpoint log");
	}
	
	/**
	 * Any exception, including one from loadStreamings, ends the method with the flags as they
	 * were. States other than UP and DOWN change nothing.
	 */
	public static void checkSVMState(Context context, StadiumVisionMobile.SVMServiceState serviceState, int reasons)
	{

		try
		{
			loadStreamings(0);
		if (serviceState == StadiumVisionMobile.SVMServiceState.SVM_SERVICE_STATE_UP)
		{
			String ssid = StadiumVisionUtils.getCurrentSsid(context);
			// The stored SSID is wrapped in double quotes before the comparison. A preference of
			// Stadium therefore matches only a current SSID that comes back as "Stadium", quotes
			// included.
			String ssidReceived = ("\""+PreferencesUtils.getStringPreference(context, "cisco.stadium.SSID"))+"\"";
			if ((ssid!=null)&&(ssid.equals(ssidReceived))) {
				
				serverUp = true;
			checkVideoChannels();
			checkFileChannels();
			}
			else {
				
				serverUp = false;
				stateReason = 2;
			}
			
		}
		
		// did the service state change ?
		else if (serviceState == StadiumVisionMobile.SVMServiceState.SVM_SERVICE_STATE_DOWN)
		{
			serverUp = false;
			
			// The lowest set bit among 1, 2, 4 and 8 decides the reason. For example, reasons 6
			// gives stateReason 2, because bit 2 is tested before bit 4.
			if ( (reasons & 1) != 0)
			{
				stateReason = 1;
			}
			else if ( (reasons & 2) != 0 ) {
				stateReason = 2;
			}
			else if ( (reasons & 4) != 0) {
				stateReason = 4;
			}
			else if ( (reasons & 8) != 0) {
				stateReason = 8;
			}
			else {
				String ssid = StadiumVisionUtils.getCurrentSsid(context);
				String ssidReceived = ("\""+PreferencesUtils.getStringPreference(context, "cisco.stadium.SSID"))+"\"";
				if ((ssid!=null)&&(ssid.equals(ssidReceived))) {
					stateReason = 1;
				}
				else {
					stateReason = 2;
				}
			}
			
		}
		}
		catch (Exception e) {
			System.out.println("asfasdfadfasfadfadfadf\u222b");
		}
	}
	
	private static void checkVideoChannels() {
		// runOnUiThread runs the task at once when already on the UI thread, otherwise later.
		// videoUp requires a non-empty array. Reason 4 marks a server that is up with neither
		// video nor data.
		Activity activity = (Activity)context;
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				try {
					videoChannels = StadiumVisionMobile.getVideoChannelArray();
					videoUp = videoChannels != null && videoChannels.length > 0;
					if ( serverUp && !videoUp && !dataUp) {
						stateReason = 4;
					}
				} catch (Exception exception) {
					System.out.print(true);
				}
							
			}
		});
		
		
	}
	
	/**
	 * Takes the first data channel whose name matches the EVS.data preference, ignoring case. With
	 * no match, dataUp becomes false and listeners are told. With a match, every payload is
	 * decoded as UTF-8, parsed into replayEvents, checked against downloaded files, and then
	 * reported.
	 */
	private static void checkDataChannels() {
		Activity activity = (Activity)context;
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				try {
					SVMChannel[] dataChannels = StadiumVisionMobile.getDataChannelArray();
					
					SVMChannel ch = null;
					
					if (dataChannels != null && dataChannels.length > 0) {
						String dataChannel = PreferencesUtils.getStringPreference(context, "EVS.data");
						for( int i = 0; ch == null && i < dataChannels.length; i++) {
							if ( dataChannels[i].getName().equalsIgnoreCase(dataChannel)) {
								ch = dataChannels[i];
							}
						}
						
					}
					if ( ch == null ) {
						dataUp = false;						
						if ( serverUp && !videoUp && !dataUp) {
							stateReason = 4;
						}
						notifyListeners();
					}
					else {
						StadiumVisionMobile.addDataChannelObserver(ch.name, new ISVMDataObserver() {
							
							@Override
							public void onData(String channelName, byte[] data)
							{
								try {
									String jsonString = new String(data,"UTF-8");
									processData(jsonString);
									checkFilesDownloaded();
									notifyListeners();
								} catch (Exception exception) {
									exception.printStackTrace();
								}
								
							}
						});
					}

				} catch (Exception exception) {
					System.out.print(true);
				}
					
			}
		});
		
		
	}
	
	
	/**
	 * An empty event list leaves dataUp unchanged. Otherwise dataUp becomes true at the first
	 * camera whose video file and event thumbnail are both on disk, and the scan stops there. For
	 * example, with cameras A and B where only B's video exists, dataUp turns true at B.
	 */
	private static void checkFilesDownloaded() {
		if ( replayEvents != null && replayEvents.size() > 0 ) {
			dataUp = false;
			for( int i = 0; !dataUp && i < replayEvents.size(); i++)
			{
				for( int j = 0; !dataUp && j < replayEvents.get(i).getCameras().size(); j++) {
					boolean cameraUp = onCameraUpdated(replayEvents.get(i).getCameras().get(j));
					boolean thumbnailEventUp = onThumbnailEventUpdated(replayEvents.get(i));
					dataUp = dataUp || (cameraUp && thumbnailEventUp);
				}
			}
		}
	}

	/**
	 * Unlike the video and data checks, this runs directly on the caller's thread. The channel is
	 * matched against the EVS.file preference, ignoring case.
	 */
	private static void checkFileChannels() {
		SVMChannel[] fileChannels = StadiumVisionMobile.getFileChannelArray();
		SVMChannel ch = null;
		String fileChannel = PreferencesUtils.getStringPreference(context, "EVS.file");
		if (fileChannels != null && fileChannels.length > 0) {
			for( int i = 0; ch == null && i < fileChannels.length; i++) {
				if ( fileChannels[i].getName().equalsIgnoreCase(fileChannel)) {
					ch = fileChannels[i];
				}
			}
			
		}
		if ( ch != null ) {
			StadiumVisionMobile.addFileChannelObserver(ch.name, new ISVMFileObserver() {
				
				@Override
				public void onFile(String channelName, String file) {
					
					// Files are keyed by the text after the last '/', so "/dir/clip.mp4" is stored
					// under "clip.mp4". A path with no '/' is not recorded, and a later file with
					// the same name replaces the earlier path. dataUp is then recomputed (except
					// with the local sender) and both kinds of listener are told.
					int index = file.lastIndexOf("/");					
					if (  index > -1  ) {	
						files.put(file.substring(index + 1), file);
						if ( !StadiumVisionConstants.USE_LOCAL_SENDER ) {
							checkFilesDownloaded();
						}
						notifyListeners();
						for( int i = 0; i < fileListeners.size(); i++) {
							fileListeners.get(i).onFileUpdated();
						}
					}									
				}
			});
		}
		
		// With the local sender, dataUp is forced true without looking at files.
		if ( StadiumVisionConstants.USE_LOCAL_SENDER ) {
			dataUp = true;
		}
		else {
			checkFilesDownloaded();
		}
		
	}
		
	/**
	 * replayEvents is the same list that getReplayEvents returns, so holders of it see it cleared
	 * and refilled in place. Only the first available format of each item is used. A camera's
	 * video and its thumbnail share the video name and differ only in format. Only JSONException
	 * is caught; events added before the failing one stay in the list.
	 */
	public static void processData(String jsonString) {
		try {
			replayEvents.clear();
			Event ev;
			JSONObject json = new JSONObject(jsonString);
			JSONArray imageFormats = json.getJSONObject("defaultValues").getJSONArray("possibleImageFormats");
			JSONArray videoFormats = json.getJSONObject("defaultValues").getJSONArray("possibleVideoFormats");
			JSONArray events = json.getJSONArray("events");
			for( int i = 0; i < events.length(); i++) {
				ev = new Event();
				JSONObject content = events.getJSONObject(i).getJSONObject("evsContent");
				ev.setName( content.getString("title"));
				
				JSONObject thumb = content.getJSONObject("thumb");
				String[] formatted = getFormattedName(thumb.getString("name"), thumb.getJSONArray("availableImageFormats").getJSONObject(0).getString("lookupName"), imageFormats);																											
				ev.setThumb(formatted[0]);
				ev.setUnicastThumb(formatted[1]);
				
				JSONArray cams = content.getJSONObject("detail").getJSONArray("camList");
				for( int j = 0; j < cams.length(); j++) {
					JSONObject cam = cams.getJSONObject(j);
					Camera c = new Camera();
					c.setName(cam.getString("id"));
					c.setId(Integer.parseInt(cam.getString("sortIndice")));
					c.setTime(cam.getJSONObject("video").getInt("duration"));
					
					formatted = getFormattedName(cam.getJSONObject("video").getString("name"), cam.getJSONObject("video").getJSONArray("availableVideoFormats").getJSONObject(0).getString("lookupName"), videoFormats);
					c.setVideo(formatted[0]);
					c.setUnicastVideo(formatted[1]);
					
					formatted = getFormattedName(cam.getJSONObject("video").getString("name"), cam.getJSONObject("video").getJSONObject("videoThumb").getJSONArray("availableImageFormats").getJSONObject(0).getString("lookupName"), imageFormats);
					c.setThumb(formatted[0]);
					c.setUnicastThumb(formatted[1]);
					
					ev.getCameras().add(c);
				}
				
				replayEvents.add(ev);
			}
			
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		}
		
	}


	/**
	 * The first format whose lookupName matches, ignoring case, is chosen. With no match, both
	 * results are null.
	 */
	public static String[] getFormattedName(String name, String lookUp,
			JSONArray available) {
		String res[] = new String[2];
		JSONObject format = null;
		JSONObject it;
		for( int i = 0; format == null && i < available.length(); i++) {
			it = available.optJSONObject(i);
			if ( it != null && it.optString("lookupName").equalsIgnoreCase(lookUp)) {
				format = it;
			}			
		}
		if ( format != null ) {
			// For example, name abcdefghi with profile hd and extension mp4 gives
			// abcdefghi_hd.mp4. A name shorter than nine characters makes substring throw, which
			// nulls only the unicast path.
			res[0] = name + "_" + format.optString("profile") + "." +format.optString("extension");			
			String delivery = format.optJSONArray("deliveries").optJSONObject(0).optString("url");
			try {
				// Unicast path: delivery URL followed by the name split into 3-character folders
				res[1] = delivery + name.substring(0,3) + "/" + name.substring(3,6) + "/" + name.substring(6,9) + "/" + res[0];
			} catch (Exception e) {
				e.printStackTrace();
				res[1] = null;
			}
			
		}	
		else {
			res[0] = null;
			res[1] = null;
		}
		return res;
	}
	
	public static void unregisterStateBroadcastReceiver(Context context, BroadcastReceiver wifiStatusReceiver)	{
		try {
			// An exception from unregistering, such as when the receiver is not registered, is
			// printed and swallowed.
			context.unregisterReceiver(wifiStatusReceiver);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private static void startLocalSender() {
		// The null check makes repeated starts harmless; stopLocalSender clears the field so the
		// sender can start again.
		if ( localSender == null ) {
			localSender = new SVMSender();
			localSender.start(StadiumVisionConstants.LOCAL_SENDER_PATH);
		}		
	}
		
	private static void stopLocalSender() {
		if ( localSender != null) {
			localSender.stop();
			localSender = null;
		}		
	}

	/**
	 * A new listener receives the current state at once. The same listener added twice is called
	 * twice.
	 */
	public static void addListener(StadiumVisionStateListener l) {
		listeners.add(l);
		l.onStateChanged(serverUp, videoUp, staticVideoUp, dataUp, streamingUp, stateReason);
	}

	public static void removeListener(StadiumVisionStateListener l) {
		listeners.remove(l);
	}
	
	public static void addFileListener(StadiumVisionFileListener l) {
		fileListeners.add(l);
	}

	public static void removeFileListener(StadiumVisionFileListener l) {
		fileListeners.remove(l);
	}

	
	public static SVMChannel[] getVideoChannels() {
		return videoChannels;
	}
	
	public static ArrayList<Event> getReplayEvents() {
		return replayEvents;
	}
	
	/**
	 * Takes the bare file name, the text after the last '/'. Returns null until the file channel
	 * has delivered that file.
	 */
	public static String getFileName(String file) {
		return files.get(file);
	}

	private static ArrayList<Event> mockData() {
		Event e;
		Camera c;
		ArrayList<Event> res = new ArrayList<Event>();
		
		// Builds ten events of eight cameras each. Camera j gets time j*1000+3400, so times run
		// from 3400 to 10400.
		for( int i = 0; i <10; i++) {
			e = new Event();
			e.setName("Jugada " + i);
			e.setThumb("AAAAAAAAA.jpg");
			res.add(e);
			for( int j = 0; j < 8; j++) {
				c = new Camera();
				c.setName("Camara J" + i + "_" + j);
				c.setTime(j*1000 + 3400);
				c.setVideo("AAAAAAAAAA.mp4");
				c.setThumb("AAAAAAAAAAAAAA.jpg");
				e.getCameras().add(c);
			}
		}
		return res;
	}


	private static void setConfiguration(Context ctx) {
		// Create the JSON Object
		
		JSONObject jsonConfig = new JSONObject();
		JSONObject licenseConfig = new JSONObject();
		
		try {
			licenseConfig.put("venueName",PreferencesUtils.getStringPreference(ctx, "cisco.stadium.VenueName"));
			licenseConfig.put("contentOwner",PreferencesUtils.getStringPreference(ctx, "cisco.stadium.ContentOwner"));
			licenseConfig.put("appDeveloper",PreferencesUtils.getStringPreference(ctx, "cisco.stadium.AppDeveloper"));
			jsonConfig.put("license",licenseConfig);
		} catch (JSONException e) {
			Log.e(TAG,"Error building the json config object");
			e.printStackTrace();
		}
		
		StadiumVisionMobile.setConfig(jsonConfig);
	}

	public static StaticCamera[] getStaticVideoChannels() {
		return staticVideoChannels;
	}

	public static String getStreamingUrl() {
		return streamingUrl;
	}
	
	/**
	 * Returns true at the first camera whose video is present, and stops checking there.
	 */
	public static boolean onFileCamerasUpdated(ArrayList<Camera> cameras){
		boolean result = false;
		for(int i =0; i<cameras.size(); i++){
			result=onCameraUpdated(cameras.get(i));
			if(result) break;
		}

		return result;
	}

	/**
	 * The video must both be recorded by the file channel and still exist on disk.
	 */
	public static boolean onCameraUpdated(Camera camera){
		boolean result = false;
		String videoUri = StadiumVisionHandler.getFileName(camera.getVideo());
		if (videoUri != null) {
        	File videoFile = new File(videoUri);
        	if (videoFile.exists()) {
        		result = true;
        	}
		}
		return result;
	}
	public static boolean onThumbnailEventUpdated(Event event){
		boolean result = false;
		String thumbnailUri = StadiumVisionHandler.getFileName(event.getThumb());
		if (thumbnailUri != null) {
        	File thumbnailFile = new File(thumbnailUri);
        	if (thumbnailFile.exists()) {
        		result = true;
        	}
		}
		return result;
	}	
	
	public static void setMode(int mMode){
		mode = mMode;
	}
	
	public static int getMode(){
		return mode;
	}
}
