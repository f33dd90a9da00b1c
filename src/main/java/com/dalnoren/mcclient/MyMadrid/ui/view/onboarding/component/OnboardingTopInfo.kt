/*
 * Shows a centered, full-width title above a description, in two overloads that style the title
 * the same way. One takes a plain String description with the same padding above and below it. The
 * other takes an AnnotatedString and a map of inline content, so the description can embed
 * composables at placeholders named in the string. It also uses a different top margin from the
 * bottom one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.grayScaleBody
import com.lorneza.sdk.core.ui.theme.grayScaleTitle
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun OnboardingTopInfo(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.h3MediumBold,
            color = grayScaleTitle,
        )
        // The medium vertical margin goes both above and below the description, which spaces it
        // from the title and from whatever the caller puts next.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(id = R.dimen.margin_vertical_medium),
                ),
            text = description,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.textMedium,
            color = grayScaleBody,
        )
    }
}

/**
 * Each key in descriptionInlineContent must match the alternate text of an inline-content
 * annotation in description for that composable to be placed in the text.
 */
@Composable
fun OnboardingTopInfo(
    modifier: Modifier = Modifier,
    title: String,
    description: AnnotatedString,
    descriptionInlineContent: Map<String, InlineTextContent>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.h3MediumBold,
            color = grayScaleTitle,
        )
        // The top uses margin_vertical_medium_large and the bottom uses margin_vertical_medium, so
        // the gap under the title differs from the one in the String overload.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.margin_vertical_medium_large),
                    bottom = dimensionResource(id = R.dimen.margin_vertical_medium),
                ),
            text = description,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.textMedium,
            color = grayScaleBody,
            inlineContent = descriptionInlineContent,
        )
    }
}
