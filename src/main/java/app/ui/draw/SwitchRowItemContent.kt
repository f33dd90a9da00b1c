/*
 * Holds every argument for one SwitchRowItem and emits it when invoke runs in a composable
 * context. textColor is forwarded as color, and every other value passes through unchanged.
 * Because checked and enabled are fixed at construction, a new instance is needed to show a
 * changed state.
 */
package app.ui.draw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.dalnoren.mcclient.MyMadrid.ui.component.switch_.SwitchRowItem
import com.lorneza.sdk.core.shared.model.UiText

class SwitchRowItemContent(
    private val modifier: Modifier,
    private val title: UiText,
    private val textColor: Color,
    private val textStyle: TextStyle,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {

    @Composable
    fun invoke() {
        // onClick is handed over as is; any toggling of checked has to happen outside this class.
        SwitchRowItem(
            modifier = modifier,
            title = title,
            color = textColor,
            textStyle = textStyle,
            checked = checked,
            enabled = enabled,
            onClick = onClick
        )
    }
}
