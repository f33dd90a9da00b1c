package tv.tok.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

import tv.tok.Globals;
import tv.tok.TokTv;
import tv.tok.TokTvMessageActivity;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.ContactsLogger;
import tv.tok.xmpp.SoundCarouselLoaderHelper;
import tv.tok.xmpp.TokTvUser;
import tv.tok.xmpp.TokTvXmppClient;
import tv.tok.xmpp.XmppLoginCallback;
import tv.tok.xmpp.XmppRequestCallback;
import tv.tok.xmpp.data.UserDataStorageManager;
import tv.tok.xmpp.profile.UserProfileManager;
import tv.tok.xmpp.providers.InitCallProvider;
import tv.tok.xmpp.providers.LoginMessageProvider;
import tv.tok.xmpp.requests.XmppRequest;

public class TokTvLoginCallback extends XmppLoginCallback {

	public interface ActiveInvitationsListener {
		
		public void onPendingInvite(String inviter, String server, String port, String node, String channel);
		
		public void onRejoinCall_Invited(String inviter, String server, String port, String node, String channel);
		
		public void onRejoinCall_Owner(String server, String port, String node, String channel, TokTvUser[] recipients);
		
	}
	
	private static String LOG_TAG = Globals.BASE_LOG_TAG+".TokTvLoginCallback";
	
	/**
	 * Shared by all instances. While it is null, any active invitations that are found are
	 * dropped.
	 */
	private static ActiveInvitationsListener sActiveInvitationsListener;
	
	public static void setActiveInvitationsListener(ActiveInvitationsListener listener) {
		sActiveInvitationsListener = listener;
	}
	
	public interface DataLoadedCallback {
		public void onDataLoaded();
		public void onDataLoadingFailure();
	}
	private DataLoadedCallback mCallback;
	
	private Context mContext;
	private String mEmail;
	private String mPassword;
	private boolean mPasswordCanBeChanged;
	
	public TokTvLoginCallback(Context ctx, String email, String password, boolean passwordCanBeChanged) {
		super();
		mContext = ctx;
		mEmail = email;
		mPassword = password;
		mPasswordCanBeChanged = passwordCanBeChanged;
	}
	
	public void setDataLoadedCallback(DataLoadedCallback in) {
		mCallback = in;
	}
	
	@Override
	public void onSuccess(String message) {

		// save email & password in preferences
		UserDataStorageManager.getInstance().writeEmail(mContext, mEmail);
		UserDataStorageManager.getInstance().writePassword(mContext, mPassword);
		UserDataStorageManager.getInstance().writePasswordCanBeChanged(mContext, mPasswordCanBeChanged);
		
		// send presence
		TokTvXmppClient.getInstance().sendPresence();
		
		// login message
		getLoginMessage();
		
		// set push registration id
		setPushRegistrationId();
		
		// build current logged user from login email
		TokTvUser user = new TokTvUser();
		user.setUser(mEmail.replaceAll("@", "\\\\40")+"@"+Globals.XMPP_SERVER);
		user.setEmail(mEmail);
		Globals.CURRENT_LOGGED_USER = user;
		
		// enqueue user profile download to refresh current logged user
		UserProfileManager.getInstance().enqueueUserProfileDownload(user);
		
		// enqueue load friends list
		TokTvXmppClient.getInstance().loadFriends();
		
		// load sounds list
		SoundCarouselLoaderHelper.loadSoundCarouselIfNeeded(mContext, null, null);
		
		// load active invitations
		loadActiveInvitations();
		
		// log email addresses
		ContactsLogger.logEmailAddresses(mContext);
		
		// This class never calls onDataLoadingFailure.
		if(mCallback != null) {
			mCallback.onDataLoaded();
		}
		
	}

	@Override
	public void onFailure(String message, Exception ex) {
		super.onFailure(message, ex);
	}
	
