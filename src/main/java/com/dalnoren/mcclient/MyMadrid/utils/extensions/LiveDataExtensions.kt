package com.dalnoren.mcclient.MyMadrid.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * The mapper runs on the main thread for every emitted value.
 */
fun <T, S> LiveData<T>.map(mapper: (T) -> S): LiveData<S> = Transformations.map(this) { mapper(it) }

/**
 * Observes only the LiveData returned for the latest value and drops the previous one.
 */
fun <T, S> LiveData<T>.swichMap(apply: (T) -> LiveData<S>): LiveData<S> = Transformations.switchMap(this) { apply.invoke(it) }
