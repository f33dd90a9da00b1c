/*
 * Draws a check-circle icon whose tint follows the enter and exit transition of the
 * AnimatedVisibility scope it is invoked with.
 */
package app.settings2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.animateColor
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

object CheckIconAnimated : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // animateColor maps each EnterExitState to a target colour and blends between them while
        // the transition runs: entering goes from label (PreEnter) to primaryDefault (Visible),
        // and exiting goes back to label (PostExit).
        val iconColor = scope.transition.animateColor(
            targetValueByState = { state ->
                if (state == EnterExitState.Visible) {
                    CibelesTheme.colors.primaryDefault
                } else {
                    CibelesTheme.colors.label
                }
            },
            label = "checkIconColor"
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_check_circle),
            contentDescription = "check icon",
            tint = iconColor.value
        )
    }
}
