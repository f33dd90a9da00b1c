package com.dalnoren.mcclient.MyMadrid.data.store

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.shared.device.NetworkStatus
import dagger.Lazy
import javax.inject.Inject

@StabilityInferred(parameters = 0)
abstract class DataStoreFactory<Key, Data, D : DataStore, L : LocalDataStore<in Key, in Data>, R : RemoteDataStore>(
    private val localStoreStrategy: DataLocalStoreStrategy,
    private val localDataStore: L,
    private val remoteDataStore: R,
) :
    IDataStoreFactory<Key, Data> {

    /**
     * This is field-injected, so it must be set before retrieveDataStore runs. It is only read
     * when cached data has expired.
     */
    @Inject
    lateinit var networkStatus: Lazy<NetworkStatus>

    open fun retrieveDataStore(key: Key? = null): D =
        retrieveDataStore(Request.Builder<Key>().key(key).build())

    override fun retrieveLocalDataStore(): L = localDataStore

    override fun retrieveRemoteDataStore(): R = remoteDataStore

    /**
     * The local store is used only when refresh is off, it has data for the key, and the data is
     * fresh or the device is offline and the strategy allows offline retrieval. With a 2-hour
     * expiry, data saved 3 hours ago is served
     * locally only when offline.
     */
    override fun retrieveDataStore(request: Request<Key>): D {
        val key = request.key
        return if (!request.refresh && localDataStore.hasData(key) && (!localDataStore.isExpired(
                key,
                localStoreStrategy.expireAfter
            ) || (localStoreStrategy.retrieveWhenNoConnectivity && !networkStatus.get().hasConnectivity()))
        ) {
            // Both stores must also implement D for these casts.
            retrieveLocalDataStore() as D
        } else {
            retrieveRemoteDataStore() as D
        }
    }
}
