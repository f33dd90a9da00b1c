/*
 * Declares a two-way conversion between E and D, plus variants of each direction that return null
 * instead of throwing.
 */
package com.dalnoren.mcclient.MyMadrid.shared

import timber.log.Timber

interface Mapper<E, D> {

    fun mapFrom(type: E, vararg args: Any): D

    fun mapTo(type: D, vararg args: Any): E

    /**
     * Spreads args into mapFrom. Any Exception is logged at debug level, tagged with the
     * implementing class's simple name, and returned as null; an Error still propagates.
     */
    fun mapFromSafety(type: E, vararg args: Any): D? {
        return try {
            mapFrom(type, *args)
        } catch (e: Exception) {
            Timber.tag(this::class.simpleName!!).d("[mapSafety] Exception produced when mapFrom $e")
            null
        }
    }

    fun mapToSafety(type: D, vararg args: Any): E? {
        return try {
            mapTo(type, *args)
        } catch (e: Exception) {
            Timber.tag(this::class.simpleName!!).d("[mapSafety] Exception produced when mapFrom $e")
            null
        }
    }
}
