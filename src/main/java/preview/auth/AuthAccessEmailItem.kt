/*
 * Renders a three-part email block: a padded title, a chevron line whose formatted message embeds
 * the email as a clickable span, and a body paragraph taken from a caller-supplied
 * annotated-string state. A null email becomes an empty string both in the span and in the format
 * argument, so the block still renders without an address. Tapping the span forwards that span's
 * value to onEmailClick.
 */
package preview.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.ui.view.component.ChevronInfoText
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.model.text.properties.SpannableTextDefaultProperties
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun AuthAccessEmailItem(
    email: String?,
    onEmailClick: ((String) -> Unit),
    emailState: State<AnnotatedString>,
) {
    // Bottom padding is zero so the title sits directly above the chevron line that follows it.
    Text(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.auth_access_content_default_padding),
            bottom = 0.dp,
            start = dimensionResource(R.dimen.auth_access_content_default_padding),
            end = dimensionResource(R.dimen.auth_access_content_default_padding)
        ),
        text = stringResource(R.string.you_cannot_access_socio_h2),
        color = CibelesTheme.colors.title,
        style = CibelesTheme.typography.textMedium,
    )
    // The email span list is rebuilt only when the email changes.
    val spannableList = remember(email) {
        persistentListOf(
            SpannableTextDefaultProperties.email(value = email ?: "")
        )
    }

    // The click lambda is remembered against onEmailClick, so a new callback replaces it, and it
    // passes item.value, which is the email or an empty string.
    ChevronInfoText(
        text = UiText.Spannable(
            value = stringResource(
                R.string.you_cannot_access_socio_p2,
                email ?: ""
            ),
            properties = spannableList,
            onClick = remember(onEmailClick) {
                { item ->
                    onEmailClick(item.value)
                }
            }
        ),
    )

    // Reading emailState.value here makes this text recompose whenever the caller updates the
    // state; the bullet start and end paddings indent it under the chevron line.
    Text(
        modifier = Modifier.padding(
            top = 0.dp,
            bottom = 0.dp,
            start = dimensionResource(R.dimen.auth_access_content_bullet_start_padding),
            end = dimensionResource(R.dimen.auth_access_content_bullet_end_padding)
        ),
        text = emailState.value,
        color = CibelesTheme.colors.body,
        style = CibelesTheme.typography.textSmall,
    )
}
