/*
 * Sets the navigation bar colour from a suspending call. The scope argument is not used.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

class NavigationBarColorEffect(
  val controller: SystemUiController,
  val color: Color,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    controller.setNavigationBarColor(color)
  }
}
