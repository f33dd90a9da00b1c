/*
 * Renders a match date as a short, centered, extra-small gray label. It is shaped as the content
 * lambda of an AnimatedVisibility block, which receives the scope without using it.
 */
package app.match.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.dalnoren.mcclient.MyMadrid.ui.extension.rememberShortDateTimeString
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import kotlinx.datetime.LocalDateTime

internal class DateTimeVisibilityContent(private val date: LocalDateTime) :
    @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val date = date.rememberShortDateTimeString()
        // The theme style is copied with only the color replaced, so its size and other attributes
        // stay as the theme defines them.
        val textStyle = CibelesTheme.typography.textXSmall.copy(color = grayScaleMedium)
        Text(
            text = date,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}
