/*
 * Drives the settings screen: it keeps screen state in a saved-state-backed flow, loads the
 * account when the screen starts, and turns the result into groups of settings items. Account
 * results come back through the base class's onGetAccountSuccess and onGetAccountError callbacks,
 * which push updates into viewModelState. Items carry actions that refer back to this ViewModel,
 * such as navigation, the profile area and the logout dialog. UI intents reach intentHandler,
 * which sends each one to login, browser, navigation or retry handling.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.settings.AccountStateUpdate
import app.settings.LoadingStateUpdate
import app.settings.NavigateToExperienceSettings
import app.settings.NavigateToLanguageSettings
import app.settings.NavigateToNotificationsSettings
import app.settings.NavigateToThemeSettings
import app.settings.PerformLogout
import app.settings.SetErrorStateFromFailure
import app.settings.ShowLogoutDialog
import app.settings.TermsStateUpdate
import app.settings.UpdateAccountState

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.shared.extension.toStringResource
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel2
import com.dalnoren.mcclient.MyMadrid.ui.extension.webLoginEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.toOAuthProviderString
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import com.lorneza.sdk.core.ui.util.saveableFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * Supplies the state flow to its base class and implements the base's lifecycle, account-result
 * and intent hooks.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    val appFiles: Files.App,
    savedStateHandle: SavedStateHandle,
) : BaseSettingsViewModel<SettingsViewModelState, SettingsViewUiState, SettingsViewUiEvent, SettingsViewModelIntent>(true) {

    /**
     * Backed by the SavedStateHandle under the key "settings_view_model_state"; the lambda
     * supplies the starting SettingsViewModelState.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<SettingsViewModelState> =
        savedStateHandle.saveableFlow("settings_view_model_state") { SettingsViewModelState() }

    /**
     * Handles the DoLogin intent; the tracking event is sent before the web login event is posted
     * on the event bus.
     */
    private suspend fun doLogin() {
        analytics.sendLoginButtonTrackingEvent()
        eventBus.webLoginEvent()
    }

    // Opens the web profile area with the current session's user type, refresh token and social provider.
    internal suspend fun openProfileArea() {
        val userType = authState.token?.claims?.userType?.toTypeString()
        val refreshToken = authState.token?.oauthToken?.refreshToken
        // Any non-RM provider is converted to its string; RM, a missing provider or a missing
        // token all give an empty socialKey.
        val socialKey = authState.token?.claims?.oauthProvider?.takeIf { it != OAuthProvider.RM }
            ?.toOAuthProviderString()
            ?: ""

        // The language query value comes from the current local configuration, not from the
        // account.
        val locale = getLocalConfigurationStateStatic()
        val language = locale.language.toLanguageString()

        val url = "https://fan-portal.example/#/profile-area/home?fanType=$userType&refreshToken=$refreshToken&socialKey=$socialKey&language=$language"
        // The URL is only wrapped in a lambda here; openBrowserWithUrl decides when to turn it
        // into a Uri.
        openBrowserWithUrl { url.toUri() }
    }

    /**
     * The callback runs only after doLogout() returns, inside viewModelScope, so it is dropped if
     * the ViewModel is cleared first.
     */
    internal fun logOut(onLogoutConfirmed: () -> Unit) {
        viewModelScope.launch {
            // PerformLogout gets both this ViewModel and the launched coroutine's scope.
            PerformLogout(this@SettingsViewModel, onLogoutConfirmed).invoke(this)
        }
    }

    /**
     * Builds the four general items in a fixed order: experience, notifications, language and
     * theme. Language and theme show the current configuration values as right labels, and only
     * the theme item sets showDivider. The list is rebuilt on every call, so the labels reflect
     * the configuration at build time.
     */
    private fun createSettingsItems(): PersistentList<SettingsItem> {
        val configuration = getLocalConfigurationStateStatic()
        val themeValue = configuration.theme.toStringResource()
        val languageValue = configuration.language.toStringResource()
        return persistentListOf(
            SettingsItem(
                label = R.string.app_experience_button,
                action = NavigateToExperienceSettings(this),
            ),
            SettingsItem(
                label = R.string.app_notifications_button,
                action = NavigateToNotificationsSettings(this),
            ),
            SettingsItem(
                label = R.string.app_language_button,
                rightLabel = languageValue,
                action = NavigateToLanguageSettings(this),
            ),
            SettingsItem(
                label = R.string.theme_toggle,
                rightLabel = themeValue,
                action = NavigateToThemeSettings(this),
                showDivider = true,
            ),
        )
    }

    /**
     * An authenticated account gives four groups in the order account, general, legal and logout.
     * A guest gives two groups, general and legal. Anything else, including null, gives an empty
     * list.
     */
    internal fun buildSettingsGroups(account: Account?, userType: UserType?): List<SettingsGroup> {
        return when (account) {
            is Account.Authenticated -> {
                // Without a known user type, the account group is left empty.
                // Employees get no profile area entry
                val accountSettings = if (userType == null || userType == UserType.UNKNOWN || userType == UserType.EMPLOYEE) {
                    persistentListOf()
                } else {
                    val label = when (userType) {
                        UserType.MEMBER -> R.string.settings_member_button
                        else -> R.string.settings_user_button
                    }
                    persistentListOf(
                        SettingsItem(
                            label = label,
                            action = ::openProfileArea,
                        )
                    )
                }

                val settings = createSettingsItems()

                val legalSettings = persistentListOf(
                    SettingsItem(
                        label = R.string.settings_terms_button,
                        action = { sendUiEvent(SettingsViewUiEvent.OpenTermsAndConditions) },
                    )
                )
                // This item only shows the confirmation dialog; the actual logout goes through
                // logOut.
                val logoutSettings = persistentListOf(
                    SettingsItem(
                        label = R.string.settings_logout_button,
                        icon = R.drawable.ic_arrow_forward_24dp,
                        isLogout = true,
                        showDivider = true,
                        action = ShowLogoutDialog(this),
                    )
                )

                // The account group is included even when its list is empty, so an authenticated
                // account always yields four groups.
                return listOf(
                    SettingsGroup(
                        items = accountSettings,
                    ),
                    SettingsGroup(
                        items = settings,
                    ),
                    SettingsGroup(
                        items = legalSettings,
                    ),
                    SettingsGroup(
                        items = logoutSettings,
                    )
                )
            }

            is Account.Guest -> {
                // Guests get no account or logout group.
                val basicItems = SettingsGroup(
                    items = createSettingsItems()
                )

                val legalSettings = SettingsGroup(
                    items = persistentListOf(
                        SettingsItem(
                            label = R.string.settings_terms_button,
                            action = { sendUiEvent(SettingsViewUiEvent.OpenTermsAndConditions) },
                        )
                    )
                )
                return listOf(
                    basicItems,
                    legalSettings,
                )
            }

            else -> emptyList()
        }
    }

    override fun onConfigChanged() {
        // Gives this ViewModel to UpdateAccountState to rework the account state after a
        // configuration change.
        viewModelState.update(UpdateAccountState(this))
    }

    override fun onGetAccountError(failure: Failure) {
        viewModelState.update(SetErrorStateFromFailure(failure))
    }

    override fun onGetAccountSuccess(account: Account) {
        // The user type is read from the current token's claims, not from the account. A missing
        // token gives null, which leaves the account group empty.
        val userType = authState.token?.claims?.userType
        val settingsGroups = buildSettingsGroups(account, userType)
        viewModelState.update(AccountStateUpdate(account, settingsGroups, userType)::invoke)
    }

    override fun onInitialize() {
        super.onInitialize()

        // Terms state is set only after the base initialization has run.
        viewModelState.update(TermsStateUpdate(this)::invoke)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Only authenticated users see the loading state first; guests go straight to getAccount.
        // The analytics screen event below is sent on every onStart, so each return to the screen
        // records one.
        if (authState.isAuthenticated) {
            viewModelState.update(LoadingStateUpdate()::invoke)
        }
        getAccount()

        analytics.createAnalyticObject(ScreenLevel2.SETTINGS)
        analytics.sendScreenEvent()
    }

    /**
     * OnRetry calls getAccount again, so its result returns through the same success and error
     * callbacks.
     */
    override suspend fun intentHandler(intent: SettingsViewModelIntent) {
        when (intent) {
            is SettingsViewModelIntent.OpenBrowser -> openBrowserWithUrl { intent.url.toUri() }
            is SettingsViewModelIntent.DoLogin -> doLogin()
            is SettingsViewModelIntent.NavigateUp -> navigateUp()
            is SettingsViewModelIntent.OnRetry -> getAccount()
        }
    }
}
