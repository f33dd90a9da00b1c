/*
 * Memberless base that marks a store as the remote side that factories fall back to.
 */
package com.dalnoren.mcclient.MyMadrid.data.store

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
abstract class RemoteDataStore : DataStore
