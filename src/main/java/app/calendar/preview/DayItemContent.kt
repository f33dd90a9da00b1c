/*
 * Two factories that wrap composables in plain composable lambdas, so the calls can be passed
 * around as content slots.
 */
package app.calendar.preview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.AnimateCircleShape
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.MatchBadgePager
import kotlinx.collections.immutable.ImmutableList

/**
 * Runs AnimateCircleShape inside the captured ColumnScope, because it needs that receiver;
 * isVisible and contentToAnimate are passed through unchanged.
 */
internal fun DayItemContent(
  columnScope: ColumnScope,
  isVisible: Boolean,
  contentToAnimate: @Composable AnimatedVisibilityScope.() -> Unit,
): @Composable () -> Unit = {
  with(columnScope) { AnimateCircleShape(isVisible, contentToAnimate) }
}

/**
 * Forwards the day's matches, the active flag and the pager state to MatchBadgePager without
 * changing them.
 */
internal fun DayItemContent2(
  matchListOfDay: ImmutableList<MatchUI>,
  isActive: Boolean,
  itemPagerState: PagerState,
): @Composable () -> Unit = {
  MatchBadgePager(
      matchListOfDay,
      isActive,
      itemPagerState
  )
}
