/*
 * Small function objects built over a list or a month.
 */
package app.calendar.preview

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * True only when receiver is the last index: for a list of 3 matches that means receiver 2, and an
 * empty list (lastIndex -1) never matches a page index.
 */
internal class NewsApiEntityBuilder(
  public val `receiver`: Int, private val matchListOfDay: ImmutableList<MatchUI>) : () -> Boolean {
  override fun invoke(): Boolean = `receiver` == matchListOfDay.lastIndex
}

internal class NewsApiEntityBuilder2(
  private val monthToDraw: CalendarMonth, public val `receiver`: Int) : () -> ImmutableList<List<Any?>> {
  /**
   * Splits the days into rows of receiver items each: 35 days with receiver 7 give 5 rows, and a
   * remainder becomes a shorter last row.
   */
  override fun invoke(): ImmutableList<List<Any?>> = monthToDraw.daysList.chunked(`receiver`).toImmutableList()
}

internal class NewsApiEntityBuilder3(
  private val effectiveMatches: List<Any>, public val `receiver`: Int) : () -> List<Any> {
  /**
   * Returns the elements after index receiver as a view of the same list: receiver = size - 1
   * gives an empty list, and a larger receiver throws.
   */
  override fun invoke(): List<Any> = effectiveMatches.subList(`receiver` + 1, effectiveMatches.size)
}
