/*
 * Wraps another throwable as its cause and adds no message of its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db

class InvalidEntityStateException(error: Throwable) : Throwable(error)
