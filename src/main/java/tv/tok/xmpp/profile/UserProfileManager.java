package tv.tok.xmpp.profile;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smackx.packet.VCard;

import tv.tok.Globals;
import tv.tok.utils.IOUtils;
import tv.tok.utils.MD5Utils;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.TokTvUser;
import tv.tok.xmpp.TokTvXmppClient;

/**
 * Manages user profile data.
 */
public class UserProfileManager {

    // base class name for logging
    private static final String LOG_TAG = Globals.BASE_LOG_TAG + ".UserProfileManager";

    // singleton instance
    private static final UserProfileManager instance = new UserProfileManager();

    // expire interval (in milliseconds)
    private static long CACHE_ENTRY_DURATION = 1000L * 60 * 60 * 24;

    // handler used for thread synchronizing
    private Handler mHandler;

    // directory for caching user profile data
    private File mCachedUserProfilesDir;

    // executor used for running download tasks
    private ThreadPoolExecutor mExecutor;

    // list of users that are pending download
    private List<TokTvUser> mPendingDownloadUsers;

    // user profile data listeners
    private Map<TokTvUser, List<UserProfileDataListener>> mDataListeners;

    // user profile picture listeners
    private Map<TokTvUser, List<UserProfilePictureListener>> mPictureListeners;

    /**
     * Returns the singleton instance.
     *
     * @return the singleton instance
     */
    public static UserProfileManager getInstance() {
        // The instance is built when the class loads, and its constructor reads Globals.CONTEXT,
        // so that must be set before first use.
        return instance;
    }

