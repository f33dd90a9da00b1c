/*
 * Embedded record of one document's type, number and url; the guardian entity nests it as its
 * document field.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "AccountDocument")
open class AccountDocumentRealmEntity : RealmObject() {
    var documentUrl: String? = null
    var number: String? = null
    var type: String? = null
}
