/*
 * Fetches the banner for a language through the injected repository, returning a flow that carries
 * either a Failure or the Banner.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.banner

import com.dalnoren.mcclient.MyMadrid.domain.model.banner.Banner
import com.dalnoren.mcclient.MyMadrid.domain.repository.BannerRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBannerUseCase @Inject constructor(
    private val repository: BannerRepository
) {
    /**
     * The language string goes through unchecked, so any validation rests with the repository.
     */
    operator fun invoke(language: String): Flow<Either<Failure, Banner>> =
        repository.getBanner(language)
}
