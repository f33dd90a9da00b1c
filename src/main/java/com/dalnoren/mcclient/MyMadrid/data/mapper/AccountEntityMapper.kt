/*
 * Converts stored account entities to domain Account values and back. Authenticated accounts pass
 * their data through unchanged in both directions. Guest accounts carry only a language, which
 * toLanguage turns from a string into the domain language type and toLanguageString turns back
 * again.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AccountEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountDataEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.domain.model.GuestAccountData
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.lorneza.sdk.core.shared.extension.toLanguage

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AccountEntityMapper @Inject constructor() : Mapper<AccountEntity, Account> {

    override fun mapFrom(type: AccountEntity, vararg args: Any): Account {
        // Any AccountEntity that is neither AuthAccountEntity nor GuestAccountEntity has no domain
        // counterpart. Such input is rejected with an IllegalArgumentException that has no
        // message.
        return when (type) {
            is AuthAccountEntity -> Account.Authenticated(type.data)
            is GuestAccountEntity -> Account.Guest(
                GuestAccountData(
                    language = type.data.language.toLanguage()
                )
            )
            else -> throw IllegalArgumentException()
        }
    }

    override fun mapTo(type: Account, vararg args: Any): AccountEntity {
        // This when has no else branch, so Guest and Authenticated must cover every Account
        // subtype. Adding a new subtype stops compilation here until it gets a mapping.
        return when (type) {
            is Account.Guest -> GuestAccountEntity(
                GuestAccountDataEntity(
                    language = type.data.language.toLanguageString()
                )
            )
            is Account.Authenticated -> AuthAccountEntity(data = type.data)
        }
    }

}
