/*
 * Converts AccountState values to and from lowercase snake_case strings, with one private constant
 * per state shared by both directions so parsing and emitting stay in sync.
 */
@file:JvmName("AccountStateKt")

package com.lorneza.sdk.auth.domain.model.account

/**
 * Both functions below use these constants, so editing one changes parsing and output alike.
 */
private const val CREATED = "created"
private const val ENABLED_WITH_PASSWORD = "enabled_with_password"
private const val ENABLED_WITH_WEAK_PASSWORD = "enabled_with_weak_password"
private const val ENABLED_WITHOUT_PASSWORD = "enabled_without_password"
private const val DISABLED_WITH_PASSWORD = "disabled_with_password"
private const val DISABLED_WITHOUT_PASSWORD = "disabled_without_password"
private const val EXPIRED = "expired"
private const val DECEASED = "deceased"
private const val BLOCKED = "blocked"

/**
 * Matching is exact and case-sensitive, so null, "Created" or any unknown string throws
 * IllegalArgumentException.
 */
internal fun String?.toAccountState() = when (this) {
    CREATED -> AccountState.CREATED
    ENABLED_WITH_PASSWORD -> AccountState.ENABLED_WITH_PASSWORD
    ENABLED_WITH_WEAK_PASSWORD -> AccountState.ENABLED_WITH_WEAK_PASSWORD
    ENABLED_WITHOUT_PASSWORD -> AccountState.ENABLED_WITHOUT_PASSWORD
    DISABLED_WITH_PASSWORD -> AccountState.DISABLED_WITH_PASSWORD
    DISABLED_WITHOUT_PASSWORD -> AccountState.DISABLED_WITHOUT_PASSWORD
    EXPIRED -> AccountState.EXPIRED
    DECEASED -> AccountState.DECEASED
    BLOCKED -> AccountState.BLOCKED
    else -> throw IllegalArgumentException("Account state not valid")
}

/**
 * This has no else branch, so a new enum state fails compilation until it is mapped here;
 * toAccountState turns every result back into the same state.
 */
internal fun AccountState.toStateString() = when (this) {
    AccountState.CREATED -> CREATED
    AccountState.ENABLED_WITH_PASSWORD -> ENABLED_WITH_PASSWORD
    AccountState.ENABLED_WITH_WEAK_PASSWORD -> ENABLED_WITH_WEAK_PASSWORD
    AccountState.ENABLED_WITHOUT_PASSWORD -> ENABLED_WITHOUT_PASSWORD
    AccountState.DISABLED_WITH_PASSWORD -> DISABLED_WITH_PASSWORD
    AccountState.DISABLED_WITHOUT_PASSWORD -> DISABLED_WITHOUT_PASSWORD
    AccountState.EXPIRED -> EXPIRED
    AccountState.DECEASED -> DECEASED
    AccountState.BLOCKED -> BLOCKED
}
