/*
 * Turns one untyped callback argument into a calendar view-model intent, with the branch fixed by
 * the action code given at construction. Codes 0 to 4 cast the input to the type their intent
 * needs and send it. Any other code reads the input as competitions per squad, builds filter
 * sections grouped by sport over the full squad list, and hands them to the view model's filter
 * handler.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.sortCustom
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.ALL_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.IMPORTANT_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData

// action picks which intent is sent; any other value rebuilds the filter sections
class CalendarIntentHandler(private val viewModel: CalendarViewModel, private val action: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (action) {
            // These casts are not checked against the action code, so an input of the wrong type,
            // or null, makes the cast throw before any intent is sent.
            0 -> viewModel.sendIntent(CalendarViewModelIntent.OnMonthChange(input as CalendarMonth))
            1 -> viewModel.sendIntent(CalendarViewModelIntent.OnDayTap(input as MatchUI))
            2 -> viewModel.sendIntent(CalendarViewModelIntent.OpenPeltaVio(input as MatchUI))
            3 -> viewModel.sendIntent(CalendarViewModelIntent.OnSponsorClick(input as Sponsor))
            4 -> viewModel.sendIntent(CalendarViewModelIntent.OnRetry(input as CalendarPagedMonthData<MatchUI>))
            else -> {
                @Suppress("UNCHECKED_CAST")
                val competitionsBySquad = input as Map<Squad, List<Competition>>
                // groupBy keeps the order of ALL_SQUADS, both for the sport keys and for the
                // squads listed under each sport.
                val items = ALL_SQUADS.groupBy { it.toSport() }.mapValues { (_, squads) ->
                    squads.map { squad ->
                        val competitions = if (squad in IMPORTANT_SQUADS) {
                            // Only important squads get competitions. Duplicates by id keep their
                            // first occurrence, so ids A, B, A become A, B before sortCustom runs.
                            // A squad missing from the map also gets null.
                            competitionsBySquad[squad]?.distinctBy { it.id }?.sortCustom(squad)
                        } else {
                            null
                        }
                        squad to competitions
                    }
                }
                viewModel.filterHandler.let { handler ->
                    handler.createSectionItems(items)
                    handler.initialize()
                }
            }
        }
    }
}
