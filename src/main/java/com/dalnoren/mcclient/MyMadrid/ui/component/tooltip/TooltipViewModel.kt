/*
 * Decides whether a tooltip of one type is shown, based on stored user preferences that flag each
 * tooltip type as still showable or not. Init records the type in saved state and starts
 * LoadPreferencesTask on the IO dispatcher. onPreferencesLoaded reads the loaded flags to set
 * visibility for that type and subscribes to overlay events. Close always hides the tooltip; when
 * asked to save, it also launches SaveTooltipPreferencesTask, whose data comes from
 * obtainUpdatedPreferences.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import androidx.lifecycle.SavedStateHandle
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferencesTooltips
import com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences.GetUserSharedPreferencesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences.SetUserSharedPreferencesUseCase
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import com.dalnoren.mcclient.MyMadrid.ui.events.model.WantToLoadMoreEvent
import com.lorneza.sdk.core.ui.events.model.OverlayEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber
import app.tooltip.LoadPreferencesTask
import app.tooltip.SaveTooltipPreferencesTask
import app.tooltip.OverlayShowDismissHandler
import app.tooltip.ShowCalendarTooltipIfNeeded

@HiltViewModel
class TooltipViewModel @Inject constructor(
    val getUserPreferences: GetUserSharedPreferencesUseCase,
    val setUserPreferences: SetUserSharedPreferencesUseCase,
    savedStateHandle: SavedStateHandle
) : AppViewModel<TooltipViewModelState, TooltipViewUiState, TooltipViewUiEvent, TooltipViewModelIntent>() {

    /**
     * The state is keyed in the SavedStateHandle, so type, preferences and visibility are restored
     * rather than reset to defaults.
     */
    private val viewModelStateFlow =
        savedStateHandle.saveableFlow("tooltip_view_model_state") { TooltipViewModelState() }
    override val viewModelState: SaveableMutableSaveStateFlow<TooltipViewModelState>
        get() = viewModelStateFlow

    override fun getData(isRefresh: Boolean) {
        super.getData(isRefresh)
        // The load job joins dataJobs next to whatever the base getData registers.
        dataJobs.add(launchOnIO { LoadPreferencesTask(this@TooltipViewModel)() })
    }

    // Copy of the current preferences with the given tooltip marked as not to be shown again
    internal fun obtainUpdatedPreferences(type: TooltipType): UserSharedPreferences {
        // Missing preferences or tooltips fall back to default instances, so a result always
        // exists. Only the flag matching type is forced false, and the other two keep their stored
        // values: Radio, for example, leaves both calendar flags untouched.
        val preferences = viewModelState.value.preferences ?: UserSharedPreferences()
        val tooltips = preferences.tooltips ?: UserSharedPreferencesTooltips()
        // Arguments are passed by position: calendar, filter calendar, radio, and tooltips as the
        // first parameter of the preferences copy. Reordering those constructor parameters would
        // silently mismatch them.
        return preferences.copy(
            tooltips.copy(
                if (type == TooltipType.Calendar) false else tooltips.showTooltipCalendar,
                if (type == TooltipType.FilterCalendar) false else tooltips.showTooltipFilterCalendar,
                if (type == TooltipType.Radio) false else tooltips.showTooltipRadio
            )
        )
    }

    internal fun onPreferencesLoaded() {
        val tooltips = viewModelState.value.preferences?.tooltips
        // A missing flag counts as showable. FilterCalendar sets visibility either way, Radio only
        // ever turns it on, and Calendar leaves the decision to a handler run on each
        // WantToLoadMoreEvent.
        when (viewModelState.value.tooltipType) {
            TooltipType.Calendar -> observeEvent { on(WantToLoadMoreEvent::class, handler = ShowCalendarTooltipIfNeeded(tooltips, this@TooltipViewModel)) }
            TooltipType.FilterCalendar -> updateVisibility(tooltips?.showTooltipFilterCalendar != false)
            TooltipType.Radio -> if (tooltips?.showTooltipRadio != false) updateVisibility(true)
            else -> Unit
        }
        // Registered for every type, None included.
        observeEvent { on(OverlayEvent::class) { OverlayShowDismissHandler(this@TooltipViewModel)(it) } }
    }

    /**
     * Returns the stored flag for the current type. Null preferences, missing tooltips, a null
     * flag or type None all yield true.
     */
    fun canShow(): Boolean {
        return with(viewModelState.value) {
            when (tooltipType) {
                TooltipType.Calendar -> {
                    preferences?.tooltips?.showTooltipCalendar
                }

                TooltipType.FilterCalendar -> {
                    preferences?.tooltips?.showTooltipFilterCalendar
                }

                TooltipType.Radio -> {
                    preferences?.tooltips?.showTooltipRadio
                }

                TooltipType.None -> null
            }
        } ?: true
    }

    fun init(type: TooltipType) {
        // The type is written before getData, so the load and onPreferencesLoaded read the new
        // type.
        viewModelState.value = viewModelState.value.copy(tooltipType = type)
        getData(false)
    }

    fun updateVisibility(isVisible: Boolean) {
        viewModelState.update {
            it.copy(isVisible = isVisible)
        }
    }

    override suspend fun intentHandler(intent: TooltipViewModelIntent) {
        when (intent) {
            is TooltipViewModelIntent.Init -> init(intent.type)
            is TooltipViewModelIntent.Close -> {
                val save = intent.save
                Timber.d("[Tooltip] ${viewModelState.value.tooltipType} close(save: $save)")
                // The save is launched separately and not added to dataJobs. Visibility drops to
                // false at once, without waiting for it.
                if (save)
                    launchOnIO { SaveTooltipPreferencesTask(this@TooltipViewModel)() }
                updateVisibility(false)
            }
        }
    }
}
