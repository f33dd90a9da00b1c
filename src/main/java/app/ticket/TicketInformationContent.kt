/*
 * Builds the body of the ticket information sheet as a composable lambda that receives padding
 * values. On each invocation it reads the current match from a State and lays out a full-width
 * column. The column holds the standard tickets section, then a divider, then the VIP section.
 * Both sections get the same origin destination and click callback, so they report clicks through
 * one shared handler.
 */
package app.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket.TicketCommonInformation
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket.TicketVipInformation
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Content of the ticket information sheet: the standard tickets section and the VIP tickets
 * section, separated by a divider, both reading the match from [ticketState].
 */
internal class TicketInformationContent(
    private val from: Destination,
    private val onBtnClick: (String?, UtmType, Destination, Boolean?) -> Unit,
    private val ticketState: State<MatchUI?>,
) : @Composable (PaddingValues) -> Unit {

    /**
     * The column's padding comes from the card_content_padding_large dimension and is applied to
     * start, end and bottom, but not to the top.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Reading the State inside the composable ties this scope to it, so a new match value
        // recomposes both sections; a null match is passed on to them unchanged.
        val ticket: MatchUI? = ticketState.value
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.card_content_padding_large),
                    end = dimensionResource(R.dimen.card_content_padding_large),
                    bottom = dimensionResource(R.dimen.card_content_padding_large)
                ),
            verticalArrangement = Arrangement.Top
        ) {
            TicketCommonInformation(
                ui = ticket,
                from = from,
                onBtnClick = onBtnClick,
            )
            // The divider gets the same large padding above and below, which forms the gap between
            // the two sections, and uses the theme's line colour.
            HorizontalDivider(
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.card_content_padding_large)
                ),
                color = CibelesTheme.colors.line,
            )
            // Reads the same State as the common section above rather than the local copy.
            TicketVipInformation(
                ui = ticketState.value,
                from = from,
                onBtnClick = onBtnClick,
            )
        }
    }
}
