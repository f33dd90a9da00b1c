package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.ContestantRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankKoStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankVenue
import com.dalnoren.mcclient.MyMadrid.shared.Constants
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.theme.AppTheme
import kotlinx.datetime.Instant
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Today header draws the result part its match's state asks for: the TBA label for a next
 * match whose kick-off is not fixed yet, the scoreboard for a finished one.
 */
@RunWith(RobolectricTestRunner::class)
class HeaderResultByStateTest {
    private val composeRule = createComposeRule()

    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

    private val match = RankMatchUIMapper().mapFrom(
        RankKoStage(
            matchId = "m1",
            groupKey = "g",
            matchDateTime = Instant.parse("2026-05-09T19:00:00Z"),
            matchDescription = "final",
            contestants = listOf(
                ContestantRank("186", Constants.Squad.MENS_FOOTBALL_FIRST_ID, "Real Madrid", "RMA", "RM", "RMA",
                    SportMatchSide.HOME, "ES", null, null, null, null, null, null, null, null, null, "0")
            ),
            venue = RankVenue("v", "Stadium", "false"),
        ),
        Sport.FOOTBALL, Squad.FIRST, Unit
    )

    private fun show(match: MatchUI) = composeRule.setContent {
        AppTheme(darkTheme = false) {
            headerResultByState(animationProgress = 0f, match = match, onCalendarBtnClick = {})()
        }
    }

    @Test
    fun aNextMatchWithoutFixedKickOffShowsTheTbaLabel() {
        show(match.copy(status = MatchStatus.NextMatch, isScheduled = false))

        composeRule.onNodeWithText("Match next match tba").assertExists()
    }

    @Test
    fun aFinishedMatchShowsItsScore() {
        show(match.copy(status = MatchStatus.PostMatch.Finished, homeContestant = match.homeContestant.copy(score = "3")))

        composeRule.onNodeWithText("3").assertExists()
    }

    @Test
    fun aFinishedMatchsScoreIsDrawnAtAReadableSize() {
        show(match.copy(status = MatchStatus.PostMatch.Finished, homeContestant = match.homeContestant.copy(score = "3")))

        // The open header draws the score at a large size, not at a few sp.
        val layouts = mutableListOf<TextLayoutResult>()
        composeRule.onNodeWithText("3").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val fontSize = layouts.single().layoutInput.style.fontSize
        assertTrue("score drawn at $fontSize", fontSize.value >= 20f)
    }
}
