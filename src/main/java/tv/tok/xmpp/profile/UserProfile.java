/*
 * Holds one user's name fields, email, picture hash and cache expiry time; the fields are
 * package-private so the profile manager in this package fills them from cached properties or a
 * downloaded vCard, while callers only read them through the getters and two display-name
 * builders.
 */
package tv.tok.xmpp.profile;

import tv.tok.utils.StringUtils;

/**
 * Immutable user profile data.
 */
public class UserProfile {

    // XMPP user
    String user;

    // user's personal information
    String firstName;
    String lastName;
    String nickName;

    // user's email
    String email;

    // hash of the picture
    String pictureHash;

    // expire timestamp of this entry
    long expireTimestamp;

    public String getId() {
        return this.user;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPictureHash() {
        return this.pictureHash;
    }

    /**
     * Returns the first non-empty field in the order first name, last name, nickname, email, user,
     * else an empty string; e.g. an empty first name with last name "Lee" gives "Lee".
     */
    public String getShortDisplayName() {
        return !StringUtils.isEmpty(this.firstName) ? this.firstName :
                !StringUtils.isEmpty(this.lastName) ? this.lastName :
                        !StringUtils.isEmpty(this.nickName) ? this.nickName :
                                !StringUtils.isEmpty(this.email) ? this.email :
                                        !StringUtils.isEmpty(this.user) ? this.user : "";
    }

    /**
     * Joins first and last name with one space only when both are non-empty ("Ann" and "Lee" give
     * "Ann Lee"); otherwise it falls back in the same order as the short name.
     */
    public String getLongDisplayName() {
        return !StringUtils.isEmpty(this.firstName) && !StringUtils.isEmpty(this.lastName) ? (this.firstName + " " + this.lastName) :
                !StringUtils.isEmpty(this.firstName) ? this.firstName :
                        !StringUtils.isEmpty(this.lastName) ? this.lastName :
                                !StringUtils.isEmpty(this.nickName) ? this.nickName :
                                        !StringUtils.isEmpty(this.email) ? this.email :
                                                !StringUtils.isEmpty(this.user) ? this.user : "";
    }
}
