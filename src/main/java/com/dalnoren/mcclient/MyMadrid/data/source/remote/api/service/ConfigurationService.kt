/*
 * Retrofit endpoints that fetch three fixed JSON documents: the remote, emulator and site-list
 * configurations. Each is returned as Either a Failure or its own parsed response type.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.EmulatorConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.RemoteConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.SiteListConfigurationApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET

interface ConfigurationService {
    /**
     * None of the three paths has a leading slash, so each resolves relative to the base URL's
     * path. None of them takes arguments, so each URL is fixed.
     */
    @GET("internet/app/rm-app-and-madridista/features-configuration.json")
    suspend fun getRemoteConfiguration(): Either<out Failure, RemoteConfigurationApiEntityResponse>

    @GET("internet/app/shared/emulator-configuration.json")
    suspend fun getEmulatorConfiguration(): Either<out Failure, EmulatorConfigurationApiEntityResponse>

    @GET("internet/app/shared/site-list-configuration.json")
    suspend fun getSiteListConfiguration(): Either<out Failure, SiteListConfigurationApiEntityResponse>
}
