/*
 * Turns the emulator configuration response into an EmulatorConfigurationEntity by copying the
 * emulated value, match id and match date-time, with no defaults applied.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.EmulatorConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmulatorConfigurationApiEntityMapper @Inject constructor() :
    Mapper<EmulatorConfigurationApiEntityResponse, EmulatorConfigurationEntity> {
    /**
     * Each field is passed through as is, so a null in the response stays null in the entity.
     */
    override fun mapFrom(
        type: EmulatorConfigurationApiEntityResponse,
        vararg args: Any
    ): EmulatorConfigurationEntity = EmulatorConfigurationEntity(
        emulated = type.emulated,
        matchId = type.matchId,
        matchDateTime = type.matchDateTime
    )

    /**
     * Mapping back is not supported, and every call throws UnsupportedOperationException.
     */
    override fun mapTo(
        type: EmulatorConfigurationEntity,
        vararg args: Any
    ): EmulatorConfigurationApiEntityResponse =
        throw UnsupportedOperationException()
}
