/*
 * Maps one untyped value to another according to an integer kind fixed at construction. Every
 * branch casts its argument first, so a value of the wrong type throws ClassCastException. Kinds 0
 * to 5 only check the type and return Unit. Other kinds compare a destination, build a view or
 * view state, build an enter and exit animation, or wrap results in Either. Kind 9 creates further
 * instances of this class to supply its offsets.
 */
package match.scaffold

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import app.util.helpers.MiscUtils
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.EvratoExperienceViewContainer
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.ui.navigation.NavDestination
import timber.log.Timber

/**
 * Any kind not listed, including negative values and values above 28, falls through to the Failure
 * branch.
 */
class ResultMapperFunction(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> { it as Int; Unit }
        1 -> { it as Boolean; Unit }
        2 -> { it as MatchUI; Unit }
        3 -> { it as Int; Unit }
        4 -> { it as Boolean; Unit }
        5 -> { it as MatchUI; Unit }
        // Returns true only when the destination's name equals the Today destination's name.
        6 -> { it as NavDestination; it.destination.name == AppDestination.Today.name }
        7 -> { it as Float; 0f }
        8 -> { it as Context; EvratoExperienceViewContainer(it) }
        // New content slides in from above and old content slides out downward, both fading, with
        // size changes animated. For a full height of 120, kind 10 starts entry at -120 and kind
        // 11 ends exit at 120.
        9 -> with(it as AnimatedContentTransitionScope<*>) {
            (slideInVertically(initialOffsetY = ResultMapperFunction(10) as (Int) -> Int) + fadeIn()) togetherWith
                (slideOutVertically(targetOffsetY = ResultMapperFunction(11) as (Int) -> Int) + fadeOut()) using
                SizeTransform()
        }
        10 -> -(it as Int)
        11 -> it as Int
        12 -> { it as Int; "$it" }
        // Needs at least four entries: a shorter list throws IndexOutOfBoundsException, and
        // entries past the fourth are ignored.
        13 -> { it as List<Float>; MatchHeaderViewState(it[0], it[1], it[2], it[3]) }
        14 -> Either.Left(it as Failure)
        // These success branches wrap the Success object itself rather than the argument; only
        // kind 25 wraps the argument.
        15 -> { it as Success; Either.Right(Success) }
        16 -> Either.Left(it as Failure)
        17 -> { it as Success; Either.Right(Success) }
        18 -> Either.Left(it as Failure)
        19 -> { it as Success; Either.Right(Success) }
        20 -> Either.Left(it as Failure)
        21 -> { it as Success; Either.Right(Success) }
        22 -> Either.Left(it as Failure)
        23 -> { it as Success; Either.Right(Success) }
        24 -> Either.Left(it as Failure)
        25 -> Either.Right(it as Success)
        26 -> { it as Failure; Timber.tag("RM_debug").d(MiscUtils.appendFailure("An error happened: ", it)); Either.Left(it) }
        27 -> { it as Account; Timber.tag("RM_debug").d("Account details were correctly retrieved"); Either.Right(it) }
        28 -> Either.Left(it as Failure)
        else -> Either.Left(it as Failure)
    }
}
