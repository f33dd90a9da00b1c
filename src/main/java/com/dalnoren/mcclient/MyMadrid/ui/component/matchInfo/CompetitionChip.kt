/*
 * CompetitionChip shows a competition name as a one-line chip. wrapText collapses the name to one
 * line, and the result is drawn as centered text on a rounded gray background. Callers can
 * override the padding and shape; their defaults come from dimension resources. The preview shows
 * one sample chip inside AppTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleBody
import com.lorneza.sdk.core.ui.theme.grayScaleInput

@Composable
fun CompetitionChip(
    modifier: Modifier = Modifier,
    text: String,
    paddingValues: PaddingValues = PaddingValues(
        vertical = dimensionResource(R.dimen.margin_halfXSmall),
        horizontal = dimensionResource(R.dimen.margin_halfXXSmall)
    ),
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.borderRadiusXSmall))
) {
    // Keyed on text, so the string is collapsed again only when text changes; for example "
    // Copa\n del  Rey " becomes "Copa del Rey".
    val compactedText = remember(text) {
        derivedStateOf { text.wrapText() }
    }
    // The background goes on before the padding, so the gray fill also covers the padded area; in
    // the other order the fill would only cover the text. With softWrap off and maxLines 1, a name
    // that is too wide ends in an ellipsis instead of wrapping.
    Text(
        text = compactedText.value,
        modifier = modifier
            .background(
                color = grayScaleBody,
                shape = shape
            )
            .padding(
                paddingValues
            ),
        color = grayScaleInput,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = CibelesTheme.typography.boldXSSmallAlternate
    )
}

@Composable
@Preview(showBackground = true)
fun CompetitionChipPreview() {
    AppTheme {
        CompetitionChip(text = "Competition")
    }
}

/**
 * The chip shows one line: runs of spaces and line breaks in the name become one space.
 */
private fun String.wrapText(): String = trim().replace(Regex("\\s+"), " ")
