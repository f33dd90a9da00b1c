/*
 * Maps one news item to the Realm table "News", keyed by a string id, with title, optional image,
 * description and link, a Long date, a highlight flag and BaseRealmEntity's creation timestamp.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.news

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@StabilityInferred(parameters = 0)
@RealmClass(name = "News")
open class NewsRealmEntity : RealmObject(), BaseRealmEntity {

    /**
     * Primary key, so no two News rows can share an id.
     */
    @PrimaryKey
    var id: String = ""

    var image: String? = null

    var date: Long = 0

    var title: String = ""
    var description: String? = null
    var link: String? = null

    var highlighted: Boolean = false

    override var createTimestamp: Long = 0
}
