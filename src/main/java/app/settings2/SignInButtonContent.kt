/*
 * Shows a full-width primary sign-in button with an arrow icon and forwards taps to the onClick
 * callback given at construction.
 */
package app.settings2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.extension.pxToDp
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.lorneza.sdk.core.ui.component.button.PrimaryButton

class SignInButtonContent(
    val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The label comes from a string resource, so it follows the device locale; the icon passes
        // null as contentDescription, which marks it as decorative, so accessibility services read
        // only the button text.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = pxToDp(0f))
                .padding(vertical = dimensionResource(id = R.dimen.spaceSmall)),
            text = stringResource(id = R.string.app_menu_general_sign_in_button),
            onClick = onClick,
            icon = { Icon(painterResource(id = R.drawable.ic_arrow_right), null) }
        )
    }
}
