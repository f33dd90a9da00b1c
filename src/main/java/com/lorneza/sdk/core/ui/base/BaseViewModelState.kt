/*
 * Parcelable view-model state that holds data states and maps itself to a UI state.
 */
package com.lorneza.sdk.core.ui.base

import android.os.Parcelable

import com.lorneza.sdk.core.ui.model.ViewModelDataStates

interface BaseViewModelState<S : BaseViewUiState> : Parcelable {

    val dataStates: ViewModelDataStates

    fun toUiState(): S
}
