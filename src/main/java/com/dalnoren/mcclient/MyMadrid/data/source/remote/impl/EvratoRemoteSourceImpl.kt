/*
 * Loads listings for a squad from a path built from that squad's project id in
 * RemoteConfiguration. getListingsPath reads the id and turns it into a listings path. getListings
 * requests that path from EvratoService and maps the result with EvratoListingsApiEntityMapper on
 * the IO dispatcher.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.EvratoListingsApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.EvratoService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EvratoRemoteSource
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.util.tryGet

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EvratoRemoteSourceImpl @Inject constructor(
    private val service: EvratoService,
    private val mapper: EvratoListingsApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val remoteConfiguration: RemoteConfiguration
) : EvratoRemoteSource {

    // Listings path of the squad's configured project, or null when the squad has no project.
    private fun getListingsPath(squad: Squad): String? {
        // Only FIRST, WOMAN and BASKET can have a project. Any other squad, or a null anywhere in
        // the optional configuration chain, gives null.
        val projectId = when (squad) {
            Squad.FIRST -> remoteConfiguration.thirdParty?.evrato?.men?.projectId
            Squad.WOMAN -> remoteConfiguration.thirdParty?.evrato?.women?.projectId
            Squad.BASKET -> remoteConfiguration.thirdParty?.evrato?.basket?.projectId
            else -> null
        }
        return projectId?.let {
            // The first two characters of the id form a prefix directory, so id "ab123" gives
            // "projects/ab/ab123/listings.json". If tryGet yields null, that segment is left
            // empty.
            val prefix = tryGet { it.substring(0, 2) } as String?
            "projects/${prefix ?: ""}/$it/listings.json"
        }
    }

    override fun getListings(squad: Squad): Flow<Either<Failure, EvratoListingsEntity>> {
        return flow {
            // When there is no path, the Flow completes without emitting, so collectors get
            // neither data nor a Failure.
            getListingsPath(squad)?.let { path ->
                emit(service.getListings(path).map { mapper.mapFrom(it) })
            }
        }
            .flowOn(ioDispatcher)
    }

}
