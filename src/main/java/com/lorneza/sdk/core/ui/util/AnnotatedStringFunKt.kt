/*
 * Builds one AnnotatedString from a list of strings. Each item becomes its own paragraph that
 * starts with the bullet and two tabs. An empty list gives an empty string.
 */
@file:JvmName("AnnotatedStringFunKt")

package com.lorneza.sdk.core.ui.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

fun buildBulletList(
    bulletList: List<String>,
    bullet: String = "\u2022",
    paragraphStyle: ParagraphStyle = ParagraphStyle(
        textIndent = TextIndent(restLine = 14.sp)
    )
): AnnotatedString = buildAnnotatedString {
    bulletList.forEach {
        // Each item gets its own paragraph-style span, so items sit on separate lines. Wrapped
        // lines indent by restLine (14.sp by default) rather than going back under the bullet.
        withStyle(paragraphStyle) {
            append(bullet)
            append("\t\t")
            append(it)

        }
    }
}
