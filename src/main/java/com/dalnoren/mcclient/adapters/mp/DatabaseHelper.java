/*
 * Builds the messaging-protocol SQLite database by running SQL statements from a string-array
 * resource when the database is first created.
 */
package com.dalnoren.mcclient.adapters.mp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalnoren.mcclient.R;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept because onCreate runs later, on first open, and needs this context's resources.
     */
    private Context ctx;

    private static final String DATABASE_NAME = "MessagingProtocol.db";

    private static final int DATABASE_VERSION = 1;


    public DatabaseHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
        this.ctx = ctx;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] createCommands = this.ctx.getResources().getStringArray(R.array.mp_db_create);
        // Statements run in array order, so one that needs a table must come after the statement
        // creating it.
        for (String cmd : createCommands) {
            db.execSQL(cmd);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
