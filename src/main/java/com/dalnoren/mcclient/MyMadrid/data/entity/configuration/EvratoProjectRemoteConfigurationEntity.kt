/*
 * Holds a non-null enabled flag and project identifier; neither has a default.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class EvratoProjectRemoteConfigurationEntity(val enabled: Boolean, val projectId: String )
