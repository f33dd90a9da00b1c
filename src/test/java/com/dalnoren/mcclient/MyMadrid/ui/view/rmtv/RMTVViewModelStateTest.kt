package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import app.dalnelor.SelectChannelUpdate
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.Channel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.ChannelType
import com.lorneza.sdk.core.ui.model.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The live player plays the stream of the selected channel; choosing another channel switches
 * the stream, and a failed schedule keeps the stream playing.
 */
class RMTVViewModelStateTest {

    private val spanish = Channel(1, ChannelType.SPANISH, "https://live.example/es.m3u8", false)
    private val international = Channel(2, ChannelType.INTERNATIONAL, "https://live.example/en.m3u8", true)
    private val state = RMTVViewModelState(channels = listOf(spanish, international), isLoading = false)

    @Test
    fun choosingAChannelSwitchesTheStream() {
        assertEquals(international.url, state.toUiState().videoUri)

        val uiState = SelectChannelUpdate(state, spanish).toUiState()

        assertEquals(spanish.url, uiState.videoUri)
        assertEquals(ChannelType.SPANISH, uiState.channelTypeSelected)
    }

    @Test
    fun failedScheduleKeepsTheStream() {
        val uiState = state.copy(errors = RMTVViewErrors(getScheduleList = ErrorState.DATA)).toUiState()

        assertTrue(uiState is RMTVViewUiState.NoSchedule)
        assertEquals(international.url, uiState.videoUri)
    }
}
