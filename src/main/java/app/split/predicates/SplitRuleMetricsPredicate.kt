/*
 * Predicate that casts the input to WindowMetrics and returns the split rule's parent-metrics
 * check.
 */
package app.split.predicates

import android.view.WindowMetrics
import androidx.window.embedding.SplitRule
import java.util.function.Predicate

class SplitRuleMetricsPredicate (private val splitRule: SplitRule): Predicate<Any> {

    override fun test(t: Any): Boolean =
        splitRule.checkParentMetrics(t as WindowMetrics)
}
