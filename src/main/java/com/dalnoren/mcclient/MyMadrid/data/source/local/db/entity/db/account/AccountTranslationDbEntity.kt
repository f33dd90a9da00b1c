package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds one text under a key for a given language, all nullable.
 */
class AccountTranslationDbEntity {
    var language: String? = null
    var key: String? = null
    var text: String? = null
}
