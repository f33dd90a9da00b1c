/*
 * Holds one account legal-agreement entry as received from the network and converts it into the
 * AccountLegal domain model.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.domain.model.account.AccountLegal
import kotlinx.serialization.Serializable

@Serializable
data class AccountLegalResponse(
	val type : String? = null,
	val clientId : String? = null,
	val updateDateTime : String? = null,
	@get:JsonProperty(value = "isChecked")
	val isChecked : Boolean? = false,
	var policy : String? = null
){
	/**
	 * Arguments are positional, so their order must match AccountLegal's constructor; null fields
	 * pass through unchanged.
	 */
	fun toDomain():AccountLegal {
		return AccountLegal(
			type,
			clientId,
			updateDateTime,
			isChecked,
			policy)
	}
}
