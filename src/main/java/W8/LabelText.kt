/*
 * Draws a navigation item label as a single Text, padded horizontally by the extra_small_size
 * dimension resource and styled from the theme's linkSemiBoldXSSmall typography.
 */
package W8

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * copy keeps the rest of the theme style and replaces only the color and alignment, so the
 * caller's colorText wins over the style's own color; overflowing text ends in an ellipsis.
 */
@Composable
internal fun LabelText(colorText: Color, label: String) =
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.extra_small_size)),
        style = CibelesTheme.typography.linkSemiBoldXSSmall.copy(
            color = colorText,
            textAlign = TextAlign.Center
        ),
        overflow = TextOverflow.Ellipsis
    )
