/*
 * Holds the RMTV screen's data as a parcelable snapshot and maps it to one of two UI states.
 * toUiState takes the video URL and channel type from the channel flagged as selected, not from
 * the videoUri field. A schedule-list error gives the no-schedule variant, which omits schedules
 * and the current item.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.Channel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.ChannelType
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes this state to a Parcel and restores it from one.
 */
@Parcelize
data class RMTVViewModelState(
    val videoUri: String = "",
    val bannerUrl: String = "",
    val channels: List<Channel> = emptyList(),
    val schedules: List<RMTVSchedule> = emptyList(),
    val currentScheduleItem: RMTVScheduleItem? = null,
    val isLoading: Boolean = true,
    val errors: RMTVViewErrors = RMTVViewErrors(),
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseViewModelState<RMTVViewUiState> {

    override fun toUiState(): RMTVViewUiState {
        // find returns the first selected channel, or null if none is selected; null falls back to
        // an empty URL and the INTERNATIONAL type.
        val selectedChannel = channels.find { it.isSelected }
        return when {
            // Only the schedule-list error decides the branch; NoSchedule keeps every error, while
            // HasSchedule replaces them with an empty RMTVViewErrors.
            errors.getScheduleList != null -> RMTVViewUiState.NoSchedule(
                videoUri = selectedChannel?.url ?: "",
                bannerUrl = bannerUrl,
                channels = channels.toImmutableList(),
                channelTypeSelected = selectedChannel?.channelType ?: ChannelType.INTERNATIONAL,
                isLoading = isLoading,
                errors = errors
            )
            else -> RMTVViewUiState.HasSchedule(
                videoUri = selectedChannel?.url ?: "",
                bannerUrl = bannerUrl,
                channels = channels.toImmutableList(),
                channelTypeSelected = selectedChannel?.channelType ?: ChannelType.INTERNATIONAL,
                scheduleList = schedules.toImmutableList(),
                currentScheduleItem = currentScheduleItem,
                isLoading = isLoading,
                errors = RMTVViewErrors()
            )
        }
    }
}
