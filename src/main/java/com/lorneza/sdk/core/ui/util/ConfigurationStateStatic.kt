@file:JvmName("ConfigurationStateStaticKt")

package com.lorneza.sdk.core.ui.util

/**
 * The configuration read outside composition; the same global as LocalConfigurationStateStatic.
 */
var localConfigurationStateStatic: ConfigurationState
    get() = LocalConfigurationStateStatic
    set(value) {
        LocalConfigurationStateStatic = value
    }
