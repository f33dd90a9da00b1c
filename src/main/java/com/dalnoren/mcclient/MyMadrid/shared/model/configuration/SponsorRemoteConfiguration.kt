/*
 * Pairs an on/off flag with one url string per Language.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

import com.lorneza.sdk.core.shared.model.Language

data class SponsorRemoteConfiguration(
    val enabled: Boolean,
    val url: Map<Language, String>
)
