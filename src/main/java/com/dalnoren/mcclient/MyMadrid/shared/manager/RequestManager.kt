/*
 * Records response times per request URL and turns them into a retry delay. addResponseTime stores
 * each URL's latest time in requestTimes, and getDelayAmount reads those times together with the
 * remote retry setting. Injected construction also publishes the object as the static instance, so
 * getInstance works only after that.
 */
package com.dalnoren.mcclient.MyMadrid.shared.manager

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.lorneza.sdk.core.data.network.response.ResponseInfo
import com.lorneza.sdk.core.shared.util.LinkedOrderHashMap
import com.lorneza.sdk.core.shared.util.linkedOrderHashMapOf
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.UninitializedPropertyAccessException
import kotlin.random.Random
import timber.log.Timber

@Singleton
class RequestManager @Inject constructor(
    private val remoteConfigurationProvider: Lazy<RemoteConfigurationProvider>,
) {

    /**
     * Read on each use, so the provider is not touched at construction; a null result makes
     * the delay fall back to 1000.
     */
    private val remoteConfiguration: RemoteConfiguration?
        get() = remoteConfigurationProvider.get().remoteConfigAsFlow.value

    val requestTimes: LinkedOrderHashMap<String, Long> = linkedOrderHashMapOf(10)

    companion object {
        @JvmField
        var instance: RequestManager? = null

        fun getInstance(): RequestManager =
            instance ?: throw UninitializedPropertyAccessException("Instance must be initialize before")
    }

    /**
     * Runs on every construction, so a later instance replaces the earlier one in the static
     * field.
     */
    init {
        instance = this
    }

    fun addResponseTime(responseInfo: ResponseInfo) {
        // A repeated URL overwrites its earlier time instead of adding an entry.
        requestTimes[responseInfo.requestUrl] = responseInfo.actualResponseTime

        Timber.d("[RequestManager] addResponseTime: key = ${responseInfo.requestUrl}, actualResponseTime = ${responseInfo.actualResponseTime}")
    }

    // Random jitter by default; when the last response was slow compared to the average,
    // a scaled multiple of the configured retry delay is used instead.
    fun getDelayAmount() : Long {
        // Uniform in [-2000, 2000) because the upper bound is exclusive, so the default can be
        // negative.
        var jitter: Long = Random.nextLong(retryDelayJitter.first, retryDelayJitter.second)

        val configValue: Long =
            remoteConfiguration?.configuration?.retryDelayTime?.times(1000)?.toLong() ?: 1000L

        val lastResponseTime = requestTimes.values.lastOrNull()

        if (lastResponseTime != null) {
            if (lastResponseTime > 1_000) {
                // The average includes the last time itself, so a single entry never passes the
                // check below; e.g. nine times of 100 and a last of 2000 average 290, and 2000 >
                // 870 selects the scaled delay.
                val average = requestTimes.values.average()

                if (lastResponseTime > (average * 3).toLong()) {
                    // With a configValue of 2000, a factor in [0, 4) gives a delay from 0 up to
                    // just under 8000.
                    val jitterFactor = Random.nextDouble(slowdownFactor.first, slowdownFactor.second)
                    jitter = (configValue * jitterFactor).toLong()
                }
            }
            Timber.d("[RequestManager] getDelayAmount: $jitter")
        }
        return jitter
    }
}
