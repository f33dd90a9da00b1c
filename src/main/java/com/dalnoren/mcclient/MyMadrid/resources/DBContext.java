/*
 * Process-wide SQLite helper holding one database handle shared by the DAOs. initDb must run
 * before getDB, which otherwise returns null, and the writable database is opened on the first
 * getDB call and then reused. Schema creation and upgrades are delegated to the SQL builders of
 * the two DAO classes.
 */
package com.dalnoren.mcclient.MyMadrid.resources;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBContext extends SQLiteOpenHelper {

    private static final String DB_NAME = "DigitalPlatformClient";
    /**
     * Raising this number makes existing databases go through onUpgrade, which drops their stored
     * rows.
     */
    private static final int DB_VERSION = 71;
    private SQLiteDatabase sqLiteDatabase = null;

    private DBContext(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private static DBContext instance;

    /**
     * Calling it again replaces the instance and discards the database handle cached in the old
     * one.
     */
    public static synchronized void initDb(Context context) {
        instance = new DBContext(context);
    }

    public static synchronized SQLiteDatabase getDB() {
        if(instance != null) {
            if (instance.sqLiteDatabase == null) {
                instance.sqLiteDatabase = instance.getWritableDatabase();
            }

        }
        // Both static methods synchronize on the class, so concurrent callers share one lazily
        // opened handle.
        return instance != null ? instance.sqLiteDatabase : null;

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(new ResourceIdValueDAO().createTable());
        db.execSQL(new LanguageResourceDAO().createTable());



    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the tables and creates them again

        db.execSQL(new ResourceIdValueDAO().upgradeTable(oldVersion, newVersion));
        db.execSQL(new LanguageResourceDAO().upgradeTable(oldVersion, newVersion));

        // Both tables come back empty after the upgrade.
        onCreate(db);


    }
}
