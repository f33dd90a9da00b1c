/*
 * Separates a signed-in account holding SDK account data from a guest holding local guest data.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model

import com.lorneza.sdk.auth.domain.model.account.AccountData

sealed class Account {
    data class Authenticated(val data: AccountData) : Account()
    data class Guest(val data: GuestAccountData) : Account()
}
