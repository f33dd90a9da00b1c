/*
 * Supplies the banner for a language as a flow by handing this instance and the language to
 * BannerFlow and running it on the IO dispatcher. service and mapper are not private, so code
 * given this instance can use them to fetch and convert the response.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import androidx.compose.runtime.internal.StabilityInferred

import app.remote.flow.BannerFlow
import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.BannerApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.BannerService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.BannerRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@StabilityInferred(parameters = 0)
class BannerRemoteSourceImpl @Inject constructor(
    internal val service: BannerService,
    val mapper: BannerApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : BannerRemoteSource {
    /**
     * The cast only changes the static type: generic arguments are erased, so nothing is checked
     * here at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBanner(language: String): Flow<Either<Failure, BannerEntity>> =
        BannerFlow(this, language).flowOn(ioDispatcher) as Flow<Either<Failure, BannerEntity>>
}
