package app.ticket

import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.navigation.Destination

/**
 * Click handler of a ticket button: [kind] 0 opens the standard tickets link, any other value the
 * VIP tickets link. Does nothing when the match or its link is missing.
 */
internal class TicketLinkClick(
    private val match: MatchUI?,
    private val onBtnClick: (String, UtmType, Destination, Boolean) -> Unit,
    private val from: Destination,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Any kind other than 0, including negative values, selects the VIP link.
        when (kind) {
            0 -> {
                // A null match or null link skips the callback entirely; the other link is never
                // tried as a fallback.
                match?.ticketsLink?.let { ticketLink ->
                    onBtnClick.invoke(
                        ticketLink,
                        UtmType.TICKET,
                        from,
                        false
                    )
                }
            }

            else -> {
                // The branches differ in UtmType and the trailing flag: TICKET with false for
                // standard, TICKET_VIP with true here.
                match?.vipTicketsLink?.let { ticketLink ->
                    onBtnClick.invoke(
                        ticketLink,
                        UtmType.TICKET_VIP,
                        from,
                        true
                    )
                }
            }
        }
    }
}
