/*
 * Keeps one process-wide Smack XMPP connection and offers account, friend-list, call-invitation
 * and vCard operations on it. Most requests go through executeAsync, which starts a thread that
 * creates the connection through initConnection if needed and logs in anonymously when the
 * request's auth mode allows it. That thread then gives the request its connection and callback
 * and runs it on a new thread or on a small shared executor. authentication() logs in with
 * credentials in an AsyncTask and sets mIsConnecting, so other requests fail at once until it
 * finishes. Presence packets and messages from Globals.JEEVES_SERVER reach TokTvPacketListener,
 * and the roster-backed mFriends list is filled by loadFriends and kept current by
 * RosterChangeListener; disconnect resets all of this state.
 */
package tv.tok.xmpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;
import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.FromContainsFilter;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.RosterPacket;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.packet.VCard;

import tv.tok.Globals;
import tv.tok.TokTv;
import tv.tok.groupphoto.GroupPhotoHelper;
import tv.tok.model.MatchInfo;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.profile.UserProfileManager;
import tv.tok.xmpp.providers.DecodeUserHashProvider;
import tv.tok.xmpp.providers.EventProvider;
import tv.tok.xmpp.providers.FacebookProvider;
import tv.tok.xmpp.providers.GroupPhotoBackgroundProvider;
import tv.tok.xmpp.providers.GroupPhotoProvider;
import tv.tok.xmpp.providers.InitCallProvider;
import tv.tok.xmpp.providers.LoginMessageProvider;
import tv.tok.xmpp.providers.NotificationSettingsProvider;
import tv.tok.xmpp.providers.RoomProvider;
import tv.tok.xmpp.providers.SoundCarouselProvider;
import tv.tok.xmpp.providers.TypeProvider;
import tv.tok.xmpp.providers.extensions.EventExtension;
import tv.tok.xmpp.providers.extensions.GroupPhotoBackgroundExtension;
import tv.tok.xmpp.requests.AddDeviceTokenRequest;
import tv.tok.xmpp.requests.ChangePasswordRequest;
import tv.tok.xmpp.requests.CheckActiveInvitationsRequest;
import tv.tok.xmpp.requests.DecodeUserHashRequest;
import tv.tok.xmpp.requests.EmailRegistrationRequest;
import tv.tok.xmpp.requests.FacebookLinkRequest;
import tv.tok.xmpp.requests.FacebookRegistrationRequest;
import tv.tok.xmpp.requests.GetNotificationSettingsRequest;
import tv.tok.xmpp.requests.GroupPhotoRequest;
import tv.tok.xmpp.requests.LogEmailRegistrationRequest;
import tv.tok.xmpp.requests.LogFriendsRequest;
import tv.tok.xmpp.requests.LoginMessageRequest;
import tv.tok.xmpp.requests.RemoveDeviceTokenRequest;
import tv.tok.xmpp.requests.ResetPasswordRequest;
import tv.tok.xmpp.requests.SearchUserRequest;
import tv.tok.xmpp.requests.SetNotificationSettingsRequest;
import tv.tok.xmpp.requests.SoundCarouselRequest;
import tv.tok.xmpp.requests.XmppRequest;
import tv.tok.xmpp.requests.call.AcceptInvitationRequest;
import tv.tok.xmpp.requests.call.InviteFriendsRequest;
import tv.tok.xmpp.requests.call.RejectInvitationRequest;
import tv.tok.xmpp.requests.call.RetractInvitationRequest;

public class TokTvXmppClient {

	private static TokTvXmppClient instance;

	/**
	 * Lazily creates the single instance; the method is synchronized so two threads calling it at
	 * once cannot build two clients with separate connections.
	 */
	public static synchronized TokTvXmppClient getInstance() {
		if (instance == null) {
			instance = new TokTvXmppClient();
		}
		return instance;
	}

	/**
	 * Current connection, or null before the first init and after disconnect or a failed login.
	 * Most methods read it without a lock, so they see whatever the last init or disconnect left.
	 */
	private Connection mConnection;
	/**
	 * Roster used by both buildUser overloads. It is set only by loadFriends, so building users
	 * before the friend list is loaded finds no roster.
	 */
	private Roster mRoster;
	private ConnectionListener mConnectionListener;
	/**
	 * True while authentication() is logging in. It is read and written only under mLock, and
	 * executeAsync refuses requests while it is set.
	 */
	private boolean mIsConnecting;
	private Object mLock = new Object();
	/**
	 * Friend list derived from the roster. Its own monitor also guards mFriendsLoaded and
	 * mNotifyFriendConnectedSince.
	 */
	private List<TokTvUser> mFriends;
	/**
	 * Runs queued requests. With a core size of 0 and an unbounded queue, a task is queued rather
	 * than refused, so extra threads past the first are not started; the idle worker ends after 10
	 * seconds.
	 */
	private ThreadPoolExecutor mExecutor;
	private OnFriendsListChangedListener mOnFriendsListChangedListener;
	private OnCallReceivedListener mOnCallRequestReceivedListener;
	private OnCallEventReceivedListener mOnCallEventReceivedListener;
	private boolean mFriendsLoaded;
	/**
	 * Elapsed-realtime moment, in milliseconds, before which onFriendConnected is not fired;
	 * loadFriends sets it to 5000 ms after the load.
	 */
	private long mNotifyFriendConnectedSince;

	static {
		// With manual mode Smack neither accepts nor rejects incoming subscription requests
		// itself. They arrive as presence packets that TokTvPacketListener handles.
		Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
	}

	/**
	 * Length of the generated password for email registration.
	 */
	private static final int RANDOM_PASSWORD_CHARS = 6;

	private final BlockingQueue<Runnable> mQueue;
	
	private TokTvXmppClient() {
		this.mQueue = new LinkedBlockingQueue<Runnable>();
		this.mFriends = new ArrayList<TokTvUser>();
		this.mFriendsLoaded = false;
		this.mExecutor = new ThreadPoolExecutor(0, 2, 10, TimeUnit.SECONDS, mQueue);
	}

	public boolean isConnected() {
		// Being connected is not enough: the session must also be authenticated, either by
		// credential or by anonymous login.
		return mConnection != null && mConnection.isConnected() && mConnection.isAuthenticated();
	}

