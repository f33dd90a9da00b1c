/*
 * Shows a header string as themed text; each instance holds its string and can be passed wherever
 * a no-argument composable lambda is expected.
 */
package app.settings2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

class HeaderTextContent(
    val text: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // copy replaces only the colour, so the h4SmallBold font settings stay; the padding is
        // larger above (spaceMedium) than below (spaceSmall).
        Text(
            text = text,
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.spaceMedium),
                bottom = dimensionResource(id = R.dimen.spaceSmall)
            ),
            style = CibelesTheme.typography.h4SmallBold.copy(
                color = CibelesTheme.colors.titleLight
            )
        )
    }
}
