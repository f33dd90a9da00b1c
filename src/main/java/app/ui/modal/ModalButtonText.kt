/*
 * Draws a modal button's label as black text in the theme's semibold medium link style.
 */
package app.ui.modal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
private fun RowScope.ModalButtonText(text: String) {
    Text(
        text = text,
        style = CibelesTheme.typography.linkSemiBoldMedium,
        color = Color.Black,
        modifier = Modifier.testTag("modalButtonTextTag"),
    )
}
