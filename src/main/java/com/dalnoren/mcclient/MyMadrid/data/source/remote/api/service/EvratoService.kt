/*
 * Retrofit endpoint that fetches listings from a URL the caller supplies.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.evrato.EvratoListingsApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET
import retrofit2.http.Url

interface EvratoService {
    @GET
    suspend fun getListings(@Url url: String): Either<out Failure, EvratoListingsApiEntityResponse>
}
