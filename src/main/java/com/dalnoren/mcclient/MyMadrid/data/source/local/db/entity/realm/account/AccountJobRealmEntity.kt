/*
 * Embedded record of an account's job: area, company, department and title as optional strings,
 * each null until set.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "AccountJob")
open class AccountJobRealmEntity : RealmObject() {
    var area: String? = null
    var company: String? = null
    var department: String? = null
    var title: String? = null
}
