/*
 * Contract for fetching a Banner by a plain language string, as Either a Failure or the Banner.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.banner.Banner
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface BannerRepository {
    fun getBanner(language: String): Flow<Either<Failure, Banner>>
}
