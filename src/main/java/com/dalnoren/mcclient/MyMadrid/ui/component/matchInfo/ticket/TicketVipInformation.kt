/*
 * Renders the VIP ticket section of a match: a heading row with an optional discount tag, a
 * description, and a VIP button that is enabled only when the match offers VIP tickets with a
 * non-blank link. Pressing the button passes the link, UtmType.TICKET_VIP, the caller's
 * destination and a null flag to onBtnClick, so the caller decides what happens next.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Emits the Row, the description Text and the TicketButton as siblings without its own container,
 * so how they stack depends on the caller's layout; discountLabel defaults to a string resource
 * resolved at call time.
 */
@Composable
internal fun TicketVipInformation(
    ui: MatchUI?,
    from: Destination,
    onBtnClick: (String?, UtmType, Destination, Boolean?) -> Unit,
    discountLabel: String? = stringResource(R.string.discount)
) {
    // Recomputed only when ui changes; a null ui, vipTickets false, or a null or blank link all
    // leave the button disabled.
    val isVipTicketAvailable = remember(ui) { ui != null && ui.vipTickets && ui.vipTicketsLink.isNotNullAndNotBlank() }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xs), Alignment.Start),
        verticalAlignment = Alignment.Bottom
    ){
        Text(text = stringResource(R.string.select_your_seat),
            color = CibelesTheme.colors.title, style = CibelesTheme.typography.h4SmallBold)

        // Discount
        val discount = ui?.ticketInformation?.vipCollective?.discount
        // A null discount hides the tag, while 0 still shows it; a discount of 15 yields "15% "
        // followed by the label.
        if (discount != null) {
            val discountText = remember(discount, discountLabel) {
                "${discount}% $discountLabel"
            }
            // The negative y offset lifts the tag 3dp above the bottom alignment the Row applies
            // to both texts.
            Text(
                text = discountText,
                modifier = Modifier.offset(y = (-3).dp),
                color = CibelesTheme.colors.successDefault,
                style = CibelesTheme.typography.textXSSmall
            )
        }
    }
    Text(text = stringResource(R.string.vip_ticket_description),
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.spacing_m),
            bottom = dimensionResource(id = R.dimen.spacing_xs)
        ),
        color = CibelesTheme.colors.titleLight, style = CibelesTheme.typography.textSmall)

    //VIP ticket button
    TicketButton(
        enabled = isVipTicketAvailable,
        text = stringResource(R.string.vip_ticket_button),
        icon = R.drawable.ic_vip,
        width = dimensionResource(id = R.dimen.spacing_lll),
        onBtnClick = {
            onBtnClick(
                ui?.vipTicketsLink,
                UtmType.TICKET_VIP,
                from,
                null
            )
        }
    )
}
