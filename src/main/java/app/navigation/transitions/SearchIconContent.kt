/*
 * Draws the search icon from a drawable resource. Its horizontal padding comes from dimension
 * resources, with no vertical padding.
 */
package app.navigation.transitions

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R

object SearchIconContent {

    /**
     * The start and end insets differ, 40dp and 56dp resources, so the icon is not centred in its
     * slot. The content description gives accessibility services a label.
     */
    @Composable
    operator fun invoke() {
        val iconModifier = Modifier
                .padding(start = dimensionResource(R.dimen.spacing_small_medium_40dp),
                        top = 0.dp,
                        end = dimensionResource(R.dimen.spacing_large_56dp),
                        bottom = 0.dp)
        Icon(painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "Search icon",
                modifier = iconModifier)
    }
}
