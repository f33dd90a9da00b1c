/*
 * Reads and writes id/value rows that belong to a language resource. The two lookups join each
 * value to its parent through fk = _id: one filters by language code, the other by the parent
 * flagged isDefault = 1. saveOrUpdateAll replaces the parent's entries that share an id with the
 * new list.
 */
package com.dalnoren.mcclient.MyMadrid.resources;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class ResourceIdValueDAO extends BaseReferencedDAO<ResourceIdValue, LanguageResource>  {
	
	public ResourceIdValueDAO() {
		super(ResourceIdValue.class);
	}
	
	/**
	 * Returns the first matching val, or "" when there is no database or no match, so callers
	 * cannot tell a missing entry from an empty value.
	 */
	public String getResourceValue(String language, String resourceId) {
		String result = "";
		SQLiteDatabase db = DBContext.getDB();
		if (db != null) {
			Cursor c = db.rawQuery("SELECT val " + 
					"FROM "+DBHelper.getTableName(ResourceIdValue.class)+" res, "+DBHelper.getTableName(LanguageResource.class)+" lang " +
					"WHERE res.fk = lang._id "
								+ "AND lang.language = ? "
										+ "AND res.id = ?", 
					new String[] {language, resourceId});
			if (c.moveToFirst()) {
				result = c.getString(0);
			}
			c.close();
		}
		return result;
	}
	
	public String getResourceValue(String resourceId) {
		String result = "";
		SQLiteDatabase db = DBContext.getDB();
		if (db != null) {
			Cursor c = db.rawQuery("SELECT val " + 
					"FROM "+DBHelper.getTableName(ResourceIdValue.class)+" res, "+DBHelper.getTableName(LanguageResource.class)+" lang " +
					"WHERE res.fk = lang._id "
								+ "AND lang.isDefault = 1 "
										+ "AND res.id = ?", 
					new String[] {resourceId});
			if (c.moveToFirst()) {
				result = c.getString(0);
			}
			c.close();
		}
		return result;
	}

	/**
	 * For each new entry, every parent entry with the same id is deleted before the new one is
	 * saved. A new "title" replaces the old "title" and leaves the other ids alone. getId must be
	 * non-null on the parent's entries.
	 */
	public void saveOrUpdateAll(List<ResourceIdValue> resources, LanguageResource parent) {
		for (ResourceIdValue res : resources) {
			for (ResourceIdValue old : parent.getResources()) {
				if (old.getId().equals(res.getId())) {
					delete(old);
				}
			}
			save(res, parent);
		}
	}

	/**
	 * Loads every row only to count them.
	 */
	public boolean isEmpty() {
		return findAll().size() == 0;
	}
}
