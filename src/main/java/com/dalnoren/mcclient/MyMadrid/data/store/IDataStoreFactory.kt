/*
 * Contract for picking a store per request and exposing the local and remote stores it chooses
 * between.
 */
package com.dalnoren.mcclient.MyMadrid.data.store

import com.dalnoren.mcclient.MyMadrid.data.repository.Request

interface IDataStoreFactory<Key, Data> {
    fun retrieveDataStore(request: Request<Key>): DataStore

    fun retrieveLocalDataStore(): LocalDataStore<in Key, in Data>

    fun retrieveRemoteDataStore(): RemoteDataStore
}
