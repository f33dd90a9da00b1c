/*
 * Wraps the library BackButton so its modifier, label, drawable and click handler are fixed at
 * construction, and the button is drawn later by invoking the instance.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.button.BackButton

class BackButtonLambda(
    private val modifier: Modifier,
    private val text: String,
    @DrawableRes private val iconRes: Int,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        BackButton(
            modifier = modifier,
            text = text,
            iconRes = iconRes,
            onClick = onClick
        )
    }
}
