/*
 * Describes preseason squad settings with competition names keyed by language.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.shared.model.Language

/**
 * Only competitionName has no default; enabled is nullable but defaults to false.
 */
data class PreseasonSquadRemoteConfiguration(
    val squad: Squad? = null,
    val enabled: Boolean? = false,
    val matchFocusId: String? = null,
    val evratoId: String? = null,
    val competitionName: Map<Language, String>
)
