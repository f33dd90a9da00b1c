/*
 * Lays out the inside of an outlined button: an optional icon before or after a label, with
 * spacing added only on the side of the label that faces the icon.
 */
package app.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class OutlinedButtonContent(
    private val leadingIcon: (@Composable () -> Unit)?,
    private val horizontalAlignment: Alignment.Horizontal,
    private val text: String,
    private val iconSpacing: Dp,
    private val textColor: ULong,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun RowScope.invoke() {
        // Icon placement mirrors the End check below. With any other alignment, the icon is not
        // drawn.
        if (leadingIcon != null && horizontalAlignment == Alignment.Start) {
            leadingIcon.invoke()
        }

        // A blank label is skipped, which leaves only the icon when one is given.
        if (text.isNotBlank()) {
            Text(
                text = text,
                modifier = if (leadingIcon != null) {
                    // For example, with an icon, Start alignment and an iconSpacing of 8.dp, the
                    // label gets 8.dp of start padding and none at the end.
                    Modifier.padding(
                        start = if (horizontalAlignment == Alignment.Start) iconSpacing else 0.dp,
                        end = if (horizontalAlignment == Alignment.End) iconSpacing else 0.dp
                    )
                } else {
                    Modifier
                },
                color = Color(textColor),
                style = textStyle
            )
        }

        if (leadingIcon != null && horizontalAlignment == Alignment.End) {
            leadingIcon.invoke()
        }
    }
}
