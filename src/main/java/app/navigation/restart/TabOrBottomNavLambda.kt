/*
 * Chooses between two composables that take the same colours and selection flag: branch 0 calls
 * AnimateTabContentColor, and any other value calls BottomNavItem. content is typed Function<*> so
 * that a single field can hold either lambda shape.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.AnimateTabContentColor
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.BottomNavItem

/** Delegates to [AnimateTabContentColor] or [BottomNavItem] depending on [branch]. */
class TabOrBottomNavLambda(
    val backgroundColor: Color,
    val contentColor: Color,
    val selected: Boolean,
    val content: Function<*>,
    val branch: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The cast on content must agree with branch. Branch 0 needs a no-argument composable, and
    // every other value needs one that takes a Color.
    when (branch) {
      0 ->
          AnimateTabContentColor(
              backgroundColor,
              contentColor,
              selected,
              content as @Composable () -> Unit,
          )
      else ->
          BottomNavItem(
              backgroundColor,
              contentColor,
              selected,
              content as @Composable (Color) -> Unit,
          )
    }
  }
}
