/*
 * Holds the six arguments of one TicketButton call and, when invoked as a composable lambda, calls
 * TicketButton again with exactly those values.
 */
package app.ticket

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket.TicketButton

/*
 * Recomposition entry for `TicketButton`: calls it again with the arguments it was first called with.
 */
internal class TicketButtonLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val text: String,
    private val icon: Int,
    private val width: Dp,
    private val onBtnClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are passed by name, so the field order here need not match TicketButton's
        // parameter order.
        TicketButton(
            modifier = modifier,
            enabled = enabled,
            text = text,
            icon = icon,
            width = width,
            onBtnClick = onBtnClick,
        )
    }
}
