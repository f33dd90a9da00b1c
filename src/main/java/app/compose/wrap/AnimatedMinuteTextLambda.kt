/*
 * Draws the string given to an animated-content block as one unwrapped line of text, cut off with
 * an ellipsis, in the theme's textXSSmall style, with its colour read from minuteState through an
 * accessor on MatchStatusIndicatorKt.
 */
package app.compose.wrap

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextOverflow

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.MatchStatusIndicatorKt
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/** Content of the animated current-minute text, coloured from [minuteState]. */
class AnimatedMinuteTextLambda(val minuteState: State<*>) :
    Function4<AnimatedContentScope, String, Composer?, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: String, p3: Composer?, p4: Int) {
        // The shift moves the change bits of p2, the second lambda parameter, into the slot Text
        // uses for its first parameter; for example p4 = 40 gives 40 shr 3 = 5, and masking with
        // 0xe leaves 4.
        TextKt.Text__4IGK_g(
            p2,
            null,
            MatchStatusIndicatorKt.`_access$MatchStatusIndicator$lambda$1`(minuteState),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            TextOverflow.Companion.getEllipsis_gIe3tQ8(),
            false,
            1,
            0,
            null,
            CibelesTheme.INSTANCE.getTypography(p3, CibelesTheme.`$stable`).textXSSmall,
            p3,
            p4 shr 3 and 0xe,
            3120,
            55290
        )
    }
}
