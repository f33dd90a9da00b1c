/*
 * Embedded record of one legal policy entry with its type, client id and checked flag.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "AccountLegal")
open class AccountLegalRealmEntity : RealmObject() {
    var clientId: String? = null
    var isChecked: Boolean? = null
    var policy: String? = null
    var type: String? = null
    /**
     * Plain string column; nothing here parses or validates it.
     */
    var updateDateTime: String? = null
}
