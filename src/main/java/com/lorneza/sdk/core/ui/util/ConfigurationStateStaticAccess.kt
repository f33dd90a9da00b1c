@file:JvmName("ConfigurationStateStaticAccessKt")

package com.lorneza.sdk.core.ui.util

/**
 * Function forms of localConfigurationStateStatic's accessors.
 */
fun getLocalConfigurationStateStatic(): ConfigurationState = LocalConfigurationStateStatic

fun setLocalConfigurationStateStatic(configuration: ConfigurationState) {
    LocalConfigurationStateStatic = configuration
}

/**
 * Makes this configuration the one read outside composition.
 */
@JvmName("setLocalConfigurationStateStaticTo")
fun ConfigurationState.setLocalConfigurationStateStatic() {
    LocalConfigurationStateStatic = this
}
