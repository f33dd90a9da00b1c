/*
 * Serializable address record with nullable fields; Jackson writes the default flag's getter under
 * the exact name isDefault.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

@Serializable
data class IdentityAddress(
    @get:JsonProperty("isDefault")
    val isDefault: Boolean? = null,
    var postalCode: String? = null,
    var country: String? = null,
) {

}
