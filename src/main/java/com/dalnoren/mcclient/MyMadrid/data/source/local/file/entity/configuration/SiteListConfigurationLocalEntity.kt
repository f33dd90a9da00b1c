/*
 * Holds an optional whitelist of site strings; a missing list decodes as null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class SiteListConfigurationLocalEntity(val whiteList: List<String>? = null)
