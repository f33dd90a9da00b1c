/*
 * A composable that shows the primary loading indicator, filling all available space with zero
 * padding.
 */
package activityflow

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary

@Composable
fun LoadingPlaceholder() {
    LoadingPrimary(Modifier.fillMaxSize(), PaddingValues())
}
