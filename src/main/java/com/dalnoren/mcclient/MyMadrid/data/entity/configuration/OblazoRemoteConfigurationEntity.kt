/*
 * Wraps one required enabled flag with no default, so callers must supply it.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class OblazoRemoteConfigurationEntity(val enabled: Boolean)
