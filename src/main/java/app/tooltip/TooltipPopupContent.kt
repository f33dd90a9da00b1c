/*
 * Renders a full-size TooltipPopup with fixed styling: dimension resources set the corner radius,
 * border width and padding, a default TooltipPosition places it, and a prebuilt composable
 * singleton supplies its body.
 */
package app.tooltip

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import app.scroll.InitialStateProvider
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.`ComposableSingletons$TooltipKt`
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipPopup
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipPosition
import com.lorneza.sdk.core.ui.theme.greyScaleDark

/**
 * The private constructor leaves the companion instance as the only way in, and with no fields one
 * instance can serve every call.
 */
class TooltipPopupContent private constructor() {
        @Composable
        operator fun invoke() {
            // dimensionResource reads from the current composition, so these sizes follow the
            // active configuration.
            TooltipPopup(
                modifier = Modifier.fillMaxSize(),
                tooltipPosition = TooltipPosition(),
                elevation = 1f,
                shape = RoundedCornerShape(dimensionResource(R.dimen.alert_fragment_corner)),
                backgroundColor = greyScaleDark,
                borderWidth = dimensionResource(R.dimen.padding_xmedium),
                padding = dimensionResource(R.dimen.padding_small),
                content = `ComposableSingletons$TooltipKt`.`lambda-1`,
                onDismiss = InitialStateProvider(11),
                offset = 10.11f
            )
        }

    companion object {
        val instance = TooltipPopupContent()
    }
}
