/*
 * Maps each ticket collective type to the label shown for it, as a string resource.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.match.CollectiveType
import com.lorneza.sdk.core.shared.model.UiText

/**
 * The when has no else, so a new CollectiveType value fails to compile until it gets a branch
 * here.
 */
internal fun CollectiveType.asUiText(): UiText = when (this) {
    CollectiveType.MEMBER -> UiText.StringResource(resId = R.string.buy_ticket_collective_club)
    CollectiveType.PREMIUM -> UiText.StringResource(resId = R.string.buy_ticket_collective_premium)
    CollectiveType.PUBLIC -> UiText.StringResource(resId = R.string.buy_ticket_collective_web)
    CollectiveType.HOLDER -> UiText.StringResource(resId = R.string.buy_ticket_collective_balcon)
    CollectiveType.AWARDED -> UiText.StringResource(resId = R.string.buy_ticket_collective_afiliates)
    // VIP gets an empty text rather than a resource.
    CollectiveType.VIP -> UiText.empty()
}
