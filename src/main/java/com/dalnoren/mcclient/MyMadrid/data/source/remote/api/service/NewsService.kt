/*
 * Retrofit endpoint that fetches the news feed for one language; for example, language en requests
 * rssfeed.en.xml relative to the base URL.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news.NewsDataApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET
import retrofit2.http.Path

interface NewsService {
    @GET("rssfeed.{language}.xml")
    suspend fun getNews(@Path("language") language: String): Either<out Failure, NewsDataApiEntityResponse>
}
