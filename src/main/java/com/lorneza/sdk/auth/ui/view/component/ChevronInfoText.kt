/*
 * Draws a full-width row with a forward caret icon, tinted with the theme's primary colour,
 * followed by text. Spannable text goes through SpannableText so its span properties reach that
 * component. Any other UiText is turned into a plain string. Padding and spacing between icon and
 * text come from dimension resources.
 */
package com.lorneza.sdk.auth.ui.view.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.text.SpannableText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun ChevronInfoText(
    modifier: Modifier = Modifier,
    text: UiText,
    color: Color = CibelesTheme.colors.body,
    style: TextStyle = CibelesTheme.typography.textSmall
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.chevron_info_padding)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.chevron_info_item_spacing)),
        verticalAlignment = Alignment.Top,
    ) {
        // The row aligns children to the top, but this modifier centres the text vertically
        // against the icon. It is remembered without keys because it depends on no input.
        val textModifier = remember {
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
        }

        // A null content description makes the caret decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_caret_forward),
            contentDescription = null,
            tint = CibelesTheme.colors.primaryDefault
        )

        if (text is UiText.Spannable) {
            SpannableText(
                text = text,
                color = color,
                style = style,
                modifier = textModifier
            )
        } else {
            // Here the text is turned into a single plain string, with no span handling.
            Text(
                text = text.asString(),
                modifier = textModifier,
                color = color,
                style = style,
            )
        }
    }
}
