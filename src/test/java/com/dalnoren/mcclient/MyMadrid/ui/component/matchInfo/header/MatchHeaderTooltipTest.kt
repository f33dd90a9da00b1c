package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferencesTooltips
import com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences.GetUserSharedPreferencesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences.SetUserSharedPreferencesUseCase
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.rememberMatchHeaderViewState
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The match header's radio button carries the radio tooltip, driven by the tooltip view model and
 * the stored preferences: it shows for a live match with radio until the user dismisses it, and
 * a dismissal is stored so it never shows again.
 */
@RunWith(RobolectricTestRunner::class)
class MatchHeaderTooltipTest {
    private val composeRule = createComposeRule()

    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager)
                .addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain =
        RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

    private class StoredPreferences(var value: UserSharedPreferences) : UserSharedPreferencesRepository {
        override fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferences>> =
            flow { emit(Either.Right(value)) }

        override fun setUserSharedPreferences(preferences: UserSharedPreferences): Flow<Either<Failure, Success>> =
            flow { value = preferences; emit(Either.Right(Success)) }
    }

    /** Shows the header's radio button for a live match with radio; the tooltip view model is the store's. */
    private fun showHeader(preferences: StoredPreferences) {
        val store = ViewModelStore()
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TooltipViewModel(
                GetUserSharedPreferencesUseCase(preferences),
                SetUserSharedPreferencesUseCase(preferences),
                SavedStateHandle(),
            ).apply {
                injectManually(EventBus(), Dispatchers.Unconfined, Dispatchers.Unconfined,
                    NavController.instance, object : IntentActionDispatcher() {})
            } as T
        })[TooltipViewModel::class.java]
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = store
        }
        composeRule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { AppTheme(darkTheme = false) {
                MatchHeaderTooltip(
                    iconState = MatchHeaderBarIconState(initialVisible = true, initialAnimated = true),
                    viewState = rememberMatchHeaderViewState(),
                    onCollapsed = {},
                )
            } }
        }
    }

    @Test
    fun radioTooltipShowsUntilDismissedAndTheDismissalIsStored() {
        val preferences = StoredPreferences(UserSharedPreferences())
        showHeader(preferences)

        composeRule.onNodeWithText("Radio").assertIsDisplayed()
        composeRule.waitUntil(5_000) {
            composeRule.onAllNodesWithText("Tap here to follow the match on the radio").fetchSemanticsNodes().isNotEmpty()
        }

        composeRule.onNodeWithText("Listen to the match").performClick()

        composeRule.waitUntil(5_000) {
            composeRule.onAllNodesWithText("Tap here to follow the match on the radio").fetchSemanticsNodes().isEmpty()
        }
        assertEquals(false, preferences.value.tooltips?.showTooltipRadio)
    }

    @Test
    fun dismissedRadioTooltipStaysHidden() {
        val preferences = StoredPreferences(
            UserSharedPreferences(UserSharedPreferencesTooltips(showTooltipRadio = false))
        )
        showHeader(preferences)

        composeRule.onNodeWithText("Radio").assertIsDisplayed()
        composeRule.mainClock.advanceTimeBy(2_000)
        composeRule.waitForIdle()
        assertEquals(0, composeRule.onAllNodesWithText("Listen to the match").fetchSemanticsNodes().size)
    }
}
