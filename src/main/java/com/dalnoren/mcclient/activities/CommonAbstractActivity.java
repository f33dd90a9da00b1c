/*
 * Abstract base activity that builds a shared screen (header, subclass content, optional bottom ad
 * and a lateral drawer menu) and attaches singleton data controllers to four main-thread Handlers
 * from onStart to onStop. It dispatches the controllers' message codes to dialogs, ad rules, inbox
 * badges, charging, the audio player and shout actions. Subclasses supply the content, the
 * navigation path and the header title, and can take part in message handling through
 * handleMessage and handleDataMessage. Several collaborators are classes named in resources and
 * built by reflection. Calls made off the main thread to finish, to show or hide dialogs or to
 * open the browser are reposted through dataHandler.
 */
package com.dalnoren.mcclient.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.ConfigChangePropertiesI;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.activities.advertisement.GetAdRulesByHttpTask;
import com.dalnoren.mcclient.activities.advertisement.HighlightsAdManager;
import com.dalnoren.mcclient.activities.advertisement.SendAdStatisticsTask;
import com.dalnoren.mcclient.activities.charging.SendChargingNotificationTask;
import com.dalnoren.mcclient.activities.charging.SendSMSTask;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.activities.messagingProtocol.InboxUnshowedTask;
import com.dalnoren.mcclient.activities.ixvebex.BaseIxvebexActivity;
import com.dalnoren.mcclient.activities.shout.BaseShoutActivity;
import com.dalnoren.mcclient.activities.shout.BillingNotSetException;
import com.dalnoren.mcclient.activities.shout.PartnerIntegrationBridge;
import com.dalnoren.mcclient.activities.shout.ShoutAction;
import com.dalnoren.mcclient.activities.shout.ShoutController;
import com.dalnoren.mcclient.activities.shout.ShoutIntegrationBridge;
import com.dalnoren.mcclient.activities.shout.ShoutNotification;
import com.dalnoren.mcclient.adapters.AllHandlerFilter;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.AudioPlayerController;
import com.dalnoren.mcclient.adapters.DataControllerI;
import com.dalnoren.mcclient.adapters.HandlerElement;
import com.dalnoren.mcclient.adapters.HandlerFilterI;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.advertisment.AdvertisementConstants;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.charging.ChargingController.ChargingTransactionStatus;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.mp.BoxHandlerFilter;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.adapters.multimedia.MediaPlayerManager;
import com.android.vending.billing.IabHelper;
import com.dalnoren.mcclient.menu.BaseServiceMenuDelegate;
import com.dalnoren.mcclient.menu.ListServicesMenu;
import com.dalnoren.mcclient.menu.MPServicesMenuDataSource;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.statistics.SendMyClubStatistics;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ClassUtils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.AudioControlsView;
import com.dalnoren.mcclient.view.MyClubBaseView;
import com.dalnoren.mcclient.view.WelcomeDialogFragment;
import com.dalnoren.mcclient.view.WelcomeDialogViewUtils;
import com.dalnoren.messaging.model.MPPacketV1_0;
import com.ixvebex.sdk.OnResponseListener;
import com.ixvebex.sdk.OnResponseMessagesCountListener;
import com.ixvebex.sdk.Ixvebex;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.tok.TokTv;

/**
 * The MSG_* codes used unqualified in the switch statements below are not declared in this class,
 * so they come from the implemented interfaces. PartnerIntegrationBridge is the set of callbacks
 * through which the shout module reaches the current activity.
 */
