/*
 * Backs the language settings screen by listing one check item per language, marking the one that
 * matches the current configuration, and keeping the loaded account in state. radioPrecondition
 * decides whether a language change may go ahead. changeLanguage builds an updated account and
 * saves it through updateAccount. Only on success does it store the new account and broadcast the
 * language. All state lives in a flow kept in the SavedStateHandle.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.shared.extension.toIsoCode
import com.dalnoren.mcclient.MyMadrid.shared.util.Precondition
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeModal
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel2
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.extension.toLanguage
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.base.showDialog
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.events.model.LanguageChangedEvent
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import language.getActionForOption
import language.saveLanguageChange
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LanguageViewModel @Inject constructor(
    internal val preferences: Preferences,
    internal val oblazoHandler: OblazoHandler,
    private val radioAnalyticTracker: RadioAnalyticTracker,
    savedStateHandle: SavedStateHandle
) : BaseSettingsViewModel<LanguageViewModelState, LanguageViewUiState, LanguageViewUiEvent, LanguageViewModelIntent>() {

    override val viewModelState: SaveableMutableSaveStateFlow<LanguageViewModelState> = savedStateHandle.saveableFlow(
        "language_view_model_state"
    ) { LanguageViewModelState() }

    internal val radioPrecondition = object : Precondition<Language>() {

        override fun predicate(data: Language, result: (Boolean) -> Unit) {
            // Switching to Spanish passes at once, without looking at the radio.
            if (data == Language.SPANISH) {
                result(true)
            } else {
                // Reads the latest radio state from the event bus; a null result or a null track
                // means nothing is playing.
                val state = eventBus.last(OnRadioStateEvent::class) as RadioStateEvent?
                if (state?.track != null) {
                    // Warn before changing the language while the radio is playing
                    showDialog(
                        OverlayType.Dialog(
                            "change_language_radio_playing",
                            DialogProperties(
                                Icon.Drawable(
                                    R.drawable.ic_50px_language,
                                    R.drawable.ic_50px_language,
                                    DpSize(69.dp, 48.dp)
                                ),
                                UiText.StringResource(R.string.settings_language_radio_playing_pop_tittle),
                                UiText.StringResource(R.string.settings_language_radio_playing_pop_desc),
                                DialogActionProperties(
                                    text = UiText.StringResource(R.string.settings_language_pop_change),
                                    onClick = { hideDialog ->
                                        hideDialog()
                                    }
                                ),
                                DialogActionProperties(
                                    UiText.StringResource(R.string.settings_language_pop_cancel)
                                )
                            )
                        ),
                        result
                    )
                    // This branch never calls result itself: it hands the callback to the dialog,
                    // and the modal analytics event goes out as soon as the dialog is shown.
                    radioAnalyticTracker.sendRadioModalEvent(AdobeModal.RADIO_LANGUAGE.value)
                } else {
                    // A radio state with no track counts as idle, so the change passes.
                    result(true)
                }
            }
        }
    }

    /**
     * Returns early until an account is loaded, and also when updateLanguage returns null because
     * the language is unchanged. Otherwise updateAccount gets both the new and the old account.
     * Only its success callback stores the new account and saves the language; failure just shows
     * an error.
     */
    internal fun changeLanguage(language: Language) {
        authSDK.get().authState.isAuthenticated
        val account = viewModelState.value.account ?: return
        account.updateLanguage(language)
            ?.let { newAccount ->
                updateAccount(
                    newAccount,
                    account,
                    {
                        viewModelState.update { it.copy(account = newAccount) }
                        saveLanIntoConfigState(language)
                    },
                    { showErrorMsg() }
                )
            }
    }

    /**
     * Broadcasts the new language so other screens can apply it, keeps it in the preferences for
     * the next start and moves the Oblazo language topic.
     */
    private fun saveLanIntoConfigState(language: Language) {
        // Runs in viewModelScope, so the save is cancelled if the view model is cleared first.
        viewModelScope.launch {
            saveLanguageChange(language)
        }
    }

    /**
     * Returns a copy with the new language, or null when the ISO code already matches. For
     * example, choosing the language the account already holds yields null, and changeLanguage
     * saves nothing.
     */
    private fun Account.updateLanguage(language: Language): Account? {
        val languageIso = language.toIsoCode()
        return when (this) {
            is Account.Authenticated -> {
                // Compares ISO codes with the stored preference; only the preference's language
                // changes in the copy.
                if (languageIso != data.preference?.language) {
                    Account.Authenticated(
                        data = data.copy(
                            preference = data.preference?.copy(
                                language = languageIso
                            )
                        )
                    )
                } else {
                    null
                }
            }

            is Account.Guest -> {
                // Guests hold a Language, so it is compared as an ISO code, and the new code is
                // turned back into a Language for the copy.
                if (languageIso != data.language.toIsoCode()) {
                    Account.Guest(
                        data = data.copy(
                            language = languageIso.toLanguage()
                        )
                    )
                } else {
                    null
                }
            }
        }
    }

    override fun onInitialize() {
        super.onInitialize()

        analytics.createAnalyticObject(ScreenLevel2.LANGUAGE)
        analytics.sendScreenEvent()

        // Both this index and the items below follow Language.entries order, so the index points
        // at the matching row; it is -1 when no entry matches the configuration.
        val selectedIndex = Language.entries.indexOfFirst { it == getLocalConfigurationStateStatic().language }
        // Spanish gets the Spanish label with option 1; every other entry gets the English label
        // with option 2.
        val items = Language.entries.map { language ->
            when (language) {
                Language.SPANISH -> {
                    // Goes through the radio precondition before the language changes.
                    CheckIconItem(R.string.settings_language_spa, getActionForOption(1, this))
                }

                else -> {
                    CheckIconItem(R.string.settings_language_eng, getActionForOption(2, this))
                }
            }
        }
        viewModelState.update {
            it.copy(
                items = items,
                languageSelectedIndex = selectedIndex
            )
        }
    }

    override fun onGetAccountSuccess(account: Account) {
        // Taken from the auth token claims; null when there is no token or claim.
        val userType = authState.token?.claims?.userType
        viewModelState.update {
            it.copy(
                account = account,
                userType = userType
            )
        }
    }

    /**
     * Any account already in state is kept; only an error message is shown.
     */
    override fun onGetAccountError(failure: Failure) {
        showErrorMsg()
    }

    /**
     * NavigateUp is the only intent and leaves the screen.
     */
    override suspend fun intentHandler(intent: LanguageViewModelIntent) {
        when (intent) {
            is LanguageViewModelIntent.NavigateUp -> navigateUp()
        }
    }
}
