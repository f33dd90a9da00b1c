/*
 * Reads the site list configuration only from the raw resource "site_list_configuration", with no
 * directory copy to try first. The content is decoded as SiteListConfigurationLocalEntity and the
 * mapped result is emitted as Right. The flow emits Left when the resource or its decoding yields
 * nothing.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.SiteListConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.SiteListConfigurationLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.UnknownFailure
import com.lorneza.sdk.core.shared.util.tryGet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SiteListConfigurationLoadFlow(
    private val source: SiteListConfigurationLocalSourceImpl,
) {
    internal suspend operator fun invoke(): Flow<Either<Failure, Any?>> = flow {
        val appImpl = source.files.impl
        val result = appImpl.getContentFromRaw("site_list_configuration")?.let { content ->
            tryGet {
                appImpl.json.decodeFromString(SiteListConfigurationLocalEntity.serializer(), content)
            }
        } ?: return@flow emit(
            Either.Left(UnknownFailure.Message("cannot retrieve configuration file"))
        )

        // This line is reached only with a decoded entity, because the failure branch returns from
        // the flow block and the mapper never gets null.
        emit(Either.Right(source.mapper.mapFrom(result)))
    }
}
