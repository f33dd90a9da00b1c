package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

/**
 * Request data model for identity document upload.
 *
 * @property type type of document
 * @property number number on which the document is registered
 * @property documentUrl URL associated to the document upload
 */
@Serializable
data class AccountDocumentRequest(
    var type: String? = null,
    var number: String?,
    var documentUrl: String? = null
)
