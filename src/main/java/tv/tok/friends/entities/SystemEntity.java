/*
 * Adapts a user-search result into a contact list entry where the id doubles as the only email
 * address. Equality, hashing and tie-breaks all use the id. Sorting is by display name, with empty
 * names pushed to the end.
 */
package tv.tok.friends.entities;

import java.util.ArrayList;
import java.util.List;

import tv.tok.usersearch.User;

public class SystemEntity extends User implements ContactEntity, Comparable<tv.tok.friends.entities.ListEntity> {

    public SystemEntity(String id, String displayName, String pictureUrl) {
        super(id, displayName, pictureUrl);
    }

    @Override
    public int getType() {
        return ListTypes.TYPE_SYSTEM.ordinal();
    }

    @Override
    public boolean equals(Object object) {
        // Only the id counts, so two entries with different display names but one id collapse into
        // one in a set.
        return object != null
                &&object instanceof SystemEntity
                && this.getId().equals(((SystemEntity) object).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public int compareTo(tv.tok.friends.entities.ListEntity another) {
        int compare;
        // Throws ClassCastException if another is not a SystemEntity.
        SystemEntity system = (SystemEntity) another;

        // Compare displayname result
        compare = this.getName().compareTo(system.getName());

        // Empty names sort last: comparing "" with "Ann" gives a negative value, which is replaced
        // by 1; equal names fall through to the id.
        if (compare != 0) {
            if (this.getName().length() == 0) {
                compare = 1;
            } else if (system.getName().length() == 0) {
                compare = -1;
            }
        } else {
            // if display name is equal, compare user id
            compare = this.getId().compareTo(system.getId());
        }

        return compare;
    }

    @Override
    public String getName() {
        return getDisplayName();
    }

    @Override
    public List<String> getEmails() {
        List<String> emails = new ArrayList<>();
        // Builds a new one-element list on each call, holding the id as the email.
        emails.add(this.getId());
        return emails;
    }

    @Override
    public boolean hasEmailStartingWith(String constraint) {
        return getId().startsWith(constraint);
    }
}
