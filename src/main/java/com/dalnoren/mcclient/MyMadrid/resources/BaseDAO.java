/*
 * Generic reflection-based persistence for BaseObject subclasses: the field list that DBHelper
 * extracts from the class decides both the table's columns and which values are written and read.
 * createTable and upgradeTable only return SQL strings for DBContext to execute. save, delete,
 * find and their batch forms work on the shared database from DBContext.getDB() and do nothing
 * when it is null. Saved objects are stamped with a last-update date, which hasExpired compares
 * with expirationTime to report whether they are older than that many seconds.
 */
package com.dalnoren.mcclient.MyMadrid.resources;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract class  BaseDAO< T extends BaseObject> {

    /**
     * Entity class whose fields are read by reflection to build columns, to extract values and to
     * create new instances.
     */
    protected final Class< T> type;
    /**
     * Lifetime in seconds, multiplied by 1000 in hasExpired; the default 0 makes an object expired
     * as soon as any time has passed since its last update.
     */
    protected long expirationTime = 0;

    protected BaseDAO(Class<T> type) {
        this.type = type;
    }

    public String createTable() {

        List<Field> fields = DBHelper.getClassFields(new ArrayList<Field>(), type);
        String tableName = DBHelper.getTableName(type);
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(tableName);
        // Every table gets an autoincrement _id key; a field named _id is skipped below so the
        // column is not declared twice.
        sb.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT ");


        for(Field f : fields) {
            String name = f.getName();
            String columnType = DBHelper.getColumnType(f);
            // Fields for which DBHelper gives no column type are not stored; column names are
            // single-quoted in the SQL.
            if(columnType != null && !name.equalsIgnoreCase("_id")) {
                sb.append(", '");
                sb.append(name);
                sb.append("' ");
                sb.append(columnType);
            }
        }

        sb.append(" )");

        return sb.toString();

    }

    /**
     * Both version numbers are ignored and a drop statement is always returned; DBContext
     * re-creates the table afterwards.
     */
    public String upgradeTable(int oldVersion, int newVersion) {

        String tableName = DBHelper.getTableName(type);
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE IF EXISTS ");
        sb.append(tableName);

        // Drops the table, so its data is lost
        return sb.toString();

    }

    public void clearTable() {
        String tableName = DBHelper.getTableName(type);
        DBHelper.clearTable(tableName);
    }

    public long save(T obj) {
        long id = -1;
        if (obj != null) {
            // The timestamp is set on the object before its fields are read, so the stored row
            // carries the new lastUpdate.
            obj.setLastUpdate(new Date());
            List<Field> fields = DBHelper.getClassFields(new ArrayList<Field>(), type);
            ContentValues values = new ContentValues();

            for (Field f : fields) {

                if(DBHelper.getColumnType(f) != null) {
                    DBHelper.addFieldValueToColumn(values, f, obj);
                }
            }

            SQLiteDatabase db = DBContext.getDB();
            if (db != null) {
                // CONFLICT_REPLACE makes a row that clashes on a unique key such as _id replace
                // the old row; insert returns -1 on failure.
                id = db.insertWithOnConflict(DBHelper.getTableName(type), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            // The object receives the new row id, or -1 when no database is available or the
            // insert failed.
            obj.set_id(id);
        }
        return id;
    }

    public void saveAll(Collection<T> tList) {
        SQLiteDatabase db = DBContext.getDB();
        if (db != null) {
            // All saves run in one transaction; any exception leaves it unmarked, so
            // endTransaction rolls every insert back, and the exception is rethrown wrapped in a
            // RuntimeException.
            try {

                db.beginTransaction();
                for (T t : tList) {

                    save(t);
                }

                db.setTransactionSuccessful();
            } catch (Exception ex) {
                Log.i("Persistence", "Error in saving in transaction " + ex.getMessage());
                throw new RuntimeException("Error in saving in transaction", ex);
            } finally {
                db.endTransaction();
            }
        }
    }

    public void delete(T obj) {
        SQLiteDatabase db = DBContext.getDB();
        if (db != null) {
            String whereClause = "_id=?";
            // Rows are matched on _id alone, so the object must carry the row id set by save or
            // fromCursor.
            String[] whereArgs = new String[] { obj.get_id().toString() };
            db.delete(DBHelper.getTableName(type), whereClause, whereArgs);
        }
    }

    public void deleteAll(Collection<T> entities) {
        SQLiteDatabase db = DBContext.getDB();
        if (db != null) {
            // Same all-or-nothing transaction pattern as saveAll, applied to deletes.
            try {

                db.beginTransaction();
                for (T t : entities) {
                    delete(t);
                }

                db.setTransactionSuccessful();
            } catch (Exception ex) {
                Log.i("Persistence", "Error in deleting in transaction " + ex.getMessage());
                throw new RuntimeException("Error in deleting in transaction", ex);
            } finally {
                db.endTransaction();
            }
        }
    }

    public T fromCursor(Cursor c) {

        try {
            List<Field> fields = DBHelper.getClassFields(new ArrayList<Field>(), type);
            // The instance is built by calling the first declared constructor with no arguments,
            // so that constructor must take none; any reflection or cursor error yields null
            // instead of throwing.
            T ret = (T)type.getDeclaredConstructors()[0].newInstance();

            for (Field f : fields) {

                if(DBHelper.getColumnType(f) != null) {
                    DBHelper.setFieldValueFromCursor(c, f, ret);
                }
            }
            return ret;
        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List<T> findAll() {
        // All arguments null: every row, in the database's default order.
        return find(null, null, null, null, null);
    }

    public List<T> find(String selection, String[] selectionArgs, String groupBy, String orderBy, String limit) {
        SQLiteDatabase db = DBContext.getDB();
        List<T> result = new ArrayList<T>();

        if (db != null) {
            Cursor c = null;
            try {
                // A null column array selects every column; if the query throws, c stays null and
                // an empty list is returned.
                c = db.query(DBHelper.getTableName(type), null, selection, selectionArgs, groupBy, null, orderBy, limit);
            }catch(Exception e){
                String className = e.getClass().getName();
                String message = e.getMessage();
                e.printStackTrace();

            }

            try {
                if(c != null) {
                    while (c.moveToNext()) {
                        T t = fromCursor(c);
                        // A row that fromCursor cannot map is added as null.
                        result.add(t);
                    }
                }
            } catch (Exception ex) {
                // A failure partway keeps the rows read so far, and the finally block closes any
                // opened cursor.
                ex.printStackTrace();
            } finally {
                if(c != null) {
                    c.close();
                }
            }
        }

        return result;
    }

    public boolean hasExpired(BaseObject obj) {
        Date lastUpdate = obj.getLastUpdate();
        if ( lastUpdate == null) {
            // If there is no last update, then the object has expired.
            return true;
        } else {
            Date now = new Date();
            long diff = now.getTime() - obj.getLastUpdate().getTime();
            // For example, with expirationTime 60 an object saved 61 s ago gives diff 61000, which
            // exceeds 60000, so it is expired.
            boolean ret = diff <= expirationTime * 1000;

            return !ret;
        }

    }

    public boolean hasExpired(List<? extends BaseObject> objs) {

        if(objs != null && objs.size() >0) {
            boolean expired = false;
            // The loop stops at the first expired object, so the list counts as expired if any one
            // member is; null or empty lists also count as expired.
            for(int i= 0; !expired && i < objs.size(); i++) {
                expired = expired || hasExpired(objs.get(i));
            }
            return expired;
        } else {
            return true;
        }

    }
}
