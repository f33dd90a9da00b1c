/*
 * Builds a no-argument composable that, when it composes, casts two untyped values to the
 * parameter types of one screen element and calls it. Any switchId outside 0 to 6, negative ones
 * included, reaches the MeasureUnconstrainedViewWidth branch. A null or wrongly typed value throws
 * when the lambda composes, not when it is built.
 */
package app.home.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerCallback
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.navigation.flow.HomeNavGraph
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingStatLabels
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewPlayer
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioPlayer
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioTrack
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuSection
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceSection
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.RadioOverlay
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.component.nativeHtml.MeasureUnconstrainedViewWidth

// Recomposes one of several composables, picked by switchId, with the two captured arguments.
@Suppress("UNCHECKED_CAST")
internal fun ComposeRecompositionLambda(
    capturedFirst: Any?,
    capturedSecond: Any?,
    switchId: Int,
): @Composable () -> Unit = {
    when (switchId) {
        // Case 0 draws the same navigation graph that HomeScaffoldContent draws, but with whatever
        // Modifier the caller captured instead of a padding modifier.
        0 -> HomeNavGraph(
            modifier = capturedFirst as Modifier,
            navController = capturedSecond as NavHostController,
        )
        // The List cast checks only that the value is a list; the element type is not verified
        // here.
        1 -> RankingStatLabels(
            statistics = capturedFirst as List<Nothing>,
            sport = capturedSecond as Sport,
        )
        // The function cast does not check the parameter type, so a lambda taking some other type
        // still passes this line.
        2 -> RMTVViewPlayer(
            url = capturedFirst as String,
            onFullScreenChange = capturedSecond as (Boolean) -> Unit,
        )
        3 -> RadioPlayer(
            playerState = capturedFirst as RadioPlayerState,
            callback = capturedSecond as AudioPlayerCallback,
        )
        // The second value must be a composable lambda with no parameters.
        4 -> MenuSection(
            title = capturedFirst as String,
            content = capturedSecond as @Composable () -> Unit,
        )
        5 -> ExperienceSection(
            sectionState = capturedFirst as SectionState,
            onDiscard = capturedSecond as (SectionState) -> Unit,
        )
        // Only branch that accepts a null second value, since the track is cast to a nullable
        // type.
        6 -> RadioOverlay(
            state = capturedFirst as MatchHeaderViewState,
            track = capturedSecond as RadioTrack?,
        )
        else -> MeasureUnconstrainedViewWidth(
            viewToMeasure = capturedFirst as @Composable () -> Unit,
            content = capturedSecond as @Composable (Dp) -> Unit,
        )
    }
}
