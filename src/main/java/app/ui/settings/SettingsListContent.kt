/*
 * Returns the scaffold body lambda for a settings screen. The lambda fills the area inside the
 * scaffold padding with a LazyColumn whose items come from SettingsLazyColumnBuilder. The column's
 * measured height is written into measuredHeightState, and that same state and headerHeightState
 * are also handed to the builder.
 */
package app.ui.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.extension.measure
import onboarding.ui.HeightStateUpdater

/**
 * The parameters are only read when the returned lambda runs inside the scaffold, not when
 * SettingsListContent is called.
 */
@Composable
fun SettingsListContent(
    listState: LazyListState,
    itemsBuilder: LazyListScope.() -> Unit,
    headerHeightState: MutableIntState,
    bottomContent: @Composable (Modifier) -> Unit,
    itemContent: @Composable () -> Unit,
    measuredHeightState: MutableIntState,
    expanded: Boolean,
    ): @Composable (PaddingValues) -> Unit = { innerPadding ->

    val modifier = Modifier
        .padding(innerPadding)
        .fillMaxSize()
        .measure(onMeasure = remember { HeightStateUpdater(measuredHeightState, 4) })

    val builder = remember(itemContent, expanded, bottomContent, itemsBuilder) {
        // The builder is rebuilt only when one of the keyed inputs changes. Here expanded becomes
        // hasEmptyContent and bottomContent becomes emptyContent. The two height states are not
        // keys, so passing a new state object alone keeps the old builder.
        SettingsLazyColumnBuilder(
            hasEmptyContent = expanded,
            content = itemsBuilder,
            listHeaderHeightPx = headerHeightState,
            headerContent = itemContent,
            emptyContent = bottomContent,
            listHeightPx = measuredHeightState
        )
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        content = builder
    )
}
