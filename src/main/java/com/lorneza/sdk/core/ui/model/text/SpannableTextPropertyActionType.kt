package com.lorneza.sdk.core.ui.model.text

/**
 * User action a spannable text property reacts to.
 */
enum class SpannableTextPropertyActionType {
    CLICK,
}
