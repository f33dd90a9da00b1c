/*
 * Holds an account document as received from the network, every field optional, and copies it
 * field for field into the domain AccountDocument.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.domain.model.account.AccountDocument
import kotlinx.serialization.Serializable

@Serializable
data class AccountDocumentResponse (
    var type: String? = null,
    var number: String? = null,
    var documentUrl: String? = null
) {
    fun toDomain() = AccountDocument(
        type = type,
        number = number,
        documentUrl = documentUrl
    )
}
