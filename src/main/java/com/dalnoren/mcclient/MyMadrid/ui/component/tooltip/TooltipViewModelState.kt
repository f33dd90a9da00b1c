/*
 * Parcelable tooltip state kept in saved state. toUiState exposes only type and visibility,
 * keeping preferences and data states inside the view model.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.parcelize.Parcelize

/**
 * Defaults mean no tooltip type, preferences not yet loaded, and the tooltip hidden.
 */
@Parcelize
data class TooltipViewModelState(
    val tooltipType: TooltipType = TooltipType.None,
    val preferences: UserSharedPreferences? = null,
    val isVisible: Boolean = false,
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseViewModelState<TooltipViewUiState>, Parcelable {
    override fun toUiState(): TooltipViewUiState {
        return TooltipViewUiState(
            tooltipType = tooltipType,
            isVisible = isVisible
        )
    }
}
