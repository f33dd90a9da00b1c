/*
 * Builds a list of the device's address-book contacts that have at least one email address or
 * phone number, read through the platform contacts provider. getPhonebookContacts first loads
 * every contact row into a map keyed by contact id. loadEmails and loadPhones then each run their
 * own query and attach values to the entity with the matching id, and validContacts drops entities
 * left with neither. The id map is the state that links the three queries, so the contact query
 * has to run first; email or phone rows whose id is not in the map are ignored.
 */
package tv.tok.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.tok.friends.entities.PhonebookEntity;

public class PhonebookUtils
{

    /**
     * Contacts table and the columns read from it: the row id used as the map key, the display
     * name and the photo URI.
     */
    private static Uri QUERY_URI = ContactsContract.Contacts.CONTENT_URI;
    private static String CONTACT_ID = ContactsContract.Contacts._ID;
    private static String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;

    /**
     * Email data table, where each row holds the owning contact's id and one address.
     */
    private static Uri EMAIL_CONTENT_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
    private static String EMAIL_CONTACT_ID = ContactsContract.CommonDataKinds.Email.CONTACT_ID;
    private static String EMAIL_DATA = ContactsContract.CommonDataKinds.Email.DATA;

    /**
     * Phone data table, laid out like the email one with one number per row.
     */
    private static String PHONE_NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
    private static Uri PHONE_CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private static String PHONE_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;

    /**
     * Column name given as a plain string; it is projected and read from the contacts query
     * together with the id and name.
     */
    private static String PHOTO_URI = "photo_uri";

    /**
     * Returns a new list of contacts with at least one email or number, in HashMap iteration
     * order, which is not defined. If the contacts query yields a null cursor, the map stays empty
     * and the result is an empty list, although the email and phone queries still run.
     */
    public static List<PhonebookEntity> getPhonebookContacts(Context context)
    {

        // Keyed by contact id, so a repeated id replaces the earlier entity and each id maps to
        // one entity.
        Map<String, PhonebookEntity> mapping = new HashMap<String, PhonebookEntity>();

        // Get the contacts
        ContentResolver cr = context.getContentResolver();
        String[] projection = {CONTACT_ID,
                               DISPLAY_NAME,
                               PHOTO_URI};
        Cursor cursor = cr.query(QUERY_URI, projection, null, null, null);
        // The null check covers a provider that returns no cursor; the loop then does not run.
        while (cursor != null && cursor.moveToNext())
        {
            String id = cursor.getString(cursor.getColumnIndex(CONTACT_ID));
            String name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
            String photoUri = cursor.getString(cursor.getColumnIndex(PHOTO_URI));

            mapping.put(id, new PhonebookEntity(name, photoUri));
        }
        if (cursor != null)
        {
            cursor.close();
        }

        // fill in the emails
        loadEmails(context, mapping);

        // fill in the numbers
        loadPhones(context, mapping);

        // return only those who have at least one email or phone
        return new ArrayList<PhonebookEntity>(validContacts(mapping.values()));
    }

    /**
     * Adds each non-empty email row to the already-loaded contact with the same id. A contact with
     * several addresses gets one addEmail call per row, and rows for ids that are not in the map
     * are skipped.
     */
    private static void loadEmails(Context context, Map<String, PhonebookEntity> contacts)
    {
        ContentResolver cr = context.getContentResolver();

        String[] projection = {EMAIL_CONTACT_ID,
                               EMAIL_DATA};

        // Excludes rows whose address is stored as an empty string.
        String selection = EMAIL_DATA + " NOT LIKE ''";
        Cursor cursor = cr.query(EMAIL_CONTENT_URI, projection, selection, null, null);
        while (cursor.moveToNext())
        {
            String id = cursor.getString(cursor.getColumnIndex(EMAIL_CONTACT_ID));
            String email = cursor.getString(cursor.getColumnIndex(EMAIL_DATA));

            PhonebookEntity contact = contacts.get(id);
            if (contact != null)
            {
                contact.addEmail(email);
            }
        }

        cursor.close();
    }

    /**
     * Does for phone numbers what loadEmails does for addresses, calling addNumber once per
     * matching row.
     */
    private static void loadPhones(Context context, Map<String, PhonebookEntity> contacts)
    {
        ContentResolver cr = context.getContentResolver();

        String[] projection = {PHONE_CONTACT_ID,
                               PHONE_NUMBER};

        // Same filter as for emails: rows whose number is stored as an empty string are skipped.
        String selection = PHONE_NUMBER + " NOT LIKE ''";
        Cursor cursor = cr.query(PHONE_CONTENT_URI, projection, selection, null, null);
        while (cursor.moveToNext())
        {
            String id = cursor.getString(cursor.getColumnIndex(PHONE_CONTACT_ID));
            String number = cursor.getString(cursor.getColumnIndex(PHONE_NUMBER));

            PhonebookEntity contact = contacts.get(id);
            if (contact != null)
            {
                contact.addNumber(number);
            }
        }

        cursor.close();
    }

    /**
     * Keeps entities whose email or number collection is non-empty, in input order. For example, a
     * contact with zero emails and one number stays, while one with zero of each is dropped.
     */
    private static Collection<PhonebookEntity> validContacts(Collection<PhonebookEntity> contacts)
    {
        List<PhonebookEntity> valid = new ArrayList<PhonebookEntity>();

        for (PhonebookEntity contact : contacts)
        {
            if (contact.getEmails().size() > 0 || contact.getNumbers().size() > 0)
            {
                valid.add(contact);
            }
        }

        return valid;
    }

}
