/*
 * Wraps AccountData from the auth SDK so it can be passed around as an AccountEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.account

import com.lorneza.sdk.auth.domain.model.account.AccountData

data class AuthAccountEntity(
    val data: AccountData
) : AccountEntity()
