/*
 * Drives a Jumble voice-chat service for a group call: connect starts and binds the service with
 * options taken from environment preferences, the binding registers an observer, and disconnect
 * tears it all down. Start and stop run on the main-looper Handler, and mStarted keeps repeated
 * calls from starting or stopping twice. The observer tracks the other users in the configured
 * channel in mUsers, which is guarded by its own lock, and reports joins, leaves and aborts to
 * CallListeners. Channel text messages carry app commands: "play|" sounds and
 * "socialphoto|requestForSocialPhoto|" requests, both sent by this class and turned into
 * in-package broadcasts when received.
 */
package tv.tok.mumble;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.mimerio.jumble.IJumbleObserver;
import com.mimerio.jumble.IJumbleService;
import com.mimerio.jumble.JumbleService;
import com.mimerio.jumble.model.Channel;
import com.mimerio.jumble.model.Message;
import com.mimerio.jumble.model.Server;
import com.mimerio.jumble.model.User;

import java.util.ArrayList;
import java.util.List;

import tv.tok.Globals;
import tv.tok.TokTvGroupPhotoRequestReceiver;
import tv.tok.TokTvPlaySoundReceiver;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.TokTvUser;
import tv.tok.xmpp.TokTvXmppClient;

public class MumbleController {
	
	private static final String LOG_TAG = Globals.BASE_LOG_TAG + ".MumbleController";
	
	public interface CallListener {
		public void onUserConnected(TokTvUser user);
		public void onUserDisonnected(TokTvUser user);
		public void onCallAborted(boolean connected);
    }
	
	public interface SendMessageCallback {
		public void onSuccess();
		public void onError();
	}
	
	private Context mContext;
	private JumbleServiceConnection mServiceConnection;
	/**
	 * Null until onServiceConnected fires, which happens after mStarted is already true, so every
	 * use checks it for null.
	 */
	private IJumbleService mJumbleService;
	private IJumbleObserver mJumbleObserver;
	private Handler mHandler;
	private boolean mStarted;
	private TokTvUser mUser;
	/**
	 * Wanted mute state. It is kept while the service is not connected and applied again on each
	 * onConnected.
	 */
	private boolean mMuted;
	/**
	 * Channel id stored as a string. It is compared with String.valueOf of numeric channel ids, so
	 * "12" matches id 12.
	 */
	private String mChannel;
	/**
	 * Other users in the call, never including mUser. Every access is synchronized on the list
	 * itself because observer callbacks and getUsers may run on other threads.
	 */
	private List<TokTvUser> mUsers;
	private List<CallListener> mCallListeners;
	
	public MumbleController(Context context) {
		mContext = context;
		// Bound to the main looper, so posted work runs on the main thread, in order with the
		// service binding callbacks.
		mHandler = new Handler(Looper.getMainLooper());
		mStarted = false;
		mMuted = false;
		mUsers = new ArrayList<TokTvUser>();
		mCallListeners = new ArrayList<CallListener>();
	}
	
	/**
	 * Ignores a listener that is already registered, so none is notified twice.
	 */
	public void addCallListener(CallListener listener) {
		if (!mCallListeners.contains(listener)) {
			mCallListeners.add(listener);
        }
	}
	
