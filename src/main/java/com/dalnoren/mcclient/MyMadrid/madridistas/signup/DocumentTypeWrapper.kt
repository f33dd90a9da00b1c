package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString

/**
 * Wraps document type to override [toString] method.
 */
data class DocumentTypeWrapper(
        val documentType: DocumentType,
        val displayName: String?
) {

    override fun toString(): String = displayName ?: emptyString()
}