    /**
     * Constructor.
     */
    private UserProfileManager() {
        // create the handler
        mHandler = new Handler(Looper.getMainLooper());

        // determine the cache dir
        mCachedUserProfilesDir = new File(Globals.CONTEXT.getCacheDir(), Globals.ENVIRONMENT_ID + "/toktv-userprofiles");

        // create the executor for downloading tasks
        mExecutor = new ThreadPoolExecutor(0, // min pool size
                2,  // max pool size
                10, // keepalive time
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        //  user lists
        mPendingDownloadUsers = new ArrayList<TokTvUser>();
        // Both maps are keyed by TokTvUser equality and are guarded by synchronizing on the map
        // itself. Registering the same listener twice stores it twice.
        mDataListeners = new HashMap<TokTvUser, List<UserProfileDataListener>>();
        mPictureListeners = new HashMap<TokTvUser, List<UserProfilePictureListener>>();
    }

    /**
     * Registers the data and/or picture listeners for the specified user, notifying them
     * with cached information first (if available).
     *
     * @param user the user
     * @param dataListener the data listener
     * @param pictureListener the picture listener
     */
    public void registerListeners(TokTvUser user, UserProfileDataListener dataListener, UserProfilePictureListener pictureListener) {
        registerListeners(user, true, dataListener, pictureListener);
    }

    /**
     * Registers the data and/or picture listeners for the specified user, optionally notifying
     * them with cached information first (if available).
     *
     * @param user the user
     * @param useCache true if we should attempt to load cached information first, or false otherwise
     * @param dataListener the data listener
     * @param pictureListener the picture listener
     */
    public void registerListeners(TokTvUser user, boolean useCache, UserProfileDataListener dataListener, UserProfilePictureListener pictureListener) {
        // Cached data is delivered before the listener is added to the map. A download is then
        // enqueued when nothing was cached or the entry has expired. With useCache false, profile
        // stays null, so a download is always enqueued.
        UserProfile profile = null;
        if (useCache) {
            // try loading cached profile data
            profile = loadCachedUserProfileData(user);
            if (profile != null) {
                if (dataListener != null) {
                    // On the main thread this callback runs synchronously, before the listener is
                    // registered.
                    notifyDataChanged(dataListener, user, profile);
                }
            }

            // try loading the cached picture data
            byte[] picture = loadCachedUserPicture(user);
            if (picture != null) {
                if (pictureListener != null) {
                    notifyPictureChanged(pictureListener, user, picture);
                }
            }
        }

        // add listeners
        if (dataListener != null) {
            synchronized (mDataListeners) {
                List<UserProfileDataListener> dataListeners = mDataListeners.get(user);
                if (dataListeners == null) {
                    dataListeners = new ArrayList<UserProfileDataListener>();
                    mDataListeners.put(user, dataListeners);
                }
                dataListeners.add(dataListener);
            }
        }
        if (pictureListener != null) {
            synchronized (mPictureListeners) {
                List<UserProfilePictureListener> pictureListeners = mPictureListeners.get(user);
                if (pictureListeners == null) {
                    pictureListeners = new ArrayList<UserProfilePictureListener>();
                    mPictureListeners.put(user, pictureListeners);
                }
                pictureListeners.add(pictureListener);
            }
        }

        // if we don't have the profile data or if it's expired, enqueue the download
        if (profile == null || System.currentTimeMillis() >= profile.expireTimestamp) {
            enqueueUserProfileDownload(user);
        }
    }

    /**
     * Unregisters the specified listeners for the specified user
     *
     * @param user the user
     * @param dataListener the data listener
     * @param pictureListener the picture listener
     */
    public void unregisterListeners(TokTvUser user, UserProfileDataListener dataListener, UserProfilePictureListener pictureListener) {
        if (dataListener != null) {
            synchronized (mDataListeners) {
                List<UserProfileDataListener> dataListeners = mDataListeners.get(user);
                if (dataListeners != null) {
                    // This removes a single occurrence. An emptied list is dropped from the map,
                    // so a later registration starts a fresh list.
                    dataListeners.remove(dataListener);
                    if (dataListeners.size() == 0) {
                        mDataListeners.remove(user);
                    }
                }
            }
        }
        if (pictureListener != null) {
            synchronized (mPictureListeners) {
                List<UserProfilePictureListener> pictureListeners = mPictureListeners.get(user);
                if (pictureListeners != null) {
                    pictureListeners.remove(pictureListener);
                    if (pictureListeners.size() == 0) {
                        mPictureListeners.remove(user);
                    }
                }
            }
        }
    }

    /**
     * Enqueues download for the specified user's profile if there is a new picture hash
     *
     * @param user the user
     * @param pictureHash the new picture hash
     */
    public void enqueueUserProfileDownload(TokTvUser user, String pictureHash) {
        // The cache is read under the same lock that onVCardUpdateAvailable holds while it writes,
        // so the hash comparison never sees a half-written entry. The nested enqueue re-enters
        // this lock, which Java monitors allow.
        synchronized (mPendingDownloadUsers) {
            UserProfile profile = loadCachedUserProfileData(user);
            if (profile == null || !StringUtils.nullSafeEquals(profile.pictureHash, pictureHash)) {
                enqueueUserProfileDownload(user, 1);
            }
        }
    }

    /**
     * Enqueues download for the specified user's profile
     *
     * @param user the user
     */
    public void enqueueUserProfileDownload(TokTvUser user) {
        enqueueUserProfileDownload(user, 1);
    }

    /**
     * Enqueues download for the specified user's profile
     *
     * @param user the user
     * @param attempt the attempt number
     */
    private void enqueueUserProfileDownload(TokTvUser user, int attempt) {
        // Only one download per user is in flight. A request for a user already pending is
        // dropped, not queued.
        synchronized (mPendingDownloadUsers) {
            if (!mPendingDownloadUsers.contains(user)) {
                mPendingDownloadUsers.add(user);
                // With a core size of 0 and an unbounded queue, the pool keeps a single worker, so
                // downloads run one at a time.
                mExecutor.execute(new UserProfileDownloader(user, attempt));
            }
        }
    }

    /**
     * Loads and returns the cached profile data for the specified user
     *
     * @param user the user
     * @return the cached profile data for the specified user, or null if not found
     */
    public UserProfile loadCachedUserProfileData(TokTvUser user) {
        // Only the names, picture hash and expiry come from the file. The user id and email are
        // always taken from the TokTvUser.
        Properties data = IOUtils.loadProperties(getUserProfileCacheDataFile(computeUserHash(user)));
        UserProfile profile = null;
        if (data != null) {
            profile = new UserProfile();
            profile.user = user.getUser();
            profile.email = user.getEmail();
            profile.firstName = data.getProperty("firstName");
            profile.lastName = data.getProperty("lastName");
            profile.nickName = data.getProperty("nickName");
            profile.pictureHash = data.getProperty("pictureHash");
            try {
                profile.expireTimestamp = Long.parseLong(data.getProperty("expireTimestamp"));
            } catch (NumberFormatException e) {
                // missing or invalid timestamp, treat the entry as expired
                profile.expireTimestamp = 0;
            }
        }
        return profile;
    }

    /**
     * Saves the specified profile data for the specified user
     *
     * @param user the user
     * @param profile the profile data
     */
    private void saveCachedUserProfileData(TokTvUser user, UserProfile profile) {
        Properties data = new Properties();
        if (profile.firstName != null) {
            data.setProperty("firstName", profile.firstName);
        }
        if (profile.lastName != null) {
            data.setProperty("lastName", profile.lastName);
        }
        if (profile.nickName != null) {
            data.setProperty("nickName", profile.nickName);
        }
        if (profile.pictureHash != null) {
            data.setProperty("pictureHash", profile.pictureHash);
        }
        // Null fields are left out, so loading returns null for them. The expiry is always
        // written; an unparsable or missing value loads as 0, which counts as expired.
        data.setProperty("expireTimestamp", String.valueOf(profile.expireTimestamp));
        File file = getUserProfileCacheDataFile(computeUserHash(user));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        IOUtils.saveProperties(data, file);
    }

    /**
     * Updates the current logged user profile data.
     */
    public void updateUserProfile(final TokTvUser user, String firstName, String lastName, String nickName, final byte[] picture, final Runnable onSuccess, final Runnable onFailure) {
        final VCard vcard = new VCard();
        vcard.setFirstName(firstName);
        vcard.setLastName(lastName);
        vcard.setNickName(nickName);
        vcard.setAvatar(picture);
        // On success the cache, the global profile and the listeners are updated from the returned
        // vcard before onSuccess runs. Both outcome callbacks are always posted to the main
        // thread, never run inline.
        TokTvXmppClient.getInstance().saveUserVCard(vcard, new TokTvXmppClient.VCardOperationCallback() {
            @Override
            public void onOperationCompleted(VCard vcard) {
                onVCardUpdateAvailable(user, vcard);
                if (onSuccess != null) {
                    mHandler.post(onSuccess);
                }
            }

            @Override
            public void onOperationFailed(Exception exception) {
                Log.e(LOG_TAG, "error updating vcard", exception);
                if (onFailure != null) {
                    mHandler.post(onFailure);
                }
            }
        });
    }

    /**
     * Loads and returns the cached profile picture for the specified user
     *
     * @param user the user
     * @return the cached profile profile picture, or null if not found
     */
    public byte[] loadCachedUserPicture(TokTvUser user) {
        byte[] picture = null;
        File file = getUserProfileCachePictureFile(computeUserHash(user));
        if (file.exists()) {
            try {
                picture = IOUtils.readAll(file);
            } catch (IOException e) {
                // A read error is logged and treated as no cached picture.
                Log.e(LOG_TAG, "error while reading file " + file.getAbsolutePath(), e);
            }
        }
        return picture;
    }

    /**
     * Saves the specified picture data for the specified user
     *
     * @param user the user
     * @param picture the picture
     */
    private void saveCachedUserPicture(TokTvUser user, byte[] picture) {
        File file = getUserProfileCachePictureFile(computeUserHash(user));
        // A null or empty picture deletes the cached file, so an old image is not served later.
        if (picture != null && picture.length != 0) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(picture);
            } catch (IOException e) {
                Log.e(LOG_TAG, "unable to save profile picture", e);
                IOUtils.safeClose(fos);
                fos = null;
                file.delete();
            } finally {
                IOUtils.safeClose(fos);
            }
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Returns the cache directory for the specified user hash.
     *
     * @param userHash the user hash
     * @return the cache directory for the specified user hash
     */
    private File getUserProfileCacheDir(String userHash) {
        return new File(mCachedUserProfilesDir, userHash);
    }

    /**
     * Returns the user profile data file for the specified user hash.
     *
     * @param userHash the user hash
     * @return the user profile data file for the specified user hash
     */
    private File getUserProfileCacheDataFile(String userHash) {
        return new File(getUserProfileCacheDir(userHash), "data.properties");
    }

    /**
     * Returns the user profile picture file for the specified user hash.
     *
     * @param userHash the user hash
     * @return the user profile picture file for the specified user hash
     */
    private File getUserProfileCachePictureFile(String userHash) {
        return new File(getUserProfileCacheDir(userHash), "picture.jpg");
    }

    /**
     * Returns the MD5 hash of the specified user.
     *
     * @param user the user
     * @return the MD5 hash of the specified user
     */
    private String computeUserHash(TokTvUser user) {
        // The cache directory is named after the hash of the user string, so the user string
        // itself never becomes a path segment.
        return MD5Utils.compute(user.getUser());
    }

    private boolean safeEquals(String s1, String s2) {
        // Two nulls count as equal; a null and a non-null never do.
        return s1 == null ? s2 == null : s2 != null && s1.equals(s2);
    }

    private boolean sameData(UserProfile objA, UserProfile objB) {
        if (objA == null) {
            return objB == null;
        }

        if (objB == null) {
            return false;
        }

        if (!safeEquals(objA.user, objB.user)) {
            return false;
        }

        if (!safeEquals(objA.firstName, objB.firstName)) {
            return false;
        }

        if (!safeEquals(objA.lastName, objB.lastName)) {
            return false;
        }

        if (!safeEquals(objA.nickName, objB.nickName)) {
            return false;
        }

        if (!safeEquals(objA.user, objB.user)) {
            return false;
        }

        return true;
    }

    /**
     * Private class to download the user profile information for a given user and update all listeners and the cache
     */
    private class UserProfileDownloader implements Runnable {

        // the user
        private TokTvUser mUser;

        // the attempt number
        private int mAttempt;

        /**
         * Constructor.
         *
         * @param user the user
         * @param attempt the attempt number
         */
        public UserProfileDownloader(TokTvUser user, int attempt) {
            mUser = user;
            mAttempt = attempt;
        }

        @Override
        public void run() {
            VCard vcard = null;
            try {
                try {
                    // load the user's vcard (null loads the logged user's own)
                    if (mUser.equals(Globals.CURRENT_LOGGED_USER)) {
                        vcard = TokTvXmppClient.getInstance().loadVCard(null);
                    } else {
                        vcard = TokTvXmppClient.getInstance().loadVCard(mUser.getUser());
                    }
                } catch (Exception e) {
                    // Failed loads are rescheduled for attempts 1 to 4, with delays of 3000 *
                    // attempt ms (3 s, 6 s, 9 s, 12 s). A failure on attempt 5 ends the retries.
                    // The delay is posted on the main looper, so no pool thread sleeps while
                    // waiting.
                    if (mAttempt < 5) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enqueueUserProfileDownload(mUser, mAttempt + 1);
                            }
                        }, 3000L * mAttempt);
                    }
                    return;
                }
            } finally {
                // This runs on both success and failure, so the user leaves the pending list
                // before the delayed retry fires. If the user were still listed, the retry's
                // enqueue would see it as pending and drop it.
                synchronized (mPendingDownloadUsers) {
                    mPendingDownloadUsers.remove(mUser);
                }
            }

            onVCardUpdateAvailable(mUser, vcard);
        }
    }

    /**
     * Updates the cache and the current logged user profile with the specified vcard, and
     * notifies the listeners of changed data and/or picture.
     *
     * @param user the user
     * @param vcard the vcard, or null
     */
    private void onVCardUpdateAvailable(TokTvUser user, VCard vcard) {
        UserProfile profileData;
        byte[] picture = null;
        boolean profileDataUpdated;
        boolean profilePictureUpdated = false;
        // Holding the pending-list lock keeps this read-compare-write of the cache files from
        // interleaving with another update or with the picture-hash check in
        // enqueueUserProfileDownload(user, pictureHash).
        synchronized (mPendingDownloadUsers) {
            UserProfile cachedData = loadCachedUserProfileData(user);

            profileData = new UserProfile();
            profileData.user = user.getUser();
            profileData.email = user.getEmail();
            if (vcard != null) {
                profileData.firstName = vcard.getFirstName();
                profileData.lastName = vcard.getLastName();
                profileData.nickName = vcard.getNickName();
                profileData.pictureHash = vcard.getAvatarHash();
            }
            // The new entry expires 24 hours after now. Every update, even an unchanged one,
            // pushes the expiry forward.
            profileData.expireTimestamp = System.currentTimeMillis() + CACHE_ENTRY_DURATION;

            // check if data is equal
            profileDataUpdated = !sameData(cachedData, profileData);

            // check if picture is equal
            if (cachedData == null || !safeEquals(cachedData.pictureHash, profileData.pictureHash)) {
                profilePictureUpdated = true;
                if (vcard != null) {
                    picture = vcard.getAvatar();
                }
                saveCachedUserPicture(user, picture);
                if (picture != null && picture.length != 0 && !getUserProfileCachePictureFile(computeUserHash(user)).exists()) {
                    // picture not stored, so keep no hash and let a later update fetch it again
                    profileData.pictureHash = null;
                }
            }

            // save the cached profile data
            saveCachedUserProfileData(user, profileData);
        }

        // update the current logged user profile
        if (user.equals(Globals.CURRENT_LOGGED_USER)) {
            Globals.CURRENT_LOGGED_USER_PROFILE = profileData;

            // force a global presence update
            TokTvXmppClient.getInstance().sendPresence();
        }

        // notify the data listeners
        if (profileDataUpdated) {
            // The listeners are copied while the lock is held, so callbacks run outside the lock.
            // A callback may then register or unregister listeners without changing the list being
            // iterated.
            UserProfileDataListener[] dataListeners = null;
            synchronized (mDataListeners) {
                List<UserProfileDataListener> list = mDataListeners.get(user);
                if (list != null && list.size() > 0)
                    dataListeners = list.toArray(new UserProfileDataListener[list.size()]);
            }

            if (dataListeners != null) {
                for (UserProfileDataListener dataListener : dataListeners) {
                    notifyDataChanged(dataListener, user, profileData);
                }
            }
        }

        // notify the picture listeners
        if (profilePictureUpdated) {
            UserProfilePictureListener[] pictureListeners = null;
            synchronized (mPictureListeners) {
                List<UserProfilePictureListener> list = mPictureListeners.get(user);
                if (list != null && list.size() > 0)
                    pictureListeners = list.toArray(new UserProfilePictureListener[list.size()]);
            }

            if (pictureListeners != null) {
                for (UserProfilePictureListener pictureListener : pictureListeners) {
                    notifyPictureChanged(pictureListener, user, picture);
                }
            }
        }
    }

    /**
     * Notifies the specified listener that new user profile data is available.
     *
     * @param listener the listener
     * @param user the user
     * @param profile the profile data
     */
    private void notifyDataChanged(final UserProfileDataListener listener, final TokTvUser user, final UserProfile profile) {
        // if in UI/main thread, then notify directly, otherwise post to Handler
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            listener.onUserProfileDataChanged(user, profile);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserProfileDataChanged(user, profile);
                }
            });
        }
    }

    /**
     * Notifies the specified listener that new user profile picture is available.
     *
     * @param listener the listener
     * @param user the user
     * @param picture the picture data
     */
    private void notifyPictureChanged(final UserProfilePictureListener listener, final TokTvUser user, final byte[] picture) {
        // if in UI/main thread, then notify directly, otherwise post to Handler
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            listener.onUserProfilePictureChanged(user, picture);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserProfilePictureChanged(user, picture);
                }
            });
        }
    }
}
