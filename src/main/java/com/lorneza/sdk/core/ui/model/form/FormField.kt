/*
 * Keeps a form field's value together with Compose-observable error and status flags. change and
 * setAsInitial pass input through the VALUE transform before storing it, while data and UIValue
 * apply the DATA and UI transforms when read. Every mutator ends in saveState, which writes each
 * flag under a key made from name plus a suffix, but only once setValueFromStateHandle has
 * supplied a handle, so that call must come first to restore earlier state and start persisting.
 */
package com.lorneza.sdk.core.ui.model.form

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle

/**
 * Holds a form field's value and validation state. Once a [SavedStateHandle] is set,
 * the state is written to it on every change.
 *
 */
abstract class FormField<T>(
    val name: String,
    var initialValue: T,
    val errorBehavior: FormFieldErrorBehavior,
    private val transforms: Map<FormFieldTransformType, FormFieldTransform<T>>,
    val validators: List<FormFieldValidator>,
    private val validationTrigger: FormFieldValidationTrigger,
) {
    /**
     * Null until setValueFromStateHandle runs; while it is null, saveState writes nothing.
     */
    private var savedStateHandle: SavedStateHandle? = null
    abstract var value: T

    /**
     * 0 stands for no message, which is what hideError sets.
     */
    @get:StringRes
    var errorMessage by mutableIntStateOf(0)
    var hasError by mutableStateOf(false)
    var isValid by mutableStateOf(false)
    var dirty by mutableStateOf(false)
    var touched by mutableStateOf(false)
    var untouched by mutableStateOf(false)
    var isChanged by mutableStateOf(false)

    private val valueTransform = findTransform(FormFieldTransformType.VALUE)
    private val uiTransform = findTransform(FormFieldTransformType.UI)
    private val dataTransform = findTransform(FormFieldTransformType.DATA)

    /**
     * If the transform returns null, the untransformed value is returned instead.
     */
    open val data: T
        get() = dataTransform?.transform(value) ?: value

    open val UIValue: T
        get() = uiTransform?.transform(value) ?: value

    private fun findTransform(type: FormFieldTransformType): FormFieldTransform<T>? {
        // Map keys are unique, so at most one entry can match.
        return transforms.entries.firstOrNull { it.key == type }?.value
    }

    private fun saveState() {
        savedStateHandle?.let { stateHandle ->
            stateHandle[name + "_dirty"] = dirty
            stateHandle[name + "_touched"] = touched
            stateHandle[name + "_untouched"] = untouched
            stateHandle[name + "_hasError"] = hasError
            stateHandle[name + "_isValid"] = isValid
            stateHandle[name + "_initialValue"] = initialValue
            stateHandle[name + "_isChanged"] = isChanged
            stateHandle[name + "_value"] = value
            stateHandle[name + "_errorMessage"] = errorMessage
        }
    }

    /**
     * The result (true or false) is dependent on the form field type.
     *
     */
    abstract fun validate(): Boolean

    fun change(newValue: T) {
        hideError()
        isValid = false
        dirty = true
        value = valueTransform?.transform(newValue) ?: newValue
        // Compares against the transformed value, so if a transform trims " ab " to "ab" and
        // initialValue is "ab", isChanged stays false.
        isChanged = initialValue != value
        // DIRTY_TOUCHED validates only after the field has been touched, and DIRTY validates on
        // every change. The Boolean that validate returns is ignored here.
        if (validationTrigger == FormFieldValidationTrigger.DIRTY_TOUCHED && touched) {
            validate()
        } else if (validationTrigger == FormFieldValidationTrigger.DIRTY) {
            validate()
        }
        saveState()
    }

    /**
     * Resets the baseline and dirty flag but leaves touched and untouched as they are.
     */
    fun setAsInitial(newValue: T) {
        hideError()
        isValid = false
        val output = valueTransform?.transform(newValue) ?: newValue
        initialValue = output
        value = output
        dirty = false
        isChanged = false
        saveState()
    }

    /**
     * Each key is applied only if present, so missing keys keep current values. Restored values
     * skip valueTransform, and nothing is saved back.
     */
    fun setValueFromStateHandle(savedStateHandle: SavedStateHandle) {
        this.savedStateHandle = savedStateHandle
        savedStateHandle.get<T>(name + "_initialValue")?.let {
            initialValue = it
        }
        savedStateHandle.get<T>(name + "_value")?.let {
            value = it
        }
        savedStateHandle.get<Int>(name + "_errorMessage")?.let {
            errorMessage = it
        }
        savedStateHandle.get<Boolean>(name + "_hasError")?.let {
            hasError = it
        }
        savedStateHandle.get<Boolean>(name + "_isValid")?.let {
            isValid = it
        }
        savedStateHandle.get<Boolean>(name + "_dirty")?.let {
            dirty = it
        }
        savedStateHandle.get<Boolean>(name + "_touched")?.let {
            touched = it
        }
        savedStateHandle.get<Boolean>(name + "_untouched")?.let {
            untouched = it
        }
        savedStateHandle.get<Boolean>(name + "_isChanged")?.let {
            isChanged = it
        }
    }

    fun showError(@StringRes error: Int) {
        hasError = true
        errorMessage = error
        saveState()
    }

    fun hideError() {
        errorMessage = 0
        hasError = false
        saveState()
    }

    /**
     * Makes the current value the new baseline, so isChanged restarts from false.
     */
    fun resetState() {
        dirty = false
        touched = false
        untouched = true
        hasError = false
        isValid = false
        initialValue = value
        isChanged = false
        saveState()
    }

    val isNotValid: Boolean
        get() = !isValid

    abstract fun clear()
}
