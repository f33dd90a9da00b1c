/*
 * Opens and maintains the SQLite store for cached in-app records, a single inApp table in
 * inAppDatabase.db at schema version 2. A new install gets the full table from onCreate, while a
 * version 1 database is brought up to date by onUpgrade adding the two newer columns, so both
 * paths end with the same columns.
 */
package com.oblazo.android.inapp.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

/**
 * The last constructor argument is the schema version, and raising it makes SQLiteOpenHelper call
 * onUpgrade on existing databases.
 */
class DatabaseHelper(context: Context) :
        SQLiteOpenHelper(context, "inAppDatabase.db", null, 2) {
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        Log.w("InAppDatabase", "Upgrading database from version $oldVersion to $newVersion which destroys all old data")
        // A null database, or a newVersion that is not above oldVersion, leaves the schema
        // unchanged.
        if (db != null && newVersion > oldVersion){
            //comienza a actualizar las versiones de la base datos desde la version  1 a la 2
            when (newVersion) {
                // Only newVersion is checked, so a move from 1 to 2 adds filters and name, and
                // existing rows hold null in both.
                2 -> {
                    db.execSQL("ALTER TABLE inApp ADD COLUMN filters TEXT;")
                    db.execSQL("ALTER TABLE inApp ADD COLUMN name TEXT;")
            }
           }
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // IF NOT EXISTS keeps creation from failing when the table is already present.
        db?.execSQL("\n           CREATE TABLE IF NOT EXISTS\n" +
                "            inApp (\n" +
                "                inAppId NUMBER,\n" +
                "                created_at TEXT,\n" +
                "                updated_at TEXT,\n" +
                "                lastVersionId NUMBER,\n" +
                "                showOnce NUMBER,\n" +
                "                renewalTime TEXT,\n" +
                "                createdTime TEXT,\n" +
                "                expiredTime TEXT,\n" +
                "                timesShowed NUMBER,\n" +
                "                timesClicked NUMBER,\n" +
                "                contentUrl TEXT,\n" +
                "                showTime NUMBER,\n" +
                "                numberOfShows NUMBER,\n" +
                "                numberOfClicks NUMBER,\n" +
                "                dismissForever NUMBER,\n" +
                "                version NUMBER,\n" +
                "                code TEXT,\n" +
                "                width NUMBER,\n" +
                "                height NUMBER,\n" +
                "                wasDismissed NUMBER,\n" +
                "                layout TEXT,\n" +
                "                action TEXT,\n" +
                "                customData TEXT,\n" +
                "                filters TEXT,\n" +
                "                name TEXT\n" +
                "            )\n" +
                "            ")
    }
}
