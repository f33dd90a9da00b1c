/*
 * Draws a button's Drawable icon as a composable body: it is sized from a dimension resource,
 * tagged for tests and tinted with the theme's primaryDefault color.
 */
package app.ui.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.shared.model.ButtonData
import com.lorneza.sdk.core.shared.model.Icon as IconData
import com.lorneza.sdk.core.shared.model.asPainterResource
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Pinta el icono de [ButtonData.WithIcon] con el color primario del tema.
 */
class BorderButtonIcon(private val data: ButtonData?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The work is skipped only when the change flags report unchanged inputs and the composer
        // allows skipping; skipToGroupEnd then keeps the previous output.
        if ((changed and 11) != 2 || !composer.skipping) {
            val iconModifier = Modifier.size(dimensionResource(2131166306, composer, 0)).testTag("borderButtonWithIconTag")
            // data must be a non-null ButtonData.WithIcon whose icon is an IconData.Drawable; any
            // other value fails the cast and throws.
            val icon = (data as ButtonData.WithIcon).icon as IconData.Drawable
            Icon(asPainterResource(icon, composer, IconData.Drawable.`$stable`), "Button icon", iconModifier, CibelesTheme.colors(composer, CibelesTheme.`$stable`).primaryDefault, composer, 56, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
