/*
 * Converts cached news items between the database form, which keeps the date as a Long of epoch
 * milliseconds, and the domain form, which keeps it as a kotlinx.datetime Instant; every other
 * field is copied unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.news.NewsDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.Instant

@Singleton
class NewsDbEntityMapper @Inject constructor() : Mapper<NewsDbEntity, NewsEntity> {
    override fun mapFrom(type: NewsDbEntity, vararg args: Any): NewsEntity {
        // Arguments are positional, so their order must match the NewsEntity constructor's
        // parameter order.
        return NewsEntity(type.id,
                Instant.fromEpochMilliseconds(type.date),
                type.title,
                type.description,
                type.highlighted,
                type.image,
                type.link
        )
    }

    override fun mapTo(type: NewsEntity, vararg args: Any): NewsDbEntity {
        return NewsDbEntity().apply {
            id = type.id
            // Sub-millisecond precision is dropped. For example, an Instant 1.7 ms after the epoch
            // is stored as 1, so a round trip can shift the date slightly.
            date = type.date.toEpochMilliseconds()
            title = type.title
            description = type.description
            highlighted = type.highlighted
            image = type.image
            link = type.link
        }
    }

}
