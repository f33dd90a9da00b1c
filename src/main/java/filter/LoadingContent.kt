/*
 * Shows a full-width primary loading indicator, which CalendarContent uses as its loading view.
 */
package filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary

object LoadingContent {
    @Composable
    operator fun invoke() {
        LoadingPrimary(Modifier.fillMaxWidth())
    }
}
