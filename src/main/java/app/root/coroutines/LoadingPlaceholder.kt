/*
 * Composable that fills all available space with the library's primary loading indicator, using
 * zero horizontal and vertical padding.
 */
package app.root.coroutines

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary

@Composable
fun LoadingPlaceholder() {
    LoadingPrimary(Modifier.fillMaxSize(), PaddingValues(horizontal = 0.dp, vertical = 0.dp))
}
