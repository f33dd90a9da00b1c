/*
 * Remote contract for a banner in one language, exposed as a flow of Either, so a Failure arrives
 * as a Left value.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface BannerRemoteSource {
    /**
     * One banner for the language, inside Right.
     */
    fun getBanner(language: String): Flow<Either<Failure, BannerEntity>>
}
