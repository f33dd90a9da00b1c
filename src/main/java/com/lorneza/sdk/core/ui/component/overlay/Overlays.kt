package com.lorneza.sdk.core.ui.component.overlay

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.util.fastForEachIndexed

import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.BottomSheet
import com.lorneza.sdk.core.ui.component.overlay.dialog.Dialog
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.component.overlay.toast.Toast

@Composable
fun Overlays(
    scaffoldPadding: PaddingValues,
    overlays: List<OverlayType>,
    onRemove: (String) -> Unit
) {
    // sortedBy is stable, so entries with equal order keep their list order. Lower order is
    // composed first.
    val sortedOverlays by remember(overlays) { derivedStateOf { overlays.sortedBy { it.order } } }
    // Reset whenever overlays changes. It starts at the index of the last toast in sortedOverlays,
    // which marks that toast as the last visible one.
    var lastToastIndex by remember(overlays) {
        mutableIntStateOf(sortedOverlays.indexOfLast { it is OverlayType.Toast })
    }

    // Keying by tag keeps each overlay's composition state with its own entry when others are
    // added or removed.
    sortedOverlays.fastForEachIndexed { index, overlayType ->
        key(overlayType.tag) {
            when (overlayType) {
                is OverlayType.Dialog -> {
                    Dialog(
                        tag = overlayType.tag,
                        properties = overlayType.properties,
                        onDismiss = { onRemove(overlayType.tag) }
                    )
                }

                is OverlayType.Toast -> {
                    // Only the last visible toast is shown in full and can be dismissed. When it is
                    // about to be dismissed, the mark moves to the closest earlier Toast in
                    // sortedOverlays, or to -1 if there is none. For example, with toasts at 0 and
                    // 2, dismissing index 2 moves it to 0.
                    Toast(
                        modifier = Modifier.padding(top = scaffoldPadding.calculateTopPadding()),
                        tag = overlayType.tag,
                        properties = overlayType.properties,
                        visible = lastToastIndex == index,
                        dismissible = lastToastIndex == index,
                        onDismiss = { onRemove(overlayType.tag) },
                        onToBeDismiss = {
                            lastToastIndex = sortedOverlays.subList(0, index).indexOfLast { it is OverlayType.Toast }
                        }
                    )
                }

                is OverlayType.BottomSheet -> {
                    BottomSheet(
                        tag = overlayType.tag,
                        state = overlayType.state,
                        properties = overlayType.properties,
                        onDismiss = { onRemove(overlayType.tag) }
                    )
                }

                is OverlayType.Loading -> {
                    LoadingPrimary(
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
