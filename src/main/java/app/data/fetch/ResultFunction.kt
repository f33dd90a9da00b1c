/*
 * Packs many small, unrelated one-argument lambdas into one function object, with the
 * constructor's selector choosing which lambda runs. Each branch casts its argument to the type it
 * needs and throws a ClassCastException if a different type is passed. Side-effect-only branches
 * return Unit so they fit Unit-returning function slots. The selector is the only state, so an
 * instance gives the same result for the same input every time. Branch 22 creates its own
 * instances with selectors 23 and 24 to use as offset functions for its slide animation.
 */
package app.data.fetch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

import com.google.firebase.perf.metrics.Trace
import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.consent.ConsentGroup
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.core.domain.Failure

import app.util.helpers.MiscUtils

import io.realm.RealmQuery

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder

import timber.log.Timber

/**
 * Selectors 0 to 28 have their own branches. Any other value falls to the else branch, which only
 * checks that the argument is a String.
 */
class ResultFunction(private val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.selector) {
            0 -> {
                // Appends an underscore, so "abc" becomes "abc_". A null argument fails the
                // non-null cast and throws instead of producing a string.
                return p1 as String + "_"
            }

            1 -> {
                // The argument must be a Failure. The log line is the only effect, and Unit is
                // returned.
                Timber.e(MiscUtils.appendFailure("getCountries: Error when saving countries ", p1 as Failure))
                return Unit
            }

            2 -> {
                Timber.d("getCountries: Successfully saving countries")
                return Unit
            }

            3 -> {
                return p1 as String + "_"
            }

            4 -> {
                // Branches 4, 5 and 6 return the query unchanged and add no conditions.
                return p1 as RealmQuery<*>
            }

            5 -> {
                return p1 as RealmQuery<*>
            }

            6 -> {
                return p1 as RealmQuery<*>
            }

            7 -> {
                // Branches 7 and 9 ignore their argument and return a constant.
                return false
            }

            8 -> {
                // An empty list gives false and a list with one or more elements gives true. A
                // null or non-list argument throws.
                return (p1 as List<*>).isNotEmpty()
            }

            9 -> {
                return true
            }

            10 -> {
                return p1 as Boolean
            }

            11 -> {
                // Wraps only the first element of the account's data. The result is null when data
                // is null or empty, and any further elements are ignored.
                return (p1 as Account).data?.firstOrNull()?.let {
                    AuthAccountEntity(
                        it
                    )
                }
            }

            12 -> {
                // The string is placed between the quotes as is, so "abc" gives {"value":"abc"}.
                return "{\"value\":\"${p1 as String}\"}"
            }

            13 -> {
                // For "abc" this yields {"_operator":"EQUALS","value":"abc"}.
                return "{\"_operator\":\"EQUALS\",\"value\":\"${p1 as String}\"}"
            }

            14 -> {
                val builder = p1 as JsonBuilder
                // Configures the Json builder in place: lenient parsing, unknown keys skipped when
                // decoding, and indented output.
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.prettyPrint = true
                return Unit
            }

            15 -> {
                return (p1 as ConsentGroup).asConsentString()
            }

            16 -> {
                // The cast only checks the argument's type. The trace is not touched and the
                // result is always false.
                p1 as Trace
                return false
            }

            17 -> {
                p1 as Trace
                return false
            }

            18 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Elements get indices in call order, so "enabled" is index 0 and "reason" is
                // index 1. The last argument false marks each element as not optional.
                builder.element("enabled", Boolean.serializer().nullable.descriptor, emptyList(), false)
                builder.element("reason", String.serializer().nullable.descriptor, emptyList(), false)
                return Unit
            }

            19 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Declares five non-nullable, non-optional elements with indices 0 to 4 in this
                // order.
                builder.element("audioDescrito", Boolean.serializer().descriptor, emptyList(), false)
                builder.element("content", String.serializer().descriptor, emptyList(), false)
                builder.element("dual", Boolean.serializer().descriptor, emptyList(), false)
                builder.element("signado", Boolean.serializer().descriptor, emptyList(), false)
                builder.element("subtitulado", Boolean.serializer().descriptor, emptyList(), false)
                return Unit
            }

            20 -> {
                // Expects a list with at least two Booleans. Index 0 and index 1 map to the two
                // constructor parameters in that order, and a shorter list throws
                // IndexOutOfBoundsException.
                return AudioPlayerState(
                    (p1 as List<*>)[0] as Boolean,
                    p1[1] as Boolean
                )
            }

            21 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // The new content fades in over 400 ms after a 150 ms delay. The old content fades
                // out over 400 ms after a 250 ms delay. SizeTransform with clip = false lets
                // content draw outside the bounds while the size animates.
                return with(scope) {
                    (fadeIn(tween(400, 150, LinearEasing)) togetherWith fadeOut(tween(400, 250, LinearEasing))) using SizeTransform(clip = false)
                }
            }

            22 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // The new content enters from one full height below (selector 23 returns the
                // height). The old content leaves by one full height upward (selector 24 negates
                // it). For a height of 120, it enters from 120 and exits to -120.
                return with(scope) {
                    ((slideInVertically(initialOffsetY = ResultFunction(23) as (Int) -> Int) + fadeIn()) togetherWith
                        (slideOutVertically(targetOffsetY = ResultFunction(24) as (Int) -> Int) + fadeOut())) using SizeTransform(clip = false)
                }
            }

            23 -> {
                return p1 as Int
            }

            24 -> {
                return -(p1 as Int)
            }

            25 -> {
                // Same two-Boolean list contract as branch 20, with index 0 first.
                return MatchHeaderBarIconState(
                    (p1 as List<*>)[0] as Boolean,
                    p1[1] as Boolean
                )
            }

            26 -> {
                // Only checks that the argument is a String and then returns Unit.
                p1 as String
                return Unit
            }

            27 -> {
                // Only checks that the argument is an Int.
                p1 as Int
                return Unit
            }

            28 -> {
                p1 as AnimatedContentTransitionScope<*>
                // A 250 ms cross-fade with no delay. The scope is cast but not used as a receiver.
                return fadeIn(tween(250, 0, LinearEasing)) togetherWith fadeOut(tween(250, 0, LinearEasing))
            }

            else -> {
                // Reached for every selector outside 0 to 28.
                p1 as String
                return Unit
            }
        }
    }

}
