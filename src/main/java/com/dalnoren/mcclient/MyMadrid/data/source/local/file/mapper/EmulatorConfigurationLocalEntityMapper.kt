/*
 * Turns an emulator configuration read from local files into the data-layer entity by copying the
 * emulated flag and the match id field for field. It is an injected singleton with no dependencies
 * and no state.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.EmulatorConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmulatorConfigurationLocalEntityMapper @Inject constructor() :
    Mapper<
            EmulatorConfigurationLocalEntity,
            EmulatorConfigurationEntity> {

    override fun mapFrom(
        type: EmulatorConfigurationLocalEntity,
        vararg args: Any
    ): EmulatorConfigurationEntity {
        return EmulatorConfigurationEntity(
            emulated = type.emulated,
            matchId = type.matchId
        )
    }

    /**
     * Only the file-to-entity direction is supported: any call here throws
     * UnsupportedOperationException.
     */
    override fun mapTo(
        type: EmulatorConfigurationEntity,
        vararg args: Any
    ): EmulatorConfigurationLocalEntity {
        throw UnsupportedOperationException()
    }
}
