/*
 * Runs the experience settings screen, where squads are followed or unfollowed. On start it
 * registers as the filter listener, builds the squad filter and copies its section state into
 * saved state. When the filter reports a selection change, the pair of squad and flag goes through
 * two checks: one for a playing radio track and one for the squad's match notifications. Both may
 * open a dialog, and the outcome goes back to the filter through canSelect. A back press arrives
 * as OnDiscard. It either broadcasts a selection-changed event and leaves, or shows a persistent
 * error toast.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.shared.model.FIRST_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.util.Precondition
import com.dalnoren.mcclient.MyMadrid.shared.util.Preconditions
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.SquadsSelectionChangedEvent
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoMatchEvent
import com.dalnoren.mcclient.MyMadrid.ui.handler.MatchEventTopic
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.base.showDialog
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import experience.squadFlowLambda
import experience.unsubscribeTopicsLambda

@HiltViewModel
class ExperienceViewModel @Inject constructor(
    internal val filterHandler: ExperienceFilterHandler,
    internal val oblazoHandler: OblazoHandler,
    savedStateHandle: SavedStateHandle,
) : BaseSettingsViewModel<ExperienceViewModelState, ExperienceViewUiState, ExperienceViewUiEvent, ExperienceViewModelIntent>(),
    ExperienceFilterListener {

    /**
     * State is kept in the SavedStateHandle under this key, and the lambda builds the default with
     * an empty SectionState.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<ExperienceViewModelState> =
        savedStateHandle.saveableFlow("settings_experience_view_model_state") {
            ExperienceViewModelState(
                sectionState = SectionState()
            )
        }

    override fun onInitialize() {
        super.onInitialize()
        // Set before the filter is built, so any listener callback made while it is built reaches
        // this model.
        this.filterHandler.listener = this
        filterHandler.createSectionFilter(FIRST_SQUADS)
        // The view reads the section state only from viewModelState, so the filter's state must be
        // copied here after it is created.
        viewModelState.update { model ->
            model.copy(
                sectionState = filterHandler.sectionState
            )

        }
    }

    // Asks before unfollowing the squad whose radio track is playing
    private val radioPrecondition = object : Precondition<Pair<Squad, Boolean>>() {
        override fun predicate(data: Pair<Squad, Boolean>, result: (Boolean) -> Unit) {
            val (squad, selected) = data
            // Takes the last radio state posted on the bus. If there is none, the check below
            // fails and the change is allowed.
            val state: RadioStateEvent? = eventBus.last(OnRadioStateEvent::class)
            // Only an unfollow of the squad behind the current track asks first. With squad id X
            // and track squadOptaId X, a deselect opens the dialog, while a select, another squad
            // or no track allows it at once.
            if (!selected && state?.track?.squadOptaId == squad.id) {
                showDialog(
                    type = OverlayType.Dialog(
                        tag = "unfollow_squad_radio_playing",
                        properties = DialogProperties(
                            icon = Icon.Drawable(
                                R.drawable.ic_briefcase_solid,
                                R.drawable.ic_briefcase_solid,
                                DpSize(width = 69.dp, height = 48.dp)
                            ),
                            title = UiText.StringResource(R.string.dialog_unfollow_squad_radio_playing_message),
                            message = UiText.StringResource(R.string.dialog_unfollow_squad_radio_playing_description),
                            mainActionProperties = DialogActionProperties(
                                text = UiText.StringResource(R.string.dialog_unfollow_squad_radio_playing_accept),
                                onClick = {
                                    removeOverlay("unfollow_squad_radio_playing")
                                }
                            ),
                            secondaryActionProperties = DialogActionProperties(
                                text = UiText.StringResource(R.string.dialog_unfollow_squad_radio_playing_cancel)
                            )
                        )
                    ),
                    result = result
                )
            } else result(true)
        }
    }

    // Keeps the squad's match notification topics in line with the selection
    private val notificationPrecondition = object : Precondition<Pair<Squad, Boolean>>() {
        override fun predicate(data: Pair<Squad, Boolean>, result: (Boolean) -> Unit) {
            val (squad, selected) = data
            // runBlocking holds the calling thread until squadFlowLambda returns. Its result is
            // cast to Boolean?, and null leads to result(true) further down.
            val selectedSquad: Boolean? = runBlocking {
                squadFlowLambda(this@ExperienceViewModel, squad) as Boolean?
            }
            // Covers every SoccerTeam topic for the squad's legacyId, not its id, and is built
            // before the dialog so that accept can unsubscribe from the same list.
            val topics =
                MatchEventTopic.SoccerTeam.all(squad.legacyId).map { OblazoMatchEvent(it) }
            selectedSquad?.let { followed ->
                if (followed && !selected) {
                    showDialog(
                        type = OverlayType.Dialog(
                            tag = "unfollow_squad_notifications",
                            properties = DialogProperties(
                                icon = Icon.Drawable(
                                    R.drawable.ic_notifications_solid_off,
                                    R.drawable.ic_notifications_solid_off,
                                    DpSize(width = 70.dp, height = 80.dp)
                                ),
                                title = UiText.StringResource(R.string.dialog_unfollow_squad_notifications_message),
                                message = UiText.StringResource(R.string.dialog_unfollow_squad_notifications_description),
                                mainActionProperties = DialogActionProperties(
                                    text = UiText.StringResource(R.string.dialog_unfollow_squad_notifications_accept),
                                    onClick = {
                                        launchOnIO {
                                            // The unsubscribe runs on IO, and result(true) is
                                            // given without waiting for it to finish.
                                            unsubscribeTopicsLambda(this@ExperienceViewModel, topics)
                                        }
                                        result(true)
                                        it()
                                    }
                                ),
                                secondaryActionProperties = DialogActionProperties(
                                    text = UiText.StringResource(R.string.dialog_unfollow_squad_notifications_cancel),
                                    onClick = {
                                        result(false)
                                        it()
                                    }
                                ),
                            )
                        ),
                    )
                } else result(true)
            } ?: result(true)
        }
    }

    /**
     * Built lazily on the first squad change from the two checks, radio first and then
     * notification.
     */
    private val squadPreconditions: Lazy<Preconditions<Pair<Squad, Boolean>>> =
        lazy {
            Preconditions(radioPrecondition, notificationPrecondition)
        }

    /**
     * canSelect receives whatever outcome the Preconditions chain produces for this pair.
     */
    override fun onSquadSelected(squad: Squad, selected: Boolean, canSelect: (Boolean) -> Unit) {
        squadPreconditions.value.invoke(
            data = squad to selected,
            result = canSelect
        )
    }

    override fun onGetAccountSuccess(account: Account) {
    }

    override fun onGetAccountError(failure: Failure) {
    }

    override suspend fun intentHandler(intent: ExperienceViewModelIntent) {
        when (intent) {
            is ExperienceViewModelIntent.OnDiscard -> {
                // canDiscard comes from the view: true when at least one item is selected.
                if (intent.canDiscard) {
                    val event = SquadsSelectionChangedEvent()
                    launchOnIO {
                        // Keyed by the class simple name, with orEmpty covering a null name, and
                        // uses the event's own replay setting.
                        eventBus.events.emit(
                            SquadsSelectionChangedEvent::class.simpleName.orEmpty(),
                            event,
                            replay = event.replay
                        )
                    }
                    // Clears an error toast left by an earlier back press that had nothing
                    // selected.
                    removeOverlay("no_selected_team_toast")
                    navigateUp()
                } else {
                    // autoDismiss is false, so the toast stays until a later successful discard
                    // removes it by this tag.
                    showErrorToast(
                        "no_selected_team_toast",
                        R.string.error_message,
                        autoDismiss = false
                    )
                }
            }

        }
    }
}
