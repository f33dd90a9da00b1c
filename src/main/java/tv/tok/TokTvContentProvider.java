/*
 * Exposes two SQLite databases through ContentProvider CRUD calls, routed by the URI path. The
 * first path segment selects the helper: "users" gives the user database and "chats" gives the
 * chat database. The second segment is used verbatim as the table name. Each operation resolves
 * both and throws if either is missing. Writes then notify observers of the same URI, and plain
 * queries register that URI, so change-driven cursors refresh. Both helpers are created only when
 * TokTvConfig reports the SDK as enabled and initialized.
 */
package tv.tok;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.List;

import tv.tok.chat.ChatDatabaseHelper;
import tv.tok.user.UserDatabaseHelper;

public class TokTvContentProvider extends ContentProvider {

    /**
     * Stays null when onCreate found the SDK disabled or uninitialized. getDatabaseForPath then
     * returns null and every CRUD call throws.
     */
    private UserDatabaseHelper userDatabase;
    private ChatDatabaseHelper chatDatabase;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (TokTvConfig.isEnabled() && TokTvConfig.isInitialized(context)) {
            userDatabase = new UserDatabaseHelper(context);
            chatDatabase = new ChatDatabaseHelper(context);
        }
        // Returns true even when no database was opened, so the provider still loads.
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // For a path such as /chats/messages the segments are ["chats", "messages"], which selects
        // the chat database and table "messages".
        List<String> pathSegments = uri.getPathSegments();

        SQLiteOpenHelper database = getDatabaseForPath(pathSegments);
        if (database == null) {
            throw new RuntimeException("invalid uri (missing or invalid database)");
        }

        String tableName = getTableForPath(pathSegments);
        if (tableName == null) {
            throw new RuntimeException("invalid uri (missing table)");
        }

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor result;
        // With ?count=true the cursor has one row holding count(*), and the projection is ignored.
        // Values "false" or "0" count as false; the parameter is off when absent.
        if (uri.getBooleanQueryParameter("count", false)) {
            result = db.query(tableName, new String[]{"count(*)"}, selection, selectionArgs, null, null, sortOrder);
        } else {
            result = db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            // Registers the URI so this cursor is told when insert, update or delete notify the
            // same URI. Count queries skip this step.
            try {
                result.setNotificationUri(getContext().getContentResolver(), uri);
            } catch (Throwable ignore) {
            }
        }
        return result;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        List<String> pathSegments = uri.getPathSegments();

        SQLiteOpenHelper database = getDatabaseForPath(pathSegments);
        if (database == null) {
            throw new RuntimeException("invalid uri (missing or invalid database)");
        }

        String tableName = getTableForPath(pathSegments);
        if (tableName == null) {
            throw new RuntimeException("invalid uri (missing table)");
        }

        SQLiteDatabase db = database.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure, which is turned into an SQLException before
        // any notification is sent.
        long id = db.insert(tableName, null, values);
        if (id == -1) {
            throw new SQLException("Failed to insert row");
        }
        try {
            getContext().getContentResolver().notifyChange(uri, null);
        } catch (Throwable ignore) {
        }
        // The new row id is appended to the request URI: inserting into /chats/messages as row 42
        // returns /chats/messages/42.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> pathSegments = uri.getPathSegments();

        SQLiteOpenHelper database = getDatabaseForPath(pathSegments);
        if (database == null) {
            throw new RuntimeException("invalid uri (missing or invalid database)");
        }

        String tableName = getTableForPath(pathSegments);
        if (tableName == null) {
            throw new RuntimeException("invalid uri (missing table)");
        }

        SQLiteDatabase db = database.getWritableDatabase();
        int count = db.update(tableName, values, selection, selectionArgs);
        try {
            // Observers are notified even when count is 0 and no row changed.
            getContext().getContentResolver().notifyChange(uri, null);
        } catch (Throwable ignore) {
        }
        return count;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        List<String> pathSegments = uri.getPathSegments();

        SQLiteOpenHelper database = getDatabaseForPath(pathSegments);
        if (database == null) {
            throw new RuntimeException("invalid uri (missing or invalid database)");
        }

        String tableName = getTableForPath(pathSegments);
        if (tableName == null) {
            throw new RuntimeException("invalid uri (missing table)");
        }

        SQLiteDatabase db = database.getWritableDatabase();
        int count = db.delete(tableName, selection, selectionArgs);
        try {
            getContext().getContentResolver().notifyChange(uri, null);
        } catch (Throwable ignore) {
        }
        return count;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME types are reported for any URI.
        return null;
    }

    public SQLiteOpenHelper getDatabaseForPath(List<String> pathSegments) {
        if (pathSegments != null && pathSegments.size() > 0) {
            // Only the exact lowercase names "users" and "chats" match; any other first segment
            // returns null.
            switch (pathSegments.get(0)) {
                case "users":
                    return userDatabase;
                case "chats":
                    return chatDatabase;
            }
        }
        return null;
    }

    public String getTableForPath(List<String> pathSegments) {
        // At least two segments are needed. Segments after the second are ignored, and the name
        // goes to SQLite unchanged.
        return pathSegments != null && pathSegments.size() > 1 ? pathSegments.get(1) : null;
    }
}
