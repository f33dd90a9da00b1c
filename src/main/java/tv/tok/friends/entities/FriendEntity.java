/*
 * Wraps a chat user as a list entry whose display name starts as the user's email and can be
 * replaced later. Equality and hashing follow the wrapped user. Sorting puts available users ahead
 * of unavailable ones, then orders by display name.
 */
package tv.tok.friends.entities;

import tv.tok.xmpp.TokTvUser;

public class FriendEntity implements ListEntity {

    private TokTvUser user;
    private String displayName;

    public FriendEntity(TokTvUser user) {
        super();
        this.user = user;
        // The display name is the email until setDisplayName replaces it; getEmail still reads
        // from the user.
        this.displayName = user.getEmail();
    }

    public TokTvUser getUser() {
        return user;
    }

    public String getEmail() {
        return user.getEmail();
    }

    public boolean isAvailable() {
        return user.isAvailable();
    }

    @Override
    public int hashCode() {
        return user.hashCode();
    }

    /**
     * Two entries are equal when their users are, even if their display names differ, which
     * matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FriendEntity) {
            return user.equals(((FriendEntity) o).user);
        }
        return false;
    }

    /**
     * Against any entry that is not a FriendEntity this returns 0, so those stay tied. Between
     * friends, an available one sorts first whatever the names, and only equal availability falls
     * through to a case-sensitive display name comparison.
     */
    @Override
    public int compareTo(ListEntity another) {
        if (another instanceof FriendEntity) {
            TokTvUser anotherUser = ((FriendEntity)another).getUser();

            final boolean myselfAvailable = this.user.isAvailable();
            final boolean anotherAvailable = anotherUser.isAvailable();

            // Available goes first
            if (myselfAvailable && !anotherAvailable) {
                return -1;

            } else if (!myselfAvailable && anotherAvailable) {
                return 1;
            }
                // Alphabetic order second
            else {
                return displayName.compareTo(another.getName());
            }
        }
        return 0;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int getType() {
        return ListTypes.TYPE_FRIEND.ordinal();
    }

}
