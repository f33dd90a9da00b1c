/*
 * Shows a title from the caller's string resource, then a chevron line with a fixed message. Only
 * the title varies between callers; the padding puts vertical space above the title but none below
 * it.
 */
package preview.auth

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.ui.view.component.ChevronInfoText
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
internal fun AuthAccessInfoItem(
    @StringRes titleResId: Int,
) {
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.auth_access_content_default_padding),
            top = dimensionResource(R.dimen.auth_access_content_vertical_padding),
            end = dimensionResource(R.dimen.auth_access_content_default_padding),
        ),
        text = stringResource(titleResId),
        color = CibelesTheme.colors.title,
        style = CibelesTheme.typography.textMedium,
    )
    // This message resource is used whatever titleResId is passed.
    ChevronInfoText(
        text = UiText.StringResource(R.string.you_cannot_access_socio_p1),
    )
}
