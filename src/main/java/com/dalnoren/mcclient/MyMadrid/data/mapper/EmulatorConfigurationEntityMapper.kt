/*
 * Turns an emulator configuration entity whose fields may be null into a complete
 * EmulatorConfiguration by giving each missing field a default. Converting back to the entity
 * always throws.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.Clock

@Singleton
class EmulatorConfigurationEntityMapper @Inject constructor() :
    Mapper<EmulatorConfigurationEntity, EmulatorConfiguration> {

    /**
     * A null emulated becomes false. A null matchDateTime becomes the current instant at the
     * moment of mapping, so mapping the same entity twice can give different times.
     */
    override fun mapFrom(type: EmulatorConfigurationEntity, vararg args: Any) =
        EmulatorConfiguration(
            emulated = type.emulated ?: false,
            matchId = type.matchId ?: "",
            matchDateTime = type.matchDateTime ?: Clock.System.now()
        )

    override fun mapTo(type: EmulatorConfiguration, vararg args: Any): EmulatorConfigurationEntity =
        throw UnsupportedOperationException()

}
