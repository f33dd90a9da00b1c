/*
 * Serves as one callback class for several unrelated two-argument actions, with caseId picking the
 * action at call time. Cases 0 to 4 write freshly fetched data into a repository's local store,
 * but only when there is something to write. Cases 5 and 7 forward UI events to a view model as
 * intents, and case 6 formats a calendar day label. Every other id maps a swipe-to-dismiss
 * transition to the threshold for its direction. The captured object and both arguments are cast
 * to the types the chosen case expects, so a mismatched pairing fails with ClassCastException when
 * the callback is invoked.
 */
package app.data.fetch

import android.view.View
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ThresholdConfig
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionRankDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.EvratoDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.NewsDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.RMTVDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.evrato.EvratoLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVLocalDataStore
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelIntent
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData

/**
 * Two-argument callback whose behaviour is selected by [caseId]; [captured] is the object it acts on
 * (a repository, a view model, a month or a threshold function).
 */
class ActionDispatchLambda(val captured: Any?, val caseId: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any caseId above 7 or below 0 falls into the else branch, so it is treated as the
        // dismiss-threshold case.
        return when (caseId) {
            0 -> {
                val competitionDataRepository = captured as CompetitionDataRepository
                val request = first as Request
                val competitions = second as List<Nothing>
                // An empty list skips the save and the branch yields null, so callers get null
                // rather than a save result when the fetch returned nothing.
                if (competitions.isNotEmpty()) {
                    val store: CompetitionLocalDataStore =
                        competitionDataRepository.competitionDataStoreFactory.retrieveLocalDataStore()
                    // Cases 0 and 1 demand a non-null key and throw NullPointerException without
                    // one, whereas cases 2 to 4 hand request.key to the store as it is.
                    val key = request.key!!
                    store.save(key, request.clearBeforeSave, competitions)
                } else {
                    null
                }
            }
            1 -> {
                val competitionRankDataRepository = captured as CompetitionRankDataRepository
                val request = first as Request
                val competitionRankEntity = second as CompetitionRankEntity?
                if (competitionRankEntity != null) {
                    val store: CompetitionRankLocalDataStore =
                        competitionRankDataRepository.factory.retrieveLocalDataStore()
                    val key = request.key!!
                    // The single rank entity is wrapped in a one-element list because the store's
                    // save takes a list.
                    store.save(key, request.clearBeforeSave, listOf(competitionRankEntity))
                } else {
                    null
                }
            }
            2 -> {
                val evratoDataRepository = captured as EvratoDataRepository
                val request = first as Request
                val listings = second as EvratoListingsEntity?
                if (listings != null) {
                    (evratoDataRepository.dataStoreFactory.retrieveLocalDataStore() as EvratoLocalDataStore)
                        .save(request.key, request.clearBeforeSave, listOf(listings))
                } else {
                    null
                }
            }
            3 -> {
                val newsDataRepository = captured as NewsDataRepository
                val request = first as Request
                val news = second as List<Nothing>
                if (news.isNotEmpty()) {
                    (newsDataRepository.dataStoreFactory.retrieveLocalDataStore() as NewsLocalDataStore)
                        .save(request.key, request.clearBeforeSave, news)
                } else {
                    null
                }
            }
            4 -> {
                val rmtvDataRepository = captured as RMTVDataRepository
                val request = first as Request
                val playlists = second as List<Nothing>
                if (playlists.isNotEmpty()) {
                    (rmtvDataRepository.dataStoreFactory.retrieveLocalDataStore() as RMTVLocalDataStore)
                        .save(request.key, request.clearBeforeSave, playlists)
                } else {
                    null
                }
            }
            5 -> {
                val calendarViewModel = captured as CalendarViewModel
                val direction = first as SwipingDirection
                val match = second as MatchUI
                // The swipe direction and the swiped match travel together in one intent, and the
                // branch then returns Unit, not the result of sendIntent.
                calendarViewModel.sendIntent(CalendarViewModelIntent.OnCardSwipe(direction, match))
                Unit
            }
            6 -> {
                val calendarMonth = captured as CalendarMonth
                // Only the first argument is used here and the second is ignored. The day is
                // appended as given, so day 7 ends the label with "/7" with no zero padding, and
                // the month comes from monthValue in the same way.
                val day = first as Int
                "${calendarMonth.yearValue}/${calendarMonth.monthValue}/$day"
            }
            7 -> {
                val rootViewModel = captured as RootViewModel
                val view = first as View
                val performanceTrackableData = second as PerformanceTrackableData
                // The view and its tracking data reach the root view model together as one
                // performance-tracking intent.
                rootViewModel.sendIntent(RootViewModelIntent.PerformanceTrack(view, performanceTrackableData))
                Unit
            }
            else -> {
                // The captured function supplies a ThresholdConfig per DismissDirection, and this
                // branch only decides which direction to ask for.
                val thresholds = captured as (DismissDirection) -> ThresholdConfig
                val dismissValue = first as DismissValue
                val direction = second as DismissValue
                // Maps the swipe transition to the direction whose threshold applies.
                var dismissDirection: DismissDirection? = null
                // This test fails only when both values are Default, and then dismissDirection
                // stays null and the call below throws NullPointerException.
                if (dismissValue != direction || dismissValue != DismissValue.Default) {
                    // When both values agree on a dismissed state, that state alone picks the
                    // direction, so DismissedToEnd with DismissedToEnd gives StartToEnd.
                    if (dismissValue == direction && dismissValue == DismissValue.DismissedToEnd) {
                        dismissDirection = DismissDirection.StartToEnd
                    } else if (dismissValue == direction && dismissValue == DismissValue.DismissedToStart) {
                        dismissDirection = DismissDirection.EndToStart
                    } else {
                        // Otherwise one side must be Default: for example, Default with
                        // DismissedToStart, or DismissedToStart with Default, both give
                        // EndToStart. A pair that goes from one dismissed state straight to the
                        // other matches no branch and leaves null.
                        val dismissValue2 = DismissValue.Default
                        if (dismissValue == dismissValue2 && direction == DismissValue.DismissedToEnd) {
                            dismissDirection = DismissDirection.StartToEnd
                        } else if (dismissValue == dismissValue2 && direction == DismissValue.DismissedToStart) {
                            dismissDirection = DismissDirection.EndToStart
                        } else if (dismissValue == DismissValue.DismissedToEnd && direction == dismissValue2) {
                            dismissDirection = DismissDirection.StartToEnd
                        } else if (dismissValue == DismissValue.DismissedToStart && direction == dismissValue2) {
                            dismissDirection = DismissDirection.EndToStart
                        }
                    }
                }
                // The non-null assertion turns any unmapped pair into NullPointerException instead
                // of a threshold lookup.
                thresholds(dismissDirection!!)
            }
        }
    }
}
