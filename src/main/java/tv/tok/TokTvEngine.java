/*
 * Keeps one process-wide link between the app's foreground activity, an XMPP chat client and a
 * Mumble voice call. Activities report resume and pause; a background control thread logs the XMPP
 * client in while an activity is shown and disconnects it once the pause grace period has passed,
 * unless a call is active. XMPP and login events such as friend requests, call invitations and
 * rejoins become dialogs through a pending queue that runs only while an activity is shown and the
 * client is connected, guarded by tickets that a disconnect invalidates. A call starts through
 * setupCall and then initCall, which connects the call and Mumble controllers; endCall retracts or
 * rejects invitations and disconnects both. Every Listener callback is delivered on the main
 * thread to the listener of the currently resumed activity.
 */
package tv.tok;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.packet.IQ;

import tv.tok.groupphoto.GroupPhotoActivity;
import tv.tok.login.TokTvLoginCallback;
import tv.tok.model.MatchInfo;
import tv.tok.mumble.MumbleController;
import tv.tok.sound.Sounds;
import tv.tok.utils.ActivityUtils;
import tv.tok.utils.NetworkUtils;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.TokTvUser;
import tv.tok.xmpp.TokTvXmppClient;
import tv.tok.xmpp.XmppRequestCallback;
import tv.tok.xmpp.XmppUserNotLoggedInException;
import tv.tok.xmpp.data.UserDataStorageManager;
import tv.tok.xmpp.profile.UserProfile;
import tv.tok.xmpp.profile.UserProfileDataListener;
import tv.tok.xmpp.profile.UserProfileManager;
import tv.tok.xmpp.providers.GroupPhotoProvider;
import tv.tok.xmpp.providers.InitCallProvider;
import tv.tok.xmpp.requests.XmppRequest;

public class TokTvEngine {

	private static final String LOG_TAG = Globals.BASE_LOG_TAG + ".TokTvEngine";
	// number of ms that activity can be "null" before disconnecting
	private static final long XMPP_CONNECTION_KEEP_ALIVE = 15000;
	// intervals in ms between checks for connection / calls, etc
	private static final long XMPP_CONNECTION_CHECK_TIME = 10000;
	
	/**
	 * Created eagerly, so the constructor registers its Mumble, login and XMPP listeners once,
	 * when this class is first loaded, and they stay for the life of the process.
	 */
	private static final TokTvEngine instance = new TokTvEngine();
	
	/**
	 * Every method has an empty body, so subclasses override only the events they need. The engine
	 * invokes these only through runOnMainThread, so they run on the main thread, and only on the
	 * listener passed to the latest onActivityResume.
	 */
	public static abstract class Listener {
		public void onLoginCompleted() {}
		public void onLoginFailed() {}
		/**
		 * amICaller is true only when the call was set up as CallType.OWNER.
		 */
		public void onCallStarted(boolean amICaller) {}
		public void onCallEnded() {}
		public void onFriendsListChanged() {}
		public void onFriendConnected(TokTvUser friend) {}
		public void onUserJoiningCall(TokTvUser user) {}
		public void onUserLeavingCall(TokTvUser user) {}
		public void onUserAudioConnectedToCall(TokTvUser user) {}
		public void onUserAudioDisconnectedFromCall(TokTvUser user) {}
		public void onGroupPhotoBackgroundChanged() {}
	}
	
	/**
	 * startCall uses this as Callback<Void, Void> and passes null to both methods.
	 */
	public static interface Callback<RESULT, ERROR> {
		void onSuccess(RESULT result);
		void onFailure(ERROR error);
	}
	
	/**
	 * Bound to the main looper, so each posted runnable runs on the UI thread whichever thread
	 * posts it.
	 */
	private Handler mHandler;
	
	// objects related to the currently active and connected activity
	private Activity mCurrentActivity;
	/**
	 * Set and cleared together with mCurrentActivity, so it is null while no activity is resumed
	 * and events are dropped. Posted callbacks re-check it when they run, because it may change
	 * between posting and running.
	 */
	private Listener mCurrentListener;
	
	/**
	 * elapsedRealtime of the last pause of the current activity; the control thread measures the
	 * keep-alive period from it.
	 */
	private long mPausedAt;
	
	/**
	 * Last value of client.isConnected() seen by the control thread, written under
	 * mConnectionControlLock; together with a non-null activity it decides whether dialogs may be
	 * shown now.
	 */
	private boolean mConnected;
	/**
	 * FIFO of UI operations waiting for both an activity and a connection. The control thread
	 * clears it on every disconnect and before every new login, so work queued for an old session
	 * is not shown in a new one.
	 */
	private List<Runnable> mConnectedActivityPendingOperations;
	
	/**
	 * Guards the activity, listener, pause time, connected flag, pending queue and thread
	 * reference, and is also the monitor the control thread waits on, so notify here wakes it
	 * before its timeout.
	 */
	private Object mConnectionControlLock = new Object();
	/**
	 * Null while no control thread is running; onActivityResume starts a thread only when this is
	 * null, otherwise it just wakes the running one.
	 */
	private Thread mConnectionControlThread;
	
	/**
	 * One random UUID per asynchronous incoming event. clearAsynchroTickets empties it on
	 * disconnect, so a callback that finishes after a disconnect sees its ticket gone and shows
	 * nothing. It has its own monitor, separate from mConnectionControlLock.
	 */
	private List<String> mAsynchroTickets;
	
	public static TokTvEngine getInstance() {
		return instance;
	}
	
