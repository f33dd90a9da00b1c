package com.dalnoren.mcclient.MyMadrid.ui.component.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * A labelled field showing selectedItem; tapping it lists items to pick from. While loading a
 * progress indicator replaces the field; with no items it shows emptyDataMessage and cannot be
 * opened. Items are shown by their toString.
 */
@Composable
fun <T> SimpleSelector(
    modifier: Modifier = Modifier,
    loading: Boolean,
    label: String,
    selectedItem: T?,
    items: ImmutableList<T>,
    onItemSelected: (T) -> Unit,
    backgroundModifier: Modifier = Modifier,
    emptyDataMessage: String,
    isNetworkConnected: Boolean,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = label,
            color = CibelesTheme.colors.label,
            style = CibelesTheme.typography.textXSmall
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(backgroundModifier)
                .clickable(enabled = !loading && isNetworkConnected && items.isNotEmpty()) {
                    expanded = true
                }
                .padding(dimensionResource(R.dimen.rd_spacing_m))
        ) {
            when {
                loading -> CircularProgressIndicator(color = CibelesTheme.colors.primaryDefault)
                items.isEmpty() -> Text(
                    text = emptyDataMessage,
                    color = CibelesTheme.colors.label,
                    style = CibelesTheme.typography.textSmall
                )
                else -> Text(
                    text = selectedItem?.toString().orEmpty(),
                    color = CibelesTheme.colors.title,
                    style = CibelesTheme.typography.textSmall
                )
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                items.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(text = item.toString()) },
                        onClick = {
                            expanded = false
                            onItemSelected(item)
                        }
                    )
                }
            }
        }
    }
}
