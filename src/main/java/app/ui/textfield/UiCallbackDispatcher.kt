/*
 * Bundles many small callbacks into one function object, and the caseIndex fixed at construction
 * picks which one invoke runs. The cases are string and lifecycle-event consumers that return
 * Unit, a constant true, readers of ViewModelDataState flags, PopUpToBuilder setup, fade and slide
 * transitions, and a builder of ConfigurationState. Each case casts input to the type it expects,
 * so a mismatched argument throws ClassCastException.
 */
package app.ui.textfield

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.Lifecycle
import androidx.navigation.PopUpToBuilder
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.util.ConfigurationState

class UiCallbackDispatcher(
    val caseIndex: Int
): (Any) -> Any {

    /**
     * Any caseIndex outside 0 to 15, negatives included, falls through to the else branch.
     */
    override fun invoke(input: Any): Any = when (caseIndex) {
        // The cast only checks the type. The string is thrown away and Unit is returned.
        0 -> {
            input as String
            Unit
        }
        1 -> {
            input as String
            Unit
        }
        // The input is ignored and never cast, so any value works.
        2 -> true
        3 ->  (input as ViewModelDataState).isLoading
        4 -> (input as ViewModelDataState).isRefreshing
        5 -> (input as ViewModelDataState).hasErrors
        6 -> (input as ViewModelDataState).hasErrors
        // Sets both flags. The block ends in an assignment, so invoke returns Unit.
        7 -> (input as PopUpToBuilder).run {
            saveState = true
            inclusive = true
        }
        // Only inclusive is set here; saveState keeps the builder's own value.
        8 -> (input as PopUpToBuilder).run {
            inclusive = true
        }
        9 -> {
            // With zero duration and no delay, the content shows at full opacity at once. The
            // input is not used.
            fadeIn(initialAlpha = 0f, animationSpec = tween(durationMillis = 0, delayMillis = 0))
        }

        // Slides in toward the left over 400 ms; case 11 mirrors this toward the right, and cases
        // 13 and 14 are the matching slide-outs.
        10 -> {
            (input as AnimatedContentTransitionScope<*>).slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(durationMillis = 400)
            )
        }

        11 -> {
            (input as AnimatedContentTransitionScope<*>).slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(durationMillis = 400)
            )
        }

        // Like case 9, this runs in zero time, so the content disappears at once.
        12 -> {
            fadeOut(targetAlpha = 0f, animationSpec = tween(durationMillis = 0, delayMillis = 0))
        }

        13 -> {
            (input as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(durationMillis = 400)
            )
        }

        14 -> {
            (input as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(durationMillis = 400)
            )
        }

        // The list must hold a Theme at index 0 and a Language at index 1. A shorter list throws
        // IndexOutOfBoundsException, and any extra elements are ignored.
        15 -> (input as List<*>).run {
            ConfigurationState(
                theme = get(0) as Theme,
                language = get(1) as Language
            )
        }

        else -> {
            // Used for every index not matched above; the input must be a Lifecycle.Event, and the
            // event itself is discarded.
            input as Lifecycle.Event
            Unit
        }
    }
}
