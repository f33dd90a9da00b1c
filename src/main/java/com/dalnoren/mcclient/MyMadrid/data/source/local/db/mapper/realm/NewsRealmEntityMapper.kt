package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.news.NewsDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.news.NewsRealmEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mapper class used to transform from NewsRealmEntity (local database data layer) to NewsDbEntity (DB domain layer) and
 * vice versa
 */
@Singleton
class NewsRealmEntityMapper @Inject constructor() :
    Mapper<NewsRealmEntity, NewsDbEntity> {

    /**
     * Maps a RealmEntity (local data layer) to a DbEntity (domain layer).
     * @param type the NewsRealmEntity to be mapped
     * @return DbEntity
     */
    override fun mapFrom(type: NewsRealmEntity,
                         vararg args: Any): NewsDbEntity {
        // Straight field copy with no conversion; these eight fields must match those in mapTo, or
        // a value set on one side is lost when a record is saved and read back.
        return NewsDbEntity().also {
            it.id = type.id
            it.date = type.date
            it.title = type.title
            it.description = type.description
            it.highlighted = type.highlighted
            it.image = type.image
            it.link = type.link
            it.createTimestamp = type.createTimestamp
        }
    }

    /**
     * Maps a DBEntity (domain layer) to RealmEntity (data layer).
     * @param type NewsDbEntity to be mapped.
     * @return RealmEntity
     */
    override fun mapTo(type: NewsDbEntity,
                       vararg args: Any): NewsRealmEntity {
        // Inverse of mapFrom: copies the same eight fields, createTimestamp included, each value
        // as it is.
        return NewsRealmEntity().also {
            it.id = type.id
            it.date = type.date
            it.title = type.title
            it.description = type.description
            it.highlighted = type.highlighted
            it.image = type.image
            it.link = type.link
            it.createTimestamp = type.createTimestamp
        }
    }
}
