package tv.tok.xmpp.profile;

import tv.tok.xmpp.TokTvUser;

/**
 * Notifies of user profile data updates.
 */
public interface UserProfileDataListener {

    /**
     * Notifies that new user profile data is available.
     *
     * @param user the user
     * @param profile the updated data
     */
    void onUserProfileDataChanged(TokTvUser user, UserProfile profile);
}
