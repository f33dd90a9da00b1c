/*
 * Row content that renders the given UiText as one Text taking weight 1f in the row. It uses the
 * theme's title color and small typography. It skips recomposition when the masked change flags
 * show nothing changed and the composer can skip.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import kotlin.Unit
import kotlin.jvm.functions.Function3

class UiTextRowContent(val text: UiText) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the scope bits (mask 14) are unknown, the composer decides: 4 means changed and 2
        // means unchanged. For example, changed 0 with the same scope gives 2.
        val dirty = if ((changed and 14) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }
        // For example, changed 16 with the same scope gives dirty 18, and 18 and 91 is 18, so the
        // content is skipped if the composer is skipping.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // weight exists only inside RowScope, so the received scope is needed.
            val modifier = with(scope) { Modifier.weight(1f) }
            val value = text.asString(composer, UiText.`$stable`)
            val theme = CibelesTheme
            val stable = CibelesTheme.`$stable`
            // The color and text style are both read from the theme with its stable flag, within
            // the current composer.
            Text(
                value, modifier, theme.getColors(composer, stable).title, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, stable).textSmall, composer, 0,
                0, 65528
            )
        }
    }
}
