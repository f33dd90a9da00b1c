/*
 * Reads the emulator configuration file once for each collection and turns it into an Either.
 * Nothing runs until the flow is collected, and each collector repeats the read. An exception
 * thrown by the read reaches the collector instead of becoming a Left.
 */
package app.data.local

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.EmulatorConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.EmulatorConfigurationLocalSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.UnknownFailure
import com.lorneza.sdk.core.shared.device.Files
import kotlinx.coroutines.flow.flow

class EmulatorConfigurationFlow(
  private val source: EmulatorConfigurationLocalSourceImpl,
) {
  fun asFlow() = flow {
    val files = source.files
    // A null result means the file gave no content, and that is the only case that becomes a Left.
    val fileEntity: EmulatorConfigurationLocalEntity? =
      files.getContent<EmulatorConfigurationLocalEntity>("emulator_configuration");
    // A present entity goes through the source's mapper into Right. A missing one becomes a Left
    // carrying a fixed message.
    val emulatorConfiguration =
      fileEntity?.let { Either.Right(source.mapper.mapFrom(it)) }
        ?: Either.Left(
          UnknownFailure.Message("cannot retrieve configuration file"),
        )
    emit(emulatorConfiguration);
  }
}
