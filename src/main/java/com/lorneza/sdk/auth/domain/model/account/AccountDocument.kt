/*
 * Serializable account document model with mutable, nullable fields; toRequest copies them into
 * the network request type.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountDocumentRequest
import kotlinx.serialization.Serializable

@Serializable
data class AccountDocument(
        var type: String? = null,
        /**
         * Document number.
         */
        var number: String?,
        /**
         * The URL of this document.
         */
        var documentUrl: String? = null
) {

    /**
     * Passes each field straight through, so null values stay null in the request; nothing is
     * checked here.
     */
    fun toRequest(): AccountDocumentRequest {
        return AccountDocumentRequest(
                type = type,
                number = number,
                documentUrl = documentUrl
        )
    }

}