	private TokTvEngine() {
		
		mHandler = new Handler(Looper.getMainLooper());
		mCurrentActivity = null;
		mCurrentListener = null;
		
		mPausedAt = 0;
		
		mConnected = false;
		mConnectedActivityPendingOperations = new ArrayList<Runnable>();
		
		mConnectionControlThread = null;
		mAsynchroTickets = new ArrayList<String>();
		
		Globals.MUMBLE_CONTROLLER.addCallListener(new MyMumbleCallListener());
		
		TokTvLoginCallback.setActiveInvitationsListener(new MyActiveInvitationsListener());
		
		TokTvXmppClient xmppClient = TokTvXmppClient.getInstance();
		xmppClient.setConnectionListener(new MyConnectionListener());
		xmppClient.setOnFriendsListChangedListener(new MyOnFriendsListChangedListener());
		xmppClient.setOnCallRequestReceivedListener(new MyOnCallReceivedListener());
		xmppClient.setOnCallEventReceived(new MyOnCallEventReceivedListener());
	}
	
	/**
	 * A repeated call for the activity that is already current does nothing, so its listener is
	 * not replaced. For a new activity it stores activity and listener, posts every queued
	 * operation in order if already connected, then either starts the control thread or wakes it
	 * so it checks at once instead of finishing its wait.
	 */
	public void onActivityResume(Activity activity, Listener listener) {
		synchronized (mConnectionControlLock) {
			if (mCurrentActivity!=activity) {
				mCurrentActivity = activity;
				mCurrentListener = listener;
				if (mConnected) {
					while (mConnectedActivityPendingOperations.size()>0) {
						Runnable operation = mConnectedActivityPendingOperations.remove(0);
						mHandler.post(operation);
					}
				}
				if (mConnectionControlThread==null) {
					mConnectionControlThread = new Thread(new ConnectionControlRoutine());
					mConnectionControlThread.start();
				} else {
					mConnectionControlLock.notify();
				}
			}
		}
	}
	
	/**
	 * Only clears state if the paused activity is the current one, so a late pause from an older
	 * activity does not wipe a newer activity that already resumed. Waking the thread makes it
	 * recompute its wait from the new pause time.
	 */
	public void onActivityPause(Activity activity) {
		synchronized (mConnectionControlLock) {
			if (mCurrentActivity==activity) {
				mCurrentActivity = null;
				mCurrentListener = null;
				mPausedAt = SystemClock.elapsedRealtime();
				if (mConnectionControlThread!=null) {
					mConnectionControlLock.notify();
				}
			}
		}
	}
	
	public Activity getCurrentActivity() {
		synchronized(mConnectionControlLock) {
			return mCurrentActivity;
		}
	}
	
	/**
	 * Runs the operation now if an activity is shown and the client is connected, inline when on
	 * the main thread, which then runs while this lock is held, so a display method that requeues
	 * itself re-enters the same monitor. Otherwise it waits in the queue until onActivityResume or
	 * a control thread pass drains it.
	 */
	private void enqueueConnectedActivityOperation(Runnable runnable) {
		synchronized (mConnectionControlLock) {
			if ((mCurrentActivity!=null)&&(mConnected)) {
				runOnMainThread(runnable);
			} else {
				mConnectedActivityPendingOperations.add(runnable);
			}
		}
	}
	
	/**
	 * Queues a dialog that could not be shown without running it now, so a show that throws is
	 * retried on the next resume or pass of the control thread instead of again at once.
	 */
	private void requeueConnectedActivityOperation(Runnable runnable) {
		synchronized (mConnectionControlLock) {
			mConnectedActivityPendingOperations.add(runnable);
		}
	}
	
	// runs operation on main thread asynchronously ONLY IF this code is
	// being run from a different thread, otherwise runs it synchronously
	private void runOnMainThread(Runnable runnable) {
		Looper mainLooper = Looper.getMainLooper();
		if (Thread.currentThread()==mainLooper.getThread()) {
			runnable.run();
		} else {
			mHandler.post(runnable);
		}
	}
	
	/**
	 * A ticket is valid from here until deleteAsynchroTicket removes it or clearAsynchroTickets
	 * empties the list.
	 */
	private String generateAsynchroTicket() {
		String ticket = UUID.randomUUID().toString();
		synchronized (mAsynchroTickets) {
			mAsynchroTickets.add(ticket);
		}
		return ticket;
	}
	
	private boolean isAsynchroTicketValid(String ticket) {
		synchronized (mAsynchroTickets) {
			return mAsynchroTickets.contains(ticket);
		}
	}
	
	/**
	 * Removing a ticket that is not in the list does nothing.
	 */
	private void deleteAsynchroTicket(String ticket) {
		synchronized (mAsynchroTickets) {
			mAsynchroTickets.remove(ticket);
		}
	}
	
	/**
	 * Invalidates every outstanding ticket at once; the control thread calls this whenever it
	 * disconnects or starts a new login.
	 */
	private void clearAsynchroTickets() {
		synchronized (mAsynchroTickets) {
			mAsynchroTickets.clear();
		}
	}
	
