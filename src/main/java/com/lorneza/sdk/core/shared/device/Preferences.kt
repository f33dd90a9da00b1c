/*
 * Key-value storage contract; get takes a class token and a fallback default.
 */
package com.lorneza.sdk.core.shared.device

interface Preferences {

    fun save(key: String, value: Any?)

    fun <T> get(key: String, clazz: Class<T>, defValue: T): T

    fun contains(key: String): Boolean

    fun remove(key: String)

    fun clear()

}