	public void removeCallListener(CallListener listener) {
		mCallListeners.remove(listener);
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void connect(final String host, final int port, final TokTvUser user, final String password, final String channel) {
		Globals.logDebug(LOG_TAG, "MumbleController.connect()");
		Runnable r = new Runnable() {
			@Override
			public void run() {
				if (!mStarted) {
					// The "@" of the e-mail is replaced by the escape text shown to form the
					// Mumble username.
					final String username = user.getEmail().replace("@", "\\40");
					Globals.logDebug(LOG_TAG, "connecting to host " + host + " on port " + port + ", username: " + username + ", channel: " + channel);
					mUser = user;
					mChannel = channel;
					mMuted = false;
					SharedPreferences preferences = Globals.getEnvironmentPreferences(mContext);
					String useCodec = preferences.getString("mumble.forceCodec", null);
					// Zero or a negative value means no bitrate override. The threshold default of
					// -1 is outside the accepted range.
					int useBitrate = preferences.getInt("mumble.forceBitrate", 0);
					float useThreshold = preferences.getFloat("mumble.forceThreshold", -1f);
					// iniciamos el servicio mumble
					Intent mumbleServiceIntent = new Intent(mContext, JumbleService.class);
					mumbleServiceIntent.setAction("com.mimerio.jumble.CONNECT");
					mumbleServiceIntent.putExtra("server", new Server(0, "TOK.tv", host, port, username, password));
					mumbleServiceIntent.putExtra("client_name", "TOK.tv");
					mumbleServiceIntent.putExtra("force_tcp", true);
					// Opus is asked for only when the forced codec is exactly "opus"; a null codec
					// sends false.
					mumbleServiceIntent.putExtra("use_opus", "opus".equals(useCodec));
					mumbleServiceIntent.putExtra("access_tokens", new ArrayList<String>());
					if (useCodec != null) {
						Globals.logDebug(LOG_TAG, "forcing codec: " + useCodec);
						mumbleServiceIntent.putExtra("forced_codec", useCodec);
					}
					if (useBitrate > 0) {
						Globals.logDebug(LOG_TAG, "forcing bitrate: " + useBitrate);
						mumbleServiceIntent.putExtra("forced_bitrate", useBitrate);
					}
					if (useThreshold >= 0f && useThreshold <= 1f) {
						Globals.logDebug(LOG_TAG, "forcing threshold: " + useThreshold);
						mumbleServiceIntent.putExtra("detection_threshold", useThreshold);
					} else {
						// A missing or out-of-range threshold, for example a stored 1.5, falls
						// back to 0.5.
						mumbleServiceIntent.putExtra("detection_threshold", 0.5f);
					}
					// The service is both started and bound, so it outlives the binding until
					// disconnect stops it.
					mContext.startService(mumbleServiceIntent);
					int bindFlags = 0;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						bindFlags = Context.BIND_IMPORTANT;
					}
					mServiceConnection = new JumbleServiceConnection();
					mContext.bindService(mumbleServiceIntent, mServiceConnection, bindFlags);
					mStarted = true;
				}
			}
		};
		if(Thread.currentThread() == mHandler.getLooper().getThread()) {
			r.run();
		} else {
			mHandler.post(r);
		}
	}
	