	/**
	 * If there is no activity, no connection or show throws, the method re-queues itself and is
	 * retried once an activity is resumed while connected, or at the control thread's next pass.
	 */
	private void displayFriendRequestDialog(final String from, final String alias) {
		boolean success = false;
		if ((mCurrentActivity!=null)&&(mConnected)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
			builder.setTitle(R.string.toktv_dialog_friend_request_title);
			// The friend request message resource is formatted with the alias as its argument.
			builder.setMessage(String.format(Globals.CONTEXT.getString(R.string.toktv_dialog_friend_request_msg), alias));
			builder.setPositiveButton(R.string.toktv_accept, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Accept and reject use the raw sender string from the request, not the alias.
					TokTvXmppClient.getInstance().acceptFriendRequest(from);
				}
			});
			builder.setNegativeButton(R.string.toktv_decline, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					TokTvXmppClient.getInstance().rejectFriendRequest(from);
				}
			});
			// Not cancelable, so the dialog can only be closed through accept or decline and the
			// request always gets an answer.
			builder.setCancelable(false);
			// show can throw, for example when the activity's window is already gone; the
			// Throwable is swallowed and success stays false, which sends the dialog to the
			// pending queue.
			try {
				builder.show();
				success = true;
			} catch (Throwable e) {}
		}
		if (!success) {
			requeueConnectedActivityOperation(new Runnable() {
				@Override
				public void run() {
					TokTvEngine.this.displayFriendRequestDialog(from, alias);
				}
			});
		}
	}
	
	/**
	 * Same retry pattern as displayFriendRequestDialog.
	 */
	private void displayCallInvitationDialog(final TokTvUser user, final String server,	final String port, final String node, final String channel) {
		boolean success = false;
		if ((mCurrentActivity!=null)&&(mConnected)) {
			// The incoming call dialog is subclassed inline so that accept and reject act on this
			// invitation's server, port, node and channel.
			TokTvIncomingCallDialog dialog = new TokTvIncomingCallDialog(mCurrentActivity, user) {
				@Override
				protected void onCallAccepted() {
					// The first runnable joins the call; the second shows an OK-only dialog using
					// the cancelled-invite strings.
					TokTvXmppClient.getInstance().acceptCallInvitation(server, port, node, channel, user.getUser(), new Runnable() {
						@Override
						public void run() {
							// initCall connects only when no call is active, so any current call
							// is ended first; without this the new node and channel would be
							// ignored and the old call kept.
							if (Globals.CALL_CONTROLLER.isInCall()) {
								TokTvEngine.this.endCall();
							}
							TokTvEngine.this.initCall(server, port, node, channel, CallType.INVITED);
						}
					}, new Runnable() {
						@Override
						public void run() {
							// Read when the runnable runs, not when the dialog was shown, because
							// the activity may have been paused or finished since.
							if ((mCurrentActivity!=null)&&(!mCurrentActivity.isFinishing())) {
								AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
								builder.setTitle(R.string.toktv_callbar_cancelled_invite_title);
								builder.setMessage(R.string.toktv_callbar_cancelled_invite_msg);
								builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder.setCancelable(false);
								try {
									builder.show();
								} catch (Throwable th) {}
							}
						}
					});
					// track Talk claimed
					TokTvAnalyticsHelper.trackEvent(Globals.CONTEXT, "Social", "Talk", "Claim", null);
				}
				@Override
				protected void onCallRejected() {
					TokTvXmppClient.getInstance().rejectCallInvitation(node, channel);
				}
			};
			try {
				dialog.show();
				success = true;
			} catch (Throwable th) {}
		}
		if (!success) {
			requeueConnectedActivityOperation(new Runnable() {
				@Override
				public void run() {
					TokTvEngine.this.displayCallInvitationDialog(user, server, port, node, channel);
				}
			});
		}
	}
	
	/**
	 * Same retry pattern as displayFriendRequestDialog; the message is built from the inviter's
	 * short display name, so a loaded profile is required.
	 */
	private void displayRejoinInvitedCallDialog(final UserProfile inviter, final String server, final String port, final String node, final String channel) {
		boolean success = false;
		if ((mCurrentActivity!=null)&&(mConnected)) {
			String message = String.format(Globals.CONTEXT.getString(R.string.toktv_dialog_call_rejoin_message), inviter.getShortDisplayName());
			AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
			builder.setTitle(R.string.toktv_dialog_call_request_title);
			builder.setMessage(message);
			builder.setPositiveButton(R.string.toktv_accept, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Stops whatever is playing under sound id 1, the same id initCall uses for
					// its pop sound.
					Sounds.stop(1);
					TokTvXmppClient.getInstance().acceptCallInvitation(server, port, node, channel, inviter.getId(), new Runnable() {
						@Override
						public void run() {
							if (Globals.CALL_CONTROLLER.isInCall()) {
								TokTvEngine.this.endCall();	
							}
							TokTvEngine.this.initCall(server, port, node, channel, CallType.INVITED);
						}
					}, new Runnable() {
						@Override
						public void run() {
							if ((mCurrentActivity!=null)&&(!mCurrentActivity.isFinishing())) {
								AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
								builder.setTitle(R.string.toktv_callbar_cancelled_invite_title);
								builder.setMessage(R.string.toktv_callbar_cancelled_invite_msg);
								builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder.setCancelable(false);
								try {
									builder.show();
								} catch (Throwable th) {}
							}

						}
					});
					// track Talk claimed
					TokTvAnalyticsHelper.trackEvent(Globals.CONTEXT, "Social", "Talk", "Claim", null);
				}
			});
			builder.setNegativeButton(R.string.toktv_decline, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					TokTvXmppClient.getInstance().rejectCallInvitation(node, channel);
				}
			});
			builder.setCancelable(false);
			try {
				builder.show();
				success = true;
			} catch (Throwable e) {}
		}
		if (!success) {
			requeueConnectedActivityOperation(new Runnable() {
				@Override
				public void run() {
					TokTvEngine.this.displayRejoinInvitedCallDialog(inviter, server, port, node, channel);
				}
			});
		}
	}
	
	/**
	 * Same retry pattern; accept rebuilds the invited list from users and rejoins as OWNER,
	 * decline withdraws the outstanding invitations and leaves the call.
	 */
	private void displayRejoinOwnedCallDialog(final String server, final String port, final String node, final String channel, final TokTvUser[] users) {
		boolean success = false;
		if ((mCurrentActivity!=null)&&(mConnected)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
			builder.setTitle(R.string.toktv_dialog_call_request_rejoin_title);
			builder.setMessage(R.string.toktv_dialog_call_request_rejoin);
			builder.setPositiveButton(R.string.toktv_accept, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if (Globals.CALL_CONTROLLER.isInCall()) {
						TokTvEngine.this.endCall();
					}
					// Invitees are added after endCall, because endCall retracts every invitation
					// in the controller's list; adding them earlier would retract the new
					// invitations.
					for (TokTvUser aux : users) {
						Globals.CALL_CONTROLLER.addInvitedUser(aux);
					}
					TokTvEngine.this.initCall(server, port, node, channel, CallType.OWNER);
				}
			});
			builder.setNegativeButton(R.string.toktv_decline, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Iterates the controller's current invited list, not the users array passed
					// to this dialog, and retracts each by email.
					for (TokTvUser friend : Globals.CALL_CONTROLLER.getInvitedUsers()) {
						TokTvXmppClient.getInstance().retractCallInvitation(node, channel, friend.getEmail(), null);
					}
					TokTvXmppClient.getInstance().rejectCallInvitation(node, channel);
					dialog.dismiss();
				}
			});
			builder.setCancelable(false);
			try {
				builder.show();
				success = true;
			} catch (Throwable e) {}
		}
		if (!success) {
			requeueConnectedActivityOperation(new Runnable() {
				@Override
				public void run() {
					TokTvEngine.this.displayRejoinOwnedCallDialog(server, port, node, channel, users);
				}
			});
		}
	}
	
	/**
	 * Server, port and channel each come from the forced globals when set. Port example:
	 * MUMBLE_FORCED_PORT null and port "5000" gives 5000; port null or "abc" stays -1 and falls
	 * back to Globals.MUMBLE_PORT; a forced port of 0 or less is ignored, since only values above
	 * 0 win.
	 */
	private void initCall(String server, String port, String node, String channel, final CallType callType) {
		
		// mumble server and port (forced values take priority)
		String mumbleServer = (Globals.MUMBLE_FORCED_SERVER!=null) ? Globals.MUMBLE_FORCED_SERVER : server;
		int mumblePort = Globals.MUMBLE_PORT;
		int initCallPort = -1;
		if (port!=null) {
			try {
				initCallPort = Integer.parseInt(port);
			} catch (Exception e) {}
		}
		int forcedMumblePort = -1;	
		if (Globals.MUMBLE_FORCED_PORT!=null) {
			forcedMumblePort = Globals.MUMBLE_FORCED_PORT.intValue();
		}
		mumblePort = (forcedMumblePort>0) ? forcedMumblePort : ((initCallPort>0) ? initCallPort : mumblePort);
		
		// mumble channel (forced channel takes priority)
		String mumbleChannel = (Globals.MUMBLE_FORCED_CHANNEL!=null) ? Globals.MUMBLE_FORCED_CHANNEL : channel;
		
		// connect to the call
		if (!Globals.CALL_CONTROLLER.isInCall()) {
			// The stored email is the Mumble user name and is turned into a TokTvUser with
			// buildUser.
			String username = UserDataStorageManager.getInstance().readEmail(Globals.CONTEXT);
			String password = UserDataStorageManager.getInstance().readPassword(Globals.CONTEXT);
			TokTvUser user = TokTvXmppClient.getInstance().buildUser(username);
			// The node goes only to the call controller; Mumble gets the resolved server, port and
			// channel.
			Globals.CALL_CONTROLLER.connect(node, mumbleChannel, callType);
			Globals.MUMBLE_CONTROLLER.connect(mumbleServer, mumblePort, user, password, mumbleChannel);
		}
		
		// play magic sound
		Sounds.playResource(Globals.CONTEXT, 1, R.raw.pop);
		
		// trigger call started callback method
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (mCurrentListener!=null) {
					mCurrentListener.onCallStarted(CallType.OWNER.equals(callType));
				}
			}
		});
	}
	
	/**
	 * Returns without calling callback when users is null or empty. Otherwise a progress dialog
	 * blocks the current activity while setupCall runs; success registers the invitees and starts
	 * the call as OWNER with the server, port, node and channel from the reply. Every failure path
	 * dismisses the dialog and calls onFailure(null).
	 */
	public void startCall(final TokTvUser[] users, final Callback<Void, Void> callback) {
		if ((users==null)||(users.length==0)) {
			return;
		}
		// show blocking wait dialog
		final TokTvProgressDialogController dialog = TokTvProgressDialogController.getInstanceFor(mCurrentActivity);
		dialog.show();
		try {
			// send calling messages
			TokTvSocialSelfieDataProvider dataProvider = TokTv.getSocialSelfieDataProvider();
			// With no data provider or no match the node stays null and is sent as such.
			final MatchInfo match = (dataProvider!=null) ? dataProvider.getMatchInfo() : null;
			String node = (match!=null) ? match.optaId : null; 
			String inviterEmail = UserDataStorageManager.getInstance().readEmail(Globals.CONTEXT);
			TokTvUser inviter = new TokTvUser();
			// Builds the inviter's JID by replacing each @ in the email with the literal \40 and
			// appending @ and the XMPP server, so x@y becomes x\40y@ followed by the server name.
			inviter.setUser(inviterEmail.replaceAll("@", "\\\\40")+"@"+Globals.XMPP_SERVER);
			inviter.setEmail(inviterEmail);
			UserProfile inviterProfile = UserProfileManager.getInstance().loadCachedUserProfileData(inviter);
			// Falls back to the raw email when no profile is cached.
			String inviterName = (inviterProfile!=null) ? inviterProfile.getShortDisplayName() : inviterEmail;
			String game = null;
			if ((match!=null)&&(match.homeName!=null)&&(match.awayName!=null)) {
				// game is "Home-Away" only when both team names are present, otherwise null.
				game = match.homeName+"-"+match.awayName; 
			}
			String[] usernames = new String[users.length];
			for (int i=0; i<users.length; i++) {
				usernames[i] = users[i].getUser();
			}
			// Invitees are addressed by their JIDs from getUser, not by email.
			TokTvXmppClient.getInstance().setupCall(node, inviterName, game, usernames, new XmppRequestCallback() {
				@Override
				public void onSuccess(XmppRequest request, IQ response) {
					// init call
					final InitCallProvider.InitCallIQ calliq = (InitCallProvider.InitCallIQ)response;
					// Invitees are registered before initCall, so the invited list is complete
					// when onCallStarted fires and endCall can retract them later.
					for (TokTvUser aux : users) {
						Globals.CALL_CONTROLLER.addInvitedUser(aux);
					}
					TokTvEngine.this.initCall(calliq.server, calliq.port, calliq.node, calliq.channel, CallType.OWNER);
					// return
					dialog.dismiss();
					if (callback!=null) {
						callback.onSuccess(null);
					}
				}
				@Override
				public void onFailure(String error, Exception e) {
					Globals.logDebug(LOG_TAG, "error while starting call", e);
					dialog.dismiss();
					if (callback!=null) {
						callback.onFailure(null);
					}
				}
			});
			// track Talk invited
			TokTvAnalyticsHelper.trackEvent(Globals.CONTEXT, "Social", "Talk", "Invite", Long.valueOf(users.length));
		} catch (XmppUserNotLoggedInException e) {
			// setupCall throws this synchronously when no user is logged in; it is handled like an
			// asynchronous failure.
			Globals.logDebug(LOG_TAG, "error while starting call", e);
			dialog.dismiss();
			if (callback!=null) {
				callback.onFailure(null);
			}
		}
	}
	
	/**
	 * Retracts by JID using the active call's node and channel, then drops the user from the local
	 * invited list.
	 */
	public void cancelCallInvite(TokTvUser user) {
		String node = Globals.CALL_CONTROLLER.getNode();
		String channel = Globals.CALL_CONTROLLER.getChannel();
		TokTvXmppClient.getInstance().retractCallInvitation(node, channel, user.getUser(), null);
		Globals.CALL_CONTROLLER.removeInvitedUser(user);
	}
	
	/**
	 * Does nothing when no call is active. An invited user only leaves; an owner first retracts
	 * every outstanding invitation and then leaves too. Mumble is disconnected before the call
	 * controller, and onCallEnded is then delivered to the current listener.
	 */
	public void endCall() {
		if (Globals.CALL_CONTROLLER.isInCall()) {
			String node = Globals.CALL_CONTROLLER.getNode();
			String channel = Globals.CALL_CONTROLLER.getChannel();
			if (CallType.INVITED.equals(Globals.CALL_CONTROLLER.getCallType())) {
				TokTvXmppClient.getInstance().rejectCallInvitation(node, channel);
			} else {
				for (TokTvUser user : Globals.CALL_CONTROLLER.getInvitedUsers()) {
					TokTvXmppClient.getInstance().retractCallInvitation(node, channel, user.getUser(), null);
				}
				TokTvXmppClient.getInstance().rejectCallInvitation(node, channel);
			}
			Globals.MUMBLE_CONTROLLER.disconnect();
			Globals.CALL_CONTROLLER.disconnect();
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentListener!=null) {
						mCurrentListener.onCallEnded();
					}
				}
			});
		}
	}
	
	/**
	 * Asks the server for group photo data for the current channel and match, then opens
	 * GroupPhotoActivity with it. During a call the same data is first sent over Mumble, and the
	 * activity opens only after that message succeeds; outside a call it opens at once. Each
	 * failure dismisses the progress dialog and shows the general error toast.
	 */
	public void launchSocialPhoto() {
		// display blocking progress dialog
		final TokTvProgressDialogController dialog = TokTvProgressDialogController.getInstanceFor(mCurrentActivity);
		dialog.show();
		// send background request message
		try {
			TokTvSocialSelfieDataProvider dataProvider = TokTv.getSocialSelfieDataProvider();
			String channel = Globals.CALL_CONTROLLER.getChannel();
			final MatchInfo match = (dataProvider!=null) ? dataProvider.getMatchInfo() : null;
			TokTvXmppClient.getInstance().groupPhoto(channel, match, new XmppRequestCallback() {
				@Override
				public void onSuccess(XmppRequest request, IQ response) {
					GroupPhotoProvider.GroupPhotoIQ groupPhotoIQ = (GroupPhotoProvider.GroupPhotoIQ)response;
					String id = groupPhotoIQ.id;
					String server = groupPhotoIQ.server;
					String tags = groupPhotoIQ.tags;
					// title stays empty when there is no match or a team name is missing;
					// otherwise it is "Home - Away", with spaces unlike the game string in
					// startCall.
					String title = "";
					if ((match!=null)&&(match.homeName!=null)&&(match.awayName!=null)) {
						title = match.homeName+" - "+match.awayName;
					}
					final Intent startActivityIntent = new Intent(Globals.CONTEXT, GroupPhotoActivity.class);
					// The id returned by the group photo reply is passed under the key optaId.
					startActivityIntent.putExtra("optaId", id);
					startActivityIntent.putExtra("server", server);
					startActivityIntent.putExtra("tags", tags);
					startActivityIntent.putExtra("title", title);
					if (Globals.CALL_CONTROLLER.isInCall()) {
						Globals.MUMBLE_CONTROLLER.sendSocialPhotoRequest(id, server, tags, title, new MumbleController.SendMessageCallback() {
							@Override
							public void onSuccess() {
								// Starts from the current activity when one is shown, else from
								// the application context.
								if (mCurrentActivity!=null) {
									ActivityUtils.startActivity(mCurrentActivity, startActivityIntent);
								} else {
									Globals.CONTEXT.startActivity(startActivityIntent);
								}
								dialog.dismiss();
							}
							@Override
							public void onError() {
								dialog.dismiss();
								Toast.makeText(Globals.CONTEXT, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
							}
						});
					} else {
						if (mCurrentActivity!=null) {
							ActivityUtils.startActivity(mCurrentActivity, startActivityIntent);
						} else {
							Globals.CONTEXT.startActivity(startActivityIntent);
						}
						dialog.dismiss();
					}
				}
				@Override
				public void onFailure(String error, Exception e) {
					dialog.dismiss();
					Toast.makeText(Globals.CONTEXT, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
					Log.e(Globals.XMPP_LOG_TAG, error, e);
				}
			});
		} catch (XmppUserNotLoggedInException e) {
			dialog.dismiss();
			Log.e(Globals.XMPP_LOG_TAG, e.getMessage(), e);
			Toast.makeText(Globals.CONTEXT, R.string.toktv_toast_general_error, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * The listener is checked here and again inside the runnable, since it can be cleared between
	 * posting and running.
	 */
	public void notifyGroupPhotoBackgroundChanged() {
		if (mCurrentListener!=null) {
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentListener!=null) {
						mCurrentListener.onGroupPhotoBackgroundChanged();
					}
				}
			});
		}
	}
	
	// mumble call listener
	private class MyMumbleCallListener implements MumbleController.CallListener {
		@Override
		public void onUserConnected(final TokTvUser user) {
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentListener!=null) {
						mCurrentListener.onUserAudioConnectedToCall(user);
					}
				}
			});
		}
		@Override
		public void onUserDisonnected(final TokTvUser user) {
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentListener!=null) {
						mCurrentListener.onUserAudioDisconnectedFromCall(user);
					}
				}
			});
		}
		/**
		 * endCall does the full teardown including retracting invitations; the toast appears only
		 * when the abort was caused by a connection error.
		 */
		@Override
		public void onCallAborted(boolean connectionError) {
			endCall();
			if (connectionError) {
				Toast.makeText(Globals.CONTEXT, R.string.toktv_mumble_connection_error, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	// active invitations listener
	private class MyActiveInvitationsListener implements TokTvLoginCallback.ActiveInvitationsListener {
		@Override
		public void onPendingInvite(String inviter, final String server,
				final String port, final String node, final String channel) {
			final String ticket = generateAsynchroTicket();
			final TokTvUser user = new TokTvUser();
			user.setUser(inviter);
			enqueueConnectedActivityOperation(new Runnable() {
				@Override
				public void run() {
					// A disconnect between queueing and running clears the tickets, and this check
					// then drops the stale dialog.
					if (!TokTvEngine.this.isAsynchroTicketValid(ticket)) {
						return;
					}
					TokTvEngine.this.displayCallInvitationDialog(user, server, port, node, channel);
				}
			});
		}
		@Override
		public void onRejoinCall_Invited(String inviter, final String server,
				final String port, final String node, final String channel) {
			final String ticket = generateAsynchroTicket();
			TokTvUser user = new TokTvUser();
			user.setUser(inviter);
			final UserProfileManager userProfileManager = UserProfileManager.getInstance();
			// The dialog needs the inviter's profile, so it waits for profile data. The listener
			// unregisters itself on its first call, and the ticket is deleted once used, so at
			// most one dialog is queued per event.
			userProfileManager.registerListeners(user, new UserProfileDataListener() {
				@Override
				public void onUserProfileDataChanged(TokTvUser user, final UserProfile profile) {
					userProfileManager.unregisterListeners(user, this, null);
					if (TokTvEngine.this.isAsynchroTicketValid(ticket)) {
						TokTvEngine.this.deleteAsynchroTicket(ticket);
						TokTvEngine.this.enqueueConnectedActivityOperation(new Runnable() {
							@Override
							public void run() {
								TokTvEngine.this.displayRejoinInvitedCallDialog(profile, server, port, node, channel);
							}
						});
					}
				}
			}, null);
		}
		@Override
		public void onRejoinCall_Owner(final String server, final String port, final String node,
				final String channel, final TokTvUser[] users) {
			// Queued without a profile lookup, since the owner dialog needs no inviter name.
			final String ticket = generateAsynchroTicket();
			enqueueConnectedActivityOperation(new Runnable() {
				@Override
				public void run() {
					if (!TokTvEngine.this.isAsynchroTicketValid(ticket)) {
						return;
					}
					TokTvEngine.this.displayRejoinOwnedCallDialog(server, port, node, channel, users);
				}
			});
		}
	}
	
	// on call event received listener
	private class MyOnCallEventReceivedListener implements TokTvXmppClient.OnCallEventReceivedListener {
		@Override
		public void onUserJoiningCall(final TokTvUser user) {
			Globals.logDebug(LOG_TAG, "User joined call: "+user.getEmail());
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentListener!=null) {
						mCurrentListener.onUserJoiningCall(user);
					}
				}
			});
		}
		@Override
		public void onUserLeavingCall(final TokTvUser user) {
			Globals.logDebug(LOG_TAG, "User left call: "+user.getEmail());
			// The user is removed from the invited list before the emptiness check below.
			Globals.CALL_CONTROLLER.removeInvitedUser(user);
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentListener!=null) {
						mCurrentListener.onUserLeavingCall(user);
					}
				}
			});
			// When the last invited user leaves the call ends; for example with two invitees the
			// second leave makes the size 0. onUserLeavingCall is queued before endCall queues
			// onCallEnded, so listeners see them in that order.
			if (Globals.CALL_CONTROLLER.getInvitedUsers().size()==0) {
				endCall();
			}
		}
	}
	
	// on call request received listener
	private class MyOnCallReceivedListener implements TokTvXmppClient.OnCallReceivedListener {
		@Override
		public void onCallRequestReceived(final String server, final String port, final String node,
				final String channel, String inviter, boolean rejoin) {
			// For a rejoin the inviter's profile is loaded first and the ticket guards the queued
			// dialog; a fresh invitation is queued at once.
			final String ticket = generateAsynchroTicket();
			final TokTvUser user = new TokTvUser();
			user.setUser(inviter);
			if (rejoin) {
				final UserProfileManager userProfileManager = UserProfileManager.getInstance();
				userProfileManager.registerListeners(user, new UserProfileDataListener() {
					@Override
					public void onUserProfileDataChanged(TokTvUser user, final UserProfile profile) {
						userProfileManager.unregisterListeners(user, this, null);
						if (TokTvEngine.this.isAsynchroTicketValid(ticket)) {
							TokTvEngine.this.deleteAsynchroTicket(ticket);
							TokTvEngine.this.enqueueConnectedActivityOperation(new Runnable() {
								@Override
								public void run() {
									TokTvEngine.this.displayRejoinInvitedCallDialog(profile, server, port, node, channel);
								}
							});
						}
					}
				}, null);
			} else {
				TokTvEngine.this.enqueueConnectedActivityOperation(new Runnable() {
					@Override
					public void run() {
						TokTvEngine.this.displayCallInvitationDialog(user, server, port, node, channel);
					}
				});
			}
		}
		@Override
		public void onCurrentCallRetractedEvent() {
			// nothing to do here
		}
	}
	
	// listener for xmpp friends list changed from xmpp client
	private class MyOnFriendsListChangedListener implements TokTvXmppClient.OnFriendsListChangedListener {
		@Override
		public void onFriendsListChanged() {
			Globals.logDebug(LOG_TAG, "Friend list changed");
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentListener!=null) {
						mCurrentListener.onFriendsListChanged();
					}
				}
			});
		}
		@Override
		public void onFriendRequestReceived(final String from) {
			Globals.logDebug(LOG_TAG, "Incoming friend request from: "+from);
			// The alias comes from the sender's profile, so the dialog waits for the first profile
			// callback, which unregisters itself and uses the ticket once.
			final String ticket = generateAsynchroTicket();
			TokTvUser user = new TokTvUser();
			user.setUser(from);
			final UserProfileManager userProfileManager = UserProfileManager.getInstance();
			userProfileManager.registerListeners(user, new UserProfileDataListener() {
				@Override
				public void onUserProfileDataChanged(TokTvUser user, UserProfile profile) {
					userProfileManager.unregisterListeners(user, this, null);
					if (TokTvEngine.this.isAsynchroTicketValid(ticket)) {
						TokTvEngine.this.deleteAsynchroTicket(ticket);
						final String alias = profile.getShortDisplayName();
						TokTvEngine.this.enqueueConnectedActivityOperation(new Runnable() {
							@Override
							public void run() {
								TokTvEngine.this.displayFriendRequestDialog(from, alias);
							}
						});
					}
				}
			}, null);
		}
		@Override
		public void onFriendConnected(final TokTvUser user) {
			Globals.logDebug(LOG_TAG, "Friend connected: "+user.getEmail());
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentListener!=null) {
						mCurrentListener.onFriendConnected(user);
					}
				}
			});
		}
	}
	
	// thread for controlling xmpp connection for intermittent connectivity
	private class ConnectionControlRoutine implements Runnable {
		@Override
		public void run() {
			// initialization
			TokTvXmppClient client = TokTvXmppClient.getInstance();
			// loop
			long waitTime;
			while (true) {
				synchronized (mConnectionControlLock) {
					waitTime = XMPP_CONNECTION_CHECK_TIME;
					if (client.isConnected()) {
						mConnected = true;
						if (mCurrentActivity==null) {
							long pausedFor = SystemClock.elapsedRealtime() - mPausedAt;
							// Example: paused 4000 ms ago gives a wait of 11000 ms; paused 20000
							// ms ago during a call keeps the connection and rechecks every 10000
							// ms.
							if ((pausedFor>=XMPP_CONNECTION_KEEP_ALIVE)&&(!Globals.CALL_CONTROLLER.isInCall())) {
								client.disconnect();
								// The queue and tickets are dropped with the connection, so
								// nothing from this session is shown after a later login.
								mConnectedActivityPendingOperations.clear();
								clearAsynchroTickets();
								mConnected = false;
								break;
							} else {
								waitTime = (pausedFor<XMPP_CONNECTION_KEEP_ALIVE) ? (XMPP_CONNECTION_KEEP_ALIVE - pausedFor) : XMPP_CONNECTION_CHECK_TIME;
							}
						} else {
							while (mConnectedActivityPendingOperations.size()>0) {
								Runnable operation = mConnectedActivityPendingOperations.remove(0);
								mHandler.post(operation);
							}
						}
					} else {
						mConnected = false;
						UserDataStorageManager localData = UserDataStorageManager.getInstance();
						String email = localData.readEmail(Globals.CONTEXT);
						String password = localData.readPassword(Globals.CONTEXT);
						if ((mCurrentActivity!=null)&&(NetworkUtils.isConnectedOrConnecting(Globals.CONTEXT))&&
									StringUtils.validString(email)&&StringUtils.validString(password)) {
							// The client is disconnected first to reset it, and queued work and
							// tickets are dropped before logging in again.
							client.disconnect();
							mConnectedActivityPendingOperations.clear();
							clearAsynchroTickets();
							boolean passwordCanBeChanged = localData.readPasswordCanBeenChanged(Globals.CONTEXT);
							TokTvXmppClient.getInstance().login(email, password, 
									new TokTvLoginCallback(Globals.CONTEXT, email, password, passwordCanBeChanged) {
								@Override
								public void onSuccess(String msg) {
									super.onSuccess(msg);
									Globals.logDebug(LOG_TAG, "XMPP client connected and logged in");
									runOnMainThread(new Runnable() {
										@Override
										public void run() {
											if (mCurrentListener!=null) {
												mCurrentListener.onLoginCompleted();
											}
										}
									});
								}
								@Override
								public void onFailure(String error, Exception e) {
									super.onFailure(error, e);
									Globals.logDebug(LOG_TAG, "XMPP client failed to connect or authenticate", e);
									// onLoginFailed fires only for XmppUserNotLoggedInException
									// whose message contains "authentication failed"; other
									// failures are only logged, and the next pass tries the login
									// again while the client is still disconnected.
									if (e instanceof XmppUserNotLoggedInException) {
										String message = e.getMessage();
										if ((message!=null)&&(message.contains("authentication failed"))) {
											runOnMainThread(new Runnable() {
												@Override
												public void run() {
													if (mCurrentListener!=null) {
														mCurrentListener.onLoginFailed();
													}
												}
											});
										}
									}
								}
							});
						}
					}
					// wait only for values that are not too small
					if (waitTime>=100) {
						try {
							mConnectionControlLock.wait(waitTime);
						} catch (InterruptedException e) {
							// An interrupt ends the loop the same way as the keep-alive
							// disconnect.
							break;
						}
					}
				}
			}
			synchronized (mConnectionControlLock) {
				// Cleared under the lock, so a later onActivityResume sees null and starts a new
				// thread instead of notifying one that has exited.
				mConnectionControlThread = null;
				// An activity resumed after the loop ended only notified this thread, so a fresh
				// one is started for it.
				if (mCurrentActivity!=null) {
					mConnectionControlThread = new Thread(new ConnectionControlRoutine());
					mConnectionControlThread.start();
				}
			}
		}
	}
	
	// xmpp connection listener
	private class MyConnectionListener implements ConnectionListener {
		@Override
		public void connectionClosed() {
			Globals.logDebug(LOG_TAG, "XMPP client disconnected");
			// nothing done here since control thread takes care of reconnecting 
		}
		@Override
		public void connectionClosedOnError(Exception e) {
			Globals.logDebug(LOG_TAG, "XMPP client disconnected due to an error", e);
			if ((e.getMessage()!=null)&&(e.getMessage().contains("conflict"))) {
				Globals.logDebug(LOG_TAG, "user conflict with another client detected");
			}
			// nothing done here since control thread takes care of reconnecting 
		}
		@Override
		public void reconnectingIn(int t) {
			Globals.logDebug(LOG_TAG, "XMPP client reconnecting in "+t);
		}
		@Override
		public void reconnectionSuccessful() {
			Globals.logDebug(LOG_TAG, "XMPP client reconnected");
		}
		@Override
		public void reconnectionFailed(Exception e) {
			Globals.logDebug(LOG_TAG, "XMPP reconnection failure", e);
		}
	}
	
	/**
	 * Keeps at most one controller per activity in a static list, so a second show for the same
	 * activity reuses the controller and does not stack dialogs. dismiss removes the controller
	 * from the list, so the next getInstanceFor for that activity creates a fresh one.
	 */
	private static class TokTvProgressDialogController {
		
		private static List<TokTvProgressDialogController> mControllers = new ArrayList<TokTvProgressDialogController>();
		
		private Activity mActivity;
		private TokTvProgressDialog mDialog;

		public TokTvProgressDialogController(Activity activity) {
			mActivity = activity;
			mDialog = null;
		}
		
		public void show() {
			// A null or finishing activity, or a dialog already showing, makes this do nothing;
			// mDialog is set only after show succeeds, so a failed show leaves dismiss with
			// nothing to close.
			if ((mDialog==null)&&(mActivity!=null)&&(!mActivity.isFinishing())) {
				TokTvProgressDialog dialog = new TokTvProgressDialog(mActivity);
				try {
					dialog.show();
					mDialog = dialog;
				} catch (Throwable th) {}
			}
		}
		
		public void dismiss() {
			synchronized (mControllers) {
				if (mDialog!=null) {
					mDialog.dismiss();
					mDialog = null;
				}
				mControllers.remove(this);
			}
		}
		
		/**
		 * Matches by identity, so a null activity gets its own controller, and show does nothing
		 * for it.
		 */
		public static TokTvProgressDialogController getInstanceFor(Activity activity) {
			synchronized (mControllers) {
				for (TokTvProgressDialogController controller : mControllers) {
					if (controller.mActivity==activity) {
						return controller;
					}
				}
				TokTvProgressDialogController controller = new TokTvProgressDialogController(activity);
				mControllers.add(controller);
				return controller;
			}
		}
	}
}
