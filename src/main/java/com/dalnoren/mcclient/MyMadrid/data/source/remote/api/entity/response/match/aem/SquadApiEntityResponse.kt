/*
 * Holds a squad's identifiers, names, logo and tags as decoded from a remote API response with
 * kotlinx.serialization.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.common.LogoApiEntityResponse
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a response missing any key still decodes and leaves that
 * property null.
 */
@Serializable
data class SquadApiEntityResponse(
    val optaId: String?=null,
    val optaLegacyId: String?=null,
    val logo: LogoApiEntityResponse?=null,
    val code: String?=null,
    val name: String?=null,
    val shortName: String?=null,
    val officialName: String?=null,
    val tag: List<String>?=null
)
