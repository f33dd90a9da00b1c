/*
 * Stores language resource rows and keeps their child id/value rows in step with them. Saving a
 * parent replaces all of its children, deleting or clearing removes the children before the
 * parent, and loading a parent row attaches its children. updateAllVersion writes one version
 * string onto every stored language row.
 */
package com.dalnoren.mcclient.MyMadrid.resources;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class LanguageResourceDAO extends BaseDAO<LanguageResource> {

	public LanguageResourceDAO() {
		super(LanguageResource.class);
	}
	
	@Override
	public void clearTable() {
		// Children are cleared first, so no child row is left pointing at a parent row that
		// super.clearTable removes.
		new ResourceIdValueDAO().clearTable();
		super.clearTable();
	}

	@Override
	public long save(LanguageResource item) {
		long id = super.save(item);
		// Children are written only when the parent save returned an id that is not negative.
		if (id > -1) {
			ResourceIdValueDAO dao = new ResourceIdValueDAO();
			// Old children are deleted before the item's current list is saved, so a save replaces
			// the whole set rather than merging it; an id missing from the new list disappears
			// from the table.
			List<ResourceIdValue> oldResources = dao.findFromParent(item);
			dao.deleteAll(oldResources);
			dao.saveAll(item.getResources(), item);
		}
		return id;
	}
	
	@Override
	public void delete(LanguageResource item) {
		ResourceIdValueDAO dao = new ResourceIdValueDAO();
		List<ResourceIdValue> oldResources = dao.findFromParent(item);
		dao.deleteAll(oldResources);
		super.delete(item);
	}
	
	@Override
	public LanguageResource fromCursor(Cursor c) {
		// Each row built here costs one extra query to load its children.
		LanguageResource res = super.fromCursor(c);
		if (res != null) {
			ResourceIdValueDAO dao = new ResourceIdValueDAO();
			List<ResourceIdValue> res2 = dao.findFromParent(res);
			res.setResources(res2);
		}
		return res;
	}
	
	/**
	 * Returns true when there are no rows or every row was updated, and false when there is no
	 * database or the affected count differs from the row count.
	 */
	public boolean updateAllVersion(String versionId){
		SQLiteDatabase db = DBContext.getDB();
		if (db != null) {
			ContentValues cv = new ContentValues();		
			
			List<LanguageResource> languageresourceList = findAll();			
			
			if(languageresourceList != null && languageresourceList.size() > 0){
				
				cv.put("version", versionId);	
				
				String[] ids = new String[languageresourceList.size()];
				String where = "";
				// For ids 3 and 7 this builds "_id LIKE ? OR _id LIKE ?" with the arguments {"3",
				// "7"}.
				for (int i = 0; i < languageresourceList.size(); i++) {
					ids[i] = String.valueOf(languageresourceList.get(i).get_id());
					where += "_id LIKE ?";
					if (i + 1 < languageresourceList.size()) {
						where += " OR ";
					}
				}
				int numRows = db.update(DBHelper.getTableName(LanguageResource.class), cv, where, ids);
				
				if(numRows != languageresourceList.size() ){
					return false;
				}
			}	
			
			return true;			
			
		} else {
			return false;
		}
	}	
}
