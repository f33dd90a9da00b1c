/*
 * Shows the ticket information inside a bottom sheet, driven by the given sheet state and overlay
 * executor. The sheet's content is TicketCommonInformation, fed the latest MatchUI through a
 * remembered state holder.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.navigation.Destination

@Composable
fun TicketInformationView(
    bottomSheetState: BottomSheetState,
    overlayViewExecutor: OverlayExecutor,
    ui: MatchUI?,
    from: Destination,
    onBtnClick: (String, UtmType, Destination, Boolean) -> Unit
) {
    // The wrapper is given an empty key array, so the content reads ui through this holder. This
    // keeps the sheet showing the latest MatchUI when the caller passes a new one, not the value
    // captured when its properties were first built.
    val stateUi = rememberUpdatedState(newValue = ui)
    BottomSheetWrapper(
        keys = arrayOf(),
        bottomSheetState = bottomSheetState,
        overlayExecutor = overlayViewExecutor,
        onLoadProperties = { BottomSheetProperties(
        content = {
            TicketCommonInformation(ui = stateUi.value, from = from, onBtnClick = onBtnClick)
        }
        ) }
    )
}
