/*
 * Remote configuration holding separate profile settings for the member and madridista tiers.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

/**
 * Both tiers default to null when not provided.
 */
data class ProfileRemoteConfigurationEntity(
        val member: ProfileTierRemoteConfigurationEntity? = null,
        val madridista: ProfileTierRemoteConfigurationEntity? = null)
