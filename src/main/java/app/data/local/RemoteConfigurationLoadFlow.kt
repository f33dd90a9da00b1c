/*
 * Loads the remote configuration from a local copy. It tries a file in the source's directory
 * first, then a raw resource with the same base name. Each candidate is decoded as
 * RemoteConfigurationLocalEntity with that implementation's own Json instance and then mapped to
 * the domain entity. The flow emits Left when both attempts yield nothing; otherwise it emits
 * Right with the mapped result, which may itself be null.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.RemoteConfigurationLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.UnknownFailure
import com.lorneza.sdk.core.shared.util.tryGet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RemoteConfigurationLoadFlow(
    private val source: RemoteConfigurationLocalSourceImpl,
) {
    /**
     * The raw resource is looked up without the file extension: "remote.json" becomes "remote",
     * and a name with no dot is used whole.
     */
    internal suspend operator fun invoke(): Flow<Either<Failure, RemoteConfigurationEntity?>> = flow {
        val dirImpl = source.dirFiles.impl
        // Falls back to the bundled raw resource when the directory copy is missing or unreadable
        val result = dirImpl.getContentFromDir(source.configurationFileName)?.let { content ->
            tryGet {
                dirImpl.json.decodeFromString(RemoteConfigurationLocalEntity.serializer(), content)
            }
        } ?: source.appFiles.impl.let { appImpl ->
            appImpl.getContentFromRaw(source.configurationFileName.substringBeforeLast("."))?.let { content ->
                tryGet {
                    appImpl.json.decodeFromString(RemoteConfigurationLocalEntity.serializer(), content)
                }
            }
        } ?: return@flow emit(
            Either.Left(UnknownFailure.Message("Cannot retrieve configuration file"))
        )

        // This line is reached only with a decoded entity, because the failure branch returns from
        // the flow block first.
        emit(Either.Right(source.mapper.mapFrom(result)))
    }
}
