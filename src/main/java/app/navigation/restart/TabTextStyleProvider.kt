/*
 * Runs content with the theme's button typography, text centred, as the current text style, so
 * Text inside inherits it unless overridden. This matches the style TabContent gives its text
 * slot.
 */
package app.navigation.restart

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

class TabTextStyleProvider(private val content: @Composable () -> Unit) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ProvideTextStyle(
        MaterialTheme.typography.button.copy(
            textAlign = TextAlign.Center,
        ),
    ) {
      content()
    }
  }
}
