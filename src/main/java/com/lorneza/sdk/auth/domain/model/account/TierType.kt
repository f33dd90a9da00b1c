/*
 * Enumerates five tier constants, the last of them UNKNOWN.
 */
package com.lorneza.sdk.auth.domain.model.account

enum class TierType { MEMBER, MADRIDISTA_PREMIUM, MADRIDISTA_JUNIOR, MADRIDISTA_FREE, UNKNOWN }
