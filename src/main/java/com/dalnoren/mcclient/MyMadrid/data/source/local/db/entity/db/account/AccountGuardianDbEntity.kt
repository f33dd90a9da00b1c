package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds a guardian's id, name and surname, one document, and lists of phones and emails built from
 * the other account entity types. Every field may be null.
 */
class AccountGuardianDbEntity {
    var id: String? = null
    var name: String? = null
    var surname: String? = null
    var document: AccountDocumentDbEntity? = null
    var phones: List<AccountPhoneDbEntity>? = null
    var emails: List<AccountEmailDbEntity>? = null
}
