/*
 * Holds a fixed set of form fields, restores each field's value from a SavedStateHandle when
 * built, and validates them together. The overall result is kept in Compose state, and a callback
 * runs only when every field passes.
 */
package com.lorneza.sdk.core.ui.model.form

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import java.util.UUID

class FormState(
    savedStateHandle: SavedStateHandle,
    val fields: Set<FormField<*>>,
    val runAfterValid: () -> Unit = {}
) {
    private val isValid = mutableStateOf((savedStateHandle.get<Any>("${UUID.randomUUID()}_isValid") as? Boolean) == true)

    init {
        // Duplicate field names are counted but not rejected
        fields.groupingBy { it.name }.eachCount().filter { it.value > 1 }.isEmpty()

        // Each field reads its own saved value, so restoration happens once, at construction.
        fields.forEach { it.setValueFromStateHandle(savedStateHandle) }
    }

    inline fun <reified u> getState(name: String): u {
        return fields.first { it.name == name } as u
    }

    // True when some field is changed and some field is dirty; these need not be the same field.
    fun isDirtyAndChanged(): Boolean = fields.any { it.isChanged } && fields.any { it.dirty }

    fun reset() {
        fields.forEach { it.resetState() }
    }

    fun validate(): Boolean {
        // map rather than all, so every field's validate runs and none is skipped after the first
        // failure.
        isValid.value = fields.map {
            it.validate()
        }.let {
            // A form with no fields counts as valid.
            it.isEmpty() || it.all { isValid -> isValid }
        }
        // The callback runs before the result is returned, and only on success.
        if (isValid.value) runAfterValid()

        return isValid.value
    }
}
