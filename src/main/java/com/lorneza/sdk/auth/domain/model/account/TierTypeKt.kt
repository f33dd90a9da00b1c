/*
 * Converts tier strings to TierType and back, and the two mappings mirror each other, so a known
 * tier survives a round trip unchanged.
 */
@file:JvmName("TierTypeKt")

package com.lorneza.sdk.auth.domain.model.account

private const val TIER_MEMBER = "socio"
private const val TIER_MADRIDISTA_PREMIUM = "madridista_premium"
private const val TIER_MADRIDISTA_JUNIOR = "madridista_junior"
private const val TIER_MADRIDISTA_FREE = "madridista_free"
private const val UNKNOWN = "unknown"

/**
 * Matching is exact and case-sensitive, so null or any unlisted value such as "Socio" becomes
 * UNKNOWN.
 */
public fun String?.toTier(): TierType =
    when (this) {
        TIER_MEMBER -> TierType.MEMBER
        TIER_MADRIDISTA_PREMIUM -> TierType.MADRIDISTA_PREMIUM
        TIER_MADRIDISTA_JUNIOR -> TierType.MADRIDISTA_JUNIOR
        TIER_MADRIDISTA_FREE -> TierType.MADRIDISTA_FREE
        else -> TierType.UNKNOWN
    }

public fun TierType.toTierString(): String =
    when (this) {
        TierType.MEMBER -> TIER_MEMBER
        TierType.MADRIDISTA_PREMIUM -> TIER_MADRIDISTA_PREMIUM
        TierType.MADRIDISTA_JUNIOR -> TIER_MADRIDISTA_JUNIOR
        TierType.MADRIDISTA_FREE -> TIER_MADRIDISTA_FREE
        // toTier does not list "unknown", but it still maps back to UNKNOWN through else.
        TierType.UNKNOWN -> UNKNOWN
    }