public abstract class CommonAbstractActivity extends FragmentActivity implements CommonAppMessagesI,
		ConfigChangePropertiesI, AdvertisementConstants, CommonAppProperties, PartnerIntegrationBridge {

	protected static final String LOG_TAG = "CommonAbstractActivity";

	/**
	 * Key under which the lateral services menu is kept in the application-wide session map, so
	 * any activity can fetch it and refresh one of its entries.
	 */
	public static final String LIST_MENU_SESSION_VAR_NAME = "listMenuControl";

	/**
	 * Broadcast action heard only by the receiver that the home activity registers in onCreate;
	 * the text under EXTRA_MESSAGE is handed to processShoutInformation.
	 */
	public static final String DISPLAY_MESSAGE_ACTION = "com.google.android.gcm.demo.app.DISPLAY_MESSAGE";

	public static final String SHOUT_NOTIFICATION_CLICKED = "com.google.android.gcm.demo.app.SHOUT_NOTIFICATION_CLICKED";

	public static final String EXTRA_MESSAGE = "message";

	/**
	 * Request code given to the Play Services error dialog that checkPlayServices shows for a
	 * recoverable error.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	public static final String SPORT_NAME_INTENT_PARAM = "sportName";
	public static final String TITLE_NEWS_PARAM = "message";
	public static final String LINK_NEWS_PARAM = "link";
	public static final String IS_SHOUT = "shout";

	public static final String INTERNAL_SERVICES_PREFIX = "inService://";

	/**
	 * One accept-all filter, static and shared by every instance, for controllers whose messages
	 * should all reach dataHandler.
	 */
	protected static final HandlerFilterI allHandlerFilter = new AllHandlerFilter();

	/**
	 * Ids understood by createDialog and myShowDialog(int). None of them may be -1, because
	 * MSG_C_SHOW_DIALOG uses arg1 == -1 to mean that obj is an already built Dialog.
	 */
	public static final int DIALOG_NET_PROGRESS = 1;
	public static final int DIALOG_NET_ERROR_UNKNOWN = 2;
	public static final int DIALOG_NET_ERROR_CLOSED = 3;
	public static final int DIALOG_TASK_PROGRESS = 4;
	public static final int DIALOG_EXIT = 5;
	public static final int DIALOG_ERROR_UNKNOWN = 6;

	/**
	 * Actions of the sent and delivered PendingIntents built in sendChargingSMS; the transaction
	 * id travels with each one under CHARGING_TRANSACTION_ID_PARAM.
	 */
	public static final String CHARGING_SENT = "MP_SMS_SENT";
	public static final String CHARGING_DELIVERED = "MP_SMS_DELIVERED";
	public static final String CHARGING_TRANSACTION_ID_PARAM = "CH_MP_TR_ID";

	/**
	 * In billing test mode, sendBillingRequest stores the transaction id here and onActivityResult
	 * uses it instead of developerPayload. The field is static, so a second test request
	 * overwrites the first.
	 */
	public static String testTransactionId;

	/**
	 * Built reflectively in onCreate and left null if that fails; mustShowAlertsButton and the
	 * messaging-protocol dialog use it.
	 */
	protected ServicesManagerI serviceManagerInstance;

	private BroadcastReceiver mHandleShoutReceiver;

	/**
	 * Registered only when the home activity is created; onDestroy unregisters it only when it is
	 * non-null, so other activities skip that step.
	 */
	private BroadcastReceiver mHandleMessageReceiver;

	/**
	 * Static, so the last reported navigation path outlives the activity that reported it;
	 * sendNavigationNotification compares against it so that only real section changes are sent.
	 */
	protected static String lastSection = "";

	/**
	 * Built reflectively in onCreate from a class name in resources, whose class needs a public
	 * constructor taking CommonAbstractActivity; it receives start, stop and navigation events.
	 */
	protected ActivityEventsListenerI activityEventsListener;

	/**
	 * Built once on the first onStart and reused by every later start and stop; each tuple pairs a
	 * controller with the HandlerElement that onStart registers and onStop removes. onDestroy
	 * clears it and sets it to null.
	 */
	protected List<ControllerTuple> controllersData;

	/**
	 * Set true in onStart and false in onDestroy.
	 */
	protected boolean finishInitialize = false;

	/**
	 * True until the first onResume; onStart reads it so that a language change restarts only
	 * activities that were already shown, never one still in its first start.
	 */
	protected boolean justCreated = true;

	protected ImageView topAd;

	protected View logoView;

	protected FrameLayout rootViewScreen;

	protected LinearLayout screen;

	protected View concreteContent;

	protected View titleView;

	protected View unreadedImControl;

	protected TextView unreadedImTextControl;

	protected View unreadedInboxControl;

	protected AppController appController;

	protected AdvertismentController adsController;

	/**
	 * Main-thread handler for common messages, and the target that off-thread callers post to for
	 * finishing, dialogs and browser launches. onDestroy does not clear it, unlike the other three
	 * handlers.
	 */
	protected Handler dataHandler;

	/**
	 * Receives only inbox-box messages from the messaging protocol controller, because
	 * addControllersToHandlers pairs it with a BoxHandlerFilter for "inbox".
	 */
	protected Handler inboxDataHandler;

	protected Handler chargingDataHandler;

	protected Handler mpDialogDataHandler;

	/**
	 * Request code that tells onActivityResult a Google billing result from everything else, which
	 * goes to the Facebook session.
	 */
	private static int REQUEST_CODE_BOUGHT = 1001;

	/**
	 * purchaseState values from the purchase JSON: 0 maps to confirmed, 1 to denied, and 2 shows a
	 * refund notice without sending a status.
	 */
	private static int PURCHASE_STATE_PURCHASED = 0;

	private static int PURCHASE_STATE_CANCELED = 1;

	private static int PURCHASE_STATE_REFUNDED = 2;

	/**
	 * Shout notification types that stop a type "n" push from being handled directly when this
	 * activity is on top; processShoutInformation offers those in a dialog instead.
	 */
	private static String THROWDOWN_CONFIRMED = "THROWDOWN_CONFIRMED";

	private static String VIPBOX_INVITATION_REQUEST = "VIPBOX_INVITATION_REQUEST";

	private static String SIGNUP_COMPLETE = "SIGNUP_COMPLETE";

	/**
	 * The one dialog this activity tracks. myShowDialog dismisses it before showing a new one, so
	 * at most one tracked dialog is open at a time; on a configuration change it is retained under
	 * the key "dd".
	 */
	protected Dialog lastDialog = null;

	/**
	 * Pattern of a leading space, the day, a quoted word taken from resources, the month name and
	 * the year; it is built with the default locale in onCreate.
	 */
	public SimpleDateFormat dateFormatter;

	protected FrameLayout bottomAdContainer = null;

	protected ImageView bottomAdImage = null;

	/**
	 * True from onStop until the next onStart; exposed through isAdsStopped.
	 */
	protected boolean adsStopped = false;

	protected ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();

	/**
	 * Request data kept while the billing service is still binding; onServiceConnected sends it as
	 * soon as mService is set.
	 */
	private String[] pendingBillingRequest = null;

	/**
	 * Static, set by MSG_IXVEBEX_USER_CREATED_SUCCESS; once true, each later onCreate asks the SDK
	 * for the unread count.
	 */
	public static boolean isIxvebexUserCreated = false;

	private static boolean isBillingSupported = true;

	ShoutIntegrationBridge mShoutIntegrationBridge = null;

	public Dialog facebookDialog = null;

	/**
	 * Kept so that MSG_FACEBOOK_DIALOG_DISMISS can close the welcome cards when there is no
	 * Facebook dialog.
	 */
	WelcomeDialogFragment welcomeDialogFragment = null;

	/**
	 * Set in onCreate to this instance's identity string; ad rules are stored and deleted under
	 * it, so each live instance has its own rule set.
	 */
	protected String screenId = null;

	protected AudioControlsView audioControlsView = null;

	/**
	 * The map is owned by AppController and shared by all activities, so entries put here outlive
	 * the activity that put them.
	 */
	public static final Map<String, Object> getSessionVariables() {
		return AppController.getInstance().getSessionVariables();
	}

	public ListServicesMenu menu = null;

	/**
	 * Views registered here receive onActivityStart and onActivityStop from this activity's
	 * onStart and onStop.
	 */
	private List<MyClubBaseView> myclubViewsList = new ArrayList<MyClubBaseView>();

	protected LinearLayout mainFrame = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Get the service manager class
		try {
			// The manager class is read from resources and must have a public constructor taking a
			// Context; any failure is logged and serviceManagerInstance stays null.
			String servicesManagerClass = getResources().getString(R.id.servicesManagerClass);
			Class<?> managerClass = Class.forName(servicesManagerClass);
			Constructor<?> constructor = managerClass.getConstructor(Context.class);
			serviceManagerInstance = (ServicesManagerI) constructor.newInstance(this);
		} catch (Exception e) {
			Log.e(getClass().getName(), "Error getting the service manager class", e);
		}

		String activityEventsListenerClassStr = getResources().getString(R.id.activityEventsListenerClass);

		try {
			// A failure here is logged and toasted, and activityEventsListener stays null.
			Class<?> activityEventsListenerClass = Class.forName(activityEventsListenerClassStr);
			Constructor<?> constructor = activityEventsListenerClass.getConstructor(CommonAbstractActivity.class);
			activityEventsListener = (ActivityEventsListenerI) constructor.newInstance(this);
		} catch (Exception e) {
			Log.e(getClass().getName(), "Error getting the  class : " + activityEventsListenerClassStr, e);
			Toast.makeText(this, "Error getting the  class : " + activityEventsListenerClassStr, Toast.LENGTH_SHORT)
					.show();
		}

		dateFormatter = new SimpleDateFormat(" d '" + getResources().getString(R.string.c_date_frame_of)
				+ "' MMMM yyyy");

		// Must be set before initializeGraphics and onStart, because ad rules are keyed by it.
		screenId = toString();

		appController = AppController.getInstance();
		adsController = AdvertismentController.getInstance();

		// Handler() binds to the looper of the calling thread; onCreate runs on the main thread,
		// so all four handlers dispatch on the UI thread.
		createHandlers();

		// Builds the whole layout and calls setContentView; generateConcreteContent runs from
		// here, before any subclass code that follows super.onCreate.
		initializeGraphics();

		// The app-wide activity stack is what hideShout searches and what isActivityInTop-style
		// checks can rely on; onDestroy removes this instance again.
		AppController.getInstance().getActivitiesStack().add(this);

		refreshHeaderSectionName();

		// Compares the process id saved in preferences with the current one. Example: saved 1234
		// and current 5678 means the process was recreated, so this activity finishes and 5678 is
		// saved. When nothing is saved, nothing happens here.
		if (mustCheckPID()) {
			String pid = PreferencesUtils.getStringPreference(this, "INIT_APP_PROCESS_PID_PARAM");
			String newPid = "" + android.os.Process.myPid();

			Log.d("MyTag", "pid: " + pid);
			Log.d("MyTag", "new pid: " + newPid);

			if (pid != null && !pid.equals(newPid)) {
				// The app was created again. In this case we close the current
				// open
				// activity
				// and change the pid to the new one

				Log.d("MyTag", "new process was created, we need to finish the activity");

				// Runs on the main thread, so the finish override calls super.finish directly
				// instead of posting MSG_C_FINISH.
				finish();
				// Save the new pid
				PreferencesUtils.setPreferenceValue(this, "INIT_APP_PROCESS_PID_PARAM", newPid);
			}
		}

		// Ixvebex service to check the number of new elements
		if (isIxvebexUserCreated) {
			// The count is stored in HelpController; an error is only logged and leaves the
			// previous counter untouched.
			Ixvebex.getInstance(this).getMessagesCount(this, new OnResponseMessagesCountListener() {
				@Override
				public void onSuccess(int elements) {
					HelpController.getInstance().setIxvebexElementsCounter(elements);
					Log.d(LOG_TAG, "Ixvebex get messages count success: Number of unreaded elements: " + elements);
				}

				@Override
				public void onError(int errorCode, String errorMessage) {
					Log.d(LOG_TAG, "Ixvebex get messages count error");
				}
			});
		}

		// Home-only setup, chosen by checking whether this instance's toString contains the home
		// activity's class path.
		if (this.toString().contains("home.HomeActivity")) {

			String homeName = getResources().getString(R.id.homeServiceId);

			// The flag is absent only on the first home launch; the Facebook welcome dialog is
			// created then and the flag is written, so this branch never runs again.
			if (PreferencesUtils.getStringPreference(this, "FIRST_TIME_APP_LAUNCHED") == null) {
				facebookDialog = WelcomeDialogViewUtils.createFacebookDialog(this, null);
				PreferencesUtils.setPreferenceValue(this, "FIRST_TIME_APP_LAUNCHED", "FIRST_TIME_APP_LAUNCHED");
			}

			WebView shoutWebView = ShoutController.getInstance().getWebView();

			// Shout is initialised only when no request to open the shout screen is pending and
			// ShoutController has no WebView yet, so an existing shout page is not reloaded.
			if (AppController.getInstance().getSessionVariables().get("ACTIVITY_NEXT_TO_HOME") == null && shoutWebView == null) {
				initShoutModule();
			}

			registerGCM();

			IntentFilter filter = new IntentFilter();
			filter.addAction(DISPLAY_MESSAGE_ACTION);

			// Each DISPLAY_MESSAGE_ACTION broadcast hands its message text to
			// processShoutInformation on the main thread.
			mHandleMessageReceiver = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {
					String newMessage = intent.getExtras().getString(EXTRA_MESSAGE);

					processShoutInformation(newMessage);
				}
			};
			registerReceiver(mHandleMessageReceiver, filter);

			// The menu comes from the session map, not from this activity's own menu field, so it
			// may be the menu registered by another activity.
			ListServicesMenu menu = (ListServicesMenu) CommonAbstractActivity.getSessionVariables().get(
					LIST_MENU_SESSION_VAR_NAME);

			if (menu != null) {
				menu.refreshService("ixvebex");
			}

			// welcome cards: shown when they are enabled and the app version is new
			if (HelpController.getInstance().getWelcomeCards().isEnabled() && isNewVersion()) {
				// isNewVersion also saves the current version name, so the welcome cards appear
				// once per new version.
				launchWelcomeDialog();
			}
		}

	}

	/**
	 * The fragment is kept in a field so that MSG_FACEBOOK_DIALOG_DISMISS can close it later.
	 */
	public void launchWelcomeDialog() {
		FragmentManager fm = getSupportFragmentManager();
		welcomeDialogFragment = new WelcomeDialogFragment(this);
		welcomeDialogFragment.show(fm, "fragment_dialog");
	}

	/**
	 * Returns true on the first run or when the saved version name differs, and saves the current
	 * name right away. Example: saved "A" and current "B" returns true and saves "B"; the next
	 * call returns false.
	 */
	public boolean isNewVersion() {
		boolean result = false;
		String lastVersion = PreferencesUtils.getStringPreference(this, "PREF_LAST_CLIENT_VERSION");
		String currentVersionName = getApplicationVersionName();

		if (lastVersion != null) {
			if (!lastVersion.equals(currentVersionName)) {
				result = true;
				PreferencesUtils.setPreferenceValue(this, "PREF_LAST_CLIENT_VERSION", currentVersionName);
			}
		} else {
			result = true;
			PreferencesUtils.setPreferenceValue(this, "PREF_LAST_CLIENT_VERSION", currentVersionName);
		}

		return result;
	}

	/**
	 * Returns null when the package info cannot be read.
	 */
	public String getApplicationVersionName() {

		String currentVersionName = null;
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			currentVersionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return currentVersionName;

	}

	/**
	 * Does nothing when there is no header or it lacks the section text view; a null title is set
	 * unchanged because only a non-null title is uppercased.
	 */
	protected void refreshHeaderSectionName() {
		View headerView = getTitleView();
		if (headerView != null) {
			TextView sectionView = (TextView) headerView.findViewById(R.id.c_title_section_name);
			if (sectionView != null) {
				boolean isUpperCase = getResources().getBoolean(R.id.isSectionTitleHeaderUpperCase);
				String title = getSectionNameForHeader();
				if (title != null && isUpperCase) {
					title = title.toUpperCase();
				}
				sectionView.setText(title);
			}
		}
	}

	/**
	 * Shout starts only when its feature flag is on and a non-empty email is saved in preferences.
	 */
	protected void initShoutModule() {
		// Initialize shout module if enabled
		boolean isEnabledShout = getResources().getBoolean(R.id.isEnabledShout);

		if (isEnabledShout) {

			String email = PreferencesUtils.getEmail(this);
			if (email != null && !email.equals("")) {
				initializeShout();
			}

		}
	}

	public String getScreenId() {
		return screenId;
	}

	/**
	 * Each handler forwards to an overridable method, so subclasses change the handling without
	 * replacing the handlers that controllers hold.
	 */
	protected void createHandlers() {
		dataHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				handleCommonMessage(msg);
			}
		};

		inboxDataHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				handleInboxMessage(msg);
			}
		};

		chargingDataHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				handleChargingMessage(msg);
			}
		};

		mpDialogDataHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				handleMPDialogMessage(msg);
			}
		};
	}

	public Handler getCommonHandler() {
		return dataHandler;
	}

	/**
	 * Add views before onStart to get the start callback for the current start.
	 */
	public void registerView(MyClubBaseView myClubBaseView) {
		myclubViewsList.add(myClubBaseView);
	}

	public void unregisterView(MyClubBaseView myClubBaseView) {
		myclubViewsList.remove(myClubBaseView);
	}

	@Override
	protected void onStart() {
		// inicialitzamos los elementos de MyClubBaseView
		synchronized (myclubViewsList) {
			for (MyClubBaseView myClubBaseView : myclubViewsList) {
				myClubBaseView.onActivityStart();
			}
		}

		finishInitialize = true;

		// Builds controllersData only on the first start; later starts reuse the same tuples and
		// elements.
		addControllersToHandlers();

		// Messages from each controller reach this activity's handlers only between here and the
		// matching removal in onStop.
		for (ControllerTuple tuple : controllersData) {
			tuple.getController().addHandler(tuple.getElement());
		}

		// With the drawer menu, the badge and the Ixvebex entry are refreshed; without it, an
		// unread inbox count task runs when the inbox is enabled, and subclasses may show a basket
		// icon.
		if (showTitle()) {
			if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
				refreshBadgeMenuIcon();

				ListServicesMenu menu = (ListServicesMenu) CommonAbstractActivity.getSessionVariables().get(
						LIST_MENU_SESSION_VAR_NAME);
				if (menu != null) {
					menu.refreshService("ixvebex");
				}
			} else {
				if (getResources().getBoolean(R.id.inboxEnabled)) {
					new InboxUnshowedTask(this, unreadedInboxControl).execute();
				}
				enableBasketIcon(titleView);
			}
		}

		if (drawBackground()) {
			boolean isAppBackgroundDrawable = getResources().getBoolean(R.id.isAppBackgroundDrawable);
			if (isAppBackgroundDrawable) {
				screen.setBackgroundResource(R.drawable.c_bg);
			} else {
				screen.setBackgroundColor(getResources().getColor(R.color.app_bg_color));
			}
		}
		// Discards the dialog retained under "dd" from a configuration change; it is not shown
		// again.
		removeLastNonConfigurationInstance("dd");

		// Check if the ad rules have arrived
		boolean advertisementEnabled = getResources().getBoolean(R.id.advertisementEnabled);
		// Rules already stored for this navigation path are applied at once; otherwise they are
		// requested over HTTP from the saved splash URL, and with no URL saved no rules are
		// requested.
		if (advertisementEnabled) {

			List<AdServerRule> adRules = AdvertismentController.getInstance().getStoredAdRulesForNavigationSection(
					getNavigationPath());
			if (adRules != null) {

				Log.i(getLocalClassName(), "Call to processNewAdvertisementRules with already stored rules");

				processNewAdvertisementRules(adRules);

			} else {
				// Launch an http request to get the ad rules information
				String splashUrl = PreferencesUtils.getStringPreference(this, "splashScreenUrl");
				if (!Utils.isStringVoid(splashUrl)) {
					new GetAdRulesByHttpTask(this).execute(splashUrl, getNavigationPath());
				}
			}

		}

		adsStopped = false;

		activityEventsListener.onActivityStart();

		// While the flag is set, every already shown activity restarts with its own intent when
		// started again. When that activity is the home class, it also clears the flag, so
		// restarts stop once home has reloaded. put(null) works as a clear, because get then
		// returns null.
		Boolean changed = (Boolean) getSessionVariables().get("LANGUAGE_CHANGED_VAR");
		if (changed != null) {
			if (!justCreated) {
				Class activityClass = CommonUtils.getConfiguredClass(R.id.homeActivityClass, this);
				if (this.getClass().equals(activityClass)) {
					getSessionVariables().put("LANGUAGE_CHANGED_VAR", null);
				}

				this.finish();
				startActivity(getIntent());
			}
		}

		// In click mode the stored player state is replayed through processAudioPlayerMessage as
		// if the message had just arrived; a state of -1 or a null URL means there is nothing to
		// replay.
		if (getResources().getBoolean(R.id.audioPlayerClickMode)) {
			AudioPlayerController audioController = AudioPlayerController.getInstance();
			int audioPlayerStatus = audioController.getState();
			String audioPlayerUrl = audioController.getUrl();

			if (audioPlayerStatus != -1 && audioPlayerUrl != null) {
				// simulate the message
				processAudioPlayerMessage(audioPlayerStatus, audioPlayerUrl);
			}
		} else {
			// Outside click mode, floating views are added only while media is playing and a
			// processor class is configured.
			if (MediaPlayerManager.getInstance().isPlaying()) {
				String className = getResources().getString(R.id.floatingViewsProcessor);
				if (!Utils.isStringVoid(className)) {
					FloatingViewsProcessorI processor = ClassUtils.instantiateClass(
							className, FloatingViewsProcessorI.class);
					if (processor != null) {
						processor.addFloatingViews(this);
					}
				}
			}
		}

		super.onStart();

		AppController appcontroller = AppController.getInstance();
		// A pending request to open the shout screen is consumed only by the home activity, found
		// by its configured class name inside this instance's toString. The key is removed before
		// the launch, so the screen opens once.
		if (appcontroller.getSessionVariables().get("ACTIVITY_NEXT_TO_HOME") != null) {

			// The notification is only shown in Home activity
			String homeActivityClass = null;
			try {
				homeActivityClass = getResources().getString(R.id.homeActivityClass);
				Class<?> homeClass = Class.forName(homeActivityClass);

				String homeName = homeClass.getName();

				String currentClassName = this.toString();

				if (currentClassName.contains(homeName)) {
					appController.getSessionVariables().remove("ACTIVITY_NEXT_TO_HOME");

					Intent i = new Intent(this, BaseShoutActivity.class);
					startActivity(i);
				}
			} catch (Exception e) {
				Log.e(getClass().getName(), "Error getting the service manager class", e);
				Toast.makeText(this, "Error getting the service manager class", Toast.LENGTH_SHORT).show();
			}

		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, but sendNavigationNotification sends only when the path differs
		// from the last one reported.
		if (sendNavigationChange()) {
			sendNavigationNotification();
		}
		// Called on every resume; by then the header exists, so the menu icon listener is
		// attached, which the call during onCreate could not do.
		createListServicesMenu();
		// From here on, a language change restarts this activity in onStart.
		justCreated = false;

		// To check if the Google Play Services are available
		checkPlayServices();


	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Mirrors onStart: it detaches controller handlers, drops this screen's ad rules, cancels
	 * queued ad timers, hides ad views, dismisses the tracked dialog and closes the drawer.
	 */
	@Override
	protected void onStop() {
		synchronized (myclubViewsList) {
			for (MyClubBaseView myClubBaseView : myclubViewsList) {
				myClubBaseView.onActivityStop();
			}
		}

		// controllersData was built in onStart, so the same HandlerElement instances are removed
		// here.
		for (ControllerTuple tuple : controllersData) {
			tuple.getController().removeHandler(tuple.getElement());
		}
		// For the ad rules associated to this screen call the method delete
		adsController.deleteScreenAdRules(screenId, getAdDestinations());
		adsStopped = true;

		// Ad refresh and enable messages already queued on dataHandler would otherwise fire while
		// the screen is stopped.
		dataHandler.removeMessages(MSG_C_CHECK_FOR_NEW_ADVERTISMENT);
		dataHandler.removeMessages(MSG_C_ENABLE_AD_RULE);
		if (topAd != null) {
			topAd.setVisibility(View.GONE);
		}
		if (bottomAdContainer != null) {
			int bottomAdsNumber = bottomAdContainer.getChildCount();
			for (int i = 0; i < bottomAdsNumber; i++) {
				View adView = bottomAdContainer.getChildAt(i);
				adView.setVisibility(View.GONE);
			}
		}

		if (lastDialog != null) {
			lastDialog.dismiss();
		}

		if (drawBackground()) {
			concreteContent.setBackgroundResource(0);
		}

		if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
			if (drawerLayout != null) {
				drawerLayout.closeDrawers();
			}
		}

		activityEventsListener.onActivityStop();

		super.onStop();
	}

	/**
	 * Null until the first Google billing request; message 115 with type 5 checks it to choose
	 * between binding the service and sending at once.
	 */
	ServiceConnection mServiceConn;
	/**
	 * Set in onServiceConnected and cleared on disconnect; onDestroy unbinds only when it is set.
	 */
	IInAppBillingService mService;
	IabHelper mHelper;

	/**
	 * Releases references to views, handlers and dialogs. dataHandler is not cleared, so
	 * off-thread finish and dialog calls still have a target to post to.
	 */
	@Override
	protected void onDestroy() {
		if (mService != null) {
			unbindService(mServiceConn);
		}

		appController = null;

		bottomAdContainer = null;
		bottomAdImage = null;

		if (controllersData != null) {
			controllersData.clear();
			controllersData = null;
		}

		dateFormatter = null;

		finishInitialize = false;

		inboxDataHandler = null;
		chargingDataHandler = null;
		mpDialogDataHandler = null;

		if (lastDialog != null) {
			lastDialog.dismiss();
		}
		lastDialog = null;

		logoView = null;

		concreteContent = null;

		topAd = null;

		unreadedImControl = null;
		unreadedImTextControl = null;
		unreadedInboxControl = null;

		// The ad managers are told about the destroy before the content view is replaced.
		if (topAdManager != null) {
			topAdManager.onActivityDestroy();
		}
		if (bottomAdMgr != null) {
			bottomAdMgr.onActivityDestroy();
		}

		// Replaces the layout with an empty view, detaching the old view tree from the window.
		setContentView(new View(this));
		AppController.getInstance().getActivitiesStack().remove(this);

		if (mHandleMessageReceiver != null) {
			unregisterReceiver(mHandleMessageReceiver);
		}

		super.onDestroy();
	}

	/**
	 * Off the main thread, posts MSG_C_FINISH so that handleCommonMessage calls finish again on
	 * the main thread; if dataHandler is null, the request is dropped.
	 */
	@Override
	public void finish() {
		Log.i(getClass().getName(), "Finish method called");
		if (Thread.currentThread() != this.getMainLooper().getThread()) {
			Message msg = Message.obtain();
			msg.what = MSG_C_FINISH;
			if(dataHandler != null){
				dataHandler.sendMessage(msg);
			}
		} else {
			super.finish();
		}
	}

	/**
	 * The cast requires generateConcreteContent to have returned a LinearLayout.
	 */
	protected void initializeShout() {

		ShoutController.doShoutInitialLoad(HelpController.getInstance().getConfigurationProperty("shout.baseUrl"),
				this, (LinearLayout) concreteContent, null, null);

	}

	/**
	 * Called by the shout module; the work touches views, so it is posted with runOnUiThread. When
	 * a spinner exists and no notification is waiting, the event list opens; any stored
	 * notification is then passed to the bridge as JSON.
	 */
	@Override
	public void html5EmbeddedReady() {
		Log.d("SHOUT", "html5EmbebbedReady - Shout ready");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShoutController shoutController = ShoutController.getInstance();
				shoutController.setReady(true);
				View spinner = shoutController.getSpinner();
				if (spinner != null) {
					spinner.setVisibility(View.GONE);
					if (shoutController.getLastNotification() == null) {
						try {

							shoutController.getShoutIntegrationBridge().showEventListScreen();
						} catch (BillingNotSetException e) {

							e.printStackTrace();
						}
					}
				}
				JSONObject notification = shoutController.getLastNotificationAsJson();
				if (notification != null) {
					System.out.println("push");
					shoutController.getShoutIntegrationBridge().handlePushNotification(notification.toString(), false);
				} else {
					System.out.println("not push");
				}
			}
		});
	}

	/**
	 * "name" is the brand resource up to the first slash, so "Club/3" becomes "Club"; "version" is
	 * the package version name, or empty when the package info cannot be read.
	 */
	@Override
	public Map<String, String> getNativeClientInfo() {
		Map<String, String> map = new HashMap<String, String>();

		// Retrieve from the resource.
		String brand = getString(R.string.net_conf_brand);
		int majorPosition = brand.indexOf("/");
		brand = brand.substring(0, majorPosition);
		map.put("name", brand);

		String versionName = "";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		map.put("version", versionName);

		return map;
	}

	/**
	 * Finishes the last activity in the app stack whose toString contains "shout"; one such
	 * activity is expected to be present.
	 */
	@Override
	public void hideShout() {
		Activity shoutActivity = null;
		List<Activity> stack = AppController.getInstance().getActivitiesStack();
		for (int i = 0; i < stack.size(); i++) {
			Activity activity = stack.get(i);
			if (activity.toString().contains("shout")) {
				shoutActivity = activity;
			}
		}
		shoutActivity.finish();
	}

	/**
	 * Subscriber fields are read from preferences; the language comes from
	 * CommonUtils.getAppLanguage.
	 */
	@Override
	public Map<String, String> getSubscriberInfo() {
		Map<String, String> map = new HashMap<String, String>();

		// Retrieve subscriber data from preferences.
		map.put("email", PreferencesUtils.getEmail(this));

		map.put("nickname", PreferencesUtils.getNickname(this));
		map.put("facebookId", PreferencesUtils.getFacebookId(this));
		map.put("twitterId", PreferencesUtils.getTwitterId(this));

		map.put("signature", PreferencesUtils.getStringPreference(this, "Signature"));

		map.put("partnerSubscriberId", PreferencesUtils.getUsername(this));

		String appLanguage = CommonUtils.getAppLanguage(this);
		map.put("languageCode", appLanguage);

		return map;
	}

	@Override
	public void subscriberAddedToShout(String partnerSubscriberId, String shoutSubscriberId) {
		Toast.makeText(this,
				"subscriberAddedToShout, partnerSubscriberId: " + partnerSubscriberId + ", shoutSubscriberId: "
						+ shoutSubscriberId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void notifyOfShoutAction(ShoutAction shoutAction) {
		String message = "ACTION: " + shoutAction.getType() + ", p: " + shoutAction.getPrimaryId() + ", s: "
				+ shoutAction.getSecondaryId();
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Answers the shout module's request by opening the registration form below.
	 */
	@Override
	public void showSubscriberExtendedRegistrationInfo() {

		Toast.makeText(this, "Received request for showSubscriberExtendedRegistrationInfo", Toast.LENGTH_SHORT).show();

		// Call the controller and show the integration screen.
		showShoutExtendedRegistrationDialog();

	}

	/**
	 * Form fields of the registration dialog. They are assigned each time
	 * showShoutExtendedRegistrationDialog runs and read by checkValues and the send handler, so
	 * neither may run before the form is built.
	 */
	EditText name, surname, email, address1, address2, city, postalCode, province, country;

	ToggleButton olderThan18;

	Button sendButton;

	/**
	 * Builds a non-cancelable form. Each field's watcher sets an ok or error icon and re-runs
	 * checkValues, which enables Send only when every required field passes.
	 */
	public void showShoutExtendedRegistrationDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		LinearLayout completeLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.shout_register_layout, null);

		name = (EditText) completeLayout.findViewById(R.id.register_name);
		final ImageView nameImage = (ImageView) completeLayout.findViewById(R.id.rigthName);

		surname = (EditText) completeLayout.findViewById(R.id.register_lastname);
		final ImageView lastnameImage = (ImageView) completeLayout.findViewById(R.id.rigthLastName);

		email = (EditText) completeLayout.findViewById(R.id.register_email);
		final ImageView emailImage = (ImageView) completeLayout.findViewById(R.id.rigthEmail);

		address1 = (EditText) completeLayout.findViewById(R.id.register_address1);
		final ImageView address1Image = (ImageView) completeLayout.findViewById(R.id.rightAddress1);

		address2 = (EditText) completeLayout.findViewById(R.id.register_address2);
		final ImageView address2Image = (ImageView) completeLayout.findViewById(R.id.rightAddress2);

		city = (EditText) completeLayout.findViewById(R.id.register_city);
		final ImageView cityImage = (ImageView) completeLayout.findViewById(R.id.rigthCity);

		String emailSaved = PreferencesUtils.getEmail(this);
		// A saved email is prefilled and marked ok; the watcher is added later, so this setText
		// does not trigger checkValues.
		if (emailSaved != null && !emailSaved.equals("")) {
			email.setText(emailSaved);
			emailImage.setBackgroundResource(R.drawable.data_ok_icon);
		}

		postalCode = (EditText) completeLayout.findViewById(R.id.register_postalcode);
		final ImageView postalCodeImage = (ImageView) completeLayout.findViewById(R.id.rigthPostalCode);

		province = (EditText) completeLayout.findViewById(R.id.register_stateOrProvince);
		final ImageView provinceImage = (ImageView) completeLayout.findViewById(R.id.rigthStateOrProvince);

		country = (EditText) completeLayout.findViewById(R.id.register_country);
		final ImageView countryImage = (ImageView) completeLayout.findViewById(R.id.rigthCountry);

		Button cancelButton = (Button) completeLayout.findViewById(R.id.button_cancel);
		sendButton = (Button) completeLayout.findViewById(R.id.button_send);
		olderThan18 = (ToggleButton) completeLayout.findViewById(R.id.toogleButton);

		boolean isChecked = olderThan18.isChecked();

		// Ticking the age toggle has no text watcher, so it re-runs the check on click.
		olderThan18.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				checkValues();
			}
		});

		setButtonCancelOnClickFunctionality(cancelButton, dialog);
		setButtonSendOnClickFunctionality(sendButton, dialog);
		setOnFocusFunctionality(name, nameImage);
		setOnFocusFunctionality(surname, lastnameImage);
		setOnFocusFunctionality(address1, address1Image);
		setOnFocusFunctionality(address2, address2Image);
		setOnFocusFunctionality(city, cityImage);
		setOnFocusFunctionality(postalCode, postalCodeImage);
		setOnFocusFunctionality(province, provinceImage);
		setOnFocusFunctionality(country, countryImage);

		// postalCode already has the generic non-empty watcher; watchers run in the order added,
		// so this one's validity icon overwrites the first one's.
		setOnFocusPostalCodeFunctionality(postalCode, postalCodeImage);

		setOnFocusEmailFunctionality(email, emailImage);

		// The negative top and bottom spacing pulls the layout against the dialog edges.
		dialog.setView(completeLayout, 0, -10, 0, -10);
		dialog.show();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		// Toasts the hardware keyboard state; other configuration changes only reach super.
		if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
			Toast.makeText(this, "keyboard visible", Toast.LENGTH_SHORT).show();
		} else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
			Toast.makeText(this, "keyboard hidden", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reacts to text changes: non-empty text shows the ok icon and empty text the error icon, then
	 * the whole form is rechecked.
	 */
	public void setOnFocusFunctionality(final EditText editText, final ImageView imageView) {

		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!editText.getText().toString().equals("")) {
					imageView.setBackgroundResource(R.drawable.data_ok_icon);
				} else {

					imageView.setBackgroundResource(R.drawable.error_icon);
				}

				checkValues();
			}
		});

	}

	/**
	 * The email is ok only when it is non-empty and StringUtils accepts it as an address.
	 */
	public void setOnFocusEmailFunctionality(final EditText editText, final ImageView imageView) {

		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String editTextString = editText.getText().toString();
				if (!editTextString.equals("") && StringUtils.isValidEmailAddress(editTextString)) {
					imageView.setBackgroundResource(R.drawable.data_ok_icon);
				} else {

					imageView.setBackgroundResource(R.drawable.error_icon);
				}

				checkValues();
			}
		});

	}

	/**
	 * Cancel tells the bridge that no extra data was given, if a bridge exists, and always closes
	 * the dialog.
	 */
	public void setButtonCancelOnClickFunctionality(Button button, final AlertDialog dialog) {
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				ShoutIntegrationBridge integrationBridge = ShoutController.getInstance().getShoutIntegrationBridge();
				if (integrationBridge != null) {
					integrationBridge.subscriberProvidedAdditionalData(false);
				}
				dialog.dismiss();
			}
		});

	}

	/**
	 * Send is enabled only when name, surname, address1, city, province and country are non-empty,
	 * the postal code and email pass the StringUtils checks, and the 18+ toggle is on. Example:
	 * everything filled but the toggle off keeps Send disabled. address2 is optional.
	 */
	public void checkValues() {

		String nameText = name.getText().toString();

		String surnameText = surname.getText().toString();

		String emailText = email.getText().toString();

		String address1Text = address1.getText().toString();

		String cityText = city.getText().toString();

		String postalCodeText = postalCode.getText().toString();

		String provinceText = province.getText().toString();

		String countryText = country.getText().toString();

		boolean olderThan18Boolean = olderThan18.isChecked();

		if (nameText.equals("") || surnameText.equals("") || address1Text.equals("") || cityText.equals("")
				|| !StringUtils.isPostalCodeValid(postalCodeText, this) || provinceText.equals("")
				|| countryText.equals("") || !olderThan18Boolean || !StringUtils.isValidEmailAddress(emailText)) {
			sendButton.setEnabled(false);

		} else {
			// buttonSend
			sendButton.setEnabled(true);
		}

	}

	/**
	 * Without a bridge the click does nothing and the dialog stays open. The subscriber info is
	 * updated before the bridge is told that data was given.
	 */
	public void setButtonSendOnClickFunctionality(Button button, final AlertDialog alert) {
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				ShoutIntegrationBridge integrationBridge = ShoutController.getInstance().getShoutIntegrationBridge();
				if (integrationBridge != null) {

					Map<String, String> subscriberInfo = new HashMap<String, String>();
					subscriberInfo.put("nickname", PreferencesUtils.getNickname(CommonAbstractActivity.this));
					subscriberInfo.put("facebookId", PreferencesUtils.getFacebookId(CommonAbstractActivity.this));
					subscriberInfo.put("twitterId", PreferencesUtils.getTwitterId(CommonAbstractActivity.this));
					subscriberInfo.put("name", name.getText().toString());
					subscriberInfo.put("surname", surname.getText().toString());
					subscriberInfo.put("addressLine1", address1.getText().toString());
					subscriberInfo.put("addressLine2", address2.getText().toString());
					subscriberInfo.put("city", city.getText().toString());
					subscriberInfo.put("stateOrProvince", province.getText().toString());
					subscriberInfo.put("postalCode", postalCode.getText().toString());
					// Sent as the string "true" or "false".
					subscriberInfo.put("userIs18YearsOrOlder", olderThan18.isChecked() + "");
					subscriberInfo.put("country", country.getText().toString());
					subscriberInfo.put("email", email.getText().toString());

					subscriberInfo.put("signature",
							PreferencesUtils.getStringPreference(CommonAbstractActivity.this, "Signature"));

					String appLanguage = CommonUtils.getAppLanguage(CommonAbstractActivity.this);
					subscriberInfo.put("languageCode", appLanguage);
					subscriberInfo.put("partnerSubscriberId",
							PreferencesUtils.getUsername(CommonAbstractActivity.this));

					integrationBridge.updateSubscriberInfo(subscriberInfo);

					integrationBridge.subscriberProvidedAdditionalData(true);
					alert.dismiss();
				}
			}
		});
	}

	public void setOnFocusPostalCodeFunctionality(final EditText editText, final ImageView imageView) {

		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String editTextString = editText.getText().toString();
				if (!editTextString.equals("") && StringUtils.isPostalCodeValid(editTextString, CommonAbstractActivity.this)) {
					imageView.setBackgroundResource(R.drawable.data_ok_icon);
				} else {

					imageView.setBackgroundResource(R.drawable.error_icon);
				}
				checkValues();
			}
		});

	}

	// ////////////////
	// FACEBOOK STYLE MENU

	DrawerLayout drawerLayout;

	public FrameLayout getRootViewScreen() {
		return rootViewScreen;
	}

	/**
	 * requestWindowFeature must run before any setContentView, which is why it comes first. The
	 * vertical screen stacks the title, the content with weight 1 filling the remaining space, and
	 * an optional 1-pixel divider with the bottom ad.
	 */
	protected void initializeGraphics() {
		// Common screen structure
		// -------------------------
		// | logo top ad |
		// --------------------------
		// | title |
		// -------------------------
		// | *concrete screen* |
		// *implemented by each |
		// service* |
		// -------------------------
		// | ad bottom |
		// |------------------------
		// Limpeamos el titulo.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (isFullScreen()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.common_layout, null);

		rootViewScreen = ((FrameLayout) drawerLayout.findViewById(R.id.content_frame));

		// The header does not exist yet, so the menu icon listener is skipped here and attached on
		// onResume.
		createListServicesMenu();

		screen = new LinearLayout(this);
		screen.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		screen.setOrientation(LinearLayout.VERTICAL);

		rootViewScreen.addView(screen);

		// Title.
		titleView = generateTitle();
		if (showTitle()) {
			screen.addView(titleView);
		}

		// Concrete content.
		concreteContent = generateConcreteContent();
		// Weight 1 makes the content take all height left by the title and the bottom ad.
		concreteContent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, 1));
		screen.addView(concreteContent);

		if (showBottomAd()) {
			// Divisor
			View divisor = new View(this);
			divisor.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1));
			divisor.setBackgroundColor(getResources().getColor(R.color.ad_bottom_ad_divisor));
			screen.addView(divisor);

			// Generate
			View ad = generateAdvertisingBottom();
			screen.addView(ad);
		}

		// The preprocessed view is used only without the drawer menu; in drawer mode the drawer,
		// which already contains rootViewScreen, becomes the content.
		View finalScreenContent = preprocessContentView(rootViewScreen);
		if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
			setContentView(drawerLayout);
		} else {
			setContentView(finalScreenContent);
		}

	}

	/**
	 * Read by showAudioPlayer; returning false keeps the floating audio views off this screen.
	 */
	protected boolean mustAddFloatingContent() {
		// Indicates if the progress floating contents must be added to the
		// screen
		return true;
	}

	/**
	 * Indicates if the pid (process id) needs to be checked in the activity
	 * 
	 * @return
	 */
	protected boolean mustCheckPID() {
		return true;
	}

	/**
	 * Method to indicate if the play alert must be shown for the audioplayer
	 * 
	 * @return
	 */
	protected boolean mustShowAudioAlert() {
		return true;
	}

	protected View getActivityConcreteContent() {
		return concreteContent;
	}

	/**
	 * Hook whose result becomes the content view only when the drawer menu is disabled.
	 */
	protected View preprocessContentView(View contentView) {
		return contentView;
	}

	/*
	 * Create lateral menu with services
	 */
	public void createListServicesMenu() {
		// Called from initializeGraphics, from every onResume and on MSG_C_PROTOCOL_LOGGED. The
		// menu object is created once per activity, but a new delegate and data source are
		// registered on every call before the services are refreshed.
		if (menu == null) {
			menu = new ListServicesMenu(this);
		}

		// Register a delegate and a data source

		CommonMessagingProtocolUtils mpUtils = new CommonMessagingProtocolUtils(this);
		menu.registerMenuDelegate(new BaseServiceMenuDelegate(this, mpUtils));
		menu.registerMenuDataSource(new MPServicesMenuDataSource(mpUtils));

		menu.refreshServices();

		setLateralMenuFunctionalityToMenuIcon();

	}

	public DrawerLayout getMenuDrawerManager() {
		return drawerLayout;
	}

	/**
	 * getLeftLateralMenu casts the stored value back, so the view must be a ListServicesMenu.
	 */
	protected void registerLeftLateralMenu(View menu) {
		getSessionVariables().put(LIST_MENU_SESSION_VAR_NAME, menu);
	}

	protected ListServicesMenu getLeftLateralMenu() {
		return (ListServicesMenu) getSessionVariables().get(LIST_MENU_SESSION_VAR_NAME);
	}

	/**
	 * Requires the header to contain a menuButton; tapping it opens the left drawer.
	 */
	protected void setLateralMenuFunctionalityToMenuIcon() {
		View headerView = getTitleView();
		if (headerView != null) {
			final ImageView menuButton = (ImageView) headerView.findViewById(R.id.menuButton);
			menuButton.setTag(false);
			menuButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					drawerLayout.openDrawer(Gravity.LEFT);

				}
			});
		}
	}

	// ======
	// TITLE
	// ======

	protected View generateTitle() {
		// Without the drawer menu, the header hosts the IM unread and inbox icons, which launch
		// their services when tapped.
		LinearLayout title = getTitleBaseControls();

		if (!getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
			unreadedImControl = title.findViewById(R.id.c_title_unreaded_container);
			unreadedImTextControl = (TextView) unreadedImControl.findViewById(R.id.c_title_unreaded_text);
			unreadedImControl.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					launchIMService();
				}
			});

			unreadedInboxControl = title.findViewById(R.id.c_title_inbox);
			unreadedInboxControl.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					launchInboxService();
				}
			});
		}

		topAd = (ImageView) title.findViewById(R.id.c_title_ad);

		logoView = title.findViewById(R.id.c_title_logo);

		// The logo is attached to the top ad view so that visibility changes can swap the two.
		topAd.setTag(R.id.ad_associated_view, logoView);
		// The top ad manager uses destination 1, matching the first id returned by
		// getAdDestinations.
		topAdManager = new HighlightsAdManager(this, topAd, 1);

		if (mustPaintFacebookIcon()) {
		}

		// Alert configuration button
		if (mustShowAlertsButton()) {
			ImageView alertButton = (ImageView) title.findViewById(R.id.alertButton);
			alertButton.setVisibility(View.VISIBLE);
			if (alertButton != null) {
				alertButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							String alertsSettingsActivityClassStr = getResources().getString(
									R.id.alertsSettingsActivityClass);
							Class alertsSettingsActivityClass = Class.forName(alertsSettingsActivityClassStr);
							startActivity(new Intent(CommonAbstractActivity.this, alertsSettingsActivityClass));
						} catch (Exception e) {
							Log.e(getClass().getName(), "Error getting the alert settings class", e);
							Toast.makeText(CommonAbstractActivity.this, "Error getting the  alert setting screen",
									Toast.LENGTH_SHORT).show();
						}

					}
				});
			}
		}

		return title;
	}

	/**
	 * True only when the flag is on and one of the comma-separated service names in the
	 * "pushNotificationIcon" property resolves to exactly this activity's class. Example: "news,
	 * sports" looks up "news" and "sports" after trimming.
	 */
	protected boolean mustShowAlertsButton() {
		boolean result = false;

		boolean showAlertButton = getResources().getBoolean(R.id.isAlertSettingsButtonEnabled);
		if (showAlertButton) {
			String pushNotificationIconServices = HelpController.getInstance().getConfigurationProperty("pushNotificationIcon");
			if (pushNotificationIconServices != null) {
				String services[] = pushNotificationIconServices.split(",");
				for (String service : services) {
					Class<?> serviceClass = serviceManagerInstance.lookInFixedServices(service.trim());
					if (serviceClass != null) {
						if (serviceClass.equals(this.getClass())) {
							return true;
						}
					}
				}
			}
		}

		return result;
	}

	public View getTitleView() {
		return titleView;
	}

	public View getTitleInboxIcon() {
		return unreadedInboxControl;
	}

	/**
	 * The header background is a 9-patch, a plain drawable or a color, as the resource flags
	 * choose; its height is title_height.
	 */
	protected LinearLayout getTitleBaseControls() {
		LinearLayout title = (LinearLayout) getLayoutInflater().inflate(R.layout.c_app_title_layout2, null);
		boolean isHeaderBackgroundDrawable = getResources().getBoolean(R.id.isHeaderBackgroundDrawable);
		if (isHeaderBackgroundDrawable) {
			boolean isHeaderBackgroundDrawable9Patch = getResources().getBoolean(R.id.isHeaderBackgroundDrawable9Patch);
			if (isHeaderBackgroundDrawable9Patch) {
				title.setBackgroundResource(R.drawable.c_title_bg_9patch);
			} else {
				title.setBackgroundResource(R.drawable.c_title_bg);
			}
		} else {
			title.setBackgroundColor(getResources().getColor(R.color.header_bg_color));
		}
		title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, getResources()
				.getDimensionPixelSize(R.dimen.title_height)));
		return title;
	}

	/**
	 * Hook called from onStart when there is no drawer menu.
	 */
	protected void enableBasketIcon(View title) {
	};

	protected boolean showTopAd() {
		return true;
	}

	protected boolean showBottomAd() {
		return true;
	}

	public boolean adHideLogo() {
		return true;
	};

	/**
	 * Called during onCreate through initializeGraphics, so fields a subclass sets only after
	 * super.onCreate are not yet available.
	 */
	protected abstract View generateConcreteContent();

	/**
	 * Used as the key for ad rules, as the navigation statistics section and as the default
	 * section name.
	 */
	protected abstract String getNavigationPath();

	protected boolean isFullScreen() {
		return false;
	}

	protected boolean showTitle() {
		return true;
	}

	protected boolean mustPaintFacebookIcon() {
		return false;
	}

	protected boolean drawBackground() {
		return true;
	}

	/**
	 * Runs only once per activity. The messaging protocol controller is registered three times,
	 * with the inbox, charging and dialog box filters, each routed to its own handler; every other
	 * controller, including subclass tuples added last, goes to dataHandler.
	 */
	private void addControllersToHandlers() {
		if (controllersData == null) {
			ControllerTuple[] controllers = getControllers();
			int size = 3 + (controllers != null ? controllers.length : 0);
			controllersData = new ArrayList<ControllerTuple>(size);
			addControllerTuple(new ControllerTuple(appController, allHandlerFilter), dataHandler);
			addControllerTuple(new ControllerTuple(AudioPlayerController.getInstance(), allHandlerFilter), dataHandler);
			addControllerTuple(new ControllerTuple(MessagingProtocolController.getInstance(), new BoxHandlerFilter(
					"inbox")), inboxDataHandler);
			addControllerTuple(new ControllerTuple(MessagingProtocolController.getInstance(), new BoxHandlerFilter(
					"charging")), chargingDataHandler);
			addControllerTuple(new ControllerTuple(MessagingProtocolController.getInstance(), new BoxHandlerFilter(
					"dialog")), mpDialogDataHandler);
			addControllerTuple(new ControllerTuple(AdvertismentController.getInstance(), allHandlerFilter),
					dataHandler);

			addControllerTuple(new ControllerTuple(ChargingController.getInstance(), allHandlerFilter), dataHandler);

			addControllerTuple(new ControllerTuple(FacebookController.getInstance(), allHandlerFilter), dataHandler);

			if (controllers != null) {
				for (ControllerTuple tuple : controllers) {
					addControllerTuple(tuple, dataHandler);
				}
			}

		}
	}

	/**
	 * The element combines the target handler with the tuple's own filter and is what onStart and
	 * onStop add and remove.
	 */
	private void addControllerTuple(ControllerTuple tuple, Handler handler) {
		tuple.setElement(new HandlerElement(handler, tuple.getFilter()));
		controllersData.add(tuple);
	}

	/**
	 * Any add, replace, remove or refresh in the inbox box updates the count: with the drawer
	 * menu, the menu's inbox entry and the badge; otherwise an unread count task for the header
	 * inbox icon.
	 */
	protected void handleInboxMessage(Message msg) {
		switch (msg.what) {
		// Inbox use cases
		case MSG_MP_ADD:
		case MSG_MP_REPLACE:
		case MSG_MP_REMOVE:
		case MSG_MP_REMOVE_ALL:
		case MSG_MP_REFRESH:
			// Gets how many messages there are on the inbox and shows it on
			// title.

			if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
				ListServicesMenu menu = (ListServicesMenu) getSessionVariables().get(
						CommonAbstractActivity.LIST_MENU_SESSION_VAR_NAME);
				if (menu != null) {
					menu.refreshService("inbox");
					refreshBadgeMenuIcon();
				}
			} else {
				new InboxUnshowedTask(this, unreadedInboxControl).execute();
			}

			break;

		}
	}

	/**
	 * Without Ixvebex, the total over all menu services is computed in the background and painted
	 * on the UI thread. With Ixvebex, the SDK supplies the count and the inbox entry is refreshed.
	 * Any exception is logged and swallowed.
	 */
	protected void refreshBadgeMenuIcon() {
		try {
			if (menu != null) {
				if (!getResources().getBoolean(R.id.isIxvebexEnabled)) {
					new AsyncTask<Void, Void, Integer>() {

						@Override
						protected Integer doInBackground(Void... params) {
							int items = menu.getTotalElementsInAllServices();
							return items;
						}

						@Override
						protected void onPostExecute(Integer elements) {
							paintRefreshBadgeMenuIcon(elements);
						}

					}.execute();
				} else {
					Ixvebex.getInstance(this).getMessagesCount(this, new OnResponseMessagesCountListener() {
						@Override
						public void onSuccess(int elements) {
							paintRefreshBadgeMenuIcon(elements);

							Log.d(LOG_TAG, "Ixvebex get messages count success: Number of unreaded elements: "
									+ elements);
						}

						@Override
						public void onError(int errorCode, String errorMessage) {
							Log.d(LOG_TAG, "Ixvebex get messages count error");
						}
					});

					menu.refreshService("inbox");
				}
			}
		} catch (Exception e) {
			Log.e(getLocalClassName(), "Error refreshing the menu badge", e);
		}
	}

	/**
	 * A count above zero shows the badge button and the number, so 3 shows "3"; zero or less shows
	 * the plain button and hides the number.
	 */
	public void paintRefreshBadgeMenuIcon(int elements) {
		View headerView = getTitleView();
		ImageView menuButton = (ImageView) headerView.findViewById(R.id.menuButton);
		TextView elementsNumber = (TextView) headerView.findViewById(R.id.elementsNumber);
		if (elements > 0) {

			menuButton.setImageResource(R.drawable.menu_badge_btn);
			elementsNumber.setVisibility(View.VISIBLE);
			elementsNumber.setText("" + elements);
		} else {
			menuButton.setImageResource(R.drawable.menu_btn);
			elementsNumber.setVisibility(View.GONE);
		}
	}

	/**
	 * Code 110 from the charging box dismisses the current dialog, stores the packet in the
	 * session under "chargingPacket", and starts the configured charging activity with box_id
	 * "charging" and this screen's header title.
	 */
	protected void handleChargingMessage(Message msg) {
		switch (msg.what) {
		case 110:
			// launch the activity for charging
			Log.i(getLocalClassName(), "handleChargingMessage called");

			// Dismsis the last dialog shown
			myDismissDialog();
			// store the packet information in the session
			MPPacketV1_0 packet = (MPPacketV1_0) msg.obj;
			getSessionVariables().put("chargingPacket", packet);

			try {

				String chargingActivityClassStr = getResources().getString(R.id.chargingActivityClass);
				Class chargingActivityClass = Class.forName(chargingActivityClassStr);

				// Launch the notification activity.
				Intent intent = new Intent(this, chargingActivityClass);

				intent.putExtra("box_id", "charging");
				intent.putExtra("parent_title", getSectionNameForHeader());

				this.startActivity(intent);
			} catch (ClassNotFoundException e) {
				Log.e(getClass().getName(), "Error getting the charging activity  class", e);
				Toast.makeText(this, "Error getting the charging activity  class", Toast.LENGTH_SHORT).show();

			}

		}
	}

	/**
	 * Only additions to the dialog box show a dialog, built from the packet by
	 * CommonMessagingProtocolUtils.
	 */
	protected void handleMPDialogMessage(Message msg) {
		switch (msg.what) {
		case MSG_MP_ADD:
			// display the dialog provided by the messaging protocol
			MPPacketV1_0 packet = (MPPacketV1_0) msg.obj;

			CommonMessagingProtocolUtils utils = new CommonMessagingProtocolUtils(this);
			myShowDialog(utils.createMPDialog(packet, serviceManagerInstance));
		}
	}

	protected void launchIMService() {

	}

	/**
	 * With Ixvebex the inbox is the Ixvebex activity; otherwise it is the configured messaging
	 * protocol activity, opened on the "inbox" box.
	 */
	protected void launchInboxService() {
		if (!getResources().getBoolean(R.id.isIxvebexEnabled)) {
			try {
				String messagingProtocolActivityClassStr = getResources().getString(R.id.messagingProtocolActivityClass);
				Class messagingProtocolActivityClass = Class.forName(messagingProtocolActivityClassStr);

				Intent intent = new Intent(CommonAbstractActivity.this, messagingProtocolActivityClass);
				intent.putExtra("box_id", "inbox");
				CommonAbstractActivity.this.startActivity(intent);
			} catch (ClassNotFoundException e) {
				Log.e(getClass().getName(), "Error getting the messaging protocol activity  class", e);
				Toast.makeText(this, "Error opening the inbox class", Toast.LENGTH_SHORT).show();

			}
		} else {
			Intent intent = new Intent(CommonAbstractActivity.this, BaseIxvebexActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Handles framework codes itself. Codes that set process, namely connection closed, protocol
	 * logged, IM unread and any unknown code, are also passed to handleMessage and from there to
	 * handleDataMessage.
	 */
	protected void handleCommonMessage(Message msg) {
		boolean process = false;
		switch (msg.what) {
		case MSG_C_FINISH:
			finish();
			break;
		case MSG_C_SHOW_DIALOG:
			// arg1 of -1 means obj is a ready Dialog; any other value is a createDialog id, with
			// obj as its data.
			int dialogId = msg.arg1;
			if (dialogId == -1) {
				myShowDialog((Dialog) msg.obj);
			} else {
				myShowDialog(dialogId, msg.obj);
			}
			break;
		case MSG_C_HIDE_DIALOG:
			myDismissDialog();
			break;
		case MSG_C_WEB_BROWSER:
			launchWebBrowser((String) msg.obj);
			break;
		case MSG_C_ADVERTISMENT_VISIVILITY_CHANGE:

			View adView = (View) msg.obj;
			// arg1 0 hides the ad and any other value shows it; for the top ad, when adHideLogo is
			// true, the logo takes the opposite visibility.
			if (msg.arg1 == 0) {
				adView.setVisibility(View.GONE);
				if (adView == topAd && this.adHideLogo()) {
					logoView.setVisibility(View.VISIBLE);
				}
			} else {
				adView.setVisibility(View.VISIBLE);
				if (adView == topAd && this.adHideLogo()) {
					logoView.setVisibility(View.GONE);
				}
			}

			break;
		case MSG_C_CON_CLOSE:
			boolean showConnectionErrors = getResources().getBoolean(R.id.showConnectionState);
			if (showConnectionErrors) {
				myShowDialog(DIALOG_NET_ERROR_CLOSED);
			}
			process = true;
			break;
		case MSG_C_UNKNOWN_ERROR:
			myShowDialog(DIALOG_ERROR_UNKNOWN);
			break;
		case MSG_C_PROTOCOL_LOGGED:
			createListServicesMenu();
			process = true;

			break;

		case MSG_IM_GLOBAL_UPDATED_UNREADED:
			if (unreadedImControl != null) {
				int unreaded = msg.arg1;
				if (unreaded == 0) {
					unreadedImControl.setVisibility(View.GONE);
				} else {
					unreadedImTextControl.setText("" + unreaded);
					unreadedImControl.setVisibility(View.VISIBLE);
				}
			}
			process = true;
			break;
		case MSG_AD_NEW_LIST_ADVERTISMENTS:
			Log.i(this.getLocalClassName(), "A new list of ad rules arrived");
			List<AdServerRule> adRules = (List<AdServerRule>) msg.obj;
			processNewAdvertisementRules(adRules);
			break;

		case 115:

			// arg1 selects the charging path. With 1, obj is {transactionId, address, text}: an
			// "initiated" notification is sent, then the SMS. With 5, obj is {transactionId,
			// productId}, which goes to Google billing.
			int chargintType = msg.arg1;

			if (chargintType == 1) {
				String[] data = (String[]) msg.obj;
				String transactionId = data[0];
				String address = data[1];
				String text = data[2];
				sendChargingNotification(transactionId, ChargingTransactionStatus.initiated, "", "");

				sendChargingSMS(transactionId, address, text);
			} else {
				if (chargintType == 5) {
					// We get the product id from the data
					String[] data = (String[]) msg.obj;

					// connect with the google billing service
					Log.i(getLocalClassName(), "MSG_MP_CHARGING_REQUEST mesasge arrive for Google Billing for product "
							+ data[1]);

					// The first billing request binds the service and keeps the data pending until
					// connection; later requests are sent straight away.
					if (mServiceConn == null) {
						// mServiceConn is null so this is the first time that a
						// request for charging was made. So we need to get the
						// service
						// instance. Once there, we'll send the message

						pendingBillingRequest = data;
						initBillingService();
					} else {
						if (isBillingSupported) {
							sendBillingRequest(data);
						} else {
							
							myShowDialog(createErrorDialog(getString(R.string.billing_not_supported_msg_error)));
						}
					}

				}
			}
			break;

		case MSG_VERSION_UPDATE:
			// Launch the alert to update the app
			Object[] parameters = (Object[]) msg.obj;
			// obj holds three values: index 1 is the store URL and index 2 is the message shown.
			// Both buttons exit the application; the update button opens the URL first.
			final String firstParameter = (String) parameters[0];
			final String url = (String) parameters[1];
			String message = (String) parameters[2];

			Log.i(getLocalClassName(), "Handling event to update app version");
			myShowDialog(createAlertDialog(getString(R.string.c_dialog_title_warning), message,
					getString(R.string.c_update), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url));
							CommonAbstractActivity.this.startActivity(intent);

							// Request the application to close
							AppController.getInstance().exitApplication();

						}
					}, getString(R.string.net_op_exit), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Request the application to close
							AppController.getInstance().exitApplication();
						}
					}));

			break;
		case MSG_FACEBOOK_DIALOG_DISMISS:
			// A Facebook dialog takes priority; the welcome cards are dismissed only when there is
			// none.
			if (facebookDialog != null) {
				facebookDialog.dismiss();
			} else {
				if (welcomeDialogFragment != null) {
					welcomeDialogFragment.dismiss();
				}
			}
			break;
		case MSG_UPDATE_AUDIOPLAYER:
			Object[] state = (Object[]) msg.obj;
			int audioPlayerStatus = (Integer) state[0];
			String audioPlayerUrl = (String) state[1];

			AudioPlayerController audioController = AudioPlayerController.getInstance();
			// The old state is saved as the previous state before the new one is stored, so
			// processAudioPlayerMessage can tell whether the player came from state 0.
			int previousState = audioController.getState();

			audioController.setPreviousState(previousState);

			audioController.setState(audioPlayerStatus);
			audioController.setUrl(audioPlayerUrl);

			processAudioPlayerMessage(audioPlayerStatus, audioPlayerUrl);
			break;

		case MSG_IXVEBEX_USER_CREATED_SUCCESS:
			isIxvebexUserCreated = true;
			break;

		default:
			process = true;
		}

		if (process) {
			handleMessage(msg);
		}

	}

	/**
	 * Acts only in server mode. Status 1 shows the player, first with an alert when "don't show
	 * again" is unset or the previous state was 0. Example: box ticked and previous state 1 means
	 * no alert. Other statuses only record a preference; outside server mode the player is hidden.
	 */
	private void processAudioPlayerMessage(int audioPlayerStatus, String audioPlayerUrl) {
		if (getResources().getBoolean(R.id.audioPlayerServerMode)) {
			if (audioPlayerStatus == 1) {

				// the first time, the client receives an alert
				if (mustShowAudioAlert()) {
					boolean checkboxState = PreferencesUtils.getBooleanPreference(this,
							"PREF_AUDIO_PLAYER_ALERT_CHECKBOX_STATE", false);

					int previousState = AudioPlayerController.getInstance().getPreviousState();

					if (!checkboxState || previousState == 0) {
						LayoutInflater inflater = getLayoutInflater();
						View v = inflater.inflate(R.layout.audioplayer_dialog_layout, null);
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setCancelable(false);

						ToggleButton toggle = (ToggleButton) v.findViewById(R.id.dontShowAgain);
						toggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									PreferencesUtils.setBooleanPreferenceValue(CommonAbstractActivity.this,
											"PREF_AUDIO_PLAYER_ALERT_CHECKBOX_STATE", true);
								} else {
									PreferencesUtils.setBooleanPreferenceValue(CommonAbstractActivity.this,
											"PREF_AUDIO_PLAYER_ALERT_CHECKBOX_STATE", false);

								}

							}
						});
						// If the toggle starts unchecked, this fires the listener, so "don't show
						// again" is stored as true as soon as the alert is built.
						toggle.setChecked(true);

						final AlertDialog dialog = builder.create();
						Button accept = (Button) v.findViewById(R.id.button_accept);

						accept.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Only the accept button closes the alert, since the builder is
								// non-cancelable.
								AudioPlayerController.getInstance().setAlertShownYet(true);
								dialog.dismiss();

							}
						});
						dialog.setView(v, 0, -10, 0, -10);
						dialog.show();
					}
				}

				showAudioPlayer();
			} else {
				PreferencesUtils.setPreferenceValue(this, "PREF_AUDIO_PLAYER_COMMAND_ARRIVED",
						"PREF_AUDIO_PLAYER_COMMAND_ARRIVED");
			}
		} else {
			hideAudioPlayer();
		}
	}

	protected void showAudioPlayer() {
		if (mustAddFloatingContent()) {
			String className = getResources().getString(R.id.floatingViewsProcessor);
			if (!Utils.isStringVoid(className)) {
				FloatingViewsProcessorI processor = ClassUtils.instantiateClass(className,
						FloatingViewsProcessorI.class);
				if (processor != null) {
					processor.addFloatingViews(this);
				}
			}
		}
	}

	/**
	 * Removes only the floating view tagged for the audio controller, through the same configured
	 * processor class used to add it.
	 */
	protected void hideAudioPlayer() {
		String className = getResources().getString(R.id.floatingViewsProcessor);
		if (!Utils.isStringVoid(className)) {
			FloatingViewsProcessorI processor = ClassUtils.instantiateClass(className,
					FloatingViewsProcessorI.class);
			if (processor != null) {
				processor.removeFloatingViews(this, "AUDIO_CONTOLLER_VIEW_TAG");
			}
		}
	}

	/**
	 * The switch has no cases, so every message continues to handleDataMessage; subclasses
	 * override this to intercept codes first.
	 */
	protected void handleMessage(Message msg) {
		boolean process = true;
		switch (msg.what) {

		}
		if (process) {
			handleDataMessage(msg);
		}
	}

	protected void handleDataMessage(Message msg) {

	}

	public Dialog getLastDialog() {
		return lastDialog;
	}

	public void myShowDialog(int id) {
		myShowDialog(id, null);
	}

	/**
	 * Off the main thread, the id and data are posted as MSG_C_SHOW_DIALOG and built later on the
	 * main thread.
	 */
	public void myShowDialog(int id, Object data) {
		if (Thread.currentThread() != this.getMainLooper().getThread()) {
			Message msg = Message.obtain();
			msg.what = MSG_C_SHOW_DIALOG;
			msg.arg1 = id;
			msg.obj = data;
			dataHandler.sendMessage(msg);
		} else {
			myShowDialog(createDialog(id, data));
		}
	}

	/**
	 * The tracked dialog is dismissed first; off the main thread, that posts a hide message before
	 * the show message, so they run in that order. The new dialog becomes lastDialog even when
	 * isFinishing keeps it from showing.
	 */
	public void myShowDialog(Dialog dialog) {
		myDismissDialog();
		Thread currentThread = Thread.currentThread();
		Thread mainThread = this.getMainLooper().getThread();
		if (currentThread != mainThread) {
			Message msg = Message.obtain();
			msg.what = MSG_C_SHOW_DIALOG;
			msg.arg1 = -1;
			msg.obj = dialog;
			dataHandler.sendMessage(msg);
		} else {
			dialog.setOwnerActivity(CommonAbstractActivity.this);
			if (!isFinishing()) {
				dialog.show();
			}
			lastDialog = dialog;
		}
	}

	/**
	 * An IllegalArgumentException from dismiss is swallowed, and lastDialog is cleared either way.
	 */
	public void myDismissDialog() {
		if (Thread.currentThread() != this.getMainLooper().getThread()) {
			Message msg = Message.obtain();
			msg.what = MSG_C_HIDE_DIALOG;
			dataHandler.sendMessage(msg);
		} else {
			if (lastDialog != null) {
				if (lastDialog.isShowing()) {
					try {
						lastDialog.dismiss();
					} catch (IllegalArgumentException e) {
					}
				}
				lastDialog = null;
			}
		}
	}

	/**
	 * Ids with no case produce null; the result still goes through onPrepareDialog.
	 */
	public Dialog createDialog(int id, Object data) {
		Dialog dialog = null;

		switch (id) {
		case DIALOG_NET_PROGRESS: {
			ProgressDialog progress = new ProgressDialog(this);
			progress.setMessage(getResources().getString(R.string.net_con_progress));
			progress.setIndeterminate(true);
			progress.setCancelable(false);
			changeProgressDrawable(progress);
			dialog = progress;
		}
			break;
		case DIALOG_NET_ERROR_CLOSED:
		// The closed and unknown errors differ only in their message; reconnect runs the
		// configured connection task, and exit closes the application.
		case DIALOG_NET_ERROR_UNKNOWN: {
			int msgId = R.string.net_con_error;
			if (id == DIALOG_NET_ERROR_CLOSED) {
				msgId = R.string.net_con_closed;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msgId);
			// Add the buttons
			builder.setCancelable(false);
			builder.setTitle(R.string.net_con_error_title);

			builder.setPositiveButton(R.string.net_op_reconnect, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					launchConnectTask();
				}
			});

			builder.setNegativeButton(R.string.net_op_exit, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// Request the application to close
					AppController.getInstance().exitApplication();
				}
			});
			// Create and return the AlertDialog object
			dialog = builder.create();
		}
			break;

		// Unlike the network progress dialog, this one is cancelable, and its message is the
		// String passed as data.
		case DIALOG_TASK_PROGRESS: {
			ProgressDialog progress = new ProgressDialog(this);
			progress.setIndeterminate(true);
			changeProgressDrawable(progress);
			progress.setMessage((String) data);
			dialog = progress;
			break;
		}

		// "Yes" sends this screen's ad statistics with exit set, and the exit happens through that
		// task.
		case DIALOG_EXIT: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.c_dialog_title_warning);
			builder.setMessage(R.string.c_exit_msg);

			builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					sendAdStatistics(screenId, true);
				}
			});
			builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});
			// Create the AlertDialog object
			dialog = builder.create();
			break;
		}

		case DIALOG_ERROR_UNKNOWN: {
			String text = getString(R.string.c_unkown_error_msg);
			dialog = createErrorDialog(text);
			break;
		}

		}

		onPrepareDialog(id, dialog);
		return dialog;
	}

	protected void changeProgressDrawable(ProgressDialog progress) {

	}

	/**
	 * A null title or message is left out, and a button appears only when its label is non-null.
	 * Each button is wrapped so that it runs its action, which may be null, and then dismisses the
	 * dialog.
	 */
	public Dialog createAlertDialog(String title, String message, String positiveLabel,
			DialogInterface.OnClickListener positiveAction, String negativeLabel,
			DialogInterface.OnClickListener negativeAction) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		if (title != null) {
			builder.setTitle(title);
		}

		if (message != null) {
			builder.setMessage(message);
		}

		if (positiveLabel != null) {
			builder.setPositiveButton(positiveLabel, new CloseProxyDialogAction(positiveAction));
		}

		if (negativeLabel != null) {
			builder.setNegativeButton(negativeLabel, new CloseProxyDialogAction(negativeAction));
		}
		return builder.create();
	}

	public Dialog createErrorDialog(String message) {
		return createAlertDialog(getString(R.string.c_error_title), message, getString(R.string.c_continue), null,
				null, null);
	}

	public Dialog createWarningOkCancelConfirmationDialog(String message,
			DialogInterface.OnClickListener positiveAction, DialogInterface.OnClickListener negativeAction) {
		return createAlertDialog(getString(R.string.c_dialog_title_warning), message, getString(android.R.string.ok),
				positiveAction, getString(android.R.string.cancel), negativeAction);
	}

	public Dialog createWarningConfirmationDialog(String message, String leftMessage, String rightMessage,
			DialogInterface.OnClickListener positiveAction, DialogInterface.OnClickListener negativeAction) {
		return createAlertDialog(getString(R.string.c_dialog_title_warning), message, leftMessage, positiveAction,
				rightMessage, negativeAction);
	}

	/**
	 * The back button only closes the dialog.
	 */
	public Dialog createErrorTryDialog(String message, String positiveLabel,
			DialogInterface.OnClickListener positiveAction) {
		return createAlertDialog(getString(R.string.net_con_error_title), message, positiveLabel, positiveAction,
				getString(R.string.c_back), new CloseProxyDialogAction(null));
	}

	public Dialog createInformationDialog(String message) {
		return createAlertDialog(null, message, getString(R.string.c_continue), null, null, null);
	}

	protected String getSectionName() {
		return getNavigationPath();
	}

	public boolean isAdsStopped() {
		return adsStopped;
	}

	private HighlightsAdManager topAdManager = null;
	private HighlightsAdManager bottomAdMgr = null;

	/**
	 * The bottom ad manager uses destination 2, matching the second id returned by
	 * getAdDestinations.
	 */
	protected View generateAdvertisingBottom() {
		bottomAdContainer = (FrameLayout) getLayoutInflater().inflate(R.layout.ad_bottom_ad_layout, null);
		bottomAdContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		bottomAdImage = (ImageView) bottomAdContainer.findViewById(R.id.ad_bottom_ad);

		bottomAdMgr = new HighlightsAdManager(this, bottomAdContainer, 2);

		return bottomAdContainer;
	}

	// ////
	// ADS

	/**
	 * Method to process all the advertisement information. It will process the
	 * rules and generated the associated listeners
	 * 
	 * @param adRules
	 */
	public void processNewAdvertisementRules(List<AdServerRule> adRules) {

		// The first rule's service name decides whether the whole batch belongs here: it must
		// appear inside the navigation path. Example: path "home/news" with service "news" is
		// applied. Old rules are reset for each destination, the new ones stored, then bottom, top
		// and subclass ads are processed.
		if (adRules != null && adRules.size() > 0) {
			// Check if the rule are for this screen

			String sectionName = this.getNavigationPath();

			String rulesService = adRules.get(0).getServiceName();

			if (sectionName != null && sectionName.contains(rulesService)) {

				// Before add the new rules, remove the old ones
				// Get all the possible ad destinations defined in the
				// application for this
				// screen
				for (Iterator iterator = getAdDestinations().iterator(); iterator.hasNext();) {
					int destination = (Integer) iterator.next();
					adsController.resetScreenAdRules(screenId, destination);
				}

				for (Iterator iterator = adRules.iterator(); iterator.hasNext();) {
					AdServerRule adRule = (AdServerRule) iterator.next();
					// Store the ad rules in the adds controller
					adsController.addScreenAdRule(screenId, adRule.getDestinationId(), adRule);
				}

				Log.d(this.getLocalClassName(), "processNewAdvertisementRules call processBottomAdvertisements");
				processBottomAdvertisements();

				processTopAdvertisements();

				processSpecificAdvertisements();

			}

		}
	}

	private void processBottomAdvertisements() {

		// The bottom container exists only when showBottomAd was true during initializeGraphics.
		if (bottomAdContainer != null) {

			bottomAdMgr.processAdvertisementsRules();

		}
	}

	private void processTopAdvertisements() {

		topAdManager.processAdvertisementsRules();

	}

	/**
	 * Ids 1 and 2 are the top and bottom destinations given to the two HighlightsAdManager
	 * instances; a subclass adding destinations must also override this method.
	 */
	protected List<Integer> getAdDestinations() {
		// Get the ad destinations defined in the application

		List<Integer> destinationIds = new ArrayList<Integer>();

		destinationIds.add(1);
		destinationIds.add(2);

		return destinationIds;
	}

	/**
	 * Sends the ad statistics gathered on this screen; the counters are cleared afterwards, and
	 * with exitApplication the application then exits.
	 */
	protected void sendAdStatistics(String screenId, boolean exitApplication) {
		// Collects the rules for every destination of this screen, then hands them to the task
		// together with the exit flag.
		List<Integer> destinations = getAdDestinations();
		List<AdServerRule> rules = AdvertismentController.getInstance().getAdRulesForSendingStatistics(screenId,
				destinations);
		new SendAdStatisticsTask(this, rules, exitApplication, screenId, destinations).execute();
	}

	protected void processSpecificAdvertisements() {
		// this method must add all the screen specific advertisement
	}

	public void afterProcessAnimatedAdvertismentRule(AdServerRule ad, int destinationId) {
	}

	// /////// END ADS

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only when onBackKeyPressed returns true; otherwise the default
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// listener to check if the back key is pressed
			if (onBackKeyPressed()) {
				return true;
			}

		}

		return super.onKeyDown(keyCode, event);
	}

	protected boolean onBackKeyPressed() {
		return false;
	}

	/**
	 * The configured task class needs a public constructor taking (CommonAbstractActivity,
	 * boolean); the boolean is the showFirstDialog resource. A failure is logged and toasted.
	 */
	public void launchConnectTask() {
		try {
			String connectionTaskClassStr = getResources().getString(R.id.connectionTaskClass);
			Class<?> connectionTaskClass = Class.forName(connectionTaskClassStr);
			Constructor<?> constructor = connectionTaskClass.getConstructor(CommonAbstractActivity.class, boolean.class);
			boolean showDialog = getResources().getBoolean(R.id.showFirstDialog);

			BaseAsyncTask<Void, Void, Boolean> task = (BaseAsyncTask<Void, Void, Boolean>) constructor.newInstance(
					this, showDialog);

			task.execute();
		} catch (Exception e) {
			Log.e(getClass().getName(), "Error getting the connection class", e);
			Toast.makeText(this, "Error getting the connection class", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs the wrapped listener, if any, and always dismisses the dialog afterwards.
	 */
	protected class CloseProxyDialogAction implements DialogInterface.OnClickListener {
		private DialogInterface.OnClickListener listener = null;

		public CloseProxyDialogAction(DialogInterface.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int id) {
			if (listener != null) {
				listener.onClick(dialog, id);
			}
			dialog.dismiss();
		}
	}

	/**
	 * element is null until addControllerTuple sets it, which must happen before onStart passes it
	 * to addHandler.
	 */
	public static class ControllerTuple {
		private DataControllerI controller;
		private HandlerFilterI filter;
		private HandlerElement element;

		public ControllerTuple(DataControllerI controller, HandlerFilterI filter) {
			this.controller = controller;
			this.filter = filter;
		}

		public DataControllerI getController() {
			return controller;
		}

		public HandlerFilterI getFilter() {
			return filter;
		}

		public HandlerElement getElement() {
			return element;
		}

		public void setElement(HandlerElement element) {
			this.element = element;
		}

	}

	/**
	 * Hook for subclass tuples; each returned tuple is routed to dataHandler with its own filter.
	 */
	protected ControllerTuple[] getControllers() {
		return null;
	}

	protected boolean sendNavigationChange() {
		// this method returns a flag to indicate whether the notifications must
		// be send to statistics or not
		return true;
	}

	public void sendNavigationNotification() {
		sendNavigationNotification(getNavigationPath());
	}

	/**
	 * A null path is ignored. Otherwise lastSection is always updated, but the navigation task,
	 * the statistics of type 3 and the listener run only on a change. Example: "news" after "news"
	 * sends nothing; "shop" after "news" sends ("shop", "news").
	 */
	public void sendNavigationNotification(String newNavigationPath) {

		if (newNavigationPath != null) {
			String previousSection = lastSection;
			lastSection = newNavigationPath;

			if (!newNavigationPath.equals(previousSection)) {
				// send the notification...
				new SendNavigationTask(this).execute(newNavigationPath, previousSection);

				// Calculate the navigation statistics data
				MyClubStatisticsManager statsMgr = MyClubStatisticsManager.getInstance();
				String data = statsMgr.getNavigationData(previousSection, newNavigationPath);
				new SendMyClubStatistics(this, 3, data).execute();

				// Send the notification of the navigation to the registered
				// listener
				activityEventsListener.onSendNavigationNotification(newNavigationPath);

			}
		}

	}

	protected abstract String getSectionNameForHeader();

	public DisplayMetrics getScreenMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public void hideIME(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Screen height minus the header height; for example 800 px with a 48 px title gives 752.
	 */
	public int getTabHeight() {
		DisplayMetrics metrics = getScreenMetrics();
		Resources resources = getResources();
		int titleHeight = resources.getDimensionPixelSize(R.dimen.title_height);
		int tabHeight = metrics.heightPixels - titleHeight;
		return tabHeight;
	}

	public void launchWebBrowser(String url) {
		// Off the main thread, the URL is posted as MSG_C_WEB_BROWSER and this method runs again
		// on the main thread.
		if (Thread.currentThread() != this.getMainLooper().getThread()) {
			Message msg = Message.obtain();
			msg.what = MSG_C_WEB_BROWSER;
			msg.obj = url;
			dataHandler.sendMessage(msg);
		} else {
			String httpPrefix = "http://";
			String httpsPrefix = "https://";
			if (!url.startsWith(httpPrefix) && !url.startsWith(httpsPrefix)) {
				url = httpPrefix + url;
			}
			String urlParams = "";

			if (url.indexOf("?") == -1) {
				urlParams += "?";
			} else {
				urlParams += "&";
			}
			String appLanguage = PreferencesUtils.getStringPreference(this, "LANGUAGE_PREFERENCE_PROP");
			// An empty preference or "DEVICE_LANGUAGE" falls back to the device locale's language
			// code.
			if (Utils.isStringVoid(appLanguage) || appLanguage.equals("DEVICE_LANGUAGE")) {
				appLanguage = Locale.getDefault().getLanguage();
			}

			urlParams += "Language=" + appLanguage + "&";

			url += urlParams;

			Intent myIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			startActivity(myIntent);
		}
	}

	public void sendChargingNotification(String transactionId, ChargingTransactionStatus status, String data,
			String purchaseToken) {
		new SendChargingNotificationTask(this).execute(transactionId, status, data, purchaseToken);

	}

	protected void sendChargingSMS(String transactionId, String address, String text) {
		// Request code 0 with FLAG_UPDATE_CURRENT makes each new SMS update the same
		// PendingIntent, so its transaction id extra holds the latest transaction.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,
				new Intent(CHARGING_SENT).putExtra(CHARGING_TRANSACTION_ID_PARAM, transactionId),
				PendingIntent.FLAG_UPDATE_CURRENT);

		Intent deliveredIntent = new Intent(CHARGING_DELIVERED).putExtra(CHARGING_TRANSACTION_ID_PARAM, transactionId);
		PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0, deliveredIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		new SendSMSTask(sentPI, deliveredPI).execute(address, text);

	}

	// Billing methods
	private void initBillingService() {
		// compute your public key and store it in base64EncodedPublicKey
		String base64EncodedPublicKey = getResources().getString(R.id.marketAccountPublicKey);
		// The public key is read from resources; the same key is decoded again in
		// isPurchaseSignatureValid.
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// The connection is created only once; onServiceConnected sends any request that was
		// waiting for the bind.
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				mService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				if (pendingBillingRequest != null) {
					sendBillingRequest(pendingBillingRequest);
				}
			}
		};

		bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND"), mServiceConn,
				Context.BIND_AUTO_CREATE);
	}

	/**
	 * In test mode, the product becomes the static test product and the transaction id is saved in
	 * testTransactionId. The purchase type is "subs" when element 1 contains "subscription" and
	 * "inapp" otherwise. The transaction id goes as the developer payload with API version 3.
	 */
	public void sendBillingRequest(String[] billingRequestData) {
		String transactionId = billingRequestData[0];
		String productId = null;
		// Check if we are doing tests or not
		if (getResources().getBoolean(R.id.billingTest)) {
			Toast.makeText(this, "PRUEBA DE CHARGING EN MODO TEST", Toast.LENGTH_SHORT).show();

			testTransactionId = transactionId;
			productId = "android.test.purchased";
		} else {
			productId = billingRequestData[1];
		}

		Bundle buyIntentBundle;
		try {
			String purchaseType = "";
			if (billingRequestData[1].contains("subscription")) {
				purchaseType = "subs";
			} else {
				purchaseType = "inapp";
			}

			buyIntentBundle = mService.getBuyIntent(3, getPackageName(), productId, purchaseType, transactionId);
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_BOUGHT, new Intent(),
					Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
		} catch (RemoteException e) {
			e.printStackTrace();
			
			// Throw the error dialog

			myShowDialog(createErrorDialog(getString(R.string.billing_not_supported_msg_error)));
		} catch (SendIntentException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the billing request code is handled here; every other result goes to the active
		// Facebook session.
		if (requestCode == REQUEST_CODE_BOUGHT) {
			int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

			try {
				if (resultCode == RESULT_OK) {
					// Outside test mode, purchase data whose signature fails verification is
					// logged and dropped before any parsing.
					if (!getResources().getBoolean(R.id.billingTest)
							&& !isPurchaseSignatureValid(purchaseData, dataSignature)) {
						Log.e(getLocalClassName(), "Purchase data signature could not be verified");
						return;
					}

					JSONObject jo = new JSONObject(purchaseData);

					String orderId = jo.getString("orderId");
					String productId = jo.getString("productId");
					int purchaseState = Integer.parseInt(jo.getString("purchaseState"));
					String developerPayload = jo.getString("developerPayload");
					String purchaseToken = jo.getString("purchaseToken");

					// developerPayload carries the transaction id that sendBillingRequest passed.
					String transactionId = developerPayload;

					boolean test = getResources().getBoolean(R.id.billingTest);

					if (test) {
						transactionId = testTransactionId;

					}

					ChargingTransactionStatus status = null;
					if (purchaseState == PURCHASE_STATE_PURCHASED) {
						status = ChargingTransactionStatus.confirmed;
						// Show the message to user indicating that the
						// transaction is confirmed
						Toast.makeText(this, getString(R.string.billing_transaction_confirmed), Toast.LENGTH_LONG)
								.show();

						// Message 200 carries the confirmed transaction id to the listeners
						// registered on AppController.
						Message message = Message.obtain();
						message.what = 200;
						message.obj = transactionId;
						AppController.getInstance().notifyMessage(message);

					} else if (purchaseState == PURCHASE_STATE_CANCELED) {
						status = ChargingTransactionStatus.denied;
						// Show a message indicating that the transaction has
						// been denied
						Toast.makeText(this, getString(R.string.billing_transaction_denied), Toast.LENGTH_LONG).show();
					} else if (purchaseState == PURCHASE_STATE_REFUNDED) {
						// Show a dialog to indicate that the user has received
						// a refund
						myShowDialog(createInformationDialog("A refund has been made for product id " + productId
								+ " and transaction id = " + developerPayload));
					}

					// Consume the item

					try {
						ChargingController cc = ChargingController.getInstance();
						// The purchase is consumed whatever its state.
						mService.consumePurchase(3, getPackageName(), purchaseToken);
					} catch (RemoteException exc) {
						exc.printStackTrace();
					}

					// A refund leaves status null, so no charging notification is sent for it.
					if (status != null) {
						sendChargingNotification(transactionId, status, orderId, purchaseToken);

					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			// Provide the result data to the Facebook login manager
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}
	}

	/**
	 * Verifies a SHA1withRSA signature over the raw purchase JSON, using the Base64 X.509 public
	 * key from resources. A null input, an empty signature or any exception counts as invalid.
	 */
	private boolean isPurchaseSignatureValid(String signedData, String signature) {
		if (signedData == null || signature == null || signature.length() == 0) {
			return false;
		}
		try {
			String base64EncodedPublicKey = getResources().getString(R.id.marketAccountPublicKey);
			byte[] keyBytes = Base64.decode(base64EncodedPublicKey, Base64.DEFAULT);
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(publicKey);
			verifier.update(signedData.getBytes());
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			Log.e(getLocalClassName(), "Error verifying the purchase data signature", e);
			return false;
		}
	}


	// INFORMACION PARA LA CONSERVACION DE LA ACTIVIDAD DURANTE CAMBIOS DE PROPERTIES
	@Override
	public final Object onRetainCustomNonConfigurationInstance() {
		// Final, so subclasses add their own entries through the onRetainNonConfigurationInstance
		// hook; the tracked dialog is stored under "dd".
		Map<String, Object> data = new HashMap<String, Object>();
		if (lastDialog != null) {
			data.put("dd", lastDialog);
		}
		onRetainNonConfigurationInstance(data);
		return data;
	}

	protected void onRetainNonConfigurationInstance(Map<String, Object> data) {
	}

	/**
	 * Returns null when nothing was retained or the name is absent.
	 */
	protected Object getLastNonConfigurationInstance(String name) {
		Object val = null;
		Map<String, Object> data = (Map<String, Object>) getLastCustomNonConfigurationInstance();
		if (data != null) {
			val = data.get(name);
		}
		return val;
	}

	/**
	 * Removing the entry changes the retained map itself, so later lookups no longer find it.
	 */
	protected final Object removeLastNonConfigurationInstance(String name) {
		Object val = null;
		Map<String, Object> data = (Map<String, Object>) getLastCustomNonConfigurationInstance();
		if (data != null) {
			val = data.remove(name);
		}
		return val;
	}

	protected final void clearLastNonConfigurationInstance() {
		Map<String, Object> data = (Map<String, Object>) getLastCustomNonConfigurationInstance();
		if (data != null) {
			data.clear();
		}
	}

	// GCM
	String SENDER_ID;

	/**
	 * Created lazily, in registerGCM or inside the background task when still null.
	 */
	GoogleCloudMessaging gcm;
	String regid;
	AsyncTask<Void, Void, Void> mRegisterTask;

	/**
	 * Runs only when GCM is enabled, the SDK is above ECLAIR_MR1 and Play Services are available.
	 * A saved registration id skips network registration and goes straight to makeActions.
	 */
	protected void registerGCM() {

		boolean isEnabledGCM = getResources().getBoolean(R.id.isEnabledGCM);
		SENDER_ID = getResources().getString(R.id.projectNumber_known_as_SENDER_ID);

		int sdkVersion = android.os.Build.VERSION.SDK_INT;

		if (isEnabledGCM && sdkVersion > android.os.Build.VERSION_CODES.ECLAIR_MR1) {

			// Check device for Play Services APK. If check succeeds, proceed
			// with
			// GCM registration.
			if (checkPlayServices()) {
				gcm = GoogleCloudMessaging.getInstance(this);
				regid = getRegistrationId(this);

				if (regid.isEmpty()) {
					registerInBackground();
				} else {

					makeActions(regid);

				}
			} else {
				Log.i(LOG_TAG, "No valid Google Play Services APK found.");
			}
		}
	}

	/**
	 * Also called from every onResume. A recoverable error shows the Play Services dialog; an
	 * unsupported device finishes this activity; either way it returns false.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Log.i(LOG_TAG, "This device is not supported.");
				finish();
			}
			return false;
		}
		return true;
	}

	/**
	 * A missing preference becomes "", which registerGCM treats as not registered.
	 */
	private String getRegistrationId(Context context) {
		String registrationId = PreferencesUtils.getStringPreference(this, "PREF_GCM_REGISTER_ID");

		if (registrationId == null) {
			Log.i(LOG_TAG, "Registration not found.");
			registrationId = "";
		}

		return registrationId;
	}

	private void registerInBackground() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(CommonAbstractActivity.this);
					}

					// register blocks, so it runs in doInBackground; makeActions therefore runs on
					// that background thread too.
					regid = gcm.register(SENDER_ID);
					msg = "Device registered, registration ID=" + regid;

					// The id is saved only after makeActions returns without an IOException; a
					// failure leaves nothing saved, so the next home launch registers again.
					makeActions(regid);

					// Persist the regID - no need to register again.
					storeRegistrationId(CommonAbstractActivity.this, regid);

				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}

		}.execute(null, null, null);
	}

	/**
	 * Uses the parameter for TokTv and the regid field for Ixvebex and shout; the callers shown
	 * pass the field itself, so all three get the same id.
	 */
	public void makeActions(String registrationId) {

		if (getResources().getBoolean(R.id.isIxvebexEnabled)) {

			createIxvebexUser(regid);
		}

		if (getResources().getBoolean(R.id.isTokEnabled)) {

			TokTv.setGCMDeviceToken(this, registrationId);
		}

		setTokenToShout(regid);
	}

	public void createIxvebexUser(String regid) {

		// Create the user IXVEBEX
		String username = PreferencesUtils.getUsername(this);
		final String ixvebexAfiliateName = getResources().getString(R.id.ixvebexAfiliateName);

		final Ixvebex ixvebex = Ixvebex.getInstance(this);

		final String ixvebexRegisterGCM = regid;

		// The SDK call is posted to the main looper, so this method can be reached from the
		// registration thread.
		Handler mHandler = new Handler(getMainLooper());
		final String ixvebexUsername = username;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				ixvebex.createUser(CommonAbstractActivity.this, ixvebexUsername, ixvebexAfiliateName,
						ixvebexRegisterGCM, new OnResponseListener() {
							@Override
							public void onSuccess() {

								Message message = Message.obtain();
								message.what = MSG_IXVEBEX_USER_CREATED_SUCCESS;

								// Success is broadcast through AppController, and
								// handleCommonMessage then sets isIxvebexUserCreated.
								AppController.getInstance().notifyMessage(message);

								Log.d(LOG_TAG, "Ixvebex create user success");
							}

							@Override
							public void onError(int errorCode, String errorMessage) {

								Log.d(LOG_TAG, "Ixvebex create user error");

							}
						});
			}
		});

	}

	/**
	 * The token is pushed only when the shout bridge already exists.
	 */
	public void setTokenToShout(String regid) {
		ShoutController shoutController = ShoutController.getInstance();
		ShoutIntegrationBridge mShoutIntegrationBridge = shoutController.getShoutIntegrationBridge();
		if (mShoutIntegrationBridge != null) {
			mShoutIntegrationBridge.setPushToken(regid);
		}

	}

	/**
	 * The version code is saved next to the registration id.
	 */
	private void storeRegistrationId(Context context, String regId) {
		int appVersion = getAppVersion(context);
		Log.i(LOG_TAG, "Saving regId on app version " + appVersion);

		PreferencesUtils.setPreferenceValue(this, "PREF_GCM_REGISTER_ID", regId);
		PreferencesUtils.setLongPreferenceValue(this, "PREF_PROPERTY_APP_VERSION", appVersion);
	}

	/**
	 * Returns versionCode; a missing package becomes a RuntimeException.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (NameNotFoundException e) {
			// should never happen
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Known sport keys map to their section titles, so "basket" gives the basketball title; null
	 * or any other key gives "".
	 */
	protected String getSportHeader(String sportName) {
		String header = "";

		if (sportName != null) {
			if (sportName.equals("football")) {
				header = getString(R.string.club_football_section_title);
			} else {
				if (sportName.equals("basket")) {
					header = getString(R.string.club_basketball_section_title);
				} else {
					if (sportName.equals("hockey")) {
						header = getString(R.string.club_hockey_section_title);
					} else {
						if (sportName.equals("handball")) {
							header = getString(R.string.club_handball_section_title);
						} else {
							if (sportName.equals("indoor_football")) {
								header = getString(R.string.club_indoor_football_section_title);
							}
						}
					}
				}

			}
		}
		return header;
	}

	/**
	 * The alert text is used only as the dialog message; the push that is handled is the last
	 * notification stored in ShoutController. When shout is in front, it is handled with true
	 * right away.
	 */
	public void processShoutInformation(final String alert) {

		final ShoutController shoutController = ShoutController.getInstance();
		ShoutNotification lastNotification = shoutController.getLastNotification();
		final JSONObject lastNotificationAsJson = shoutController.getLastNotificationAsJson();
		if (shoutController.isShoutInFront()) {
			shoutController.handlePush(lastNotificationAsJson, true);

		} else {
			// Otherwise nothing happens unless this activity is on top of the stack.
			if (CommonUtils.isActivityInTop(this)) {

				// A type "n" push outside the three special notification types is handled directly
				// with true; a "pun" push is handled with false.
				if (lastNotification.getType().equals("n")
						&& !lastNotification.getNotificationType().equals(THROWDOWN_CONFIRMED)
						&& !lastNotification.getNotificationType().equals(VIPBOX_INVITATION_REQUEST)
						&& !lastNotification.getNotificationType().equals(SIGNUP_COMPLETE)) {

					shoutController.handlePush(lastNotificationAsJson, true);

				} else {
					if (lastNotification.getType().equals("pun")) {
						shoutController.handlePush(lastNotificationAsJson, false);

					} else {

						// Any other push is offered in a dialog: "open" handles it with false and
						// starts the shout activity, and "close" only dismisses it.
						Dialog d = createAlertDialog(getString(R.string.shout_push_title), alert,
								getString(R.string.shout_push_open), new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {
										shoutController.handlePush(lastNotificationAsJson, false);

										Intent i = new Intent(CommonAbstractActivity.this, BaseShoutActivity.class);
										CommonAbstractActivity.this.startActivity(i);
									}

								}, getString(R.string.shout_push_close), new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {

									}
								});

						d.show();
					}
				}

			}
		}

	}
	
	public ServicesManagerI getServiceManagerInstance(){
		return serviceManagerInstance;
	}

}
