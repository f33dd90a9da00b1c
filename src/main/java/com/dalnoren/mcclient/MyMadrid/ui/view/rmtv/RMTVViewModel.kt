/*
 * Keeps the state of a live-TV screen: its channel list, schedule, banner and the programme airing
 * now. The state sits in a saveable flow built from savedStateHandle under a fixed key.
 * onInitialize fills in the channels, starts the banner and schedule loads, and checks the current
 * programme every minute. Intents change the selected channel and reload the schedule, reload the
 * schedule alone, or open an app store page. tabItems builds a fixed number of day tabs from the
 * stored schedules, dropping programmes that have already started.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dalnelor.LoadBannerCoroutine
import app.dalnelor.LoadScheduleCoroutine
import app.dalnelor.SelectChannelUpdate
import app.dalnelor.SetChannelsUpdate
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.domain.usecase.banner.GetBannerUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.rmtv.GetRMTVScheduleUseCase
import com.dalnoren.mcclient.MyMadrid.ui.action.model.AppStoreEventAction
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem.ScheduleTabItem.ScheduleDay
import com.dalnoren.mcclient.MyMadrid.ui.extension.getCurrentProgram
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.analytic.RmtvAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.Channel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.ChannelType
import com.lorneza.sdk.core.shared.extension.addDays
import com.lorneza.sdk.core.shared.extension.dayNameString
import com.lorneza.sdk.core.shared.extension.isAfter
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.toSystemLocalDate
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.shared.util.flow.everyMinute
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import standin.server.LocalServer

@HiltViewModel
class RMTVViewModel @Inject constructor(
    internal val getScheduleListUseCase: GetRMTVScheduleUseCase,
    internal val getBannerUseCase: GetBannerUseCase,
    val analyticTracker: RmtvAnalyticTracker,
    savedStateHandle: SavedStateHandle
) : AppViewModel<RMTVViewModelState, RMTVViewUiState, RMTVViewUiEvent, RMTVViewModelIntent>() {

    /**
     * When nothing is stored under this key yet, the flow starts from a default
     * RMTVViewModelState().
     */
    private val stateFlow: SaveableMutableSaveStateFlow<RMTVViewModelState> =
        savedStateHandle.saveableFlow("rmtv_view_model_state") { RMTVViewModelState() }
    /**
     * The base class reads and updates state through this property, so both go to the one saved
     * flow.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<RMTVViewModelState>
        get() = stateFlow

    // One entry per channel type; the flag marks the channel matching the app language
    internal fun getChannels(): List<Channel> =
        ChannelType.values().map { type ->
            val nameRes = when (type) {
                // The when has no else branch, so ChannelType has exactly these two values and
                // adding one needs a branch in each of the three whens below.
                ChannelType.SPANISH -> 2131951908
                ChannelType.INTERNATIONAL -> 2131951907
            }
            // The chosen stream address goes through LocalServer.url and is stored on Channel as a
            // String.
            val url = LocalServer.url(when (type) {
                ChannelType.SPANISH -> "https://live.example/hls/channel-es/master.m3u8"
                ChannelType.INTERNATIONAL -> "https://live.example/hls/channel-en/master.m3u8"
            }).toString()
            // The two conditions are opposites, so exactly one channel is selected: with the
            // language set to Spanish only SPANISH is true, and with any other language only
            // INTERNATIONAL is true.
            val isSelected = when (type) {
                ChannelType.SPANISH -> getLocalConfigurationStateStatic().language == Language.SPANISH
                ChannelType.INTERNATIONAL -> getLocalConfigurationStateStatic().language != Language.SPANISH
            }
            Channel(nameRes, type, url, isSelected)
        }

    /**
     * This is recomputed on every read. Stored schedules are used only while uiState is
     * HasSchedule; otherwise every day comes out with an empty list.
     */
    internal val tabItems: ImmutableList<ScheduleDay>
        get() {
            val schedules: List<RMTVSchedule> =
                if (uiState.value is RMTVViewUiState.HasSchedule) viewModelState.value.schedules else emptyList()

            val internalTabItems = mutableListOf<ScheduleDay>()
            var infoDate = Clock.System.now()
            // The loop counts tabs added, not days visited, so a skipped day pushes the range one
            // day later. For example, if today's programmes are all over, the four tabs run from
            // tomorrow to four days ahead.
            while (internalTabItems.size < SCHEDULE_DAYS_AMOUNT) {
                val infoDateTime = infoDate.toSystemLocalDateTime()
                val dayName = infoDateTime.dayNameString()

                // Schedules are matched by calendar date in the system time zone.
                val schedule =
                    schedules.firstOrNull { it.scheduleDay.toSystemLocalDate() == infoDateTime.date }
                val items = schedule?.items
                val nowTime = LocalDateTime.now()
                var filteredItems: MutableList<RMTVScheduleItem>? = null
                if (items != null) {
                    filteredItems = mutableListOf()
                    for (item in items) {
                        // The test is strictly after now, so a programme airing at 20:00 is
                        // dropped by 20:30 even if it is still running, while one at 21:00 is
                        // kept.
                        if (item.hour.toSystemLocalDateTime()
                                .isAfter(nowTime)
                        ) {
                            filteredItems.add(item)
                        }
                    }
                }

                // Days whose programmes are all over are skipped
                if (filteredItems?.isNotEmpty() == true || items == null || items.isEmpty()) {
                    // date carries the current clock time moved by whole days, not midnight of
                    // that day.
                    internalTabItems.add(
                        ScheduleDay(
                            uiText = UiText.StringValue(dayName),
                            date = infoDate.toSystemLocalDateTime(),
                            scheduleDayList = filteredItems?.toImmutableList() ?: persistentListOf()
                        )
                    )
                }

                // Moves by one day each pass. Days with no schedule are always added, so the loop
                // ends.
                infoDate = infoDate.addDays(1)
            }

            return internalTabItems.toImmutableList()
        }

    /**
     * State and analytics change only when the result differs. A null result clears
     * currentScheduleItem and sends no analytic object.
     */
    fun updateCurrentProgram() {
        val newProgram = viewModelState.value.schedules.getCurrentProgram()
        if (newProgram != viewModelState.value.currentScheduleItem) {
            newProgram?.let { analyticTracker.createAnalyticObject(it) }
            viewModelState.update { it.copy(currentScheduleItem = newProgram) }
        }
    }

    private fun loadBanner() {
        // Each call starts its own coroutine through launchOnIO.
        launchOnIO {
            LoadBannerCoroutine(this@RMTVViewModel)
        }
    }

    private fun loadSchedule() {
        launchOnIO {
            LoadScheduleCoroutine(this@RMTVViewModel)
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        // Channels go into state before either load starts.
        viewModelState.update { SetChannelsUpdate(it, this) }

        loadBanner()
        loadSchedule()
        // The minute timer runs in viewModelScope.
        everyMinute(viewModelScope) { updateCurrentProgram() }
    }

    override fun onLanguageChanged(language: Language) {
        super.onLanguageChanged(language)
        // Only the banner is reloaded. Channel selection made at start-up is not recomputed for
        // the new language.
        loadBanner()
    }

    override suspend fun intentHandler(intent: RMTVViewModelIntent) {
        when (intent) {
            is RMTVViewModelIntent.OnChangeChannel -> {
                val channel = intent.channel
                // Selection is updated before the schedule reload is launched.
                viewModelState.update { SelectChannelUpdate(it, channel) }
                loadSchedule()
            }

            RMTVViewModelIntent.GetScheduleList -> {
                loadSchedule()
            }

            RMTVViewModelIntent.OnBannerClick ->
                intentActionDispatcher.get().dispatch(AppStoreEventAction("com.realmadridplay.app"))
        }
    }

    companion object {
        /**
         * The number of day tabs that tabItems always returns.
         */
        const val SCHEDULE_DAYS_AMOUNT = 4
    }
}
