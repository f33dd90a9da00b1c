package com.dalnoren.mcclient.MyMadrid.ui.component.tab

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * The tab's text. An enabled item takes tintColor; a disabled one (e.g. a year label between the
 * month tabs) takes disabledTintColor.
 */
@Composable
fun TabItemLabel(tabItem: TabItem, tintColor: Color, disabledTintColor: Color) {
    Text(
        text = tabItem.uiText.asString(),
        color = if (tabItem.enabled) tintColor else disabledTintColor,
        style = CibelesTheme.typography.boldSmall,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
