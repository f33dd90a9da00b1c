/*
 * Unchecked exception for markup parse failures, with a fixed lead-in before every message.
 */
package com.lorneza.sdk.core.ui.model.text.exception

class SpannableTextParseException(
    message: String,
    cause: Throwable? = null
) : RuntimeException("Error while parsing. $message", cause)
