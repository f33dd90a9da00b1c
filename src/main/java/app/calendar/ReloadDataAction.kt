/*
 * Zero-argument callback that asks the view model to fetch its data again.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel

class ReloadDataAction(private val viewModel: CalendarViewModel) : () -> Unit {
    override fun invoke() = viewModel.getData()
}
