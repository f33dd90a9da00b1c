/*
 * Shows the primary loading indicator stretched to the full available width.
 */
package app.ui.rank

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary

@Composable
fun LoadingPlaceholder() {
    LoadingPrimary(modifier = Modifier.fillMaxWidth())
}
