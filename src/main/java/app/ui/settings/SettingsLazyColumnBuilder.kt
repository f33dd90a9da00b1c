/*
 * Fills a settings LazyColumn with a keyed header item, then either the caller's items or a single
 * empty-state item. The header reports its measured height into listHeaderHeightPx. The empty item
 * subtracts that height from listHeightPx to fill the remaining space, so it depends on both
 * states being measured.
 */
package app.ui.settings

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.component.content.MeasureContent
import com.lorneza.sdk.core.ui.extension.pxToDp
import onboarding.ui.HeightStateUpdater

class SettingsLazyColumnBuilder(
    private val hasEmptyContent: Boolean,
    private val content: LazyListScope.() -> Unit,
    private val listHeaderHeightPx: MutableIntState,
    private val headerContent: @Composable () -> Unit,
    private val emptyContent: @Composable (Modifier) -> Unit,
    private val listHeightPx: MutableIntState
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // A stable key keeps the header's item state across list changes.
            item(key = "header") {
                // Remembered so the same updater survives recomposition of the header item.
                val onMeasured = remember { HeightStateUpdater(listHeaderHeightPx, 5) }
                MeasureContent(
                    onMeasure = onMeasured,
                    content = headerContent
                )
            }
            if (hasEmptyContent) {
                // For example, with listHeightPx 1200 and listHeaderHeightPx 200, the minimum
                // height is pxToDp(1200) minus pxToDp(200). Before measurement, the minimum uses
                // whatever values the states start with.
                item(key = "emptyContent") {
                    // Fill the space left below the header.
                    val heightModifier = Modifier.heightIn(
                        min = pxToDp(listHeightPx.intValue) - pxToDp(listHeaderHeightPx.intValue)
                    )
                    emptyContent(heightModifier)
                }
            } else {
                // The caller's items are added in the same scope, so they follow the header.
                content()
            }
        }
    }
}