	private void getLoginMessage() {
		
		TokTvXmppClient.getInstance().loginMessage(new XmppRequestCallback() {
			
			@Override
			public void onSuccess(XmppRequest request, IQ iq) {
				
				LoginMessageProvider.LoginMessageIQ msgIQ = (LoginMessageProvider.LoginMessageIQ) iq;
				
				// display login message
				if (msgIQ.message != null && msgIQ.message.length() > 0) {
					Intent intent = new Intent(mContext, TokTvMessageActivity.class);
					intent.putExtra("type", "inline");
					intent.putExtra("message", msgIQ.message);
					mContext.startActivity(intent);
				}
				
				SharedPreferences prefs = Globals.getEnvironmentPreferences(mContext);
				SharedPreferences.Editor e = prefs.edit();

				// save ga custom dimensions in prefs
				if (msgIQ.analytics != null) {
					for (LoginMessageProvider.AnalyticsItem item : msgIQ.analytics) {
						e.putString("ga.customDimensionValue."+item.index, item.value);
					}
				}
				
				// save audio settings in prefs
				if (msgIQ.audio != null) {
					// A missing or empty codec removes the override, so a value from an earlier
					// login does not persist. When audio is absent, earlier values are kept.
					if (msgIQ.audio.codec != null && msgIQ.audio.codec.length() > 0) {
						e.putString("mumble.forceCodec", msgIQ.audio.codec);
					}
					else {
						e.remove("mumble.forceCodec");
					}
					
					// A quality that is unparsable, zero or negative removes the bitrate override.
					int bitrate = 0;
					try {
						bitrate = Integer.parseInt(msgIQ.audio.quality);
					}
					catch (Exception ex) {
						bitrate = 0;
					}
					if (bitrate > 0) {
						e.putInt("mumble.forceBitrate", bitrate);
					}
					else {
						e.remove("mumble.forceBitrate");
					}

					float threshold = -1;
					try {
						threshold = Float.parseFloat(msgIQ.audio.threshold);
					}
					catch (Exception ex) {
						threshold = -1;
					}
					// Only values from 0 to 1 inclusive are stored. NaN fails both comparisons and
					// is removed.
					if (threshold >= 0 && threshold <= 1) {
						e.putFloat("mumble.forceThreshold", threshold);
					}
					else {
						e.remove("mumble.forceThreshold");
					}
				}
				
				// One commit applies all analytics and audio changes together.
				e.commit();
				
			}
			
			@Override
			public void onFailure(String message, Exception ex) {
				Log.e(Globals.XMPP_LOG_TAG, message, ex);
			}
		});
		
	}
	
	private void setPushRegistrationId() {
		try {
			// Failures are logged and swallowed so they do not abort the rest of onSuccess.
			String deviceToken = TokTv.getGCMDeviceToken(mContext);
			if (StringUtils.validString(deviceToken)) {
				TokTvXmppClient.getInstance().sendDeviceToken(deviceToken, null);
			}
		}
		// log and ignore exception
		catch (Exception ex) {
			Log.e(LOG_TAG, "unable to push registration id", ex);
		}
	}
	
	private void loadActiveInvitations() {
		try {
			TokTvXmppClient.getInstance().loadActiveInvitations(new XmppRequestCallback() {
				@Override
				public void onFailure(String message, Exception ex) {
					Log.e(LOG_TAG, "unable to load active invitations: "+message, ex);
				}
				
				@Override
				public void onSuccess(XmppRequest request, IQ iq) {
					// Responses of any other type are ignored. A non-null inviter means an
					// incoming invitation. Otherwise, a non-empty invitees list means this user
					// owns the call.
					if (iq instanceof InitCallProvider.InitCallIQ) {
						InitCallProvider.InitCallIQ cIq = (InitCallProvider.InitCallIQ) iq;
						if (cIq.containsRoomDetails()) {
							String inviter = cIq.inviter;
							List<String> invitees = cIq.invitees;
							String claimed = cIq.claimed;

							if (inviter != null) {
								if (sActiveInvitationsListener != null) {
									// active invitation found - ask user what he wants to do
									if(claimed != null && claimed.equalsIgnoreCase("yes")) {
										// invitee can rejoin
										sActiveInvitationsListener.onRejoinCall_Invited(inviter, cIq.server, cIq.port, cIq.node, cIq.channel);
									}
									else {
										sActiveInvitationsListener.onPendingInvite(inviter, cIq.server, cIq.port, cIq.node, cIq.channel);
									}
								}
							}
							else if (invitees.size() != 0) {
								if (sActiveInvitationsListener != null) {
									// active outgoing invitation found - ask user what he wants to do
									List<TokTvUser> list = new ArrayList<TokTvUser>();
									for (String aux : invitees) {
										TokTvUser user = TokTvXmppClient.getInstance().buildUser(aux);
										// Duplicate invitees are skipped, using TokTvUser
										// equality.
										if (!list.contains(user)) {
											list.add(user);
										}
									}
									sActiveInvitationsListener.onRejoinCall_Owner(cIq.server, cIq.port, cIq.node, cIq.channel, list.toArray(new TokTvUser[list.size()]));
								}
							}
						}
					}
				}
			});
		}
		// log and ignore exception
		catch (Exception ex) {
			Log.e(LOG_TAG, "unable to load active invitations", ex);
		}
	}

}
