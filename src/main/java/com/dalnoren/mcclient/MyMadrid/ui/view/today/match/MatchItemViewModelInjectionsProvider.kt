/*
 * Collects, through Hilt constructor injection, every dependency that MatchItemViewModel reads, so
 * that view model can be built with its own matchId. It extends ViewModel and carries
 * HiltViewModel, so it receives a SavedStateHandle. The two qualifiers tell the main and IO
 * dispatchers apart, since both have the type CoroutineDispatcher.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.handler.CartoViewHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.di.qualifiers.MainDispatcher
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * All properties are public vals because MatchItemViewModel copies each one during construction.
 */
@HiltViewModel
class MatchItemViewModelInjectionsProvider @Inject constructor(
    val liveMatchesManager: LiveMatchesManager,
    val cartoViewHandler: CartoViewHandler,
    val experienceViewHandler: ExperienceViewHandler,
    val eventBus: EventBus,
    val savedStateHandle: SavedStateHandle,
    val navController: NavController,
    val intentActionDispatcher: IntentActionDispatcher,
    val analyticTracker: TodayAnalyticTracker,
    val analyticCalendarTracker: CalendarAnalyticTracker,
    val remoteConfiguration: RemoteConfiguration,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
    @IODispatcher val ioDispatcher: CoroutineDispatcher,
) : ViewModel()
