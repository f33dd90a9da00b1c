/*
 * Retrofit endpoint that fetches a list of countries from a blob path given as the filepath query
 * parameter.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.CountryApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CountryService {
    /**
     * Sends a fixed B2B-Authorization header, and the leading slash resolves from the host root.
     */
    @Headers("B2B-Authorization: true")
    @GET("/contents/blobs")
    suspend fun getCountries(@Query("filepath") filePath: String):  Either<out Failure, List<CountryApiEntityResponse>>
}
