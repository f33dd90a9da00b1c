/*
 * Shows one string in the theme's small typography, tinted primaryDefault, as content for a lazy
 * list item.
 */
package app.settings2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

class SmallTextItem(val text: String) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // copy swaps only the colour, so the size and weight of the small style are kept; end and
        // bottom padding come from the zero dimension resource, and top and start get none.
        Text(
            text = text,
            modifier = Modifier.padding(
                end = dimensionResource(id = R.dimen.zero),
                bottom = dimensionResource(id = R.dimen.zero)
            ),
            style = CibelesTheme.typography.small.copy(
                color = CibelesTheme.colors.primaryDefault
            )
        )
    }
}
