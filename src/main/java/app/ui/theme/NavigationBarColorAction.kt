package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.lorneza.sdk.core.ui.theme.darkColorScheme

/**
 * Sets the system navigation bar to the given colour each time it is invoked, through the supplied
 * controller.
 */
class NavigationBarColorAction(
  val systemUiController: SystemUiController,
  val color: Color,
) : () -> Unit {
  override fun invoke() {
    @Suppress("UNUSED_VARIABLE")
    val colorScheme: ColorScheme = darkColorScheme
    systemUiController.setNavigationBarColor(color)
  }
}
