/*
 * Groups the link and emphasis style objects under one entry point.
 */
package com.lorneza.sdk.core.ui.model.text.styles

object SpannableTextDefaultStyles {
    val links = Links
    val emphasis = Emphasis
}
