/*
 * Converts a remote configuration entity to its local form, encodes it as JSON and writes it to
 * the directory file named by the source. That is the same file RemoteConfigurationLoadFlow tries
 * first. A failure in any step becomes a single Left value.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.RemoteConfigurationLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.domain.UnknownFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RemoteConfigurationSaveFlow(
    private val source: RemoteConfigurationLocalSourceImpl,
    private val entity: RemoteConfigurationEntity,
) {
    internal suspend operator fun invoke(): Flow<Either<Failure, Success>> = flow {
        val result: Either<Failure, Success> = try {
            val localEntity = source.mapper.mapTo(entity)
            val dirImpl = source.dirFiles.impl
            val content = dirImpl.json.encodeToString(RemoteConfigurationLocalEntity.serializer(), localEntity)
            dirImpl.saveContentToDir(content, source.configurationFileName)
            Either.Right(Success)
        } catch (ex: Exception) {
            // A null exception message shows up in the text as "null".
            Either.Left(UnknownFailure.Message("error saving remote config into a dir file: ${ex.message}"))
        }

        // Emitting outside the try keeps exceptions raised by the collector out of the catch, as
        // flow exception transparency requires.
        emit(result)
    }
}
