/*
 * An injectable singleton Timber tree that logs just as Timber.DebugTree does, with no overrides.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class TimberRemoteTree @Inject constructor(

) : Timber.DebugTree()
