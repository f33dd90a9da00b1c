package com.dalnoren.mcclient.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceStorageMissingException;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.CommandType;
import com.dalnoren.mcclient.protocol.GProtocol;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GPCloseException;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.statistics.SendMyClubStatistics;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

/**
 * Main entry point for obtaining data. Holds the protocol reference
 * 
 */
public class AppController extends CommonAbstractDataController implements
		GProtocolListener {


	/**
	 * One instance per process, created eagerly. It owns the single GProtocol and passes server
	 * commands on to the registered async listeners. Commands are held back until login completes.
	 */
	private static final String LOG_TAG = "AppController";

	/**
	 * Timer for performing background tasks
	 */
	private Timer taskTimer;

	/**
	 * Live list, returned as-is by getActivitiesStack, so callers change this same list.
	 */
	public List<Activity> activityStack;

	/**
	 * Whether a new version is available or not
	 */
	private boolean needUpdate = false;

	/**
	 * User Jid
	 */
	private String userJid = null;

	/**
	 * Profile version
	 */
	private Long profileVersion = null;

	/**
	 * Singleton
	 */
	private static AppController instance = new AppController();

	/**
	 * Communication protocol
	 */
	protected GProtocol protocol = null;

	/**
	 * List of listeners for commands that come asynchronously from the
	 * server
	 */
	private List<GProtocolListener> asyncListeners;

	/**
	 * List of commands that have come before the service is logged
	 */
	private List<Command> delayedCommands;

	/**
	 * Flag that indicates whether the application is logged against the server
	 * or not
	 */
	private volatile boolean logged;

	/**
	 * Object for locking the protocol
	 */
	private Object protocolSync = new Object();

	/**
	 * Flag that indicates if the connection has been closed by the user instead
	 * of a silence period for exit application
	 */
	public boolean manuallyClosedConnection = false;

	private Activity homeActivity;

	/**
	 * Resources download URL
	 */
	private String resDwUrl = null;

	public static final String EXIT_APPLICATION_FLAG_PARAM = "exitApplication";
	/**
	 * Prefix to indicate that resource is direct download (Enrichment).
	 */
	public static final String DIRECT_DOWNLOAD_PREFIX = "mcDirectDw:";

	/**
	 * Set of variables caching values of the session
	 */
	protected Map<String, Object> sessionVariables = new HashMap<String, Object>();

	/**
	 * Constructor
	 * 
	 */
	private AppController() {

		// While false, processCommand queues incoming commands instead of dispatching them.
		logged = false;

		// Initialize task timer
		taskTimer = new Timer("App Task Timer", true);

		// Initialize the activity stack
		activityStack = new ArrayList<Activity>();

		// Initialize collections
		asyncListeners = new LinkedList<GProtocolListener>();
		delayedCommands = new LinkedList<Command>();

	}

	/**
	 * @return Singleton
	 */
	public static AppController getInstance() {
		return instance;
	}

	/**
	 * @return List of activities currently opened.
	 */
	public List<Activity> getActivitiesStack() {

		return activityStack;
	}

	/**
	 * Exits application. Disconnect.
	 */
	public void exitApplication() {

		if (protocol != null && protocol.isConnected()) {

			// Cleared before disconnecting so commands that arrive meanwhile are queued rather
			// than dispatched.
			logged = false;

			// The disconnect runs off the calling thread. System.exit below does not wait for it,
			// so it may not finish before the process ends.
			Thread thread = new Thread() {

				@Override
				public void run() {

					protocol.disconnect();
				}

			};

			// Disconnect the socket in the background
			thread.start();

		}

		// Stop the main task timer
		taskTimer.cancel();

		// The task timer was cancelled above and cannot schedule again. Activities are cleared
		// only when this boolean resource is true, and the process ends either way.
		boolean isStandAloneApp = ctx.getResources().getBoolean(
				R.id.isXSFNApp);

		if (isStandAloneApp) {
			
			// Must kill every activity in the stack of activities
			CommonUtils.removeAllActivities();

		}

		// Terminate the process
		System.exit(0);
	}

	/**
	 * Sets the home activity<br/>
	 * <i>Do not use it if it can be avoided
	 * 
	 * @param homeActivity
	 *            Activity that acts as home
	 */
	@Deprecated
	public void setHomeActivity(Activity homeActivity) {
		this.homeActivity = homeActivity;
	}

	/**
	 * @return Returns generic background task timer
	 */
	public Timer getTaskTimer() {

		return taskTimer;
	}

	/**
	 * @return Returns true if a new version is available for download
	 */
	public boolean mustUpdate() {

		return needUpdate;
	}

	/**
	 * Allows some activity to notify a message for this controller to notify
	 * its listeners
	 * 
	 * @param msg
	 *            The mesage that is to be notified
	 */
	public void notifyMessage(Message msg) {

		notifyHandlers(msg);

	}

	/**
	 * @return User's jid
	 */
	public String getUserJid() {
		return userJid;
	}

	/**
	 * Registers a listener to get notified about asynchronous commands coming
	 * from the server
	 * 
	 * @param listener
	 *            Protocol listener that wishes to be notified
	 */
	public void registerAsyncCommandListener(GProtocolListener listener) {

		// A listener already present is not added again, so each listener receives each command
		// once.
		synchronized (asyncListeners) {

			if (!asyncListeners.contains(listener)) {
				asyncListeners.add(listener);
			}

		}

	}

	/**
	 * Unregisters a listener from the async commands listeners list
	 * 
	 * @param listener
	 *            The listener that is to be unregister. <br/>
	 *            If the listener is not in the list, this method has no effect.
	 */
	public void unregisterAsyncCommandListener(GProtocolListener listener) {

		synchronized (asyncListeners) {

			// Remove if present
			asyncListeners.remove(listener);

		}

	}

	/**
	 * If the service is not logged yet, then the command is queued until it is.
	 * Otherwise, it gets dispatched to the listeners in the async list
	 */
	public void processCommand(Command cmd) {

		// The check and the enqueue share this lock with the replay in login. A command is
		// therefore never queued after the queue has been drained, and none is lost.
		synchronized (delayedCommands) {

			if (!logged) {

				delayedCommands.add(cmd);

				return;
			}

		}// end delayed commands synchronization

		// Listeners run in registration order while this lock is held. The lock is reentrant, so a
		// listener that registers or unregisters from inside its callback makes the LinkedList
		// iterator throw ConcurrentModificationException.
		synchronized (asyncListeners) {

			// Once logged, proceed to dispatch the command
			for (GProtocolListener listener : asyncListeners) {
				listener.processCommand(cmd);
			}

		}// end async listeners synchronization

		// Listeners have already seen the command before this controller reacts to it.
		switch (cmd.getCommandCode()) {

		// Async command
		case ProtocolInterface.C_CMD_UPDATE_VERSION:

			// Never reset in this class. Once set, every later login ends with logged cleared
			// again.
			needUpdate = true;

			// Patch updater URL
			Object[] updateData = cmd.getData()[0];

			// Element 0 of the command data becomes the payload of message 150.
			notifyHandlers(composeMessage(MSG_VERSION_UPDATE,
					updateData));

			break;

		default:
			break;
		}

	}

	/**
	 * Called by the protocol and by closeConnection. Every error goes to the async listeners.
	 * Handlers get message 7 by default, or 6 for a closed connection.
	 */
	public void notifyError(GProtocolException e) {

		int messageErrorId = 7;

		// By default is a login error, but it can be a Close Exception
		if (e instanceof GPCloseException) {

			// A closed connection also ends the login, so later async commands queue until the
			// next login.
			logged = false;
			messageErrorId = 6;

		}

		// Notify the error on the asynchronous listeners
		synchronized (asyncListeners) {

			for (GProtocolListener listener : asyncListeners) {
				listener.notifyError(e);
			}

		}// end async listeners synchronization

		// If error is the connection closed by a silence period or
		// manually, show it only if it is allowed
		if (manuallyClosedConnection
				&& messageErrorId == 6) {

			// Only a close that follows closeConnection is kept from handlers; every other error
			// reaches them.
			Log.e(LOG_TAG, "Not showing error dialog for this error.", e);

		} else {

			Log.e(LOG_TAG, "Notifying error", e);

			// Send message to the current handlers
			notifyHandlers(composeMessage(messageErrorId));

		}

	}

	/**
	 * Connects to the server. Once connected the service is ready for sending
	 * or receiving commands. Uses as language the default's device language
	 * 
	 * @throws GProtocolException
	 *             If a protocol exception occurs.
	 */
	public void connect() throws GProtocolException {

		// Uses the device locale, which can differ from CommonUtils.getAppLanguage used by
		// openSession.
		connect(Locale.getDefault().getLanguage());
	}

	/**
	 * Connects to the server. Once connected the service is ready for sending
	 * or receiving commands.
	 * 
	 * @param language
	 *            Language to use in the session
	 * @throws GProtocolException
	 *             If a protocol exception occurs.
	 */
	public void connect(String language) throws GProtocolException {

		// Before trying to connect, cannot allow the protocol to be disconnected
		// while connecting is taking place
		synchronized (protocolSync) {

			// Holding protocolSync keeps closeConnection from disconnecting while the protocol is
			// being built or connected.
			Resources res = ctx.getResources();

			// Cleared so that closes after this connect are shown to handlers again.
			manuallyClosedConnection = false;

			// The protocol is built once per process. Later calls only update language and user
			// name on the existing instance.
			if (protocol == null) {

				String[] connections = res
						.getStringArray(R.array.net_conf_servers);

				// These resources must be integer strings. Otherwise parseInt throws
				// NumberFormatException and no protocol is created.
				int bigConnectionTimeout = Integer.parseInt(res
						.getString(R.string.net_conf_BCT));

				int smallConnectionTimeout = Integer.parseInt(res
						.getString(R.string.net_conf_SCT));

				// Pooling interval
				int pingInterval = Integer.parseInt(res
						.getString(R.string.net_pooling_interval));

				// Retrieve the application version name
				String appVersion = null;

				try {

					PackageManager manager = ctx.getPackageManager();
					PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);

					appVersion = info.versionName;

				} catch (PackageManager.NameNotFoundException e) {

					// appVersion stays null and is passed on as null.
					Log.e(LOG_TAG, "Imposible error", e);
				}

				// Reading the brand of the application
				String brand = res.getString(R.string.net_conf_brand);

				// Reading the download ID
				String downloadId = res.getString(R.string.net_conf_downloadId);

				// Reading the partnerId
				String partnerId = res.getString(R.string.net_conf_partnerId);

				String userName = PreferencesUtils.getUsername(ctx);
				// A missing stored user name is sent as an empty string.
				userName = userName == null ? "" : userName;

				// Creates a protocol object with the default client
				// information
				protocol = new GProtocol(this, connections, pingInterval,
						bigConnectionTimeout, smallConnectionTimeout,
						appVersion, brand, language, downloadId, partnerId,
						userName);

			} else {

				String userName = PreferencesUtils.getUsername(ctx);
				userName = userName == null ? "" : userName;

				// Update the user name
				protocol.setLanguage(language);

				protocol.setUsername(userName);

			}

			// If already connected, nothing reconnects, logged keeps its value and message 8 is
			// not sent.
			if (!protocol.isConnected()) {

				logged = false;

				boolean persistentConnection = res
						.getBoolean(R.id.persistentConnection);

				if (persistentConnection) {
					protocol.connect(null, null, 2);
				} else {
					protocol.connect(null, null, 0);
				}

				// Message 8 is sent only after a new connection attempt returns without throwing.
				notifyHandlers(composeMessage(MSG_C_PROTOCOL_CONNECTED));

			}

		}// end protocol sync
	}

	/**
	 * Connects, then logs in with the stored credentials. With no stored user name it first
	 * registers the device and stores the generated credentials. sendFunctionalCommand also uses
	 * this to reconnect.
	 */
	public void openSession() throws GProtocolException {

		String language = CommonUtils.getAppLanguage(ctx);

		getInstance().connect(language);

		String username = PreferencesUtils.getUsername(ctx);

		if (username != null) {

			getInstance().login(username, PreferencesUtils.getPassword(ctx));

		} else {

			// 2. Generate a username for helping the user to go further in
			// the project

			// 2.1 Get a unique device identifier
			String deviceId = getInstance().getUniqueDeviceId();

			// 2.2 Query the server for obtaining information about the
			// device
			String[] loginInfo = getInstance().send_cmd_register("", deviceId);

			// 2.3 Get the autogenerated information (password, username and
			// possibly a nick)
			PreferencesUtils.setUsernamePassword(ctx, loginInfo[1],
					loginInfo[0]);

			// The nick is stored only when the server returned a third, non-empty element.
			if (loginInfo.length > 2) {

				String nick = loginInfo[2];

				if (!Utils.isStringVoid(nick)) {
					PreferencesUtils.setNickname(ctx, nick);
				}

			}

			// Index 1 is the user name and index 0 the password, as send_cmd_register returns
			// them: {"pw","user"} logs in as "user" with "pw".
			getInstance().login(loginInfo[1], loginInfo[0]);
		}
	}
	/**
	 * @return Boolean indicating if the first HTTP request has been success or
	 *         not
	 */
	public boolean isFirstHttpRequestSuccessful() {

		// False before the first connect.
		return protocol != null ? protocol.isFirstHttpRequestSuccessful()
				: false;
	}

	public String getSessionId() {

		// Empty string before the first connect.
		return protocol != null ? protocol.getSessionId() : "";
	}

	/**
	 * Logs in a user in the server
	 * 
	 * @param username
	 *            App's identifier in the server
	 * @param password
	 *            App's password
	 * @throws GProtocolException
	 *             If a protocol exception occurs.
	 */
	public void login(String username, String password)
			throws GProtocolException {

		// Cleared first so async commands arriving during login are queued. If the login or
		// settings command throws, logged stays false and queued commands stay queued.
		logged = false;

		send_cmd_login(username, password);
		
		HelpController
			.getInstance().send_cmd_SettingsGetConf();

		// Send the push notification token in another thread.
		final String gcmRegId = PreferencesUtils.getStringPreference(ctx,
				"PREF_GCM_REGISTER_ID");

		// The token is sent only when one is stored. A failure is only logged and does not affect
		// the login.
		if (!Utils.isStringVoid(gcmRegId)) {
			Thread otherThread = new Thread() {
				@Override
				public void run() {
					Map<String, String> data = new HashMap<String, String>();
					data.put("NotificationPushDeviceToken", gcmRegId);
					try {
						HelpController.getInstance().send_cmd_SetDeviceData(
								data);
					} catch (GProtocolException e) {
						Log.e(LOG_TAG, "Error sending device data", e);
					}
				}
			};
			otherThread.start();
		}

		// 3. Notify the activities that the service is logged
		// Previus to this, return the command from delayed commands queue
		synchronized (delayedCommands) {

			// Must be set before replaying. processCommand queues while logged is false, so
			// replaying first would re-add each command to the list being iterated and throw
			// ConcurrentModificationException.
			logged = true;

			// Message 13 goes out before queued commands are replayed; message 9 only after.
			notifyHandlers(composeMessage(MSG_C_PROTOCOL_LOGGED_BEFORE_PROCESSING_COMMANDS));

			// Consume if there are some delayed commands
			for (Command cmd : delayedCommands) {
				// The nested lock on delayedCommands is reentrant, and logged is true, so each
				// command is dispatched directly.
				processCommand(cmd);
			}

			delayedCommands.clear();

			// A pending update, possibly raised by a replayed command, leaves the controller not
			// logged. Further commands then queue and message 9 is not sent.
			if (mustUpdate()) {
				logged = false;
			} else {
				notifyHandlers(composeMessage(MSG_C_PROTOCOL_LOGGED));
			}
		}// end delayed synchronized

	}

	/**
	 * Closes the connection with the server
	 */
	public void closeConnection() {

		// Cannot disconnect while the protocol connection is being
		// established
		synchronized (protocolSync) {

			// Waits for any connect in progress. The flag below is set before notifyError so this
			// close is only logged, not shown to handlers.
			logged = false;

			// Set the flag used to know if the connection has been closed
			// manually
			manuallyClosedConnection = true;

			// Disconnect
			if (protocol != null && protocol.isConnected()) {

				protocol.disconnect();

			}

			// Listeners and handlers are notified even when nothing was connected.
			notifyError(new GPCloseException());

		}// end protocol synchronized

	}

	/**
	 * Tells whether the application is logged against the server or not
	 * 
	 * @return true when the application is registered as a valid user, false
	 *         otherwise
	 */
	public boolean isLogged() {

		// Volatile and read without a lock, so the value can change right after it is returned.
		return logged;
	}

	/**
	 * Sends a command to the server and returns its response
	 * 
	 * @param commandCode
	 *            The command code for the command that is to be sent
	 * @param data
	 *            Returning array of objects
	 * @return The command read from the connection (in response to the sent one
	 *         or just about any other)
	 * @throws GProtocolException
	 *             When a protocol level exception occurs
	 * 
	 */
	public Command sendCommand(short commandCode, Object[][] data)
			throws GProtocolException {

		return sendFunctionalCommand(commandCode, null, data);
	}

	/**
	 * Sends a command to the server and returns its response
	 * 
	 * @param commandCode
	 *            The command code for the command that is to be sent
	 * @param functionalName
	 *            Functional name of the functional command.
	 * @param data
	 *            Returning array of objects
	 * @return The command read from the connection (in response to the sent one
	 *         or just about any other)
	 * @throws GProtocolException
	 *             When a protocol level exception occurs
	 * 
	 */
	public Command sendFunctionalCommand(short commandCode,
			String functionalName, Object[][] data) throws GProtocolException {

		// Compose the command to be sent
		Command cmd = new Command(commandCode, data);

		// Without a functional name the command keeps its default type.
		if (functionalName != null) {

			cmd.setFunctionalName(functionalName);

			cmd.setCommandType(CommandType.COMMAND_FUNCTIONAL);

		}

		boolean connectionClosed = false;

		if (protocol == null) {
			Log.e(LOG_TAG,
					"Command "
							+ Command.translateCommandCode(commandCode)
							+ " can't be sent because protocol is null. Application process posibly was killed");
			connectionClosed = true;
		} else if (!protocol.isConnected()) {
			Log.e(LOG_TAG, "Command "
					+ Command.translateCommandCode(commandCode)
					+ " can't be sent because protocol is not connected");
			connectionClosed = true;
		}

		// With showConnectionState, handlers get message 6 and the caller gets GPCloseException.
		// Otherwise a full reconnect and login runs before sending.
		if (connectionClosed) {

			boolean showConnectionErrors = ctx.getResources().getBoolean(
					R.id.showConnectionState);

			if (showConnectionErrors) {

				// Notify handlers, usually activities
				notifyHandlers(composeMessage(MSG_C_CON_CLOSE));

				throw new GPCloseException();

			} else {

				// TODO always reconnecting should be fine?
				Log.w(LOG_TAG,
						"Reconnection after detecting a session closed when sending a command");
				// openSession sends its own login commands through this same method before this
				// command goes out.
				openSession();

			}

		}

		// Read and return next command
		Command response;

		response = sendCommand(cmd);

		return response;
	}

	/**
	 * Sends a command to the server and returns its response
	 * 
	 * @param command
	 *            The command that is to be sent
	 * @return The command read from the connection (in response to the sent one
	 *         or just about any other)
	 * @throws GProtocolException
	 *             When a protocol level exception occurs
	 */
	private Command sendCommand(Command command) throws GProtocolException {

		// Exactly one statistics report is sent per command, on success or failure.
		MyClubStatisticsManager statsMgr = MyClubStatisticsManager
				.getInstance();
		String statsData = "";

		// Send the command and read the response
		Command response = null;
		try {
			response = protocol.sendCommand(command);
			// Successful sends are reported with code 200.
			statsData = statsMgr.getCommandReportData(command, 200);
		} catch (GProtocolException e) {
			Log.e(LOG_TAG, "Error sending command", e);
			// Errors that carry no server error code are reported as 500.
			int errorCode = 500;
			if (e instanceof GPResponseException) {
				GPResponseException responseException = (GPResponseException) e;
				errorCode = responseException.getErrorCode();
			}
			statsData = statsMgr.getCommandReportData(command, errorCode);
			throw e;
		} finally {
			// Send the report (fire and forget)
			SendMyClubStatistics statsTask = new SendMyClubStatistics(
					2, statsData);
			// Runs even when the exception is rethrown. A non-protocol exception leaves statsData
			// empty, and a report is still sent.
			statsTask.execute();
		}

		return response;
	}

	/**
	 * Method for sending a command response from a request received. Sends the
	 * response the server will be expecting
	 * 
	 * @param cmd
	 *            Command for which to send the response to the server
	 * @throws GProtocolException
	 *             If a protocol exception occurs
	 */
	public void sendResponse(Command cmd) throws GProtocolException {

		protocol.sendCommand(cmd.getResponse(null));

	}

	/**
	 * Method for sending a command that is expected to return data <br/>
	 * For commands of just confirmation, sendCommand method is better
	 * 
	 * @param commandCode
	 *            Command code to send
	 * @param data
	 *            Command data that is beeing sent
	 * @return Data that has been responded by the server
	 * 
	 * @throws GProtocolException
	 *             If a protocol exception occurs
	 */
	public Object[][] getCommandResponseData(short commandCode, Object[][] data)
			throws GProtocolException {

		Object[][] responseData = null;

		Command response = sendCommand(commandCode, data);

		// A missing response yields null rather than an exception.
		if (response == null) {
			return null;
		}

		responseData = response.getData();

		return responseData;
	}

	/**
	 * Sends a command to login.
	 * 
	 * @param username
	 *            App's identifier in the server
	 * @param password
	 *            App's password
	 * @throws GProtocolException
	 *             If a command response exception occurs.
	 */
	private void send_cmd_login(String username, String password)
			throws GProtocolException {

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);

		// Just take the entire screen
		Resources resources = ctx.getResources();

		int titleBarHeight = resources
				.getDimensionPixelSize(R.dimen.title_height);

		// For example, a 1280 px high screen with a 48 px title bar gives 1232.
		int bodyHeight = metrics.heightPixels - titleBarHeight;

		// Compose the command data
		String uuid = getUniqueDeviceId();

		// Row order is fixed: literal "demo", user, password, screen width, screen height, width
		// again, body height, device id.
		Object[][] data = { { "demo", username, password,
				metrics.widthPixels, metrics.heightPixels, metrics.widthPixels,
				bodyHeight, uuid } };

		// Response row 0: index 1 is the resource download base used by getServerResourceInput.
		// Index 2 (splash URL), 3 (jid) and 4 (profile version) are optional.
		Command response = sendCommand(ProtocolInterface.C_CMD_AUTH_LOGIN, data);

		// Retrieve data

		// resources download path
		resDwUrl = (String) response.getData()[0][1];

		// SplashScreen download path
		if (response.getData()[0].length > 2) {
			String url = (String) response.getData()[0][2];
			PreferencesUtils.setPreferenceValue(ctx,
					"splashScreenUrl", url);

		}

		// User Jid
		if (response.getData()[0].length > 3) {
			userJid = (String) response.getData()[0][3];
			PreferencesUtils.setPreferenceValue(ctx,
					"Jid", userJid);
		}

		// Profile version
		if (response.getData()[0].length > 4) {
			profileVersion = (Long) response.getData()[0][4];
			// With no stored version the default -1 applies, so the first login refreshes the
			// profile for any non-negative server version.
			long storedProfileVersion = PreferencesUtils.getLongPreference(ctx,
					"Profile", -1L);

			// An equal or older server version skips the extra 407 round trip.
			if (storedProfileVersion < profileVersion) {

				// Calls to send_cmd_get_user_data_associated
				Object[] result = send_cmd_get_user_data_associated(username);

				// Update nick
				PreferencesUtils.setNickname(ctx, (String) result[2]);

				// Update Username/password
				PreferencesUtils.setUsernamePassword(ctx, (String) result[0],
						(String) result[1]);

				String profileUri = null;

				// The avatar is saved only if present. If saving fails, the stored avatar
				// preference is left unchanged.
				if (result[4] != null) {
					Uri profileUriObj = null;

					// Any exception here is logged so the login continues.
					try {
						// Save the new avatar image locally
						profileUriObj = ImageUtils.saveProfileAvatarImage(
								(byte[]) result[4], ctx);
					} catch (Exception e) {
						Log.e(LOG_TAG, "Error saving profile avatar image", e);
					}

					if (profileUriObj != null) {
						profileUri = profileUriObj.toString();

						// Update the image in system
						PreferencesUtils.setProfileAvatarImage(ctx, profileUri);
					}

				}

				// Update e-mail
				PreferencesUtils.setEmail(ctx, (String) result[3]);

				// Update facebook integration
				PreferencesUtils.setFacebookId(ctx, (String) result[5]);

				// Update twitter integration
				PreferencesUtils.setTwitterId(ctx, (String) result[6]);

				// Update profile version, only when the avatar was not lost
				if (result[4] == null || profileUri != null) {
					PreferencesUtils.setLongPreferenceValue(ctx,
							"Profile", profileVersion);
				}

				// E-mail signature
				PreferencesUtils.setPreferenceValue(ctx,
						"Signature",
						(String) result[8]);

			}

		}

	}

	/**
	 * Sends a command to login.
	 * 
	 * @param username
	 *            App's identifier in the server
	 * @param password
	 *            App's password
	 * @throws GProtocolException
	 *             If a command response exception occurs.
	 */
	private void send_cmd_login_with_config(String username, String password)
			throws GProtocolException {

		// Same request and preference updates as send_cmd_login. Here only
		// PersistenceStorageMissingException is caught while saving the avatar; other exceptions
		// abort the login.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);

		// Just take the entire screen
		Resources resources = ctx.getResources();

		int titleBarHeight = resources
				.getDimensionPixelSize(R.dimen.title_height);

		int bodyHeight = metrics.heightPixels - titleBarHeight;

		// Compose the command data
		String uuid = getUniqueDeviceId();

		Object[][] data = { { "demo", username, password,
				metrics.widthPixels, metrics.heightPixels, metrics.widthPixels,
				bodyHeight, uuid } };

		Command response = sendCommand(ProtocolInterface.C_CMD_AUTH_LOGIN, data);

		// Retrieve data

		// resources download path
		resDwUrl = (String) response.getData()[0][1];

		// SplashScreen download path
		if (response.getData()[0].length > 2) {
			String url = (String) response.getData()[0][2];
			PreferencesUtils.setPreferenceValue(ctx,
					"splashScreenUrl", url);

		}

		// User Jid
		if (response.getData()[0].length > 3) {
			userJid = (String) response.getData()[0][3];
			PreferencesUtils.setPreferenceValue(ctx,
					"Jid", userJid);
		}

		// Profile version
		if (response.getData()[0].length > 4) {
			profileVersion = (Long) response.getData()[0][4];
			long storedProfileVersion = PreferencesUtils.getLongPreference(ctx,
					"Profile", -1L);

			if (storedProfileVersion < profileVersion) {

				// Calls to send_cmd_get_user_data_associated
				Object[] result = send_cmd_get_user_data_associated(username);

				// Update nick
				PreferencesUtils.setNickname(ctx, (String) result[2]);

				// Update Username/password
				PreferencesUtils.setUsernamePassword(ctx, (String) result[0],
						(String) result[1]);

				String profileUri = null;

				if (result[4] != null) {
					Uri profileUriObj = null;

					try {
						// Save the new avatar image locally
						profileUriObj = ImageUtils.saveProfileAvatarImage(
								(byte[]) result[4], ctx);
					} catch (PersistenceStorageMissingException e) {

						e.printStackTrace();
					}

					if (profileUriObj != null) {
						profileUri = profileUriObj.toString();

						// Update the image in system
						PreferencesUtils.setProfileAvatarImage(ctx, profileUri);
					}

				}

				// Update e-mail
				PreferencesUtils.setEmail(ctx, (String) result[3]);

				// Update facebook integration
				PreferencesUtils.setFacebookId(ctx, (String) result[5]);

				// Update twitter integration
				PreferencesUtils.setTwitterId(ctx, (String) result[6]);

				// Update profile version, only when the avatar was not lost
				if (result[4] == null || profileUri != null) {
					PreferencesUtils.setLongPreferenceValue(ctx,
							"Profile", profileVersion);
				}

				// E-mail signature
				PreferencesUtils.setPreferenceValue(ctx,
						"Signature",
						(String) result[8]);

			}

		}

	}

	/**
	 * Returns an unique identifier for this device, so the user can always be
	 * identified <br />
	 * Android_id can return the same identifier in different devices because it
	 * is a 64-bit number (as a hex string) <br />
	 * When the known faulty Android id is returned, the IMEI is used instead
	 * if available
	 * 
	 * @return String with the device identifier
	 */
	public String getUniqueDeviceId() {

		// Falls back to the IMEI only for the known faulty id, and only when the IMEI is
		// non-empty. Otherwise the faulty id is returned unchanged.
		String uuid = Settings.Secure.getString(ctx
				.getContentResolver(), Settings.Secure.ANDROID_ID);

		// Check if the known faulty identifier 9774d56d682e549c is returned
		if (uuid.equals("9774d56d682e549c")) {

			// If the method returns this value, then use IMEI as the unique
			// device identifier

			String imei = null;

			TelephonyManager telephonyManager = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);

			Log.d(LOG_TAG, "Device ID provided is false: " + uuid);

			// Get the imei
			imei = telephonyManager.getDeviceId();

			Log.d(LOG_TAG, "IMEI " + imei + " will be used as the device identifer");

			// Only if the String is not void, then let override the previous
			// identifier
			if (!Utils.isStringVoid(imei)) {
				uuid = imei;
			}

		}

		return uuid;
	}

	/**
	 * Registers the device in the server
	 * 
	 * @param nick
	 *            Username to register with
	 * @param endpointDeviceId
	 *            Unique identifier of the device
	 * @return Generated password, username and, if the server is configured
	 *         for that, nickname
	 * 
	 * @throws GProtocolException
	 *             If a command response exception occurs.
	 */
	public String[] send_cmd_register(String nick, String endpointDeviceId)
			throws GProtocolException {

		Resources res = ctx.getResources();
		String partnerId = res.getString(R.string.net_conf_partnerId);

		Object[][] data = { { partnerId, nick, endpointDeviceId } };

		// The result is password, user name, and a nickname only when the server returns a third
		// element.
		Command response = sendCommand(ProtocolInterface.C_CMD_AUTH_REGISTER, data);

		String password = (String) response.getData()[0][0];
		String username = (String) response.getData()[0][1];
		String nickname;

		String[] res2 = null;

		if (response.getData()[0].length > 2) {
			nickname = (String) response.getData()[0][2];
			res2 = new String[] { password, username, nickname };
		} else {
			res2 = new String[] { password, username };
		}

		return res2;
	}

	/**
	 * Set profile command.
	 * 
	 * @param nick
	 *            New nickname.
	 * @param email
	 * @param avatarImg
	 *            New avatar image.
	 * 
	 * @return New profile version number.
	 * 
	 * @throws GProtocolException
	 */

	public long send_cmd_set_profile(String nick, String email,
			byte[] avatarImg, String facebookId, String twitterId)
			throws GProtocolException {

		Object[][] data = { { nick, email, avatarImg, facebookId, twitterId } };

		Command response = sendCommand(ProtocolInterface.C_CMD_SETTINGS_SET_PROFILE, data);

		// The server must return a value at [0][0]; it is unboxed.
		long profile = (Long) response.getData()[0][0];

		return profile;
	}

	/**
	 * Get User Identifier command.
	 * 
	 * @return User Identifier.
	 * 
	 * @throws GProtocolException
	 */

	public String send_cmd_get_user_identifier() throws GProtocolException {

		Object[][] data = null;

		Command response = sendCommand(ProtocolInterface.C_CMD_AUTH_GET_USER_IDENTIFIER, data);

		String userIdentifier = (String) response.getData()[0][0];

		return userIdentifier;
	}

	/**
	 * Get the user data associated with an user name.
	 * 
	 * @param userName
	 *            User name.
	 * 
	 * @return User data associated: Username , Password , Nick , Email ,
	 *         AvatarImage, facebookId, twitterId, ProfileVersion and
	 *         EmailSignature.
	 * 
	 * @throws GProtocolException
	 */
	public Object[] send_cmd_get_user_data_associated(String userName)
			throws GProtocolException {

		Object[][] parameters = { { userName } };

		Command response = sendCommand(ProtocolInterface.C_CMD_AUTH_GET_USER_DATA_ASSOCIATED,
				parameters);

		// The first eight elements are required. Only the signature at index 8 is optional and
		// defaults to "".
		String username = (String) response.getData()[0][0];
		String password = (String) response.getData()[0][1];
		String nickname = (String) response.getData()[0][2];
		String email = (String) response.getData()[0][3];
		byte[] avatarImg = (byte[]) response.getData()[0][4];
		String facebookId = (String) response.getData()[0][5];
		String twitterId = (String) response.getData()[0][6];
		Long profileVersion = (Long) response.getData()[0][7];

		// E-mail signature is only present when the server returns it
		String emailSignature = "";
		if (response.getData()[0].length > 8) {
			emailSignature = (String) response.getData()[0][8];
		}

		// Keeps the server's order, so send_cmd_login can read result[8] as the signature.
		return new Object[] { username, password, nickname, email, avatarImg,
				facebookId, twitterId, profileVersion, emailSignature };
	}

	/**
	 * Performs Facebook authentication and login (if the account already exists
	 * in the server) or registration (if the account does not exists yet in the
	 * server).
	 * 
	 * @param accessToken
	 *            access token associated with Facebook.
	 * 
	 * @return User data returned by the server: Username .
	 * 
	 * @throws GProtocolException
	 */
	public Object[] send_cmd_auth_facebook_connect(String accessToken)
			throws GProtocolException {

		Object[][] parameters = { { accessToken } };

		Command response = sendCommand(ProtocolInterface.C_CMD_AUTH_FACEBOOK_CONNECT,
				parameters);

		String username = (String) response.getData()[0][0];

		return new Object[] { username };
	}

	/**
	 * Extracts the filename of the Content-disposition header
	 * 
	 * @param contentDisposition
	 *            Content-disposition header
	 * @return File name of the file to be downloaded
	 */
	private String getContentDispositionFileName(String contentDisposition) {

		// Returns the first filename parameter, matching the name case-insensitively. The value
		// comes back untrimmed and with any quotes: "attachment; filename=a.pdf" gives "a.pdf",
		// "filename=\"a.pdf\"" keeps the quotes. A null header or no such parameter gives null.
		String fileName = null;

		if (contentDisposition != null) {

			String[] cdPairs = contentDisposition.split(";");

			for (int i = 0; i < cdPairs.length; i++) {

				// A value containing '=' is cut there: "filename=a=b" gives "a".
				String[] pairChunks = cdPairs[i].split("=");

				String paramName = pairChunks[0].trim();

				if (paramName.toLowerCase().equals("filename")
						&& pairChunks.length > 1) {

					fileName = pairChunks[1];
					break;

				}

			}

		}

		return fileName;
	}

	/**
	 * Retrieves the data of a given external resource
	 * 
	 * @param resUrl
	 *            URL of the resource to be downloaded
	 * @return Download data with the correct MIME type, length and stream
	 * @throws IOException
	 *             If a connection exception occurs
	 */
	private DownloadBean getExternalResourceInput(String resUrl)
			throws IOException {

		// Connect to the server and return
		try {

			URL url = new URL(resUrl);

			// Get the connection
			URLConnection con = url.openConnection();

			String mimeType = con.getContentType();

			// -1 when the server sends no length. A missing Last-Modified header gives 0, so the
			// date below is the epoch.
			int length = con.getContentLength();

			// Try to get the file name from the header
			String fileName = getContentDispositionFileName(con
					.getHeaderField("content-disposition"));

			// To check if the enconding of this resource is accepted
			String enconding = con.getContentEncoding();

			// To store the date of last modification
			Date lastModification = new Date(con.getLastModified());

			// Nothing here closes this stream; it goes to the caller inside the bean.
			InputStream is = con.getInputStream();

			DownloadBean data = new DownloadBean();

			data.setMimeType(mimeType);

			data.setLength(length);

			data.setResourceFileName(fileName);

			data.setEncoding(enconding);

			data.setLastModification(lastModification);

			data.setInputStream(is);

			return data;

		} catch (UnsupportedEncodingException e) {

			throw new IllegalArgumentException("Encoding not supported", e);

		} catch (MalformedURLException e) {

			// Turned into an unchecked IllegalArgumentException, so callers catching only
			// IOException do not handle a bad URL.
			throw new IllegalArgumentException("Invalid URL.", e);
		}

	}

	/**
	 * Downloads a resource from an MyClub server
	 * 
	 * @param resUrl
	 *            URL of the resource to be downloaded
	 * @return An input stream that gives access to download data for a given
	 *         resource
	 * @throws IOException
	 *             If a connection exception occurs
	 */
	public DownloadBean getServerResourceInput(String resUrl)
			throws IOException {

		// Retrieve an input stream using the digital works downloader
		String url = null;

		// The download is done in the old way, don't use application
		// cache
		if (resUrl.startsWith(DIRECT_DOWNLOAD_PREFIX)) {

			url = resUrl.substring(DIRECT_DOWNLOAD_PREFIX.length(), resUrl
					.length());

		} else {

			// Without a protocol instance the URL is used as it is
			if (protocol != null) {

				// Builds the AppResources resource endpoint
				StringBuilder sb = new StringBuilder();

				sb.append(resDwUrl);

				// Add section for session identifier
				sb.append("?session=").append(
						URLEncoder.encode(this.protocol.getSessionId(),
								"UTF-8"));
				sb.append("&url=").append(
						URLEncoder.encode(resUrl, "UTF-8"));

				url = sb.toString();

			} else {

				// Before the first connect the URL is used as given.
				url = resUrl;

			}

		}

		DownloadBean download = getExternalResourceInput(url);

		return download;
	}

	/**
	 * Gets the set of variables caching values of the session
	 * 
	 * @return The values of the session
	 */
	public final Map<String, Object> getSessionVariables() {

		// Live, unsynchronized map; callers share and change it directly.
		return sessionVariables;

	}

}
