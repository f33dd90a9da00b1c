package com.dalnoren.mcclient.MyMadrid.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the DataLocalStoreStrategy the data store factories use by default.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDataLocalStoreStrategy
