/*
 * Holds the cache policy that DataStoreFactory reads when choosing a store: how long saved data
 * stays fresh, and whether expired data may still be served when the device is offline. Instances
 * come from the constructor or from builder(), whose setters return the builder so calls can
 * chain; unset values default to two hours and true.
 */
package com.dalnoren.mcclient.MyMadrid.data.store

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

@StabilityInferred(parameters = 1)
class DataLocalStoreStrategy(
    val expireAfter: Duration,
    val retrieveWhenNoConnectivity: Boolean
) {
    companion object {
        val DEFAULT_DURATION_POLICY: Duration = 2.hours

        fun builder() = DataStoreStrategyBuilder()
    }

    @StabilityInferred(parameters = 0)
    class DataStoreStrategyBuilder {
        private var expireAfter: Duration = DEFAULT_DURATION_POLICY
        private var retrieveWhenNoConnectivity = true

        /**
         * Each build passes the builder's current values, so later setter calls on the same
         * builder leave earlier instances unchanged.
         */
        fun build() = DataLocalStoreStrategy(expireAfter, retrieveWhenNoConnectivity)

        fun setExpireAfter(expireAfter: Duration): DataStoreStrategyBuilder {
            this.expireAfter = expireAfter
            return this
        }

        fun setRetrieveWhenNoConnectivity(retrieveWhenNoConnectivity: Boolean): DataStoreStrategyBuilder {
            this.retrieveWhenNoConnectivity = retrieveWhenNoConnectivity
            return this
        }
    }
}
