/*
 * Wraps GuestAccountDataEntity as an AccountEntity, the counterpart to AuthAccountEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.account

data class GuestAccountEntity(
    val data: GuestAccountDataEntity,
) : AccountEntity()
