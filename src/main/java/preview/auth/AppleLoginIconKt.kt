package preview.auth

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.lorneza.sdk.auth.R

/**
 * Apple login icon drawn with the given tint color; the callable form of AppleLoginIcon.java,
 * whose compiled Compose calls Java cannot make. It has the Google icon's size, so both social
 * icons match; unlike the Google drawable it is recoloured with [color].
 */
@Composable
fun AppleLoginIcon(color: Color) {
    Icon(
        painter = painterResource(R.drawable.ic_apple),
        contentDescription = "Apple login button",
        modifier = Modifier.size(dimensionResource(R.dimen.social_login_icon_size)),
        tint = color,
    )
}