	/**
	 * Logs in with a username and password off the main thread and reports the result to callback
	 * on the main thread. If the connection is already authenticated, login is skipped and success
	 * is still reported for the given username.
	 */
	public void authentication(final String username, final String password, final String to, final XmppLoginCallback callback) {
		new AsyncTask<Void, Void, String[]>() {
			
			private Exception mError;
			private PowerManager.WakeLock mWakeLock;

			@Override
			protected void onPreExecute() {
				// Set before the background work starts, so any executeAsync that reaches its
				// check during the login fails with "XMPP connection is busy".
				synchronized(mLock) {
					mIsConnecting = true;
				}
				PowerManager pm = (PowerManager) Globals.CONTEXT.getSystemService(Context.POWER_SERVICE);
				// A partial wake lock keeps the CPU running while the network login is in
				// progress. It is released in onPostExecute or onCancelled, whichever ends the
				// task.
				mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "authentication");
				mWakeLock.acquire();
			}

			@Override
			protected String[] doInBackground(Void... params) {

				// Holds username and password on success. It is replaced by null on any exception,
				// which onPostExecute treats as failure.
				String[] ret = new String[2];

				try {
					
					initConnection();

					if (mConnection != null) {
						if (mConnection.isConnected() && !mConnection.isAuthenticated()) {
							// Registers PLAIN with priority 0 so it is offered first for this
							// login.
							SASLAuthentication.supportSASLMechanism("PLAIN", 0);
							// Globals.APP_ID is passed as the XMPP resource of the session.
							mConnection.login(username, password, Globals.APP_ID);
						}

						ret[0] = username;
						ret[1] = password;
					}

				} catch (Exception ex) {
					Globals.logDebug(Globals.XMPP_LOG_TAG, "Failed to login to XMPP server");
					ret = null;
					mError = ex;
					// A failed login drops the connection entirely, so the next init builds a
					// fresh one instead of reusing a half-set-up session.
					if (mConnection != null) {
						mConnection.disconnect();
						mConnection = null;
					}
				}

				return ret;
			}

			@Override
			protected void onPostExecute(String[] params) {
				super.onPostExecute(params);
				synchronized(mLock) {
					mIsConnecting = false;
				}
				if(callback != null) {
					if(params != null) {
						// Only a message is passed back; the array is not forwarded to the
						// callback.
						callback.onSuccess(params[0] + " logged in");
					}else {
						// The exception's message is preferred. The fixed text is used only when
						// there is none, both for the exception and as the message argument, which
						// may still be null.
						final String msg = mError != null ? mError.getMessage() : null;
						final XmppUserNotLoggedInException ex = new XmppUserNotLoggedInException(msg != null ? msg : "Wrong credentials or user not registered yet");
						callback.onFailure(msg, ex);
						// Disconnecting after a failure also clears the logged-in user and friend
						// list held by this client and Globals.
						disconnect();
					}
				}
				mWakeLock.release();
			}

			@Override
			protected void onCancelled() {
				synchronized(mLock) {
					mIsConnecting = false;
				}
				mWakeLock.release();
			}			
			
		}.execute();		
	}

	/**
	 * Runs request asynchronously after making sure a connection exists. immediatly chooses a
	 * dedicated thread over the shared executor. Every failure path calls callback.onFailure from
	 * the init thread, not from the main thread.
	 */
	public void executeAsync(final XmppRequest request, final boolean immediatly, final XmppRequestCallback callback) {
		Thread init = buildInitConnectionThread(request, new InitCompletedCallback() {
			@Override
			public void initCompleted() {
				// mConnection can be null here if a disconnect ran after the init thread finished
				// its setup.
				if(mConnection == null) {
					final String msg = "Connection is null";
					final Exception ex = new XMPPException(msg);
					if(callback != null) {
						callback.onFailure(msg, ex);
					}
				}else {
					synchronized(mLock) {
						// While authentication() is connecting, the request is not run and its
						// callback is told it failed.
						if(mIsConnecting) {
							if(callback != null) {
								callback.onFailure("XMPP connection is busy", new XMPPException("XMPP connection is busy"));
							}
							return;
						}
					}
					// If the connection dropped after init, nothing runs and the callback is told
					// it failed.
					if(mConnection.isConnected()) {		
						// The connection given to the request's constructor may have been null or
						// stale, so it is replaced here with the live one.
						request.setConnection(mConnection);
						request.setCallback(callback);
						if(immediatly) {
							new Thread(request).start();
						}else {
							// Executor requests wait in mQueue behind earlier ones; see the
							// mExecutor note for why they run one after another.
							mExecutor.execute(request);
						}
					}else if(callback != null) {
						callback.onFailure("XMPP connection lost", new XMPPException("XMPP connection lost"));
					}
				}
			}

			@Override
			public void initFailed(Exception ex) {
				if(callback != null) {
					callback.onFailure("unable to init XMPP connection", ex);
				}
			}
		});
		init.start();
	}
	
	/**
	 * Builds, but does not start, the thread that prepares the connection for request and then
	 * reports to callback.
	 */
	private Thread buildInitConnectionThread(final XmppRequest request, final InitCompletedCallback callback) {
		return new Thread(){
			@Override
			public void run() {
				try {

					// A live connection is reused, and with it any session that is already logged
					// in.
					if (mConnection == null || !mConnection.isConnected()) {
						initConnection();
					}

					AuthMode auth = request.getAuthMode();
					// EITHER_OR requests take an existing logged-in session as is and fall back to
					// an anonymous one only when nobody is authenticated. Requests of other modes
					// get no login here.
					if (auth == AuthMode.ANONYMOUS || auth == AuthMode.EITHER_OR) {
						if (mConnection.isConnected() && !mConnection.isAuthenticated()) {
	                        mConnection.loginAnonymously();
	                        Globals.logDebug(Globals.XMPP_LOG_TAG, "Anonymous login completed for user " + mConnection.getUser());
	                        // The anonymous JID assigned by the server becomes the request's
	                        // sender.
	                        request.setFrom(mConnection.getUser());
						}
					}
					
					if(callback != null) {
						callback.initCompleted();
					}
					
				} catch (Exception ex) {
					// Any exception, including a failed connect or anonymous login, is routed to
					// initFailed so the request's callback still hears about it.
					Globals.logDebug(Globals.XMPP_LOG_TAG, ex.getMessage(), ex);					
					if(callback != null) {
						callback.initFailed(ex);
					}
				}
			}
		};
	}
	
	/**
	 * Synchronized on the client, like disconnect and setConnectionListener, so two threads cannot
	 * each build a connection or interleave with a teardown.
	 */
	private synchronized void initConnection() throws XMPPException {
		// A dropped connection is discarded rather than reconnected, so a completely new one is
		// built below.
		if (mConnection != null && !mConnection.isConnected()) {
			mConnection = null;
		}
		if (mConnection == null) {
			PacketFilter presenceFilter = new PacketTypeFilter(Presence.class);
			// Messages are only of interest when the sender address contains
			// Globals.JEEVES_SERVER; every presence packet is taken.
			PacketFilter messageFilter = new AndFilter(new PacketTypeFilter(Message.class), new FromContainsFilter(Globals.JEEVES_SERVER));
			PacketFilter packetFilter = new OrFilter(presenceFilter, messageFilter);
			mConnection = new XMPPConnection(getXmppConfiguration());
			// The packet listener is attached before connect() so no packet sent right after the
			// connection opens is missed.
			mConnection.addPacketListener(new TokTvPacketListener(), packetFilter);
			mConnection.connect();
			// The stored connection listener, if any, is carried over to each new connection; see
			// setConnectionListener.
			if (mConnectionListener != null) {
				mConnection.addConnectionListener(mConnectionListener);
			}
		}
	}
	
	/**
	 * Resets session state: it disconnects the controller in Globals, clears the logged-in user
	 * and profile in Globals, drops the roster and empties the friend list. It does nothing at all
	 * when there is no connection.
	 */
	public synchronized void disconnect() {
		if (mConnection != null) {
			Globals.MUMBLE_CONTROLLER.disconnect();
			Globals.CURRENT_LOGGED_USER = null;
			Globals.CURRENT_LOGGED_USER_PROFILE = null;
			mRoster = null;
			synchronized(mFriends) {
				mFriends.clear();
				mFriendsLoaded = false;
			}
			if(mConnection != null && mConnection.isConnected()) {
				// mConnection is cleared before the close starts, so a following init builds a new
				// connection. The close runs on its own thread so a caller on the main thread is
				// not blocked by the network.
				final Connection c = mConnection;
				mConnection = null;
				new Thread(new Runnable(){
					public void run() {
						try {
							// Errors while closing are ignored, since the client has already let
							// go of this connection.
							c.disconnect();
						}catch(Throwable t) {
						}
					}
				}).start();
			}else {
				mConnection = null;
			}
		}
	}
	
	/**
	 * Removes username's roster entry if it has one. The change reaches mFriends through
	 * RosterChangeListener.entriesDeleted, not directly.
	 */
	public void removeFriendFromRoster(String username) throws XMPPException {
		Roster r = mConnection.getRoster();
		RosterEntry re = r.getEntry(username);
		if(re != null) {
			r.removeEntry(re);
		}
	}
	
	public void reloadRoster() {
		Roster r = mConnection.getRoster();
		r.reload();
	}
	
	/**
	 * Turns an email into an XMPP node by replacing each @ with the JID escape \40, so x@y becomes
	 * x\40y. No other character is escaped.
	 */
	protected String doEscape(String email) {
		return email.replace("@", "\\40");
	}
	
	public String buildJID(String username) {
		// Escapes username and appends the server domain, giving a bare JID such as x\40y@
		// followed by Globals.XMPP_SERVER.
		return doEscape(username)+"@"+Globals.XMPP_SERVER;
	}

	/**
	 * Returns the part before the first @. A jid without @ makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	protected String getUsernameFromJid(String jid) {
		int at = jid.indexOf("@");
		String username = jid.substring(0, at);
		return username;
	}
	
	public void setOnCallEventReceived(OnCallEventReceivedListener handler) {
		mOnCallEventReceivedListener = handler;
	}
	
	public OnCallEventReceivedListener getOnCallEventReceived() {
		return mOnCallEventReceivedListener;
	}
	
	/**
	 * Registers the escaped email with a freshly generated password. The password is not returned
	 * here; it only travels inside the request.
	 */
	public void register(String email, XmppRequestCallback callback) {
		final String username = doEscape(email);
		final String password = randomPassword();
		EmailRegistrationRequest request = new EmailRegistrationRequest(Globals.CONTEXT, mConnection, username, password);
		executeAsync(request, true, callback);
	}
	
	public void facebookRegister(String token, String privacy, XmppRequestCallback callback) {
		FacebookRegistrationRequest request = new FacebookRegistrationRequest(Globals.CONTEXT, mConnection, token, privacy);
		executeAsync(request, true, callback);
	}
	
	public void facebookLink(String token, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		// mConnection may be null at this point; executeAsync sets the real connection on the
		// request before it runs.
		FacebookLinkRequest request = new FacebookLinkRequest(Globals.CONTEXT, mConnection, token);
		// The request is EITHER_OR, so checkReadyForExecution takes any session; executeAsync logs in
		// anonymously when no user is logged in.
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);
	}
	
	public void login(String email, String password, XmppLoginCallback callback) {
		final String username = doEscape(email);
		final String password1 = password;
		// The server name is passed as the to argument, which authentication does not use for the
		// login.
		final String resource = Globals.XMPP_SERVER;
		authentication(username, password1, resource, callback);
	}
	
	public void changePassword(String email, String newPassword, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		final String username = doEscape(email);
		final String password = newPassword;
		ChangePasswordRequest request = new ChangePasswordRequest(Globals.CONTEXT, mConnection, username, password);
		// checkReadyForExecution can throw XmppUserNotLoggedInException, which reaches the caller
		// before any thread is started or callback is called. The same holds for every method
		// below that calls it.
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);
	}
	
	public void resetPassword(String email, XmppRequestCallback callback) {
		// The full JID built from the email, not the bare email, is what the request gets as its
		// sender.
		final String from = buildJID(email);
		ResetPasswordRequest request = new ResetPasswordRequest(Globals.CONTEXT, mConnection, from);
		executeAsync(request, true, callback);
	}
	
	public void sendDeviceToken(String token, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		AddDeviceTokenRequest request = new AddDeviceTokenRequest(Globals.CONTEXT, mConnection, token);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);
	}
	
	public void searchFriend(String friend, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		String username = doEscape(friend);
		SearchUserRequest request = new SearchUserRequest(Globals.CONTEXT, mConnection, username);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);		
	}
	
	public void loginMessage(XmppRequestCallback callback) {
		LoginMessageRequest request = new LoginMessageRequest(Globals.CONTEXT, mConnection);
		executeAsync(request, true, callback);
	}
	
	public void soundCarousel(XmppRequestCallback callback) {
		SoundCarouselRequest request = new SoundCarouselRequest(Globals.CONTEXT, mConnection);
		executeAsync(request, true, callback);	
	}
	
	public void logFriends(String[] contacts, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		LogFriendsRequest request = new LogFriendsRequest(Globals.CONTEXT, mConnection, contacts);
		request.checkReadyForExecution(mConnection);
		// The only request here sent with immediatly false, so it waits in the executor queue
		// instead of getting its own thread.
		executeAsync(request, false, callback);		
	}
	
	public void logEmailRegistration(String privacy, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		LogEmailRegistrationRequest request = new LogEmailRegistrationRequest(Globals.CONTEXT, mConnection, privacy);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);
	}
	
	public void decodeUserEmailHash(String hash, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		DecodeUserHashRequest request = new DecodeUserHashRequest(Globals.CONTEXT, mConnection, hash);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);		
	}
	
	public void setupCall(String node, String inviter, String game, String[] users, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		// Each invited user is passed to TokTvUser.touch before the invitation request is built.
		for (String user : users) {
			TokTvUser.touch(user);				
		}
		InviteFriendsRequest request = new InviteFriendsRequest(Globals.CONTEXT, mConnection, node, inviter, game, users);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);
	}
	
	public void acceptIncomingCall(String node, String channel, String inviter, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		TokTvUser.touch(inviter);
		// Call accept, reject and retract requests all name Globals.JEEVES_SERVER as the server,
		// the same address the message filter in initConnection accepts.
		String server = Globals.JEEVES_SERVER;
		AcceptInvitationRequest request = new AcceptInvitationRequest(Globals.CONTEXT, mConnection, node, channel, server, inviter);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);
	}
	
	public void rejectIncomingCall(String node, String channel, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		String server = Globals.JEEVES_SERVER;
		RejectInvitationRequest request = new RejectInvitationRequest(Globals.CONTEXT, mConnection, node, channel, server);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);
	}
	
	public void loadActiveInvitations(XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		CheckActiveInvitationsRequest request = new CheckActiveInvitationsRequest(Globals.CONTEXT, mConnection);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);
	}
	
	public void groupPhoto(String channel, MatchInfo match, XmppRequestCallback callback) throws XmppUserNotLoggedInException {
		GroupPhotoRequest request = new GroupPhotoRequest(Globals.CONTEXT, mConnection, channel, match);
		request.checkReadyForExecution(mConnection);
		executeAsync(request, true, callback);		
	}
	
	public void getNotificationSettings(XmppRequestCallback callback) {
		GetNotificationSettingsRequest request = new GetNotificationSettingsRequest(Globals.CONTEXT, mConnection);
		executeAsync(request, true, callback);	
	}
	
	/**
	 * entries maps setting names to on or off values and is handed to the request as given.
	 */
	public void setNotificationSettings(Map<String, Boolean> entries, XmppRequestCallback callback) {
		SetNotificationSettingsRequest request =
				new SetNotificationSettingsRequest(Globals.CONTEXT, mConnection, entries);
		executeAsync(request, true, callback);			
	}
	
	private String randomPassword() {
		// Six characters, letters only since numbers is false, drawn with a SecureRandom. A start
		// and end of 0 let the library choose its default character range.
		return RandomStringUtils.random(RANDOM_PASSWORD_CHARS, 0, 0, true, false, null, new SecureRandom());
	}

	/**
	 * Builds the settings for a new connection: TLS required, certificates checked against the
	 * Android CA store, SASL and compression on, and automatic reconnection allowed. It also sets
	 * global Smack state each time it runs.
	 */
	protected ConnectionConfiguration getXmppConfiguration() {
		ConnectionConfiguration connConfig = new ConnectionConfiguration(Globals.XMPP_SERVER, Globals.XMPP_PORT);
		connConfig.setReconnectionAllowed(true);
		connConfig.setSASLAuthenticationEnabled(true);
		connConfig.setCompressionEnabled(true);
		connConfig.setSelfSignedCertificateEnabled(false);
		connConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
		connConfig.setTruststoreType("AndroidCAStore");
		connConfig.setTruststorePassword(null);
		connConfig.setTruststorePath(null);
		// A process-wide 30-second wait for replies to any request on any connection.
		SmackConfiguration.setPacketReplyTimeout(30000);

		// Parsers are registered with the shared ProviderManager by element name and namespace, so
		// IQ replies and message extensions of these kinds come back as the project's own packet
		// classes.
		ProviderManager pm = ProviderManager.getInstance();

		pm.addIQProvider("vCard", "vcard-temp", new TokTvVCardProvider());		
		pm.addIQProvider("query", "toktv:protocol:facebook#registration", new FacebookProvider());
		pm.addIQProvider("query", "toktv:protocol:groupphoto", new GroupPhotoProvider());
		pm.addIQProvider("query", "toktv:protocol:room#tokens", new InitCallProvider());
		pm.addIQProvider("query", "toktv:protocol:login#message", new LoginMessageProvider());
		pm.addIQProvider("query", "toktv:protocol:soundcarousel", new SoundCarouselProvider());
		pm.addIQProvider("query", "toktv:protocol:notifications#settings", new NotificationSettingsProvider());
		pm.addIQProvider("query", "toktv:protocol:search#hash", new DecodeUserHashProvider());
		// The room#tokens namespace is shared by the event extension and the element kinds below
		// it, each with its own provider.
		pm.addExtensionProvider("event", "toktv:protocol:room#tokens", new EventProvider());
		pm.addExtensionProvider("room", "toktv:protocol:room#tokens", new RoomProvider());
		pm.addExtensionProvider("token", "toktv:protocol:room#tokens", new TypeProvider());
		pm.addExtensionProvider("claim", "toktv:protocol:room#tokens", new TypeProvider());
		pm.addExtensionProvider("return", "toktv:protocol:room#tokens", new TypeProvider());
		pm.addExtensionProvider("retract", "toktv:protocol:room#tokens", new TypeProvider());
		pm.addExtensionProvider("groupphoto", "toktv:protocol:groupphoto#background", new GroupPhotoBackgroundProvider());

		return connConfig;
	}

	public synchronized void setConnectionListener(ConnectionListener listener) {
		// The listener is moved only on a live connection. Otherwise it is just stored, and
		// initConnection attaches it to the next connection it creates.
		if (mConnectionListener != null && mConnection != null && mConnection.isConnected()) {
			mConnection.removeConnectionListener(mConnectionListener);
			Globals.logDebug(Globals.XMPP_LOG_TAG, "Removing old connection listener");
		}
		mConnectionListener = listener;
		if (mConnectionListener != null && mConnection != null && mConnection.isConnected()) {
			mConnection.addConnectionListener(mConnectionListener);
			Globals.logDebug(Globals.XMPP_LOG_TAG, "Adding new connection listener");
		}
	}
	
	/**
	 * Read under the mFriends monitor, the same lock loadFriends and disconnect take when changing
	 * the flag.
	 */
	public boolean isFriendListLoaded() {
		synchronized(mFriends) {
			return mFriendsLoaded;
		}
	}
	
	/**
	 * Fills mFriends from the roster once per session on a background thread, then notifies
	 * onFriendsListChanged on the main thread. It returns without work or notice once the list is
	 * loaded.
	 */
	public void loadFriends() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The unlocked check skips the thread's work cheaply; the second check under the
				// lock stops two concurrent loads from adding every entry twice.
				if(!mFriendsLoaded) {
					synchronized(mFriends) {
						Connection c = mConnection;
						if (c != null && !mFriendsLoaded) {
							mRoster = c.getRoster();
							// Roster changes after this point are applied to mFriends by
							// RosterChangeListener, which ignores events until mFriendsLoaded is
							// set below.
							mRoster.addRosterListener(new RosterChangeListener());
							for (RosterEntry entry : mRoster.getEntries()) {
								mFriends.add(buildUser(entry));
							}
							mFriendsLoaded = true;
						}
						// this is required to avoid showing a "friend connected" dialog
						// each time the application starts and reads the already connected
						// contacts
						mNotifyFriendConnectedSince = SystemClock.elapsedRealtime() + 5000;
					}
					// The listener is notified even when there was no connection and nothing was
					// loaded.
					new Handler(Globals.CONTEXT.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							if(mOnFriendsListChangedListener != null) {
								mOnFriendsListChangedListener.onFriendsListChanged();
							}
						}
					});
				}
			}
		}).start();
	}
	
	/**
	 * Returns a new list holding the same user objects, so callers can iterate it without holding
	 * the lock while the roster listener changes mFriends.
	 */
	public List<TokTvUser> getFriends() {
		synchronized(mFriends) {
			List<TokTvUser> ret = new ArrayList<TokTvUser>();
			for (TokTvUser user : mFriends) {
				ret.add(user);
			}
			return ret;
		}
	}
	
	/**
	 * Matches the whole stored JID ignoring case, so a resource-qualified JID finds nothing.
	 * Returns null if nothing matches and the last match if there are several.
	 */
	public TokTvUser getFriendByJid(String jid) {
		synchronized(mFriends) {
			TokTvUser ret = null;
			for (TokTvUser aux : mFriends) {
				if (aux.getUser().equalsIgnoreCase(jid)) {
					ret = aux;
				}
			}
			return ret;
		}
	}
	
	/**
	 * Converts a roster entry into a user. It needs mRoster to be set, so it only works after
	 * loadFriends.
	 */
	private TokTvUser buildUser(RosterEntry entry) {
		String email;
		if(entry.getName() == null) {
			// Without a roster name the email is rebuilt from the JID: the domain suffix is
			// removed and \40 turns back into @, so x\40y@server gives x@y.
			email = entry.getUser().replace("@"+Globals.XMPP_SERVER, "").replace("\\40", "@");
		}else {
			email = entry.getName().replace("\\40", "@");
		}
		SharedPreferences prefs = Globals.getEnvironmentPreferences(Globals.CONTEXT);
		Presence presence = mRoster.getPresence(entry.getUser());
		TokTvUser ret = new TokTvUser();
		ret.setEmail(email);
		ret.setUser(entry.getUser());
		// Available only for presence of type available; a missing or unavailable presence counts
		// as offline.
		ret.setAvailable(presence != null && Presence.Type.available.equals(presence.getType()));
		// Any subscription other than both, meaning the friendship is not yet mutual, is marked
		// pending.
		ret.setPending(RosterPacket.ItemType.both.equals(entry.getType()) ? false : true);
		// The last-touched time is read from the environment preferences under users.lastTouched.
		// plus the JID, with 0 when it was never stored.
		ret.setLastTouched(prefs.getLong("users.lastTouched." + entry.getUser(), 0l));
		return ret;
	}

	/**
	 * Accepts an email, an escaped node or a full JID and returns that user's roster data when
	 * there is an entry. Otherwise it returns an offline, not-pending user. Like the other
	 * overload, it needs mRoster to be set.
	 */
	public TokTvUser buildUser(String user) {
		String email;
		if (!user.endsWith("@"+Globals.XMPP_SERVER)) {
			if (user.indexOf("\\40") != -1) {
				// The regex matches a literal \40, so an escaped node x\40y gives the email x@y
				// while user keeps its escaped form.
				email = user.replaceAll("\\\\40", "@");
			} else {
				email = user;
				// In the replacement string the doubled backslash yields one literal backslash, so
				// x@y becomes the node x\40y.
				user = user.replaceAll("@", "\\\\40");			
			}
			user += "@" + Globals.XMPP_SERVER;
		} else {
			// A full JID only has its domain suffix cut off; any \40 in the node is left as is in
			// the email.
			email = user.substring(0, user.length() - ("@" + Globals.XMPP_SERVER).length());
		}
		RosterEntry entry = mRoster.getEntry(user);
		TokTvUser ret;
		if (entry != null) {
			ret = buildUser(entry);
		} else {
			SharedPreferences prefs = Globals.getEnvironmentPreferences(Globals.CONTEXT);
			ret = new TokTvUser();
			ret.setEmail(email);
			ret.setUser(user);
			ret.setAvailable(false);
			ret.setPending(false);
			ret.setLastTouched(prefs.getLong("users.lastTouched." + user, 0l));
		}
		return ret;
	}

	/**
	 * Saves vcard as the logged-in user's vCard on a background thread. One of the two callback
	 * methods is then posted to the main thread.
	 */
	public void saveUserVCard(final VCard vcard, final VCardOperationCallback callback) {
		new Thread(new Runnable() {			
			@Override
			public void run() {
				boolean done = false;
				Exception error = null;
				// With no connection nothing is saved and error stays null, which leads to the
				// generic "unable to save vcard" failure below.
				if(mConnection != null) {
					try {
						vcard.save(mConnection);
						done = vcard != null ? true : false;
					}catch(Exception ex) {
						Log.e(Globals.XMPP_LOG_TAG, ex.getMessage(), ex);
						error = ex;
					}
				}
				if(done) {
					final VCard param = vcard;
					new Handler(Globals.CONTEXT.getMainLooper()).post(new Runnable() {						
						@Override
						public void run() {
							if(callback != null) {
								callback.onOperationCompleted(param);
							}
						}
					});
				}else {	
					final Exception param = error;
					new Handler(Globals.CONTEXT.getMainLooper()).post(new Runnable() {						
						@Override
						public void run() {
							if(callback != null) {
								callback.onOperationFailed(param != null ? param : new Exception("unable to save vcard"));
							}
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Loads the vCard of user, or the logged-in user's own vCard when user is null, blocking the
	 * calling thread until the reply comes or the request fails.
	 */
	public VCard loadVCard(String user) throws Exception {
		if(mConnection == null) {
			throw new IllegalStateException("not connected");
		}
		VCard vcard = null;
		try {
			vcard = new VCard();
			if(user != null) {
				vcard.load(mConnection, user);
			}else {
				vcard.load(mConnection);
			}
			return vcard;
		}catch(XMPPException ex) {
			Log.e(Globals.XMPP_LOG_TAG, ex.getMessage(), ex);
			// The exception is logged and then thrown again, so the caller still decides how to
			// handle the failure.
			throw ex;
		}
	}

	/**
	 * Joins first and last name with a space and trims. A missing last name gives just the first
	 * name, and a vCard with neither gives an empty string.
	 */
	public String buildAlias(VCard vcard) {
		String name = StringUtils.emptyIfNull(vcard.getFirstName());
		String surname = StringUtils.emptyIfNull(vcard.getLastName());
		String alias = (name+" "+surname).trim();
		return alias;
	}
	
	public static interface VCardOperationCallback {
		void onOperationCompleted(VCard vcard);		
		void onOperationFailed(Exception ex);
	}
	
	/**
	 * Only one listener is kept, and a new one replaces the old. It is called from the main thread
	 * by loadFriends but straight from Smack threads by the packet and roster listeners.
	 */
	public synchronized void setOnFriendsListChangedListener(OnFriendsListChangedListener listener) {
		mOnFriendsListChangedListener = listener;
	}
	 
	public interface OnFriendsListChangedListener {
		void onFriendsListChanged();
		void onFriendRequestReceived(String from);
		void onFriendConnected(TokTvUser friend);
	}

	/**
	 * Only one call listener is kept. Its methods are always posted to the main looper by
	 * TokTvPacketListener.
	 */
	public synchronized void setOnCallRequestReceivedListener(OnCallReceivedListener listener) {
		mOnCallRequestReceivedListener = listener;
	}
	
	public interface OnCallReceivedListener {
		void onCallRequestReceived(String server, String port, String node, String channel, String from, boolean accepted);
		void onCurrentCallRetractedEvent();
	}
	
	public interface OnCallEventReceivedListener {
		void onUserJoiningCall(TokTvUser user);
		void onUserLeavingCall(TokTvUser user);
	}

	public void sendPresence() {
		// The presence shows available only while TokTv.getButtonVisibility() returns true and
		// unavailable otherwise.
		Presence.Type t = TokTv.getButtonVisibility() ? Presence.Type.available : Presence.Type.unavailable;
		final Presence presence = new Presence(t);
		// The avatar hash is attached only when both the logged-in user and their profile are
		// known.
		if(Globals.CURRENT_LOGGED_USER != null && Globals.CURRENT_LOGGED_USER_PROFILE != null) {
			AvatarUpdateExtension ext = new AvatarUpdateExtension();
			ext.setPhotoHash(StringUtils.emptyIfNull(Globals.CURRENT_LOGGED_USER_PROFILE.getPictureHash()));
			presence.addExtension(ext);
		}
		try {
			mConnection.sendPacket(presence);
		}catch(Throwable t1) {
			t1.printStackTrace();
		}
	}
	
	public void sendFriendRequest(String to) {
		// Passes to to TokTvUser.touch, then sends a subscribe presence asking to see that user's
		// presence.
		TokTvUser.touch(to);
		Presence subscribe = new Presence(Presence.Type.subscribe);
		subscribe.setTo(to);
		mConnection.sendPacket(subscribe);		
	}
	
	public void acceptFriendRequest(String to) {
		TokTvUser.touch(to);
		// tell the sender we subscribed the request
		Presence subscribed = new Presence(Presence.Type.subscribed);
		subscribed.setTo(to);
		mConnection.sendPacket(subscribed);
		// send local subscription
		Presence subscribe = new Presence(Presence.Type.subscribe);
		subscribe.setTo(to);
		mConnection.sendPacket(subscribe);
	}
	
	/**
	 * Declines by sending unsubscribed and then drops any roster entry for to; a failed removal is
	 * ignored.
	 */
	public void rejectFriendRequest(String to) {
		Connection c = mConnection;
		Presence p = new Presence(Presence.Type.unsubscribed);
		p.setTo(to);
		c.sendPacket(p);
		Roster r = c.getRoster();
		RosterEntry re = r.getEntry(to);
		if(re != null) {
			try {
				r.removeEntry(re);
			}catch(XMPPException x) {
				// do nothing;
			}
		}
	}
	
	public void removeDeviceToken(final String regId, final XmppRequestCallback callback) {
		try {
			RemoveDeviceTokenRequest request = new RemoveDeviceTokenRequest(Globals.CONTEXT, mConnection, regId);
			request.checkReadyForExecution(mConnection);
			executeAsync(request, true, callback);
		}catch(XmppUserNotLoggedInException ex) {
			Log.e(Globals.XMPP_LOG_TAG, ex.getMessage(), ex);
		}
	}
	
	public void retractCallInvitation(String node, String channel, String invited, final XmppRequestCallback callback) {
		try {
			RetractInvitationRequest request = new RetractInvitationRequest(Globals.CONTEXT, mConnection, node, channel, Globals.JEEVES_SERVER, invited);
			request.checkReadyForExecution(mConnection);
			executeAsync(request, true, callback);
		}catch(XmppUserNotLoggedInException ex) {
			Log.e(Globals.XMPP_LOG_TAG, ex.getMessage(), ex);
		}
	}
	
	public void acceptCallInvitation(String server, String port, String node, String channel, String inviter, final Runnable onSuccessCallback, final Runnable onFailureCallback) {
		try {
			TokTvXmppClient.getInstance().acceptIncomingCall(node, channel, inviter, new XmppRequestCallback(){
				@Override
				public void onSuccess(XmppRequest request, IQ received) {
					if(onSuccessCallback != null) {
						onSuccessCallback.run();
					}
				}
				@Override
				public void onFailure(String message, Exception error) {
					Log.e(Globals.XMPP_LOG_TAG, message, error);
					if(onFailureCallback != null) {
						onFailureCallback.run();
					}
				}				
			});
		}catch(XmppUserNotLoggedInException ex) {
			Log.e(Globals.XMPP_LOG_TAG, ex.getMessage(), ex);
			String msg = "User not logged in";
			Toast toast = Toast.makeText(Globals.CONTEXT, msg, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	public void rejectCallInvitation(String node, String channel) {
		try {
			TokTvXmppClient.getInstance().rejectIncomingCall(node, channel, null);
		}catch(XmppUserNotLoggedInException ex) {
			Log.e(Globals.XMPP_LOG_TAG, ex.getMessage(), ex);
			String msg = "User not logged in";
			Toast toast = Toast.makeText(Globals.CONTEXT, msg, Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	
	/**
	 * Handles the packets that pass the filter set in initConnection. It runs on Smack's packet
	 * thread, so anything aimed at call listeners is posted to the main looper.
	 */
	private class TokTvPacketListener implements PacketListener {

		@Override
		public void processPacket(Packet packet) {

			Globals.logDebug(Globals.XMPP_LOG_TAG, "Incoming packet:");
			Globals.logDebug(Globals.XMPP_LOG_TAG, packet.toXML());
			
			if(packet instanceof Presence) {
				Presence presence = (Presence) packet;
				if(presence.getType().equals(Presence.Type.subscribe)) {
					String user = presence.getFrom();
					Connection c = mConnection;
					Roster r = c.getRoster();
					RosterEntry re = r.getEntry(user);
					// A request counts as new when the sender has no roster entry or one with no
					// subscription either way; those go to the UI to decide.
					boolean requestPending = re == null || RosterPacket.ItemType.none.equals(re.getType());
					if(requestPending) {
						if(mOnFriendsListChangedListener != null) {
							mOnFriendsListChangedListener.onFriendRequestReceived(presence.getFrom());
						}
					}else {
						// A sender that already has some subscription with us is approved at once,
						// without asking the user.
						Presence subscribeReply = new Presence(Presence.Type.subscribed);
						subscribeReply.setTo(user);
						mConnection.sendPacket(subscribeReply);
					}
				}else if(presence.getType().equals(Presence.Type.unsubscribed) || presence.getType().equals(Presence.Type.unsubscribe)) {
					// remote friend removed us
					Connection c = mConnection;
					Roster r = c.getRoster();
					RosterEntry re = r.getEntry(presence.getFrom());
					// An unsubscribed reply is sent only for users still in the roster, which
					// keeps the removal mutual.
					if(re != null) {
						// tell him we unsubscribed too
						Presence unsubscribeReply = new Presence(Presence.Type.unsubscribed);
						unsubscribeReply.setTo(presence.getFrom());
						mConnection.sendPacket(unsubscribeReply);
					}
				}
			}else if(packet instanceof Message) {
				// Both extensions are looked up by namespace; when a message carries both, only
				// the room event is handled.
				final EventExtension event = (EventExtension)packet.getExtension("toktv:protocol:room#tokens");
				final GroupPhotoBackgroundExtension groupPhotoBackground =
						(GroupPhotoBackgroundExtension)packet.getExtension("toktv:protocol:groupphoto#background");
				if (event != null) {
					String type = event.getType();
					if (type.equals("token")) {
						Log.i(Globals.XMPP_LOG_TAG, "Is incoming call request");
						final String node = event.getNode();
						final String channel = event.getChannel();
						final String from = event.getFrom();
						final String server = event.getServer();
						final String port = event.getPort();
						// The resource after the last slash is cut off, so a from of a@b/res is
						// reported as a@b.
						final String buddyJid = from.substring(0, from.lastIndexOf("/"));
						new Handler(Globals.CONTEXT.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								if(mOnCallRequestReceivedListener != null) {
									// The last argument is false because this is a new invitation,
									// not one already accepted.
									mOnCallRequestReceivedListener.onCallRequestReceived(server, port, node, channel, buddyJid, false);
								}
							}
						});
					} else if (type.equals("claim")) {
						Log.i(Globals.XMPP_LOG_TAG, "Is accepted call request");
						final String from = event.getFrom();
						new Handler(Globals.CONTEXT.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								// The lookup uses the from value as given by the event, and
								// nothing is reported when it matches no friend.
								TokTvUser user = getFriendByJid(from);
								if(mOnCallEventReceivedListener != null && user != null) {
									mOnCallEventReceivedListener.onUserJoiningCall(user);
								}
							}
						});
					} else if (type.equals("return")) {
						Log.i(Globals.XMPP_LOG_TAG, "Is rejected call request");
						final String from = event.getFrom();
						new Handler(Globals.CONTEXT.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								TokTvUser user = getFriendByJid(from);
								if(mOnCallEventReceivedListener != null && user != null) {
									mOnCallEventReceivedListener.onUserLeavingCall(user);
								}
							}
						});
					} else if (type.equals("retract")) {
						Log.i(Globals.XMPP_LOG_TAG, "Is retracted call request");
						new Handler(Globals.CONTEXT.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								if(mOnCallRequestReceivedListener != null) {
									mOnCallRequestReceivedListener.onCurrentCallRetractedEvent();
								}
							}
						});
					}
				}else if (groupPhotoBackground != null) {
					// The URL is trimmed and treated as missing when empty, so a blank value never
					// replaces the background.
					String url = StringUtils.nullIfEmpty(StringUtils.nullSafeTrim(groupPhotoBackground.getBackgroundUrl()));
					if (url != null) {
						GroupPhotoHelper.updateBackground(Globals.CONTEXT, url);
					}
				}
			}
		}
	}
	
	/**
	 * Presence extension that carries the logged-in user's avatar hash in the vcard-temp:x:update
	 * namespace.
	 */
	private class AvatarUpdateExtension implements PacketExtension {
		
		private String photoHash;
		
		public void setPhotoHash(String photoHash) {
			this.photoHash = photoHash;
		}
		
		@Override
		public String getElementName() {
			return "x";
		}

		@Override
		public String getNamespace() {
			return "vcard-temp:x:update";
		}

		@Override
		public String toXML() {
			StringBuffer buf = new StringBuffer();
			buf.append("<").append(getElementName()).append(" xmlns=\"").append(getNamespace()).append("\">");
			buf.append("<photo>");
			buf.append(this.photoHash);
			buf.append("</photo>");
			buf.append("</").append(getElementName()).append(">");
			// After the x element, toXML also appends a separate empty element in the caps
			// namespace, so one call adds two sibling elements to the presence.
			buf.append("<c xmlns=\"http://jabber.org/protocol/caps\" />");
			return buf.toString();
		}
	}
	
	/**
	 * Keeps mFriends in step with roster changes after loadFriends. Each method notifies
	 * onFriendsListChanged only when it really changed something, and it does so directly on the
	 * roster thread.
	 */
	public class RosterChangeListener implements RosterListener {

		@Override
		public void entriesAdded(Collection<String> entries) {
			// This block locks the listener object itself, not mFriends, so it only reads the flag
			// to drop events that arrive before the first load.
			synchronized(this) {
				if(!mFriendsLoaded) {
					return;
				}
			}
			int itemsAdded = 0;
			synchronized(mFriends) {
				for (String user : entries) {
					RosterEntry entry = mRoster.getEntry(user);
					if (entry != null) {
						TokTvUser toktvUser = buildUser(entry);
						// Duplicates are skipped through List.contains, so TokTvUser equality
						// decides whether an entry is already there.
						if (!mFriends.contains(toktvUser)) {
							mFriends.add(toktvUser);
							itemsAdded++;
						}
					}
				}
			}
			if(itemsAdded > 0 && mOnFriendsListChangedListener != null) {
				mOnFriendsListChangedListener.onFriendsListChanged();
			}
		}

		@Override
		public void entriesDeleted(Collection<String> entries) {
			synchronized(this) {
				if(!mFriendsLoaded) {
					return;
				}
			}
			int itemsRemoved = 0;
			synchronized(mFriends) {
				for (String user : entries) {
					// getFriendByJid takes the mFriends lock again, which Java allows because the
					// lock is already held by this thread.
					TokTvUser toktvUser = getFriendByJid(user);
					if (toktvUser != null) {
						if (mFriends.remove(toktvUser)) {
							itemsRemoved++;
						}
					}
				}
			}
			if(itemsRemoved > 0 && mOnFriendsListChangedListener != null) {
				mOnFriendsListChangedListener.onFriendsListChanged();
			}
		}

		@Override
		public void entriesUpdated(Collection<String> entries) {
			synchronized(this) {
				if(!mFriendsLoaded) {
					return;
				}
			}
			int itemsUpdated = 0;
			synchronized(mFriends) {
				for (String user : entries) {
					RosterEntry entry = mRoster.getEntry(user);
					if (entry != null) {
						TokTvUser toktvUser = buildUser(entry);
						// Only users already in the list are replaced; an update for an unknown
						// user is ignored rather than added.
						int index = mFriends.indexOf(toktvUser);
						if (index != -1) {
							mFriends.set(index, toktvUser);
							// A profile download is also queued for each updated friend.
							UserProfileManager.getInstance().enqueueUserProfileDownload(toktvUser);
							itemsUpdated++;
						}
					}
				}
			}
			if(itemsUpdated > 0 && mOnFriendsListChangedListener != null) {
				mOnFriendsListChangedListener.onFriendsListChanged();
			}
		}

		@Override
		public void presenceChanged(Presence presence) {
			synchronized(this) {
				if(!mFriendsLoaded) {
					return;
				}
			}
			String user = presence.getFrom();
			// The resource is stripped so the bare JID can match the stored user, which is
			// compared case-sensitively, unlike getFriendByJid.
			int slashPos = user.lastIndexOf("/");
			if (slashPos != -1) {
				user = user.substring(0, slashPos);
			}
			boolean changed = false;
			boolean isAvaliable = presence != null && Presence.Type.available.equals(presence.getType());
			TokTvUser connectedFriend = null;
			synchronized(mFriends) {
				for (TokTvUser aux : mFriends) {
					if (aux.getUser().equals(user)) {
						// Evaluates as (changed or availability differs), so once any friend
						// changes the flag stays true.
						changed = changed || isAvaliable != aux.isAvailable() ? true : false;
						// notify only if the friend is not in our "pending friends" list
						if (isAvaliable && !aux.isAvailable() && !aux.isPending()) {
							connectedFriend = aux;
						}
						aux.setAvailable(isAvaliable);
						// If the presence carries an avatar update, the new photo hash is handed
						// to the profile manager for that friend.
						PacketExtension ext = presence.getExtension("x", "vcard-temp:x:update");
						if (ext != null && ext instanceof DefaultPacketExtension) {
							String newHash = ((DefaultPacketExtension) ext).getValue("photo");
							UserProfileManager.getInstance().enqueueUserProfileDownload(aux, newHash);
						}
						break;
					}
				}
			}
			// Example: if loadFriends ran at elapsed time 100000 ms the gate is 105000 ms, so a
			// friend coming online at 103000 ms updates the list but fires no onFriendConnected.
			if(connectedFriend != null &&
					mOnFriendsListChangedListener != null &&
					mNotifyFriendConnectedSince < SystemClock.elapsedRealtime()) {
				mOnFriendsListChangedListener.onFriendConnected(connectedFriend);
			}
			if (changed && mOnFriendsListChangedListener != null) {
				mOnFriendsListChangedListener.onFriendsListChanged();
			}
		}
	}
	
	/**
	 * How the init thread reports back to executeAsync: initCompleted once setup finishes,
	 * initFailed with the exception when anything in its run throws.
	 */
	private interface InitCompletedCallback {
		void initCompleted();
		void initFailed(Exception ex);
	}
}
