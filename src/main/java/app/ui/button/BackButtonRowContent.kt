/*
 * Lays out the inside of a back button: an icon, a gap and a semibold link-styled label, with the
 * icon size and gap read from library dimension resources.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

class BackButtonRowContent(
    @DrawableRes private val iconRes: Int,
    private val text: String
) {
    /**
     * This is an extension on RowScope, so it can only be invoked where a Row receiver is in
     * scope. The three children are placed left to right in that row.
     */
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Back arrow",
            modifier = Modifier
                .testTag("back_button_icon")
                .size(dimensionResource(R.dimen.back_btn_icon_size))
        )
        // The gap width and the icon size come from the same resource set, so both change
        // together.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.back_btn_text_spacing)))
        Text(
            text = text,
            modifier = Modifier.testTag("back_button_text"),
            style = CibelesTheme.typography.linkSemiBoldSmall
        )
    }
}
