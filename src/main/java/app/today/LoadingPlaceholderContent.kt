/*
 * Shows the primary loading indicator over the whole available area with zero padding; as an
 * object, it holds no state.
 */
package app.today

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary

object LoadingPlaceholderContent {
    @Composable
    operator fun invoke() {
        LoadingPrimary(Modifier.fillMaxSize(), PaddingValues())
    }
}
