/*
 * Delivers the remote configuration as a flow of DataResponse values. The remote data store's flow
 * drives it. Each successful remote entity is tagged with a Remote REFRESH origin, and a failed
 * remote result is replaced by a single read of the local data store. The entity mapper then
 * converts entities from either source to the domain model and keeps their origin. Because
 * transformLatest is used, a new remote emission cancels any fallback still running for the
 * previous one.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.mapper.RemoteConfigurationEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote.RemoteConfigurationDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.domain.repository.RemoteConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class RemoteConfigurationDataRepository @Inject constructor(
	internal val dataStoreFactory: RemoteConfigurationDataStoreFactory,
	private val entityMapper: RemoteConfigurationEntityMapper
) : DataRepository(), RemoteConfigurationRepository {

	override fun getConfiguration(): Flow<DataResponse<RemoteConfiguration>> {
		return dataStoreFactory
			.retrieveRemoteDataStore().getConfiguration()
			.transformLatest { resultFlow ->
				emitAll(
					resultFlow.asyncFold(
						// Remote configuration unavailable: fall back to the stored one
						{ flowOf(getLocalConfiguration()) },
						{ entity -> flowOf(DataResponse.Data(entity, DataResponseOrigin.Remote(DataResponseRemoteOriginReason.REFRESH))) }
					)
				)
			}
			.map {
				// Only Data holds an entity to convert. Error, Loading and NoNewData pass through
				// unchanged, so their origin and state reach the caller.
				when (it) {
					is DataResponse.Data -> DataResponse.Data(entityMapper.mapFrom(it.requireData()!!), it.origin)
					is DataResponse.Error -> it
					is DataResponse.Loading -> it
					is DataResponse.NoNewData -> it
				}
			}
	}

	/**
	 * Takes only the first value of the local store's flow, so it suspends until that store emits
	 * once. Success and failure both carry the Local NO_REMOTE_AVAILABLE origin.
	 */
	private suspend fun getLocalConfiguration(): DataResponse<RemoteConfigurationEntity> {
		val origin = DataResponseOrigin.Local(DataResponseLocalOriginReason.NO_REMOTE_AVAILABLE)
		return dataStoreFactory
			.retrieveLocalDataStore().getConfiguration()
			.first()
			.fold(
				{ DataResponse.Error(it, origin) },
				{ DataResponse.Data(it, origin) }
			)
	}
}
