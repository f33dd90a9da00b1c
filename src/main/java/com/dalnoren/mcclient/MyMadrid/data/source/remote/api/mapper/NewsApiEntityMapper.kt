/*
 * Turns one news response item into the data-layer news entity: the text date is parsed into an
 * Instant, the highlighted flag is derived from the categories list, and only the image's URL is
 * kept, so a missing image gives a null image.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news.NewsApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.lorneza.sdk.core.shared.extension.toDate

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.Instant

@Singleton
class NewsApiEntityMapper @Inject constructor(): Mapper<NewsApiEntityResponse, NewsEntity> {

    /**
     * The date must match the English pattern "EEE, dd MMM yyyy HH:mm:ss z", such as "Wed, 01 May
     * 2024 18:30:00 GMT". highlighted uses only the first category whose type is "highlighted",
     * and its value must be exactly "true" or "false", since the strict parse is case-sensitive;
     * "TRUE", a missing value or no such category all give false.
     */
    override fun mapFrom(type: NewsApiEntityResponse, vararg args: Any): NewsEntity =
        NewsEntity(
            id = type.id,
            date = type.date.toDate("EEE, dd MMM yyyy HH:mm:ss z", locale = Locale.ENGLISH)
                .time
                .let {
                    // The epoch milliseconds from the parsed Date become a kotlinx Instant, so the
                    // entity carries no java.util type.
                    Instant.Companion.fromEpochMilliseconds(it)
                },
            title = type.title,
            description = type.description,
            highlighted = type.categories
                .firstOrNull { it.type == "highlighted" }
                ?.value
                ?.toBooleanStrictOrNull()
                ?: false,
            image = type.image?.url,
            link = type.link,
        )

    /**
     * Calling this always throws UnsupportedOperationException; only mapFrom is usable.
     */
    override fun mapTo(type: NewsEntity, vararg args: Any): NewsApiEntityResponse =
        throw UnsupportedOperationException()


}
