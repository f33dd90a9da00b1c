/*
 * Shows a title in the theme's h1LargeBold style, with explicit size, colour and alignment. It
 * carries a fixed test tag.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.label

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Tag that UI tests use to find the title node.
 */
const val TEXT_FORM_TITLE_TAG = "textFormTitleTag"

@Composable
fun TextFormTitle(
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
    text: String,
    fontSize: TextUnit = 48.sp,
    color: Color = CibelesTheme.colors.title
) {
    // lineHeight equals fontSize, so a 48 sp title has 48 sp lines. The explicit size and colour
    // override those from the style.
    Text(
        text = text,
        color = color,
        modifier = modifier.testTag(TEXT_FORM_TITLE_TAG),
        fontSize = fontSize,
        lineHeight = fontSize,
        style = CibelesTheme.typography.h1LargeBold,
        textAlign = align
    )
}
