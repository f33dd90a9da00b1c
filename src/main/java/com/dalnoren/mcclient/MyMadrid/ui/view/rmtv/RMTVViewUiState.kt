/*
 * Models the RMTV screen state as two implementations of one interface that carry the same common
 * fields. HasSchedule adds the schedule list and the item currently on air, and NoSchedule has
 * only the common fields. Views branch on the concrete type, so only HasSchedule can show a
 * current-item card.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.Channel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.ChannelType
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import kotlinx.collections.immutable.ImmutableList

/**
 * Marks the type stable for Compose, so composables taking it can skip recomposition when an equal
 * instance is passed.
 */
@Stable
interface RMTVViewUiState : BaseViewUiState {

    val videoUri: String
    val bannerUrl: String
    val channels: ImmutableList<Channel>
    val channelTypeSelected: ChannelType
    val isLoading: Boolean
    val errors: RMTVViewErrors

    /**
     * Holds only the common fields, so the screen shows the list area without a current-item card.
     */
    data class NoSchedule(
        override val videoUri: String,
        override val bannerUrl: String,
        override val channels: ImmutableList<Channel>,
        override val channelTypeSelected: ChannelType,
        override val isLoading: Boolean,
        override val errors: RMTVViewErrors
    ) : RMTVViewUiState

    /**
     * currentScheduleItem stays nullable, so even a state that has a schedule may show no
     * current-item card.
     */
    data class HasSchedule(
        override val videoUri: String,
        override val bannerUrl: String,
        override val channels: ImmutableList<Channel>,
        override val channelTypeSelected: ChannelType,
        val scheduleList: ImmutableList<RMTVSchedule>,
        val currentScheduleItem: RMTVScheduleItem?,
        override val isLoading: Boolean,
        override val errors: RMTVViewErrors
    ) : RMTVViewUiState
}
