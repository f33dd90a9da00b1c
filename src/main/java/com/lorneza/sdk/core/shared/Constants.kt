/*
 * Shared values: a mutable test-run flag and two language codes.
 */
package com.lorneza.sdk.core.shared

object Constants {

    var isRunningTest = false

    object Language {
        const val ISO_CODE_LANGUAGE_ENGLISH = "en-US"
        const val ISO_CODE_LANGUAGE_SPANISH = "es-ES"
    }

}
