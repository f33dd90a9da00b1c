package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountJobRequest
import kotlinx.serialization.Serializable

/**
 * Only title lacks a default, so decoding fails when its key is absent, though an explicit null is
 * accepted.
 */
@Serializable
data class AccountJob(
    // Nombre de la empresa
    var company: String? = null,
    // Área a la que se dedica
    var area: String? = null,
    // Departamento a la que se dedica
    var department: String? = null,
    // Título del cargo
    var title: String?
) {
    //Function to AccountJobRequest
    fun toRequest(): AccountJobRequest =
        AccountJobRequest(company, area, department, title)
}
