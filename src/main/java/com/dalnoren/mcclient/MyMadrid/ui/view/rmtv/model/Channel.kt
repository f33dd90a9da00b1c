/*
 * Describes one selectable channel that can be parcelled and turned into a bottom selector entry
 * showing its label resource and selection state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model

import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model.BottomSelectorItem
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model.BottomSelectorItemConverter
import com.lorneza.sdk.core.shared.model.UiText

import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class Channel(
    @StringRes val textId: Int,
    val channelType: ChannelType,
    val url: String,
    val isSelected: Boolean
) : Parcelable, BottomSelectorItemConverter {
    /**
     * Only textId and isSelected reach the selector item, so channelType and url are not carried
     * into it.
     */
    override fun map(): BottomSelectorItem {
        return BottomSelectorItem(
            UiText.StringResource(textId),
            isSelected
        )
    }
}
