/*
 * Singleton that connects the app to the Shout web experience. It builds and hosts the WebView
 * that loads the Shout URL, creates the integration bridge, and hands the bridge the brand, host
 * name, push token and billing activity. Both the view and the bridge stay in shared state for
 * later callers. Push payloads are parsed into a ShoutNotification and kept as the last
 * notification alongside the raw JSON, and handlePush forwards payloads to the bridge once one has
 * been set, which doShoutInitialLoad does. createTitleAndSubtitle turns a notification into
 * display texts using the current home match, and protocol responses with Shout event info become
 * ShoutVO messages for registered handlers.
 */
package com.dalnoren.mcclient.activities.shout;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoutController extends CommonAbstractDataController implements
		GProtocolListener {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and the
	 * constructor's listener registration runs once.
	 */
	private static ShoutController instance = new ShoutController();
	
	/**
	 * Static, so the WebView stored by doShoutInitialLoad is shared by every caller of getWebView,
	 * including the activity that runs JavaScript on back presses.
	 */
	private static CustomWebView webViewInstance;

	private ShoutIntegrationBridge mShoutIntegrationBridge;

	private ShoutIntegrationBridgeImpl mShoutIntegrationBridgeImpl;

	/**
	 * Set by parseShoutPush; createTitleAndSubtitle receives a notification as a parameter and
	 * writes the computed texts back into it.
	 */
	public ShoutNotification lastNotification;
	
	/**
	 * The whole parsed push payload, kept next to lastNotification so keys not copied into the
	 * ShoutNotification stay available.
	 */
	JSONObject lastNotificationAsJson;

	private View spinner;

	private boolean ready = false;
	
	/**
	 * Starts true and is cleared by createTitleAndSubtitle after the first "qb" notification, so
	 * only that first batch can get the event-started title.
	 */
	private boolean isFirstQuestionBatch = true;

	/**
	 * Defaults to on; here it is only read and written through setPushEnabled and getPushEnabled.
	 */
	private boolean pushActive = true;

	private ShoutController() {
		// Registers this instance so protocol responses reach processCommand; appController is not
		// declared in this class and comes from the superclass.
		appController.registerAsyncCommandListener(this);
	}
	
	public ShoutNotification getLastNotification() {
		return lastNotification;
	}

	public void setLastNotification(ShoutNotification lastNotification) {
		this.lastNotification = lastNotification;
	}

	public View getSpinner() {
		return spinner;
	}

	public void setSpinner(View spinner) {
		this.spinner = spinner;
	}
	
	public boolean getReady() {
		return ready;
	}
	
	public void setReady(boolean ready) {
		this.ready = ready;
	}
	
	public boolean getIsFirstQuestionBatch() {
		return isFirstQuestionBatch;
	}

	public void setIsFirstQuestionBatch(boolean isFirstQuestionBatch) {
		this.isFirstQuestionBatch = isFirstQuestionBatch;
	}
	
	/**
	 * Parses a push payload into a new ShoutNotification, copying each optional key only when it
	 * is present and non-null, then stores it and the raw JSON as the last notification. It
	 * returns the aps alert text, so {"type":"q","aps":{"alert":"Q 2"}} yields "Q 2", and a
	 * payload without an alert yields null. Every read happens before any setter, so if parsing
	 * throws a JSONException nothing is stored and the input string is returned unchanged.
	 */
	public String parseShoutPush(String pushData) {
		// This local variable shadows the field of the same name; the field changes only through
		// setLastNotification below.
		ShoutNotification lastNotification = new ShoutNotification();
		
		try {
			JSONObject root = new JSONObject(pushData);
			String type=null;
			String notificationType = null;
			String notificationId = null;
			String contextId = null;
			JSONObject aps = null;
			String alert = null;
			String sound = null;
			String gameId = null;
			String questionId = null;
			String[] questionIds = null;

			if (!root.isNull("type")) {
				type = (String) root.get("type");
			}
			if (!root.isNull("notificationType")) {
				notificationType = root.getString("notificationType");
			}
			if (!root.isNull("notificationId")) {
				notificationId = root.getString("notificationId");
			}
			if (!root.isNull("contextId")) {
				contextId = root.getString("contextId");
			}
			if (!root.isNull("aps")) {
				aps = root.getJSONObject("aps");
			}
			if (aps != null && !aps.isNull("alert")) {
				alert = aps.getString("alert");
			}
			if (!root.isNull("sound")) {
				sound = root.getString("sound");
			}
			if (!root.isNull("gameId")) {
				gameId = root.getString("gameId");
			}
			if (!root.isNull("questionId")) {
				questionId = root.getString("questionId");
			}
			if (!root.isNull("questionIds")) {
				// A comma-separated string becomes an array, e.g. "4,5,6" gives three ids; parts
				// are not trimmed, so "4, 5" keeps a leading space on the second id.
				questionIds = root.getString("questionIds").split(",");
			}
			
			lastNotification.setType(type);
			lastNotification.setNotificationType(notificationType);
			lastNotification.setContextId(contextId);
			lastNotification.setNotificationId(notificationId);
			lastNotification.setAlert(alert);
			lastNotification.setSound(sound);
			lastNotification.setGameId(gameId);
			lastNotification.setQuestionId(questionId);
			lastNotification.setQuestionIds(questionIds);
			
			this.setLastNotification(lastNotification);
			this.setLastNotificationAsJson(root);
			
			// Reassigning the parameter makes the alert the return value only when parsing
			// succeeds.
			pushData = alert;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	  return pushData;
	}
	
	public JSONObject getLastNotificationAsJson() {
		return lastNotificationAsJson;
	}

	public void setLastNotificationAsJson(JSONObject lastNotificationAsJson) {
		this.lastNotificationAsJson = lastNotificationAsJson;
	}

	public static ShoutController getInstance() {
		return instance;
	}
	
	public CustomWebView getWebView() {
		return webViewInstance;
	}
	
	public void setWebView(CustomWebView webView) {
		webViewInstance = webView;
	}

	public ShoutIntegrationBridge getShoutIntegrationBridge() {
		return mShoutIntegrationBridge;
	}

	public void setShoutIntegrationBridge(
			ShoutIntegrationBridge shoutIntegrationBridge) {
		this.mShoutIntegrationBridge = shoutIntegrationBridge;
	}

	public void setPushEnabled(boolean active) {
		this.pushActive = active;
	}
	
	public boolean getPushEnabled() {
		return this.pushActive;
	}

	@Override
	public void processCommand(Command command) {
		// Each command carries rows of values; only the first row is read here.
		Object[][] data = command.getData();

		switch (command.getCommandCode()) {
		
			// Row 0 holds, in order, the Shout event id, partner event id, question id and
			// question number as strings, then the notification flag as a Boolean; the casts
			// depend on that layout.
			case ProtocolInterface.C_CMD_GET_SHOUT_EVENT_INFO: {
				String shoutEventId = (String) data[0][0];
				String partnerEventId = (String) data[0][1];
				String questionId = (String) data[0][2];
				String questionNumber = (String) data[0][3];
				boolean notificationActive = (Boolean) data[0][4];

				ShoutVO obj = new ShoutVO();
				obj.setShoutEventId(shoutEventId);
				obj.setPartnerEventId(partnerEventId);
				obj.setQuestionId(questionId);
				obj.setQuestionNumber(questionNumber);
				obj.setNotificationActive(notificationActive);
				
				// Handlers receive the ShoutVO under MSG_GET_SHOUT_EVENT_INFO; any other command
				// code passes through the switch with no effect.
				notifyHandlers(composeMessage(MSG_GET_SHOUT_EVENT_INFO, obj));

			}
			break;
		}
	}

	@Override
	public void notifyError(GProtocolException excpt) {

	}

	/**
	 * Passes the payload to the bridge as a JSON string; when no bridge has been set yet, the push
	 * is dropped silently.
	 */
	public void handlePush(JSONObject notification, boolean launchingFromPush) {
		ShoutIntegrationBridge bridge = ShoutController.getInstance()
				.getShoutIntegrationBridge();

		if (bridge != null) {
			bridge.handlePushNotification(notification.toString(), launchingFromPush);
		}
	}
	
	
	
	/**
	 * Reports whether the top activity on the app's stack is the Shout activity, judged by the
	 * text of its toString().
	 */
	public boolean isShoutInFront(){
		boolean res = false;

		final AppController appController = AppController.getInstance();
		
		List<Activity> activitiesStack = appController.getActivitiesStack();
				
		// The last element is the top of the stack, so the stack must hold at least one activity
		// when this is called.
		Activity activityInFront = activitiesStack.get(activitiesStack.size() - 1);
		
		String activityInFrontObj = activityInFront.toString();
		
		// Matching is by substring, so any activity whose toString contains this text counts.
		if(activityInFrontObj.contains("BaseShoutActivity")) res = true;
		
		return res;
	}
	
	/**
	 * Creates the Shout WebView, attaches it, wires a new bridge to it and starts loading the
	 * Shout URL. The bridge and the view are stored on the singleton for later pushes and
	 * JavaScript calls. The bridge receives its push token before the page load is queued, and
	 * billing is attached only when an integration activity is given.
	 */
	public static void doShoutInitialLoad(final String fullShoutUrl,final CommonAbstractActivity activity, LinearLayout spinnerContainer, 
			ShoutIntegrationActivity shoutIntegrationActivity,RelativeLayout webViewContainer) {
	    // Built from the application context rather than from the activity itself.
	    final CustomWebView webview = new CustomWebView(activity.getApplicationContext());
	    
	    // Zero-by-zero params make the view take no space inside the spinner container;
	    // loadWebView replaces them with full-size params when the view is moved.
	    RelativeLayout.LayoutParams webviewLayoutParams = new RelativeLayout.LayoutParams(0, 0);
	    
	    webview.setLayoutParams(webviewLayoutParams); 
	    
	    if(spinnerContainer!=null) {
		    spinnerContainer.addView(webview); 	    	
	    }else{
	    	// Without a spinner container, the view goes straight into the web container at full
	    	// size.
	    	loadWebView(webview, webViewContainer);
	    }
	    
	    
	    
	  	  ShoutIntegrationBridgeImpl shoutIntegrationBridgeImpl = new ShoutIntegrationBridgeImpl();
	  	  ShoutController.getInstance().setShoutIntegrationBridge(shoutIntegrationBridgeImpl);

	  	  // The brand is the resource text before its first slash, e.g. "acme/live" gives "acme".
	  	  // The text must contain a slash; otherwise indexOf returns -1 and substring throws.
	  	  String brand = activity.getString(R.string.net_conf_brand);
	  	  int majorPosition = brand.indexOf("/");	  	  
	  	  brand = brand.substring(0, majorPosition);	  	  
		  String hostName = ShoutController.getShoutHostName(fullShoutUrl);
		  // The third argument puts the bridge in production mode, and the host name taken from
		  // the Shout URL is passed last.
		  shoutIntegrationBridgeImpl.init(activity, webview, true, brand, hostName);
		  String registerId = null;

		  // The stored push registration id, when one has been saved, is handed to the bridge as
		  // its push token.
		  registerId = PreferencesUtils.getStringPreference(activity, "PREF_GCM_REGISTER_ID");
	  	  if(registerId!=null){
		  	  shoutIntegrationBridgeImpl.setPushToken(registerId);
	  	  }
		  
	      // Kept in the shared static field that getWebView and callJavascript read.
	      ShoutController.getInstance().setWebView(webview);
	      
	      // runOnUiThread runs the load at once if already on the UI thread and otherwise queues
	      // it there.
	      activity.runOnUiThread(new Runnable() {
	    	    @Override
	    	    public void run() {
	    	    	webview.loadUrl(fullShoutUrl);
	    	    }
	      });
	      
	      // The billing public key is read from the app's resources and passed with the activity
	      // to the bridge.
	      if(shoutIntegrationActivity!=null) {
	    	  //Starts Shout billing
			  String publicKey = activity.getString(R.id.marketAccountPublicKey);
	    	  shoutIntegrationBridgeImpl.setBillingActivity(shoutIntegrationActivity,publicKey);
	      }
	}
	
	public static String getShoutHostName(String fullShoutUrl) {
  	  String clearBrand = fullShoutUrl.replace("http://", "");	  	  
  	  clearBrand = clearBrand.replace("https://", "");
  	  int majorPosition = clearBrand.indexOf("/");
  	  if (majorPosition >= 0) clearBrand = clearBrand.substring(0, majorPosition);
  	  
  	  return clearBrand;
	}
	
	/**
	 * The view is detached first because a view that still has a
	 * parent cannot be added to another. Index 0 puts it behind mainView's other children.
	 */
	public static void loadWebView(WebView webview, RelativeLayout mainView){
		webview.setVisibility(View.VISIBLE);
		
		// Full-size params replace the zero-by-zero ones given in doShoutInitialLoad.
		RelativeLayout.LayoutParams webviewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		webview.setLayoutParams(webviewLayoutParams);
		
		ViewGroup parentViewGroup = (ViewGroup) webview.getParent();
	    if (parentViewGroup != null) {
	        parentViewGroup.removeView(webview);
	    }
		
		mainView.addView(webview,0);
		
	}
	
	/**
	 * Builds title, subtitle and push text and returns them as three single-entry maps in that
	 * order, keyed "title", "subtitle" and "pushText". Match-specific texts are used only for a
	 * first-batch "qb" or a "q" notification, and only when a current home match exists and
	 * today's day of month equals the match day. Every other case uses the generic Shout title,
	 * with the alert as both subtitle and push text.
	 */
	public List<Map<String,String>> createTitleAndSubtitle(Resources resources, ShoutNotification lastNotification) {
		
		List<Map<String,String>> titlesSubtitles = new ArrayList<Map<String,String>>();
		
		String notificationTitle, notificationSubtitle, pushText;
		
		MatchVO currentMatch = HomeController.getInstance().getCurrentMatch();
		
		if(currentMatch != null){
			
			String homeTeam = currentMatch.getHomeTeamLabel();
			String visitTeam = currentMatch.getVisitTeamLabel();
			String currentMatchDate = currentMatch.getDate();
			
			Calendar currentDate = Calendar.getInstance();
			int diaActual = currentDate.get(Calendar.DAY_OF_MONTH);
			// The match date is split on dashes and its third part read as the day, e.g.
			// yyyy-MM-dd gives dd; only the day-of-month numbers are compared, so month and year
			// play no part.
			int diaPartido = Integer.parseInt(currentMatchDate.split("-")[2]);
			
			// getType() must be non-null here because equals is called on its result.
			if(lastNotification.getType().equals("qb") && this.getIsFirstQuestionBatch()){	
				if(diaActual == diaPartido){
					String game = homeTeam + " vs " + visitTeam;
					
					notificationTitle = resources.getString(R.string.shout_popup_event_started) + " " + game;
					notificationSubtitle = resources.getString(R.string.shout_push_question_batch);
					pushText = notificationTitle;
				}else{
					notificationTitle = resources.getString(R.string.shout_push_title);
					notificationSubtitle = lastNotification.getAlert();
					pushText = notificationSubtitle;
				}   
				
				// Cleared even when the generic text was chosen, so every later "qb" notification
				// falls to the final generic branch.
				this.setIsFirstQuestionBatch(false);
			}else if((lastNotification.getType().equals("q"))){
				if(diaActual == diaPartido){
					//Setting qN number for the question
					Pattern p = Pattern.compile("\\d+");
					Matcher m = p.matcher(lastNotification.getAlert());
					m.find();
					String shoutQnNumber = m.group();
					
					notificationTitle = resources.getString(R.string.shout_push_question) + " #" + shoutQnNumber + ": " + homeTeam + " vs " + visitTeam;
					notificationSubtitle = resources.getString(R.string.shout_push_single_question);
					pushText = notificationTitle;
				}else{
					notificationTitle = resources.getString(R.string.shout_push_title);
					notificationSubtitle = lastNotification.getAlert();
					pushText = notificationSubtitle;
				}
			}else{
				notificationTitle = resources.getString(R.string.shout_push_title);
				notificationSubtitle = lastNotification.getAlert();
				pushText = notificationSubtitle;
			}
			
	
		}else{
			notificationTitle = resources.getString(R.string.shout_push_title);
			notificationSubtitle = lastNotification.getAlert();
			pushText = notificationSubtitle;
		} 
		
		Map<String,String> title = new HashMap<String,String>();
		Map<String,String> subtitle = new HashMap<String,String>();
		Map<String,String> pushTitle = new HashMap<String,String>();
		
		title.put("title", notificationTitle);
		subtitle.put("subtitle", notificationSubtitle);
		pushTitle.put("pushText", pushText);
		
		titlesSubtitles.add(title);
		titlesSubtitles.add(subtitle);
		titlesSubtitles.add(pushTitle);
		
		// Written back so the notification carries the same texts as the returned list.
		lastNotification.setNotificationTitle(notificationTitle);
		lastNotification.setNotificationSubtitle(notificationSubtitle);
		lastNotification.setPushText(pushText);
		
		return titlesSubtitles;
	}
	
}
