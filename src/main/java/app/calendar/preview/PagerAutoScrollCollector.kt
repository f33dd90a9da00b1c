/*
 * Performs one auto-scroll step for the badge pager: it moves the highlight flag from the emitted
 * page to the next page, wrapping to the first.
 */
package app.calendar.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PagerAutoScrollCollector(
  public val isAutoScrolling: MutableState<Boolean>,
  private val flagsList: List<MutableState<Boolean>>,
  private val matchList: ImmutableList<MatchUI>,
  private val pagerState: PagerState,
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    // The flag stays true for the whole step, including the 250 ms delay, so HandlePagerAutoScroll
    // emits nothing new while a step is running.
    isAutoScrolling.value = true
    flagsList[value].value = false
    delay(250L)
    // With 3 matches, page 2 is the last index, so the pager wraps to 0 and flag 0 is set; page 1
    // moves to 2. flagsList needs one entry per match.
    pagerState.scrollToPage(if (value == matchList.lastIndex) 0 else value+1)
    if (value == matchList.lastIndex) {
      flagsList[0].value = true
    } else {
      flagsList[value+1].value = true
    }
    isAutoScrolling.value = false
  }
}
