/*
 * Wraps AppVersionInformation as a lazy list item: the class is a composable function value taking
 * LazyItemScope, and it holds the overlay executor that it passes on.
 */
package app.settings2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.AppVersionInformation
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

/**
 * The executor is kept for the item's lifetime and handed over unchanged on every composition.
 */
class AppVersionItem(
    val overlayExecutor: OverlayExecutor
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // One dimension resource, spaceBig, sets the padding on all four sides.
        AppVersionInformation(
            modifier = Modifier.padding(all = dimensionResource(id = R.dimen.spaceBig)),
            overlayExecutor = overlayExecutor
        )
    }
}
