/*
 * Tests input against split-pair filters or a jsoup Evaluator, depending on kind. Kinds 0 and 1
 * read an android.util.Pair and pass when any filter matches it; other kinds call the evaluator
 * with splitPairFilters as the root element.
 */
package app.split.predicates

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter
import java.util.function.Predicate
import org.jsoup.nodes.Element
import org.jsoup.select.Evaluator

class SplitPairFilterPredicate(
    private val owner: Any,
    private val splitPairFilters: Any,
    private val kind: Int
) : Predicate<Any> {

    override fun test(t: Any): Boolean =
        when (kind) {
            // owner is not used inside this branch, but the cast still throws unless it is an
            // EmbeddingAdapter.
            0 -> (owner as EmbeddingAdapter).let {
                val pair = t as Pair<*, *>
                val first = pair.first as Activity
                val second = pair.second as Activity
                (splitPairFilters as Set<*>).any { innerFilter ->
                    (innerFilter as SplitPairFilter).matchesActivityPair(first, second)
                }
            }

            1 -> (owner as EmbeddingAdapter).let {
                val pair = t as Pair<*, *>
                val first = pair.first as Activity
                // Kind 1 expects the pair's second item to be an Intent rather than an Activity.
                val second = pair.second as Intent
                (splitPairFilters as Set<*>).any { innerFilter ->
                    (innerFilter as SplitPairFilter).matchesActivityIntentPair(first, second)
                }
            }
            else -> (owner as Evaluator).matches(splitPairFilters as Element, t as Element)
        }
}
