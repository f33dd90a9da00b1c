/*
 * Realm model contract that every implementing entity meets by exposing a mutable createTimestamp.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm

import io.realm.RealmModel

interface BaseRealmEntity : RealmModel {

    var createTimestamp: Long

}
