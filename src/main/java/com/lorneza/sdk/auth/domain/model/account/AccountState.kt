package com.lorneza.sdk.auth.domain.model.account

/**
 * Represents the current state of an account.
 */
enum class AccountState {
    /**
     * Each constant needs a matching string in AccountStateKt, or parsing it fails.
     */
    CREATED,

    ENABLED_WITH_PASSWORD,

    ENABLED_WITH_WEAK_PASSWORD,

    ENABLED_WITHOUT_PASSWORD,

    DISABLED_WITH_PASSWORD,

    DISABLED_WITHOUT_PASSWORD,

    EXPIRED,

    DECEASED,

    BLOCKED,
}
