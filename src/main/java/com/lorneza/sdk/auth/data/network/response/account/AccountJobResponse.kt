/*
 * Holds an account's job details from a kotlinx.serialization payload and copies them field for
 * field into the domain AccountJob.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.domain.model.account.AccountJob
import kotlinx.serialization.Serializable

@Serializable
data class AccountJobResponse(
    val company: String? = null,
    val area: String? = null,
    val department: String? = null,
    val title: String? = null
) {
    fun toDomain() = AccountJob(
        company,
        area,
        department,
        title
    )
}
