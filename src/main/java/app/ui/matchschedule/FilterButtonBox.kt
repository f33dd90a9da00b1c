/*
 * Renders the filter icon centered in a square box, with both sizes taken from dimension resources
 * and the tint taken from the theme's titleLight color.
 */
package app.ui.matchschedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun FilterButtonBox(modifier: Modifier) {
    // The caller's modifier comes first and the width_xxl size is chained after it, so a size the
    // caller already fixed takes precedence.
    Box(
        modifier = modifier.size(dimensionResource(R.dimen.width_xxl)),
        contentAlignment = Alignment.Center
    ) {
        // The icon has its own fixed content description, independent of the filter state that the
        // parent button announces.
        Icon(
            modifier = Modifier.size(dimensionResource(R.dimen.icon_large)),
            painter = painterResource(R.drawable.ic_filter),
            contentDescription = "Filter button",
            tint = CibelesTheme.colors.titleLight,
        )
    }
}
