package com.lorneza.sdk.core.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed interface representing a key used to identify a [ViewModelDataState].
 * This allows for both simple and compound (nested) keys to manage hierarchical data states.
 * Implements [Parcelable].
 */
sealed interface ViewModelDataStateKey : Parcelable {

    /**
     * Represents a simple [ViewModelDataStateKey] with a single string [value].
     * @property value The string value of this key.
     */
    @Parcelize
    data class Simple(val value: String) : ViewModelDataStateKey

    /**
     * Represents a compound [ViewModelDataStateKey] composed of multiple [Simple] keys.
     * This is used to navigate hierarchical data states.
     * @property keys The list of [Simple] keys that form this compound key.
     */
    @Parcelize
    data class Compound(val keys: List<Simple>) : ViewModelDataStateKey
}
