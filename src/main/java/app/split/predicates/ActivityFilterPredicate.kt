/*
 * Predicate that passes when any filter in the set matches the tested Intent or Activity.
 */
package app.split.predicates

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityFilter
import java.util.function.Predicate

class ActivityFilterPredicate(
    private val activityFilters: Set<ActivityFilter>,
    private val kind: Int
) : Predicate<Any> {

    override fun test(t: Any): Boolean =
        when (kind) {
            // Kind 0 casts the input to Intent and every other kind casts it to Activity; an empty
            // set always fails without casting.
            0 -> activityFilters.any { filter ->
                filter.matchesIntent(t as Intent)
            }

            else -> activityFilters.any { filter ->
                filter.matchesActivity(t as Activity)
            }
        }
}
