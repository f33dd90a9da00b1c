/*
 * Builds the body of the ticket sheet: a title, one row per ticket collective and a ticket button.
 * TicketCommonInformation decides from the nullable MatchUI whether buying is possible and passes
 * that flag to TicketButton. CollectiveList turns each Collective into a row showing its type
 * label, an optional discount and its sale date, or an "off sale" label when it has no start time.
 * Clicks are forwarded to the caller with the tickets link, the TICKET UTM type and the origin
 * destination.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Collective
import com.dalnoren.mcclient.MyMadrid.domain.model.match.checkAvailable
import com.dalnoren.mcclient.MyMadrid.ui.extension.asUiText
import com.dalnoren.mcclient.MyMadrid.ui.extension.rememberTicketDateString
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun TicketCommonInformation(
    ui: MatchUI?, from: Destination, onBtnClick: (String, UtmType, Destination, Boolean) -> Unit
) {
    // Remembered with ui as its key, so it is recomputed only when a different MatchUI arrives.
    // All four conditions must hold; a null ui, canBuyTicket false, a null or blank link, or a
    // failed collectives check each gives false.
    val hasButtonEnabled = remember(ui) {
        ui != null && ui.canBuyTicket && ui.ticketsLink.isNotNullAndNotBlank() && ui?.ticketInformation?.collectives.checkAvailable()
    }

    Text(
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.space_spacing_7x)),
        text = stringResource(R.string.get_tickets),
        color = CibelesTheme.colors.title,
        style = CibelesTheme.typography.h4SmallBold
    )

    // Passing null is allowed; CollectiveList then draws no rows.
    CollectiveList(collectives = ui?.ticketInformation?.collectives)

    // The !! on ticketsLink relies on the handler running only in the enabled branch, which needs
    // a non-null, non-blank link. The last argument is always false.
    TicketButton(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.space_spacing_9x)),
        enabled = hasButtonEnabled,
        text = stringResource(R.string.go_to_get_tickets),
        icon = R.drawable.ico_external_link,
        width = dimensionResource(R.dimen.space_snaping_5x),
        onBtnClick = { onBtnClick(ui?.ticketsLink!!, UtmType.TICKET, from, false) }
    )
}

/**
 * The two label parameters and both colours default to resource and theme values, so callers can
 * override them for other screens.
 */
@Composable
fun CollectiveList(
    modifier: Modifier = Modifier,
    collectives: List<Collective>?,
    priceLabel: String = stringResource(R.string.off_sale),
    saleLabel: String = stringResource(R.string.sale),
    titleColor: Color = CibelesTheme.colors.title,
    placeholderColor: Color = CibelesTheme.colors.placeholder
) {
    // A null or empty list produces no rows and no placeholder.
    collectives?.forEach {
        // A present start time is converted to system local time and formatted; a missing one
        // falls back to priceLabel, the "off sale" text by default.
        val saleDate = it.startDateTime?.toSystemLocalDateTime()?.rememberTicketDateString()
        ?: priceLabel
        // Rows with a sale date use the title colour; rows without one show the fallback label in
        // the placeholder colour.
        val textColorAux = remember(it.startDateTime, titleColor, placeholderColor) { if (it.startDateTime != null) titleColor else placeholderColor }
        val saleDiscount = remember(it.discount, saleLabel) {
            // toInt() drops any fractional part, so a discount of 20.0 becomes "20% " followed by
            // saleLabel. A null discount gives null and no discount text.
            it.discount?.let { sale -> "${sale.toInt()}% $saleLabel" }
        }
        Row(
            modifier = modifier.padding(bottom = dimensionResource(R.dimen.space_spacing_9x)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The type label has a fixed width and one ellipsised line, so the columns after it
            // start at the same x in every row.
            Text(
                modifier = Modifier.width(dimensionResource(R.dimen.space_snaping_15x)),
                text = remember(it.type) { it.type.asUiText() }.asString(),
                color = CibelesTheme.colors.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CibelesTheme.typography.textXSSmall
            )
            // The discount text is shown only when the collective has a discount.
            saleDiscount?.let {
                Text(
                    text = it,
                    color = CibelesTheme.colors.successDefault,
                    style = CibelesTheme.typography.textXSSmall
                )
            }
            // weight(1f) gives the date all the remaining width and TextAlign.End pushes it to the
            // row's right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = saleDate,
                color = textColorAux,
                textAlign = TextAlign.End,
                style = CibelesTheme.typography.textXSSmall
            )
        }
    }
}
