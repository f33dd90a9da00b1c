/*
 * Shows a medium primary loading indicator that fills all available space with empty padding, and
 * it can be passed wherever a no-argument composable is expected.
 */
package app.today.feed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary
import com.lorneza.sdk.core.ui.component.loading.LoadingSize

internal object LoadingPlaceholder : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingPrimary(
            modifier = Modifier.fillMaxSize(),
            values = PaddingValues(),
            size = LoadingSize.MEDIUM
        )
    }
}
