/*
 * Builds clickable email, phone and URL text properties, each tagged with a fixed key so that
 * rules can find them again in a property list.
 */
package com.lorneza.sdk.core.ui.model.text.properties

import com.lorneza.sdk.core.ui.model.text.SpannableTextProperty
import com.lorneza.sdk.core.ui.model.text.SpannableTextPropertyActionType

object SpannableTextDefaultProperties {
    /**
     * These keys must match the ones SpannableTextDefaultRules passes to getOrNull when picking
     * each link's property.
     */
    object Key {
        const val EMAIL = "EMAIL"
        const val PHONE = "PHONE"
        const val URL = "URL"
    }
    fun email(value: String) = SpannableTextProperty(Key.EMAIL, SpannableTextPropertyActionType.CLICK, value)
    fun phone(value: String) = SpannableTextProperty(Key.PHONE, SpannableTextPropertyActionType.CLICK, value)
    fun url(value: String) = SpannableTextProperty(Key.URL, SpannableTextPropertyActionType.CLICK, value)
}
