/*
 * Link-opening callback shared by the calendar and rank screens, where caseIndex decides which
 * view model receives the intent.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelIntent
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.navigation.Destination

class CalendarUtmActionLambda(
    private val caseIndex: Int,
    private val viewModel: AppViewModel<*, *, *, *>
) : (String, UtmType, Destination, Boolean) -> Unit {
    override fun invoke(
        url: String,
        utm: UtmType,
        from: Destination,
        utmCampaign: Boolean
    ) {
        // Index 0 sends OpenBuyTicket with all four arguments to a CalendarViewModel. Any other
        // index sends OpenBrowser to a RankViewModel, which takes only url, utm and from. The view
        // model must be the type that matches the index, or the cast throws ClassCastException.
        when (caseIndex) {
            0 -> (viewModel as CalendarViewModel).sendIntent(
                CalendarViewModelIntent.OpenBuyTicket(
                    url, utm, from, utmCampaign
                )
            )
            else -> (viewModel as RankViewModel).sendIntent(
                RankViewModelIntent.OpenBrowser(
                    url, utm, from
                )
            )
        }
    }
}
