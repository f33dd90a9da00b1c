/*
 * Embedded guardian record: id, name and surname plus a nested document and lists of email and
 * phone records.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "AccountGuardian")
open class AccountGuardianRealmEntity : RealmObject() {
    var document: AccountDocumentRealmEntity? = null
    var emails: RealmList<AccountEmailRealmEntity>? = null
    /**
     * Plain field, not a primary key, which embedded objects cannot have.
     */
    var id: String? = null
    var name: String? = null
    var phones: RealmList<AccountPhoneRealmEntity>? = null
    var surname: String? = null
}
