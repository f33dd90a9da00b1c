package com.oblazo.android.commons.utils

import android.content.Context

/**
 * SDK log line: i/d/w/e set the level and text, writeLog writes it to logcat under the tag.
 */
class Log @JvmOverloads constructor(private val tag: String, private val context: Context? = null) {

    private var level = android.util.Log.INFO
    private var text: String = ""

    fun i(message: Any?): Log = set(android.util.Log.INFO, message)
    fun d(message: Any?): Log = set(android.util.Log.DEBUG, message)
    fun w(message: Any?): Log = set(android.util.Log.WARN, message)
    fun e(message: Any?): Log = set(android.util.Log.ERROR, message)

    private fun set(level: Int, message: Any?): Log {
        this.level = level
        this.text = message.toString()
        return this
    }

    fun writeLog() {
        android.util.Log.println(level, tag, text)
    }
}
