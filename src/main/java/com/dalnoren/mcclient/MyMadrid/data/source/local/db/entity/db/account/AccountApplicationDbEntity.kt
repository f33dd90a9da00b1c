/*
 * Describes one application by url and tag. Its names and descriptions are per-language
 * translation lists.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

class AccountApplicationDbEntity {
    var names: List<AccountTranslationDbEntity>? = null
    var descriptions: List<AccountTranslationDbEntity>? = null
    var url: String? = null
    var tag: String? = null
}
