/*
 * Creates a SaveableMutableSaveStateFlow bound to this handle and key; init runs on every call,
 * even when a saved value exists.
 */
package com.lorneza.sdk.core.ui.util

import androidx.lifecycle.SavedStateHandle

@JvmName("saveableFlow")
fun <T> SavedStateHandle.saveableFlow(key: String, init: () -> T): SaveableMutableSaveStateFlow<T> {
    return SaveableMutableSaveStateFlow(
        this,
        key,
        init()
    )
}
