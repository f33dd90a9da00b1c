/*
 * Wraps a required, non-null list of whitelisted strings with no default.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class SiteListConfiguration (
    val whiteList: List<String>
)
