package tv.tok.xmpp.profile;

import tv.tok.xmpp.TokTvUser;

/**
 * Notifies of user profile picture updates.
 */
public interface UserProfilePictureListener {

    /**
     * Notifies that new user profile picture data is available.
     *
     * @param user the user
     * @param picture the updated picture data
     */
    void onUserProfilePictureChanged(TokTvUser user, byte[] picture);
}