	public void disconnect() {
		Globals.logDebug(LOG_TAG, "MumbleController.disconnect()");
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// mStarted is cleared first, so an onDisconnected that follows does not report an
				// abort for a requested hang-up.
				if (mStarted) {
					mStarted = false;
					if (mJumbleService != null) {
						try {
							// Pending reconnects are cancelled before disconnecting, so the
							// service does not reconnect by itself.
							mJumbleService.cancelReconnect();
							mJumbleService.disconnect();
						} catch (RemoteException e) {
							Log.e(LOG_TAG, "remote exception while disconnecting", e);
						}
					}
					mContext.unbindService(mServiceConnection);
					mContext.stopService(new Intent(mContext, JumbleService.class));
					mMuted = false;
					mJumbleService = null;
					mJumbleObserver = null;
					// Users are dropped here without listener callbacks, unlike onDisconnected.
					synchronized(mUsers) {
						mUsers.clear();
					}
				}
			}
		};
		if(Thread.currentThread() == mHandler.getLooper().getThread()) {
			r.run();
		} else {
			mHandler.post(r);
		}
	}
	
	/**
	 * Runs on the caller's thread. The value is applied only when started and connected; otherwise
	 * onConnected applies it later.
	 */
	public void setMuted(boolean muted) {
		Globals.logDebug(LOG_TAG, "MumbleController.setMuted(" + muted + ")");
		mMuted = muted;
		applyMuted();
	}
	
	public void sendSound(final String soundName, final SendMessageCallback callback) {
		Globals.logDebug(LOG_TAG, "MumbleController.sendSound(" + soundName + ")");
		// Posted even from the main thread, so the callback always runs later on the main thread.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Any path that does not reach a send, including not started, no service, not
				// connected, no current channel or a RemoteException, reports onError.
				boolean error = true;
				if (mStarted) {
					try {
						if (mJumbleService != null && mJumbleService.isConnected()) {
							Channel currentChannel = mJumbleService.getSessionChannel();
							if (currentChannel != null) {
								// Sound "goal" goes out as "play|goal". onMessageLogged on other
								// clients turns it into a play-sound broadcast.
								mJumbleService.sendChannelTextMessage(currentChannel.getId(), "play|" + soundName, false);
								error = false;
							}
						}
					} catch (RemoteException e) {
						Log.e(LOG_TAG, "remote exception while sending sound", e);
					}
				}
				if (callback != null) {
					if (error) {
						callback.onError();
					} else {
						callback.onSuccess();
					}
				}
			}
		});
	}
	
	public void sendSocialPhotoRequest(final String optaId, final String server, final String tags, final String title, final SendMessageCallback callback) {
		Globals.logDebug(LOG_TAG, "MumbleController.sendSocialPhotoRequest(" + optaId + ", " + server + ", " + tags + ", " + title + ")");
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				boolean error = true;
				if (mStarted) {
					try {
						if (mJumbleService != null && mJumbleService.isConnected()) {
							Channel currentChannel = mJumbleService.getSessionChannel();
							if (currentChannel != null) {
								// Fields are trimmed, nulls become empty, and they are joined with
								// "|", so a field that itself holds "|" is split apart again on
								// the receiving side.
								mJumbleService.sendChannelTextMessage(currentChannel.getId(), "socialphoto|requestForSocialPhoto|" +
										StringUtils.emptyIfNull(StringUtils.nullSafeTrim(optaId)) + "|" +
										StringUtils.emptyIfNull(StringUtils.nullSafeTrim(server)) + "|" +
										StringUtils.emptyIfNull(StringUtils.nullSafeTrim(tags)) + "|" +
										StringUtils.emptyIfNull(StringUtils.nullSafeTrim(title)), false);
								error = false;
							}
						}
					} catch (RemoteException e) {
						Log.e(LOG_TAG, "remote exception while sending social photo request", e);
					}
				}
				if (callback != null) {
					if (error) {
						callback.onError();
					} else {
						callback.onSuccess();
					}
				}
			}
		});
	}
	
	public boolean isStarted() {
		return mStarted;
	}
	
	public boolean isMuted() {
		return mMuted;
	}
	
	/**
	 * Copies under the lock so callers can iterate the result without holding it while the
	 * observer changes the list.
	 */
	public TokTvUser[] getUsers() {
		synchronized(mUsers) {
			int size = mUsers.size();
			TokTvUser[] ret = new TokTvUser[size];
			for (int i = 0; i < size; i++) {
				ret[i] = mUsers.get(i);
			}
			return ret;
		}
	}
	
	private void applyChannel() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					if (mChannel != null && mJumbleService != null && mJumbleService.isConnected()) {
						Channel currentChannel = mJumbleService.getSessionChannel();
						Integer currentChannelId = currentChannel != null ? currentChannel.getId() : null;
						// A join happens only when the session is in no channel or in another one.
						// For example, with mChannel "12" and the current id 7, the list is
						// searched for id 12.
						if (currentChannel == null || !String.valueOf(currentChannelId).equals(mChannel)) {
							List<Channel> channelList = mJumbleService.getChannelList();
							boolean found = false;
							for (Channel channel: channelList) {
								if (String.valueOf(channel.getId()).equals(mChannel)) {
									mJumbleService.joinChannel(channel.getId());
									found = true;
									break;
								}
							}
							if (!found) {
								Log.w(LOG_TAG, "channel not found " + mChannel);
							}
						}
					}
				} catch (RemoteException e) {
					Log.e(LOG_TAG, "remote exception while checking/switching channel", e);
				}
			}
		});
	}
	
	private void applyMuted() {
		if (mStarted) {
			try {
				if (mJumbleService != null && mJumbleService.isConnected()) {
					// The second argument keeps the user undeafened whatever the mute state.
					mJumbleService.setSelfMuteDeafState(mMuted, false);
				}
			} catch (RemoteException e) {
				Log.e(LOG_TAG, "remote exception while muting/unmuting", e);
			}
		}
	}
	
	private class JumbleServiceConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is used directly as the service interface.
			mJumbleService = (IJumbleService) service;
			try {
				// Drops the observer from an earlier binding before registering a new one, so
				// events are not delivered twice.
				if (mJumbleObserver != null) {
					mJumbleService.unregisterObserver(mJumbleObserver);
				}
			} catch (RemoteException e) {
				Log.e(LOG_TAG, "remote exception while unregistering previous observer", e);
			}
			mJumbleObserver = new JumbleObserver();
			try {
				mJumbleService.registerObserver(mJumbleObserver);
			} catch (RemoteException e) {
				Log.e(LOG_TAG, "remote exception while registering observer", e);
			}
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			// mJumbleObserver is kept, so the next onServiceConnected can unregister it.
			mJumbleService = null;
		}
	}
	
	private class JumbleObserver extends IJumbleObserver.Stub {
		/**
		 * Set only by a successful connection; it decides whether a connection error counts as a
		 * failed call start.
		 */
		private boolean mConnected = false;
		/**
		 * Makes the abort on a failed first connection fire once, even when the service reports
		 * several errors while reconnecting.
		 */
		private boolean mAborted = false;
		
		@Override
		public void onConnected() throws RemoteException {
			mConnected = true;
			applyMuted();
			// Both are re-applied on every connection, so the mute state and channel chosen before
			// connecting take effect.
			applyChannel();
		}
		
		@Override
		public void onConnectionError(String message, boolean reconnecting) throws RemoteException {
			// Errors after a successful connection are left to onDisconnected. A failure before
			// the first connection ends the call and reports an abort once.
			if (!mConnected && !mAborted) {
				mAborted = true;
				disconnect();
				for (CallListener l : mCallListeners) l.onCallAborted(true);
			}
		}

		@Override
		public void onDisconnected() throws RemoteException {
			mConnected = false;
			synchronized (mUsers) {
				// Each user is removed and reported one at a time, emptying the list.
				while (mUsers.size() > 0) {
					TokTvUser aux = mUsers.remove(0);
					for (CallListener l : mCallListeners) l.onUserDisonnected(aux);
				}
			}
			// Reports an abort only when the disconnect was not requested through disconnect().
			if (mStarted) {
				for (CallListener l : mCallListeners) l.onCallAborted(true);
			}
		}

		@Override
		public void onChannelAdded(Channel channel) throws RemoteException {
		}

		@Override
		public void onChannelPermissionsUpdated(Channel channel) throws RemoteException {
		}

		@Override
		public void onChannelRemoved(Channel channel) throws RemoteException {
			// Losing the call's own channel ends the call and reports an abort with false, whereas
			// connection-level aborts pass true.
			if (String.valueOf(channel.getId()).equals(mChannel)) {
				disconnect();
				for (CallListener l : mCallListeners) l.onCallAborted(false);
			}
		}

		@Override
		public void onChannelStateUpdated(Channel channel) throws RemoteException {
		}

		@Override
		public void onMessageLogged(Message message) throws RemoteException {
			if (Message.Type.TEXT_MESSAGE.equals(message.getType())) {
				String payload = message.getMessage();
				if (payload.startsWith("play|")) {
					// Five is the length of "play|", so "play|goal" yields "goal". An empty
					// remainder is ignored.
					String soundurl = payload.substring(5);
					if (soundurl.length() > 0) {
						Intent playSoundIntent = new Intent(TokTvPlaySoundReceiver.ACTION);
						// Limited to this app's package so only its own receivers get the
						// broadcast.
						playSoundIntent.setPackage(mContext.getPackageName());
						playSoundIntent.putExtra("soundurl", soundurl);
						mContext.sendBroadcast(playSoundIntent);
					}
				} else if (payload.startsWith("socialphoto|requestForSocialPhoto|")) {
					// Thirty-four is the length of the prefix. For example, "…|a|b|c|d" yields the
					// parts a, b, c and d. String.split drops trailing empty strings, so a message
					// whose last field is empty gives fewer than four parts and is logged and
					// ignored.
					String[] parts = payload.substring(34).split("\\|");
					if (parts.length < 4) {
						Log.w(LOG_TAG, "invalid social photo requeste received: " + payload);
					} else {
						Intent requestSocialPhotoIntent = new Intent(TokTvGroupPhotoRequestReceiver.ACTION);
						requestSocialPhotoIntent.setPackage(mContext.getPackageName());
						requestSocialPhotoIntent.putExtra("optaId", parts[0]);
						requestSocialPhotoIntent.putExtra("server", parts[1]);
						requestSocialPhotoIntent.putExtra("tags", parts[2]);
						requestSocialPhotoIntent.putExtra("title", parts[3]);
						mContext.sendBroadcast(requestSocialPhotoIntent);
					}
				}
            }
		}

		@Override
		public void onPermissionDenied(String reason) throws RemoteException {
		}

		@Override
		public void onUserConnected(User user) throws RemoteException {
			// Only users arriving in the call's channel are tracked. Each is matched by the
			// TokTvUser built from its Mumble name, which excludes the local user and duplicates.
			if (String.valueOf(user.getChannelId()).equals(mChannel)) {
				synchronized (mUsers) {
					TokTvUser aux = TokTvXmppClient.getInstance().buildUser(user.getName());
					if (!mUser.equals(aux) && !mUsers.contains(aux)) {
						mUsers.add(aux);
						for (CallListener l : mCallListeners) l.onUserConnected(aux);
					}
				}
			}
		}
		
		@Override
		public void onUserJoinedChannel(User user, Channel newChannel,
				Channel oldChannel) throws RemoteException {
			// A move into the call's channel adds the user and a move out of it removes the user,
			// and only the new channel is checked first. A user already listed is not reported
			// again.
			if (newChannel != null && String.valueOf(newChannel.getId()).equals(mChannel)) {
				synchronized (mUsers) {
					TokTvUser aux = TokTvXmppClient.getInstance().buildUser(user.getName());
					if (!mUser.equals(aux) && !mUsers.contains(aux)) {
						mUsers.add(aux);
						for (CallListener l : mCallListeners) l.onUserConnected(aux);
					}
				}
			} else if (oldChannel != null && String.valueOf(oldChannel.getId()).equals(mChannel)) {
				synchronized (mUsers) {
					TokTvUser aux = TokTvXmppClient.getInstance().buildUser(user.getName());
					if (!mUser.equals(aux) && mUsers.contains(aux)) {
						mUsers.remove(aux);
						for (CallListener l : mCallListeners) l.onUserDisonnected(aux);
					}
				}
			}
		}

		@Override
		public void onUserRemoved(User user, String reason) throws RemoteException {
			// A removal outside the call's channel is ignored, and only users already listed are
			// reported as disconnected.
			if (String.valueOf(user.getChannelId()).equals(mChannel)) {
				synchronized (mUsers) {
					TokTvUser aux = TokTvXmppClient.getInstance().buildUser(user.getName());
					if (!mUser.equals(aux) && mUsers.contains(aux)) {
						mUsers.remove(aux);
						for (CallListener l : mCallListeners) l.onUserDisonnected(aux);
					}
				}
			}
		}

		@Override
		public void onUserStateUpdated(User user) throws RemoteException {
		}

		@Override
		public void onUserTalkStateUpdated(User user) throws RemoteException {
		}
	}
}
