package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds language, a list of legal entries, a favourite player id and communication settings, all
 * nullable.
 */
class AccountPreferencesDbEntity {
    var language: String? = null
    var legals: List<AccountLegalDbEntity>? = null
    var favouritePlayerId: String? = null
    var communication: AccountCommunicationDbEntity? = null
}
