/*
 * A list entry that also exposes its email addresses and a prefix test on them.
 */
package tv.tok.friends.entities;

import java.util.List;

public interface ContactEntity extends ListEntity {

    List<String> getEmails();

    boolean hasEmailStartingWith(String constraint);

}
