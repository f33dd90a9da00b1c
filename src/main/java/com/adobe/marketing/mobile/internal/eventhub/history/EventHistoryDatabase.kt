package com.adobe.marketing.mobile.internal.eventhub.history

/**
 * Storage for event history records.
 */
internal interface EventHistoryDatabase {
    /**
     * Insert a new EventHistory record in the database
     *
     * @param hash the hash of the event for which we want to record a history entry.
     * @param timestampMS the event's timestamp.
     * @return `true` if the record was successfully inserted; `false` otherwise.
     */
    fun insert(hash: Long, timestampMS: Long): Boolean

    /**
     * Deletes the history records matching the hash within the `FROM` and `TO` dates.
     *
     * @param hash the hash of the event for which we want to delete a history entry.
     * @param from from old to new timestamp range bound
     * @param to from old to new timestamp range bound
     * @return the number of rows deleted
     */
    fun delete(hash: Long, from: Long, to: Long): Int

    /**
     * Queries the history records by hash, `FROM` and `TO` dates.
     *
     * `FROM` and `TO` may be used to set the oldest and newest date ranges respectively.
     *
     * The returned QueryResult will contain the count of records within the date range, the oldest date timestamp and the newest
     * date timestamp within the date range.
     *
     * @param hash the hash of the event for which we want to retrieve history entries.
     * @param from from old to new timestamp range bound
     * @param to from old to new timestamp range bound
     * @return the query result, or null if the query failed
     */
    fun query(hash: Long, from: Long, to: Long): QueryResult?

    /**
     * A query result as returned by [query] function
     *
     * @property count the counter as returned by the count query
     * @property oldestTimestamp the date of the oldest matching event, or null if there is no such date.
     * @property newestTimeStamp the date of the newest matching event, or null if there is no such date.
     */
    data class QueryResult(val count: Int, val oldestTimestamp: Long?, val newestTimeStamp: Long?)
}
