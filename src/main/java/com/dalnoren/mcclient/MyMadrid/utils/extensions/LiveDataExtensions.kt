/*
 * Gives lambda-taking forms of LiveData map and switchMap that call the imported androidx
 * lifecycle extensions.
 */
package com.dalnoren.mcclient.MyMadrid.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

fun <T, S> LiveData<T>.map(mapper: (T) -> S): LiveData<S> = this.map { mapper(it) }

fun <T, S> LiveData<T>.swichMap(apply: (T) -> LiveData<S>): LiveData<S> = this.switchMap { apply.invoke(it) }
