/*
 * Holds a nullable match together with a live flag and a click callback, and renders a
 * MatchItemView header from them only when a match is present. FloatContent separately picks the
 * progress value that BottomNavigationItemLayout receives.
 */
package W8

import androidx.compose.runtime.Composable

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.BottomNavigationItemLayout
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

class MatchItemContent(
    val matchUI: MatchUI?,
    private val isLive: Boolean,
    private val matchClickCallback: () -> Unit
) {

    /**
     * When matchUI is null the let block is skipped and nothing is drawn; isLive is handed to the
     * view as its isVisible flag.
     */
    @Composable
    fun HeaderContent(viewState: MatchHeaderViewState) = matchUI?.let { match ->
        MatchItemView(
            matchUI = match,
            viewState = viewState,
            isVisible = isLive,
            matchClickCallback = matchClickCallback
        )
    }

}

@Composable
fun FloatContent(
    alwaysShowLabel: Boolean,
    icon: @Composable () -> Unit,
    label: @Composable (() -> Unit)?,
    progress: Float
) {
    // The icon stays in its final position when the label is always shown.
    val animationProgress = if (alwaysShowLabel) 1.0f else progress
    // Example: with alwaysShowLabel false and progress 0.4 the layout gets 0.4; with it true the
    // layout gets 1.0 whatever progress is.
    BottomNavigationItemLayout(icon, label, animationProgress)
}
