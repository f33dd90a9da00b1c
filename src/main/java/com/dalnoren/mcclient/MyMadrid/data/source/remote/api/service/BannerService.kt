/*
 * Retrofit endpoint that fetches one language's banner content, returning Either a Failure or the
 * parsed response.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.banner.BannerApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET
import retrofit2.http.Path

interface BannerService {
    /**
     * The leading slash makes this resolve from the host root, so any path on the base URL is
     * dropped.
     */
    @GET("/graphql/execute.json/realmadridmastersite/bannerByPath%3Bpath=/content/dam/portals/mobile-app/{language}/rmplay/rmplay-banner-android")
    suspend fun getBanner(@Path("language") language: String):  Either<out Failure, BannerApiEntityResponse>
}
