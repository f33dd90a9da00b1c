/*
 * Draws a centred row of two action icons, plus and calendar, spaced by the distance_8 dimension.
 * The class can be called like a composable through its invoke operator, and the color given at
 * construction tints both icons.
 */
package app.compose.scopes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.grayScaleMedium

class AddIconsContent(private val color: Color?) {

  @Composable
  operator fun invoke() {
    Row(
      horizontalArrangement = Arrangement.spacedBy(
        dimensionResource(R.dimen.distance_8),
        Alignment.CenterHorizontally
      ),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Both icons fall back to grayScaleMedium when color is null, so a null color still produces
      // tinted icons.
      Icon(
        painter = painterResource(id = R.drawable.base_ic_add_match_action),
        contentDescription = "Icon add button plus",
        tint = color ?: grayScaleMedium,
      )
      Icon(
        painter = painterResource(id = R.drawable.base_ic_add_calendar_action),
        contentDescription = "Icon add button calendar",
        tint = color ?: grayScaleMedium,
      )
    }
  }
}
