/*
 * Embedded record holding one optional flag; null leaves the setting unrecorded rather than false.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "AccountCommunication")
open class AccountCommunicationRealmEntity : RealmObject() {
    var enabled: Boolean? = null
}
