/*
 * Shows the library's primary loading component at medium size, stretched across the full
 * available width, and takes no parameters to vary either.
 */
package app.calendar.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary
import com.lorneza.sdk.core.ui.component.loading.LoadingSize

@Composable
fun LoadingIndicatorContent() {
    LoadingPrimary(
        modifier = Modifier.fillMaxWidth(),
        size = LoadingSize.MEDIUM
    )
}
