package com.oblazo.android.inapp.dao

import com.oblazo.android.inapp.models.InApp

/**
 * Access contract for the inApp table that DatabaseHelper creates.
 */
interface IInAppDao {
    /* INAPP RELATED FUNCTIONS */
    /**
     * Add a row to the database table INAPP.
     *
     * @param inApp: InApp object to upload the database.
     **/
    fun addNewInApp(inApp: InApp): Boolean

    /**
     * Update a row of the database table INAPP.
     *
     * @param inApp: InApp object to update in the database.
     **/
    fun updateInAppField(inApp: InApp): Int

    /**
     * Delete a row of the database table INAPP.
     *
     * @param inApp: InApp object to detele in the database.
     **/
    fun deleteInApp(inApp: InApp?): Boolean

    /**
     * Search a row of the database table INAPP by its code.
     *
     * @param code: String to query the database.
     **/
    fun searchInApp(code: String): InApp?

    /**
     * Get first row of the database table INAPP.
     **/
    fun fetchInApp(): InApp?

    /**
     * Get all the rows of the database table INAPP.
     **/
    fun fetchAllInApp(): MutableList<InApp?>
    /**
     * The result is nullable, so callers must handle a lookup that yields no InApp.
     */
    fun searchInAppWithInAppId(id: Int): InApp?

    /**
     * Deletes all data of the database table.
     **/
    fun deleteInAppDatabase(): Int

    /**
     * Deletes an old version of an InApp.
     *
     * @param inApp: InApp object to detele in the database.
     **/
    fun deleteInAppIfOldVersion(inApp: InApp?): Boolean
}
