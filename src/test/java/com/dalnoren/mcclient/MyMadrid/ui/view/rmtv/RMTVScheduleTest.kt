package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import androidx.lifecycle.SavedStateHandle
import app.dalnelor.LoadScheduleCoroutine
import com.dalnoren.mcclient.MyMadrid.domain.model.banner.Banner
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleProgram
import com.dalnoren.mcclient.MyMadrid.domain.repository.BannerRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.RMTVRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.banner.GetBannerUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.rmtv.GetRMTVScheduleUseCase
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.component.label.PulsatingLabel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.analytic.RmtvAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.RMTVScheduleItemKey
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleScrollable
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.theme.AppTheme
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The RMTV schedule shows today's coming programmes from the view model's state; finished ones are left out. */
@RunWith(RobolectricTestRunner::class)
class RMTVScheduleTest {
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

    private val noSchedule = object : RMTVRepository {
        override fun getSchedule(dataRequest: DataRequest, language: String, days: Int): Flow<DataResponse<List<RMTVSchedule>>> = emptyFlow()
    }
    private val noBanner = object : BannerRepository {
        override fun getBanner(language: String): Flow<Either<Failure, Banner>> = emptyFlow()
    }

    private fun item(content: String, offsetSeconds: Long) = RMTVScheduleItem(
        description = content,
        ageClassification = null,
        hour = Clock.System.now() + offsetSeconds.seconds,
        program = RMTVScheduleProgram(false, false, false, false, content, false)
    )

    @Test
    fun scheduleShowsTheComingProgrammesOfToday() {
        val viewModel = RMTVViewModel(GetRMTVScheduleUseCase(noSchedule), GetBannerUseCase(noBanner), RmtvAnalyticTracker(), SavedStateHandle())
        val coming = item("Training session", 30)
        val finished = item("Morning news", -1.hours.inWholeSeconds)
        viewModel.viewModelState.value = RMTVViewModelState(
            schedules = listOf(RMTVSchedule(coming.hour, "en", listOf(finished, coming))),
            isLoading = false
        )
        val tabItems = viewModel.tabItems

        composeRule.setContent {
            AppTheme(darkTheme = false) {
                ScheduleScrollable(
                    scrollState = rememberScrollState(),
                    state = null,
                    onRetry = {},
                    tabItems = tabItems,
                    bannerUrl = viewModel.uiState.value.bannerUrl,
                    onBannerClick = {}
                )
            }
        }
        composeRule.onNode(SemanticsMatcher.expectValue(RMTVScheduleItemKey, coming)).assertExists()
        composeRule.onNode(SemanticsMatcher.expectValue(RMTVScheduleItemKey, finished)).assertDoesNotExist()
    }

    @Test
    fun theLiveLabelsPulseGrowsPastTheLabel() {
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                PulsatingLabel(modifier = Modifier.testTag("live"), text = "LIVE")
            }
        }
        composeRule.waitForIdle()

        // The pill adds 4dp of padding on each side of its text; the pulse needs room past that.
        val text = composeRule.onNodeWithText("LIVE").getUnclippedBoundsInRoot()
        val pulse = composeRule.onNodeWithTag("live").getUnclippedBoundsInRoot()
        assertTrue("pulse ${pulse.width}, text ${text.width}", pulse.width > text.width + 8.dp + 4.dp)
    }

    @Test
    fun aScheduleLoadedAfterAFailedLoadIsShown() {
        val coming = item("Training session", 30)
        val served = object : RMTVRepository {
            override fun getSchedule(dataRequest: DataRequest, language: String, days: Int): Flow<DataResponse<List<RMTVSchedule>>> =
                flowOf(DataResponse.getDefaultForTest(listOf(RMTVSchedule(coming.hour, "en", listOf(coming)))))
        }
        val viewModel = RMTVViewModel(GetRMTVScheduleUseCase(served), GetBannerUseCase(noBanner), RmtvAnalyticTracker(), SavedStateHandle())
        viewModel.viewModelState.value = RMTVViewModelState(errors = RMTVViewErrors(getScheduleList = ErrorState.DATA))

        runBlocking { LoadScheduleCoroutine(viewModel) }

        assertTrue(viewModel.viewModelState.value.toUiState() is RMTVViewUiState.HasSchedule)
    }
}
