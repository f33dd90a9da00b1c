/*
 * Holds a guardian's identity, document, phones and emails as a serializable model and maps it
 * field by field into the network request type.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountGuardianRequest
import com.lorneza.sdk.auth.domain.model.toRequest
import kotlinx.serialization.Serializable

@Serializable
data class AccountGuardian(
    var id: String? = null,
    var name: String? = null,
    var surname: String? = null,
    var document: AccountDocument?,
    var phones: List<AccountPhone>? = null,
    var emails: List<AccountEmail>? = null
) {
    /**
     * Nested document, phone and email values go through the imported toRequest extensions, and
     * the safe calls keep null inputs null instead of turning them into empty values.
     */
    fun toRequest(): AccountGuardianRequest {
        return AccountGuardianRequest(
            id = this.id,
            name = this.name,
            surname = this.surname,
            document = this.document?.toRequest(),
            phones = this.phones?.toRequest(),
            emails = this.emails?.toRequest(),
        )
    }
}
