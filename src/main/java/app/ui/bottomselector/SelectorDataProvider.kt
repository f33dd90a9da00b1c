/*
 * Computes one value from sourceItems, chosen by selector: a converted item list, per-item
 * selection states, tab items, a schedule-content check, or the item count. Selectors 1, 3 and 5,
 * and any value not listed, all return the count.
 */
package app.ui.bottomselector

import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model.BottomSelectorItemConverter
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.extension.toTabItemList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.runtime.mutableStateOf
import util.CollectionUtils

internal class SelectorDataProvider(
    private val selector: Int,
    private val sourceItems: ImmutableList<*>,
) : () -> Any? {

    override fun invoke(): Any? = when (selector) {
        0 -> {
            // Each item must be a BottomSelectorItemConverter, and the list is presized from the
            // source collection.
            val list = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(sourceItems, 10))
            for (convert in sourceItems) {
                val mapped = (convert as BottomSelectorItemConverter).map()
                list.add(mapped)
            }
            list.toImmutableList()
        }
        1 -> sourceItems.size
        2 -> {
            val size = sourceItems.size
            val list = ArrayList<Any>(size)
            for (i in 0 until size) {
                // Only the first state starts true, e.g. three items give true, false, false.
                val initial = i == 0
                val state = mutableStateOf(initial)
                list.add(state)
            }
            list.toList()
        }
        3 -> sourceItems.size
        4 -> toTabItemList(sourceItems)
        5 -> sourceItems.size
        6 -> {
            // Returns false for an empty source; otherwise it returns true at the first
            // ScheduleDay whose scheduleDayList is non-empty, and false if none is, e.g. days with
            // an empty list then a non-empty one give true.
            val empty = sourceItems as? Collection<*>
            if (empty != null && empty.isEmpty()) {
                false
            } else {
                val iterator = sourceItems.iterator()
                var result: Any? = false
                while (iterator.hasNext()) {
                    val day = iterator.next() as TabItem.ScheduleTabItem.ScheduleDay
                    if (day.scheduleDayList.isEmpty()) continue
                    result = true
                    break
                }
                result
            }
        }
        else -> sourceItems.size
    }
}
