/*
 * Turns a JSON string into an emulator configuration, returning null when the JSON holds null, and
 * can be called like a function.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.EmulatorConfigurationLocalEntity
import com.lorneza.sdk.core.shared.device.FilesImpl
import kotlinx.serialization.builtins.nullable

class EmulatorConfigurationContent(
    private val files: FilesImpl,
    private val content: String,
) : () -> EmulatorConfigurationLocalEntity? {

    override fun invoke(): EmulatorConfigurationLocalEntity? {
        // Decoding runs again on every call, and content that does not match the serializer throws
        // instead of returning null.
        return files.json.decodeFromString(EmulatorConfigurationLocalEntity.serializer().nullable, content)
    }

}
