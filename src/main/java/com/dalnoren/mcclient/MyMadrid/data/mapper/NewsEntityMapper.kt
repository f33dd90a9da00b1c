/*
 * Copies a data-layer news entity into the domain News model field by field, without conversion,
 * and rejects the reverse direction.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsEntityMapper
    @Inject
    constructor() : Mapper<NewsEntity, News> {
        // All seven fields keep their names and values, and the vararg args are ignored.
        override fun mapFrom(
            type: NewsEntity,
            vararg args: Any,
        ): News =
            News(
                id = type.id,
                date = type.date,
                title = type.title,
                description = type.description,
                highlighted = type.highlighted,
                image = type.image,
                link = type.link,
            )

        // Every call throws UnsupportedOperationException, so a News cannot be turned back into a
        // NewsEntity here.
        override fun mapTo(
            type: News,
            vararg args: Any,
        ): NewsEntity = throw UnsupportedOperationException()
    }
