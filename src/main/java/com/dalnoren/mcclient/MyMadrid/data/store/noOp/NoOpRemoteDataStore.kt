/*
 * Adds nothing to RemoteDataStore and needs no constructor arguments to be injected.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.noOp

import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import javax.inject.Inject

class NoOpRemoteDataStore @Inject constructor() : RemoteDataStore()
