/*
 * Renders one chevron line whose formatted text embeds the phone number as a clickable span.
 * phoneTitleResId is formatted with one argument, the phone or an empty string when phone is null,
 * and the span list is rebuilt only when phone changes.
 */
package preview.auth

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorneza.sdk.auth.ui.view.component.ChevronInfoText
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.model.text.properties.SpannableTextDefaultProperties
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun AuthAccessPhoneItem(
    @StringRes phoneTitleResId: Int,
    phone: String?,
    onPhoneClick: ((String) -> Unit)?,
) {
    val spannableList = remember(phone) {
        persistentListOf(
            SpannableTextDefaultProperties.phone(value = phone ?: "")
        )
    }
    ChevronInfoText(
        text = UiText.Spannable(
            value = stringResource(
                phoneTitleResId,
                phone ?: ""
            ),
            properties = spannableList,
            onClick = remember(onPhoneClick) {
                { item ->
                    if (onPhoneClick != null) {
                        // A null onPhoneClick turns the tap into a no-op; the handler itself is
                        // still attached.
                        onPhoneClick(item.value)
                    }
                }
            }
        )
    )
}
