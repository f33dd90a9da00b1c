/*
 * Holds eight replaceable composable lambdas: a header and a content slot for each of four
 * matches. Each defaults to an empty body that draws nothing. Being internal vars, any of them can
 * be reassigned from within the module.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

object ComposableSingletonsTodayLayout {
    /**
     * Each header slot receives a MatchHeaderViewState, which the default body ignores.
     */
    internal var firstMatchHeader: @Composable (MatchHeaderViewState) -> Unit =
        { _: MatchHeaderViewState -> }

    internal var firstContent: @Composable () -> Unit =
        {}

    internal var secondMatchHeader: @Composable (MatchHeaderViewState) -> Unit =
        { _: MatchHeaderViewState -> }

    internal var secondContent: @Composable () -> Unit =
        {}

    internal var thirdMatchHeader: @Composable (MatchHeaderViewState) -> Unit =
        { _: MatchHeaderViewState -> }

    internal var thirdContent: @Composable () -> Unit =
        {}

    internal var fourthMatchHeader: @Composable (MatchHeaderViewState) -> Unit =
        { _: MatchHeaderViewState -> }

    internal var fourthContent: @Composable () -> Unit =
        {}
}
