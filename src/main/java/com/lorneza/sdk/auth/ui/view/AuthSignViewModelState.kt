/*
 * Holds parcelable screen state and converts it to AuthSignViewUiState through toUiState. Every
 * field has a default, so the no-argument constructor gives a non-loading state with no user name.
 */
package com.lorneza.sdk.auth.ui.view

import android.os.Parcelable
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.jsoup.nodes.Element

@Parcelize
data class AuthSignViewModelState(
    val loading: Boolean = false,
    // Not written to the parcel; restored as an empty list.
    @IgnoredOnParcel
    val termsAndConditionsElements: ImmutableList<Element> = persistentListOf(),
    val userName: String? = null,
    val isSocial: Boolean = false,
    override val dataStates: ViewModelDataStates = ViewModelDataStates(),
) : BaseViewModelState<AuthSignViewUiState>, Parcelable {
    /**
     * Arguments are passed by position in the order loading, userName, terms elements; isSocial
     * and dataStates are left out.
     */
    override fun toUiState() = AuthSignViewUiState(
        loading,
        userName,
        termsAndConditionsElements,
    )
}
