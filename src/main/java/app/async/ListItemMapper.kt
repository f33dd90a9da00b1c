/*
 * One function object whose selector picks a mapping: keys from MatchUI or SectionItemData,
 * selection predicates, logging of update results, or Int-to-String. Each branch casts its
 * argument, so a wrong input type throws ClassCastException. Selectors 14–18 and any unlisted
 * value return Unit.
 */
package app.async

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import timber.log.Timber

class ListItemMapper(private val selector: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (selector) {
            0 -> return (it as MatchUI).dateTime.date
            1 -> return (it as MatchUI).squad.ordinal
            2 -> return (it as SectionItemData).isSelected
            // True only for a Single entry that is both a group selector and selected; any other
            // subtype yields false.
            3 -> return (it as SectionItemData is SectionItemData.Single && (it as SectionItemData.Single).isGroupSelector && (it as SectionItemData.Single).isSelected)
            4 -> return (it as SectionItemData).parentId
            5 -> return (it as SectionItemData).id
            6 -> return true
            7 -> return !(it as SectionItemData).isSelected
            // Unlike selector 5, this throws NullPointerException when id is null.
            8 -> return (it as SectionItemData).id!!
            // Codes other than these three log nothing. Every branch yields Unit.
            9 -> return when ((it as ActivityResult).resultCode) {
                Activity.RESULT_CANCELED -> Timber.d("Update Canceled")
                Activity.RESULT_OK -> Timber.d("Update Successful")
                com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> Timber.d("Update Failed")
                else -> {}
            }
            10 -> {
                Timber.e("App update completed")
                return Unit
            }
            // Keeps only the pair's second element; the cast throws if that element is null or not
            // a CalendarMonth.
            11 -> return (it as Pair<*, *>).second as CalendarMonth
            12 -> return Unit
            13 -> return Unit
            19 -> return (it as Int).toString()
            20 -> return (it as Int).toString()
            else -> return Unit
        }
    }
}
