/*
 * Preseason squad remote configuration, with identifiers and competition names per language.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.shared.model.Language

/**
 * competitionName has no default and must be supplied; enabled defaults to false, and the others
 * default to null.
 */
data class PreseasonSquadRemoteConfigurationEntity(
    val squad: Squad? = null,
    val enabled: Boolean? = false,
    val matchFocusId: String? = null,
    val evratoId: String? = null,
    val competitionName: Map<Language, String>)
